package arel;

/**
 * Marker interface
 * 
 */
public interface Tagged3 {
}

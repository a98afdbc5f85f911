package arel;

/**
 * Marker interface
 * 
 */
public interface ColumnRenderer {
}

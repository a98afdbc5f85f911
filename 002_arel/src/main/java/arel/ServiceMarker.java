package arel;

/**
 * Marks the program's own windows and panels (RDialog, JRFrame, ListFiles); it declares nothing.
 */
public interface ServiceMarker {

}

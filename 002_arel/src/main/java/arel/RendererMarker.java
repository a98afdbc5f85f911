package arel;

/**
 * Marks the renderers of the received-files history's table (its header and type column).
 */
public interface RendererMarker
{
}

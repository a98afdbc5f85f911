package arel;

public interface RendererMarker {
    // marker
}

package arel;

public interface Selectable {
    // marker
}

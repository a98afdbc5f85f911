package arel;

class EmptyMarker {
}

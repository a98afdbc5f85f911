package arel;

public interface Marker4 {
	// marker
}

package arel;

public interface Listenable {
	// No methods, just a marker interface
}

package arel;

/**
 * Contract for objects that can be started and later stopped.
 */
public interface Startable {
	void stop();

	void start();
}

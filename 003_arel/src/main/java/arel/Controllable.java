/*
 * Declares a start and stop pair of calls for objects that can be controlled.
 */
package arel;

public interface Controllable
{
	void start();
	
	void stop();
}

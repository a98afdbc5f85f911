/*
 * Three no-argument callbacks that implementers provide; this interface sets no order for calling
 * them.
 */
package arel;

public interface ViewLifecycle {
	
	void update();
	
	void start();
        	
	void stop();
}

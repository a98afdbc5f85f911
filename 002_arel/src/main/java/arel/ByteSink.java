/*
 * Declares one callback, write, that receives a StatusCode.
 */
package arel;

public interface ByteSink {
	public void write( StatusCode code );
	}

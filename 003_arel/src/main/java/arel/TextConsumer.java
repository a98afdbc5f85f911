/*
 * Single-method callback that receives one message string per call.
 */
package arel;

public abstract interface TextConsumer {
	
	void onMessage(String message);
	
}

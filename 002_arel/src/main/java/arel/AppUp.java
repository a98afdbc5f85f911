/*
 * Internal event whose constructor passes type code 4 to InternalEvent.
 */
package arel;

public class AppUp extends InternalEvent {

	public AppUp() {
		super((byte) 4);
	}

	 	
}

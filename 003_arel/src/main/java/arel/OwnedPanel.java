/*
 * NoOpHandler subclass that only keeps a reference to its ButtonController owner.
 */
package arel;

class OwnedPanel extends NoOpHandler {


	final ButtonController owner;


	OwnedPanel(final ButtonController owner) {
		super();
		this.owner = owner;
	}


}

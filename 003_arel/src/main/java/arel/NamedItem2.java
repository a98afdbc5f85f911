/*
 * StateKind built with null whose toString returns the constant label.
 */
package arel;

class NamedItem2 extends StateKind {

	NamedItem2() {
		super(null);
	}
	
	@Override
	public String toString() {
		return label;
	}
	
	private static final String label="".intern();
	
}

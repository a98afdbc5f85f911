/*
 * Builds a packet under code 120 holding i1 then i2. Both are set before applyValues runs, and
 * valid turns false if either write throws.
 */
package arel;

public class TwoIntRequest extends PacketBuffer {
	private int i1;
	private int i2;
	public TwoIntRequest( int _i1, int _i2 ) {
		super( (short) 120 );
		i1 = _i1;
		i2 = _i2 ;
		applyValues();
	}

	// ********************************************************************
	protected void applyValues() {
		try {
			valid = true;
			writeInt( i1 );
			writeInt( i2 );
		} catch ( Exception p ) {
			valid = false;
		}
	}

}

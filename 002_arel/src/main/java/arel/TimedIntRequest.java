/*
 * Builds a packet under code 111 carrying one int. The value is stored before applyValues runs,
 * and valid drops to false if writeInt throws.
 */
package arel;

public class TimedIntRequest extends PacketBuffer {
	
	private int value;
	public TimedIntRequest( int _i ) {
		super( (short) 111 );
		value  = _i;
		applyValues();
	}

	// ********************************************************************
	protected void applyValues() {
		try {
			valid = true;
			writeInt( value );
		} catch ( Exception p ) {
			valid = false;
		}
		
	}

}

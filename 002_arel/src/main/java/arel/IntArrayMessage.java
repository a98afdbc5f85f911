/*
 * Holds up to eight ints plus a count and writes them to a ByteBuffer as one count byte followed
 * by count big-endian ints; size reports the length toBuffer allocates.
 */
package arel;

import java.nio.ByteBuffer;

public class IntArrayMessage implements MarkerListener {
	
	// **************************************************************************************************
	public IntArrayMessage() {
		count = 0;
	}

	// **************************************************************************************************
	public ByteBuffer toBuffer() {
		
		try {
			
			if( buffer != null ) buffer.clear(); 
			// For count 3 this allocates 3*4+1 = 13 bytes. A count of 0 or less gives one byte
			// holding only the count. The buffer is returned unflipped, with its position at the
			// end of the data.
			buffer = ByteBuffer.allocate( count > 0 ? count*4+1  : 1 ); // byte+int[]
			buffer.put( (byte)count );
			for( int i=0; i<count; i++ ) buffer.putInt( values[i] );
		} catch (Exception e) {}
		return buffer;
	}
	// **************************************************************************************************
	public int size() {
		return count > 0 ? count*4+1  : 1;
	}
	
	public int[] values = new int[8]; // максимальное количество
	public byte   count = 0;
	private ByteBuffer buffer = null;

}

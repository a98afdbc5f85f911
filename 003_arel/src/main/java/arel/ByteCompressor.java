/*
 * Compresses and decompresses whole byte arrays with jzlib's zlib streams. compress writes the
 * input through a level-9 ZOutputStream into memory. decompress reads an inflating ZInputStream in
 * fixed-size chunks into a ByteAccumulator.
 */
package arel;

import com.jcraft.jzlib.ZInputStream;
import com.jcraft.jzlib.ZOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ByteCompressor {
	
	/**
	 * Largest number of bytes taken by one read in decompress; it does not limit the output size.
	 */
	private final int bufferSize = 1024; // buffer size
	
	/**
	 * decompress bytes
	 */
	public byte[] decompress(byte[] byteArray) throws Exception {
		
		boolean debugMode = AudioStream.debug; // debug flag
		
		if ((byteArray == null))
			return null; // null input
		
		ByteAccumulator temp1 = new ByteAccumulator();
		
		ZInputStream temp2 = new ZInputStream(new ByteArrayInputStream(byteArray));
		
		byte[] temp3 = new byte[bufferSize];
		
		int temp4 = 0;
		
		// read loop
		while ((temp4 = temp2.read(temp3)) > 0) {
			// Only the first temp4 bytes of the buffer are valid for this read, so only those are
			// appended.
			temp1.append(temp3, temp4);
			
			if ((debugMode))
				break;
			
		}
		
		temp2.reset(); // reset
		
		temp2.close(); // close stream
		
		// The bytes are taken out before dispose, which is the last use of the accumulator.
		byte[] temp6 = temp1.toByteArray();
		
		temp1.dispose(); // dispose
		
		return temp6;
	}
	
	/**
	 * compress bytes
	 */
	public byte[] compress(byte[] byteArray) {
		try {
			ByteArrayOutputStream temp1 = new ByteArrayOutputStream();
			
			// Level 9 selects zlib's strongest compression setting.
			ZOutputStream temp2 = new ZOutputStream(temp1, 9);
			
			temp2.write(byteArray, 0, byteArray.length);
			
			temp2.flush();
			
			// Closing finishes the deflate stream, so its trailer is in temp1 before the bytes are
			// taken out.
			temp2.close(); // close stream
			
			byte[] temp3 = temp1.toByteArray();
			
			temp1.close(); // close stream
			
			return temp3;
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
}

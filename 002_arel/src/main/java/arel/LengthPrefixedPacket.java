/*
 * Extends the superclass packet with a trailer. build() copies the super-built bytes, appends the
 * subclass's checksum byte, then appends the low three bytes of the payload length. Subclasses
 * supply only the checksum and the length, and the type code is fixed.
 */
package arel;

import java.nio.ByteBuffer;

public abstract class LengthPrefixedPacket
	extends PacketBuilder
{

	private int headerLength = 4;
	private ByteBuffer buffer2 = null;
	
	private byte messageType = 0;

	public LengthPrefixedPacket() {
		super();
	}
	

	@Override
	public byte getTypeCode() {
		return 0x16;
	}  
	
	public abstract byte getChecksum();

	public abstract int getPayloadLength();
	
	@Override
	public int computeChecksum()
	{
		// Adds a fixed 4 to the payload length, so a payload of 10 gives 14.
		return 0x04 +getPayloadLength();
	}
 
	@Override
	public ByteBuffer build(){
	     try{
	    	 ByteBuffer subBuffer = super.build();
	    	 
	    	 if(buffer2!=null){
	    		 buffer2.clear();
	    	 }
	    	 
	    	 // Sized for the sub-buffer plus one checksum byte and three length bytes.
	    	 buffer2 = ByteBuffer.allocate(1+subBuffer.limit()+3);
	    	 buffer2.put(subBuffer.array()); 
	    	 buffer2.put(getChecksum());
	       	 
    	     ByteBuffer headBuffer = ByteBuffer.allocate(4);
    	     headBuffer.putInt(getPayloadLength());
    	     // ByteBuffer is big-endian by default, so skipping index 0 keeps the low 24 bits in
    	     // high-to-low order: a length of 0x012345 gives 01 23 45.
    	     buffer2.put(headBuffer.get(1));
    	     buffer2.put(headBuffer.get(2));
    	     buffer2.put(headBuffer.get(3));
    	     
	     } catch(Exception e){

	     }	     
	     // If any step threw, this is the buffer from an earlier build, or null on the first call.
	     return buffer2;	          
         
    }
}

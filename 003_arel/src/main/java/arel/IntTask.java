/*
 * Builds a PacketBuffer from the constant 114 and writes the given int into it at once; flag shows
 * whether the write worked.
 */
package arel;

public class IntTask extends PacketBuffer  {
	
	private int value;
	
	public IntTask(int i) {
		
		super((short) 114);
		
		value=i;
		
		process();
		
	}
	
	protected void process() {
		
		try {
			flag=true;
			writeInt(value);
		} catch(Exception e) {
			flag=false;
		}
		
	}
	
}

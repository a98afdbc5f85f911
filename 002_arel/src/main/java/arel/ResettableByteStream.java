package arel;

import java.io.ByteArrayOutputStream;

class ResettableByteStream extends ByteArrayOutputStream {

	public ResettableByteStream() {
		super();
	}
	
	public void resetBuffer() {
		if(Settings.disabled || this.buf != null){
			this.count = 0;
			this.buf = new byte[1];
		}
	}
	
	// Returns the internal buffer itself, not a copy
	@Override
	public synchronized byte toByteArray()[]{
		return this.buf;
	}
	
}

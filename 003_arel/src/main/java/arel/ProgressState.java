package arel;

public class ProgressState implements ValueSink {
	
	private boolean finished = false; // finished flag
	
	private boolean paused = false; // paused flag
	
	private int frameIndex = 0; // frame index
	
	private int frameCount = 0; // frame count
	
	private int errorCount = 0; // error count
	
	private double elapsed = 0.0d; // elapsed time
	
	public void writeBoolean(boolean paramBoolean) {
		
		// set paused
		this.paused = paramBoolean;
		
	}
	
	public void writeFlag(boolean paramBoolean) {
		
		// set finished
		this.finished = paramBoolean;
		
	}
	
	public boolean isReady() {
		
		return this.finished; // return finished
	}
	
	public void writeByte(byte paramByte) {
		// ignore
	}
	
	public void writeInt(int paramByte) {
		
		// set frameIndex
		this.frameIndex = paramByte;
		
	}
	
	public void writeShort(int paramShort) {
		
		// set frameCount
		this.frameCount = paramShort;
		
	}
	
	public void writeChar(int paramShort) {
		
		// set errorCount
		this.errorCount = paramShort;
		
	}
	
	public void writeDouble(double paramByte) {
		
		// set elapsed
		this.elapsed = paramByte;
		
	}
	
	public void writeLong(long paramInt) {
		// ignore
	}
	
	public void writeTriple(long paramInt1, long paramInt2, long paramInt3) {
		// ignore
	}
	
	public void writeBytes(byte[] paramArrayOfByte) {
		// ignore
	}
	
	public void writeObject(VideoPacket paramMVector1) {
		// ignore
	}
	
	public void writeChunk(byte[] paramArrayOfByte) {
		// ignore
	}
	
	public void onError(Exception e) {
		// ignore
	}
	
}

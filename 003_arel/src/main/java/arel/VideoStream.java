/*
 * Frame source that pulls packets from a VideoFileReader and decodes their payloads with an
 * ON26Codec. readFrame takes the next packet and keeps it as pendingFrame unless it lies past the
 * requested time or repeats the pending timestamp. It then returns that packet's decoded frame.
 * The reader is given this object at construction, and the write methods decode or forward the
 * values written to it. Seeking and rewinding clear pendingFrame and reset the decoder before the
 * reader is repositioned.
 */
package arel;

import java.io.File;

import os.coders.video.ON26Codec;

public class VideoStream extends AbstractFrameSource {
	
	private VideoFileReader reader = null; // reader
	
	private ON26Codec decoder = null; // decoder
	
	private VideoPacket pendingFrame = null; // pending video frame
	
	public long position = 0L; // current position
	
	private File file = null; // video file
	
	int flags = 0; // status flags
	
	/**
	 * initialize
	 */
	public VideoStream(File paramFile) throws Exception {
		
		this.file = paramFile;
		
		this.reader = new VideoFileReader(paramFile, this);
		
		this.reader.open(); // open reader
		
		this.decoder = new ON26Codec();
		
		// canSeekTo later fills the same parameter slots with getWidth() and getHeight(), so 576
		// and 350 occupy the width and height positions here.
		this.decoder.create((byte) 0, 576, 350, getFrameIndex(), getFrameIndex() * 3, RecordingSession.getBufferSize(getFrameIndex()));
		
	}
	
	public void writeLong(long paramLong) {
		
		this.position = paramLong; // set position
		
	}
	
	@Override
	public long seek(long paramLong) {
		
		// This only converts the time through VideoFileReader.convertTime; moving the reader is
		// done by onSeek.
		return VideoFileReader.convertTime(paramLong);
		
	}
	
	/**
	 * close
	 */
	@Override
	public void close() {
		// close only resets the decoder; close2 destroys it and drops the pending frame.
		try {
			if (this.decoder != null) {
				this.decoder.resetDecoder();
			}
		} catch (Exception e) {
			// ignore
		}
	}
	
	@Override
	public byte[] readFrame(long paramLong, boolean paramBoolean) throws Exception {
		
		int temp1 = AppConfig2.flag;
		
		VideoPacket temp2 = this.reader.nextPacket(paramBoolean);
		
		// Example with a requested time of 100: a packet at 80 with no pending frame takes the
		// else branch. A packet at 80 with a pending frame at 40 replaces that frame. A packet at
		// 120, no packet, or a packet with the pending frame's timestamp clears pendingFrame and
		// returns null.
		if (temp2 == null
				|| this.pendingFrame != null
				|| temp2.timestamp > paramLong) {
			
			if (temp2 == null 
					|| temp2.timestamp > paramLong 
					|| this.pendingFrame == null 
					|| this.pendingFrame.timestamp == temp2.timestamp) {
				
				this.pendingFrame = null;
				
				return null;
				
			}
			
			this.pendingFrame = temp2;
			
			// markRead is called only for a packet that has become the pending frame.
			this.reader.markRead(temp2);
			
			if (temp1 != 0) {
				this.pendingFrame = null;
				
				return null;
			}
			
		} else {
			
			this.pendingFrame = temp2;
			
			this.reader.markRead(temp2);
			
			if (temp1 != 0) {
				this.pendingFrame = null;
				
				return null;
			}
		}
		
		if (this.pendingFrame != null) {
			// When the payload is null, the frame already stored on the packet is returned without
			// decoding.
			if (this.pendingFrame.payload != null) {
				this.pendingFrame.frame = this.decoder.decode(this.pendingFrame.payload);
			}
			
			byte[] temp3 = this.pendingFrame.frame;
			
			return temp3;
		}
		
		return null;
	}
	
	/**
	 * hasMore
	 */
	@Override
	public boolean hasMore() {
		
		boolean result = false;
		
		try {
			// Any reader exception is reported as having no more frames.
			result = this.reader.hasNext();
			
		}
		catch (Exception e) {
			// ignore
		}
		
		return result;
	}
	
	/**
	 * nextFrame
	 */
	@Override
	public byte[] nextFrame() throws Exception {
		
		byte[] data = null;
		
		// Returns the data of the next sent packet, or null when the reader gives none.
		SentPacket temp3 = this.reader.nextSentPacket(true);
		
		if ((temp3 != null)) {
			data = temp3.data;
		}
		
		return data;
	}
	
	// Close 2: clean up
	public void close2() {
		try {
			this.pendingFrame = null;
			if (this.decoder != null) {
				this.decoder.destroy();
			}
		} catch (Exception e) {
			// ignore
		}
	}
	
	@Override
	public boolean isReadable() {
		
		// The decoder state is reset, the pending frame is dropped and the reader is restarted,
		// and then the method returns true.
		if (this.decoder != null) {
			this.decoder.reset();
		}
		
		this.pendingFrame = null;
		
		this.reader.restart();
		
		return true;
	}
	
	// Reset
	@Override
	public void reset() {
		try {
			// Only stops the reader; the decoder and the pending frame are kept.
			this.reader.stop();
		} catch (Exception e) {
			// ignore
		}
	}
	
	@Override
	public void onSeek(long paramLong) {
		try {
			// Moves the reader only; failures are ignored, and neither the decoder nor the pending
			// frame is touched.
			this.reader.skipTo(paramLong);
		} catch (Exception e) {
			// ignore
		}
	}
	
	@Override
	public boolean canSeekTo(long paramLong) throws Exception {
		
		// The pending frame is cleared and the decoder reset before the jump, so no frame from
		// before the seek is reused.
		this.pendingFrame = null;
		
		if (this.decoder != null) {
			this.decoder.resetDecoder();
			
			if (AppConfig2.flag != 0) {
				this.decoder.create((byte) 0, getWidth(), getHeight(), getFrameIndex(), getFrameIndex() * 3, 1024);
			}
		} else {
			this.decoder.create((byte) 0, getWidth(), getHeight(), getFrameIndex(), getFrameIndex() * 3, 1024);
		}
		
		// Returns true once moveTo returns; a failure there propagates as the declared Exception.
		this.reader.moveTo(paramLong); // position reader
		
		return true;
	}
	
	/**
	 * Same steps as canSeekTo, except that the reader restarts from its beginning and every
	 * failure is ignored.
	 */
	public void rewind() {
		try {
			this.pendingFrame = null;
			
			if (this.decoder != null) {
				this.decoder.resetDecoder();
				
				if (AppConfig2.flag != 0) {
					this.decoder.create((byte) 0, getWidth(), getHeight(), getFrameIndex(), getFrameIndex() * 3, 1024);
				}
			} else {
				this.decoder.create((byte) 0, getWidth(), getHeight(), getFrameIndex(), getFrameIndex() * 3, 1024);
			}
			
			this.reader.restart();
			
		} catch (Exception e) {
			// ignore
		}
	}
	
	public void writeTriple(long paramLong1, long paramLong2, long paramLong3) {
		
		try {
			// Forwards the three values to the base class's notifyFrame and drops any exception.
			super.notifyFrame(paramLong1, paramLong2, paramLong3); // notify frame
			
		} catch (Exception e) {
			// ignore
		}
	}
	
	@Override
	public void writeBytes(byte[] paramArrayOfByte) {
		try {
			// The incoming bytes are decoded before the base writeBytes sees them; if decoding
			// fails, nothing is passed on.
			byte[] temp1 = this.decoder.decode(paramArrayOfByte);
			
			super.writeBytes(temp1); // call writeBytes with decoded
			
		} catch (Exception e) {
			// ignore
		}
	}
	
	@Override
	public void writeObject(VideoPacket value) {
		
		// The payload is decoded through writeBytes, then pendingFrame is cleared, then the packet
		// goes to the base writeObject.
		writeBytes(value.payload);
		
		this.pendingFrame = null;
		
		super.writeObject(value);
		
	}
	
	public void writeChunk(byte[] paramArrayOfByte) {
		try {
			if (this.decoder != null) {
				// The decoder is reset both before and after decoding this chunk, and the result
				// is stored as currentFrame; with no decoder, nothing happens.
				this.decoder.resetDecoder();
				
				this.currentFrame = this.decoder.decode(paramArrayOfByte);
				
				this.decoder.resetDecoder();
			}
		} catch (Exception e) {
			// ignore
		}
	}
	
}

/*
 * Stores timestamped packets in a file and replays them against a moving clock. writeRecord
 * appends each packet as a long timestamp, a long length and the bytes. After openInput sets the
 * listener, setTimeout reads records back through readEvent, turns them into typed packets with
 * parseRecord and hands those due by the given time to the listener. One read-ahead message and
 * its timestamp carry over between setTimeout calls until due, and reset closes both streams and
 * drops it.
 */
package arel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileCacheStore extends ObjectStreamFile {
	
	// 計時標記（Timestamp for pending event）
	private long pendingTimestamp = -1L; 
	
	// 等待處理的訊息緩衝區（Buffered message pending for delivery）
	private PacketBuffer pendingMessage = null; 
		
	// 建構子（Constructor）
    public FileCacheStore(File file) {
		super(file);
	}
	
	// 開啟輸出流（開啟檔案用於寫入）（Open for writing）
	@Override
	public void openOutput() throws Exception {
		this.output = new DataOutputStream(new FileOutputStream(this.file));
	}
	
	// 開啟輸入流（開啟檔案用於讀取）（Open for reading）
	@Override
	public void openInput(ChatEventListener3 packetListener) throws Exception {
		this.handler = packetListener;
		this.input = new DataInputStream(new FileInputStream(this.file));
	}
	
	// 儲存資料記錄（Save data record）
	public void writeRecord(long timestamp, byte[] packet) throws Exception {
		((DataOutputStream) this.output).writeLong(timestamp);  
		((DataOutputStream) this.output).writeLong(packet.length);  
		((DataOutputStream) this.output).write(packet, 0, packet.length);  
	}
	
	// 讀取資料記錄（Read record from input stream）
	@Override
	protected DataRecord readEvent() {
        // Returns null when no bytes remain or reading fails, which setTimeout treats as nothing
        // to deliver; records read here always carry kind 2 and the raw bytes.
        DataRecord record = null;
		try {
			if (this.input.available() > 0) {
				long timestamp = ((DataInputStream) this.input).readLong();  
				int length = (int) ((DataInputStream) this.input).readLong();
				byte[] buffer = new byte[length];
				((DataInputStream) this.input).read(buffer);
		        record = new DataRecord((byte) 2, timestamp, buffer);  
			}
		} catch (Exception e) {
			record = null;
			e.printStackTrace();
		}
		return record;
	}
	
    @Override
	public void setTimeout(long time, boolean silent) {
		try {
			// A message read earlier is not yet due, so nothing more is read; for example, pending
			// at 250 with time 200 returns here unchanged.
			if (this.pendingMessage != null && this.pendingTimestamp > time) {
				return;
			}
			if (this.pendingMessage != null && this.pendingTimestamp <= time) {
				if (!silent) {
					this.handler.onEvent(this.pendingMessage, time);  
				}
				this.pendingMessage = null;  
				this.pendingTimestamp = -1L;  
			}
            // At most one new record is read per call: with time 200, a record at 100 is delivered
            // at once, while one at 250 stays pending.
            DataRecord record = this.readEvent();
			if (record != null) {
				this.pendingTimestamp = record.timestamp;
				this.pendingMessage = this.parseRecord((byte[]) record.data);
				if (this.pendingTimestamp <= time) {
					if (!silent) {
						this.handler.onEvent(this.pendingMessage, time);  
					}
					this.pendingMessage = null;  
					this.pendingTimestamp = -1L;  
				}
			}
		} catch (Exception e) {
		}
	}
	
	public void reset() {
		try {
            closeOutput();
            closeInput();
			if (this.pendingMessage != null) {
				this.pendingTimestamp = -1L;  
				this.pendingMessage = null;  
			}
		} catch (Exception e) {
		}
	}
	
	private PacketBuffer parseRecord(byte[] payload) {
		int flag = AppConfig2.flowFlag;
		PacketBuffer packet = null;
		try {
			packet = new PacketBuffer(payload);
			if (packet != null) {
				// With flowFlag 0, ids 203, 204, 102 and 103 each return their own packet type;
				// 140 always returns StringIntResponse, and any other id keeps the plain
				// PacketBuffer.
				switch (packet.getId()) {
				case 203: {
					packet = new Message2(payload);
					if (flag == 0)
						return packet;
				}
				case 204: {
					packet = new ParsedReply(payload);
					if (flag == 0)
						return packet;
				}
				case 102: {
					packet = new ValueBuffer(payload);
					if (flag == 0)
						return packet;
				}
				case 103: {
					packet = new NamedRecord(payload);
					if (flag == 0)
						return packet;
				}
				case 140: {
					packet = new StringIntResponse(payload);
					return packet;
				}
				default: {
					return packet;
				}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return packet;
	}
}

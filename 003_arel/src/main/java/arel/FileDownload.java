/*
 * Tracks one FileItem download and reports each change to an optional Callback4 listener. The
 * transfer drives it through TransferCallback. onStart clears the state, onCode supplies a byte
 * count that becomes a percent, onError marks failure, and onStop marks the file downloaded unless
 * it failed. The total size is parsed from the item's size string.
 */
package arel;

import arel.registry.FileItem;

public class FileDownload implements TransferCallback {
	
	private boolean active=true, failed=false;
	private int percent=0;
	private long bytesDone=0, totalSize=0;
	
	public HeaderOwner parent=null;
	
	public FileItem file=null;
	public String sizeText="";
	
	private Callback4 listener=null;
	
	public FileDownload(FileItem file) {
		
		try {
			
			this.file=file;
			
			try {
				// A size string that is not a number leaves totalSize at 0, which later stops
				// percent from being computed.
				totalSize=Long.parseLong(file.mSize);
			} catch(Exception x) { }
			sizeText=FileUtils.formatSizeShort(totalSize);
			
			// Already downloaded files start inactive unless DebugFlags.enabled is set.
			if(file.isDownloaded) {
				
				active=false;
				if(DebugFlags.enabled) {
					active=true;
				}
				
			} else {
				active=true;
			}
			
		} catch(Exception x) { }
		
	}
	
	public void setListener(Callback4 listener) {
		this.listener=listener;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public void setDownloaded(boolean value) {
		
		try {
		
			file.isDownloaded=value;
			
			if(listener!=null) {
				listener.handle(this);
			}
			
		} catch(Exception x) {	x.printStackTrace();	}
		
	}
	
	public boolean isDownloaded() {
		return file.isDownloaded;
	}
	
	public boolean isFailed() {
		return failed;
	}
	
	/**
	 * Also clears active, so isActive returns false after onStart.
	 */
	public void resetState() {
		this.active=false;
		this.failed=false;
		this.percent=0;
	}
	
	public int getPercent() {
		return percent;
	}
	
	public long getBytesDone() {
		return bytesDone;
	}
	
	public void setBytesDone(long value) {
		
		try {
			
			bytesDone=value;
			if(totalSize!=0) {
				// Example: 250 of 1000 bytes gives (100*250)/1000 = 25; multiplying first keeps
				// integer precision, and the long arithmetic holds large byte counts.
				percent=(int)((100*bytesDone)/totalSize);
			}
			if(listener!=null) {
				listener.handle(this);
			}
			
		} catch(Exception x) {	x.printStackTrace();	}
		
	}

	@Override
	public void onBytes(long bytes) {
		
		try {
			
			if(listener!=null) {
				listener.handle(this);
			}
			
		} catch(Exception x) {	x.printStackTrace();	}
		
	}

	@Override
	public void onCode(int code) {
		
		try {
			
			// The int code is taken as the new byte count, which updates percent and notifies the
			// listener.
			setBytesDone(code);
			
		} catch(Exception x) {	x.printStackTrace();	}
		
	}

	@Override
	public void onError(Exception error) {
		
		try {
			
			this.failed=true;
			
		} catch(Exception x) {	x.printStackTrace();	}
		
	}

	@Override
	public void onStart() {
		
		try {
			
			resetState();
			
		} catch(Exception x) {	x.printStackTrace();	}
		
	}

	@Override
	public void onStop() {
		
		try {
			
			// Marks the file downloaded only if no error arrived since the last onStart reset
			// failed.
			setDownloaded(!failed);
			
		} catch(Exception x) {	x.printStackTrace();	}
		
	}
	
	public FileItem getItem() {
		return file;
	}
	
}

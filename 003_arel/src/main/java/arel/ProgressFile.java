package arel;

import java.io.File;

public class ProgressFile extends SerializedFileStore {

	private FrameUpdate pending=null;
	
	public ProgressFile(File file) {
		super(file);
	}
	
	@Override
	public void seekTo(long pos, boolean flush) {
		
		try {
			
			if(pending!=null&&pending.time>pos) {
				return;
			}
			
			if(pending!=null&&pending.time<=pos) {
				if(!flush) {
					listener.onFrame(pending);
				}
				pending=null;
			}
			
			PacketBuffer record=readRecord();
			if(record!=null) {
				
				pending=(FrameUpdate) record.payload;
				
				if(pending.time<=pos) {
					
					if(!flush) {
						pending.time=pos;
						this.listener.onFrame(pending);
					}
					
					pending=null;
					
				}
				
			}
			
		} catch(Exception x) { x.printStackTrace(); }
		
	}
	
	public void shutdown() {
		try {
			closeOutput();
			closeInput();
			if(pending!=null) {
				pending.time=0;
				pending=null;
			}
		} catch(Exception x) { }
	}
	
}

/*
 * Replays recorded UIEvents from the underlying object stream up to a given position. setTimeout
 * holds at most one read-ahead event in pending. Events whose DISPLAY_COUNTER is at or below pos
 * go to the handler unless flush is set, and a later event waits for a future call. shutdown
 * closes both streams and drops any held event.
 */
package arel;

import java.io.File;

public class ProgressFile extends ObjectStreamFile {

	private UIEvent pending=null;
	
	public ProgressFile(File file) {
		super(file);
	}
	
	@Override
	public void setTimeout(long pos, boolean flush) {
		
		try {
			
			// Example: pending counter 50 and pos 40 returns here; a later call with pos 60
			// delivers it.
			if(pending!=null&&pending.DISPLAY_COUNTER>pos) {
				return;
			}
			
			if(pending!=null&&pending.DISPLAY_COUNTER<=pos) {
				if(!flush) {
					handler.onUiEvent(pending);
				}
				pending=null;
			}
			
			// Only one new record is read per call, so several due events need several calls.
			DataWrapper record=readEvent();
			if(record!=null) {
				
				pending=(UIEvent) record.data;
				
				if(pending.DISPLAY_COUNTER<=pos) {
					
					if(!flush) {
						// A freshly read due event is stamped with pos before delivery; one held
						// from an earlier call keeps its own counter.
						pending.DISPLAY_COUNTER=pos;
						this.handler.onUiEvent(pending);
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
				pending.DISPLAY_COUNTER=0;
				pending=null;
			}
		} catch(Exception x) { }
	}
	
}

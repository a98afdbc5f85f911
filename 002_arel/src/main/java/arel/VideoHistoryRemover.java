/*
 * Removes the selected video-call history rows on a named background thread: maps each table index
 * to its MVCInfo, removes those entries from the table model, then removes their message IDs from
 * the registry. Indices without info are skipped; any exception ends the work silently.
 */
package arel;

import arel.registry.Registry;

import java.util.ArrayList;

/**
 * The thread worker that removes the selected video call history entries.
 *
 */
class VideoHistoryRemover extends Thread {

	final int[] indices;
	final MVCResultPanel panel;

	/**
	 * 
	 * Constructor.
	 * 
	 */
	VideoHistoryRemover(MVCResultPanel panel, String name, int[] indices) {
		super(name); this.panel = panel; this.indices = indices;
	}
	
	public void run() {
		
		try {
			
			// Lists
			ArrayList messageInfos = new ArrayList();
			ArrayList messageIDs = new ArrayList();
			MVCResultModel model =
				(MVCResultModel) panel.getResultTable().getModel();
			
			// Scan
			for (int I = 0; I < this.indices.length; I ++) {
				
				// All indices are looked up before anything is removed, so earlier removals cannot
				// shift later rows.
				MVCInfo info = model.getVideoCallInfoAt(indices[I]);
				
				if (info != null) {
					
					messageIDs.add(info.getMessageID());
					messageInfos.add(info);
				};
			}
			
			// Remove the selected video calls
			model.removeMVCInfoList(messageInfos);
			Registry.getRegistry().removeVideoCallHistoryItems(messageIDs);
			messageInfos.clear();
			messageInfos = null;
			messageIDs.clear();
			messageIDs = null;
		}
		catch (Exception ex) { }
	}
}

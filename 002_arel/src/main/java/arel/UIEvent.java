package arel;

import arel.ui.JRFrame;

public class UIEvent extends RecordedData {
	/**
	 * AVS packet
	 */
	public PacketBuffer AVS_MSG = null;
	/**
	 * Display counter.
	 */
	public long DISPLAY_COUNTER = 0;
	/**
	 * Scene to be visualized.
	 */
	public VCRecordSceneEvent VC_EVENT = null;

	/**
	 * Constructor
	 * @param disCounter
	 *            display counter
	 * @param event
	 *            scene to be visualized
	 */
	public UIEvent(long disCounter, VCRecordSceneEvent event) {
		ID = 3;
		DISPLAY_COUNTER = disCounter;
		VC_EVENT = event;
		VC_EVENT.DISPLAY_COUNTER = DISPLAY_COUNTER;
		if (sessionCount != 0) {
			JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
		}
	}

}

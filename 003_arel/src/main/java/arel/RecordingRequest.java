package arel;

/**
 * The request whose thread (RefreshTask2) marks it busy while it refreshes.
 */
class RecordingRequest {

	private boolean busy = false;
	private long refreshed = 0;

	RecordingRequest() {
	}

	static void setBusy(RecordingRequest request, boolean busy) {
		request.busy = busy;
	}

	static void refresh(RecordingRequest request) {
		request.refreshed = System.currentTimeMillis();
	}
}

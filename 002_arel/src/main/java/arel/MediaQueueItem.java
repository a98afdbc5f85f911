package arel;

/**
 * An entry of MediaCallManager's worker queue (the queue the manager declares for its worker
 * thread; the manager hands its media work on directly, so the queue stays empty).
 */
final class MediaQueueItem {

	private MediaQueueItem() {
	}
}

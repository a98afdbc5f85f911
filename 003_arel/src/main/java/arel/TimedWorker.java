package arel;

/**
 * The worker TooltipTexture keeps a reference to (its field `viewport`); TooltipTexture calls none of its members.
 */
class TimedWorker {

	TimedWorker() {
	}
}

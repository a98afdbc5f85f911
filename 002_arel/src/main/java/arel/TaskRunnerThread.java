/*
 * Named managed thread that marks its ActionTimer started and active, runs the timer loop until
 * loopOf returns, then clears started while leaving active set.
 */
package arel;

class TaskRunnerThread extends ManagedThread {
		final ActionTimer timer;
		TaskRunnerThread(ActionTimer actionTimer, String string) {
			super(string);
			timer = actionTimer;
		}
		@Override
		public void run() {
			ActionTimer.setStarted(timer, true);
			ActionTimer.setActive(timer, true);
			ActionTimer.loopOf(timer);
			ActionTimer.setStarted(timer, false);
		}
}

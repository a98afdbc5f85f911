package arel;

import javax.swing.Timer;

/**
 * A request sent again and again until it is stopped (part 003; AppController stops its sender
 * once the service answers): start sends it at once on a thread of its own (SenderThread), which
 * marks the sender as sending meanwhile, and then again on every tick of the timer
 * (ActionListenerB). timestamp is the clock the audio classes stamp their reads with, in
 * milliseconds.
 */
public class Sender {
	private final Runnable request;
	private final Timer timer;
	private boolean sending = false;

	public Sender(Runnable request, int periodMillis) {
		this.request = request;
		this.timer = new Timer(periodMillis, new ActionListenerB(this));
	}

	public void start() {
		if (!sending) {
			new SenderThread(this, "").start();
		}
		timer.start();
	}

	public void stop() {
		timer.stop();
	}

	public static long timestamp() {
		return System.currentTimeMillis();
	}

	static void send(Sender sender) {
		sender.request.run();
	}

	static boolean setSending(Sender sender, boolean sending) {
		sender.sending = sending;
		return sending;
	}
}

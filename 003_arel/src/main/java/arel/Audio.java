package arel;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;

/**
 * Stands in for the missing audio panel that ActionHandler17 and AudioActionListener hang on:
 * written from those callers only. A panel holding its progress bar and its position slider, whether it is on,
 * loading and ready, and the listener told of the progress; nothing in the program creates it.
 */
class Audio extends JPanel {

	/** the slider that shows how far the audio has played (ProgressHandler2) */
	static class ProgressSlider extends JSlider {
		void setProgress(int value) {
			setValue(value);
		}
	}

	/** what is told the progress (ProgressHandler2) */
	interface Listener {
		void setProgress(int progress);
	}

	private final JProgressBar progressBar = new JProgressBar(0, 100);
	private final ProgressSlider slider = new ProgressSlider();
	private Listener listener = null;
	private boolean on = false;
	private boolean ready = false;
	private boolean loading = false;

	Audio() {
		super();
		add(progressBar);
		add(slider);
	}

	// ActionHandler17
	static void handleAction(Audio audio) {
		toggle(audio);
	}

	// AudioActionListener
	static void toggle(Audio audio) {
		audio.on = !audio.on;
		audio.repaint();
	}

	// ProgressHandler2
	static JProgressBar getProgressBar(Audio audio) {
		return audio.progressBar;
	}

	static ProgressSlider getSlider(Audio audio) {
		return audio.slider;
	}

	static Listener getListener(Audio audio) {
		return audio.listener;
	}

	static void setReady(Audio audio, boolean ready) {
		audio.ready = ready;
	}

	static void setLoading(Audio audio, boolean loading) {
		audio.loading = loading;
	}
}

package arel;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * The quality meter of the call window's status line: five bars, as many lit as the call's
 * quality is worth (0 to 5). Hovering it tells the value.
 */
class VideoCallWindow$QualityMeterArea extends JPanel {
	private static final long serialVersionUID = 1L;

	public boolean mouseOver = false;
	final VideoCallWindow window;
	private int value = 0;
	private JWindow hint = null;

	VideoCallWindow$QualityMeterArea(VideoCallWindow window) {
		this.window = window;
		setOpaque(false);
		addMouseListener(new QualityMeterMouseListener2(this, window));
		addMouseMotionListener(new QualityMeterMouseListener(this, window));
	}

	/** 0 (none) to 5 (best). */
	void setQualityMeterValue(int value) {
		this.value = Math.max(0, Math.min(5, value));
		repaint();
	}

	int getQualityMeterValue() {
		return value;
	}

	void destroy() {
		hint = null;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int w = Math.max(1, (getWidth() - 8) / 5);
		for (int i = 0; i < 5; i++) {
			int h = (getHeight() - 4) * (i + 1) / 5;
			g.setColor(i < value ? Color.GREEN : Color.DARK_GRAY);
			g.fillRect(4 + i * w, getHeight() - 2 - h, w - 1, h);
		}
	}

	/** Good quality lights all the bars, bad quality one. */
	static void setQualityValue(VideoCallWindow$QualityMeterArea area, boolean good) {
		area.setQualityMeterValue(good ? 5 : 1);
	}

	static void applyQualityLanguage(VideoCallWindow$QualityMeterArea area) {
		area.setToolTipText(area.value + "/5");
	}

	static void onMouseOver(VideoCallWindow$QualityMeterArea area) {
		area.setToolTipText(area.value + "/5");
	}

	static boolean setMouseOver(VideoCallWindow$QualityMeterArea area, boolean over) {
		area.mouseOver = over;
		return over;
	}

	static JWindow getHint(VideoCallWindow$QualityMeterArea area) {
		return area.hint;
	}
}

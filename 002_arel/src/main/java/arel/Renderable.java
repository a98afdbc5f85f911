package arel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

/**
 * A part of the 3-D call scene that draws itself into the scene's OpenGL canvas (the call's
 * overlay, its panels and previews, the call-state banner).
 */
public interface Renderable {
	/**
	 * The small font: the 8 × 8 digit glyphs of the call timer, and the hint under a selected card.
	 */
	Font glyphFont = new Font(Font.DIALOG, Font.PLAIN, 7);
	/**
	 * The digits and message of the recording banner over the scene (OverlayRenderer).
	 */
	Font font = new Font(Font.DIALOG, Font.BOLD, 14);
	Color textColor = Color.WHITE;
	/**
	 * The phone call notices of the scene (PhoneCallManager): a notice over the video, and the
	 * strip it becomes in the call bar and in the full screen's bar.
	 */
	Dimension DEFAULT_SIZE = new Dimension(360, 64);
	Dimension BAR_SIZE = new Dimension(300, 28);
	Dimension FULL_BAR_SIZE = new Dimension(420, 28);
	/**
	 * Part 003's scene: the notices of its queue (NoticeQueue) over the video and docked in its bar,
	 * where its textures (IconRenderer) put their text and pictures, and the fonts and colours.
	 */
	Dimension NOTICE_SIZE = new Dimension(360, 64);
	Dimension DOCKED_SIZE = new Dimension(300, 28);
	Rectangle labelBounds = new Rectangle(0, 0, 128, 16);
	Rectangle subtitleBounds = new Rectangle(0, 0, 128, 16);
	Rectangle bannerBounds = new Rectangle(0, 0, 512, 64);
	Rectangle backdropBounds = new Rectangle(0, 0, 512, 512);
	Font labelFont = new Font(Font.DIALOG, Font.PLAIN, 11);
	Font boldLabelFont = new Font(Font.DIALOG, Font.BOLD, 11);
	Font itemFont = new Font(Font.DIALOG, Font.BOLD, 12);
	Font bannerFont = new Font(Font.DIALOG, Font.BOLD, 22);
	Font TOOLTIP_FONT = new Font(Font.DIALOG, Font.PLAIN, 11);
	Color accentColor = new Color(234, 189, 58);
	Color TEXT_COLOR = Color.WHITE;
}

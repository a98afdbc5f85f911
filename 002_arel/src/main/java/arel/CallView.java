package arel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

/**
 * Where the call scene's textures (TextureFactory) put their pictures and text, in the texture's
 * pixels, and the fonts and colours of that text.
 */
public interface CallView {
	/** The small and large picture atlases, filling textures of 512 and 1024 pixels. */
	Rectangle SMALL_ATLAS_RECT = new Rectangle(0, 0, 512, 512);
	Rectangle LARGE_ATLAS_RECT = new Rectangle(0, 0, 1024, 1024);
	Rectangle HERO_RECT = new Rectangle(0, 0, 512, 512);
	/** The icons of the 128 pixel square textures. */
	Rectangle ICON_RECT = new Rectangle(0, 0, 128, 128);
	Rectangle SQUARE_ICON_RECT = new Rectangle(0, 0, 128, 128);
	/** The one-line titles: 512 by 64, and the wide one 1024 by 64. */
	Rectangle TITLE_RECT = new Rectangle(0, 0, 512, 64);
	Rectangle WIDE_TITLE_RECT = new Rectangle(0, 0, 1024, 64);
	/** The labels of the cards, 128 pixels wide. */
	Rectangle LABEL_RECT = new Rectangle(0, 0, 128, 16);
	Rectangle COMPACT_RECT = new Rectangle(0, 0, 256, 32);
	Dimension MESSAGE_SIZE = new Dimension(128, 32);

	Font TITLE_FONT = new Font(Font.DIALOG, Font.BOLD, 22);
	Font WIDE_TITLE_FONT = new Font(Font.DIALOG, Font.BOLD, 22);
	Font LABEL_FONT = new Font(Font.DIALOG, Font.PLAIN, 11);
	Font LABEL_BOLD_FONT = new Font(Font.DIALOG, Font.BOLD, 11);
	Font CARD_FONT = new Font(Font.DIALOG, Font.BOLD, 12);
	Font CARD_SMALL_FONT = new Font(Font.DIALOG, Font.BOLD, 10);
	Font CAPTION_FONT = new Font(Font.DIALOG, Font.PLAIN, 11);
	Font CAPTION_BOLD_FONT = new Font(Font.DIALOG, Font.BOLD, 11);
	Color TEXT_COLOR = Color.WHITE;
	Color CAPTION_COLOR = new Color(210, 210, 210);
}

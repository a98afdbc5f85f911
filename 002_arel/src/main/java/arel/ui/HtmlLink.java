/*
 * Draws a text, wrapped to the component width, in the over color and underlined while isMouseOver
 * is true, and in the default color without underline otherwise. Two AttributedStrings, one plain
 * and one with UNDERLINE_ON, both carrying plainFont, are rebuilt by init, setText and setFont,
 * and paintComponent picks one of them. init registers an HtmlLinkMouseListener that is handed
 * this component; onMouseEver sets the flag and repaints. onHtmlLinkClick has an empty, protected
 * body, so a subclass can supply click behavior.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.net.URL;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.JComponent;

/**
 * A link-like text component that underlines its text while the mouse is over it.
 */
public class HtmlLink extends JComponent {
	private URL mUrl = null;
	private Image mImage = null;
	
	private Color mOveredTextColor 	   = Theme.textColor;
	private Color mDefaultTextColor	   = Theme.textColor;
	private Color mTransparentColor	   = Theme.BUTTON_BACKGROUND;
	
	
	private AttributedString mDefaultAtributedString 		= null;
	private AttributedString mUnderlinedAtributedString 	= null;

	
	private String mText;
	private Font plainFont = Theme.defaultFont;
	private Insets mInsets = new Insets(2,2,2,2);
	
	/**
	 * volatile makes a value written by onMouseEver visible to the thread that runs
	 * paintComponent.
	 */
	private volatile boolean isMouseOver = false;

	
	public HtmlLink(String linkText) {
		//a null link text is replaced with an empty string
		mText = (linkText != null) ? linkText : "";
		// init must follow the assignment to mText because it builds both attributed strings from
		// it.
		init();
	}



	@Override
	public Insets getInsets() {
		// Returns the same Insets object on each call, so a caller that changes it changes this
		// component's insets.
		return mInsets;
	}


	public void setText(String text) {
		try {
			// Unlike the constructor, setText does not replace a null text with an empty string.
			this.mText = text;
			mDefaultAtributedString = new AttributedString(mText);
			mDefaultAtributedString.addAttribute(TextAttribute.FONT, plainFont);
			mUnderlinedAtributedString = new AttributedString(mText);
			mUnderlinedAtributedString.addAttribute(TextAttribute.FONT, plainFont);
			// The underlined copy differs from the default one only by this attribute.
			mUnderlinedAtributedString.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
			repaint();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	public String getText() {
		return mText;
	}
	
	
	
	
	@Override
	public void setFont(Font font) {
		try {
			super.setFont(font);

			// Both strings are rebuilt so the new font appears in both the plain and the
			// underlined state.
			this.plainFont = font;
			mDefaultAtributedString = new AttributedString(mText);
			mDefaultAtributedString.addAttribute(TextAttribute.FONT, plainFont);
			mUnderlinedAtributedString = new AttributedString(mText);
			mUnderlinedAtributedString.addAttribute(TextAttribute.FONT, plainFont);
			mUnderlinedAtributedString.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
			repaint();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	
	
	public void setOverColor(Color txtColor){
		mOveredTextColor = txtColor;
		repaint();
	}
	
	public void setDefaultColor(Color txtColor){
		mDefaultTextColor = txtColor;
		repaint();
	}

	
	private void init() {
		try {
			// paintComponent never fills the background, so this class itself does not paint this
			// color.
			setBackground(mTransparentColor);
			mDefaultAtributedString = new AttributedString(mText);
			mDefaultAtributedString.addAttribute(TextAttribute.FONT, plainFont);
			mUnderlinedAtributedString = new AttributedString(mText);
			mUnderlinedAtributedString.addAttribute(TextAttribute.FONT, plainFont);
			mUnderlinedAtributedString.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
			
			setCursor(new Cursor(Cursor.HAND_CURSOR));
			// The listener gets this component so it can call onMouseEver and change the hover
			// state.
			addMouseListener(new HtmlLinkMouseListener(this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	

	
	public void onMouseEver(boolean mouseOver) {
		isMouseOver = mouseOver;
		repaint();
	}
	
	

	protected void onHtmlLinkClick() {
		
	}
	

	
	
	
	@Override
	public void paintComponent(Graphics graphics) {
		try {
			Graphics2D g2 = (Graphics2D) graphics;
			g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			// The previous color is restored after drawing so later painting with the same
			// Graphics keeps its color.
			Color existColor = g2.getColor();
			
			//set the color during paint
			g2.setColor(isMouseOver ? mOveredTextColor : mDefaultTextColor);
			
			//set underline during paint
			drawString(g2, isMouseOver ? mUnderlinedAtributedString.getIterator() : mDefaultAtributedString.getIterator(), getSize());
			g2.setColor(existColor);
						

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	
	/*draws the text wrapped to the component width; right-to-left lines are
	aligned to the right edge.*/
	private void drawString(Graphics2D g2, AttributedCharacterIterator  iterator,Dimension dim) {
		try {
            // Lines are broken at the component width given in dim; the insets are not subtracted.
            LineBreakMeasurer measurer = new LineBreakMeasurer(iterator, g2.getFontRenderContext());
            int paragrahStart = iterator.getBeginIndex();
            int paragraphEnd = iterator.getEndIndex();
            float wrappingWidth = (float)dim.width;
            // The ascent is added before each draw, so the first baseline sits one ascent below
            // the top edge.
            float drawPosY = 0;
            float drawPosX;
            // Set position to the index of the first character in the paragraph.
            measurer.setPosition(paragrahStart);

            // Get lines until the entire paragraph has been displayed.
            while (measurer.getPosition() < paragraphEnd) {

                // Retrieve next layout.
                TextLayout layout = measurer.nextLayout(wrappingWidth);
               // Move y-coordinate down.
                drawPosY += layout.getAscent();
                drawPosX = 0;

                // If the line is not left-to-right,
                // align it to the right edge
                if ( layout.isLeftToRight()) {
                	drawPosX = 0;
                } else {
                	// For a width of 100 and a right-to-left line advancing 60, the line starts at
                	// x 40 and so ends on the right edge.
                	drawPosX  =  wrappingWidth - layout.getAdvance();
                }
                layout.draw(g2, drawPosX, drawPosY);
                // Move y-coordinate to the next draw position
                drawPosY += layout.getDescent() +  layout.getLeading();
            }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    }

	
	
	
	@Override
	protected void finalize() throws Throwable {
		try {
			
			// close runs inside try so super.finalize still runs from the finally block if close
			// throws.
			close();
		} finally {
			super.finalize();
		}
	}
	
	protected void close() {
		try {
			
			mUrl = null;
			mImage = null;
			mText = null;
			mTransparentColor = null;
			mDefaultAtributedString = null;
			mUnderlinedAtributedString = null;
			plainFont = null;
			mInsets = null;
		} catch (Exception ex) {
		}
	}
}

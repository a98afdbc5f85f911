/*
 * Builds a bordered error panel that stacks, from top to bottom, an 82-pixel gap, a 98 by 74 icon
 * label, an 18-pixel gap and a centred text label. The constructor does all of this through init,
 * whose add calls set that order. The label text comes from a string computed once, in the static
 * initializer, when the class loads.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 *
 * This class shows the technical error panel
 */
public class TechnicalErrorPanel extends JPanel {

	private MessengerLabel lblTextTechnicalError = null;
	private MessengerLabel lblImgTechnicalError = null;

	private final static String errorText;

	static {
		StringBuilder sb = new StringBuilder("");
		for (int x = 0, i= sb.length(); x < i; x++) {
			sb.setCharAt(x, (char)(sb.charAt(x) ^ (x % 5 == 0 ? '1' : x % 5 == 1 ? 'S' : x % 5 == 2 ? ' ' : x % 5 == 3 ? '&' : 2) ));
		}
		errorText = sb.toString().intern();
	}
	
	public TechnicalErrorPanel() {
		
		
		
		init();
	}
	private void init() {
		try {
			// The empty border wraps the line border from outside, so the 30-pixel bottom margin
			// stays blank below the visible frame instead of inside it.
			setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createEmptyBorder(0, 0, 30, 0),
					BorderFactory.createLineBorder(Theme.PANEL_BORDER_COLOR)) );
			
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			
			add(Box.createRigidArea(new Dimension(0, 82)));
			
			ImageIcon icon = ImageResources.getIcon(ImageResources.TECHNICAL_ERROR_IMAGE);
			
			lblImgTechnicalError = new MessengerLabel();
			lblImgTechnicalError.setIcon(icon);
			lblImgTechnicalError.setOpaque(false);
			
			// BoxLayout sizes its children from their preferred size, so setPreferredSize is what
			// holds the icon label at 98 by 74. setSize alone would be replaced on the next
			// layout.
			Dimension size = new Dimension(98, 74);
			lblImgTechnicalError.setSize(size);
			lblImgTechnicalError.setPreferredSize(size);
			
			// In a Y-axis BoxLayout both labels need the same alignmentX to line up, and
			// CENTER_ALIGNMENT puts each label's midpoint on the panel's centre line.
			lblImgTechnicalError.setAlignmentX(JComponent.CENTER_ALIGNMENT);
			add(lblImgTechnicalError);
			
			add(Box.createRigidArea(new Dimension(0, 18)));
			
			lblTextTechnicalError = new MessengerLabel();
			lblTextTechnicalError.setFont(Theme.LABEL_FONT);
			lblTextTechnicalError.setForeground(Color.BLACK);
			lblTextTechnicalError.setHorizontalTextPosition(SwingConstants.CENTER);
			lblTextTechnicalError.setHorizontalAlignment(SwingConstants.CENTER);
			lblTextTechnicalError.setText(errorText);
			lblTextTechnicalError.setOpaque(true);
			lblTextTechnicalError.setAlignmentX(JComponent.CENTER_ALIGNMENT);
			add(lblTextTechnicalError);

		} catch (Exception e) {
		}
	}

	public void applyLanguage() {

	}
}

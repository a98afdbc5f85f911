package arel.ui;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/** AnimatedButtonUI2's animation: a label over the button that plays the button's animated icon. */
class RAnimatedButtonUI$2 extends JLabel {

	private static final long serialVersionUID = 1L;

	final AnimatedButtonUI2 owner;

	RAnimatedButtonUI$2(AnimatedButtonUI2 owner, ImageIcon icon) {
		super(icon);
		this.owner = owner;
	}
}

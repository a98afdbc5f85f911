/*
 * Button that lets its owner run prepareToolTip before each tooltip is built, so whatever the
 * owner sets there is in place before super.createToolTip runs.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;

class TooltipRefreshButton extends JButton {


	final CommandComponent owner;


	TooltipRefreshButton(final CommandComponent owner) {
		super();
		this.owner = owner;
	}


	public JToolTip createToolTip() {
		owner.prepareToolTip(owner);
		final JToolTip ret = super.createToolTip();
		return ret;
	}


}

/*
 * Button that asks its CommandComponent to update the tooltip each time Swing creates one, before
 * building it normally.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;

class TooltipButton5 extends JButton {
    final CommandComponent owner;

    TooltipButton5(CommandComponent owner) {
        super();
        this.owner = owner;
    }

    public JToolTip createToolTip() {
        CommandComponent.updateTooltip(this.owner);
        return super.createToolTip();
    }
}

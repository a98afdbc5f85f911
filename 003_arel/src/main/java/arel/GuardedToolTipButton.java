/*
 * Refreshes the tooltip text just before Swing builds the tooltip, by calling
 * CommandComponent.refreshTip with the owner of the titled panel, so a stale tip is never shown.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;

class GuardedToolTipButton extends JButton
{
	GuardedToolTipButton(final TitledPanel titledPanel,final CommandComponent owner){super();this.titledPanel=titledPanel;this.owner=owner;}
	final TitledPanel titledPanel;
	final CommandComponent owner;
    @Override
    public JToolTip createToolTip()
	{ 
        CommandComponent.refreshTip( titledPanel.owner);
        return super.createToolTip(); 
     } 
}

/*
 * Relays every resize of the component it listens to as a call to the help panel's resize method.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

//----------------------------------------------------------
class PhoneHelpResizeListener extends ComponentAdapter
{
    //------------------------------------
    PhoneHelpResizeListener(final PhoneArea$PhoneHelpPanel panel,
                            final PhoneArea tab)
    {
        // Only panel is used when the event arrives.
        this.panel = panel;
        this.tab = tab;
    }

    //------------------------------------
    public void componentResized(final ComponentEvent e) {panel.resize();}

    //------------------------------------
    private final PhoneArea$PhoneHelpPanel panel;
    private final PhoneArea tab;
}

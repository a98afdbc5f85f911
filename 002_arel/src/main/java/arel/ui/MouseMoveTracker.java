package arel.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

//---------------------------------------------------------------
final class MouseMoveTracker extends MouseMotionAdapter
{
    //---------------------------------------------------------------
    MouseMoveTracker(final ScrollableTabbedPaneUI ui) {this.ui = ui;}

    //---------------------------------------------------------------
    public void mouseMoved(final MouseEvent e) { ui.trackMouse(e.getPoint()); }

    //---------------------------------------------------------------
    private final ScrollableTabbedPaneUI ui;
}

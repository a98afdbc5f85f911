/*
 * Routes mouse press, enter and exit events to the static PressTarget hooks for its owner;
 * releases and clicks keep the empty MouseAdapter defaults.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressHoverAdapter extends MouseAdapter {

    final PressTarget owner;

    PressHoverAdapter(PressTarget argPressTarget) {

        super();

        owner = argPressTarget;
    }

    @Override
    public void mousePressed(MouseEvent e) {

        PressTarget.onPress(owner);
    }

    @Override
    public void mouseExited(MouseEvent e) {

        PressTarget.onExit(owner);
    }

    @Override
    public void mouseEntered(MouseEvent e) {

        PressTarget.onEnter(owner);
    }
}

/*
 * Supplies a caret that draws nothing, ignores every setter and listener, and reports a fixed,
 * empty state, so a text area using it shows no cursor or selection.
 */
package arel.ui;

import java.awt.Graphics;
import java.awt.Point;

import javax.swing.event.ChangeListener;
import javax.swing.text.Caret;
import javax.swing.text.JTextComponent;

class NoOpCaret implements Caret {
    /**
     * Kept from construction; no method here reads it.
     */
    final WebVCallArea area;

    NoOpCaret(WebVCallArea webVCallArea0)
    {
        area = webVCallArea0;
    }

    /**
     * Listeners are discarded, so no change events are ever sent.
     */
    @Override
    public void addChangeListener(ChangeListener l)
    {
    }

    @Override
    public void deinstall(JTextComponent c)
    {
    }

    @Override
    public int getBlinkRate()
    {
        // Always returns 10000, whatever setBlinkRate was given.
        return 10000;
    }

    @Override
    public int getDot()
    {
        // Dot and mark are both 0, so the caret never spans a selection.
        return 0;
    }

    @Override
    public Point getMagicCaretPosition()
    {
        return new Point(0, 0);
    }

    @Override
    public int getMark()
    {
        return 0;
    }

    @Override
    public void install(JTextComponent c)
    {
    }

    @Override
    public boolean isSelectionVisible()
    {
        return false;
    }

    @Override
    public boolean isVisible()
    {
        // Paired with the empty paint method, this keeps the caret hidden.
        return false;
    }

    @Override
    public void moveDot(int dot)
    {
    }

    @Override
    public void paint(Graphics g)
    {
    }

    @Override
    public void removeChangeListener(ChangeListener l)
    {
    }

    @Override
    public void setBlinkRate(int rate)
    {
    }

    @Override
    public void setDot(int dot)
    {
    }

    @Override
    public void setMagicCaretPosition(Point p)
    {
    }

    @Override
    public void setSelectionVisible(boolean v)
    {
    }

    @Override
    public void setVisible(boolean v)
    {
    }

}

/*
 * Keeps VideoCallFullWindow's over-controller flag in step with the pointer. Entering the
 * controller component sets the flag true. Leaving sets it false only when
 * VideoCallWindow.isActive is false and the exit point lies outside the controller window's
 * content pane bounds.
 */
package arel;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

class ControllerMouseListener extends MouseAdapter
{
    final VideoCallFullWindow             fullWindow;
    final VideoCallFullWindow$ControllerWindow controllerWindow;

    ControllerMouseListener(VideoCallFullWindow$ControllerWindow controllerWindow, VideoCallFullWindow fullWindow)
    {
        super();

        this.controllerWindow = controllerWindow;
        this.fullWindow       = fullWindow;
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        VideoCallFullWindow.setOverController(fullWindow, true);
    }

    /**
     * isActive is read once. While it is true this method never clears the flag. While it is
     * false, a null content pane or null bounds ends the method and leaves the flag set.
     */
    @Override
    public void mouseExited(MouseEvent e)
    {
        final boolean isActive = VideoCallWindow.isActive;

        try
        {
            final Point point = e.getPoint();
            JPanel      panel = VideoCallFullWindow$ControllerWindow.accessContentPane(controllerWindow);

            if (isActive == false)
            {
                if (panel == null)
                {
                    return;
                }

                panel = VideoCallFullWindow$ControllerWindow.accessContentPane(controllerWindow);
            }

            Rectangle bounds = panel.getBounds();

            if (isActive == false)
            {
                if (bounds == null)
                {
                    return;
                }

                bounds = VideoCallFullWindow$ControllerWindow.accessContentPane(controllerWindow).getBounds();
            }

            // The event point is in the source component's coordinates and is tested against the
            // pane's bounds as given. With bounds at 0,0 of size 200x50, an exit at 210,10 lies
            // outside and clears the flag, while an exit at 100,20 lies inside and keeps it.
            final boolean contains = bounds.contains(point);

            if ((isActive == false) && (contains == false))
            {
                // we have exited the panel
                VideoCallFullWindow.setOverController(fullWindow, false);
            }
        }
        catch (final Exception ex)
        {
            // Exceptions, such as one from the content-pane accessor, are printed and the flag is
            // left unchanged.
            ex.printStackTrace();
        }
    }
}

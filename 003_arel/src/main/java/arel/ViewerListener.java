/*
 * Canvas listener that switches the active state of a GlScene on update and forwards clicks to the
 * scene's left-button handler; start, finish, mouse-down and mouse-move callbacks are ignored.
 */
package arel;

import javax.media.opengl.GLCanvas;

class ViewerListener implements CanvasListener
{
    final GlScene scene;

    ViewerListener(GlScene parent)
    {
        scene = parent;
    }

    public void update()
    {
        try
        {
            // A selected scene is left exactly as it is.
            if (scene.selected)
                return;

            // An active scene is deactivated and reactivated only when SharedCounters.counter is
            // nonzero; an inactive scene is simply activated.
            if(scene.isActive())
            {
                scene.deactivate();
                if (SharedCounters.counter==0)
                    return;
            }
            scene.activate();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void onStart()
    {
    }

    public void onFinish()
    {
    }

    public void onMouseDown(GLCanvas canvas, java.awt.Point location)
    {
    }

    public void onMouseMoved(GLCanvas canvas, java.awt.Point location)
    {
    }

    /**
     * Exceptions from the scene's click handling are printed and not passed on to the caller.
     */
    public void handleClick(GLCanvas canvas, java.awt.Point location)
    {
        try
        {
            scene.onLeftButtonReleased(canvas, location);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}

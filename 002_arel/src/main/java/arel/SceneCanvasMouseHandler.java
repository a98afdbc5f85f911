package arel;

import java.awt.Point;

import javax.media.opengl.GLCanvas;

class SceneCanvasMouseHandler
    implements MouseHandler
{

    SceneCanvasMouseHandler(AbstractSceneCanvas clock)
    {
        window = clock;
    }

    public void reset()
    {
    }

    public void mouseEntered(GLCanvas canvas, Point point1)
    {
    }

    public void mouseExited(GLCanvas canvas, Point point1)
    {
    }

    public void mouseDragged(GLCanvas canvas, Point point1)
    {
        try
        {
            window.setSelectable(false);
        }
        catch(Exception _ex) { }
    }

    public void mousePressed(GLCanvas canvas, Point point1)
    {
        try
        {
            window.setSelectable(true);
        }
        catch(Exception _ex) { }
    }

    public void mouseReleased(GLCanvas canvas, Point point1)
    {
        try
        {
            window.onReset();
        }
        catch(Exception _ex) { }
    }

    final AbstractSceneCanvas window;
}

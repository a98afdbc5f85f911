/*
 * OpenGL canvas for a movie scene that accepts drops by registering a drop target whose listener
 * is a CanvasDropListener built from this canvas and the scene; destroy detaches it.
 */
package arel;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;

import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLCapabilities;

class VCMovieScene$JGLCanvas extends GLCanvas
{
	private DropTargetAdapter mDropAdapter;
	private DropTarget mUserDropTarget;
	final VCMovieScene mScene;

	public VCMovieScene$JGLCanvas(VCMovieScene a_scene, GLCapabilities a_capabilities)
	{
		super(a_capabilities);
		mScene = a_scene;
		mDropAdapter = null;
		mUserDropTarget = null;
		try
		{
			mDropAdapter = new CanvasDropListener(this, a_scene);

			// The target is active and accepts copy or move; if setup throws, the error is printed
			// and the canvas keeps working.
			mUserDropTarget = new DropTarget(
				this, 
					DnDConstants.ACTION_COPY_OR_MOVE, 
						mDropAdapter, 
							true, 
						null
			);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void destroy()
	{
		try
		{
			setDropTarget(null);
			mDropAdapter = null;
			mUserDropTarget = null;
			return;
		}
		catch (Exception ex)
		{
		}
	}
}

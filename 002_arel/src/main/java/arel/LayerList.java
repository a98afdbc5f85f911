package arel;

import java.util.ArrayList;

/**
 * One layer of the scene's mouse targets (DrawingController, MouseInputHandler): the items in it,
 * tested in their order, and the viewport whose camera casts the pick ray for them.
 */
public class LayerList {
	public ArrayList layers = new ArrayList();
	public Viewport viewport = new Viewport();

	public void clear() {
		layers.clear();
	}
}

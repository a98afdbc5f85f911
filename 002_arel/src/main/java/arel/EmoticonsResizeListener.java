/*
 * Component listener that calls the resize handler of its emoticons window each time the watched
 * component changes size.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class EmoticonsResizeListener extends ComponentAdapter {

	final EmoticonsWindow window;

	EmoticonsResizeListener(EmoticonsWindow _window) {
		super();
		this.window = _window;
	}

	@Override
	public void componentResized(ComponentEvent componentevent) {
		EmoticonsWindow.onResize(window);
	}
}

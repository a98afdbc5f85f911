/*
 * Resize listener that re-runs TakePictureCard.resizeCard on its card each time the watched
 * component changes size.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TakePictureResizeListener extends ComponentAdapter {
		final TakePictureCard card;
		TakePictureResizeListener(TakePictureCard takePictureCard) {
			super();
			card = takePictureCard;
		}
		@Override
		public void componentResized(ComponentEvent e) {
			TakePictureCard.resizeCard(card);
		}
}

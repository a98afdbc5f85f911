/*
 * Drives one emoticon cell: hovering an EmoticonView shows its emoticon data, leaving asks the
 * view's owner to hide that data, and a click selects the emoticon.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EmoticonViewMouseListener extends MouseAdapter {

	final EmoticonsWindow window;
	final EmoticonView view;

	EmoticonViewMouseListener(EmoticonView view, EmoticonsWindow window) {
		this.view = view;
		this.window = window;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		EmoticonView.showEmoticonData(this.view);
	}

	@Override
	public void mouseExited(MouseEvent event) {
		this.view.owner.hideEmoticonData();
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		EmoticonView.selectEmoticon(this.view);
	}
}

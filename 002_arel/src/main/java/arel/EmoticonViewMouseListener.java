package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EmoticonViewMouseListener extends MouseAdapter {

	final EmoticonsWindow window;
	final EmoticonsWindow.EmoticonView view;

	EmoticonViewMouseListener(EmoticonsWindow.EmoticonView view, EmoticonsWindow window) {
		this.view = view;
		this.window = window;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		EmoticonsWindow.EmoticonView.showEmoticonData(this.view);
	}

	@Override
	public void mouseExited(MouseEvent event) {
		this.view.owner.hideEmoticonData();
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		EmoticonsWindow.EmoticonView.selectEmoticon(this.view);
	}
}

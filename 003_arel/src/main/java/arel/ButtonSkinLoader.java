package arel;

/**
 * ImageButtonUI: loads the button skin of the button's size class later, on the event thread
 * (0 small, 1 medium, 2 large; a button with its own images, class 3, keeps them), then lays the
 * button out again.
 */
class ButtonSkinLoader implements Runnable {
	final ImageButtonUI ui;

	ButtonSkinLoader(ImageButtonUI ui) {
		this.ui = ui;
	}

	public void run() {
		try {
			switch (ImageButtonUI.getSizeClass(ui)) {
			case 0:
				ui.loadSmallSkin();
				break;
			case 1:
				ui.loadMediumSkin();
				break;
			case 2:
				ui.loadLargeSkin();
				break;
			default:
				return;
			}
			ui.refreshLayout();
		} catch (Exception e) {
		}
	}
}

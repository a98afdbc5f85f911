package arel.ui;

class ImageLoadTask implements Runnable {
	/**
	 * Constructor. 
	 *
	 * @param ui reference owner of task
	 */
	ImageLoadTask(
			final AnimatedButtonUI ui) {
		this.owner = ui;
	}
	public void run() {
		try {
			switch (AnimatedButtonUI.getImageState(this.owner)) {
			case 0: // normal state
				this.owner.loadSmallImages();
				break;
			case 1: // rollover state
				this.owner.loadMediumImages();
				break;
			case 2: // pressed state
				this.owner.loadLargeImages();
				break;
			case 3: // disabled state
				this.owner.onImagesLoaded();
				break;
			default:
				break;
			}
		} catch (Exception exc) { 
			exc.printStackTrace(); 
		}
	}
	final AnimatedButtonUI owner;
}

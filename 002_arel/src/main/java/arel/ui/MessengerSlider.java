/*
 * Swing slider whose painting and behaviour are handed to a ThumbSliderUI created at construction.
 * Size changes, value changes and the passive, thumb and track flags are all passed on to that UI,
 * with each call protected by a null check or a caught exception once close has released the UI.
 */
package arel.ui;

import javax.swing.JSlider;

public class MessengerSlider extends JSlider {
	
	private ThumbSliderUI mMessengerSliderUI = null;
	/**
	 * Passed to ThumbSliderUI only at construction; nothing here changes it afterwards.
	 */
	private boolean useStreepImage = false;
	private boolean isPassiveOnly = false;
	
	public MessengerSlider(boolean streepImage) {
		
		useStreepImage = streepImage;
		init();
	}

	public MessengerSlider() {
		
		this(false);
	}

	private void init() {
		
		try {
			mMessengerSliderUI = new ThumbSliderUI(this, useStreepImage);
			setUI(mMessengerSliderUI);
		} catch(Exception exp) {
			exp.printStackTrace();
		}
	}

	public void setSize(int width, int height) {
		
		super.setSize(width, height);
		if(mMessengerSliderUI == null) return;
		// The UI's track rectangle depends on the component size, so it is recalculated on every
		// resize.
		mMessengerSliderUI.updateTrackRect();
	}

	public void setTrackPainted(boolean enable) {
		
		if(mMessengerSliderUI == null) return;
		mMessengerSliderUI.setPaintEndCaps(enable);
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable {
		try {
			close();	
		} finally {
			super.finalize();
		}
	}

	public void setValue(int value) {
		
		try {
			int old = getValue();
			super.setValue(value);
			// Comparing with the value read before the update skips the thumb recalculation and
			// repaint when the requested value equals the old one.
			if(old == value) return;
			mMessengerSliderUI.calculateThumbLocation();
			repaint();
		} catch(Exception exp) {
			
		}
	}

	protected void close() {
		
		try {
			if(mMessengerSliderUI != null) {
				mMessengerSliderUI.releaseResources();
			}
			mMessengerSliderUI = null;
		} catch(Exception exp) {
			
		}
	}

	public void setAsPassiveOnly(boolean flag) {
		
		try {
			isPassiveOnly = flag;
			if(mMessengerSliderUI != null) {
				// The passive flag goes to the UI's track listening; the repaint shows the change
				// at once.
				mMessengerSliderUI.setTrackListening(isPassiveOnly);
			}
			repaint();
		} catch(Exception exp) {
			
		}
	}

	public boolean isAsPassiveOnly() {
		return isPassiveOnly;
	}

	public void setPaintThumb(final boolean flag) {
		
		try {
			if(mMessengerSliderUI != null) {
				// Thumb painting is toggled through the UI's armed state.
				mMessengerSliderUI.setArmed(flag);
			}
			repaint();
		} catch(Exception exp) {
			
		}
	}
}

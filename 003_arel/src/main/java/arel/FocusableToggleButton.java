/*
 * A button that is focusable only while enabled, so disabled instances drop out of keyboard focus
 * traversal.
 */
package arel;

class FocusableToggleButton extends CachedLabelButton {
	FocusableToggleButton(SearchField s1, String s, String s2, String s3) {
		super(s, s2, s3);
		this.owner = s1;
	}

	public void setEnabled(boolean flag) {
		super.setEnabled(flag);
		super.setFocusable(flag);
	}

	final SearchField owner;
}

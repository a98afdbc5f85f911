package arel;

/** Told when a panel or window shows and hides. */
public interface PanelVisibilityListener {

	void onShow();

	void onHide();
}

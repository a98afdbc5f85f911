/*
 * Callback contract with four lifecycle hooks: show, hide, update and clear.
 */
package arel;

public abstract interface PanelListener {
	public abstract void onShow();

	public abstract void onHide();

	public abstract void onUpdate();

	public abstract void onClear();
}

/*
 * Callbacks that enable open and remove, set select-all, and open an MVMInfo entry.
 */
package arel;

public interface VMViewListener {
	public void setOpenEnable(boolean param);
	public void setRemoveEnable(boolean param);
	public void openVM(MVMInfo info);
	public void setAllSelected(boolean param);
}

package arel;

/** Told by the call history's list what its selection allows: call again, remove, all selected. */
public interface MVCListSelectionListener {
	void setStartVideoCallEnable(boolean enable);

	void setRemoveEnable(boolean enable);

	void setAllSelected(boolean selected);
}

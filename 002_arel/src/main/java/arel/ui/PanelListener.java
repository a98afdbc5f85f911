/*
 * Contract for panels that can be refreshed, cleared, made visible, editable or selectable, given
 * selections and ranges, and asked for their popup menu.
 */
package arel.ui;

import arel.VCPopupMenu;

public interface PanelListener
{

	public abstract void refresh();

	public abstract void clear();

	public abstract void setVisibleFlag(boolean flag);

	public abstract void setEditable(boolean flag);

	public abstract void setSelectable(boolean flag);

	public abstract void setSelection(int[] aint);

	public abstract void setRange(int x1,int y1,int[] range);

	public abstract VCPopupMenu getPopupMenu();
}

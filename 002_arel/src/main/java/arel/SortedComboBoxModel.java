/*
 * Supplies a Swing combo box with items kept sorted by an ObjectNameComparator, optionally with a
 * fixed block of extra items pinned to the front. Adding, inserting and refreshing all call
 * sortItems, which strips the extras off the front, sorts the rest and puts the extras back in
 * their original order. Selection and hint are plain fields, and registered ListDataListeners are
 * only stored and removed here.
 */
package arel;

import arel.ui.JRFrame;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * 정렬을 수행하는 ComboBoxModel 이다.
 */

public class SortedComboBoxModel implements ComboBoxModel {
	
	/**
	 * Comparator used by sortItems, built with the ascending flag given to the constructor.
	 */
	private ObjectNameComparator dataListener;
	private ArrayList items;
	private ArrayList backupItems;
	private Object selected;
	private ArrayList listeners;
	/**
	 * Items pinned at the front; sortItems assumes the first extraItems.size() entries of items
	 * are exactly these.
	 */
	private ArrayList extraItems;
	/**
	 * Set only by the three-argument constructor, even when extra is null; with extraItems null it
	 * leaves sorting unchanged.
	 */
	private boolean hasExtra;
	private Object hint;

	/**
	 * 객체를 초기화한다.
	 * Opts - items: 근거료소들
	 */
	public SortedComboBoxModel(ArrayList items, boolean ascending) {
		boolean nLFLAG = ConfigFlags.flag;
		dataListener = null;
		this.items = null;
		backupItems = null;
		selected = null;
		listeners = null;
		extraItems = null;
		hasExtra = false;
		hint = null;
		// The list passed in is copied, so later changes to it do not reach the model; a null list
		// gives an empty model.
		if(nLFLAG || items != null) {
			this.items = new ArrayList(items);
		} else {
			this.items = new ArrayList();
			if(nLFLAG) {
				JRFrame.flowFlag = !JRFrame.flowFlag;
			}
		}
		// The comparator is created before sortItems runs, because sorting uses it.
		this.dataListener = new ObjectNameComparator(this, ascending);
		sortItems();
	}

	/**
	 * 객체를 초기화한다.
	 * Opts - items: 근거료소들, extra: 우선 상단에 추가할 항목들
	 */
	public SortedComboBoxModel(ArrayList items, ArrayList extra, boolean ascending) {
		boolean nLFLAG = ConfigFlags.flag;
		dataListener = null;
		this.items = null;
		backupItems = null;
		selected = null;
		listeners = null;
		extraItems = null;
		hasExtra = false;
		hint = null;
		try {
			if(nLFLAG || items != null) {
				this.items = new ArrayList(items);
			} else {
				this.items = new ArrayList();
			}

			// extra is held by reference, not copied, and is inserted at the front before the
			// first sort; for example, extra [X, Y] with items [c, a, b] gives [X, Y, c, a, b],
			// which sortItems turns into [X, Y, a, b, c].
			extraItems = extra;
			hasExtra = true;
			// When ConfigFlags.flag is set, the extras are not inserted and no comparator is built
			// and no sort is done.
			if(!nLFLAG) {
				if(extra != null) {
					if(this.items == null) {
						this.items = new ArrayList();
					}
					int var = 0;

					while(var < extra.size()) {
						this.items.add(var, extra.get(var));
						var++;
					}
				}

				this.dataListener = new ObjectNameComparator(this, ascending);
				sortItems();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 콤보박스 모델에서 항목을 제거한다.
	 */
	public void removeItem(Object anObject) { 
		// Removes the first equal element from items and from backupItems; removing an element
		// keeps the rest in order, so no re-sort follows.
		try {
			if(items != null) {
				items.remove(anObject);
			}
			if(backupItems != null) {
				backupItems.remove(anObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 콤보박스 모델에 항목을 추가한다.
	 */
	public void addItem(Object var) { 
		try {
			if(items == null) {
				items = new ArrayList();
			}

			// Appends and then re-sorts, so the new item ends up at its sorted place after the
			// extras.
			items.add(var);
			sortItems();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 콤보박스 모델에 매개변수 index에 항목을 삽입한다.
	 */
	public void insertItem(Object paramObject, int paramInt) {
		try {
			if(items == null) {
				items = new ArrayList();
			}

			// The requested index matters only until the sort: an index below the extra count is
			// moved to just after the extras so sortItems still strips the right entries, and an
			// index past the end appends; with two extras, index 0 becomes 2.
			int first = hasExtra && extraItems != null ? extraItems.size() : 0;
			if(paramInt < first) {
				items.add(first, paramObject);
			} else if(paramInt <= items.size()) {
				items.add(paramInt, paramObject);
			} else {
				items.add(paramObject);
			}
			sortItems();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 콤보박스 항목들을 얻는다.
	 */
	public ArrayList getItems() {
		return items;
	}

	/**
	 * 콤보박스 모델을 갱신한다.
	 */
	public void refresh() {
		sortItems();
	}

	/**
	 * 앞에 붙은 추가항목들을 떼여내고 정렬한 후 다시 앞에 붙인다.
	 */
	private void sortItems() {
		try {
			if(items == null) {
				return;
			}
			ArrayList itemList;
			if(hasExtra) {
				if(extraItems != null) {
					// Removes from the highest index down to 0, so earlier removals do not shift
					// positions still to be removed.
					int var = extraItems.size() - 1;

					while(var >= 0) {
						items.remove(var);
						var--;
					}
				}
				itemList = items;
			} else {
				itemList = items;
			}
			Collections.sort(itemList, dataListener);
			if(hasExtra) {
				if(extraItems != null) {
					if(items == null) {
						items = new ArrayList();
					}
					// Reinserts each extra at its own index, restoring the extras in their
					// original order at the front.
					int var = 0;
					while(var < extraItems.size()) {
						Object obj = extraItems.get(var);
						items.add(var, obj);
						var++;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 선택항목을 설정한다.
	 */
	public void setSelectedItem(Object paramObject) {
		// Only records the object; it need not be one of the items, and no listener is told of the
		// change.
		selected = paramObject;
	}

	/**
	 * 선택한 항목을 얻는다.
	 */
	public Object getSelectedItem() {
		return selected;
	}

	/**
	 * 콤보박스 항목들의 개수를 돌려준다.
	 */
	public int getSize() {
		// Unlike getElementAt, this has no null check, so it must not be called after
		// releaseResources has set items to null.
		return items.size();
	}

	/**
	 * 콤보박스 index 위치에 놓인 항목을 돌려준다.
	 */
	public Object getElementAt(int index) {
		try {
			if(items == null) {
				return "";
			}

			// A null list and out-of-range indexes, negative ones included, yield an empty string
			// instead of throwing; index 5 on a three-item list also returns an empty string.
			if(index >= 0) {
				if(index < items.size()) {
					return items.get(index);
				}
			} else {
				return "";
			}
		} catch (Exception localException) {
			return "";
		}
		return "";
	}

	/**
	 * 주어진 항목의 index 를 돌려준다.
	 */
	public int indexOf(Object paramObject) {
		try {
			if(items != null) {
				// Matches with equals and gives -1 when the object is absent or the list is null.
				return items.indexOf(paramObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Event대응기를 추가한다.
	 */
	public void addListDataListener(ListDataListener listener) {
		try {
			if(listeners == null) {
				listeners = new ArrayList();
			}

			listeners.add(listener);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	/**
	 * Event대응기를 제거한다.
	 */
	public void removeListDataListener(ListDataListener listener) {
		try {
			if(listeners != null) {
				listeners.remove(listener);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public void setHint(Object paramObject) {
		hint = paramObject;
	}

	public Object getHint() {
		return hint;
	}

	/**
	 * 객체의 자원을 해방한다.
	 */
	protected void finalize() throws Throwable	{
		// Lets the garbage collector's finalization run releaseResources on the model.
		releaseResources();
	}

	/**
	 * 객체의 자원을 해방한다.
	 */
	protected void releaseResources() {
		try {
			dataListener = null;
			if(items != null) {
				// getItems hands out this same list, so a caller still holding it sees it emptied.
				items.clear();
			}

			items = null;

			if(listeners != null) {
				listeners.clear();
			}
			
			listeners = null;
			if(extraItems != null) {
				// extraItems is the list given to the constructor, so clearing it empties the
				// caller's list as well.
				extraItems.clear();
			}

			extraItems = null;
			selected = null;
			hint = null;
		}catch (Exception e) {
		}
	}
}

/*
 * Orders MVCInfo records by one of four columns, in either direction, through a single shared
 * instance. The column is held in a static field and the direction in the instance, so setSort and
 * toggleSort must be called on the instance that getInstance returns. compare reverses the order
 * by swapping its arguments rather than negating results.
 */
package arel;

import java.util.Comparator;

public class MVCInfoComparator implements Comparator, Marker2 {
	private static short sortField = 0;
	private boolean ascending = false;
	private static MVCInfoComparator instance = null;

	/**
	 * Creates the instance on first call. When MVCResultPanel.branchFlag is set, it returns
	 * whatever instance exists, which may be null.
	 */
	public static MVCInfoComparator getInstance() {
		MVCInfoComparator current = instance;
		if (!MVCResultPanel.branchFlag) {
			if (instance == null) {
				instance = new MVCInfoComparator();
			}
			current = instance;
		}

		return current;
	}

	public boolean isAscending() {
		return this.ascending;
	}

	private MVCInfoComparator() {
		instance = this;
	}

	public static short getSortField() {
		return sortField;
	}

	public void setSort(short column, boolean ascendingFlag) {
		try {
			sortField = column;
			this.ascending = ascendingFlag;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Toggling the current column flips the direction, while a new column starts ascending. With
	 * column 2 ascending, toggleSort(2) makes it descending, and toggleSort(3) then selects column
	 * 3 ascending. With the branch flag set, nothing changes.
	 */
	public void toggleSort(short column) {
		boolean flag = MVCResultPanel.branchFlag;
		try {
			short field = sortField;
			if (!flag) {
				if (field == column) {
					if (this.ascending) {
						this.ascending = false;
						return;
					}

					this.ascending = true;
					return;
				}

				this.ascending = true;
				field = column;
			}

			sortField = field;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public int compare(Object object1, Object object2) {
		boolean flag = MVCResultPanel.branchFlag;
		try {
			MVCInfo vcInfo1;
			MVCInfo vcInfo2;
			if (flag) {
				return 0;
			}
			if (this.ascending) {
				vcInfo1 = (MVCInfo) object1;
				vcInfo2 = (MVCInfo) object2;
			} else {
				vcInfo1 = (MVCInfo) object2;
				vcInfo2 = (MVCInfo) object1;
			}

			// Columns are 0 type, 1 user name ignoring case, 2 date and 3 duration. Any other
			// column treats all records as equal.
			switch (sortField) {
			case 0:
				if (vcInfo1.vcType == vcInfo2.vcType) {
					return 0;
				}

				if (vcInfo1.vcType > vcInfo2.vcType) {
					return 1;
				}

				if (vcInfo1.vcType < vcInfo2.vcType) {
					return -1;
				}
				return 0;
			case 1:
				return vcInfo1.mUserName.compareToIgnoreCase(vcInfo2.mUserName);
			case 2:
				return vcInfo1.vcDate.compareTo(vcInfo2.vcDate);
			case 3:
				int order = vcInfo1.vcDuration < vcInfo2.vcDuration ? -1 : (vcInfo1.vcDuration == vcInfo2.vcDuration ? 0 : 1);
				if (order == 0) {
					return 0;
				}

				if (order > 0) {
					return 1;
				}

				if (order < 0) {
					return -1;
				}
				return 0;
			default:
				return 0;
			}
		} catch (Exception exception) {
			return 0;
		}
	}
}

/*
 * Orders MFInfo entries by one of five keys: download state, user name, date, file names or total
 * file size. The key is kept in a static field and the direction in the singleton's reversed flag.
 * toggleSortMode flips the direction when the same key is chosen again. compare swaps its
 * arguments when reversed, so every rule below describes the unreversed order. Any exception,
 * including a failed cast, makes a pair compare as equal.
 */
package arel;

import arel.registry.FileItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

public class MFInfoComparator
 implements Comparator, Marker11 
{
	public static final short SORT_BY_KIND = 0;
	public static final short SORT_BY_USER = 1;
	public static final short SORT_BY_DATE = 2;
	public static final short SORT_BY_FILENAME = 3;
	public static final short SORT_BY_FILESIZE = 4;
	private static short sortMode = SORT_BY_KIND;
	private boolean reversed = false;
	
	private static MFInfoComparator instance = null;
	public static MFInfoComparator getInstance() {
		if(instance == null) {
			instance = new MFInfoComparator();
		}
		return instance;
	}
	
	public boolean isReversed() {
		return reversed;
	}
	
	private MFInfoComparator() {
		instance = this;
	}
	
	public static short getSortMode() {
		return sortMode;
	}
	
	public void setSortMode(short mode, boolean reversed) {
		try {
			sortMode = mode;
			this.reversed = reversed;
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Choosing the current key again flips the direction, while a new key starts reversed. For
	 * example, choosing SORT_BY_DATE from another key gives reversed, and choosing it again gives
	 * normal.
	 */
	public void toggleSortMode(short newSoftMode) {
		try {
			if(sortMode == newSoftMode) {
				if(reversed) {
					reversed = false;
				} else {
					reversed = true;
				}
			} else {
				sortMode = newSoftMode;
				reversed = true;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public int compare(Object o1, Object o2) {
		try {
			MFInfo m1, m2;
			if(reversed) {
				m1 = (MFInfo)o2;
				m2 = (MFInfo)o1;
			} else {
				m1 = (MFInfo)o1;
				m2 = (MFInfo)o2;
			}
			switch(sortMode) {
				// Entries whose files are downloaded sort after those that are not.
				case SORT_BY_KIND:
				{
					boolean f = m1.isFilesDownloaded();
					if(f == m2.isFilesDownloaded()) {
						return 0;
					}
					if(f == true) {
						return 1;
					}
					return -1;
				}
				case SORT_BY_USER:
				{
					// Arguments are compared as m2 against m1, so names run descending and ignore
					// case. Null names sort after non-null ones, and two nulls are equal.
					if(m2.getUserName() != null) {
						if(m1.getUserName() != null) {
							return(m2.getUserName().compareToIgnoreCase(m1.getUserName()));
						}
						return 1;
					}
					return(m1.getUserName() == null ? 0 : -1);
				}
				case SORT_BY_DATE:
				{
					// Same pattern as names: newer dates come first, and null dates come last.
					if(m2.getDate() != null) {
						if(m1.getDate() != null) {
							return m2.getDate().compareTo(m1.getDate());
						}
						return 1;
					}
					return(m1.getDate() == null ? 0 : -1); 
				}
				case SORT_BY_FILENAME:
				{
					ArrayList files1 = m1.getFilesForDownload();
					ArrayList files2 = m2.getFilesForDownload();
					// An entry without a file list sorts after one that has a list.
					if(files2 == null) {
						if(files1 == null) {
							return 0;
						}
						return -1;
					}
					if(files1 == null) {
						return 1;
					}
					int count = Math.min(files1.size(), files2.size());
					// Walks both lists by index, and the first pair of differing names decides, in
					// descending order.
					for(int i=0; i<count; i++) {
						FileItem f1 = (FileItem)files1.get(i);
						FileItem f2 = (FileItem)files2.get(i);
						if(!f1.mFileName.equals(f2.mFileName)) {
							return f2.mFileName.compareTo(f1.mFileName);
						}
					}
					
					// When the shared prefix matches, the shorter list comes first, so [a] sorts
					// before [a, b].
					if(m1.getFilesForDownload().size() == m2.getFilesForDownload().size()) {
						return 0;
					}
					if(m1.getFilesForDownload().size() > m2.getFilesForDownload().size()) {
						return 1;
					}
					return -1;
				}
				case SORT_BY_FILESIZE:
				{
					// Compares the totals and then inverts the result, so larger sizes come first.
					// For example, sizes 100 and 50 give -1, which puts the 100 entry first.
					int ret;
					long s1 = m1.getFilesSize();
					long s2 = m2.getFilesSize();
					if(s1 < s2) {
						ret = -1;
					} else if(s1 == s2) {
						ret = 0;
					} else {
						ret = 1;
					}
					if(ret == 0) {
						return 0;
					}
					s1 = m1.getFilesSize();
					s2 = m2.getFilesSize();
					if(s1 < s2) {
						ret = -1;
					} else if(s1 == s2) {
						ret = 0;
					} else {
						ret = 1;
					}
					if(ret<0) {
						return 1;
					}
					if(ret>0) {
						return -1;
					}
					return 0;
				}
			}
			// Any other mode value treats every pair as equal.
			return 0;
		} catch(Exception e) {
			return 0;
		}
	}
}

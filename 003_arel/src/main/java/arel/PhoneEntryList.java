/*
 * Keeps an ordered, lazily created list of PhoneEntryInfo records. Records are matched either by
 * record id (findById, remove) or by comparing the user name and the nine phone, region and
 * region-code fields while ignoring case (containsEntry). update combines both: it replaces an
 * entry with the same id, moving it to the end, or it adds a new entry unless an equal one is
 * already present. Most methods catch and discard exceptions, so failures show up as false or null
 * results.
 */
package arel;

import arel.registry.PhoneEntryInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class stores a list of phone entries
 */

public class PhoneEntryList implements Serializable {
    /**
     * Null until the first add or update, and null again after clear, so callers of getEntries
     * must expect null.
     */
    private ArrayList entries = null;

    public PhoneEntryList() {
    }

    public void add(PhoneEntryInfo pei) {
        try {
            if (entries == null)
                entries = new ArrayList();
            entries.add(pei);
        } catch (Exception ex) {
        }
    }

    /**
     * Contains einen fuzzy vergleich
     */

    public boolean containsEntry(PhoneEntryInfo pei) {
        boolean ret = false;
        try {
            if (entries == null)
                return ret;
            entriescycle: for (int i = 0; (i < entries.size()); i++) {
                PhoneEntryInfo cpei = (PhoneEntryInfo) entries.get(i);
                ret = false;
                // A null field on either side throws; the catch then returns false and ends the
                // scan, so later entries are not checked.
                int result = cpei.mUserName.compareToIgnoreCase(pei.mUserName);
                if ((result == 0) &&
                        (cpei.mHomePhone.compareToIgnoreCase(pei.mHomePhone) == 0) &&
                        (cpei.mHomeRegion.compareToIgnoreCase(pei.mHomeRegion) == 0) &&
                        (cpei.mHomeRegionCode
                                .compareToIgnoreCase(pei.mHomeRegionCode) == 0)
                        &&
                        (cpei.mMobilePhone.compareToIgnoreCase(pei.mMobilePhone) == 0) &&
                        (cpei.mMobileRegion.compareToIgnoreCase(pei.mMobileRegion) == 0) &&
                        (cpei.mMobileRegionCode.compareToIgnoreCase(
                                pei.mMobileRegionCode) == 0)
                        &&
                        (cpei.mOfficePhone.compareToIgnoreCase(pei.mOfficePhone) == 0) &&
                        (cpei.mOfficeRegion.compareToIgnoreCase(pei.mOfficeRegion) == 0)
                        &&
                        (cpei.mOfficeRegionCode.compareToIgnoreCase(
                                pei.mOfficeRegionCode) == 0)
                ) {
                    ret = true;
                    // On a match, the stored entry's id is copied into pei, so callers, update
                    // included, see pei take the id of its duplicate.
                    pei.mInfoId = cpei.mInfoId;
                    break entriescycle;
                }
            }
        } catch (Exception ex) {
        }
        return ret;
    }

    public boolean update(PhoneEntryInfo pei) {
        boolean ret = false;
        try {
            if (entries == null)
                entries = new ArrayList();
            // For example, with [A(id 1), B(id 2)], update(A' with id 1) removes A and appends A',
            // giving [B, A'] and true; update(C) with a new id and fields equal to B returns false
            // and leaves C holding B's id.
            PhoneEntryInfo epei = findById(pei.mInfoId);
            if (epei == null) {
                if (!containsEntry(pei)) {
                    entries.add(pei);
                    ret = true;
                    return ret;
                } else {
                    return ret;
                }
            }
            /*
             * Wenn der Eintrag schon in der Liste ist, dann wieder raus Damit
             * wird die Reihenfolge auch dynamischer
             */
            entries.remove(epei);
            // Re-adds pei only when no remaining entry has equal fields; true is returned even
            // when pei is not re-added.
            if (!containsEntry(pei))
                entries.add(pei);
            ret = true;
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * This method searches for a specific entry identified by its record id
     */

    public PhoneEntryInfo findById(String mInfoId) {
        PhoneEntryInfo pei = null;
        try {
            if (entries == null)
                return pei;
            for (int i = 0; (i < entries.size()); i++) {
                pei = (PhoneEntryInfo) entries.get(i);
                // Ids are compared ignoring case; a null id on either side throws, and the catch
                // returns null.
                if (pei.mInfoId.compareToIgnoreCase(mInfoId) == 0)
                    break;
                pei = null;
            }
        } catch (Exception ex) {
            pei = null;
        }
        return pei;
    }

    /**
     * Returns an entry at a given position
     */

    public PhoneEntryInfo getAt(int pos) {
        PhoneEntryInfo pei = null;
        if (entries == null)
            return pei;
        // A position at or past the end gives null, but a negative one throws
        // IndexOutOfBoundsException because nothing here catches it.
        if (pos < entries.size())
            pei = (PhoneEntryInfo) entries.get(pos);
        return pei;
    }

    public void remove(PhoneEntryInfo pei) {
        try {
            if (entries == null)
                return;

            if (pei == null)
                return;

            for (int i = 0; (i < entries.size()); i++) {
                PhoneEntryInfo cpei = (PhoneEntryInfo) entries.get(i);
                if (cpei.mInfoId.compareToIgnoreCase(pei.mInfoId) == 0) {
                    entries.remove(i);
                }
            }

        } catch (Exception ex) {
        }
    }

    public ArrayList getEntries() {
        return entries;
    }

    public int size() {
        return (entries != null ? entries.size() : 0);
    }

    public void clear() {
        try {
            if (entries != null) {
                entries.clear();
            }
            // The list is nulled after being emptied, so size reports 0 and the next add creates a
            // fresh list.
            entries = null;
        } catch (Exception ex) {
        }
    }
}

/*
 * Holds one interest entry: its key name, an id given by the caller, a localized display name, an
 * enabled flag and a type that the list model uses as a sort group. The display name is looked up
 * through the shared LanguageManager in the constructor and again in changeLanguage, and falls
 * back to the key name when the lookup gives null or blank text. toString and equals change
 * meaning with the comparator's current sort key: with key 0 they use mType, and otherwise the
 * display name.
 */
package arel;

import java.io.Serializable;

public class InterestsInfo implements Serializable {

    private static LanguageManager mLangAppServer = LanguageManager.getInstance();

    /**
     * Defaults to 1; InterestsListModel.selectInterestsById sets it to 0 for the ids it matches.
     */
    public short mType = 1;
    public String mIterestsName = null;
    public String mDisplayName = "";
    public boolean mEnabled = true;
    public boolean isCheckBoxOver = false;
    public boolean isCheckBoxPressed = false;
    /**
     * Stays -1 only if the constructor fails before assigning the id.
     */
    public int mInterestsId = -1;

    /**
     * constructor
     */
    public InterestsInfo(String name, int interestsId) {

        try {
            mIterestsName = name;
            mInterestsId = interestsId;
            mDisplayName = mLangAppServer.getString(name);
            // check the empty name
            if (mDisplayName == null || mDisplayName.trim().length() == 0) {
                mDisplayName = name;
            }
            mType = 1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * returns display name, or the type when sorting by type
     */
    @Override
    public String toString() {

        try {
            // Key 0 renders the type, for example "1"; any other key gives the display name, or
            // the key name if the display name is blank.
            switch (InterestsComparator.getSortKey()) {
            case 0:
                return mType + "";

            default:
                if (mDisplayName != null && mDisplayName.trim().length() != 0) {
                    return mDisplayName;
                }
                return mIterestsName;
            }
        } catch (Exception ex) {
        }
        // Reached only when the switch throws, so the type is the fallback text.
        return mType + "";
    }

    /**
     * returns the interests id
     */
    public int getInterestsID() {
        return mInterestsId;
    }

    /**
     * changes the display name to new language
     */
    public void changeLanguage() {

        try {
            // A null key name leaves the current display name untouched.
            if (mIterestsName == null) {
                return;
            }
            mDisplayName = mLangAppServer.getString(mIterestsName);
            if (mDisplayName != null && mDisplayName.trim().length() != 0) {
                return;
            }
            mDisplayName = mIterestsName;
        } catch (Exception ex) {
        }
    }

    /**
     * compares two objects
     */
    @Override
    public boolean equals(Object target) {

        try {
            InterestsInfo tempInfo = (InterestsInfo) target;
            int sortKey = InterestsComparator.getSortKey();

            // Under key 0, two entries with the same type are equal even when their names differ.
            switch (sortKey) {

            case 0:
                return mType == tempInfo.mType;

            default:
                return mDisplayName.equals(tempInfo.mDisplayName);
            }
        } catch (Exception ex) {
        }
        return true;
    }
}

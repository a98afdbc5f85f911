/*
 * Table model with one column whose rows are EMailInfo entries held in eMailList. The add methods
 * wrap an address or request item, reject null and duplicate addresses, append, and then either
 * re-sort through the shared comparator or fire a data-change event so attached tables refresh;
 * removal and clearing follow the same pattern. Two export methods turn the rows back into lists:
 * one of request items or raw addresses, one of address strings. Most methods consult
 * AddEmailWindow.stateFlag and take their normal path only when it is 0, and exceptions are caught
 * and turned into null, 0 or false.
 */
package arel;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

public class EMailListModel extends AbstractTableModel implements ListenerMarker {

    /**
     * Holds EMailInfo objects; the add methods only insert EMailInfo, which the export methods
     * rely on when they cast each element.
     */
    private ArrayList eMailList = new ArrayList();
    private int numColumns = 1;
    private boolean isSortEnable = false;
    private short currentCompareColumn = 1;
    private ArrayList currentResults = new ArrayList();
    private boolean isAscendSort = true;
    /**
     * Obtained from EMailInfoComparator.getInstance(), so the order is whatever that shared
     * instance defines.
     */
    private EMailInfoComparator mEMailComparator = EMailInfoComparator.getInstance();

    /**
     * Built once at class load and interned; getEMailAddressList places it between the fields of
     * an address-and-log-name entry.
     */
    private static final String separator;

    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 23;
                    break;
                case 1:
                    key = 122;
                    break;
                case 2:
                    key = 82;
                    break;
                case 3:
                    key = 16;
                    break;
                default:
                    key = 23;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        separator = new String(chars).intern();
    }

    public EMailListModel() {

        numColumns = 1;
    }

    /**
     * Sorts eMailList in place, then fires a full data-change event; callers that sort return
     * right after, so the event is not fired twice.
     */
    private void applySortForResults() {
        try {
            ArrayList eMailContainer=eMailList;
            if (AddEmailWindow.stateFlag == 0) {
                if ( eMailContainer == null) {
                    return;
                }
                eMailContainer=eMailList;
            }
            Collections.sort(eMailContainer, mEMailComparator);
            fireTableDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list is reported as zero rows rather than failing the table.
     */
    public int getRowCount() {
        try {
            ArrayList eMailContainer=eMailList;
            if (AddEmailWindow.stateFlag == 0) {
                if ( eMailContainer == null) {
                    return 0;
                }
                eMailContainer=eMailList;
            }
            return eMailContainer.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getColumnCount() {
        return numColumns;
    }

    /**
     * Returns the EMailInfo at row r when stateFlag is 0; negative rows, rows at or past the end,
     * a null list and any exception give null.
     */
    public Object getValueAt(int r, int c) {
        int stateFlag = AddEmailWindow.stateFlag;
        try {
            if(r <0){
                return null;
            }
            ArrayList eMailContainer=eMailList,eMailContainer2;
            if (stateFlag == 0) {
                if (eMailContainer == null) {
                return null;
                }
                eMailContainer=eMailList;
            }
            eMailContainer2=eMailContainer;
            if (stateFlag == 0) {
                if(eMailContainer2.size() <=r){
                    return null;
                }
                eMailContainer=eMailList;
            } else {
                return eMailContainer2;
            }
            return eMailContainer.get(r);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Same checks as getValueAt, returning the element cast to EMailInfo; a failed cast is caught
     * and gives null.
     */
    public EMailInfo getEMailInfoAt(int r) {
        int stateFlag = AddEmailWindow.stateFlag;
        try {
            if(r <0){
                return null;
            }
            ArrayList eMailContainer=eMailList,eMailContainer2=eMailList;
            if (stateFlag == 0) {
                if (eMailContainer == null) {
                    return null;
                }
                eMailContainer2=eMailList;
            }
            Object eMailEntry = eMailContainer2;
            if (stateFlag == 0) {
                if(eMailContainer2.size() <=r){
                    return null;
                }
                eMailEntry=eMailList.get(r);
            }
            return (EMailInfo) eMailEntry;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns true only when a new entry was added. The duplicate test uses String.compareTo on
     * the stored address, so it is exact and case-sensitive: "A@x" and "a@x" are both kept.
     */
    public boolean addEMail(String eMail) {
        int stateFlag = AddEmailWindow.stateFlag;

        try {
            if (eMail == null) {
                return false;
            }
            ArrayList eMailContainer=eMailList;
            // A null list is replaced with an empty one here so the first add works on a fresh
            // model; a non-zero stateFlag also starts from an empty list.
            if (stateFlag != 0 || eMailContainer == null) {
                eMailList=new ArrayList();
            }
            eMailContainer=eMailList;
            EMailInfo testInfo;

            for (int i = 0; i < eMailContainer.size(); i++) {
                Object obj =eMailContainer.get(i);
                if (stateFlag == 0) {
                    if (obj instanceof EMailInfo) {
                        testInfo = (EMailInfo) obj;
                        if (stateFlag == 0) {
                            if (testInfo.mEMail.compareTo(eMail) == 0) {
                                return false;
                            }
                        } else {
                            return (testInfo.mEMail.compareTo(eMail) != 0 ? true : false);
                        }
                    }
                }
            }
            testInfo = new EMailInfo(eMail);
            eMailContainer.add(testInfo);
            // With sorting enabled, applySortForResults fires the event and the method returns;
            // otherwise the event is fired below.
            if (stateFlag == 0) {
                if (isSortEnable) {
                    applySortForResults();
                    if (stateFlag == 0) {
                        return true;
                    }
                }
            }
            fireTableDataChanged();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same rules as the String version, comparing against the item's mEmail; the new entry also
     * keeps the request item, which getEMailList later hands back.
     */
    public boolean addEMail(EmailRequestItem eMail) {
        int stateFlag = AddEmailWindow.stateFlag;

        try {
            if (eMail == null) {
                return false;
            }

            ArrayList eMailContainer=eMailList;
            if (stateFlag != 0 || eMailContainer == null) {
                eMailList=new ArrayList();
            }
            eMailContainer=eMailList;
            EMailInfo testInfo;

            for (int i = 0; i < eMailContainer.size(); i++) {
                Object obj =eMailContainer.get(i);
                if (stateFlag == 0) {
                    if (obj instanceof EMailInfo) {
                        testInfo = (EMailInfo) obj;
                        if (stateFlag == 0) {
                            if (testInfo.mEMail.compareTo(eMail.mEmail) == 0) {
                                return false;
                            }
                        } else {
                            return (testInfo.mEMail.compareTo(eMail.mEmail) != 0 ? true : false);
                        }
                    }
                }
            }
            testInfo = new EMailInfo(eMail);
            eMailContainer.add(testInfo);
            if (stateFlag == 0) {
                if (isSortEnable) {
                    applySortForResults();
                    if (stateFlag == 0) {
                        return true;
                    }
                }
            }
            fireTableDataChanged();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * With stateFlag 0 it builds a new list rather than returning eMailList: an entry with a
     * request item contributes that item, one without contributes its address string if non-null,
     * and null entries are skipped. The result can therefore mix EmailRequestItem and String
     * objects. A null list or any exception gives null.
     */
    public ArrayList getEMailList() {

        int stateFlag = AddEmailWindow.stateFlag;

        try {
            ArrayList eMailContainer=eMailList;
            if (stateFlag == 0) {
                if (eMailContainer == null) {
                    return null;
                }
                eMailContainer = new ArrayList();
            }
            ArrayList temp = eMailContainer;

            for (int i = 0; i < eMailList.size(); i++) {
                if (stateFlag != 0) {
                    return eMailList;
                }
                EMailInfo obj = (EMailInfo) eMailList.get(i);
                if (stateFlag == 0) {
                    if (obj != null) {
                        if (stateFlag == 0) {
                            if (obj.mEmailItem != null) {
                                temp.add(((EMailInfo) eMailList.get(i)).mEmailItem);
                                // The continue keeps the same entry's address string from being
                                // added as well.
                                if (stateFlag == 0) {
                                    continue;
                                }
                            }
                        }
                        if (obj.mEMail != null) {
                            temp.add(((EMailInfo) eMailList.get(i)).mEMail);
                        }
                    }
                } else {
                    break;
                }
            }

            return temp;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Like getEMailList, but with stateFlag 0 each entry yields a string: the request item's
     * address with its log name, else the item's address alone, else the entry's own address.
     */
    public ArrayList getEMailAddressList() {

        int stateFlag = AddEmailWindow.stateFlag;
        try {
            ArrayList eMailContainer=eMailList;
            if (stateFlag == 0) {
                if (eMailContainer == null) {
                    return null;
                }
                eMailContainer=new ArrayList();
            }
            ArrayList temp = eMailContainer;

            for (int i = 0; i < eMailList.size(); i++) {
                if (stateFlag != 0) {
                    return eMailList;
                }
                EMailInfo obj = (EMailInfo) eMailList.get(i);
                if (stateFlag == 0) {
                    if (obj != null) {
                        if (stateFlag == 0) {
                            if (obj.mEmailItem != null) {
                                if (stateFlag == 0) {
                                    if (obj.mEmailItem.mlogName != null) {
                                        temp.add(obj.mEmailItem.mEmail + separator + "" + separator + obj.mEmailItem.mlogName);
                                        if (stateFlag == 0) {
                                            continue;
                                        }
                                    }
                                    // Reached when the item has no log name; the continue below
                                    // skips the entry's own mEMail.
                                    temp.add(obj.mEmailItem.mEmail);
                                    if (stateFlag == 0) {
                                        continue;
                                    }
                                }
                            }
                        }
                        if (obj.mEMail != null) {
                            temp.add(((EMailInfo) eMailList.get(i)).mEMail);
                        }
                    }
                } else {
                    break;
                }
            }

            return temp;
        } catch (Exception e) {
        }

        return null;

    }

    /**
     * Negative indices, indices at or past the end and a null list are ignored without any event.
     */
    public void removeEMailAt(int i) {
        int stateFlag = AddEmailWindow.stateFlag;
        try {
            if(i<0){
                return;
            }
            ArrayList eMailContainer=eMailList,eMailContainer2=eMailList;
            if (stateFlag == 0) {
                if (eMailContainer == null) {
                    return;
                }
                eMailContainer2=eMailList;
            }
            int size = eMailContainer2.size();
            if (stateFlag == 0) {
                if(size <=i){
                    return;
                }

                eMailList.remove(i);
                // size is reused as a flag here: 1 means sorting is on, so applySortForResults
                // re-sorts and fires the event; 0 falls through to a plain fireTableDataChanged.
                size = isSortEnable ? 1 : 0;
            }
            if (size != 0) {
                applySortForResults();
                if(stateFlag ==0){
                    return;
                }
            }
            fireTableDataChanged();

        } catch (Exception e) {
        }
    }

    /**
     * Empties the existing list in place rather than replacing it, so the same list object is
     * kept; the change event fires even when the list is null.
     */
    public void clear() {
        try {
            if (AddEmailWindow.stateFlag == 0) {
                if (eMailList != null) {
                    eMailList.clear();
                }
            }

            fireTableDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isCellEditable(int i, int i1) {
        return false;
    }
}

/*
 * Callbacks from a phone entry list view: enabling the edit, remove and dial buttons, select-all,
 * and editing, adding, removing or dialing entries by home, mobile or office number.
 */
package arel;

import arel.registry.PhoneEntryInfo;

import java.util.ArrayList;

public interface PhoneEntryListener2
{
    void setButtonEnable(final boolean editEnabled, final boolean removeEnabled, final boolean dialEnabled);
    
    void setAllSelected(final boolean selected);
    
    void editPhoneEntry(final PhoneEntryInfo entry);
    
    void newPhoneEntry();
    
    void removePhoneEntry(final PhoneEntryInfo entry);
    
    void dialToHomePhone(final PhoneEntryInfo entry);
    
    void dialToMobilePhone(final PhoneEntryInfo entry);
    
    void dialToOfficePhone(final PhoneEntryInfo entry);
    
    void removePhoneEntries(final ArrayList entries);
}

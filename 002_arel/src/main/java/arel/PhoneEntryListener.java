/*
 * Notified with a PhoneEntryInfo when an entry is created or edited.
 */
package arel;

import arel.registry.PhoneEntryInfo;

public interface PhoneEntryListener {
    void onNewPhoneEntryInfo(PhoneEntryInfo phoneentryinfo);

    void onEditPhoneEntryInfo(PhoneEntryInfo phoneentryinfo);
}

package arel;

import com.oovoo.registry.PhoneEntryInfo;

public interface PhoneEntryListener {
    void onNewPhoneEntryInfo(PhoneEntryInfo phoneentryinfo);

    void onEditPhoneEntryInfo(PhoneEntryInfo phoneentryinfo);
}

package arel;

import arel.registry.PhoneEntryInfo;

public interface PhoneEntryChangeListener 
{
	// Callbacks
	public void onAdded(PhoneEntryInfo phoneEntry);
	public void onRemoved(PhoneEntryInfo phoneEntry);
}

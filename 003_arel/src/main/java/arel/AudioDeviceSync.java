/*
 * Keeps the volume controls of an AppConfig2 owner in step with a table of AudioDeviceInfo entries
 * keyed by device. updateFromTable looks up the owner's current device and falls back to the
 * system output device if that key is missing. When the entry's index matches the owner's current
 * index and the owner is not locked, it updates the slider's enabled state and value, and the
 * on/off toggle with its indicator. Any exception ends the update silently.
 */
package arel;

import java.util.Hashtable;

import javax.swing.JMenuItem;

import os.audio.OSAudioDevice;
import os.audio.OSAudioManager;

class AudioDeviceSync extends AudioDeviceListener {
    final /* synthetic */ AppConfig2 owner;
    
    AudioDeviceSync(final AppConfig2 config) {
        super();
        this.owner = config;
    }
    
    @Override
    public void updateFromTable(final Hashtable hashtable) {
        // Snapshot of the shared AppConfig2.guard value; when it is zero, the labelled breaks
        // below end a branch early.
        final int guard = AppConfig2.guard;
        try {
            if (hashtable != null && !hashtable.isEmpty()) {
                AudioDeviceInfo info = (AudioDeviceInfo)hashtable.get(AppConfig2.getDeviceKey(this.owner));
                if (info == null) {
                    // When the stored key is absent from the table, the menu item for that key is
                    // removed, the owner is switched to the system output device, and the lookup
                    // is retried with the new key.
                    final Object item = AppConfig2.getMenu(this.owner).findItem(AppConfig2.getDeviceKey(this.owner));
                    if (item instanceof JMenuItem) {
                        AppConfig2.getMenu(this.owner).removeItem((JMenuItem)item);
                    }
                    final OSAudioDevice systemOutputDevice = OSAudioManager.getManager().getSystemOutputDevice();
                    AppConfig2.setDeviceId(this.owner, systemOutputDevice.id());
                    AppConfig2.setDeviceName(this.owner, systemOutputDevice.name());
                    // If the system device has no entry either, info stays null, the index check
                    // below throws, and the outer catch absorbs it.
                    info = (AudioDeviceInfo)hashtable.get(AppConfig2.getDeviceKey(this.owner));
                }
                // Entries for other indices are ignored, and only a matching entry clears the busy
                // flag at the end.
                if (info.index == AppConfig2.getCurrentIndex(this.owner)) {
                    toggleDone: {
                        // A locked owner skips the slider and toggle updates but still has busy
                        // cleared.
                        if (!AppConfig2.isLocked(this.owner)) {
                            sliderDone: {
                                // A non-adjustable device zeroes and disables an enabled slider;
                                // with guard zero the slider section ends there, so the level is
                                // not applied.
                                if (!info.adjustable) {
                                    if (!this.owner.slider.isEnabled()) {
                                        break sliderDone;
                                    }
                                    this.owner.slider.setValue(0);
                                    this.owner.slider.setEnabled(false);
                                    if (guard == 0) {
                                        break sliderDone;
                                    }
                                }
                                if (!this.owner.slider.isEnabled()) {
                                    this.owner.slider.setEnabled(true);
                                }
                                // While the owner is syncing, the slider value is left alone;
                                // otherwise the device level is copied onto the slider and pending
                                // is set.
                                if (!AppConfig2.isSyncing(this.owner)) {
                                    if (this.owner.slider.getValue() != info.level) {
                                        this.owner.slider.setValue(info.level);
                                    }
                                    AppConfig2.setPending(this.owner, true);
                                }
                            }
                            if (info.switchedOn && !AppConfig2.getToggle(this.owner).isOn()) {
                                AppConfig2.getToggle(this.owner).setOn(true);
                                // The indicator is set to the opposite of the toggle, so it is
                                // active exactly when the toggle is off.
                                AppConfig2.getIndicator(this.owner).setActive(!AppConfig2.getToggle(this.owner).isOn());
                                if (guard == 0) {
                                    break toggleDone;
                                }
                            }
                            // This runs when the switch-on branch did not run, or when guard is
                            // nonzero.
                            if (!info.switchedOn && AppConfig2.getToggle(this.owner).isOn()) {
                                AppConfig2.getToggle(this.owner).setOn(false);
                                AppConfig2.getIndicator(this.owner).setActive(!AppConfig2.getToggle(this.owner).isOn());
                            }
                        }
                    }
                    AppConfig2.setBusy(this.owner, false);
                }
            }
        }
        catch (Exception ex) {}
    }
}

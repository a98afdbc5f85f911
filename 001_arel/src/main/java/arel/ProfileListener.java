/*
 * Receives a ProfilerEvent each time a device is added or removed.
 */
package arel;

import java.util.EventListener;

public interface ProfileListener extends EventListener
{
    void usbDeviceAdded(ProfilerEvent event);

    void usbDeviceRemoved(ProfilerEvent event);
}

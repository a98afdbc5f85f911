package arel;

import java.util.EventObject;

/**
 * The event a Profiler hands its ProfileListeners when its USB watch finds a device added or
 * removed. The source is the Profiler; the device is the one added or removed.
 */
public class ProfilerEvent extends EventObject
{
	private Device device = null;

	public ProfilerEvent(Object source)
	{
		super(source);
	}

	public void setDevice(Device device)
	{
		this.device = device;
	}

	public Device getDevice()
	{
		return (device);
	}
}

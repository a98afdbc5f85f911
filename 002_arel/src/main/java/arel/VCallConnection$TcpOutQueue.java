/*
 * A bounded outbound queue of up to 10000 packets that also keeps running counts of audio, video
 * and ds packets by packet id. offer and put raise a counter, take lowers it, and clear zeroes all
 * three. packets() reports audio and video together, while packetsDS reports ds alone. Other
 * removal paths inherited from ArrayBlockingQueue, such as poll, leave the counters unchanged.
 */
package arel;

import java.util.concurrent.ArrayBlockingQueue;

class VCallConnection$TcpOutQueue extends ArrayBlockingQueue {

	private long mDsPacketsCount = 0;
	private long mVideoPacketsCount = 0;
	private long mAudioPacketsCount = 0;
	
    public VCallConnection$TcpOutQueue(StreamConnection vcc)
    {
        super(10000);
    }

    @Override
    public boolean offer(Object o)
    {
        boolean v_return = super.offer(o);
		// считаем мультимедиа пакеты в очереди
		try
		{
			// A non-PacketBuffer element throws ClassCastException here; it is swallowed, so offer
			// still returns the insert result.
			PacketBuffer p = (PacketBuffer)o;
			switch(p.getId()) {
				case 139: // audio packet
					mAudioPacketsCount++;
					break;
				case 140: // video packet
					mVideoPacketsCount++;
					break;
				case 401: // ds packet
					mDsPacketsCount++;
					break;
			}
		} catch(Exception e){}

		return v_return;
    }

    @Override
    public void put(Object o) throws InterruptedException
    {
		try
		{
			// считаем мультимедиа пакеты в очереди
			PacketBuffer p = (PacketBuffer)o;
			switch(p.getId()) {
				case 139: // audio packet
					mAudioPacketsCount++;
					break;
				case 140: // video packet
					mVideoPacketsCount++;
					break;
				case 401: // ds packet
					mDsPacketsCount++;
					break;
			}
		} catch(Exception e){}
        super.put(o);
    }

    @Override
    public Object take() throws InterruptedException
    {
		Object result = super.take();
		// считаем мультимедиа пакеты в очереди
		PacketBuffer p = (PacketBuffer)result;
		switch(p.getId()) {
			case 139: // audio packet
				// The zero floor keeps a count from going negative when a packet is removed
				// without having been counted.
				if(mAudioPacketsCount > 0)
					mAudioPacketsCount--;
				break;
			case 140: // video packet
				if(mVideoPacketsCount > 0)
					mVideoPacketsCount--;
				break;
			case 401: // ds packet
				if(mDsPacketsCount > 0)
					mDsPacketsCount--;
				break;
		}
		return result;
    }

    @Override
    public void clear()
    {
        super.clear();
		// считаем мультимедиа пакеты в очереди
		mVideoPacketsCount = 0;
		mAudioPacketsCount = 0;
		mDsPacketsCount = 0;
    }
	
    public long[] packets()
    {
        // Index 0 holds the audio count and index 1 the video count; the ds count is available
        // only through packetsDS.
        return new long[] { mAudioPacketsCount, mVideoPacketsCount };
    }
	
	public long packetsDS()
	{
		return mDsPacketsCount;
	}
}

/*
 * Receives decoded frames and hands them to a VideoRenderer for display. Only formats 0 to 2 are
 * drawn. Each such frame is copied into the renderer's buffer, cropped for two known sizes, then
 * shown, and its rate is reported. The panel listener is then told the frame size. The first frame
 * that finds a listener also activates and refreshes the display. If there is no listener, the
 * display's default one is installed for later frames.
 */
package arel;

import arel.ui.PanelListener;

import com.oovoo.media.video.VideoDecoder;

import java.awt.Dimension;

class VideoFrameDecoder extends VideoDecoder {

	final VideoRenderer renderer;

	VideoFrameDecoder(VideoRenderer renderer, int i, int j, Dimension dimension, byte byte0)
	{
		super(i, j, dimension, byte0);
		this.renderer = renderer;
	}

	protected void onDecoded(int format, int w, int h, int ai[], byte abyte0[], byte abyte1[], byte abyte2[], byte abyte3[], int i, int j, int k, boolean flag)
	{
		try {

			switch(format)
			{
			case 0:
			case 1:
			case 2:
				break;
			default:
				return;
			}

			// 192x144 and 320x240 frames are cropped to 176x144 and 292x240
			if(w == 192 && h == 144)
			{
				VideoRenderer.copyCroppedFrame(this.renderer, ai, w, h, 176, 144);
				// The width is reset so the listener sees the cropped size; a 192x144 frame is
				// reported as 176x144.
				w = 176;
			}
			else if(w == 320 && h == 240)
			{
				VideoRenderer.copyCroppedFrame(this.renderer, ai, w, h, 292, 240);
				w = 292;
			}
			else
			{
				// Other sizes are copied whole as w*h pixels; a 640x480 frame copies 307200
				// values.
				VideoRenderer.copyFrame(this.renderer, ai, w*h);
			}


			VideoRenderer.getDisplay(this.renderer).showFrame(VideoRenderer.getFrameBuffer(this.renderer));
			VideoRenderer.setFramePending(this.renderer, false);
			VideoRenderer.getDisplay(this.renderer).setFrameRate((float) k);

			PanelListener listener;

			// Display setup happens only once, when a listener exists. If the first frame arrives
			// with no listener, the default listener is installed at the end of that frame and
			// setup runs on the second frame.
			if(!VideoRenderer.isDisplayInitialized(this.renderer) && VideoRenderer.getPanelListener(this.renderer) != null)
			{
				VideoRenderer.getDisplay(this.renderer).setVideoActive(true);
				VideoRenderer.getPanelListener(this.renderer).onFrameSize(w, h, VideoRenderer.getFrameInfo(this.renderer));
				VideoRenderer.getDisplay(this.renderer).refresh();
				VideoRenderer.setDisplayInitialized(this.renderer, true);
			}
			else
			{

				listener = VideoRenderer.getPanelListener(this.renderer);

				if(listener != null)
				{
					VideoRenderer.getPanelListener(this.renderer).onFrameSize(w, h, VideoRenderer.getFrameInfo(this.renderer));
				}
			}

			// The listener is read again because the branch above does not install one.
			listener = VideoRenderer.getPanelListener(this.renderer);
			if(listener == null)
			{
				VideoRenderer.setPanelListener(this.renderer, VideoRenderer.getDisplay(this.renderer).getDefaultListener());
			}



		}catch(Exception e){
			e.printStackTrace();
		}
	}
}

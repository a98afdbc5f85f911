/*
 * Receives decoded frames from VideoDecoder and pushes the pixel array for formats 0, 1 and 2 to
 * the owning MediaSink through showFrame.
 */
package arel;

import os.media.video.VideoDecoder;

import java.awt.Dimension;

class OwnedVideoDecoder extends VideoDecoder {
	final MediaSink sink;

	OwnedVideoDecoder(MediaSink mediasink, int first, int second, Dimension d, byte mode) {
		super(first, second, d, mode);
		sink = mediasink;
	}

	protected void onDecoded(int videoformat, int value1, int value2, int[] pixels, byte[] data1, byte[] data2, byte[] data3, byte[] data4, int value3, int value4, int value5, boolean flag) {
		try {
			// Other format codes reach default and show nothing; any exception is printed rather
			// than passed back.
			switch (videoformat) {
				default:
				break;
				case 0:
					MediaSink.showFrame(sink, pixels);
					break;
				case 1:
					MediaSink.showFrame(sink, pixels);
					break;
				case 2:
					MediaSink.showFrame(sink, pixels);
					break;
			}

		}catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}

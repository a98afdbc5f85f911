package arel;

import os.media.video.VideoCodec;

import java.awt.Dimension;

/**
 * The encoder of a desktop-sharing session: Session hands it each grabbed screen picture, and
 * every frame it encodes goes back to the session, which cuts it into packets and sends them
 * (a key frame is marked 1).
 */
class DesktopVideoCodec extends VideoCodec {
	final Session session;

	DesktopVideoCodec(Session session, int codec, int format, Dimension size, int bitRateKbps, int frameRate,
			int keyFrameInterval) {
		super(codec, format, size, bitRateKbps, frameRate, keyFrameInterval);
		this.session = session;
	}

	protected void onEncodedVideo(byte[] encodedData, int encodedDataLength, boolean keyFrame) {
		session.sendEncodedFrames(encodedData, encodedDataLength, (byte) (keyFrame ? 1 : 0));
	}
}

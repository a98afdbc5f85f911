package arel;

/**
 * The display a video source hands its decoder (StreamVideoDecoder): it is given the pixel buffer the decoded
 * frames go to, and is switched off when decoding fails.
 */
interface BufferedDisplay
{
	void unmapBuffer(int[] pixels);

	void setEnabled(boolean enabled);
}

package os.media.video;

/**
 * Stand-in for the media engine's receiver of a camera's raw frames (see Camera): the engine
 * hands it the pixel buffer once, then tells it each time the buffer holds a new frame.
 */
public interface CameraDataReceiver {
	void onDataReceiveInit(int[] pixelBuffer, int pixelBufferLength, int bufferWidth, int bufferHeight);

	void onDataReceiveStart(boolean newTurn);

	void onDataUpdated();

	void onDataReceiveEnd();
}

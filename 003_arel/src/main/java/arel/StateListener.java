package arel;

/** A scene element whose owner lets go of its textures and buffers when it leaves the scene. */
public interface StateListener {
	void releaseResources();
}

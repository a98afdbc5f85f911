package arel;

/**
 * One hit of a pick ray in the scene (MouseInputHandler): the scene element and the handle the
 * ray met, and where along the ray it met it (intersection.getLevel()).
 */
public class ResourceHolder {
	public GlScene scene;
	public Handle handle;
	public LevelMeter intersection;

	public ResourceHolder(GlScene scene, Handle handle, LevelMeter intersection) {
		this.scene = scene;
		this.handle = handle;
		this.intersection = intersection;
	}
}

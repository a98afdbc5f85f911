/*
 * Stores a float level with plain accessors; addListener passes its argument to set on the held
 * Vector3 instead of swapping the reference.
 */
package arel;

public class LevelMeter {
	private Vector3 listener = new Vector3();
	private float level = 0.0f;
	public LevelMeter() {

	}
	public void addListener(Vector3 l) {
		listener.set(l);
	}
	public float getLevel() {
		return level;
	}
	public void setLevel(float l) {
		level = l;
	}
	@Override
	protected void finalize() throws Throwable {
		try {
			this.listener = null;
		} finally {
			super.finalize();
		}
	}
}

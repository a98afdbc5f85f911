/*
 * Holds a float level and a Vector3 that attach updates in place through set.
 */
package arel;

public class ProfileHolder {

	public void attach(Vector3 v){
		vector.set(v);
	}
	
	public float getLevel() {
		return level;
	}

	public void setLevel(float level) {
		this.level = level;
	}

	private float level;

	@Override
	protected void finalize() throws Throwable {
		try {
			vector = null;
		} finally {
			super.finalize();
		}
	}

	/**
	 * Created with the holder, so attach never sees a null vector before finalize.
	 */
	private Vector3 vector = new Vector3();
}

package arel;

public class LevelMeter {
	private Ray listener = new Ray();
	private float level = 0.0f;
	public LevelMeter() {

	}
	public void addListener(Ray l) {
		listener.register(l);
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

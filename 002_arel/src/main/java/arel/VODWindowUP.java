package arel;

public class VODWindowUP extends InternalEvent {
	private Object mWindow;

	/** Event code 1: a window came up (VodEventServer). */
	public VODWindowUP() {
		super((byte) 1);
	}
	
	public Object window() {
		return mWindow;
	}
}

package arel;

public class VODWindowUP extends InternalEvent {
	private Object mWindow;
	
	public Object window() {
		return mWindow;
	}
}

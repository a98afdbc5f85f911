package arel;

public interface StartStopLifecycle {
	
	void onStart();
	void onStop();
	
}

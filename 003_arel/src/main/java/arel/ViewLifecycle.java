package arel;

public interface ViewLifecycle {
	
	void onStart();
	void onStop();
	
}

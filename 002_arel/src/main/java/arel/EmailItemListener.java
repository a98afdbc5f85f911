package arel;

public interface EmailItemListener {
	void emailItemUpdated(final byte kind);
	
	void emailItemRequstedFinish(final byte kind);//request finished
	
	void enterKeyEventHasReleased();			//press key released
}

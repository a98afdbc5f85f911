package arel;

/** Told by the invite page of the "find friends" page whether the next step may be taken. */
public interface ICStateListener {

	void setNextStepEnabled(boolean enabled);
}

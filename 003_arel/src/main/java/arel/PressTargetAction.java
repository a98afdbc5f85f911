package arel;

/**
 * Written for LoaderCallback (R4): holds the target whose load that callback reports to; no class
 * of this name is in any part.
 */
class PressTargetAction {

	final PressTarget target;

	PressTargetAction(PressTarget target) {
		this.target = target;
	}
}

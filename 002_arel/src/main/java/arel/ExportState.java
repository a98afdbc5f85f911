package arel;

/** A run-time flag the alternative branch of the contact export tests; never set. */
class ExportState {
	static boolean branchFlag;
}

package arel;

/**
 * Written for ContactExportThread (R4): the branch flag it reads under this name; false, the
 * normal path, as the other flags classes keep theirs.
 */
class ExportState {
	static boolean branchFlag = false;
}

package arel;

/** A node of a chain: each node knows the one before it (its parent). */
public class TreeNode2 {

	/** Read by the chain's holders; clear in a normal run. */
	public static boolean sBranchFlag = false;

	private TreeNode2 mParent = null;

	public TreeNode2 getParent() {
		return mParent;
	}

	public void setParent(TreeNode2 parent) {
		mParent = parent;
	}
}

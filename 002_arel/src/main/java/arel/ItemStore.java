package arel;

import arel.ui.JRFrame;

public class ItemStore
{

	public ItemStore()
	{
		boolean format = TreeNode2.sBranchFlag;
		store = null; 
		count = 0;
		count = 0;
		store = new WindowHolder();
		if (format) {
			JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
		}
	}

	public int getCount()
	{
		return count;
	}

	public void add(TreeNode2 fThread)
	{
		store.setWindow(fThread);
		count++;
	}

	public TreeNode2 getItem()
	{
		return store.getWindow();
	}

	private WindowHolder  store;
	private int count;
}

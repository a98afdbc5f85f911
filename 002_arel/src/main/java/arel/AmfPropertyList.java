package arel;

import arel.ui.JRFrame;

public class AmfPropertyList
{

	public AmfPropertyList()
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

	public int size()
	{
		return count;
	}

	public void add(TreeNode2 fThread)
	{
		store.setWindow(fThread);
		count++;
	}

	public TreeNode2 first()
	{
		return store.getWindow();
	}

	public AmfValue get(String name)
	{
		for (TreeNode2 node = first(); node != null; node = node.getParent())
			if (name.equals(((SettingItem) node).getName()))
				return ((SettingItem) node).getValue();
		return null;
	}

	private WindowHolder  store;
	private int count;
}

package arel;

class DefaultNamed extends AutoSizePopupMenu {
	
	final AudioPanel panel;
	
	DefaultNamed(AudioPanel audioPanel) {
		super();
		panel=audioPanel;
	}
	
	private static final String groupName="".intern();
	
	@Override
	public String getGroupName() {
		return groupName;
	}
	
}

package arel;

public class SettingItem extends TreeNode2 {
	protected String name = null;
	protected ByteHolder value = null;
	
	public String getName(){
		return name;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public void setValue(ByteHolder obj){
		value = obj;
	} 
	
	public ByteHolder getValue(){
		return value;
	}
}

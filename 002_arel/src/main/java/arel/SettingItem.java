/*
 * Tree node that pairs a setting's name with its AmfValue; both stay null until set.
 */
package arel;

public class SettingItem extends TreeNode2 {
	protected String name = null;
	protected AmfValue value = null;
	
	public String getName(){
		return name;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public void setValue(AmfValue obj){
		value = obj;
	} 
	
	public AmfValue getValue(){
		return value;
	}
}

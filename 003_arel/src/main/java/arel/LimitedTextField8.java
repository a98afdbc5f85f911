/*
 * Text field for a SearchField that cuts the whole text to its first 50 characters after each
 * paste; typed input is not limited by this code.
 */
package arel;

class LimitedTextField8 extends LocalizedTextField {
	
	final SearchField searchField;
	
	LimitedTextField8(SearchField searchField, String key, String text, String type) {
		super(key, text, type);
		this.searchField=searchField;
	}
	
	@Override
	public void paste() {
		
		super.paste();
		
		try {
			
			String text=super.getText();
			if(text!=null&&text.length()>50) {
				super.setText(text.substring(0, 50));
			}
			
		} catch(Exception x) { }
		
	}
	
}

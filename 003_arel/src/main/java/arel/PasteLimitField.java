/*
 * After a paste that leaves more than 240 characters, writes the first 240 into the field
 * ActionTarget3.getTextField returns for the owner.
 */
package arel;

class PasteLimitField extends LocalizedTextField {
    final ActionTarget3 owner;
	PasteLimitField(ActionTarget3 a, String s, String s2, String s3) {
		super(s, s2, s3);
		owner = a;
	}
    @Override
    public void paste() {
        try {
        	super.paste();
        	if(getText()!=null && getText().length()>240) {
        		String t = getText().substring(0, 240);
	       		ActionTarget3.getTextField(owner).setText(t);
        		t = null;
        	}
        } catch(Exception e) {}
    }
}

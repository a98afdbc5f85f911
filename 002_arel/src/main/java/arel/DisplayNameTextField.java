/*
 * Display-name text field that lets the normal paste run, then rewrites the owner's display-name
 * field, which is this field, through ConfigFlags.stripMarkers and stripSymbols, cutting the text
 * to 32 characters when its trimmed length exceeds 32.
 */
package arel;

import javax.swing.JTextField;

class DisplayNameTextField extends JTextField
{
	private static final long serialVersionUID = 8342173706410479702L;
	final CardAccountDetails owner;
	DisplayNameTextField(CardAccountDetails details)
	{
		super();
		owner = details;
	}
	/**
	 * Paste the string, truncating it to 32 characters when the trimmed
	 * text is longer than that.
	 */
        @Override
        public void paste() {
            try 
            {
            	super.paste();
            	String srcString = ConfigFlags.stripMarkers(CardAccountDetails.getDisplayNameField(owner).getText());
            	
            	if(srcString != null)
            	{
                    // The length test uses trimmed text, but the cut keeps the first 32 untrimmed
                    // characters: 40 characters become 32, while 33 characters that trim to 32
                    // stay whole.
                    if(srcString.trim().length() > 32){
                	srcString = srcString.substring(0, 32);
                	
                    }
            	}
                	CardAccountDetails.getDisplayNameField(owner).setText(ConfigFlags.stripSymbols(srcString));
            } catch (Exception ex) {
               
            }
	}
}

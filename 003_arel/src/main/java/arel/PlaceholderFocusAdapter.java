/*
 * Shows a placeholder text and hint in a prompt field while the user is not editing, and clears
 * them when the field gains focus. Both handlers act only on an enabled field and ignore any
 * exception. The editing flag read on PromptTextField decides whether the placeholder is put back;
 * focusLost clears it but focusGained leaves it unchanged.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PlaceholderFocusAdapter extends FocusAdapter
{
    //{{{ Obfuscated strings
    private static final String[] labels = new String[] {decode(""),decode("")};
    //}}}
    
    //{{{ Instance variables
    final PromptTextField owner;
    //}}}
    
    //{{{ PlaceholderFocusAdapter(PromptTextField owner) constructor
    PlaceholderFocusAdapter(PromptTextField owner)
    {
        
        this.owner = owner;
    }
    //}}}
    
    //{{{ decode(String s) method
    // XORs each character with a repeating five-value key
    private static String decode(String s)
    {
        // XOR is its own inverse, so applying this routine twice restores the input.
        char[] pv_chars = s.toCharArray();
        for(int i = 0; i < pv_chars.length; i++)
        {
            int pv_key;
            // The key repeats every five characters: index 7 uses the key for 7 % 5 = 2, which is
            // 69.
            switch(i % 5)
            {
                case 0: pv_key = 125; break;
                case 1: pv_key = 7; break;
                case 2: pv_key = 69; break;
                case 3: pv_key = 37; break;
                default: pv_key = 31; break;
            }
            pv_chars[i] = (char)(pv_chars[i] ^ pv_key);
        }
        // Interning makes equal results share one String instance.
        return new String(pv_chars).intern();
    }
    //}}}
    
    //{{{ focusLost(FocusEvent evt) method
    @Override
    public void focusLost(FocusEvent evt)
    {
        try
        {
            // A disabled field keeps whatever text it has.
            if(PromptTextField.getField(owner).isEnabled())
            {
                // When not editing, the placeholder is restored at once.
                if(!PromptTextField.isEditing(owner))
                {
                    PromptTextField.getField(owner).setText(labels[1]);
                    PromptTextField.getField(owner).setHint(labels[0],owner.getHintSource());
                    
                    // Returns here unless InfoPanel2.debug is set; in debug mode it goes on to the
                    // empty-text check below.
                    if(!InfoPanel2.debug) return;
                }
                
                String pv_s = PromptTextField.getField(owner).getText();
                
                // Text that is null or only whitespace counts as empty, so the placeholder comes
                // back and editing ends.
                if(pv_s == null || pv_s.trim().length() == 0)
                {
                    PromptTextField.getField(owner).setText(labels[1]);
                    PromptTextField.getField(owner).setHint(labels[0],owner.getHintSource());
                    
                    PromptTextField.setEditing(owner,false);
                }
            }
        }
        catch(Exception ex) {}
    }
    //}}}
    
    //{{{ focusGained(FocusEvent evt) method
    @Override
    public void focusGained(FocusEvent evt)
    {
        try
        {
            // Clears the placeholder only when the field is enabled and not editing, so text the
            // user typed stays.
            if(PromptTextField.getField(owner).isEnabled() && !PromptTextField.isEditing(owner))
            {
                PromptTextField.getField(owner).setText("");
                PromptTextField.getField(owner).setHint(null,null);
            }
        }
        catch(Exception ex) {}
    }
    //}}}
}

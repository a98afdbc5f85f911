package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DefaultTextFocusAdapter extends FocusAdapter
{
    //{{{ Obfuscated strings
    private static final String[] labels = new String[] {decode(""),decode("")};
    //}}}
    
    //{{{ Instance variables
    final TextHost owner;
    //}}}
    
    //{{{ DefaultTextFocusAdapter(TextHost owner) constructor
    DefaultTextFocusAdapter(TextHost owner)
    {
        
        this.owner = owner;
    }
    //}}}
    
    //{{{ decode(String s) method
    // XORs each character with a repeating five-value key
    private static String decode(String s)
    {
        char[] pv_chars = s.toCharArray();
        for(int i = 0; i < pv_chars.length; i++)
        {
            int pv_key;
            switch(i % 5)
            {
                case 0: pv_key = 47; break;
                case 1: pv_key = 80; break;
                case 2: pv_key = 58; break;
                case 3: pv_key = 56; break;
                default: pv_key = 64; break;
            }
            pv_chars[i] = (char)(pv_chars[i] ^ pv_key);
        }
        return new String(pv_chars).intern();
    }
    //}}}
    
    //{{{ focusLost(FocusEvent evt) method
    @Override
    public void focusLost(FocusEvent evt)
    {
        try
        {
            // when we lose focus, put back the default text
            if(owner.textField.getText() == null || owner.textField.getText().trim().length() == 0)
            {
                owner.textField.setText(labels[1]);
                owner.textField.setHint(labels[0],owner.getOwner());
                
                owner.defaultActive = false;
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
            // when we get focus, get rid of the default text
            if(!owner.defaultActive)
            {
                owner.textField.setText("");
                owner.textField.setHint(null,null);
                
                owner.defaultActive = true;
            }
        }
        catch(Exception ex) {}
    }
    //}}}
}

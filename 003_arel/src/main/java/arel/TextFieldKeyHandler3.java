package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key handling for a DocumentHandler field that does nothing while the field is not editable or is
 * disabled. It also tracks whether the field holds any text that is not blank.
 */
class TextFieldKeyHandler3 extends KeyAdapter
  {
    final DocumentHandler field;

    TextFieldKeyHandler3(DocumentHandler field)
    {
      this.field =field;
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
      try
        {
          if(!field.isEditable())
            return;
          if(!field.isEnabled())
            return;
          // Key code 10 is Enter; only that pressed key goes to handleKey here, while keyTyped
          // passes on every typed key.
          if(e.getKeyCode()==10)
            field.handleKey(e);
          String string =field.getText();
          // Text that is only whitespace counts as empty, so "  " sets hasText to false; the text
          // is read before this key's character is inserted.
          if((string!=null)&&(string.trim().length()!=0))
            {
              DocumentHandler.setHasText(field,true);
              if(Config3.flag==0)
                return;
            }
          DocumentHandler.setHasText(field,false);
        }
      catch(Exception exception)
        {
          /* empty */
        }
    }

    @Override
    public void keyTyped(KeyEvent keyEvent)
    {
      if(!field.isEditable())
        return;
      if(!field.isEnabled())
        return;
      field.handleKey(keyEvent);
    }
  }

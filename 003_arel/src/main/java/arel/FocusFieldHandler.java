/*
 * Switches a CommandComponent's input between a placeholder display and live editing as focus
 * leaves and returns. Leaving it empty or blank restores the placeholder text and hint, marks the
 * component inactive and disables its three buttons. Gaining focus while isFocused reports false
 * clears the text and hint and marks the component active.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusFieldHandler extends FocusAdapter {

  final CommandComponent owner;

  FocusFieldHandler(final CommandComponent owner) {
    this.owner = owner;
  }

  @Override
  public void focusLost(final FocusEvent e) {
		try {
		  // Null or whitespace-only text counts as empty. Typed content is kept, and the buttons
		  // are left as they are.
		  if(CommandComponent.getInput(owner).getText() == null
		      || CommandComponent.getInput(owner).getText().trim().length() == 0) {
          CommandComponent.getInput(owner).setText(strings[1]);
          CommandComponent.getInput(owner).setHint(strings[0], owner.getHint());
          CommandComponent.setActive(owner, false); 
          CommandComponent.getButtonA(owner).setEnabled(false);
          CommandComponent.getButtonB(owner).setEnabled(false);
          CommandComponent.getButtonC(owner).setEnabled(false);
	    }
		} catch(final Exception ignored) {
		}        
  }

  @Override
  public void focusGained(final FocusEvent e) {
		try {
		 if(!CommandComponent.isFocused(owner)) {
          // Clearing the placeholder text before editing keeps it from mixing with what the user
          // types.
          CommandComponent.getInput(owner).setText("");
          CommandComponent.getInput(owner).setHint(null, null);
			    CommandComponent.setActive(owner, true);
       } 
		} catch(final Exception ignored) {
		}        
  }

  /**
   * Two texts set at class load: index 1 is the placeholder text, and index 0 is passed to setHint
   * together with the owner's hint.
   */
  private static final String strings[] = new String[]{decodeString("".toCharArray()), decodeString("".toCharArray())};

  // XOR-decodes an obfuscated string constant
  private static String decodeString(final char[] chars) {
    // This is the same positional XOR, with keys 26, 37, 42, 100 and 114 picked by position mod 5.
    for(int i = 0; i < chars.length; i++) {
      final int key;
      switch(i % 5) {
        case 0:
          key = 26;
          break;
        case 1:
          key = 37;
          break;
        case 2:
          key = 42;
          break;
        case 3:
          key = 100;
          break;
        default:
          key = 114;
          break;
      }
      chars[i] ^= key;
    }
    return new String(chars).intern();
  }

}

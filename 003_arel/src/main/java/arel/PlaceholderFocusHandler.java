/*
 * Puts placeholder text into the owner's input field when the field loses focus while empty, and
 * removes it when focus returns. A flag kept on the owner records whether the field currently
 * holds the placeholder, and focusGained acts only when that flag is set.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PlaceholderFocusHandler extends FocusAdapter {
	
	// reference to containing object
	final ActionPanel owner;
	
    // decoded string constants
    private static final String[] lookupStrings;

	static {
		// Builds the three strings once, at class load. For each source string, every character is
		// XORed with one of five keys chosen by its position modulo 5, and the result is interned.
		// The same steps run three times, and only the target slot changes.
		String[] strings = new String[3];
		char[] chars = "".toCharArray();
		int length = chars.length;

		String decoded;
		for (int i = 0; length > i; ++i) {
			char ch = chars[i];
			byte key = -1;
			switch (i % 5) {
			case 0:
				key = 81;
				break;
			case 1:
				key = 92;
				break;
			case 2:
				key = 108;
				break;
			case 3:
				key = 116;
				break;
			default:
				key = 119;
				break;
			}

			chars[i] = (char) (ch ^ key);
		}

		decoded = new String(chars);
		String first = decoded.intern();
		strings[0] = first;
		chars = "".toCharArray();
		length = chars.length;

		for (int j = 0; length > j; ++j) {
			char ch = chars[j];
			byte key = -1;
			switch (j % 5) {
			case 0:
				key = 81;
				break;
			case 1:
				key = 92;
				break;
			case 2:
				key = 108;
				break;
			case 3:
				key = 116;
				break;
			default:
				key = 119;
				break;
			}

			chars[j] = (char) (ch ^ key);
		}

		decoded = new String(chars);
		String second = decoded.intern();
		strings[1] = second;
		chars = "".toCharArray();
		length = chars.length;

		for (int k = 0; length > k; ++k) {
			char ch = chars[k];
			byte key = -1;
			switch (k % 5) {
			case 0:
				key = 81;
				break;
			case 1:
				key = 92;
				break;
			case 2:
				key = 108;
				break;
			case 3:
				key = 116;
				break;
			default:
				key = 119;
				break;
			}

			chars[k] = (char) (ch ^ key);
		}

		decoded = new String(chars);
		String third = decoded.intern();
		strings[2] = third;
		lookupStrings = strings;
	}
    
    PlaceholderFocusHandler(ActionPanel owner) {
       this.owner = owner;
    }

    public void focusLost(FocusEvent event) {
       try {
          // Text counts as empty when it is null or whitespace only, so a field holding "   " gets
          // the placeholder back.
          if(ActionPanel.getInputField(this.owner).getText() == null || ActionPanel.getInputField(this.owner).getText().trim().length() == 0) {
        	 ActionPanel.setPlaceholderShown(this.owner, true);
             // Slot 1 becomes the visible text, and slots 2 and 0 are passed to setHint.
             // Exceptions are swallowed, so the field stays as the failing step left it.
             ActionPanel.getInputField(this.owner).setText(lookupStrings[1]);
             ActionPanel.getInputField(this.owner).setHint(lookupStrings[2], lookupStrings[0]);
          }
       } catch (Exception e) {
    	   ;
       }

    }

    public void focusGained(FocusEvent event) {
       try {
          if(ActionPanel.isPlaceholderShown(this.owner)) {
        	  ActionPanel.getInputField(this.owner).setText("");
        	  // The hint is cleared with two nulls and the flag is reset last, so if an earlier
        	  // call fails the flag stays set and the next focus gain tries again.
        	  ActionPanel.getInputField(this.owner).setHint(null, null);
        	  ActionPanel.setPlaceholderShown(this.owner, false);
          }
       } catch (Exception e) {
          ;
       }

    }
 }

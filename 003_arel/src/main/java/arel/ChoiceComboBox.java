/*
 * A non-editable combo box offering three fixed ChoiceItem entries, each with a short code of 0, 1
 * or 2, an icon from SettingsSource and two texts from the class's string table. The items are
 * static and built by the first instance that finds them missing, so later instances add the same
 * item objects. addItem grows a preferred size as entries arrive. Key handling opens the popup and
 * steps the selection. getSelectedCode and setSelectedCode translate between the selected item and
 * its code, and the ChoiceSource methods re-key the items' texts through applyCodes.
 */
package arel;

import arel.ui.Theme;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.plaf.ComboBoxUI;

public class ChoiceComboBox extends JComboBox implements ChoiceSource {
	
  private FontMetrics metrics = null;
  
  /**
   * Extra pixels added to the widest item text when the preferred width is computed.
   */
  private int padding = 20; 
  
  /**
   * Preferred size accumulated by adjustSize: the width starts at 60 and the height at 0 until the
   * first item arrives.
   */
  private Dimension size = new Dimension(60, 0);
  
  /**
   * Cap for the accumulated height: a 16-pixel row is added only while the sum stays below 120.
   */
  private int maxHeight = 120;
      
  private KeyEvent lastKeyEvent = null;
  
  private boolean sizeFixed = false;

  /**
   * One UI delegate per instance, returned by getUI and reinstalled by updateUI.
   */
  private ColorComboBoxUI comboUi = new ColorComboBoxUI();

  public ChoiceComboBox() {     
    super();   
	try {
	  if(item0 == null) {
		item0 = new ChoiceItem((short) 0, SettingsSource.getInstance().getIcon66(), strings[1],
					 strings[5]);
	  }

	  if(item1 == null) {
		item1 = new ChoiceItem((short) 1, SettingsSource.getInstance().getIcon67(), strings[6],
					 strings[3]);										
	  }

	  if(item2 == null) {  
		item2 = new ChoiceItem((short) 2, SettingsSource.getInstance().getIcon65(), strings[2],
				 strings[4]); 
	  }
	  
      addItem(item0);
      addItem(item1);
      addItem(item2);      
	  setFont(Theme.baseFont);
	  setEditable(false);
      // The renderer and UI are installed after the items are added, and item0 is selected last,
      // so code 0 is the initial selection.
      setRenderer(new ChoiceRenderer());
      setUI(comboUi);
	  setSelectedItem(item0);	  
    } catch(final Exception e) {
      e.printStackTrace();  
    }
  }
	
  @Override
  public String getUIClassID() {
      return uiClassId;
  }
  
  @Override
  public ComboBoxUI getUI() {
      return comboUi;
  }
  
  /**
   * Reinstalls the stored delegate instead of the look-and-feel default, so a theme change does
   * not replace the custom UI.
   */
  @Override
  public void updateUI() {  
     setUI(comboUi);
   }
  
  @Override
  public void processKeyEvent(final KeyEvent e) {
	 try {
	    final int keycode = e.getKeyCode();
	   
	   // Tab and Enter only close the popup and are kept from the default key handling.
	   if((keycode == KeyEvent.VK_TAB) || (keycode == KeyEvent.VK_ENTER)) {
		hidePopup();
		return;
	   }
	   
      // On a closed popup, the first Up or Down press only opens it. With the popup open, the
      // selection moves one step and the event is consumed.
      if((e.getID() == KeyEvent.KEY_PRESSED) && ((keycode == KeyEvent.VK_DOWN) || (keycode == KeyEvent.VK_UP))) {
        if(!isPopupVisible()) {
          showPopup();
          return;
	  } else {        
         int selectedIndex = getSelectedIndex();                   
         // Example: with 3 items and index 2 selected, Down gives 3, which fails the bound check,
         // so the event goes on to the default handling. Up from index 0 gives -1 and does the
         // same.
         if((keycode == KeyEvent.VK_DOWN) && (++selectedIndex >= 0) && (selectedIndex < getItemCount())) {
            setSelectedIndex(selectedIndex);				
			e.consume();  
			return;
         } else if(keycode == KeyEvent.VK_UP) {                    
            if(((--selectedIndex) >= 0) && (selectedIndex < getItemCount())) {
              setSelectedIndex(selectedIndex);
			  e.consume();
			  return;
            } 
         }					
        }		
      }
	  
	  // Typing a character opens the popup before JComboBox's own key selection runs.
	  if((e.getID() == KeyEvent.KEY_TYPED) && (!isPopupVisible())) {
		showPopup();				
	  }	  
      super.processKeyEvent(e);
	 } catch(final Exception ignored) {
	 }
  }
  
  @Override
  public void addItem(final Object objItem) {
	  try {
      super.addItem(objItem);
      // Each added entry updates the preferred size.
      adjustSize(objItem);
	  } catch(final Exception e) {
		e.printStackTrace();  
	  }
  }
  
  private void adjustSize(final Object objItem) {
	  try {
		  // The height starts at 6 and gains 16 per item; three items give 6+16+16+16 = 54, under
		  // the 120 cap.
		  if(size.height == 0) {
		    size.height = 6;
	      }
		  
         if((size.height + 16) < maxHeight) {
            size.height = size.height + 16;
          }
		  
         if(!sizeFixed) {		
		    // Widths are measured with the cached metrics of Theme.labelFont, not the font set on
		    // the box.
		    if(metrics == null) {
			    metrics = getFontMetrics(Theme.labelFont);
			}
		    
	        final int width = metrics.stringWidth(objItem.toString());  
            // Example: an 80-pixel text needs 80+20 = 100, which exceeds the initial 60, so the
            // width becomes 100.
            if((width + padding) > size.width) {
	          size.width = (width + padding);
            }
			
		    if(DragController.frameController == 0) {
			    return;
		     }
	      }	 
	    size.width = getWidth();
	  } catch(final Exception e) {
	    e.printStackTrace();
       return;		  
	  }
  }
      
  /**
   * Returns the selected ChoiceItem's code. When nothing is selected, the selection is not a
   * ChoiceItem, or the lookup throws, it returns 0, the same value as item0's code.
   */
  public short getSelectedCode() {
    short code = 0;
	try {
		final Object item = getSelectedItem();
    if((item != null) && (item instanceof ChoiceItem)) {
      code = ((ChoiceItem) item).code;
	  }
	} catch(final Exception ignored) {		
	}
    return code;   	
  }
  
  public void setSelectedCode(final short code) {
    final int frameController = DragController.frameController;
	 try {    
      // A code outside 0 to 2 leaves the selection unchanged.
      switch(code) {    
      case 0:
        setSelectedItem(item0);
        if(frameController == 0) {
          break;
        }
      case 1:
        setSelectedItem(item1);
        if(frameController == 0) {
          break;
        }
      case 2:
        setSelectedItem(item2);
        break;    
      default:   
      }
     } catch(final Exception ignored) {
    }	   
  }
    
  @Override
  public void setSelectedItem(final Object objItem) {   
    // Sets the selection through JComboBox and then directly on the model, when one is present.
    super.setSelectedItem(objItem);      
	if(getModel() != null) {
		getModel().setSelectedItem(objItem);	
	}
  }
  
  public void applyCodes() {
	  try {
	    // Passes the getCodeKey section to each item through setKey. An entry that is not a
	    // ChoiceItem throws ClassCastException, which ends the loop inside the empty catch.
	    for(int i = 0; i < getItemCount(); i++) {
	      ((ChoiceItem) getItemAt(i)).setKey(getCodeKey());
        if(DragController.frameController != 0) {
		  break;
	    }
	   }
	  } catch(final Exception e) {
	  }   
  }
  
  /** ChoiceSource: the section of the language table the items' texts come from. */
  public String getSelector() {
    return getCodeKey();
  }

  /** ChoiceSource: the items take their texts again. */
  public void refresh() {
    applyCodes();
  }

  public String getCodeKey() {
    // The code key is the first entry of the string table.
    return strings[0];
  }
              
  @Override
  protected void finalize() throws Throwable {
    // Releases the delegate and cached values when the object is finalized, then runs the
    // superclass finalizer.
    try {
        releaseResources();
    } finally {
        super.finalize();
     }
  }

  protected void releaseResources() {
	try {
      // After this, getUI returns null and adjustSize throws inside its catch because size is
      // null, so the box should not be used again.
      if(comboUi != null) {
	    comboUi.releaseResources();
	    comboUi = null;
      }       
      metrics = null;
      size = null;
      lastKeyEvent = null;
	} catch(final Exception e) {
	}
  }

  // Prepares an obfuscated string constant; single characters get an extra XOR
  private static char[] decodeChars(final String s) {
    final char[] chars = s.toCharArray();
    // A one-character input has its single char flipped in the lowest bit before the positional
    // XOR; longer inputs pass through unchanged.
    if(chars.length == 1) {
      chars[0] ^= 1;
    }
    return chars;
  }

  // XOR-decodes an obfuscated string constant
  private static String decodeString(final char[] chars) {
    // Each char is XORed with a key picked by its position mod 5, so position 7 uses key 4.
    // Running the same XOR twice restores the input.
    for(int i = 0; i < chars.length; i++) {
      final int key;
      switch(i % 5) {
        case 0:
          key = 97;
          break;
        case 1:
          key = 74;
          break;
        case 2:
          key = 4;
          break;
        case 3:
          key = 68;
          break;
        default:
          key = 1;
          break;
      }
      chars[i] ^= key;
    }
    // Interning makes equal texts share one String instance.
    return new String(chars).intern();
  }

  /**
   * Shared by all instances and created by the first constructor call that finds them null.
   */
  private static ChoiceItem item0 = null;

  private static ChoiceItem item1 = null;

  private static ChoiceItem item2 = null;

  /**
   * The UI class id returned by getUIClassID, set once when the class loads.
   */
  private static String uiClassId = decodeString(decodeChars(""));
	
  /**
   * Seven texts set at class load: index 0 is the code key, and indices 1 to 6 are the item texts
   * passed to the three ChoiceItems.
   */
  private static final String[] strings = new String[]{decodeString(decodeChars("")), decodeString(decodeChars("")),
	  decodeString(decodeChars("")), decodeString(decodeChars("")),
	  decodeString(decodeChars("")), decodeString(decodeChars("")), 
		decodeString(decodeChars(""))};

}

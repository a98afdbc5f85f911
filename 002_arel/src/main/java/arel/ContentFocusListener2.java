package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * When the watched component gains focus, marks the third toggle of the MPBContent as selected and
 * clears the first and second, leaving only the third of the three selected.
 */
class ContentFocusListener2 extends FocusAdapter
  {
    final MPBContent content;
    
    ContentFocusListener2(MPBContent mPBContent)
    {
      content = mPBContent;
    }
    
    @Override
    public void focusGained(FocusEvent e) {
      // Any exception from the toggles is swallowed, so a focus change never fails.
      try {
        MPBContent.getThirdToggle(content).setSelected(true);
        MPBContent.getFirstToggle(content).setSelected(false);
        MPBContent.getSecondToggle(content).setSelected(false);
      }
      catch (Exception ex) {}
    }
  }

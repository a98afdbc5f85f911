package arel;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.text.Position;

/**
 * Type-ahead for a combo box that picks an item matching the typed text.
 */
class PrefixKeySelectionManager implements JComboBox.KeySelectionManager
  {
    private String matchText;
    private String typedText;
    final StyledComboBoxUi owner;

    PrefixKeySelectionManager(StyledComboBoxUi owner)
    {
      this.owner =owner;
      this.matchText ="";
      this.typedText ="";
    }

    public int selectionForKey(char keyChar, ComboBoxModel model)
    {
      int flag=Config3.flag;
      int result=0;
      try
        {
          // A last-click time of zero means no key has been seen yet, so both search texts start
          // empty.
          if(StyledComboBoxUi.getLastClickTime(owner)==0L)
          {
            this.matchText ="";
            this.typedText ="";
          }
          boolean isValidSelection=true;
          int index=StyledComboBoxUi.getComboBoxForKey(owner).getSelectedIndex();
          // keys typed in quick succession extend the search text, a slower key starts a new one
          update:
          {
            long releaseAndClickDifference=(StyledComboBoxUi.getLastReleaseTime(owner)-StyledComboBoxUi.getLastClickTime(owner));
            // Within the threshold the key extends typedText. Repeating a one-character match
            // instead advances index, so typing "b" twice quickly keeps matchText as "b".
            if(releaseAndClickDifference<StyledComboBoxUi.getClickThreshold(owner))
            {
              this.typedText +=keyChar;
              if((this.matchText.length()==1)&&(keyChar==this.matchText.charAt(0)))
              {
                index++;
                if(flag==0)
                  break update;
              }
              this.matchText =this.typedText;
              if(flag==0)
                break update;
            }
            // A slow key starts a fresh one-character search.
            index++;
            this.typedText=""+keyChar;
            this.matchText=this.typedText;
          }
          // Storing the release time makes it the reference for the next key's gap.
          StyledComboBoxUi.setLastClickTime(owner, StyledComboBoxUi.getLastReleaseTime(owner));
          // An index outside the model turns off the fallback search in the popup list, and the
          // search then starts at row 0.
          if((index<0)||(index>=model.getSize()))
          {
            isValidSelection=false;
            index=0;
          }
          // The search starts at the advanced index. A negative result means no match, and the
          // popup list is then tried if the index was in range.
          result=StyledComboBoxUi.getListBox(this.owner).getNextMatch(this.matchText,index,Position.Bias.Forward);
          if((result<0)&&(isValidSelection))
          {
            result=StyledComboBoxUi.getListBoxForPopup(this.owner).getNextMatch(this.matchText,0,Position.Bias.Forward);
          }
        }
      catch(Exception exception)
        {
          /* empty */
        }
      // Any exception leaves the result at 0, the first item.
      return result;
    }
 }

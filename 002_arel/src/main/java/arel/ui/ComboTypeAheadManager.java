/*
 * Picks the combo-box entry to select for a typed key, acting as a JComboBox key selection
 * manager. Keys typed within the panel's key timeout build up a prefix. A key after the timeout
 * starts a new one-character prefix and searches from the entry after the current selection. The
 * panel's last-key time is read and rewritten on every call, so it carries state from one call to
 * the next. The result comes from the panel's match list; when nothing matches, a second search
 * runs from index 0 in its wrap list.
 */
package arel.ui;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.text.Position;

class ComboTypeAheadManager
  implements JComboBox.KeySelectionManager
{
  /**
   * Prefix that is actually searched; repeating a one-character prefix leaves it unchanged.
   */
  private String prefix;
  /**
   * All characters typed since the timeout last elapsed.
   */
  private String typed;
  final SearchComboPanel panel;

  ComboTypeAheadManager(SearchComboPanel paramSearchComboPanel)
  {
    this.panel = paramSearchComboPanel;
    this.prefix = "";
    this.typed = "";
  }

  public int selectionForKey(char paramChar, ComboBoxModel paramComboBoxModel)
  {
    int stateFlag = RDialog.sStateFlag;
    long lastKeyTime = SearchComboPanel.accessLastKeyTime(this.panel);
    // A last-key time of 0 means no key has been recorded yet, so the prefix state is cleared
    // below.
    int wrapAround = lastKeyTime < 0L ? -1 : lastKeyTime == 0L ? 0 : 1;
    if (stateFlag == 0)
    {
      if (wrapAround == 0)
      {
        this.prefix = "";
        this.typed = "";
      }
      wrapAround = 1;
    }
    int selectedIndex = SearchComboPanel.accessComboBox(this.panel).getSelectedIndex();
    // Keys typed within the timeout extend the search prefix; repeating a single
    // character moves on to the next match instead
    prefixChosen:
    {
      if (stateFlag == 0)
      {
        if (SearchComboPanel.accessCurrentTime(this.panel) - SearchComboPanel.accessLastKeyTime(this.panel) < SearchComboPanel.accessKeyTimeout(this.panel))
        {
          this.typed += paramChar;
          if (stateFlag == 0)
          {
            if ((this.prefix.length() == 1) && (paramChar == this.prefix.charAt(0)))
            {
              selectedIndex++;
              if (stateFlag == 0)
                break prefixChosen;
            }
          }
          this.prefix = this.typed;
          if (stateFlag == 0)
            break prefixChosen;
        }
        selectedIndex++;
        this.typed = ("" + paramChar);
      }
      this.prefix = this.typed;
    }
    SearchComboPanel.accessSetLastKeyTime(this.panel, SearchComboPanel.accessCurrentTime(this.panel));
    if (stateFlag == 0)
    {
      // An index past the end restarts the search at 0 with wrapping turned off, since the first
      // search already starts there; e.g. stepping from 4 in a five-entry model gives 5.
      if ((selectedIndex < 0) || (selectedIndex >= paramComboBoxModel.getSize()))
      {
        wrapAround = 0;
        selectedIndex = 0;
      }
    }
    int match = SearchComboPanel.accessMatchList(this.panel).getNextMatch(this.prefix, selectedIndex, Position.Bias.Forward);
    if ((stateFlag == 0) && (match < 0) && (wrapAround != 0))
      match = SearchComboPanel.accessWrapList(this.panel).getNextMatch(this.prefix, 0, Position.Bias.Forward);
    return match;
  }
}

/*
 * Builds a popup menu for a text component from the actions the component already has. actionMap
 * indexes those actions by a property read through the first menuLabels entry, and findAction
 * looks names up in that index. createPopupMenu adds up to five items in a fixed order, each with
 * the theme font, its own label text and a shared size. A separator follows the fourth lookup. The
 * menu's preferred height is the sum of the item heights plus 4 for the separator.
 */
package arel.ui;

import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public class TextPopupMenuFactory
{

  static {
// Each character of this source text is XORed with a key chosen by its position modulo 5; the
// interned result becomes the last menuLabels entry.
char[] h = "".toCharArray();
int n = h.length;

for(int i = 0; n > i; i++)
{
switch(i%5)
{
 case 0: h[i] = (char)(h[i]^'h'); break;
 case 1: h[i] = (char)(h[i]^'T'); break;
 case 2: h[i] = (char)(h[i]^'\030'); break;
 case 3: h[i] = (char)(h[i]^'\003'); break;
 default: h[i] = (char)(h[i]^'\032');
}
}

        menuLabels = new String[] {
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    new String(h).intern()
};
  }       

  /**
   * Eleven strings: entry 0 is the action property used as the map key; entries 6, 10, 9, 7 and 3
   * are looked up as action names, and entries 5, 4, 8, 1 and 2 are the matching item texts.
   */
  private static final String[] menuLabels;

  private static HashMap actionMap(JTextComponent paramJTextComponent)
  {
    int stateFlag = RDialog.sStateFlag;
    HashMap localHashMap = new HashMap();
    try
    {
      Action[] arrayOfAction = paramJTextComponent.getActions();
      for (int j = 0; j < arrayOfAction.length; j++)
      {
        Action localAction = arrayOfAction[j];
        // Actions with equal key values collide, and the later one in getActions order replaces
        // the earlier one.
        localHashMap.put(localAction.getValue(menuLabels[0]), localAction);
        if (stateFlag != 0)
          break;
      }
    }
    catch (Exception localException)
    {
    }
    // After an exception, the map built so far is returned.
    return localHashMap;
  }

  private static Action findAction(HashMap paramHashMap, String paramString)
  {
    try
    {
      Object localObject = paramHashMap;
      if (RDialog.sStateFlag == 0)
      {
        if (localObject == null)
          return null;
        // A missing name yields null, so the caller skips that item.
        localObject = paramHashMap.get(paramString);
      }
      return (Action)localObject;
    }
    catch (Exception localException)
    {
    }
    return null;
  }

  public static JPopupMenu createPopupMenu(JTextComponent paramJTextComponent)
  {
    int stateFlag = RDialog.sStateFlag;
    try
    {
      HashMap localHashMap = actionMap(paramJTextComponent);
      if (localHashMap == null)
        return null;
      JPopupMenu localJPopupMenu = new JPopupMenu();
      if (localHashMap != null)
      {
        // One Dimension is shared by every item: the width starts at 120 and grows only if an item
        // already reports a larger width, and the height stays 22.
        Dimension localDimension = new Dimension(120, 22);
        // Running menu height; with all five actions present it reaches 5 × 22 + 4 = 114.
        int m = 0;
        Action localAction = findAction(localHashMap, menuLabels[6]);
        if (stateFlag == 0)
        {
          if (localAction != null)
          {
            JMenuItem localJMenuItem = localJPopupMenu.add(localAction);
            localJMenuItem.setFont(Theme.DEFAULT_FONT);
            localJMenuItem.setText(menuLabels[5]);
            localDimension.width = Math.max(localJMenuItem.getWidth(), localDimension.width);
            localJMenuItem.setPreferredSize(localDimension);
            m += localDimension.height;
          }
          localAction = findAction(localHashMap, menuLabels[10]);
        }
        if (stateFlag == 0)
        {
          if (localAction != null)
          {
            JMenuItem localJMenuItem = localJPopupMenu.add(localAction);
            localJMenuItem.setFont(Theme.DEFAULT_FONT);
            localJMenuItem.setText(menuLabels[4]);
            localDimension.width = Math.max(localJMenuItem.getWidth(), localDimension.width);
            localJMenuItem.setPreferredSize(localDimension);
            m += localDimension.height;
          }
          localAction = findAction(localHashMap, menuLabels[9]);
        }
        if (stateFlag == 0)
        {
          if (localAction != null)
          {
            JMenuItem localJMenuItem = localJPopupMenu.add(localAction);
            localJMenuItem.setFont(Theme.DEFAULT_FONT);
            localJMenuItem.setText(menuLabels[8]);
            localDimension.width = Math.max(localJMenuItem.getWidth(), localDimension.width);
            localJMenuItem.setPreferredSize(localDimension);
            m += localDimension.height;
          }
          localAction = findAction(localHashMap, menuLabels[7]);
        }
        if (stateFlag == 0)
        {
          if (localAction != null)
          {
            JMenuItem localJMenuItem = localJPopupMenu.add(localAction);
            localJMenuItem.setFont(Theme.DEFAULT_FONT);
            localJMenuItem.setText(menuLabels[1]);
            localDimension.width = Math.max(localJMenuItem.getWidth(), localDimension.width);
            localJMenuItem.setPreferredSize(localDimension);
            m += localDimension.height;
          }
          // The separator is added even when none of the first four actions exists.
          localJPopupMenu.add(new REditableTextComponent$MenuSeparator());
          m += 4;
          localAction = findAction(localHashMap, menuLabels[3]);
        }
        if (localAction != null)
        {
          JMenuItem localJMenuItem = localJPopupMenu.add(localAction);
          localJMenuItem.setFont(Theme.DEFAULT_FONT);
          localJMenuItem.setText(menuLabels[2]);
          localDimension.width = Math.max(localJMenuItem.getWidth(), localDimension.width);
          localJMenuItem.setPreferredSize(localDimension);
          m += localDimension.height;
        }
        localJPopupMenu.setPreferredSize(new Dimension(localDimension.width, m));
      }
      return localJPopupMenu;
    }
    catch (Exception localException)
    {
    }
    // Any exception while building returns null instead of a partial menu.
    return null;
  }
}

/*
 * Table cell renderer that returns one opaque label for every cell. It paints rows in alternating
 * theme colours or a hover style, and fills the label by column from SoundInfo or LanguageOption
 * values. When SoundInfo.skipChecks is set, striping and selection are skipped and every non-sound
 * value is treated as a language option.
 */
package arel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class LabelRenderer
  extends JLabel
  implements TableCellRenderer, CellStyleable
{
  private boolean isSelected = false;
  
  public LabelRenderer()
  {
    try
    {
      setOpaque(true);
      setFont(Theme.DEFAULT_FONT);
      setForeground(Color.BLACK);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    // The flag is read once so that both branches in one call see the same value.
    boolean skipChecks = SoundInfo.skipChecks;
    try
    {
      if (!skipChecks)
      {
        if ((!this.isSelected) && (!isSelected))
        {
          setBorder(frameBorder);
          // Odd rows use the odd background, so row 3 gets ODD_ROW_BACKGROUND and row 4 gets
          // EVEN_ROW_BACKGROUND.
          if (row % 2 != 0) {
            setBackground(Theme.ODD_ROW_BACKGROUND);
          } else {
            setBackground(Theme.EVEN_ROW_BACKGROUND);
          }
        }
        else
        {
          setBackground(hoverColor);
          setBorder(tabBorder);
        }
      }
      else
      {
        setBorder(tabBorder);
        setBackground(Theme.EVEN_ROW_BACKGROUND);
      }

      boolean isSound = value instanceof SoundInfo;
      if (!skipChecks)
      {
        if (isSound)
        {
          // Columns not handled here keep the text and icon left by the previous cell, because
          // this same label is returned on every call.
          switch (column)
          {
          case 0: 
            setText("");
            setIcon(((SoundInfo)value).getSoundImage());
            setHorizontalAlignment(JLabel.CENTER);
            break;
          case 1: 
            setText(((SoundInfo)value).soundCase);
            break;
          }
          return this;
        }
        if (!(value instanceof LanguageOption)) {
          return this;
        }
        switch (column)
        {
        case 0: 
          setText("");
          setIcon(((LanguageOption)value).icon);
          setHorizontalAlignment(JLabel.CENTER);
          break;
        case 2: 
          setText(((LanguageOption)value).name);
          break;
        }
        return this;
      }

      // With checks skipped, any non-sound value is drawn as an icon item
      if (!isSound)
      {
        // The name set last replaces the empty text, so the label shows both the icon and the
        // name.
        setText("");
        setIcon(((LanguageOption)value).icon);
        setHorizontalAlignment(JLabel.CENTER);
        setText(((LanguageOption)value).name);
      }
    }
    catch (Exception e)
    {
      // A value that is null or of another type fails in the block above and lands here, and the
      // label is still returned.
      e.printStackTrace();    
    	}
      	return this;
  }
}

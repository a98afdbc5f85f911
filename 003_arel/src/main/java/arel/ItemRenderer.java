/*
 * Renders list and combo-box cells as a text label with an optional icon label and, in extended
 * mode, a subtitle label on the right. getListCellRendererComponent fills in text, colors and icon
 * visibility for the value, and paint then places the labels by hand using the cell's current
 * width. This means the visibility set for a cell decides its layout when it is painted. The
 * static ComboState.layoutFlag is read on each call: zero returns early per value type, while
 * nonzero lets later branches overwrite earlier settings and hides icons and subtitle text.
 */
package arel;

import arel.ui.Theme;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class ItemRenderer extends BasicComboBoxRenderer
{
   /**
    * Background for selected rows, set once in the static block and shared by every instance.
    */
   private static Color highlightColor;

   private JLabel textLabel = null;
   private JLabel subtitleLabel = null;
   private JLabel iconLabel = null;

   /**
    * Reused as the text label's preferred size on every paint, so it is mutated rather than
    * reallocated.
    */
   private Dimension labelSize = new Dimension(100,20);

   private boolean extended = false;

   public ItemRenderer()
   {
      try
      {
         setLayout(new BorderLayout());

         textLabel = new JLabel();
         textLabel.setFont(Theme.labelFont);
         textLabel.setForeground(Color.BLACK);
         textLabel.setBorder(BorderFactory.createEmptyBorder(0,3,0,2));

         // Basic mode has no subtitle label, so paint must not reach its extended branch for such
         // a renderer.
         add(textLabel, layoutConstraints[0]);

         iconLabel = new JLabel();
         iconLabel.setPreferredSize(new Dimension(18,20));

         add(iconLabel, layoutConstraints[2]);
      }
      catch(Exception e) {}
   }

   public ItemRenderer(boolean extended)
   {
      try
      {
         this.extended = extended;

         setLayout(new BorderLayout());

         textLabel = new JLabel();
         textLabel.setFont(Theme.labelFont);
         textLabel.setBorder(BorderFactory.createEmptyBorder(0,3,0,2));
         textLabel.setFocusable(false);

         iconLabel = new JLabel();
         iconLabel.setPreferredSize(new Dimension(18,20));
         iconLabel.setFocusable(false);

         if(!extended)
         {
            add(textLabel, layoutConstraints[0]);

            add(iconLabel, layoutConstraints[2]);
         }

         // ComboState.layoutFlag is read here at construction time. A nonzero value gives even a
         // non-extended renderer a subtitle label. Adding text and icon again moves them to the
         // constraints at indexes 0 and 1.
         if(extended || ComboState.layoutFlag != 0)
         {
            subtitleLabel = new JLabel();
            subtitleLabel.setFont(Theme.labelFont);
            subtitleLabel.setPreferredSize(new Dimension(48,20));
            subtitleLabel.setFocusable(false);

            add(textLabel, layoutConstraints[0]);

            add(iconLabel, layoutConstraints[1]);

            add(subtitleLabel, layoutConstraints[2]);
         }

         setFocusable(false);
      }
      catch(Exception e) {}
   }

   @Override
   public Component getListCellRendererComponent(JList list,
                                                 Object value,
                                                 int index,
                                                 boolean selected,
                                                 boolean focused)
   {
      // Read once so every branch of this call sees the same flag value.
      int flag = ComboState.layoutFlag;

      try
      {
         if(value instanceof LabelItem)
         {
            LabelItem label = (LabelItem)value;

            if(selected)
            {
               // With a nonzero flag the block at the not-selected check runs as well, so the
               // final background becomes Theme.background.
               setBackground(highlightColor);

               if(extended && subtitleLabel != null)
               {
                  if(label.selected)
                  {
                     subtitleLabel.setForeground(list.getSelectionForeground());
                     textLabel.setForeground(list.getSelectionForeground());
                  }

                  if(!label.selected || flag != 0)
                  {
                     subtitleLabel.setForeground(Color.LIGHT_GRAY);
                     textLabel.setForeground(Color.LIGHT_GRAY);
                  }
               }

               if(!extended || subtitleLabel == null || flag != 0)
                  textLabel.setForeground(list.getSelectionForeground());
            }

            if(!selected || flag != 0)
            {
               setBackground(Theme.background);

               if(extended && subtitleLabel != null)
               {
                  if(label.selected)
                  {
                     subtitleLabel.setForeground(Color.BLACK);
                     textLabel.setForeground(Color.BLACK);
                  }

                  if(!label.selected || flag != 0)
                  {
                     subtitleLabel.setForeground(Color.GRAY);
                     textLabel.setForeground(Color.GRAY);

                     if(flag != 0)
                        textLabel.setForeground(Color.BLACK);
                  }
               }
               else
                  textLabel.setForeground(Color.BLACK);
            }

            // A null or blank label falls back to the key. For example, a label of "  " shows the
            // key instead.
            textLabel.setText(label.label != null && label.label.trim().length() != 0?label.label:label.key);

            if(extended && subtitleLabel != null)
            {
               if(label.tooltip == null)
                  subtitleLabel.setText("");
               else
               {
                  subtitleLabel.setText(label.tooltip);

                  if(flag != 0)
                     subtitleLabel.setText("");
               }
            }

            // paint reads this visibility to decide whether to reserve 18 pixels for the icon.
            if(label.icon == null)
               iconLabel.setVisible(false);
            else
            {
               iconLabel.setIcon(label.icon);
               iconLabel.setVisible(true);

               if(flag != 0)
                  iconLabel.setVisible(false);
            }

            // With a nonzero flag, control continues into the generic handling below, which resets
            // colors and finally replaces the text with value.toString().
            if(flag == 0)
               return this;
         }

         if(selected)
         {
            setBackground(highlightColor);

            textLabel.setForeground(list.getSelectionForeground());

            if(flag != 0)
            {
               setBackground(Theme.background);
               textLabel.setForeground(Color.BLACK);
            }
         }
         else
         {
            setBackground(Theme.background);
            textLabel.setForeground(Color.BLACK);
         }

         if(value instanceof Icon)
         {
            // Icon values are shown on the text label itself, and iconLabel visibility is left
            // unchanged here.
            textLabel.setIcon((Icon)value);

            if(flag == 0)
               return this;
         }

         if(value instanceof TextItem)
         {
            TextItem item = (TextItem)value;
            textLabel.setText(item.label != null && item.label.trim().length() != 0?item.label:item.key);

            iconLabel.setVisible(false);

            if(flag == 0)
               return this;
         }

         // Null values render as empty text rather than the string "null".
         textLabel.setText(value == null?"":value.toString());
         iconLabel.setVisible(false);
      }
      catch(Exception ex) {}

      return this;
   }

   /**
    * Lays out the labels for the current size before painting.
    * 
    * @param g #Graphics
    */
   @Override
   public void paint(Graphics g)
   {
      int flag = ComboState.layoutFlag;

      try
      {
         int width = getWidth();
         int height = getHeight();

         // The labelled block lets each case exit early with break when the flag is zero. With a
         // nonzero flag, each later branch overwrites the bounds set before it.
         layout:
         {
            if(!extended)
            {
               if(iconLabel.isVisible())
               {
                  // The icon takes a fixed 18-pixel strip on the right. For a 200-pixel cell, text
                  // gets 0..182 and the icon starts at x=182.
                  width -= 18;
            
                  labelSize.width = width;
                  labelSize.height = height;
            
                  textLabel.setPreferredSize(labelSize);
                  
                  textLabel.setBounds(0,0,width,height);
                  iconLabel.setBounds(width,0,18,height);

                  if(flag == 0)
                     break layout;
               }

               labelSize.width = width;
               labelSize.height = height;

               textLabel.setPreferredSize(labelSize);
               
               textLabel.setBounds(0,0,width,height);

               if(flag == 0)
                  break layout;
            }

            if(iconLabel.isVisible())
            {
               // Extended order is icon, text, subtitle. For a 200-pixel cell, text gets
               // 200-18-48=134 pixels at x=18, and the subtitle starts at x=152.
               width = width - 18 - 48;

               labelSize.width = width;
               labelSize.height = height;
         
               textLabel.setPreferredSize(labelSize);
               
               iconLabel.setBounds(0,0,18,height);
               textLabel.setBounds(18,0,width,height);

               subtitleLabel.setBounds(width + 18,0,48,height);

               if(flag == 0)
                  break layout;
            }

            width = width - 48;

            labelSize.width = width;
            labelSize.height = height;
         
            textLabel.setPreferredSize(labelSize);
            
            textLabel.setBounds(0,0,width,height);
            subtitleLabel.setBounds(width,0,48,height);
         }

         // Painting happens only after the bounds above are set, so children draw at the computed
         // positions.
         super.paint(g);
      }
      catch(Exception ex) {}
   }

   @Override
   protected void finalize() throws Throwable
   {
      try
      {
         // clearFields runs before the superclass finalizer, and the finally block makes sure
         // super.finalize is called even if clearing throws.
         clearFields();
      }
      finally
      {
         super.finalize();
      }
   }

   /**
    * Drops references to the child labels and the shared size. After this, rendering or painting
    * reaches null fields and the resulting exceptions are swallowed.
    */
   protected void clearFields()
   {
      try
      {
         textLabel = null;
         subtitleLabel = null;
         iconLabel = null;

         labelSize = null;
      }
      catch(Exception e) {}
   }

   // Strings are stored XOR-encoded with a five-value key.
   private static String decode(String text)
   {
      char[] chars = text.toCharArray();

      for(int i = 0; i < chars.length; i++)
      {
         int key;

         // The key repeats every five characters. For example, index 7 gives 7 % 5 = 2 and uses
         // key 50.
         switch(i % 5)
         {
            case 0:
               key = 52;
               break;
            case 1:
               key = 73;
               break;
            case 2:
               key = 50;
               break;
            case 3:
               key = 123;
               break;
            default:
               key = 14;
               break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      // Interning lets equal decoded strings share one instance.
      return new String(chars).intern();
   }

   /**
    * Indexes 0, 1 and 2 are the BorderLayout constraints used by the constructors for text, icon
    * and subtitle positions.
    */
   private static final String[] layoutConstraints =
   {
      decode(""),
      decode(""),
      decode(""),
   };

   static
   {
      highlightColor = new Color(56,117,215);
   }
}

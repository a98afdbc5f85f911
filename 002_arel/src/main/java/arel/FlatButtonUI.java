/*
 * Gives Swing buttons a flat look: a rounded fill chosen from the button model's state, a 22-pixel
 * icon at a fixed spot, and a label drawn twice to leave a shadow. While MVMContent.disabled is
 * false, createUI hands the same instance to every button. paint draws the background and then
 * calls the base paint, which calls paintIcon and paintText to draw on top of it. The static
 * initializer reads the colours from the theme once.
 */
package arel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

import arel.ui.Theme;

class FlatButtonUI extends BasicButtonUI {
   /**
    * Shared instance, created the first time createUI runs.
    */
   private static FlatButtonUI instance;
   private static Color hoverFillColor;
   private static Color pressedFillColor;
   private static Color idleColor;
   private static Color disabledColor;
   private static Color pressedStrokeColor;
   private static Color hoverStrokeColor;
   /**
    * Font for pressed or selected text, with the disabled font used otherwise; clearFonts sets
    * both to null.
    */
   private Font normalFont;
   private Font disabledFont;

   static {
      instance = null;
      hoverFillColor = Theme.HOVER_FILL_COLOR;
      pressedFillColor = Theme.PRESSED_FILL_COLOR;
      idleColor = Theme.BUTTON_BACKGROUND;
      disabledColor = Theme.BUTTON_BACKGROUND;
      pressedStrokeColor = Theme.PRESSED_STROKE_COLOR;
      hoverStrokeColor = Theme.HOVER_STROKE_COLOR;
   }

   /**
    * Returns the shared instance and creates it on the first call; when MVMContent.disabled is set
    * it returns whatever instance already exists, which may be null.
    */
   public static ComponentUI createUI(JComponent component) {
      FlatButtonUI ui = instance;
      if(!MVMContent.disabled) {
         if(ui == null) {
            instance = new FlatButtonUI(component);
         }

         ui = instance;
      }

      return ui;
   }

   /**
    * The component argument is not used; both fonts start as the theme's default font.
    */
   public FlatButtonUI(JComponent component) {
      this.normalFont = Theme.DEFAULT_FONT;
      this.disabledFont = Theme.DEFAULT_FONT;
   }

   @Override
   protected void installDefaults(AbstractButton button) {
      try {
         button.setOpaque(false);
         button.setRolloverEnabled(true);
         button.setFont(Theme.DEFAULT_FONT);
         button.setForeground(Color.BLACK);
         button.setBorder(Theme.BUTTON_BORDER);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void uninstallDefaults(AbstractButton button) {
      super.uninstallDefaults(button);
   }

   @Override
   protected void paintText(Graphics graphics, AbstractButton button, Rectangle textRect, String text) {
      // When MVMContent.disabled is set, the model checks are skipped and the text always uses the
      // disabled font.
      boolean flag = MVMContent.disabled;

      try {
         ButtonModel model = button.getModel();
         graphics.getFontMetrics();
         button.getDisplayedMnemonicIndex();
         this.getTextShiftOffset();
         int x = 28;
         boolean state = model.isEnabled();
         if(!flag) {
            // For a disabled button, a white copy one pixel to the right under a gray copy gives
            // an embossed label, and the method returns before the shadow pass.
            if(!state) {
               graphics.setFont(this.disabledFont);
               graphics.setColor(Color.WHITE);
               graphics.drawString(text, x + 1, 19);
               graphics.setColor(Color.GRAY);
               graphics.drawString(text, x, 19);
               if(!flag) {
                  return;
               }
            }

            state = model.isPressed();
         }

         fontChosen: {
            active: {
               if(!flag) {
                  if(state) {
                     break active;
                  }

                  state = model.isSelected();
               }

               if(!state) {
                  graphics.setFont(this.disabledFont);
                  break fontChosen;
               }
            }

            // Pressed or selected buttons use the normal font
            graphics.setFont(this.normalFont);
            if(flag) {
               graphics.setFont(this.disabledFont);
            }
         }

         // Shadow pass: light gray one pixel to the right, then black on top at x 28.
         graphics.setColor(Color.lightGray);
         graphics.drawString(text, x + 1, 19);
         graphics.setColor(Color.black);
         graphics.drawString(text, x, 19);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void paint(Graphics graphics, JComponent component) {
      boolean flag = MVMContent.disabled;

      try {
         Graphics2D g2 = (Graphics2D)graphics;
         // Antialiasing smooths the rounded edges, and bicubic interpolation applies when the icon
         // is later scaled on the same graphics.
         g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
         g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
         Color oldColor = g2.getColor();
         ButtonModel model = ((AbstractButton)component).getModel();
         Dimension size = component.getSize();
         int x = 0;
         int y = 0;
         int width = size.width;
         int height = size.height;
         boolean state = model.isEnabled();
         painted: {
            if(!flag) {
               if(!state) {
                  g2.setColor(Theme.BUTTON_BACKGROUND);
                  // Width and height shrink by one because drawRoundRect covers width plus one
                  // pixels, so the outline stays inside the bounds; 10 is the corner arc.
                  g2.fillRoundRect(x, y, width - 1, height - 1, 10, 10);
                  if(!flag) {
                     break painted;
                  }
               }

               state = model.isPressed();
            }

            boolean selected;
            checkRollover: {
               idle: {
                  if(!flag) {
                     if(!state) {
                        selected = model.isSelected();
                        if(flag) {
                           break checkRollover;
                        }

                        if(!selected) {
                           break idle;
                        }
                     }

                     state = model.isRollover();
                  }

                  // Pressed or selected button
                  if(state) {
                     g2.setColor(hoverFillColor);
                     g2.fillRoundRect(x, y, width - 1, height - 1, 10, 10);
                     g2.setColor(hoverStrokeColor);
                     g2.drawRoundRect(x, y, width - 1, height - 1, 10, 10);
                     if(!flag) {
                        break painted;
                     }
                  }

                  g2.setColor(pressedFillColor);
                  g2.fillRoundRect(x, y, width - 1, height - 1, 10, 10);
                  g2.setColor(pressedStrokeColor);
                  g2.drawRoundRect(x, y, width - 1, height - 1, 10, 10);
                  if(!flag) {
                     break painted;
                  }
               }

               selected = model.isRollover();
            }

            if(selected) {
               g2.setColor(hoverFillColor);
               g2.fillRoundRect(x, y, width - 1, height - 1, 10, 10);
               g2.setColor(hoverStrokeColor);
               g2.drawRoundRect(x, y, width - 1, height - 1, 10, 10);
               if(flag) {
                  g2.setColor(idleColor);
                  g2.fillRoundRect(x, y, width - 1, height - 1, 4, 4);
               }
            } else {
               g2.setColor(idleColor);
               // An idle button uses a smaller corner arc of 4 and has no outline.
               g2.fillRoundRect(x, y, width - 1, height - 1, 4, 4);
            }
         }

         // Restores the caller's colour before the base paint draws the icon and text over the
         // background.
         graphics.setColor(oldColor);
         super.paint(graphics, component);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void paintIcon(Graphics graphics, JComponent component, Rectangle iconRect) {
      try {
         ImageIcon icon = (ImageIcon)((AbstractButton)component).getIcon();
         graphics.drawImage(icon.getImage(), 4, 3, 22, 22, null);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void finalize() throws Throwable {
      try {
         this.clearFonts();
      } finally {
         super.finalize();
      }

   }

   protected void clearFonts() {
      try {
         this.normalFont = null;
         this.disabledFont = null;
      } catch (Exception e) {
      }

   }
}

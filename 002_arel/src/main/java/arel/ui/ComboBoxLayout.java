/*
 * Lays out a combo box's children for CustomComboBoxUI. The arrow button is pinned near the right
 * edge and vertically centred, and the editor is placed on the UI's current-value rectangle.
 * Preferred and minimum sizes come straight from the container. Add and remove do nothing, because
 * the children are reached through the UI's accessors.
 */
package arel.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JComboBox;

public class ComboBoxLayout implements LayoutManager {
   final CustomComboBoxUI ui;

   public ComboBoxLayout(CustomComboBoxUI ui) {
      this.ui = ui;
   }

   public void addLayoutComponent(String name, Component component) {
   }

   public void removeLayoutComponent(Component component) {
   }

   public Dimension preferredLayoutSize(Container container) {
      JComboBox box = (JComboBox)container;
      return container.getPreferredSize();
   }

   public Dimension minimumLayoutSize(Container container) {
      JComboBox box = (JComboBox)container;
      return container.getMinimumSize();
   }

   /**
    * Runs inside a catch-all, so a failing accessor or cast leaves the children where they were.
    */
   public void layoutContainer(Container container) {
      int flag = RDialog.sStateFlag;

      try {
         JComboBox box = (JComboBox)container;
         int width = box.getWidth();
         int height = box.getHeight();
         this.ui.getInsets();
         Component arrow = CustomComboBoxUI.getArrowButton(this.ui);
         if (flag == 0) {
            if (arrow != null) {
               // The arrow keeps its own size, with a 3-pixel gap on the right and 1 pixel below
               // centre; e.g. a 100x24 box with an 18x18 arrow puts it at x=79, y=(24-18)/2+1=4.
               CustomComboBoxUI.getArrowButton6(this.ui).setBounds(width - 3 - CustomComboBoxUI.getArrowButton2(this.ui).getWidth(), (height - CustomComboBoxUI.getArrowButton3(this.ui).getHeight()) / 2 + 1, CustomComboBoxUI.getArrowButton4(this.ui).getWidth(), CustomComboBoxUI.getArrowButton5(this.ui).getHeight());
            }

            // With no editor there is nothing left to place.
            if (CustomComboBoxUI.getEditor(this.ui) == null) {
               return;
            }
         }

         Rectangle bounds = this.ui.rectangleForCurrentValue();
         CustomComboBoxUI.getEditor2(this.ui).setBounds(bounds);
      } catch (Exception e) {
      }

   }
}

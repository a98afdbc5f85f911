/*
 * Flips the menu item's selected state on each action and mirrors the new state into a Pager
 * through setChecked. While ActionHandler.forceOn is set, the state is forced to true.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class ToggleItemListener implements ActionListener {

  final ActionHandler owner;

  final Pager toggle; 

  final JMenuItem menuItem;

  ToggleItemListener(final ActionHandler owner, final JMenuItem menuItem, final Pager toggle) {
	this.owner = owner;
	this.menuItem = menuItem;
	this.toggle = toggle; 
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    boolean flag;
    flag = (!menuItem.isSelected());
    if(ActionHandler.forceOn) {
      flag = true;
    }
    // The item and the pager get the same value, so they stay in step.
    menuItem.setSelected(flag);
    toggle.setChecked(flag);          
  }

}

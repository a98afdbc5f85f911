package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class ToggleItemListener implements ActionListener {

  final ActionPanel2 owner;

  final Pager toggle; 

  final JMenuItem menuItem;

  ToggleItemListener(final ActionPanel2 owner, final JMenuItem menuItem, final Pager toggle) {
	this.owner = owner;
	this.menuItem = menuItem;
	this.toggle = toggle; 
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    boolean flag;
    flag = (!menuItem.isSelected());
    if(ActionPanel2.forceOn) {
      flag = true;
    }
    menuItem.setSelected(flag);
    toggle.setChecked(flag);          
  }

}

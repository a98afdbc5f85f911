/*
 * Answers each action event by calling selectCode with code 0 on the stored ContentModel, whatever
 * the event holds.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectActionListener implements ActionListener {

  final ActionHandler owner;

  final ContentModel target;
	  
  SelectActionListener(final ActionHandler owner, final ContentModel target) {
	  this.owner = owner;
	  this.target = target;
	}

	@Override
  public void actionPerformed(final ActionEvent e) {        
		target.selectCode((short) 0);
	}

}

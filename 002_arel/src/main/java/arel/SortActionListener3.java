package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SortActionListener3 implements ActionListener {

	final WindowCloseHandler sorter;
	final ActionHost owner;

	SortActionListener3(ActionHost owner, WindowCloseHandler sorter) {
		this.owner = owner;
		this.sorter = sorter;
	}

	public void actionPerformed(ActionEvent event) {
		this.sorter.sortedBy(2);
	}
}

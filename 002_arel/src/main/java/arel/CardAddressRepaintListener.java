package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A country chosen on the address card: its list is repainted. */
class CardAddressRepaintListener implements ActionListener {

	final CardAddress address;

	CardAddressRepaintListener(CardAddress address) {
		this.address = address;
	}

	public void actionPerformed(ActionEvent event) {
		CardAddress.getView(address).repaint();
	}
}

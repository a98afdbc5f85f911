package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TipHideListener implements ActionListener {
    final VCToolTip tip;

    protected TipHideListener(VCToolTip tip) {
        this.tip = tip;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            this.tip.setVisible(false);
        } catch (Exception ex) {

        }
    }
}

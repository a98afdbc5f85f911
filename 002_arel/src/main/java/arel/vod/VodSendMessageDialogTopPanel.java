package arel.vod;

import java.awt.Graphics;

import javax.swing.JPanel;

class VodSendMessageDialogTopPanel extends JPanel {

    final VodSendMessageDialog dialog;

    VodSendMessageDialogTopPanel(VodSendMessageDialog dialog) {
	super();
	this.dialog = dialog;
    }

    @Override
    public void paintComponent(Graphics g) {
	try {
	    super.paintComponent(g);
	    if (VodSendMessageDialog.getBackgroundImage(dialog) != null) {
		g.drawImage(VodSendMessageDialog
			.getBackgroundImage(dialog), 0, 0,
			getWidth() - 1, getHeight() - 1,
			null);
	    }
	} catch (Exception err) {
	}
    }
}

package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SendFilesMouseAdapter extends MouseAdapter {

	final SendFilesMessage message;

	SendFilesMouseAdapter(final SendFilesMessage message){
		this.message = message;
	}
	
	@Override
	public void mouseReleased(MouseEvent e) {
		// With PopupMessage.flag 0 a release needs the getBtnDownloadMessage component enabled; any other
		// flag value always downloads.
		if(PopupMessage.flag == 0 && !SendFilesMessage.getBtnDownloadMessage(message).isEnabled()) {
			return;
		}
		
		message.onDownloadClicked();
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		message.setCursor(Theme.HOVER_CURSOR);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		message.setCursor(Theme.NORMAL_CURSOR);
	}

}

package arel;

import arel.ui.JRFrame;
import arel.registry.Registry;

import arel.registry.ReceivedMessageHistoryItem;

class VodDownloadListener extends DownloadRequest {
	private final static String[] messages;

	static {
		String[] values = new String[]{"", ""};
		for (int i = 0; i < values.length; i++) {
			char[] chars = values[i].toCharArray();
			int magic = chars.length;
			for (int j = 0; j < magic; j++) {
				int key;
				switch (j % 5) {
				case 0:
					key = 113;
					break;
				case 1:
					key = 109;
					break;
				case 2:
					key = 57;
					break;
				case 3:
					key = 8;
					break;
				default:
					key = 18;
					break;
				}
				chars[j] = (char) (chars[j] ^ key);
			}

			values[i] = new String(chars).intern();
		}
		messages = values;
	}
	final ReceivedMessageHistoryItem item;
	final ReceivedMessageManager owner;

	VodDownloadListener(ReceivedMessageManager rmmgr, String url, String downloadFileLocation, String messageID, ReceivedMessageHistoryItem rmhi) {
		super(url, downloadFileLocation, messageID);

		owner = rmmgr;
		item = rmhi;
	}

	@Override
	public void onDownloadSize(Response res, long fsize) {
		boolean bool = VodPlayerWindow.guardEnabled;
		try {
			ReceivedMessageManager rmmgr = (ReceivedMessageManager) getAttachment();
			if (!bool) {
				if (fsize > 0) {
					ReceivedMessageManager.getDialog(rmmgr).updateDownloadingState((int) fsize);
					return;
				}
			}

			ReceivedMessageManager.getDialog(rmmgr).showVODWasDeletedMessage();
		} catch (Exception ex) {
			ex.printStackTrace();
			synchronized (ReceivedMessageManager.getPendingDownloads(owner)) {
				ReceivedMessageManager.getPendingDownloads(owner).remove(messageId);
			}
		}
	}

	@Override
	public void onDownloadUpdate(Response res, long fpos) {
		try {
			ReceivedMessageManager rmmgr = (ReceivedMessageManager) getAttachment();
			ReceivedMessageManager.getDialog(rmmgr).updateDownload((int) fpos);
		} catch (Exception ex) {
			ex.printStackTrace();
			synchronized (ReceivedMessageManager.getPendingDownloads(owner)) {
				ReceivedMessageManager.getPendingDownloads(owner).remove(messageId);
			}
		}
	}

	@Override
	public void onDownloadFinished(Response res) {
		boolean bool = VodPlayerWindow.guardEnabled;
		try {
			ReceivedMessageManager rmmgr = (ReceivedMessageManager) getAttachment();
			if (!bool) {
				if (res.hasError()) {
					ReceivedMessageManager.getDialog(rmmgr).onDownloadError(messages[0]);
					if (!bool) {
						return;
					}
				}

				if (ReceivedMessageManager.getDialog(rmmgr).isDownloadCancel()) {
					return;
				}

				ReceivedMessageManager.getDialog(rmmgr).onDownloadCompleted();

				Registry.getRegistry().updateReceivedMessageHistoryItem(messageId, true, true);
			}
			Registry.getRegistry().updateRegistry();

			String s = ReceivedMessageManager.prepareLocalFileFor(owner, messageId, downloadUrl, downloadFileLocation);
			if (!bool) {
				if (s == null) {
					ReceivedMessageManager.getDialog(rmmgr).onDownloadError(messages[0]);
					return;
				}
			}

			synchronized (ReceivedMessageManager.getPendingDownloads(owner)) {
				ReceivedMessageManager.getPendingDownloads(owner).remove(messageId);
			}

			ReceivedMessageManager.getDialog(rmmgr).setVisible(false);

			long l = System.currentTimeMillis();
			try {
				l = Long.parseLong(item.getReceiveTime());
			} catch (Exception ex) {
			}

			VodPlayerWindow vodplayerwindow = new VodPlayerWindow(messages[1], s, item.getFromId(), item.getSubject(), l);
			vodplayerwindow.setVisibleAtCenter(true);
		} catch (Exception ex) {
			synchronized (ReceivedMessageManager.getPendingDownloads(owner)) {
				ReceivedMessageManager.getPendingDownloads(owner).remove(messageId);
			}
			ex.printStackTrace();
		}
	}

	@Override
	public void requestComplite(Response res) {
		try {
			ReceivedMessageManager rmmgr = (ReceivedMessageManager) getAttachment();
			if (res.hasError()) {
				ReceivedMessageManager.getDialog(rmmgr).onDownloadError(messages[0]);
			}
		} catch (Exception ex) {
			synchronized (ReceivedMessageManager.getPendingDownloads(owner)) {
				ReceivedMessageManager.getPendingDownloads(owner).remove(messageId);
			}

			ex.printStackTrace();
		}
	}

	@Override
	public void onRequestError(Exception ex) {
		boolean bool = VodPlayerWindow.guardEnabled;
		try {
			ReceivedMessageManager rmmgr = (ReceivedMessageManager) getAttachment();

			ReceivedMessageManager.getDialog(rmmgr).onDownloadError(messages[0]);
		} catch (Exception ex2) {
			ex2.printStackTrace();
		}

		synchronized (ReceivedMessageManager.getPendingDownloads(owner)) {
			ReceivedMessageManager.getPendingDownloads(owner).remove(messageId);
		}
		if (JRFrame.sBranchFlag) {
			VodPlayerWindow.guardEnabled = !bool;
		}
	}
}

/*
 * Tracks one VOD download for a received message and drives the controller's dialog from the
 * download callbacks: size, progress, finish, response and request error. Each callback casts
 * getAttachment() to VodDownloadController to reach the dialog, and uses the owner field to reach
 * the pending-downloads collection. When a download finishes normally, the history item is marked,
 * a local file is prepared, messageId leaves the pending collection and a VodPlayerWindow opens.
 * Caught failures and request errors also remove messageId, locking that collection first.
 */
package arel;

import arel.ui.JRFrame;
import arel.registry.Registry;

import arel.registry.ReceivedMessageHistoryItem;

class VodDownloadListener extends DownloadRequest {
	/**
	 * messages[0] is the text for every onDownloadError call, and messages[1] is the first
	 * argument to the VodPlayerWindow constructor.
	 */
	private final static String[] messages;

	static {
		String[] values = new String[]{"", ""};
		for (int i = 0; i < values.length; i++) {
			char[] chars = values[i].toCharArray();
			int magic = chars.length;
			// Each char is XORed with a key chosen by its position modulo 5, so positions 0, 5 and
			// 10 all use the first key.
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
	/**
	 * Supplies the sender id, subject and receive time for the player window.
	 */
	final ReceivedMessageHistoryItem item;
	/**
	 * Controller whose pending-downloads collection is locked and updated by every callback.
	 */
	final VodDownloadController owner;

	VodDownloadListener(VodDownloadController rmmgr, String url, String downloadFileLocation, String messageID, ReceivedMessageHistoryItem rmhi) {
		super(url, downloadFileLocation, messageID);

		owner = rmmgr;
		item = rmhi;
	}

	@Override
	public void onDownloadSize(Response res, long fsize) {
		boolean bool = VodPlayerWindow.guardEnabled;
		try {
			VodDownloadController rmmgr = (VodDownloadController) getAttachment();
			if (!bool) {
				// A positive size starts progress tracking, while zero or a negative size shows
				// the deleted-VOD message instead.
				if (fsize > 0) {
					VodDownloadController.getDialog(rmmgr).updateDownloadingState((int) fsize);
					return;
				}
			}

			VodDownloadController.getDialog(rmmgr).showVODWasDeletedMessage();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Other callbacks lock the same collection object, so each removal runs under that
			// lock.
			synchronized (VodDownloadController.getPendingDownloads(owner)) {
				VodDownloadController.getPendingDownloads(owner).remove(messageId);
			}
		}
	}

	@Override
	public void onDownloadUpdate(Response res, long fpos) {
		try {
			VodDownloadController rmmgr = (VodDownloadController) getAttachment();
			// The position is narrowed to int, just as the size is in onDownloadSize.
			VodDownloadController.getDialog(rmmgr).updateDownload((int) fpos);
		} catch (Exception ex) {
			ex.printStackTrace();
			synchronized (VodDownloadController.getPendingDownloads(owner)) {
				VodDownloadController.getPendingDownloads(owner).remove(messageId);
			}
		}
	}

	@Override
	public void onDownloadFinished(Response res) {
		boolean bool = VodPlayerWindow.guardEnabled;
		try {
			VodDownloadController rmmgr = (VodDownloadController) getAttachment();
			if (!bool) {
				if (res.hasError()) {
					VodDownloadController.getDialog(rmmgr).onDownloadError(messages[0]);
					if (!bool) {
						return;
					}
				}

				// A cancelled download returns here, without updating history or opening the
				// player.
				if (VodDownloadController.getDialog(rmmgr).isDownloadCancel()) {
					return;
				}

				VodDownloadController.getDialog(rmmgr).onDownloadCompleted();

				Registry.getRegistry().updateReceivedMessageHistoryItem(messageId, true, true);
			}
			Registry.getRegistry().updateRegistry();

			// A null result is reported as a download error, and the player is not opened.
			String s = VodDownloadController.prepareLocalFileFor(owner, messageId, downloadUrl, downloadFileLocation);
			if (!bool) {
				if (s == null) {
					VodDownloadController.getDialog(rmmgr).onDownloadError(messages[0]);
					return;
				}
			}

			synchronized (VodDownloadController.getPendingDownloads(owner)) {
				VodDownloadController.getPendingDownloads(owner).remove(messageId);
			}

			// The dialog is hidden only after the local file is ready and messageId has left the
			// pending collection.
			VodDownloadController.getDialog(rmmgr).setVisible(false);

			// Falls back to the current time when the receive time is absent or not a decimal
			// long.
			long l = System.currentTimeMillis();
			try {
				l = Long.parseLong(item.getReceiveTime());
			} catch (Exception ex) {
			}

			VodPlayerWindow vodplayerwindow = new VodPlayerWindow(messages[1], s, item.getFromId(), item.getSubject(), l);
			vodplayerwindow.setVisibleAtCenter(true);
		} catch (Exception ex) {
			synchronized (VodDownloadController.getPendingDownloads(owner)) {
				VodDownloadController.getPendingDownloads(owner).remove(messageId);
			}
			ex.printStackTrace();
		}
	}

	@Override
	public void requestComplite(Response res) {
		try {
			VodDownloadController rmmgr = (VodDownloadController) getAttachment();
			if (res.hasError()) {
				VodDownloadController.getDialog(rmmgr).onDownloadError(messages[0]);
			}
		} catch (Exception ex) {
			synchronized (VodDownloadController.getPendingDownloads(owner)) {
				VodDownloadController.getPendingDownloads(owner).remove(messageId);
			}

			ex.printStackTrace();
		}
	}

	@Override
	public void onRequestError(Exception ex) {
		boolean bool = VodPlayerWindow.guardEnabled;
		try {
			VodDownloadController rmmgr = (VodDownloadController) getAttachment();

			// This call sits in its own try so that messageId is removed below even if showing the
			// error throws.
			VodDownloadController.getDialog(rmmgr).onDownloadError(messages[0]);
		} catch (Exception ex2) {
			ex2.printStackTrace();
		}

		synchronized (VodDownloadController.getPendingDownloads(owner)) {
			VodDownloadController.getPendingDownloads(owner).remove(messageId);
		}
		if (JRFrame.sBranchFlag) {
			VodPlayerWindow.guardEnabled = !bool;
		}
	}
}

package arel;

import arel.registry.Registry;

import java.util.ArrayList;

/**
 * Asks the web service to remove published recorded files; when it answers without an error the
 * files leave the list and the history.
 */
class MrfUploadCallback extends Response {
	final MRFResultPanel panel;
	final ArrayList fileNames;
	final long duration;
	final ArrayList infos;
	final ArrayList messageIds;

	MrfUploadCallback(MRFResultPanel panel, ArrayList fileNames, long duration, ArrayList infos, ArrayList messageIds) {
		this.panel = panel;
		this.fileNames = fileNames;
		this.duration = duration;
		this.infos = infos;
		this.messageIds = messageIds;
	}

	@Override
	public void requestComplite(Response response) {
		if (response.hasError())
			return;
		((MRFResultModel) MRFResultPanel.getResultTable(panel).getModel()).removeMRFInfoList(infos);
		Registry.getRegistry().removeRecordedFilesHistoryItems(messageIds);
	}

	@Override
	public void onRequestError(Exception e) {
		e.printStackTrace();
	}
}

package arel;

import arel.registry.FileDownloadedHistoryItem;
import arel.registry.FileItem;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The notice that a user sent files to the user: the id of the sending, its subject and date, the
 * total size (as text and in bytes) and the files (name and size). The main frame puts it into the
 * received-files history ({@link #getHistoryItem()}) and shows its popup, whose link opens the download.
 */
public class ArlMsgSendFiles extends ArlMsg {

	private String mItemId = null;
	private String mSubject = null;
	private long mDate = 0;
	private String mFileSize = null;
	private String mFileSizeInBytes = null;
	private final ArrayList<FileItem> mFiles = new ArrayList<FileItem>();

	public ArlMsgSendFiles(String itemId, String subject, long date, String fileSize, String fileSizeInBytes,
			ArrayList<FileItem> files) {
		super(MSG_SEND_FILES);
		mItemId = itemId;
		mSubject = subject;
		mDate = date;
		mFileSize = fileSize;
		mFileSizeInBytes = fileSizeInBytes;
		if (files != null) {
			mFiles.addAll(files);
		}
		isBuilded = true;
	}

	/** The notice a received payload holds. */
	ArlMsgSendFiles(byte[] payload) {
		super(MSG_SEND_FILES);
		ByteBuffer buffer = readPayload(payload);
		mItemId = getString(buffer);
		mSubject = getString(buffer);
		mDate = buffer.getLong();
		mFileSize = getString(buffer);
		mFileSizeInBytes = getString(buffer);
		int count = buffer.getInt();
		for (int i = 0; i < count; i++) {
			FileItem item = new FileItem();
			item.mFileName = getString(buffer);
			item.mSize = getString(buffer);
			mFiles.add(item);
		}
		isBuilded = true;
	}

	/** The entry of the download history for these files. */
	public FileDownloadedHistoryItem getHistoryItem() {
		return new FileDownloadedHistoryItem(mItemId, getFrom() != null ? getFrom() : getUserId(), mSubject, mDate,
				new ArrayList<FileItem>(mFiles), mFileSize, mFileSizeInBytes);
	}

	@Override
	byte[] toPayload() {
		ByteBuffer buffer = newPayload(MSG_SEND_FILES);
		buffer = putString(buffer, mItemId);
		buffer = putString(buffer, mSubject);
		buffer = putLong(buffer, mDate);
		buffer = putString(buffer, mFileSize);
		buffer = putString(buffer, mFileSizeInBytes);
		buffer = putInt(buffer, mFiles.size());
		for (FileItem item : mFiles) {
			buffer = putString(buffer, item.mFileName);
			buffer = putString(buffer, item.mSize);
		}
		return buffer.array();
	}
}

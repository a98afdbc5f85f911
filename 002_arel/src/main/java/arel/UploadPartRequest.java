package arel;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Posts one part of a file that goes up in parts ({@link MultipartUploader}): the bytes of the
 * part, with the upload's id and the part's number.
 */
public abstract class UploadPartRequest extends Response {

	protected final UserRecord record;
	protected final String uploadId;
	protected final long partNo;
	protected final long startIndex;
	protected final long size;
	protected final long partSize;

	/**
	 * @param record the file (its name is its path)
	 * @param uploadId the upload's id at the web service
	 * @param partNo the part's number
	 * @param startIndex where the part starts in the file
	 * @param size the part's length
	 * @param partSize the length of a full part
	 */
	public UploadPartRequest(UserRecord record, String uploadId, long partNo, long startIndex, long size, long partSize)
			throws Exception {
		this.record = record;
		this.uploadId = uploadId;
		this.partNo = partNo;
		this.startIndex = startIndex;
		this.size = size;
		this.partSize = partSize;
		if (!new File(record.getName()).canRead())
			throw new Exception(record.getName());
	}

	public long getPartNo() {
		return partNo;
	}

	protected void writeRequest(OutputStream out) throws Exception {
		byte[] part = new byte[(int)size];
		RandomAccessFile file = new RandomAccessFile(record.getName(), "r");
		try {
			file.seek(startIndex);
			file.readFully(part);
		} finally {
			file.close();
		}
		writeHead(out, part.length, "application/octet-stream");
		out.write(part);
		out.flush();
	}
}

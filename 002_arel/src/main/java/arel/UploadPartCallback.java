/*
 * Handles the result of one part of a multipart upload and drives the next part. An error, whether
 * from the request or inside the response, is reported to the uploader's listener and the uploader
 * is closed. A successful part records progress and announces the start on the first pass. It then
 * reports the uploaded size and asks for the next part, until the uploaded size reaches the file
 * size. At that point uploading is cleared, the uploader is closed and the end is reported.
 */
package arel;

import arel.ui.JRFrame;

class UploadPartCallback extends UploadPartRequest
{
    UploadPartCallback(MultipartUploader owner, UserRecord keyContainer, String uploadId, long partNo, long startIndex, long size, long partSize)
            throws Exception
    {
        super(keyContainer, uploadId, partNo, startIndex, size, partSize);

        this.uploader = owner;

    }

    @Override
    public void onRequestError(Exception e)
    {
    	// The part is marked failed before the listener runs, so the listener already sees that
    	// state.
    	failed = true;
        MultipartUploader.getListener(uploader).onUploadPartRequestError(e);
        MultipartUploader.close(uploader);
    }
    
    @Override
    public void requestComplite(Response response)
    {
    	boolean bln = Response.sBranchFlag;
        try
        {
            if (response.hasError())
            {
                MultipartUploader.getListener(uploader).onUploadPartRequestError(new Exception(getErrorMessage()));
                MultipartUploader.close(uploader);
                return;
            }
            long partNo = getPartNo();
            MultipartUploader.setUploadedSize(uploader, partNo);
            if (MultipartUploader.getUploadedSize(uploader) < MultipartUploader.getUploadFile(uploader).getSize())
            {

                // A cancelled upload stops here, with no listener call and no next part.
                if (MultipartUploader.isCancelled(uploader))
                {
                    return;
                }

                if (!MultipartUploader.isStarted(uploader))
                {
                    MultipartUploader.getListener(uploader).uploadStart(MultipartUploader.getUploadFile(uploader).getSize());
                    MultipartUploader.setStarted(uploader, true);
                }

                MultipartUploader.getListener(uploader).uploaded(MultipartUploader.getUploadedSize(uploader));
                // While a call is in progress, each next part is delayed by one second.
                if (JRFrame.isCallExist())
                    Thread.sleep(1000);
                MultipartUploader.sendNext(uploader);
                MultipartUploader.setLastUploaded(uploader, MultipartUploader.getUploadedSize(uploader));
            }
            else
            {
                MultipartUploader.setUploading(uploader, false);
            	MultipartUploader.close(uploader);
            	MultipartUploader.getListener(uploader).uploadEnd();
            }
        } //try
        catch (Exception e)
        {
            // Exceptions here, including an interrupted sleep, are reported to the listener, but
            // the uploader is not closed.
            MultipartUploader.getListener(uploader).onUploadPartRequestError(e);
        } //catch
    } //public void requestComplite(Response response)

    final MultipartUploader uploader;
}

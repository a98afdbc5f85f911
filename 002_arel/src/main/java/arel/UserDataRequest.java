/*
 * Upload task that hands its outcome back to RequestSender. On success it flushes the result,
 * writes the users, stores the result in the StatusCallback and uploads the groups. On error it
 * sets state 4 and closes the writer. Both paths end by uploading the groups with the same
 * callback.
 */
package arel;

import java.util.ArrayList;
import java.util.Hashtable;

class UserDataRequest extends UploadTask {
    final RequestSender owner;

    UserDataRequest(RequestSender argOwner, Hashtable hashtable, ArrayList vector) {
        super(hashtable, vector);
        owner = argOwner;
    }

    @Override
    public void requestComplite(Response request) {
        RequestSender.flushAndSend(owner,result);
        RequestSender.writeUsers(owner,getUsers());
        ((StatusCallback)getCallback()).setResult(result);
        RequestSender.uploadGroups(owner,(StatusCallback)getCallback(),groups);
    }

    @Override
    public void onRequestError(Exception e) {
        ((StatusCallback)getCallback()).setState((byte)4);
        RequestSender.closeWriter(owner);
        RequestSender.uploadGroups(owner,(StatusCallback)getCallback(),groups);
	}
}

package arel;

import java.util.ArrayList;
import java.util.Hashtable;

class UserDataRequest extends UploadTask {
    final InviteContactsStore owner;

    UserDataRequest(InviteContactsStore argOwner, Hashtable hashtable, ArrayList vector) {
        super(hashtable, vector);
        owner = argOwner;
    }

    @Override
    public void requestComplite(Response request) {
        InviteContactsStore.flushAndSend(owner,result);
        InviteContactsStore.writeUsers(owner,getUsers());
        ((StatusCallback)getCallback()).setResult(result);
        InviteContactsStore.uploadGroups(owner,(StatusCallback)getCallback(),groups);
    }

    @Override
    public void onRequestError(Exception e) {
        ((StatusCallback)getCallback()).setState((byte)4);
        InviteContactsStore.closeWriter(owner);
        InviteContactsStore.uploadGroups(owner,(StatusCallback)getCallback(),groups);
	}
}

/*
 * Result object of type 0 whose BaseResult payload is either a message list or an
 * ArlMessageQueryCall. queryMode records which one: the list constructor leaves it false, while
 * the two call constructors set it true, and the second of these also stores a kind byte, which is
 * otherwise -1. Callers should read the payload through the accessor matching queryMode, because
 * each accessor casts the payload. Both call constructors also change a static flag: one inverts
 * BaseResult.enabled when JRFrame.sBranchFlag is set, the other inverts JRFrame.sBranchFlag when
 * BaseResult.enabled is set.
 */
package arel;

import arel.ui.JRFrame;

import java.util.ArrayList;

public class MessageQuery2 extends BaseResult
{
    private boolean queryMode;
    private ViewContacts contacts;
    private byte kind;
    private ConnectionInfo selection;

    public MessageQuery2(ArrayList arraylist)
    {
        super((byte)0, arraylist);
        queryMode = false;
        contacts = null;
        kind = -1;
        selection = null;
        queryMode = false;
    }

    public MessageQuery2(ArlMessageQueryCall arlmessagequerycall)
    {
        super((byte)0, arlmessagequerycall);
        boolean flag = BaseResult.enabled;
        queryMode = false;
        contacts = null;
        kind = -1;
        selection = null;
        queryMode = true;
        if(JRFrame.sBranchFlag)
            BaseResult.enabled = !flag;
    }

    public MessageQuery2(ArlMessageQueryCall arlmessagequerycall, byte byte0)
    {
        super((byte)0, arlmessagequerycall);
        boolean flag = BaseResult.enabled;
        queryMode = false;
        contacts = null;
        kind = -1;
        selection = null;
        queryMode = true;
        kind = byte0;
        if(flag)
            JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
    }

    public byte getKind()
    {
        return kind;
    }

    public boolean isQueryMode()
    {
        return queryMode;
    }

    public ArrayList getList()
    {
        // The payload is cast to ArrayList, so calling this on a query-mode result throws
        // ClassCastException.
        return (ArrayList)getPayload();
    }

    public ArlMessageQueryCall getQueryCall()
    {
        // The counterpart cast for the call payload; on a list-mode result it throws
        // ClassCastException.
        return (ArlMessageQueryCall)getPayload();
    }

    public void setContacts(ViewContacts viewcontacts)
    {
        contacts = viewcontacts;
    }

    public ViewContacts getContacts()
    {
        return contacts;
    }
}

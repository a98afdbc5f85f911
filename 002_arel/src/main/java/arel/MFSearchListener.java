/*
 * Reacts to card-send events by refreshing matching rows of a result model. Unless the static
 * branch flag is set, the sender's id is cut at "@", lowercased and checked against the model's
 * sender list. Each result whose from-address or user id contains that id is rebuilt in place from
 * its item. Table listeners are notified once, and only if some row changed.
 */
package arel;

class MFSearchListener extends ClientEventListener2
{
    final MFResultModel model;

     MFSearchListener(MFResultModel mfresultmodel)
    {
        super();
        model = mfresultmodel;
    }

    @Override
    public void onCardSend(CardSendEvent pameventYYY)
    {
    	// When this flag is true, the sender filter is skipped and the loop returns at its first
    	// row, so a non-empty list is never refreshed.
    	boolean name = MFInfo.sBranchFlag;
        try
        {
            boolean flag = false;
            String s = pameventYYY.getSender().getUserId();
            // For example, "Alice@host" becomes "alice". An id with no "@" is compared as it is,
            // without lowercasing.
            int i = s.indexOf("@");
            if(!name)
            {
                if(i != -1)
                    s = s.substring(0, s.indexOf("@")).toLowerCase();
                if (!MFResultModel.getSenders(model).contains(s))
                {
                	return;
                }
            }
            //空チェック
            if(MFResultModel.getFResults(model) != null) 
            {
                for(i = 0; i < MFResultModel.getFResults(model).size(); i++)
                {
                    MFInfo userstatus = (MFInfo) MFResultModel.getFResults(model).get(i);
                    if(name)
                    {
                    	return;
                    }
                    if((userstatus.mfFrom == null || userstatus.mfFrom.indexOf(s) == -1) && (userstatus.mUserID == null || userstatus.mUserID.indexOf(s) == -1))
                    {
                    	continue;
                    }
                    	
                    // Removing and re-inserting at the same index keeps the list size and row
                    // order, so the loop index stays valid.
                    MFResultModel.getFResults(model).remove(i);
                    MFResultModel.getFResults(model).add(i, MFResultModel.createInfo(model, userstatus.fItem));
                    flag = true;
                }
            }
            
            //モデルのデータを変更したことをリスナに通知
            if(flag)
            {
                model.fireTableDataChanged();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}

package arel;

import arel.registry.FileTime;

import arel.registry.VideoCallHistoryItem;

import java.awt.Image;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class MVCInfo implements Serializable
{
    private String mMessageId = null;
    
    public Date vcDate;
    public long vcDuration;
    public short vcType = -1;
    public Image mUserImage;
    public String mUserName = "";
     /** List of the user IDs taking part in the call. */
    public ArrayList mUserIDList;
    // The updated flag
    public boolean mIsUpdatedItem;
    public String mContactColumnToolTip;
     
    // Stored the name for display in contact column. 
    public String mDisplayName;
    public boolean mIsPhoneVCInfo; 
    public boolean mIsAppletVCInfo;
    
    public VideoCallHistoryItem item = null;

   /**
     * @param conferenceID    the ID stored as the message ID
     * @param userIDList    A list contained all the user, that join in one call; duplicates are dropped.
     * @param userName      The user name that display on the contact column
     * @param toolTip       The tool tip of the contact column
     * @param userImage     The image that display on the call list
     * @param VCType        the call type
     * @param VCTime        The start time of the call as system time.
     * @param VCDuration    the duration of the call 
     * @param isUpdated     the updated flag
     * @param isAppletVCInfo      the applet flag
     */
    public MVCInfo(String conferenceID, ArrayList userIDList, 
            String userName, String toolTip, Image userImage, 
            short VCType, long VCDuration, long VCTime, boolean isUpdated, boolean isAppletVCInfo)
    {
        boolean tempRenderMode = MVCResultPanel.renderFlag;
        try {
            mMessageId = conferenceID;
            mIsAppletVCInfo = isAppletVCInfo;
            
            if(tempRenderMode == false){
        	    if (null != userIDList)
        	    {
               	mUserIDList = new ArrayList();
        	        for(int i = 0; i < userIDList.size(); i++)
        	        {
                       if (!mUserIDList.contains(userIDList.get(i)))
                           mUserIDList.add(userIDList.get(i));
                        if(tempRenderMode == true)
                            break;
        	        }
        	    }
                vcType = VCType;
                vcDuration = VCDuration;            
                mUserImage = userImage;
                mUserName = userName;
                mContactColumnToolTip = toolTip;                
            }
            vcDate = FileTime.systimeToDate(VCTime);
            //============For the phone video call info====================
           
            if(tempRenderMode == false){
                switch(vcType){
                case 4:
                case 5:
                    mIsUpdatedItem = true;
                    mIsPhoneVCInfo = true;
                    return;
                case 3:
                    mIsUpdatedItem = isUpdated;
                    mIsPhoneVCInfo = false;
                    return;
                case 6:
                    mIsUpdatedItem = isUpdated;
                    mIsPhoneVCInfo = true;
                    return;
                default:
                    mIsUpdatedItem = true;
                    break;
                }
            }
            mIsPhoneVCInfo = false;
        } catch (Exception e) {
            // do nothing
            e.printStackTrace();
        }
        
    }
    
    /**
     * get the updated status
     * @return    the updated flag
     */
    public boolean isUpdatedCall()
    {
        try{
            return mIsUpdatedItem;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        
        return false;
    }

    /**
     * set the updated status
     * @param isUpdated the new updated flag
     */
    public void setUpdatedCall(boolean isUpdated)
    {
        try{
            mIsUpdatedItem = isUpdated;
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }


    

     public boolean isConference()
     {  
    	 boolean tempRenderMode = MVCResultPanel.renderFlag;
    	 int size = 0;
        if(tempRenderMode != true){
             if (mUserIDList == null)
         	     return false;
        }
        size = mUserIDList.size();
        if(tempRenderMode != true){
            if (size <= 1)
                return false;
            size = 1;
        }
        return (size & 1) != 0;
     }
     
     public Image getUserImage()
     {
         return mUserImage;
     }
     
     public ArrayList getUserIdList()
     {
         return mUserIDList;
     }

    public String getMessageID() { return mMessageId; }

    @Override
    public String toString()
    {
		try{
			switch(MVCInfoComparator.getSortField()){
			case 0:
				return vcType +"";
			case 1:
				return mUserName;				
			case 3:
				return vcDuration+"";			
			default:
				return vcDate.toString();
			}
		}catch(Exception ex){
    		return vcDate.toString();
    	}
    }


    
    @Override
    public boolean equals(Object obj){
    	boolean tempRenderMode = MVCResultPanel.renderFlag;
    	boolean result = true;
    	try{
    		MVCInfo o = (MVCInfo)obj;
    		int sortField = MVCInfoComparator.getSortField();
    		
    		if(tempRenderMode == true)
    		    return (sortField & 1) != 0;
    		switch(sortField){           		
    		case 0:
    	        boolean b = (vcType == o.vcType) ? true:false;
    	        if(tempRenderMode != true){
                    result = (b & true);
    	        }
    	        break;
    		case 1:
                result = mUserName.equals(o.mUserName);
    		    break;    			    	
    		case 3:
    	        int bb = (vcDuration < o.vcDuration) ? -1 : ((vcDuration == o.vcDuration) ? 0 : 1);
    	        if(tempRenderMode != true){
                    result = (bb == 0) ? true : false;
    	        }
    	        break;    			
    		default:
                result = vcDate.equals(o.vcDate);    		    
    			break;
    		}
    		return (result & true);
    	}catch(Exception ex){}
    	return result;
    }
}

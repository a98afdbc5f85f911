/*
 * A Swing table model whose rows are ContactInfo objects built from Contact, Contact2 or
 * ContactInfo entries. The setValues overloads and setUnknownUsers each filter the entries,
 * replace the row list and finish in applySortForResults, which sorts with the shared comparator
 * and fires a table event. userDataChanged and userRemoved update single rows in place, and
 * sortResults changes the sort column or direction. The row list, sort column, sort direction and
 * active flag are shared by all of these methods. Methods that touch the list catch every
 * Exception, so errors surface only as printed stack traces or default return values.
 */
package arel;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

public class ContactListModel extends AbstractTableModel implements ColumnRenderer{
	/**
	 * Column the rows are ordered by, starting at 1. sortResults changes it, and
	 * applySortForResults reuses it so that reloaded data keeps the chosen order.
	 */
	private short       		currentCompareColumn  = 1;
	/**
	 * Holds ContactInfo rows. It is null before the first load, after destroy, after a load with
	 * null input and while a load is rebuilding it, so every reader checks for null first.
	 */
	private ArrayList           currentResults        = new ArrayList(); 
	private boolean             isAscendSort          = true;               
	/**
	 * Fixed at construction. When true, each row's mEnabled holds the inverse of its contact's
	 * isEnabled(), and only rows whose mEnabled is true turn isContactListActive on. The
	 * curUserName overload of setValues keeps type 5 contacts only in this mode.
	 */
	private boolean             isReceiveContactList  = false;               
	/**
	 * Returned by isActiveContactList. Loads for receive or favorites lists clear it first and set
	 * it again once a qualifying row is added: in receive mode a row whose mEnabled is true,
	 * otherwise in favorites mode any added row.
	 */
	private boolean             isContactListActive   = true;
	/**
	 * Shared comparator instance. Its order is set from currentCompareColumn and isAscendSort
	 * right before each sort, so any order left in it by an earlier call has no effect here.
	 */
	private ContactComparator2  resComparator         = ContactComparator2.getInstance();   
	/**
	 * Set by the loaders. updateUserInExistedList uses it to decide whether a new contact must be
	 * a favorite to be added.
	 */
	private boolean             isFavoritesList       = false;               
	
    public ContactListModel(boolean isReceiveContactList){
      super();
      this.isReceiveContactList=isReceiveContactList;
    }
    
    /**
     * Clicking the same column again flips the direction, and a new column starts ascending. For
     * example, with column 1 ascending, sortResults(1) gives column 1 descending, then
     * sortResults(2) gives column 2 ascending. The column and direction are stored even when there
     * are no rows, so the next load uses them.
     */
    public void sortResults(short columnNum){
      try{
        if(currentCompareColumn==columnNum){
	        if(isAscendSort) isAscendSort  = false;
	        else             isAscendSort  = true;
        }else{
	        currentCompareColumn  = columnNum;
	        isAscendSort          = true;
        }
        if(currentResults==null)return;
	    resComparator.setOrder(currentCompareColumn,isAscendSort);
        Collections.sort(currentResults,resComparator);
        fireTableDataChanged();
      }catch(Exception exc){exc.printStackTrace();}
    }
   
    /**
     * Re-sorts with the stored column and direction and notifies listeners. Each loader calls it
     * last. On a null list it returns before firing any event.
     */
    private void applySortForResults(){
      try{
        if(currentResults==null)return;
	    resComparator.setOrder(currentCompareColumn,isAscendSort);
        Collections.sort(currentResults,resComparator);
        fireTableDataChanged();
      }catch(Exception exc){exc.printStackTrace();}
    }
    
    public boolean isAscendSort(){return isAscendSort;}
    
    public boolean isActiveContactList(){
      return isContactListActive;
    }
    
    /**
     * Only a row with mType 1 makes the result false, and any other value passes. Rows with mType
     * 0 are the checked ones, as set by setUnknownUsers and selectUsers. An empty or null list
     * gives true. If a row throws, the value reached so far is returned.
     */
    public boolean isAllContactsChecked(){
      short  isSelected  = 1;
      try{
        if(currentResults!=null){
          ContactInfo  cItem;
          short        isCurSelected;
          for(int i=0;i<currentResults.size();i++){
            cItem           = (ContactInfo)currentResults.get(i);
            isCurSelected   = cItem.mType;
            // a single unchecked contact makes the whole list unchecked
            if(isCurSelected==1){
              isSelected = 0;
              break;
            }
          }
        }
      }catch(Exception exc){
        exc.printStackTrace();
      }
      // isSelected is only ever 1 or 0, so testing the low bit turns it into the boolean.
      return (isSelected&1)!=0;
    }
    
    /**
     * Looks for the row with exactly this name, compared case-sensitively. A match is updated in
     * place and a table event is fired. A miss in a non-receive list looks the contact up in
     * ContactRegistry and appends it through updateUserInExistedList; a miss in a receive list
     * changes nothing.
     */
    public void userDataChanged(String name){  
      try{
        if(currentResults==null || name==null)return;
        boolean       isAdded   = false;
        ContactInfo   ci;
        for(int i=0;i<currentResults.size();i++){
          ci = (ContactInfo)currentResults.get(i);
          if(ci.mUser.getName().compareTo(name)==0){
            if(isReceiveContactList){
              Contact usr = ContactRegistry.getInstance().findContact(name);
              // When the registry knows the contact, its Contact2 is marked enabled. mEnabled is
              // then recomputed as the inverse of that flag, and only a true value can turn the
              // list active.
              if(usr!=null) ci.mUser.setEnabled(true);
              ci.mEnabled = !ci.mUser.isEnabled();
              if(ci.mEnabled) isContactListActive = true;
            }
            fireTableDataChanged();
            return;
          }
        }
        // isAdded only mirrors isReceiveContactList, so rows are added here only to non-receive
        // lists.
        isAdded = isReceiveContactList;
        if(!isAdded){
          Contact usr = ContactRegistry.getInstance().findContact(name);
          if(usr!=null ) updateUserInExistedList(usr.getContact());
        }
      }catch(Exception exc){
        exc.printStackTrace();
      }
    }
    
    /**
     * The matching row is kept, not deleted. In a receive list its contact is marked disabled and
     * mEnabled is recomputed from it; in other lists only a repaint event is fired. Names are
     * compared case-sensitively.
     */
    public void userRemoved(String name){
      try{
        if(currentResults==null || name==null)return;
        ContactInfo   ci;
        for(int i=0;i<currentResults.size();i++){
          ci = (ContactInfo)currentResults.get(i);
          if(ci.mUser.getName().compareTo(name)==0){
            if(isReceiveContactList){
              ci.mUser.setEnabled(false);
              ci.mEnabled = !ci.mUser.isEnabled();
              if(ci.mEnabled) isContactListActive = true;
            }
            fireTableDataChanged();
            return;
          }
        }
      }catch(Exception exc){
        exc.printStackTrace();
      }
    }
    
    public short getCompareColumn(){return currentCompareColumn;}

    /**
     * Reports zero rows while the list is null, for example before the first load or after
     * destroy.
     */
    public int getRowCount(){
      try{
        if(currentResults==null)return 0;
        return currentResults.size();
      }catch(Exception exc){
        exc.printStackTrace();
        return 0;
      }
    }

    public int getColumnCount(){return 2;}

    /**
     * Both columns return the same ContactInfo for a row, because the column index is never read.
     * Each call first asks ContactRegistry to refresh the contact, so every rendered cell goes
     * through the registry. Negative or too-large rows, and any exception, give null.
     */
    public Object getValueAt(int row,int column){
      try{
        if(row<0)return null;
        if((currentResults==null)||(currentResults.size()<=row))return null;
        ContactInfo  cInfo  = (ContactInfo)currentResults.get(row);
        if(cInfo!=null) ContactRegistry.getInstance().refreshContact(cInfo.mUser);
        return cInfo;
      }catch(Exception e){
        return null;
      }
    }
    
    /**
     * Same lookup and refresh as getValueAt, for callers that want the row typed as ContactInfo.
     */
    public ContactInfo getContactInfoAt(int row){
      try{

        if(row<0)return null;
        if((currentResults==null)||(currentResults.size()<=row))return null;
        ContactInfo  cInfo  = (ContactInfo)currentResults.get(row);
        if(cInfo!=null) ContactRegistry.getInstance().refreshContact(cInfo.mUser);
        return cInfo;
      }catch(Exception e){
        return null;
      }
    }
    
    /**
     * @return
     * N -1 если не найден
     */
    public int getContactPosInList(String nameDomen){
      // Returns the index in the current sorted order, so the result changes after any sort.
      // Matching is exact and case-sensitive, unlike the case-insensitive name checks in the
      // loaders.
      try{
        if(currentResults==null || nameDomen==null)return -1;
        ContactInfo  ci;
        // Only this method synchronizes on the list object.
        synchronized(currentResults){
          for(int i=0;i<currentResults.size();i++){
            ci=(ContactInfo)currentResults.get(i);
            if(ci.mUser.getName().compareTo(nameDomen)==0) return i;
          }
        }
      } catch(Exception exc){exc.printStackTrace();}
      return -1;
    }
    
    
    /**
     * Replaces the rows with the entries that pass every filter: not ignored, type other than 5
     * unless this is a receive list, favorite when isFavs is set, and a name that differs from
     * curUserName ignoring case. Contact entries are unwrapped with getContact(). ContactInfo
     * entries are reused as rows, and entries of any other type are skipped.
     */
    public void setValues(ArrayList vals,String curUserName,boolean isFavs){   
      try{
        isFavoritesList = isFavs;
        // With null vals the list stays null and the table has zero rows. If an exception is
        // thrown during the loop, the rows built so far stay in the list, unsorted and without an
        // event.
        currentResults  = null;
	    if(isReceiveContactList || isFavs) {       
	        isContactListActive     = false;           
	    }
	    	
	     // Takes the signed-in user's name without the part from '@' on, so a name "x@y" becomes
	     // "x".
	     String          userName            = ContactRegistry.getInstance().getCurrentUser().getName();     
	     if (userName.indexOf('@')!=-1){
	         userName=userName.substring(0,userName.indexOf('@'));
	     }
	     
	    if(vals!=null){
		      String str1;
	          Contact2 usr;
	          Object    userObj;
		      currentResults  = new ArrayList();
		      for(int j=0;j<vals.size();j++){
		          userObj=vals.get(j);

		          if((userObj instanceof Contact)){
		              usr=((Contact)userObj).getContact();
		              str1=usr.getName();
		              // This current-user check runs only for Contact entries. Contact and
		              // ContactInfo entries are filtered by curUserName alone.
		              if(str1!=null){
		                  if(str1.indexOf('@')!=-1) str1=str1.substring(0,str1.indexOf('@'));
		                  // the current user is never listed
		                  if(str1.toLowerCase().equalsIgnoreCase(userName)) continue;
		              }
		              if(!usr.isIgnored() && (isReceiveContactList || usr.getType()!=5) && (!isFavs || usr.isFavorite()) && usr.getName().compareToIgnoreCase(curUserName)!=0)
		            	{
				                 ContactInfo  cInfo  = new ContactInfo(usr);
				                 if(isReceiveContactList) {     
				                     // In receive mode mEnabled is the inverse of isEnabled(). A
				                     // row with mEnabled false is still listed but skips the
				                     // activation below.
				                     cInfo.mEnabled=usr.isEnabled()?false:true;
				                     if(!cInfo.mEnabled){
				                         currentResults.add(cInfo);
				                         continue;
				                     }
				                     isContactListActive  = true;
				                 }
				                 else if(isFavs)  isContactListActive  = true;
				                 currentResults.add(cInfo);		                 
		            	}
		              continue;
		          }else if((userObj instanceof Contact2)){    
		              usr=(Contact2)userObj;                                               
		              if(!usr.isIgnored()){
				          if(isReceiveContactList || usr.getType()!=5)
		        	      {                                       
		        	    	  if((!isFavs || usr.isFavorite()) && usr.getName().compareToIgnoreCase(curUserName)!=0)
		        	    	  {
		                               ContactInfo  cInfo  = new ContactInfo(usr);
		                               if(isReceiveContactList) {     
		                                   cInfo.mEnabled=usr.isEnabled()?false:true;
		                                   if(!cInfo.mEnabled){
		                                       currentResults.add(cInfo);
		                                       continue;
		                                   }
		                                   isContactListActive  = true;
		                               }
		                               else if(isFavs)  isContactListActive  = true;
		                               currentResults.add(cInfo);
		        	    	  }
		        	      }

		              }
		              continue;
		          }else if((userObj instanceof ContactInfo)){    
		              // The caller's ContactInfo object itself becomes the row, and in receive
		              // mode its mEnabled is overwritten.
		              usr=((ContactInfo)userObj).mUser;
		              if(!usr.isIgnored()){
				          if(isReceiveContactList || usr.getType()!=5)
		        	      {                
		        	    	  if((!isFavs || usr.isFavorite()) && usr.getName().compareToIgnoreCase(curUserName)!=0)
		        	    	  {
				                   if(isReceiveContactList) {
				                       boolean enable=usr.isEnabled();
				                       ((ContactInfo)userObj).mEnabled=enable?false:true; 
				                       if(((ContactInfo)userObj).mEnabled) isContactListActive = true;
				                   }
				                   else if(isFavs)  isContactListActive  = true;
				                   currentResults.add((ContactInfo)userObj);
		        	    	  }
		        	      }
		              }
		              continue;
		          }else continue;
		    }
      }
      applySortForResults();
      }catch(Exception exc){
        exc.printStackTrace();
      }
    }
    
    /**
     * Loads a list that is always active and never in favorites mode. Only ignored contacts are
     * dropped; no type, favorite or current-user filter applies. New rows get mType 0, the checked
     * state tested by isAllContactsChecked, while ContactInfo entries keep their own mType.
     */
    public void setUnknownUsers(ArrayList vals){
      try{
        isFavoritesList       = false;
        currentResults        = null;
        isContactListActive   = true;
        if(vals!=null){
          Object      obj;
          ContactInfo cInfo;
          Contact2 usr;
          currentResults  = new ArrayList();
          for(int j=0;j<vals.size();j++){
            obj  = vals.get(j);
            if(obj instanceof Contact){
              usr   = ((Contact)obj).getContact();
              if(usr.isIgnored()) continue;
              cInfo = new ContactInfo(usr);
              cInfo.mType = 0;
              currentResults.add(cInfo);
            } else if(obj instanceof Contact2){
              usr   = (Contact2)obj;
              if(usr.isIgnored()) continue;
              cInfo = new ContactInfo(usr);
              cInfo.mType = 0;
              currentResults.add(cInfo);
            } else if(obj instanceof ContactInfo){
              cInfo   = (ContactInfo)obj;
              if(cInfo.mUser.isIgnored()) continue;
              currentResults.add(cInfo);
            }
          }
        }
        applySortForResults();
      }catch(Exception exc){exc.printStackTrace();}
    }
    
    /**
     * This appends without a duplicate check. userDataChanged calls it only after no row matched
     * the exact name. An empty favorites list drops to inactive and turns active again only when
     * the contact is a favorite.
     */
    private void updateUserInExistedList(Contact2 usr){
      try{
	      // In a receive list the flag is cleared and comes back only for a favorite added to a
	      // favorites list. In a non-receive list it is cleared only when a favorites list is
	      // empty.
	      if(!isReceiveContactList){
	        if(isFavoritesList && (currentResults==null || currentResults.isEmpty())) isContactListActive=false;
	      }else  isContactListActive=false;
	      if(usr!=null){
	        // Creates the list when no load has run yet, so a single update can start a table.
	        if (currentResults == null){
	            this.currentResults = new ArrayList();
	        }
	        if(isFavoritesList){
			      if(usr.isFavorite())
			      {
			          ContactInfo cInfo   = new ContactInfo(usr);
			          if(isFavoritesList) isContactListActive = true;
			          currentResults.add(cInfo);
			      }
	        }else{
	          ContactInfo cInfo   = new ContactInfo(usr);
	          if(isFavoritesList) isContactListActive = true;
	          currentResults.add(cInfo);
	        }
	      }
	      applySortForResults();
      }catch(Exception exc){
        exc.printStackTrace();
      }
    }
    
    /**
     * Array form of the load. It drops ignored contacts and, when isFavs is set, non-favorites,
     * but applies no type 5 or current-user filter. A null element throws inside the loop, and the
     * handler ends the load with the rows built so far.
     */
    public void setValues(Contact2[] vals,boolean isFavs){   
      try{
        isFavoritesList = isFavs;
        currentResults      = null;
	    if(isReceiveContactList || isFavs) {       
	        isContactListActive     = false;           
	    }
	    	
	    if(vals!=null){
		      ContactInfo  cInfo;
		      currentResults  = new ArrayList();
		      for(int j=0; j < vals.length; j++){
				if(vals[j].isIgnored())continue;
				if(isFavs)
				{
					if(!vals[j].isFavorite())continue;
				}
		           cInfo  = new ContactInfo(vals[j]);
		           if(isReceiveContactList) {     
		               cInfo.mEnabled=(vals[j].isEnabled())?false:true;
		               if(!cInfo.mEnabled){
		                   currentResults.add(cInfo);
		                   continue;
		               }
		               isContactListActive  = true;
		           }
		           else if(isFavs)  isContactListActive  = true;
		           currentResults.add(cInfo);   
		    }
	    }
      applySortForResults();
      }catch(Exception exc){
        exc.printStackTrace();
      }
    }
    
    /**
     * searchNames filters only when it holds exactly one name: the contact with that name,
     * compared ignoring case, is left out. With zero or several names, every non-ignored contact
     * is kept, limited to favorites when isFavs is set. This overload has no type 5 or
     * current-user check.
     */
    public void setValues(ArrayList vals,ArrayList searchNames,boolean isFavs){   
      try{
        isFavoritesList = isFavs;
        currentResults      = null;
	    if(isReceiveContactList || isFavs) {       
	        isContactListActive     = false;           
	    }
	    	
	    if(vals!=null){
		      Object            userObj;
		      Contact2          user;
		      ContactInfo       cInfo;
		      boolean           foundName;
		      int               namesCount;
		      String            userNamePart;
		      currentResults  = new ArrayList();
		      for(int j=0;j<vals.size();j++){
		          userObj = vals.get(j);
		          if(userObj instanceof Contact){
		              user  = ((Contact)userObj).getContact();
		              // The empty statement makes ignored contacts, and non-favorites in favorites
		              // mode, fall through to the next entry.
		              if(user.isIgnored() || (isFavs && !user.isFavorite())); 
		              else{
		                  foundName   = false;
		                  // searchNames is read only for entries that passed the check above, so a
		                  // null searchNames throws only once such an entry is reached.
		                  namesCount  = searchNames.size();
		                  if((namesCount==1)){
		                      userNamePart  = searchNames.get(0).toString();
		                      // a match on the single searched name leaves that entry out
		                      if(user.getName().compareToIgnoreCase(userNamePart)==0){
		                        foundName = true;
		                        continue;
		                      }
		                  }
		                  if(!foundName){
		                      cInfo  = new ContactInfo(user);
		                      if(isReceiveContactList) {     
		                          cInfo.mEnabled=(user.isEnabled())?false:true;
		                          if(!cInfo.mEnabled){
		                              currentResults.add(cInfo);
		                              continue;
		                          }
		                          isContactListActive  = true;
		                      }
		                      else if(isFavs)  isContactListActive  = true;
		                      currentResults.add(cInfo);
		                  }
		              }
		          }else if(userObj instanceof Contact2){    
		              user  = (Contact2)userObj;
		              if(user.isIgnored() || (isFavs && !user.isFavorite())); 
		              else{
		                  foundName   = false;
		                  namesCount  = searchNames.size();
		                  if((namesCount==1)){
		                      userNamePart  = searchNames.get(0).toString();
		                      // As in the Contact branch, only the matched contact is left
		                      // out.
		                      if(user.getName().compareToIgnoreCase(userNamePart)==0){
		                        foundName = true;
		                        continue;
		                      }
		                  }
		                  if(!foundName){
		                                   cInfo  = new ContactInfo(user);
		                                   if(isReceiveContactList) {     
		                                       cInfo.mEnabled=(user.isEnabled())?false:true;
		                                       if(!cInfo.mEnabled){
		                                           currentResults.add(cInfo);
		                                           continue;
		                                       }
		                                       isContactListActive  = true;
		                                   }
		                                   else if(isFavs)  isContactListActive  = true;
		                                   currentResults.add(cInfo);
		                  }
		              }
		          }else if(userObj instanceof ContactInfo){    
		              // As in the other overloads, the caller's ContactInfo is reused as the row,
		              // and its mEnabled is overwritten in receive mode.
		              cInfo  = (ContactInfo)userObj;
		              user   = cInfo.mUser;
		              if(user.isIgnored() || (isFavs && !user.isFavorite()));
		              else{
		                  foundName   = false;
		                  namesCount  = searchNames.size();
		                  if((namesCount==1)){
		                      userNamePart  = searchNames.get(0).toString();
		                      if(user.getName().compareToIgnoreCase(userNamePart)==0){
		                        foundName = true;
		                        continue;
		                      }
		                  }
		                  if(!foundName){
			                 if(isReceiveContactList) {     
			                     cInfo.mEnabled=(user.isEnabled())?false:true;
			                     if(!cInfo.mEnabled){
		                             currentResults.add(cInfo);
		                             continue;
		                         }
			                     isContactListActive = true;
			                  }
			                  else if(isFavs)  isContactListActive = true;
			                  currentResults.add(cInfo);
		                  }
		              }
		          }
		    }
	    }
      applySortForResults();
      }catch(Exception exc){
        exc.printStackTrace();
      }
    }
    
/**
 * Reloads the rows while keeping the checked state. New rows whose name matches a previously
 * checked row, ignoring case, get mType 0. For example, an old checked row "Ann" and a new entry
 * "ann" give a checked new row. No favorite, type or current-user filter applies, isFavoritesList
 * is left unchanged, and only a receive list changes isContactListActive.
 */
public void setValues(ArrayList vals){   
	ContactInfo resultN1=null;
	ContactInfo resultN2=null;
	
		try{
		    ArrayList tempStoreContactList = null;
		    // remember the already checked contacts so they stay checked
		    if(currentResults!=null && vals!=null && !currentResults.isEmpty()) {
		        ContactInfo c1=null;
		        ArrayList results2=new ArrayList();
		        for(int j=0;j<currentResults.size();j++){
		        	c1  = (ContactInfo)currentResults.get(j);
		        	if(c1.mType==0) results2.add(c1);
		    	}
		        tempStoreContactList = results2;
		    }
		    currentResults=null;        
		    if(isReceiveContactList) {     
		        isContactListActive  = false;        
	        }
		    if(vals!=null){
		      this.currentResults = new ArrayList();
		      for(int j=0;j<vals.size();j++){
		    	  // Reset on each pass, so an entry of another type, which adds no row, does not
		    	  // rerun the name match for the previous row.
		    	  resultN1=null;
			      Object obj = vals.get(j);
			      if((obj instanceof Contact)){
			          Contact2 user=((Contact)obj).getContact();
			          if(user.isIgnored()) continue;
			          resultN1  = new ContactInfo(user);
			          if(isReceiveContactList) {     
			              resultN1.mEnabled=(user.isEnabled())?false:true;
			              if(resultN1.mEnabled) isContactListActive  = true;
			          }
			          currentResults.add(resultN1);
			      }else if((obj instanceof Contact2)){    
			          Contact2 user1=(Contact2)obj;
			          if(user1.isIgnored()) continue;
			          resultN1  = new ContactInfo(user1);
			          if(isReceiveContactList) {     
			              resultN1.mEnabled=(user1.isEnabled())?false:true;
			              if(resultN1.mEnabled) isContactListActive  = true;
			          }
			          currentResults.add(resultN1);
			      }else if(obj instanceof ContactInfo){    
			          // ContactInfo entries are added as they are, with no ignore check and no
			          // mEnabled update.
			          resultN1  = (ContactInfo)obj;
			          currentResults.add(resultN1);
			      }
			      if(tempStoreContactList!=null && resultN1!=null){
			          for(int k=0;k<tempStoreContactList.size();k++){
			        	  resultN2  = (ContactInfo)tempStoreContactList.get(k);
			              if(resultN2.mUser.getName().compareToIgnoreCase(resultN1.mUser.getName())==0){
			                  resultN1.mType=0;
			  	              break;
			              }            
			          }
			      }
		      }
		    }
		applySortForResults();
		}catch(Exception exc){
		exc.printStackTrace();
		}
		}

    /**
     * Sets mType 0, the checked state, on each row whose name exactly equals the name of some
     * element of selUsers. Rows whose mEnabled is false are skipped. Other rows keep their mType.
     * The method fires no table event and does not re-sort.
     */
    public void selectUsers(Contact2[] selUsers){
      try{
        if(selUsers==null || currentResults==null || currentResults.isEmpty()) return;
        boolean           foundUser;
        ContactInfo       cInfo;
        Contact2          selectedUsr;
        for(int i=0;i<currentResults.size();i++){
          cInfo     = (ContactInfo)currentResults.get(i);
          foundUser = false;
          for(int j=0;j<selUsers.length;j++){
              selectedUsr = selUsers[j];
              if(cInfo.mUser.getName().equals(selectedUsr.getName())){
                foundUser = true;
              break;
            }
          }
          if(foundUser){
        	  if(!cInfo.mEnabled) continue;
        	  cInfo.mType=0;
	      }
        }
      }catch(Exception exc){exc.printStackTrace();}
    }

    @Override
    public boolean isCellEditable(int rowIndex, int mColIndex) {
        return false;
    }


    /**
     * Empties and drops the row list, so getRowCount reports 0 and a later load builds a new list.
     * No event is fired, and errors here are swallowed without printing.
     */
    public void destroy(){
      try{
        if(currentResults!=null){
          currentResults.clear();
          currentResults  = null;
        }
      }catch(Exception exc){}
    }
    
}

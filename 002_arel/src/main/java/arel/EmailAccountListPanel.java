/*
 * Lists account rows vertically. Each EmailAccountItem is wrapped in an
 * EmailAccountListPanel$itemRow and inserted above a trailing glue component that keeps the rows
 * packed at the top. The other methods walk the children in order and skip anything that is not a
 * row. Some stop at the first row whose account type matches (setting the default server,
 * refreshing, reading state); the others work over every row (completion check, found requests,
 * selection, reset). Each walk reads LoginPanel.sFlag once and runs its normal path only while it
 * is 0.
 */
package arel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class EmailAccountListPanel extends JPanel implements Theme2
{


	// 마지막으로 행 위에서 마우스를 놓은 위치
	private Point mPoint = null;
	
	public EmailAccountListPanel(){
		
		try{
		
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.setBackground(new Color(52,52,52));
		this.addMouseListener(new EmailAccountListMouseAdapter(this));
		this.addMouseMotionListener(new EmailAccountListMouseMotionHandler(this));
		
	    // The glue is kept as the last child; addItem inserts in front of it, leaving the spare
	    // space below the rows.
	    this.add(Box.createGlue());
		}catch (Exception ce){}
	}


	/**
	 * Items are added in list order. An element that is not an EmailAccountItem throws a
	 * ClassCastException, which is swallowed with the earlier rows already added. With sFlag
	 * non-zero only the first item is added.
	 */
	public void setEmailAccountList(ArrayList arrayList)
	{

			int flag = LoginPanel.sFlag;
			int i=0;
			try
			{
				while(i < arrayList.size())
				{
					addItem((EmailAccountItem)arrayList.get(i));
					i++;
					if(flag != 0)
						break;
				}
						
				
			}catch(Exception e)
			{
			} 

	}
	private void addItem(EmailAccountItem mailItem){
		
		int index;
		

		try 
		{
			// count - 1 is the glue's slot: with only the glue present the count is 1, so the row
			// goes to index 0 and the glue moves to 1. With no children the index is -1, which
			// appends.
			index = this.getComponentCount();
			
			this.add(new EmailAccountListPanel$itemRow(this, mailItem), index - 1);
			
			this.validate();
			
			
		} catch (Exception e) {
			
			
		}
	}
	/**
	 * Only the first row whose byte account type equals accountType (widened for the comparison)
	 * is set; later rows of the same type are left alone.
	 */
	public void setUserDefaultEmailServer(short accountType, String loginName, String emailGroupName){
		
		int i;
		Component component;
		int flag = LoginPanel.sFlag;

		try
		{
			i=0;
			
			while(i < this.getComponentCount())
			{
				
				component = this.getComponent(i);
				if(flag == 0)
				{	if(component != null)
					{
						if(component instanceof EmailAccountListPanel$itemRow){
							
							EmailAccountListPanel$itemRow item = (EmailAccountListPanel$itemRow)component; 
							if(flag == 0)
							{
								
								//- 지정한 계정만 찾아서 설정한다.
								if(item.getAccountType() == accountType){
									
									
									item.setUserDefaultEmailServer(loginName, emailGroupName);
								
									this.validate();
								
										break;
								}
							}
						}
						
					}
					i++;
					if(flag != 0)
						break;
				}
				else
				{
					break;
				}
							
			}
		}
		catch(Exception e)
		{
		}


	}


	/**
	 * Refreshes the first matching row only; if nothing matches, the panel is left unchanged.
	 */
	public void updateItem(byte accountType){
		
		int i;
		Component component;
		int flag = LoginPanel.sFlag;
		
		try
		{
			i=0;
			while(i < this.getComponentCount())
			{
				
				component = this.getComponent(i);
				if(flag == 0)
				{	if(component != null)
					{
						if(component instanceof EmailAccountListPanel$itemRow){
							EmailAccountListPanel$itemRow item = (EmailAccountListPanel$itemRow)component; 
							if(flag == 0)
							{
								if(item.getAccountType() == accountType){
									
									item.mailItemStateHasChange();
									this.validate();
									break;
								}
							}
						}
						
					}
					i++;
					if(flag != 0)
						break;
				}
				else
				{
					break;
				}
							
			}
		}
		catch(Exception e)
		{
		}
	}
	
	
	/**
	 * Returns -1 when no row matches, when sFlag is non-zero, or when a row throws.
	 */
	public short getItemState(byte accountType)
	{
		int i;
		Component component;
		int flag = LoginPanel.sFlag;
		
		try
		{
			i=0;
			
			while(i < this.getComponentCount()){
				component = this.getComponent(i);
				if(flag == 0)
				{
					if(component != null){
						if(component instanceof EmailAccountListPanel$itemRow){
							EmailAccountListPanel$itemRow item = (EmailAccountListPanel$itemRow)component; 
							if(flag == 0)
							{
								if(item.getAccountType() == accountType){
									return item.getItemState();
								}
							}
						}		
					}
					i++;
					if(flag != 0)
						break;
				}
				else
				{
					break;
				}
			}
		}
		catch(Exception e)
		{
		}

		return -1;
	}
	
	
	/**
	 * Rows in state 0 are ignored, so an empty list counts as done. States 0,1,1 give true, while
	 * 0,1,2 give false at the third row; an exception also gives false.
	 */
	public boolean isAllItemRequestedDone()
	{
		int flag1;

		Component component;
		int j = LoginPanel.sFlag;
		
		try
		{
			int i=0;
			
			while(i < this.getComponentCount()){
			
				component = this.getComponent(i);
				if(j == 0)
				{
						if(component != null){
							if(component instanceof EmailAccountListPanel$itemRow){
								EmailAccountListPanel$itemRow item = (EmailAccountListPanel$itemRow)component; 
								if(j == 0)
								{
									// 상태가 0인 항목은 건너뛰고, 1이 아닌 항목이 있으면 완료되지 않은 것이다.
									if(item.getItemState() != 0){
										flag1 = item.getItemState();
										if(j != 0) 
											return flag1 != 0;
										if(flag1 != 1){
											return false;
										}
									}
								}
									
							}
							
						}		
						i++;
						if(j != 0)
						{
							break;
					   }
				}
				else
				{
					break;
				}
			}
			}
		catch(Exception e)
		{
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Requests come back in display order. If a row throws, the requests collected so far are
	 * returned.
	 */
	public ArrayList getFoundedItemRequest(){
		
		int i;
		Component component;
		int flag = LoginPanel.sFlag;
		ArrayList contactSearchResultArrayList = null;
		
		try
		{
			contactSearchResultArrayList = new ArrayList();
			i=0;
		
			while(i < this.getComponentCount()){
		
				component = this.getComponent(i);
				if(flag == 0)
				{
					if(component != null)
					{
						if(component instanceof EmailAccountListPanel$itemRow)
						{
							EmailAccountListPanel$itemRow item = (EmailAccountListPanel$itemRow)component; 
							if(flag == 0)
							{
								if((item.getItemState() == 1) && (item.getItemRequest() != null)){
							
									contactSearchResultArrayList.add(item.mMailItem.getRequest());
								}
							}
						}
						
					}
					i++;
					if(flag != 0)
						break;
				}
				else
				{
					break;
				}
			}
		}
		catch(Exception e)
		{
			
		}
		 return contactSearchResultArrayList;
	}
	
	
	
	/**
	 * The glue must be re-added after removeAll so that addItem's count - 1 insertion lands in
	 * front of it again.
	 */
	public void clearAllItems()
	{
			
			try{
				this.removeAll();
				this.add(Box.createGlue());
				this.validate();
			}catch(Exception e){}


	}

	/**
	 * The glue and any other non-row child are skipped; each row resets and refreshes itself.
	 */
	public void resetAllItems()
	{

		int i;
		Component component;
		int flag = LoginPanel.sFlag;
		EmailAccountListPanel$itemRow item;

		try
		{
				i=0;
			
				while(i < this.getComponentCount()){
					
					component = this.getComponent(i);
					if(flag == 0)
					{
						if(component != null){
							if(component instanceof EmailAccountListPanel$itemRow){
								item = (EmailAccountListPanel$itemRow)component; 
							}
							else
							{
								i++;
								continue;
							}
						}
						else
						{
							i++;
							continue;
						}
					}
					else
						break;
					
					
					item.resetMailItem();
					i++;
					
				}
			}
			catch(Exception e) { }
	}

	/**
	 * Returns the EmailAccountItem objects, not the rows, for every ticked check box, in display
	 * order.
	 */
	public ArrayList getSelectedRows()
	{
			int i;
			Component component;
			int flag = LoginPanel.sFlag;
			EmailAccountListPanel$itemRow item;
			ArrayList selectedRowArrayList = null;
			
			try
			{
				selectedRowArrayList = new ArrayList();
				i=0;
				
				while(i < this.getComponentCount()){
						
						component = this.getComponent(i);
						if(flag == 0)
						{
							if(component != null){
								if(component instanceof EmailAccountListPanel$itemRow){
									item = (EmailAccountListPanel$itemRow)component; 
								}
								else
								{
									i++;
									continue;
								}
							}
							else
							{
								i++;
								continue;
							}
						}
						else
							break;
						
						
						if(item.isMailItemSelected()){
					
							selectedRowArrayList.add(item.mMailItem);
						}
						i++;
			}
			return selectedRowArrayList;
		}
		catch(Exception e) { }
		return selectedRowArrayList;
	}
	
	/**
	 * Counts the same ticked rows that getSelectedRows collects.
	 */
	public int getSelectedItemCount()
	{
	    int i;
	    Component component;
	    int flag = LoginPanel.sFlag;
	    EmailAccountListPanel$itemRow item;
	    int selectedItemCount = 0;
	    
	    
	    try
	    {
	      i=0;
	      
	      while(i < this.getComponentCount()){
		      
	    	  component = this.getComponent(i);
	    	  if(flag == 0)
	    	  {
	    		  if(component != null){
	    			  if(component instanceof EmailAccountListPanel$itemRow){
	    				  item = (EmailAccountListPanel$itemRow)component; 
	    			  }
	    			  else
	    			  {
	    		         i++;
	    		         continue;
	    			  }
	    		  }
	    		  else
	  	    	   {
	    		     i++;
	    		     continue;
	    		    }
	    	  }
	    	  else
	    		  break;
	    	  
	          if(item.isMailItemSelected()){
	    	  	  selectedItemCount++;
	          }
	          i++;
	      	}
	    }
	    catch(Exception e) { }
	    return selectedItemCount;
	} 
	
	
    
    /**
     * getComponentAt returns this panel for a point inside it but on no child, and null for a
     * point outside; both leave mPoint unchanged, so it is only set over a row.
     */
    void onMouseReleased(Point newPoint)
    {
    	
    	Component component;
    	int flag = LoginPanel.sFlag;
    	EmailAccountListPanel$itemRow row;
    	
    	try
    	{
    		component = this.getComponentAt(newPoint.x, newPoint.y);
    		
    		if(component == null){
    			return;
    		}
    	
    		if(component instanceof EmailAccountListPanel$itemRow){
    			row = (EmailAccountListPanel$itemRow)component; 
    		}
    		else
    		{
    			return;
    		}
    		
    		if(row == null){ 
    			return;
    		}
    		
    		mPoint = newPoint;
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }

}

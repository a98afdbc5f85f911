/*
 * Exposes a list of SoundInfo rows as a read-only, two-column Swing table model. Row count,
 * getValueAt and getSoundInfoAt all index the same list. The column index is ignored, so both
 * columns of a row return the same SoundInfo object. setValues swaps in a new list.
 */
package arel;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class SoundsModel extends AbstractTableModel {

	/**
	 * The caller's list is stored by reference, so later changes to it show up in the table.
	 */
	private ArrayList currentResults = null;
	
	public SoundsModel(ArrayList v)
	{
		currentResults = v;
	}
	
	public int getRowCount() {
		try
		{
			return (!SoundInfo.skipChecks && currentResults == null)?0:currentResults.size();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return 0;
	}

	public int getColumnCount() {
		return 2;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		try 
		{
			// A negative or out-of-range row gives null, and a failed cast is caught and also
			// gives null.
			return rowIndex < 0?null:(SoundInfo)(SoundInfo.skipChecks?currentResults:currentResults == null?null:currentResults.size() > rowIndex?currentResults.get(rowIndex):null);
		}
		catch (Exception e) 
		{
		}
		return null;
	}
	
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	public ArrayList getAllSoundCauses()
	{
		return currentResults;
	}
	
	public SoundInfo getSoundInfoByKey(int key)
	{
		try
		{
		// This is a linear scan that returns the first entry whose key matches.
		if(currentResults == null)
			return null;
		else
			for(int i=0;i<currentResults.size();i++)
			{
				SoundInfo sourceCause = (SoundInfo)currentResults.get(i);
				if(SoundInfo.skipChecks)
					return null;
				
				if(sourceCause.getSoundKey() == key)
					return sourceCause;
			}
		}
		catch (Exception e) 
		{
		}
		return null;
	}
	
	public SoundInfo getSoundInfoAt(int index)
	{
		try
		{
			return index < 0?null:(SoundInfo)(SoundInfo.skipChecks?currentResults:currentResults == null?null:currentResults.size() > index?currentResults.get(index):null);
		}
		catch(Exception e)
		{
		}
		return null;
	}
	
	public void setValues(ArrayList values)
	{
		try
		{
			if(!SoundInfo.skipChecks)
			if(currentResults != null)
			{
				// Clearing empties the old list object itself, so any other holder of that
				// reference sees it emptied.
				currentResults.clear();
				currentResults = null;
			}
			
			currentResults = values;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}

/*
 * Provides an editable combo box whose UI, renderer and editor are all built from the owning
 * dialog panel, with at most five popup rows. Items arrive through setItems, which releases the
 * old SearchComboModel and installs a new one. Typing and the arrow keys open the popup, Up and
 * Down step the selection, and Tab and Enter only close it.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.plaf.ComboBoxUI;

class SearchComboBox extends JComboBox
{
	final DialogPanel2 owner;
	
	private String uiClassId = uiClassIdValue;
	private ArrowComboBoxUI comboUi;
	private SearchComboModel model;
	private PhoneComboEditor editor;
	private SearchComboRenderer renderer;
	private final static String uiClassIdValue = "".intern();
	
	public SearchComboBox(final DialogPanel2 dialogpanel2)
	{
		super();
		owner = dialogpanel2;
		comboUi = new ArrowComboBoxUI(owner);
		model = null;
		editor = null;
		renderer = null;
		try
		{
			setFont(Theme.defaultFont);
			setEditable(true);
			setMaximumRowCount(5);
			renderer = new SearchComboRenderer(dialogpanel2);
			setRenderer(renderer);
			editor = new PhoneComboEditor(dialogpanel2);
			setEditor(editor);
			setUI(comboUi);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	public void setItems(ArrayList arraylist)
	{
		try
		{
			if(model != null)
			{
				model.release();   
				model = null;
			}
			model = new SearchComboModel(owner, arraylist);
			setModel(model);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	public String getUIClassID()
	{
		return uiClassId;
	}
	
	public ComboBoxUI getUI()
	{
		return comboUi;
	}
	
	/**
	 * Always reinstalls the same comboUi, so look-and-feel updates keep this custom UI.
	 */
	public void updateUI()
	{
		setUI(comboUi);
	}
	
	public void processKeyEvent(KeyEvent keyevent)
	{
		try
		{
			int i = keyevent.getKeyCode();
			// Key codes 9 and 10 are Tab and Enter; they close the popup and are not passed on to
			// default handling.
			if(i == 9 || i == 10)
			{
				hidePopup();
				return;
			}
			// Event id 401 is a key press; codes 40 and 38 are Down and Up, and the first press
			// only opens the popup.
			if(keyevent.getID() == 401)
			{
				if(i == 40 || i == 38)
				{
					if(!isPopupVisible())
					{
						showPopup();
						return;
					}
					int j = getSelectedIndex();
					// With nothing selected, getSelectedIndex is -1, so ++j gives 0 and Down picks
					// the first row; on the last row j reaches the count and the event falls
					// through.
					if(i == 40 && ++j >= 0 && j < getItemCount())
					{
						setSelectedIndex(j);
						keyevent.consume();
						return;
					}
					if(i == 38)
					{
						// Up at row 0 gives -1, which is out of range, so the event falls through
						// as well.
						int i1 = j - 1;
						if(i1 >= 0 && i1 < getItemCount())
						{
							setSelectedIndex(i1);
							keyevent.consume();
							return;
						}
					}
				}
			}
			// Typed characters (event id 400) open the popup and then go on to default handling.
			if(keyevent.getID() == 400)
			{
				if(!isPopupVisible())
				{
					showPopup();
				}
			}
			super.processKeyEvent(keyevent);
		}
		catch(Exception _ex) { }
	}
	
	public void addItem(Object obj)
	{
		try
		{
			super.addItem(obj);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	public void setSelectedItem(Object obj)
	{
		try
		{
			super.setSelectedItem(obj);
			if(getModel() != null)
			{
				getModel().setSelectedItem(obj);
			}
		}
		catch(Exception _ex)
		{
		}
	}
	
	public void refresh()
	{
		renderer.refresh();
		editor.changeLanguage(owner.getTheme());
	}
	
	public void setToolTipText(String s)
	{
		try
		{
			if(comboUi != null)
			{
				comboUi.setArrowToolTip(s);
			}
		}
		catch(Exception _ex)
		{
		}
	}
	
	protected void finalize()throws Throwable
	{
		try
		{
			releaseResources();
		}
		finally
		{
			super.finalize();
		}
	}
	
	protected void releaseResources()
	{
		try
		{
			comboUi = null;
			model = null;
			editor = null;
		}
		catch(Exception exception)
		{
		}
	}
}

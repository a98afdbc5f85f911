/*
 * Acts as a combo box editor that remembers the last item object it was given. getItem returns
 * that object while the field still shows its text, and returns the typed text otherwise. finalize
 * drops the remembered item.
 */
package arel;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

import javax.swing.plaf.basic.BasicComboBoxEditor;

class ComboEditorAdapter extends BasicComboBoxEditor.UIResource
{
	private Object selectedItem = null;

	public ComboEditorAdapter()
	{
	}

	public Component getEditorComponent()
	{
		return editor;
	}

	/**
	 * A null item only clears the text and keeps the previously remembered item. A nonzero
	 * UiState.mode clears the text even after a non-null item has been stored.
	 */
	public void setItem(Object obj)
	{
		try
		{
			if (obj != null)
			{
				this.editor.setText(obj.toString());
				selectedItem = obj;
				if (UiState.mode == 0)
					return;
			}
			this.editor.setText("");
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * For example, a remembered Integer 5 with text "5" returns the Integer, while text "6"
	 * returns "6". A remembered String always yields the current text.
	 */
	public Object getItem()
	{
		final String fieldText = this.editor.getText();
		try
		{
			if (selectedItem != null)
			{
				if (selectedItem instanceof String)
					return fieldText;
				if (!fieldText.equals(selectedItem.toString()))
					return fieldText;
				return selectedItem;
			}
			return fieldText;
		}
		catch(Exception e)
		{
		}
		return fieldText;
	}

	public void selectAll()
	{
		this.editor.selectAll();
		this.editor.requestFocus();
	}

	public void focusGained(FocusEvent e)
	{
	}

	public void focusLost(FocusEvent e)
	{
	}

	public void addActionListener(ActionListener a)
	{
		this.editor.addActionListener(a);
	}

	public void removeActionListener(ActionListener a)
	{
		this.editor.removeActionListener(a);
	}

	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			clearItem();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void clearItem()
	{
		try
		{
			selectedItem = null;
		}
		catch(Exception e)
		{
		}
	}
}

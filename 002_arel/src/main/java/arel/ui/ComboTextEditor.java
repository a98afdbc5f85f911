/*
 * Supplies the text-field editor for an RComboBox. Typed keys reach the combo's processKeyEvent
 * with the field's current text through forwardKey and handleKey. setItem shows a value and
 * remembers it in item, and getItem turns the field back into a value. Most methods branch on
 * RDialog.sStateFlag and swallow any exception.
 */
package arel.ui;

import arel.Contact;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxEditor;

class ComboTextEditor extends BasicComboBoxEditor.UIResource
{
	protected JTextField textField;
	private Object item;
	final RComboBox comboBox;

	public ComboTextEditor(RComboBox rcombo)
	{
		super();

		comboBox=rcombo;

		try
		{
			// If construction throws, textField stays null, which the action-listener methods
			// check when the flag is 0.
			textField=new JTextField("", 9);
			textField.addKeyListener(new RComboBoxKeyListener(this, rcombo));
		}
		catch(Exception e)
		{
		}
	}

	private void handleKey(KeyEvent event)
	{
		try
		{
			comboBox.processKeyEvent(event, textField.getText());
		}
		catch(Exception e)
		{
		}
	}

	@Override
	public Component getEditorComponent()
	{
		return textField;
	}

	@Override
	public void setItem(Object value)
	{
		int logicOp=RDialog.sStateFlag;

		try
		{
			// With the flag at 0: null shows empty text, a non-Contact shows its toString, and a
			// Contact shows getDisplayText.
			if(logicOp==0&&value==null)
			{
				textField.setText("");
			}
			else
			{
				if(logicOp==0&&!(value instanceof Contact))
				{
					textField.setText(value.toString());
				}
				else
				{
					Contact contact=(Contact) value;

					textField.setText(contact.getDisplayText());

					if(logicOp!=0)
					{
						textField.setText(value.toString());
					}
				}

				// Kept so getItem can tell whether the field still holds this value.
				item=value;

				if(logicOp!=0)
				{
					textField.setText("");
				}
			}

			// The combo is told of each set that does not throw.
			RComboBox.notifyItemChanged(comboBox);
		}
		catch(Exception e)
		{
		}
	}

	@Override
	public Object getItem()
	{
		int logicOp=RDialog.sStateFlag;

		String txt=textField.getText();

		try
		{
			Object selected=RComboBox.getCombo(comboBox).getSelectedItem();

			// With the flag at 0, a selected combo entry wins as its string. With no item, or a
			// String item, the raw text is returned.
			if(logicOp==0)
			{
				if(selected!=null)
				{
					return RComboBox.getCombo(comboBox).getSelectedItem().toString();
				}

				selected=item;
			}

			if(logicOp==0)
			{
				if(selected==null)
				{
					return txt;
				}

				selected=item;
			}

			boolean matches=selected instanceof String;

			if(logicOp==0)
			{
				if(matches)
				{
					return txt;
				}

				// Compares against toString, not getDisplayText; field "Ann" with an item whose
				// toString is "Ann" returns the item, while edited text returns the text.
				matches=txt.equals(item.toString());
			}

			if(matches)
			{
				return item;
			}
		}
		catch(Exception e)
		{
		}

		// Also the result when any step above throws.
		return txt;
	}

	@Override
	public void selectAll()
	{
		try
		{
			textField.selectAll();
			textField.requestFocus();
		}
		catch(Exception e)
		{
		}
	}

	@Override
	public void focusGained(FocusEvent e)
	{
	}

	@Override
	public void focusLost(FocusEvent e)
	{
	}

	@Override
	public void addActionListener(ActionListener l)
	{
		JTextField field=textField;

		if(RDialog.sStateFlag==0)
		{
			if(field==null)
			{
				return;
			}

			field=textField;
		}

		field.addActionListener(l);
	}

	@Override
	public void removeActionListener(ActionListener l)
	{
		JTextField field=textField;

		if(RDialog.sStateFlag==0)
		{
			if(field==null)
			{
				return;
			}

			field=textField;
		}

		field.removeActionListener(l);
	}

	@Override
	protected void finalize()
		throws Throwable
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

	/**
	 * Drops the remembered value; finalize calls this before the superclass cleanup.
	 */
	protected void clearItem()
	{
		try
		{
			item=null;
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Static entry that lets code outside the class reach the private handleKey.
	 */
	static void forwardKey(ComboTextEditor ctedit,KeyEvent event)
	{
		ctedit.handleKey(event);
	}

}

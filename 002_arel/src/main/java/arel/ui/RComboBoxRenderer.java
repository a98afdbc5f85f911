package arel.ui;

import arel.ContactEntry;
import arel.LanguageEntry;
import arel.Contact;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * The renderer to render the result Jlist, which user
 * can directly select in the combo box.
 */
public class RComboBoxRenderer extends BasicComboBoxRenderer
{
	// the text label displaying the contact name
	private JLabel mTextLabel;
	// the label for the key code
	private JLabel mCodeLabel;
	// the label for the image showing beside the contact name
	private JLabel mImageLabel;
	
	// the dimension of each list renderer line
	private Dimension mListRendererSize;
	// indicate if there is a label for key code
	private boolean mShowCode;
	
	// the background color of a selected list renderer line
	private static Color selectedBackground = new Color(56, 117, 215);
	
	// layout constraints and the separator of the contact names, stored masked
	private static final String[] STRINGS;
	
	static
	{
		STRINGS = new String[] { decode(""), decode(""), decode(""), decode("") };
	}
	
	// removes the XOR mask from a stored string
	private static String decode(String text)
	{
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length; i++)
		{
			int mask;
			switch(i % 5)
			{
				case 0:
					mask = 32;
					break;
				case 1:
					mask = 37;
					break;
				case 2:
					mask = 46;
					break;
				case 3:
					mask = 67;
					break;
				default:
					mask = 61;
					break;
			}
			chars[i] = (char)(chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	/**
	 * default constructor of the renderer
	 */
	public RComboBoxRenderer()
	{
		mTextLabel = null;
		mCodeLabel = null;
		mImageLabel = null;
		mListRendererSize = new Dimension(150, 20);
		mShowCode = false;
		
		try
		{
			// the default layout is <text label><image label>
			this.setLayout(new BorderLayout());
			
			mTextLabel = new JLabel();
			mTextLabel.setFont(Theme.LIST_FONT);
			mTextLabel.setForeground(Color.BLACK);			
			mTextLabel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 2));
			this.add(mTextLabel, STRINGS[0]);
			
			mImageLabel = new JLabel();
			mImageLabel.setPreferredSize(new Dimension(18, 20));
			this.add(mImageLabel, STRINGS[1]);
		}
		catch(Exception e)
		{
			
		}
	}
	
	/**
	 * the construct to initialize the renderer
	 * @param showCode: indicate if the key code label needs to be shown
	 */
	public RComboBoxRenderer(boolean showCode)
	{
		mTextLabel = null;
		mCodeLabel = null;
		mImageLabel = null;
		mListRendererSize = new Dimension(150, 20);
		mShowCode = false;
		
		try
		{
			mShowCode = showCode;
			this.setLayout(new BorderLayout());
			
			mTextLabel = new JLabel();
			mTextLabel.setFont(Theme.LIST_FONT);
			mTextLabel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 2));
			mTextLabel.setFocusable(false);
			mImageLabel = new JLabel();
			mImageLabel.setPreferredSize(new Dimension(18, 20));
			mImageLabel.setFocusable(false);
			
			// in case of no code requested
			// <text label><image label>
			if(!mShowCode)
			{
				this.add(mTextLabel, STRINGS[0]);
				this.add(mImageLabel, STRINGS[1]);
			}
			else
			{
				// in case of code requested
				mCodeLabel = new JLabel();
				mCodeLabel.setFont(Theme.LIST_FONT);
				mCodeLabel.setPreferredSize(new Dimension(48, 20));
				mCodeLabel.setFocusable(false);
				this.add(mTextLabel, STRINGS[0]);
				this.add(mImageLabel, STRINGS[3]);
				this.add(mCodeLabel, STRINGS[1]);
			}
			
			this.setFocusable(false);			
		}
		catch(Exception e)
		{
			
		}
	}

	@Override
	public Component getListCellRendererComponent( 
		JList list,
		Object value,
		int index,
		boolean isSelected,
		boolean cellHasFocus)
	{
		try
		{
			// in case of the value is an instance of ContactEntry
			if(value instanceof ContactEntry)
			{
				ContactEntry entry = (ContactEntry)value;
				
				// in case of the line is selected, then this line has blue background to be highlighted
				// else, it has the normal background
				if(isSelected)
				{
					this.setBackground(selectedBackground);
					if(mShowCode && mCodeLabel != null)
					{
						if(entry.selected)
						{
							mCodeLabel.setForeground(list.getSelectionForeground());
							mTextLabel.setForeground(list.getSelectionForeground());
						}
						else
						{
							mCodeLabel.setForeground(Color.LIGHT_GRAY);
							mTextLabel.setForeground(Color.LIGHT_GRAY);
						}
					}
					else
					{
						mTextLabel.setForeground(list.getSelectionForeground());
					}
				}
				else
				{
					this.setBackground(Theme.LIST_BACKGROUND);
					if(!mShowCode)
					{
						mTextLabel.setForeground(Color.BLACK);
					}
					else
					{
						if(mCodeLabel != null)
						{
							if(entry.selected)
							{
								mCodeLabel.setForeground(Color.BLACK);
								mTextLabel.setForeground(Color.BLACK);
							}
							else
							{
								mCodeLabel.setForeground(Color.GRAY);
								mTextLabel.setForeground(Color.GRAY);
							}
						}
						else
						{
							mTextLabel.setForeground(Color.BLACK);
						}
					}
				}
				
				// set contact name to the label
				mTextLabel.setText(entry.displayName==null || 
					entry.displayName.trim().length()==0? 
					entry.key: entry.displayName);
				
				// in case of having the key code label
				// set code to the label
				if(mShowCode && mCodeLabel != null)
				{
					if(entry.extra != null)
					{
						mCodeLabel.setText(entry.extra);
					}
					else
					{
						mCodeLabel.setText("");
					}
				}
				
				// show the icon if there is any associated icon
				if(entry.icon != null)
				{
					mImageLabel.setIcon(entry.icon);
					mImageLabel.setVisible(true);
				}
				else
				{
					mImageLabel.setVisible(false);
				}
			}
			else
			{
				// with similar logic in case of other instances of data
				if(isSelected)
				{
					setBackground(selectedBackground);
					mTextLabel.setForeground(list.getSelectionForeground());
				}
				else
				{
					setBackground(Theme.LIST_BACKGROUND);
					if(isEnabled())
					{
						mTextLabel.setForeground(Color.BLACK);
					}
					else
					{
						mTextLabel.setForeground(Color.GRAY);
					}
				}
				
				// in case of the instance is an icon, a LanguageEntry or a Contact obj
				if(value instanceof Icon)
				{
					mTextLabel.setIcon((Icon)value);
				}
				else if(value instanceof LanguageEntry)
				{
					LanguageEntry info = (LanguageEntry)value;
					mTextLabel.setText(info.displayName==null || 
						info.displayName.trim().length()==0? 
						info.name: info.displayName);
					mImageLabel.setVisible(false);
				}
				else if(value instanceof Contact)
				{
					Contact item = (Contact)value;
					mTextLabel.setText(item.getCard().getFirstName() + STRINGS[2] + item.getCard().getLastName() + "");
				
					mImageLabel.setVisible(false);
				}
				else
				{
					mTextLabel.setText(value==null?"": value.toString());
					mImageLabel.setVisible(false);
				}
			}
		}
		catch(Exception e)
		{
			
		}
		return this;
	}
	
	@Override
	public void paint(Graphics g)
	{
		try
		{
			int width = this.getWidth();
			int height = this.getHeight();
			
			// in case of no code requested
			// <text label><image label>
			if(!mShowCode)
			{
				if(mImageLabel.isVisible())
				{
					width -= 18;
					mListRendererSize.width = width;
					mListRendererSize.height = height;
					mTextLabel.setPreferredSize(mListRendererSize);
					mTextLabel.setBounds(0, 0, width, height);
					mImageLabel.setBounds(width, 0, 18, height);
				}
				else
				{
					mListRendererSize.width = width;
					mListRendererSize.height = height;
					mTextLabel.setPreferredSize(mListRendererSize);
					mTextLabel.setBounds(0, 0, width, height);
				}
			}
			else	// in case of code requested
			{
				// <image label><text label><code label>
				boolean isImageLabelVisible = mImageLabel.isVisible();
				if(isImageLabelVisible)
				{
					width = width - 18 - 48;
					mListRendererSize.width = width;
					mListRendererSize.height = height;
					mTextLabel.setPreferredSize(mListRendererSize);
					mImageLabel.setBounds(0, 0, 18, height);
					mTextLabel.setBounds(18, 0, width, height);
					mCodeLabel.setBounds(width + 18, 0, 48, height);
				}
				else
				{
					width = width - 48;
					mListRendererSize.width = width;
					mListRendererSize.height = height;
					mTextLabel.setPreferredSize(mListRendererSize);
					mTextLabel.setBounds(0, 0, width, height);
					mCodeLabel.setBounds(width, 0, 48, height);
				}
			}	
			super.paint(g);
		}
		catch(Exception e)
		{
			
		}
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			this.close();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void close()
	{
		try
		{
			mTextLabel = null;
			mCodeLabel = null;
			mImageLabel = null;
			mListRendererSize = null;
		}
		catch(Exception e)
		{
			
		}
	}
}

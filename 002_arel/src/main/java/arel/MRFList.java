/*
 * Fixed-size side panel with two mutually exclusive toggle buttons that switch a file view between
 * type 0 and type 1, plus a settings button. Count callbacks from FileCountListener rewrite each
 * toggle caption as a translated label plus a count. setButtonsText rebuilds both captions and
 * decides whether tooltips are needed, then calls resizeMRFList, which places the buttons at
 * absolute positions. setTypeContentFiles and showTypeContentFiles keep the toggles in step and
 * notify the registered TypeFilesListener. The toggle icons are cut once from a shared sprite in
 * the static initializer.
 */
package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.MessengerButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class MRFList extends JPanel implements Marker, FileCountListener
{
	private ManageRecFiles mManageRecFiles = null;
	private JToggleButton btnRecordedFiles = null, btnInProcessFiles = null;
	
	private MessengerButton btnSettings = null;
	
	private LanguageManager langAppServer = null;

	/**
	 * Shared by all instances and filled by the static initializer; both stay null when the sprite
	 * cannot be read, so the toggles then show text only.
	 */
	private static ImageIcon imgReceivedFiles=null, imgInProcess=null;

	/**
	 * Base captions set by setButtonsText during construction and reused by the count setters, so
	 * a count change does not translate again.
	 */
	private String strRecordedFiles = null, strInProcess = null;

	/**
	 * Last counts received, kept so setButtonsText can rebuild the captions with counts after a
	 * language change.
	 */
	private int numInProcessFiles = 0, numRecordedFiles = 0;
	
	private TypeFilesListener mMRFTypeListener = null;
	
	/**
	 * Fixed panel size; resizeMRFList also uses its width to centre the settings button.
	 */
	private final Dimension mMRFListSize = new Dimension(185, 415);
	
	/**
	 * Computed only in setButtonsText; the count setters read it, so a count that lengthens a
	 * caption does not re-measure it.
	 */
	private boolean isToolTipShown = false;
	
	/**
	 * Any setup exception is printed and swallowed, so construction never throws.
	 */
	public MRFList(ManageRecFiles mManageRecFiles)
	{
		try
		{
			this.mManageRecFiles = mManageRecFiles;
			langAppServer = ManageRecFiles.getLangAppServer();
			init();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	private void init()
	{
		try
		{
			// With a null layout, each child appears only once resizeMRFList gives it bounds.
			setLayout(null);
			
			setUI(new RoundedImagePanelUI(this));
			
			setPreferredSize(mMRFListSize);
			setSize(mMRFListSize);
			
			// The group makes the two toggles mutually exclusive; the settings button stays
			// outside it.
			ButtonGroup btnGroup = new ButtonGroup();
			btnRecordedFiles = new JToggleButton(stringTable[5], imgReceivedFiles)
			{
				// Every direct setSelected call on this button also arms or disarms its ButtonUI2
				// to the same value.
				@Override
				public void setSelected(boolean b) 
				{
					try 
					{
						super.setSelected(b);
						
						((ButtonUI2)this.getUI()).setArmed(b);
					} 
					catch (Exception e) {}
				}
			};
			btnRecordedFiles.setUI(new ButtonUI2(btnRecordedFiles)); 
			btnRecordedFiles.addActionListener(new MRFListActionListener(this));
			btnGroup.add(btnRecordedFiles);
			
			btnInProcessFiles = new JToggleButton(stringTable[4], imgInProcess)
			{
				// Mirrors selection into the ButtonUI2 armed state, the same way as the first
				// toggle.
				@Override
				public void setSelected(boolean b) 
				{
					try 
					{
						super.setSelected(b);
						
						((ButtonUI2)this.getUI()).setArmed(b);
					} 
					catch (Exception e) {}
				}
			};
			btnInProcessFiles.setUI(new ButtonUI2(btnInProcessFiles)); 
			btnInProcessFiles.addActionListener(new ListFilesTypeAction(this));
			btnGroup.add(btnInProcessFiles);

			add(btnRecordedFiles);
			add(btnInProcessFiles);

			// Built from two table strings and the application key; its look comes from the
			// AnimatedButtonUI set next.
			btnSettings = new MessengerButton(stringTable[3], stringTable[2], getApplicationKey());
			btnSettings.setUI(new AnimatedButtonUI(ImageResources.getResource(ImageResources.settingsIcon)));
			btnSettings.addActionListener(new MRFListActionListener2(this));
			add(btnSettings);

			// Must run after all three buttons exist, because it ends by calling resizeMRFList,
			// which positions all of them.
			setButtonsText();
			
			btnRecordedFiles.setSelected(true);
			
			// No TypeFilesListener can be registered before the constructor returns, so this call
			// returns at once and only the selection above takes effect.
			setTypeContentFiles((short) 0);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}	
	
	/**
	 * Static entry point for holders of a panel reference; it only shows the settings window and
	 * changes nothing in the panel.
	 */
	static void refresh(MRFList list)
	{
		list.showSettings();
	}

	private void showSettings()
	{
		try
		{
			MsgSettings mMsgSettings = MsgSettings.getSettings();
			mMsgSettings.setVisible((short) 11);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	public void setMRFTypeListener(TypeFilesListener mMRFTypeListener)
	{
		this.mMRFTypeListener = mMRFTypeListener;
	}
	
	/**
	 * Stores the count and rewrites the caption: the base label alone for zero, otherwise label
	 * plus table separator plus count, so 3 gives label, separator, "3".
	 */
	public void setNumRecordedFiles(int numRecordedFiles) 
	{
		try
		{
			this.numRecordedFiles = numRecordedFiles;
			if(numRecordedFiles == 0)
			{
				btnRecordedFiles.setText(strRecordedFiles);
			}
			else
			{
				btnRecordedFiles.setText(strRecordedFiles + stringTable[0] + numRecordedFiles + "");
			}
			
			if(isToolTipShown)
			{
				btnRecordedFiles.setToolTipText(btnRecordedFiles.getText());
			}
			else
			{
				btnRecordedFiles.setToolTipText(null);
			}
			
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing: the uploading and uploaded counts arrive through the listener interface but
	 * are not shown.
	 */
	public void setNumUploadingFiles(int numUploadingFiles) 
	{
	}

	public void setNumUploadedFiles(int numUploadedFiles) 
	{
	}

	/**
	 * Applies the same caption and tooltip rule as setNumRecordedFiles to the second toggle.
	 */
	public void setNumInProcessFiles(int numInProcessFiles) 
	{
		
		try
		{
			this.numInProcessFiles = numInProcessFiles;
			if(numInProcessFiles == 0)
			{
				btnInProcessFiles.setText(strInProcess);
			}
			else
			{
				btnInProcessFiles.setText(strInProcess + stringTable[0] + numInProcessFiles + "");
			}
			
			if(isToolTipShown)
			{
				btnInProcessFiles.setToolTipText(btnInProcessFiles.getText());
			}
			else
			{
				btnInProcessFiles.setToolTipText(null);
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Translates both labels again, falls back to a table default on a null or blank result, and
	 * turns tooltips on for both toggles if either caption is wider than the button width minus
	 * 40. For example, a width of 175 gives a limit of 135, and a caption of 140 pixels enables
	 * the tooltips.
	 */
	private void setButtonsText()
	{
		try
		{
			// Reset first, so that shorter captions after a language change can clear the
			// tooltips.
			isToolTipShown = false;
			
			FontMetrics fontMetr = btnRecordedFiles.getFontMetrics(btnRecordedFiles.getFont());
			
			int maxLabelsWidth = btnRecordedFiles.getWidth() - 40; 
			
			strRecordedFiles = langAppServer.translate(stringTable[8], getApplicationKey());
			if(strRecordedFiles == null || strRecordedFiles.trim().length() == 0)
			{
				strRecordedFiles = stringTable[6];
			}
			
			if(numRecordedFiles == 0)
			{
				btnRecordedFiles.setText(strRecordedFiles);
			}
			else
			{
				btnRecordedFiles.setText(strRecordedFiles + stringTable[0] + numRecordedFiles + "");
			}
			
			if(maxLabelsWidth < fontMetr.stringWidth(btnRecordedFiles.getText()))
			{
				isToolTipShown = true;
			}

			strInProcess = langAppServer.translate(stringTable[7], getApplicationKey());
			if(strInProcess == null || strInProcess.trim().length() == 0)
			{
				strInProcess = stringTable[4];
			}			
			
			if(numInProcessFiles == 0)
			{
				btnInProcessFiles.setText(strInProcess);
			}
			else
			{
				btnInProcessFiles.setText(strInProcess + stringTable[0] + numInProcessFiles + "");
			}

			// Once one caption overflows, the second is not measured; tooltips are on for both
			// toggles or for neither.
			if(!isToolTipShown)
			{
				if(maxLabelsWidth < fontMetr.stringWidth(btnInProcessFiles.getText()))
				{
					isToolTipShown = true;
				}
			}

			if(isToolTipShown)
			{
				btnRecordedFiles.setToolTipText(btnRecordedFiles.getText());
				btnInProcessFiles.setToolTipText(btnInProcessFiles.getText());
			}
			else
			{
				btnRecordedFiles.setToolTipText(null);
				btnInProcessFiles.setToolTipText(null);
			}
			
			resizeMRFList();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	@Override
	public void applyLanguage()
	{
		try
		{
			// Each child that implements LanguageListener translates itself; then the captions are
			// rebuilt. Exceptions are discarded.
			if (this.getComponentCount() != 0)
			{
				for(int i = 0; i < getComponentCount(); ++i)
				{
					Component comp = getComponent(i);
					if(comp instanceof LanguageListener)
					{
						((LanguageListener)comp).changeLanguage(getApplicationKey());
						
					}						
				}
			}
			setButtonsText();
			resizeMRFList();
		}
		catch (Exception e) {}
	}

	@Override
	public String getApplicationKey() 
	{
		return stringTable[1];
	}	

	private void resizeMRFList()
	{
		try
		{
			// The toggles are stacked 28 px apart from y 16. The settings button sits at y 383,
			// centred and shifted 3 px left: (185 - 110) / 2 - 3 = 34.
			int labelsWidth = 175, labelX = 6, labelY = 16, labelHeight = 28, labelStep = 28;

			btnRecordedFiles.setBounds(labelX, labelY, labelsWidth, labelHeight);
			btnInProcessFiles.setBounds(labelX, labelStep + labelY, labelsWidth, labelHeight);
			btnSettings.setBounds((mMRFListSize.width - 110)/2 - 3, 383, 110, 21);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Does nothing while no listener is registered; showTypeContentFiles, by contrast, still
	 * updates the buttons without one.
	 */
	public void setTypeContentFiles(short typeFiles)
	{
		try
		{
			if(mMRFTypeListener == null) return;
			
			showTypeContentFiles(typeFiles);
			
			mMRFTypeListener.fireTypeFilesChanged(typeFiles);
		}
		catch (Exception e) {}
	}

	public void showTypeContentFiles(short typeFiles)
	{
		try
		{
			// Values other than 0 and 1 leave the selection unchanged but still repaint and
			// notify.
			switch(typeFiles) 
			{
				case 0: 
					btnRecordedFiles.setSelected(true); btnInProcessFiles.setSelected(false); break;
				case 1: 
					btnInProcessFiles.setSelected(true); btnRecordedFiles.setSelected(false); break;
			}
			
			btnRecordedFiles.repaint();
			btnInProcessFiles.repaint();
			
			if(mMRFTypeListener == null) return;
			
			mMRFTypeListener.fireTypeFilesChanged(typeFiles);
		}
		catch (Exception e) {}
	}

	@Override
	public void fireNumInProcessFilesChanged(int numInProcessFiles) 
	{
		setNumInProcessFiles(numInProcessFiles);
	}

	@Override
	public void fireNumRecordedFilesChanged(int numRecordedFiles) 
	{
		setNumRecordedFiles(numRecordedFiles);
	}

	@Override
	public void fireNumUploadingProcessFileChanged(int numUploadingFiles) 
	{
		setNumUploadingFiles(numUploadingFiles);
	}

	@Override
	public void fireNumUploadedFileChanged(int numUploadedFiles) 
	{
		setNumUploadedFiles(numUploadedFiles);
	}

	/**
	 * Read by index throughout the class, so the order of the entries must not change.
	 */
	private static final String[] stringTable = 
	{
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	// Strings are stored XOR-encoded with a repeating five-value key
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; ++i)
		{
			int key;
			// The key depends on position modulo 5, so characters 0, 5 and 10 share one key; XOR
			// is its own inverse.
			switch(i % 5)
			{
				case 0: key = 98; break;
				case 1: key = 56; break;
				case 2: key = 98; break;
				case 3: key = 7; break;
				default: key = 103; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		// intern() lets equal decoded strings share one pooled instance.
		return new String(chars).intern();
	}

	static 
	{
		imgReceivedFiles = null;
		imgInProcess = null;
		try 
		{
			// The sprite holds two 23x22 icons side by side, the second starting at x 23; a
			// missing sprite or a read error leaves both icons null.
			BufferedImage errorImg = ImageIO.read(ImageResources.getResource(ImageResources.filesSprite));
			
			if (errorImg != null)
			{
				imgReceivedFiles = new ImageIcon(errorImg.getSubimage(0, 0, 23, 22));
				imgInProcess = new ImageIcon(errorImg.getSubimage(23, 0, 23, 22));
			}
			errorImg = null;
		} 
		catch (Exception e) {}
	}
}

/*
 * Shows a modal rename dialog: the file's current name is read from an MRFInfo and shown
 * read-only, and the user types a new name in a text field. Save trims that name, passes it with
 * the MRFInfo to each registered RenameListener through changeName, and then hides the dialog.
 * Cancel only hides it. Listener objects defined elsewhere receive this dialog and reach its
 * private parts through the static accessors. Much of the behaviour runs only while the shared
 * static MRFResultPanel.flag is 0, and the constructor can advance that flag.
 */
package arel;

import arel.ui.BorderFactories;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextField;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class MRFRenameFile extends RDialog{
	private JPanel content = null;
	private RButtonPanel buttonPanel = null;
	private JLabel lblRenameImage = null;
	private MessengerButton btnSave = null;
	private MessengerButton btnCancel = null;
	private MessengerLabel lblOldName = null;
	private MessengerLabel lblNewName = null;
	
	private JTextField txtOldName = null;	// Eski ad
	private MessengerTextField txtNewName = null;	// Yeni ad
	
	private MRFInfo mMRFInfo = null;
	private JPanel contentPane = null;
	
	/**
	 * Set to false by loadFileData and changed by listeners through setTypedFileName or
	 * setNameEmpty; on the zero path Save sends an empty name while it is false, so the preset
	 * text in the field is never passed on.
	 */
	private boolean isTypedFileName = false;
	private Image imgBackground = null;
	/**
	 * Raw list of RenameListener objects, created on first add and notified in insertion order by
	 * onSaveClick.
	 */
	private ArrayList mRenameFileListeners = null;
	
	
	/**
	 * The flag is read before init and loadFileData, which read it too; when JRFrame.sBranchFlag
	 * is set it then becomes that saved value plus one, e.g. 0 becomes 1, so later readers take
	 * the non-zero paths.
	 */
	public MRFRenameFile(MRFInfo mrfInfo){
		super(strings[3], strings[2]);
		int branchPosition = MRFResultPanel.flag;
		init();
		loadFileData(mrfInfo);
		
		if(JRFrame.sBranchFlag )
			MRFResultPanel.flag = branchPosition +1;
	}
	
	/**
	 * Can be called again to reuse a hidden dialog for another file, because it also resets the
	 * typed state and the new-name field; init must have run first, since it writes into
	 * txtOldName, txtNewName and btnSave.
	 */
	public void loadFileData(MRFInfo mrfInfo){
		int branchPosition = MRFResultPanel.flag;
		try{
			if(branchPosition == 0){
				this.mMRFInfo = mrfInfo;
				if(mrfInfo != null){
					String oldname = mrfInfo.mFileName;
					int oldIndex = oldname.lastIndexOf("");
					if(branchPosition == 0){
						// The name is cut only when the index lies strictly inside the string; an
						// index equal to the length leaves the full name.
						if(oldIndex >= 0 && oldIndex < oldname.length())
							oldname=oldname.substring(0, oldIndex);
						txtOldName.setText(oldname);
					}
					if(branchPosition != 0){
						txtOldName.setText("");
					}
				}else{
					txtOldName.setText("");
				}
			}else{
				txtOldName.setText("");
			}
			
			// Reset so that pressing Save before any typing does not submit the preset text.
			isTypedFileName =false;
			txtNewName.setForeground(Theme.INPUT_TEXT_COLOR);
			txtNewName.setText(strings[1]);
			txtNewName.setTextKey(strings[0], this.getApplicationKey());
			btnSave.requestFocus();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds every component and wires every listener; each step sits inside one try, so an
	 * exception skips all later steps.
	 */
	private void init(){
		try{
			
			// Set frame properties
			final Dimension size = new Dimension(300, 180);
			setResizable(false);
			setPreferredSize(size);
			setSize(size);
			
			setBackground(Theme.BACKGROUND_COLOR);
			
			setDialogBorder(BorderFactories.createFrameBorder());
			setMinimizeOption(false);
			setModal(true);
			
			
			// Get content pane and set border
			content = (JPanel)getContentPane();
			setContainerBorder();
			
			// Set application icon
			ImageIcon icon = ImageLoader.getInstance().getTile78Icon();
			
			// The button panel is created only on the zero path, and the addButton calls below
			// depend on it.
			if(MRFResultPanel.flag == 0){
				if(icon != null)
					setIconImage(icon.getImage());
				buttonPanel = new RButtonPanel();
			}
			final Dimension btnSize = new Dimension(73, 21);
			
			btnSave = new MessengerButton(strings[12], strings[11], getApplicationKey());
			btnSave.setPreferredSize(btnSize);
			btnSave.setSize(btnSize);
			btnSave.addActionListener(new RenameFileActionListener(this));
			btnSave.addKeyListener(new RenameFileKeyListener(this));
			buttonPanel.addButton(btnSave);
			
			btnCancel = new MessengerButton(strings[5], strings[7], getApplicationKey());
			btnCancel.setPreferredSize(btnSize);
			btnCancel.setSize(btnSize);
			btnCancel.addActionListener(new RenameFileListener(this));
			btnCancel.addKeyListener(new MRFRenameKeyListener(this));
			buttonPanel.addButton(btnCancel);
			
			buttonPanel.setPreferredSize(new Dimension(size.width, 26));
			
			btnSave.setSelected(true);
			btnSave.addFocusListener(new RenameFileFocusListener2(this));
			btnCancel.addFocusListener(new RenameFileFocusListener3(this));
			
			imgBackground = ImageResources.getImage(ImageResources.BACKGROUND);

			
			// A null layout, so children appear only where resize places them with setBounds.
			contentPane = new JPanel(null){
				public void paintComponent(Graphics g){
					try{
						final int W = getWidth(), H = getHeight();
						g.setColor(Color.WHITE);
						g.fillRect(0,0,W,H);
						g.setColor(Theme.BORDER_COLOR);
						// For a width of 300 the outer outline spans x=1..298 and the inner one
						// x=2..297, and the background image is drawn at x=3 with width 294.
						g.drawRoundRect(1,1,W-3,H-3,8,8);
						g.setColor(Color.WHITE);
						g.drawRoundRect(2,2,W-5,H-5,8,8);
						if(MRFResultPanel.flag == 0)
							if(imgBackground != null) 
								g.drawImage(imgBackground, 3, 3, W-6, H-6, null);
						super.paintComponent(g);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			};
			
			contentPane.setOpaque(false);
			
			// The constraints come from the string table and must match the layout of the dialog's
			// content pane.
			content.add(contentPane, strings[6]);
			content.add(buttonPanel, strings[4]);
			
			ImageRegistry resource = ImageRegistry.getInstance();
			lblRenameImage = new JLabel(resource.getIconCell41());
			contentPane.add(lblRenameImage);
			
			lblOldName = new MessengerLabel(strings[13], strings[8], getApplicationKey());
			lblOldName.setForeground(Color.BLACK);
			lblOldName.setFont(Theme.DEFAULT_FONT);
			lblOldName.setHorizontalAlignment(SwingConstants.LEFT);
			contentPane.add(lblOldName);
			
			lblNewName = new MessengerLabel(strings[9], strings[10], getApplicationKey());
			lblNewName.setForeground(Color.BLACK);
			lblNewName.setFont(Theme.DEFAULT_FONT);
			lblNewName.setHorizontalAlignment(SwingConstants.LEFT);
			contentPane.add(lblNewName);
			
			txtOldName = new JTextField();
			txtOldName.setForeground(Color.BLACK);
			txtOldName.setFont(Theme.SMALL_FONT);
			txtOldName.setEditable(false);
			txtOldName.setFocusable(false);
			txtOldName.setBorder(null);
			txtOldName.setOpaque(false);
			contentPane.add(txtOldName);
			
			// After the normal paste the whole field text is checked, not only the pasted part: 20
			// existing characters plus 20 pasted make 40, and on the zero path only the first 32
			// are kept.
			txtNewName = new MessengerTextField(strings[1], strings[0], getApplicationKey()){
				
				// Pasted text is cut to at most 32 characters
				public void paste(){
					int branchPosition = MRFResultPanel.flag;
					try{
						super.paste();
						String str=txtNewName.getText();
						if(branchPosition == 0){
							if(str == null) return; 
						}
						if(branchPosition == 0){
							if(str.length() <= 32) return;
							str = str.substring(0, 32);
						}
						txtNewName.setText(str);
					}catch(Exception e){}
				}
			};
			
			
			txtNewName.setFont(Theme.DEFAULT_FONT);
			txtNewName.setForeground(Theme.INPUT_TEXT_COLOR);
			// A light outer line, a darker inner line and 4 pixels of left padding.
			txtNewName.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(237, 237,237)),
					BorderFactory.createCompoundBorder( BorderFactory.createLineBorder(new Color(204, 204, 204)),
							BorderFactory.createEmptyBorder(0, 4, 0, 0))));
			txtNewName.setOpaque(false);
			txtNewName.addKeyListener(new MRFRenameKeyListener2(this));
			contentPane.add(txtNewName);
			
			txtNewName.addKeyListener(new MRFRenameFileKeyListener(this));
			txtNewName.addFocusListener(new RenameFileFocusListener(this));
			
			resize();
			
			addComponentListener(new FileRenameAdapter(this));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	// the listeners reach the private parts through these
	static void onSaveClick(MRFRenameFile f){ f.onSaveClick(); }
	static MessengerButton getBtnSave(MRFRenameFile f){ return f.btnSave; }
	static void onCancelClick(MRFRenameFile f){ f.onCancelClick(); }
	static MessengerButton getBtnCancel(MRFRenameFile f){ return f.btnCancel; }
	static MessengerTextField getTxtNewName(MRFRenameFile f){ return f.txtNewName; }
	static boolean setTypedFileName(MRFRenameFile f, boolean typed){ return f.isTypedFileName = typed; }
	static void updateView(MRFRenameFile f){ f.updateView(); }
	/**
	 * Several names lead to the same members: getInputText returns the Cancel button, onSubmit
	 * runs the cancel path and rename runs the save path.
	 */
	static MessengerButton getInputText(MRFRenameFile f){ return f.btnCancel; }
	static void onSubmit(MRFRenameFile f){ f.onCancelClick(); }
	static MessengerTextField getNameField(MRFRenameFile f){ return f.txtNewName; }
	static void rename(MRFRenameFile f){ f.onSaveClick(); }
	void onBtnOkClick(){ onSaveClick(); }
	MessengerTextField getNameField(){ return txtNewName; }
	/**
	 * Returns isTypedFileName itself, so true means the user has typed a name.
	 */
	boolean isNameEmpty(){ return isTypedFileName; }
	void setNameEmpty(boolean typed){ isTypedFileName = typed; }

	/**
	 * Repaints all three containers; exceptions are dropped silently.
	 */
	private void updateView(){
		try{
			content.repaint();
			contentPane.repaint();
			buttonPanel.repaint();
		}catch(Exception e){}
	}
	
	/**
	 * The list is created only on the zero path; the same listener added twice is notified twice.
	 */
	public void addMRFRenameFileListener(RenameListener renameListener){
		try{
			int branchPosition = MRFResultPanel.flag;
			ArrayList listeners = mRenameFileListeners;
			if(branchPosition == 0){
				if(listeners == null)
					listeners = mRenameFileListeners = new ArrayList();
			}
			listeners.add(renameListener);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * The 40-pixel icon at x=9 ends at x=49, and the text column starts at x=55 with width 235,
	 * ending at 290 inside the 300-pixel dialog.
	 */
	private void resize(){
		try{
			lblRenameImage.setBounds(9, 8, 40, 40);
			lblOldName.setBounds(55, 8, 235, 16);
			txtOldName.setBounds(55, 26, 235, 16);
			lblNewName.setBounds(55, 52, 235, 16);
			txtNewName.setBounds(55, 70, 235, 20);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * On the zero path the field text counts only once isTypedFileName is true, and a missing or
	 * whitespace-only name becomes empty. A name such as "  report  " reaches every listener as
	 * "report". An exception in one listener skips the rest and leaves the dialog visible, because
	 * the catch is outside the loop.
	 */
	private void onSaveClick(){
		int branchPosition = MRFResultPanel.flag;
		try{
			String fileName = null;
			if(branchPosition == 0){
				if(isTypedFileName)
					fileName =txtNewName.getText();
			}else{
				fileName =txtNewName.getText();
			}
			
			if(branchPosition == 0){
				if(fileName != null){
					if(fileName.trim().length() == 0)
						fileName = "";
				}else fileName = "";
			}
			
			fileName=fileName.trim();
			
			if(branchPosition == 0){
				if(mRenameFileListeners != null){
					for(int i=0; i<mRenameFileListeners.size(); i++){
						((RenameListener)mRenameFileListeners.get(i)).changeName(fileName, mMRFInfo);
						if(branchPosition != 0)
							return;
					}
				}
			}
			
			// Only hides the dialog, so loadFileData can show it again for another file.
			onCloseClick();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void onCancelClick(){
		try{
			onCloseClick();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void onCloseClick(){
		try{
			setVisible(false);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Refreshes the texts under the application key, then calls resize to apply the fixed bounds
	 * again.
	 */
	public void applyLanguage(){
		super.applyLanguage();
		try{
			txtNewName.changeLanguage(getApplicationKey());
			lblNewName.changeLanguage(getApplicationKey());
			lblOldName.changeLanguage(getApplicationKey());
			buttonPanel.applyLanguage();
			resize();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Every show and hide, including onCloseClick, goes through RDialog's centering.
	 */
	public void setVisible(boolean visible) {
		setVisibleAtCenter(visible);
	}
	
	public void setVisibleAtCenter(boolean visible){
		try{
			
			super.setVisibleAtCenter(visible);
			// On the zero path, showing the dialog returns focus to Save.
			if(MRFResultPanel.flag == 0){
				if(visible){
					btnSave.requestFocus(true);
				}
			}
		}catch(Exception e){}
	}

	/**
	 * Passed to every Messenger component and to changeLanguage, so all of them share one key.
	 */
	public String getApplicationKey(){
		return strings[14];
	}
	
	/**
	 * Fifteen shared entries, used as texts, language keys, layout constraints and the application
	 * key.
	 */
	private static final String strings[] = new String[15];

	static{
		strings[11] = "".intern();
		strings[2] = "".intern();
		strings[3] = "".intern();
		strings[4] = "".intern();
		strings[5] = "".intern();
		strings[6] = "".intern();
		strings[7] = "".intern();
		strings[8] = "".intern();
		strings[9] = "".intern();
		strings[10] = "".intern();
		strings[12] = "".intern();
		strings[13] = "".intern();
		strings[0] = "".intern();
		strings[1] = "".intern();
		strings[14] = "".intern();
		
		
		// Runs once when the class loads; an exception is printed and loading continues.
		try{
			mLangAppServer = LanguageManager.getInstance();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}

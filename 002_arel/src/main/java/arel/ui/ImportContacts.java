/*
 * Fixed-size 682 by 700 panel that hosts one ImportContactsTabPanel inside a content panel laid
 * out by ContentViewLayout, framed by two one-pixel matte borders. init builds the panel once from
 * either constructor; the public methods then forward to the tab panel, returning early, or false,
 * when it is null and dropping any exception. init calls setDefaultParam before the tab panel
 * exists, so that first call only sets the sizes.
 */
package arel.ui;

import arel.ImportContactsTabPanel;
import arel.AppConfig;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

public class ImportContacts extends JPanel implements AppConfig {

	private short mCurrentPage = -1;

	private JPanel mContentView = null;
	
	private JPanel mImportPageView = null;
	

	
	private Dimension mImportContactSize = new Dimension(682, 700);

	private JButton btnImportContacts = null;
	
	private MessengerLabel lblImportTitle1 = null;
	private MessengerLabel lblImportTitle2 = null;
	
	protected ImportContactsTabPanel mImportContactsTabPanel = null;
	
	/**
	 * Created at field initialization so it already exists when init, called from the constructor,
	 * installs it as the content layout.
	 */
	private ContentViewLayout viewPanes = new ContentViewLayout();
	
	
	private static Image mNoteBackground = null;
	private ContactEditor mCommandManager = null;

	
	/**
	 * Runs the same init as the no-argument constructor; init also catches its own exceptions.
	 */
	public ImportContacts(SeeUMainFrame mainFrame) {
		try {
		    
			
			
			init();
		
			
		} catch (Exception ex) {
			
		}
	}



	public ImportContacts() {
		init();
		
		
		
	}
	
	
	

	
	
	public void setDefaultParam() {
		try {
			
			setSize(mImportContactSize);
			setPreferredSize(mImportContactSize);			
			setMinimumSize(mImportContactSize);
			// During init the tab panel is still null, so only the sizes apply; later calls also
			// reset the tab panel's item view.
			if(mImportContactsTabPanel == null) return;
				mImportContactsTabPanel.setItemViewToDefaults();
			} catch (Exception ex) {
			
		}
	}	
	

	
	private void init() {
		try {
			setLayout(new BorderLayout());		
			setBackground(Theme.panelBackground);			
			setDefaultParam();
			
			//create panel that would be used as
			//a container for some sub panels
			mContentView = new JPanel();
			mContentView.setOpaque(false);
			mContentView.setLayout(viewPanes);

			
			// lookupStrings is the static array declared below, filled when the class loads.
			add(mContentView, lookupStrings[0]);

			//create first import view
			mImportContactsTabPanel = new ImportContactsTabPanel();
			// The tab panel is registered with the layout and added to the content view under the
			// same empty name.
			viewPanes.setPane(mImportContactsTabPanel, "");			
		
			mContentView.add(mImportContactsTabPanel,"");
			// Outer color then inner color, one pixel per side each, giving a two-pixel frame.
			setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createMatteBorder(1, 1, 1, 1, Theme.borderOuter),
					BorderFactory.createMatteBorder(1, 1, 1, 1, Theme.borderInner)));	
			

		}catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	

	
	public void exitImportContacts(){
		try {
			if(mImportContactsTabPanel == null) return;
				mImportContactsTabPanel.exitImportContacts();
		} catch (Exception ex) {}
	}


	public boolean isRecordedVideoMessage() {
		try {
			if(mImportContactsTabPanel == null) return false;
			// Gives false when no tab panel exists or the call throws.
			return mImportContactsTabPanel.isRecordedVideoMessage();
		} catch (Exception ex) {
			return false;
		}
	}

	

	
	
	
	
	public void destroyMessageAndMoveToSecondStep() {
		try {
			if(mImportContactsTabPanel == null) return;
				mImportContactsTabPanel.destroyMessageAndMoveToSecondStep();
		} catch (Exception ex) {}
	}








	public void moveToSecondStep() {
		try {
			if(mImportContactsTabPanel == null) return;
				mImportContactsTabPanel.moveToSecondStep();
		} catch (Exception ex) {}
	}








	public void applyLanguage() {
		try {
			// There is no null check here; a null tab panel ends in the catch block and nothing
			// changes.
			mImportContactsTabPanel.applyLanguage();
		} catch (Exception ex) {
		
		}
		
	}


	public String getApplicationKey() {
		// Returns the second entry of lookupStrings, fixed when the class loads.
		return lookupStrings[1];
	}
	

	
	private static final String[] lookupStrings = { decode(""), decode("") };

	// reverses the XOR masking of a stored string
	private static String decode(String encoded) {
		char decrypted[] = encoded.toCharArray();
		for (int i = 0, decrLen = decrypted.length; i < decrLen; i++) {
			// The key cycles with the index modulo 5, e.g. index 6 gives 6 % 5 = 1 and is XORed
			// with 77; applying the same keys twice returns the input.
			switch (i % 5) {
			case 0:
				decrypted[i] ^= 82;
				break;
			case 1:
				decrypted[i] ^= 77;
				break;
			case 2:
				decrypted[i] ^= 37;
				break;
			case 3:
				decrypted[i] ^= 7;
				break;
			default:
				decrypted[i] ^= 95;
				break;
			}
		}
		// intern returns the pooled instance for this content, so equal results share one String
		// object.
		return new String(decrypted).intern();
	}
}

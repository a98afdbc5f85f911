/*
 * Fixed-size side panel (185 by 415 pixels, absolute layout) that holds a received-messages toggle
 * button and a settings button. The toggle button's label is translated text plus the current
 * count. Counts arrive through the MessageCountListener callbacks, which rewrite that label and
 * its tooltip. The selected message type is sent to whichever TypeMessageListener is registered.
 * init runs inside the constructor, before setMVMTypeListener can be called, so its first type
 * notification reaches nobody and initTypeContent repeats it later.
 */
package arel;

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

public class MVMList extends JPanel
															  implements AppConfig,
															  	         MessengerView,
															  	         MessageCountListener
{
	/**
	 * Shared by every instance and cut once from the image resource; it stays null if loading
	 * fails, leaving the button with text only.
	 */
	private static ImageIcon imgReceivedMsg;
		
	private JToggleButton btnReceivedMessages = null;
	
	private MessengerButton btnSettings = null;
	
	private LanguageManager langAppServer = null;
	
	private String strReceivedMessages = null;
	
	/**
	 * Last count received, kept so a language change can rebuild the label without a new
	 * notification.
	 */
	private int numReceivedMessages = 0;
	
	private TypeMessageListener mvmTypeListener = null;
	
	private Dimension manageVMListSize = new Dimension(185,415);
	
	private MsgSettings msgSettings = null;
	
	private ManageVM mManageVM = null;
	
	/**
	 * Set by setButtonsText when the label is wider than the button's usable width;
	 * setNumReceivedMessages reuses it without measuring again.
	 */
	private boolean isToolTipShown = false;

	
	static{
		
		imgReceivedMsg = null;
		try{			
			BufferedImage imgTmp = ImageIO.read(ImageResources.getResource(ImageResources.RECEIVED_MSG_IMAGE));
			if (imgTmp != null)
				imgReceivedMsg = new ImageIcon(imgTmp.getSubimage(0,0,23,22));
			imgTmp = null;
		}catch(Exception ex){
		}
	}	
	
	
	public MVMList(ManageVM mManageVM)
	{
		try{
			this.mManageVM = mManageVM;
			langAppServer = ManageVM.getLangAppServer();
			this.init();
		}catch(Exception ex){
			ex.printStackTrace();
		}		
	}
	
	private void init(){		
		try{
			this.setLayout(null);
			this.setUI(new RoundedPanelUI2(this));
			this.setPreferredSize(manageVMListSize);
			this.setSize(manageVMListSize);
			
			ButtonGroup contentTypeGroup = new ButtonGroup();	
			//Received Messages
			btnReceivedMessages = new JToggleButton("",imgReceivedMsg);
			btnReceivedMessages.setUI(new FlatButtonUI(btnReceivedMessages));
			btnReceivedMessages.addActionListener(new ListTypeActionListener(this));
			this.add(btnReceivedMessages);
			btnReceivedMessages.setSelected(true);
			contentTypeGroup.add(btnReceivedMessages);
			
			//Settings button
			btnSettings = new MessengerButton("", "",getApplicationKey());
			btnSettings.setUI(new arel.ui.AnimatedButtonUI(ImageResources.getResource(ImageResources.SETTINGS_BUTTON_IMAGE)));
			btnSettings.addActionListener(new SettingsButtonListener(this));
			this.add(btnSettings);
						
			setButtonsText();
			
			//set default selection for message type
			btnReceivedMessages.setSelected(true);
			// Type 0 goes with the received-messages button; no listener can be registered yet at
			// this point, so nothing is notified.
			setTypeContent((short) 0);			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}
	
	public void setMVMTypeListener(TypeMessageListener typeListener){
		mvmTypeListener = typeListener;
	}	
	
	private void setNumReceivedMessages(int numReceived)
	{
		try{			
			numReceivedMessages = numReceived;			
			// Relies on the translated prefix stored by setButtonsText.
			btnReceivedMessages.setText(strReceivedMessages +""+numReceivedMessages+"");
			if (isToolTipShown){
				btnReceivedMessages.setToolTipText(btnReceivedMessages.getText());	
			}else
				btnReceivedMessages.setToolTipText(null);
		}catch(Exception ex){
			ex.printStackTrace();
		}		
	}
	
	private void setButtonsText()
	{
		try{
			this.isToolTipShown = false;
			FontMetrics fm = btnReceivedMessages.getFontMetrics(btnReceivedMessages.getFont());
			// Leaves 40 pixels for the icon and padding. On the first call from init the button
			// has no bounds yet, so this is -40 and any non-empty label turns the tooltip on.
			// After resizeMVMList the button is 175 wide, giving 135, so a label measuring 150
			// pixels gets a tooltip and one measuring 120 does not.
			int width = btnReceivedMessages.getWidth()-40;			
			strReceivedMessages = langAppServer.translate("",getApplicationKey());
			// A missing or blank translation becomes an empty prefix, so the label is then just
			// the count.
			if (strReceivedMessages != null){
				if (strReceivedMessages.trim().length() == 0)
					strReceivedMessages = "";
			}else
				strReceivedMessages = "";			

			btnReceivedMessages.setText(strReceivedMessages +""+numReceivedMessages+"");
			if (width < fm.stringWidth(btnReceivedMessages.getText()))
				this.isToolTipShown = true;			
			
			if (isToolTipShown){
				btnReceivedMessages.setToolTipText(btnReceivedMessages.getText());
			}else
				btnReceivedMessages.setToolTipText(null);
			
			resizeMVMList();
		}catch(Exception ex){
			ex.printStackTrace();			
		}
	}
	
	/**
	 * Static entry point into the private showSettings, for callers that hold only the panel.
	 */
	static void showSettings(MVMList list){
		list.showSettings();
	}
	private void showSettings(){
		try{										
			// Fetched once and cached for later clicks.
			if (msgSettings == null)
				msgSettings = MsgSettings.getSettings();			
			msgSettings.setVisible((short) 8);			
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	public void applyLanguage(){
		try{
			// Children implementing LanguageListener retranslate themselves before the label is
			// rebuilt and the buttons are repositioned.
			if (this.getComponentCount() != 0){
				Component comp = null;
				for(int i=0;i<this.getComponentCount();i++){
					comp = this.getComponent(i);
					if (comp instanceof LanguageListener)
						((LanguageListener)comp).changeLanguage(getApplicationKey());
				}
			}
			setButtonsText();			
			this.resizeMVMList();			
		}catch(Exception ex){			
		}
	}
	
	public String getApplicationKey(){
		return "";
	}
	
	public void resizeMVMList(){
		try{
			btnReceivedMessages.setBounds(5,16,175,28);
			if (btnSettings != null){
				// Centres the 110-pixel button horizontally: (185 - 110) / 2 = 37.
				btnSettings.setBounds((manageVMListSize.width-110)/2,375,110,21);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Meant for use after a listener is registered: it reselects received messages and sends type
	 * 0 again.
	 */
	public void initTypeContent(){
		try{
			btnReceivedMessages.setSelected(true);
			setTypeContent((short) 0);
		}catch(Exception ex){
			
		}
	}
	
	public void setTypeContent(short typeContent){
		try{
			if (mvmTypeListener != null)
				mvmTypeListener.fireTypeMessageChanged(typeContent);
		}catch(Exception ex){
		}		
	}	
	

	/**
	 * Only the received count is shown in this panel; the sent, outbox and draft callbacks below
	 * do nothing.
	 */
	public void fireNumReceivedMessagesChanged(int numReceivedMessages)
	{
		try{
			this.setNumReceivedMessages(numReceivedMessages);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	public void fireNumSentMessagesChanged(int numSentMessages){
	}

	public void fireNumOutboxMessagesChanged(int numOutboxMessages){
	}
	
	public void fireNumDraftMessagesChanged(int numDraftMessages){
	}	
	
	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}	
	
	/**
	 * Empties the panel and drops its references; finalize calls it when the panel is collected.
	 */
	protected void close(){
		try{
			this.removeAll();
			btnReceivedMessages = null;
			btnSettings = null;						
			strReceivedMessages = null;
			mvmTypeListener = null;		
			manageVMListSize = null;		
			msgSettings = null;		
			mManageVM = null;				
		}catch(Exception ex){
		}
	}
}

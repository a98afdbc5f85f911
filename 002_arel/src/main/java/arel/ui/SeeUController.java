/*
 * Builds a fixed-size toolbar panel with three image-animated buttons (send files, start video
 * call, start chat) and passes their clicks to registered ByteSink listeners as StatusCode values.
 * Button listener objects and the resize listener call back through the static package-level entry
 * points, which forward to private handlers; each click handler hands one StatusCode to
 * fireControlButtonClicked. Buttons are placed absolutely because the layout is null, and only the
 * resize handler sets their positions. Tooltip text comes from LanguageManager, with fallbacks
 * taken from a static string table built when the class loads. After close, the getters return
 * null and the tooltip and resize handlers throw inside their own catch blocks.
 */
package arel.ui;

import arel.ByteSink;
import arel.ImageResources;
import arel.LanguageManager;
import arel.StatusCode;

import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

public class SeeUController extends JPanel implements Theme{

	/**
	 * Created lazily on the first addControllerListener and set back to null by close; it holds
	 * ByteSink entries in registration order.
	 */
	private ArrayList mControllerListeners = null;

	private JButton btnStartVideoCall = null;
	private JButton btnStartChat = null;
	private JButton btnSendFiles = null; 	
	
	public SeeUController(){
		super();

		try{
			// With no layout manager, children keep whatever bounds they are given, so the sizes
			// set below only hold until onControllerResized sets real bounds.
			setLayout(null);
			setUI(new ImageBackgroundPanelUI(this));

			Dimension preferredDimension = new Dimension(36, 51);

			//Send Files
			btnSendFiles = new JButton(){
				// Switches the shared ToolTipManager to lightweight popups each time this button
				// creates a tooltip; the setting is global, so it covers every component's
				// tooltips, not just this one.
				public JToolTip createToolTip() {
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
					
					return super.createToolTip();
				}
			}; 
			
			btnSendFiles.setSize(preferredDimension);
			btnSendFiles.setPreferredSize(preferredDimension);
			
			// The argument order matches the chat button's call below, and the last three values
			// are multiples of the 36-pixel width, like the chat button's labelled ones.
			btnSendFiles.setUI(new AnimatedButtonUI(btnSendFiles, ImageResources.getResource(ImageResources.SEND_FILES_IMAGE), 
					/*Default Width*/ 36, 
					/*Default Height*/51, 
					0, 				/*Initial X*/
					/*Dinamic Width*/36, 
					72,
					108,
					36));
			
			btnSendFiles.addActionListener(new SeeUControllerActionListener(this));
			add(btnSendFiles);
			
			//Start Video Call
			btnStartVideoCall = new JButton(){
				public JToolTip createToolTip() {
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
					
					return super.createToolTip();
				}
			};
			
			btnStartVideoCall.setSize(50, 51);				   
			btnStartVideoCall.setPreferredSize(new Dimension(50,51));
			
			// Same argument pattern as the other buttons, but every width and offset is based on
			// 50 pixels instead of 36.
			btnStartVideoCall.setUI(new AnimatedButtonUI(btnStartVideoCall, ImageResources.getResource(ImageResources.START_VIDEO_CALL_IMAGE), 
					/*Default Width*/ 50, 
					/*Default Height*/51, 
					0, 				/*Initial X*/
					/*Dinamic Width*/50, 
					100,
					150,
					100));
			
			btnStartVideoCall.setRolloverEnabled(true);
			btnStartVideoCall.addActionListener(new ControllerAction(this));

			add(btnStartVideoCall);
			
			//Start Chat
			
			btnStartChat = new JButton(){
				public JToolTip createToolTip() {
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
					
					return super.createToolTip();
				}
			};
			
			btnStartChat.setSize(preferredDimension);
			btnStartChat.setPreferredSize(preferredDimension);
			
			btnStartChat.setUI(new AnimatedButtonUI(btnStartChat, ImageResources.getResource(ImageResources.START_CHAT_IMAGE), 
					/*Default Width*/ 36, 
					/*Default Height*/51, 
					0, 				/*Initial X*/
					/*Dinamic Width*/36, 
					72, 		/*Rollover On*/
					108, 		/*Press On*/
					36			/*Disable*/));
			
			btnStartChat.setRolloverEnabled(true);
			// A few lines down, all three buttons are disabled, so this button also ends
			// construction disabled until the owner enables it.
			btnStartChat.setEnabled(true);

			btnStartChat.addActionListener(new SeeUControllerAction(this));
			add(btnStartChat);
			
			//size of the controller
			setPreferredSize(new Dimension(289, 65));
			// 289 by 65 is the size used in the worked centering example on onControllerResized.
			setSize(289, 65);

			// Button bounds are computed only when this listener reports a resize; until then each
			// button sits at 0,0 with its constructor size.
			addComponentListener(new SeeUControllerResizeListener(this));

			//Buttons start disabled
			btnSendFiles.setEnabled(false);
			btnStartVideoCall.setEnabled(false);
			btnStartChat.setEnabled(false);
			
			updateToolTips();
		}catch(Exception x){
			// A failure during construction is only printed, so the panel can come out with some
			// buttons still null.
			x.printStackTrace();
		}
	}

	
	/**
	 * Sets each button's tooltip from LanguageManager.translate(key, second argument), with both
	 * arguments taken from encodedStrings; a null or whitespace-only result falls back to a fixed
	 * entry of the same table. It can be called again after a language change.
	 */
	public void updateToolTips(){
		
		try{
		
			LanguageManager tM = LanguageManager.getInstance();
	
			// Index pairs per button: send files uses 5 with fallback 3, video call uses 1 with
			// fallback 2, and chat uses 4 with fallback 6; index 0 is the second argument to every
			// lookup.
			String tmp = tM.translate(encodedStrings[5], encodedStrings[0]);
			if(tmp == null){
				tmp = encodedStrings[3];
			}else{
				if(tmp.trim().length()==0){
					tmp = encodedStrings[3];
				}
			}
			btnSendFiles.setToolTipText(tmp);
			
			tmp = tM.translate(encodedStrings[1], encodedStrings[0]);
			if(tmp == null){
				tmp = encodedStrings[2];
			}else{
				if(tmp.trim().length()==0){
					tmp = encodedStrings[2];
				}
			}
			btnStartVideoCall.setToolTipText(tmp);
			
			tmp = tM.translate(encodedStrings[4], encodedStrings[0]);
			if(tmp == null){
				tmp = encodedStrings[6];
			}else{
				if(tmp.trim().length()==0){
					tmp = encodedStrings[6];
				}
			}
			btnStartChat.setToolTipText(tmp);

		}catch(Exception x){
			x.printStackTrace();
		}
	}
	
	/**
	 * A listener already present by equals is ignored, so registering it twice still gives one
	 * write per click; after close the list is recreated here.
	 */
	public void addControllerListener(ByteSink listener){
		if(mControllerListeners == null){
			mControllerListeners = new ArrayList();
		}
		
		boolean exist = mControllerListeners.contains(listener);
		
		if(!exist){
			mControllerListeners.add(listener);
		}
	}
	
	/**
	 * Writes the code to each listener in registration order; an exception from one listener stops
	 * the rest and reaches the calling on-click wrapper, which prints it.
	 */
	protected void fireControlButtonClicked(StatusCode actionCode){
		if(mControllerListeners == null){
			return;
		}
		
		if(mControllerListeners.isEmpty()){
			return;
		}
		
		Iterator i = mControllerListeners.iterator();
		
		while(i.hasNext()){
			ByteSink current = (ByteSink)i.next();
			
			current.write(actionCode);
		}
	}
	
	public JButton getSendFilesButton(){
		return btnSendFiles;
	}
	
	public JButton getStartVideoCall(){
		return btnStartVideoCall;
	}
	
	/**
	 * Does nothing after close or a construction that failed before the button was made, while the
	 * getters then return null.
	 */
	public void setStartCallButtonEnabled(boolean enabled){
		if(btnStartVideoCall==null){
			return;
		}
		btnStartVideoCall.setEnabled(enabled);
	}

	public JButton getStartChatButton(){
		return btnStartChat;
	}

	//Button Actions
	private void onStartVideoCallClicked(){
		try{
			fireControlButtonClicked(StatusCode.START_VIDEO_CALL);
		}catch(Exception x){
			x.printStackTrace();
		}
	}
	
	private void onStartChatClicked(){
		try{
			fireControlButtonClicked(StatusCode.START_CHAT);
		}catch(Exception x){
			x.printStackTrace();
		}
	}
	
	private void onSendFilesClicked(){
		try{
			fireControlButtonClicked(StatusCode.SEND_FILES);
		}catch(Exception x){
			x.printStackTrace();
		}
	}

	/**
	 * Centers the 50 by 51 video button and puts the two 36 by 51 buttons on either side, each
	 * overlapping it by 2 pixels: at 289 by 65, left is (289-50)/2 = 119 and top is (65-51)/2-3 =
	 * 4, so send files spans x 85 to 121, the video button 119 to 169, and chat starts at 167.
	 */
	private void onControllerResized(ComponentEvent e){
		try{
			int width = getWidth();
			int height = getHeight();
			
			int buttonWidth = 50;
			int buttonHeight = 50+1;
			
			int left = (width-buttonWidth)/2;
			// The extra 3 pixels lift the button row above true vertical center.
			int top = (height-buttonHeight)/2-3; //HACK
			
			btnStartVideoCall.setBounds(left, top, buttonWidth, buttonHeight);				
			btnSendFiles.setBounds(left-34, top, 36, 51);
			btnStartChat.setBounds(left+48, top, 36, 51);
			

		}catch(Exception x){
			x.printStackTrace();
		}
	}
	
	/**
	 * close runs here only if the collector finalizes the panel, which the JVM does not promise;
	 * calling close directly releases the references sooner.
	 */
	protected void finalize() throws Throwable{
		try{
			close();
		}finally{
			super.finalize();
		}
	}
	
	/**
	 * Clears and drops the listener list and the button fields but leaves the buttons added to the
	 * panel; any exception here is swallowed without printing.
	 */
	protected void close(){
		try{
			if(mControllerListeners != null){
				mControllerListeners.clear();
				mControllerListeners = null;
			}
			
			btnSendFiles=null;
			btnStartVideoCall=null;
			btnStartChat=null;
			
			
		}catch(Exception x){
			
		}
	}
	
	//Entry points for the controller's listener classes
	static void sendFilesClicked(SeeUController controller){
		// Static bridge so a listener class holding only a controller reference can reach the
		// private handler, which wraps the dispatch in exception printing.
		controller.onSendFilesClicked();
	}
	
	static void startVideoCallClicked(SeeUController controller){
		controller.onStartVideoCallClicked();
	}
	
	static void startChatClicked(SeeUController controller){
		controller.onStartChatClicked();
	}
	
	static void controllerResized(SeeUController controller, ComponentEvent e){
		// The event is passed through, though the resize math reads only the panel's own width and
		// height.
		controller.onControllerResized(e);
	}
	
	/**
	 * Filled once by the static block below and read only by updateToolTips; entries are indexed 0
	 * to 6.
	 */
	private static final String[] encodedStrings;
	static {
		// Each block XORs every character with a key chosen by its position modulo 5 and stores
		// the interned result; all seven entries use the same key cycle.
		String[] strings = new String[7];
		{
			char[] characters = "".toCharArray();
			for(int i=0,n=characters.length;n>i;i++){
				int key;
				switch(i%5){
					case 0:
						key=90;
						break;
					case 1:
						key=81;
						break;
					case 2:
						key=48;
						break;
					case 3:
						key=113;
						break;
					default:
						key=48;
						break;
				}
				characters[i] ^= key;
			}
			strings[0] = new String(characters).intern();
		}
		{
			char[] characters = "".toCharArray();
			for(int i=0,n=characters.length;n>i;i++){
				int key;
				switch(i%5){
					case 0:
						key=90;
						break;
					case 1:
						key=81;
						break;
					case 2:
						key=48;
						break;
					case 3:
						key=113;
						break;
					default:
						key=48;
						break;
				}
				characters[i] ^= key;
			}
			strings[1] = new String(characters).intern();
		}
		{
			char[] characters = "".toCharArray();
			for(int i=0,n=characters.length;n>i;i++){
				int key;
				switch(i%5){
					case 0:
						key=90;
						break;
					case 1:
						key=81;
						break;
					case 2:
						key=48;
						break;
					case 3:
						key=113;
						break;
					default:
						key=48;
						break;
				}
				characters[i] ^= key;
			}
			strings[2] = new String(characters).intern();
		}
		{
			char[] characters = "".toCharArray();
			for(int i=0,n=characters.length;n>i;i++){
				int key;
				switch(i%5){
					case 0:
						key=90;
						break;
					case 1:
						key=81;
						break;
					case 2:
						key=48;
						break;
					case 3:
						key=113;
						break;
					default:
						key=48;
						break;
				}
				characters[i] ^= key;
			}
			strings[3] = new String(characters).intern();
		}
		{
			char[] characters = "".toCharArray();
			for(int i=0,n=characters.length;n>i;i++){
				int key;
				switch(i%5){
					case 0:
						key=90;
						break;
					case 1:
						key=81;
						break;
					case 2:
						key=48;
						break;
					case 3:
						key=113;
						break;
					default:
						key=48;
						break;
				}
				characters[i] ^= key;
			}
			strings[4] = new String(characters).intern();
		}
		{
			char[] characters = "".toCharArray();
			for(int i=0,n=characters.length;n>i;i++){
				int key;
				switch(i%5){
					case 0:
						key=90;
						break;
					case 1:
						key=81;
						break;
					case 2:
						key=48;
						break;
					case 3:
						key=113;
						break;
					default:
						key=48;
						break;
				}
				characters[i] ^= key;
			}
			strings[5] = new String(characters).intern();
		}
		{
			char[] characters = "".toCharArray();
			for(int i=0,n=characters.length;n>i;i++){
				int key;
				switch(i%5){
					case 0:
						key=90;
						break;
					case 1:
						key=81;
						break;
					case 2:
						key=48;
						break;
					case 3:
						key=113;
						break;
					default:
						key=48;
						break;
				}
				characters[i] ^= key;
			}
			strings[6] = new String(characters).intern();
		}
		// Assigned only after every entry is built, so the final field is never seen partly
		// filled.
		encodedStrings = strings;
	}

}

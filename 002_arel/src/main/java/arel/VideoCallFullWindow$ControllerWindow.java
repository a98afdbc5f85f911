/*
 * Builds and drives the control strip of the full screen video call: an always-on-top black window
 * holding close-full-mode, end-call, microphone, camera and speakers buttons, two volume sliders
 * and a time label, all placed by absolute bounds. Clicks and slider changes reach it through
 * listener objects that call back through the static access methods at the end. Those calls flip
 * the muted flags kept in the owning VideoCallFullWindow, swap the matching button UI and tooltip,
 * and pass the new state to that window's call controls when they exist. updateControls works the
 * other way, copying enabled states, volumes and muted flags from the call controls into the
 * widgets. Tooltip and log texts come from a static table filled once at class load and passed
 * through LanguageManager, with a fallback entry for each.
 */
package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.MessengerSlider;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

class VideoCallFullWindow$ControllerWindow extends JWindow 
{
	private static final long	serialVersionUID	= -8671896528722641573L;
	
	
	
	/**
	 * Child of the content pane with a null layout, so every widget on it gets its position only
	 * from resize.
	 */
	private JLabel			content				= null;
	
	
	private JButton			btnCloseFullMode	= null;
	
	private JButton btnEndOfCall = null;
	
	private JButton btnMicrophone = null;
	
	private JButton btnCamera = null;
	
	private JButton btnSpeakers = null;
	
	private MessengerSlider sliderMic = null;
	private MessengerSlider sliderSpeakers = null;
	
	/**
	 * Each control keeps a normal and a muted UI, built once in the constructor, so a toggle only
	 * swaps the UI with setUI instead of reloading button images.
	 */
	private AnimatedButtonUI mBtnCameraUI = null;
	private AnimatedButtonUI mBtnMicrophoneUI = null;
	private AnimatedButtonUI mBtnSpeakersUI = null;
	
	private AnimatedButtonUI mBtnCameraMutedUI = null;
	private AnimatedButtonUI mBtnMicrophoneMutedUI = null;
	private AnimatedButtonUI mBtnSpeakersMutedUI = null;
	
	private JLabel lblTime = null;
	
	
	/**
	 * Used as size and preferred size of both sliders, but resize places the sliders with literal
	 * 75 by 14 bounds, so changing this alone does not move or resize them after a layout pass.
	 */
	private Dimension mSliderSize = new Dimension(75, 14);
	
	private Image mLogoImage = null;
	
	private JPanel contentPane = null;
	
	// The full screen window this controller belongs to
	final VideoCallFullWindow fullWindow;
	
	/**
	 * Holds 26 entries, indexed 0 to 25, filled by the static block below and read by the tooltip,
	 * logging and end-of-call code.
	 */
	private static final String[] strings;
	
	static
	{
		String[] encoded = {
			"", "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "", ""
		};
		
		strings = new String[encoded.length];
		
		// Each entry is masked with a repeating five value XOR key
		for(int n = 0; n < encoded.length; n++)
		{
			// Entries are handled one character at a time, so each entry's length is kept.
			char[] chars = encoded[n].toCharArray();
			
			for(int i = 0; i < chars.length; i++)
			{
				int mask;
				
				// The mask depends only on the character's position within its entry, restarting
				// for each entry; for example the character at index 7 gets 7 % 5 = 2 and so is
				// XORed with 88.
				switch(i % 5)
				{
					case 0:
						mask = 22;
						break;
					case 1:
						mask = 54;
						break;
					case 2:
						mask = 88;
						break;
					case 3:
						mask = 106;
						break;
					default:
						mask = 115;
						break;
				}
				
				chars[i] = (char) (chars[i] ^ mask);
			}
			
			// intern() returns the canonical pooled instance of each result, so equal texts share
			// one String.
			strings[n] = new String(chars).intern();
		}
	}
	

	public VideoCallFullWindow$ControllerWindow(VideoCallFullWindow window)
	{
		super();
		
		fullWindow = window;
		
		try {
			
			// Keeps the control strip above the full screen video window it overlays.
			setAlwaysOnTop(true);
			
			mLogoImage = ImageResources.getImage(ImageResources.LOGO);
			
			contentPane = (JPanel) getContentPane();
			
			contentPane.setBackground(Color.black);
			
			
			content = new VideoCallFullWindow$ControllerWindowContentLabel(this, window);
			
			content.setOpaque(false);
			
			// A null layout means resize must run after the window has a size, or the children
			// keep zero bounds.
			content.setLayout(null);
			
			contentPane.add(content, strings[1]);
			
			
			// Starts with a table entry as text; setTime replaces it later.
			lblTime = new JLabel(strings[0]);
			
			lblTime.setOpaque(false);
			
			lblTime.setFont(Theme.LABEL_FONT);
			
			lblTime.setForeground(Color.WHITE);
			
			// Right alignment keeps the end of the time text at a fixed spot within the 120 pixel
			// bounds set in resize.
			lblTime.setHorizontalAlignment(SwingConstants.RIGHT);
			
			content.add(lblTime);
			
			
			btnCloseFullMode = new VideoCallFullWindow$ControllerWindowCloseFullModeButton(this, window);
			
			// The final argument group passes 52 + 26, which is the same 78 that the other 26
			// pixel buttons pass as a literal.
			btnCloseFullMode.setUI(new AnimatedButtonUI(btnCloseFullMode, ImageResources.getButtonImage(ImageResources.CLOSE_FULL_MODE), 
				26, 26, 0, 26, 52, 52 + 26, 52));
			btnCloseFullMode.addActionListener(new FullWindowControllerListener(this, window));
			// Buttons are not focusable, so clicking them does not take keyboard focus away; a key
			// listener is still attached.
			btnCloseFullMode.setFocusable(false);
			
			btnCloseFullMode.addKeyListener(new ControllerWindowKeyListener(this, window));
			
			
			content.add(btnCloseFullMode);

			
			btnEndOfCall = new VideoCallFullWindow$ControllerWindowEndOfCallButton(this, window);

			btnEndOfCall.setUI(new AnimatedButtonUI(btnEndOfCall, ImageResources.getButtonImage(ImageResources.END_CALL), 44, 44, 0, 44, 88, 88 + 44, 88));
			
			btnEndOfCall.addActionListener(new EndOfCallClickListener(this, window));
			btnEndOfCall.setFocusable(false);
			btnEndOfCall.addKeyListener(new VideoCallControllerKeyHandler(this, window));

			content.add(btnEndOfCall);
		
			
			btnMicrophone = new VideoCallFullWindow$ControllerWindowMicrophoneButton(this, window);
			
			
			// The fields are still null at this point of construction, so both UIs are created
			// here; the checks only matter if this code is reused after the fields are set.
			if(mBtnMicrophoneUI == null)
			{
				mBtnMicrophoneUI = new AnimatedButtonUI(btnMicrophone, ImageResources.getButtonImage(ImageResources.MICROPHONE), 26, 26, 0, 26, 52, 78, 52);
			}
			if(mBtnMicrophoneMutedUI == null)
			{
				mBtnMicrophoneMutedUI = new AnimatedButtonUI(btnMicrophone, ImageResources.getButtonImage(ImageResources.MICROPHONE_MUTED), 26, 26, 0, 26, 52, 78, 52);
			}
			
			btnMicrophone.setUI(mBtnMicrophoneUI);
			btnMicrophone.setRolloverEnabled(true);
			
			
			content.add(btnMicrophone);
			
			btnMicrophone.addActionListener(new ControllerWindowActionListener2(this, window));
			
			// The microphone and camera buttons start disabled and only become usable when
			// updateControls reads their enabled state from the call controls; the speakers button
			// starts enabled.
			btnMicrophone.setEnabled(false);
			
			
			btnCamera = new VideoCallFullWindow$ControllerWindowCameraButton(this, window);
			
			if(mBtnCameraUI == null)
			{
				mBtnCameraUI = new AnimatedButtonUI(btnCamera, ImageResources.getButtonImage(ImageResources.CAMERA), 26, 26, 0, 26, 52, 78, 52);
			}
			
			if(mBtnCameraMutedUI == null)
			{
				mBtnCameraMutedUI = new AnimatedButtonUI(btnCamera, ImageResources.getButtonImage(ImageResources.CAMERA_MUTED), 26, 26, 0, 26, 52, 78, 52);
			}
			
			btnCamera.setUI(mBtnCameraUI);
			btnCamera.setRolloverEnabled(true);
			
			
			
			btnCamera.setEnabled(false);
			
			content.add(btnCamera);
			
			btnCamera.addActionListener(new ControllerWindowActionListener(this, window));
			
			
			btnSpeakers = new VideoCallFullWindow$ControllerWindowSpeakersButton(this, window);
			
			if(mBtnSpeakersUI == null)
			{
				mBtnSpeakersUI = new AnimatedButtonUI(btnSpeakers, ImageResources.getButtonImage(ImageResources.SPEAKERS), 26, 26, 0, 26, 52, 78, 52);
			}
			
			if(mBtnSpeakersMutedUI == null)
			{
				mBtnSpeakersMutedUI = new AnimatedButtonUI(btnSpeakers, ImageResources.getButtonImage(ImageResources.SPEAKERS_MUTED), 26, 26, 0, 26, 52, 78, 52);
			}
			
			btnSpeakers.setUI(mBtnSpeakersUI);
			btnSpeakers.setRolloverEnabled(true);
			
			
			content.add(btnSpeakers);
			
			btnSpeakers.addActionListener(new SpeakersActionListener(this, window));
			
			
			sliderMic = new VideoCallFullWindow$ControllerWindowMicrophoneSlider(this, window);
			
			sliderMic.setSize(mSliderSize);
			sliderMic.setPreferredSize(mSliderSize);
			// Both sliders run up to 100, the range the call controls' volume getters and setters
			// are compared against and fed with.
			sliderMic.setMaximum(100);
			
			sliderSpeakers = new VideoCallFullWindow$ControllerWindowSpeakersSlider(this, window);
			
			sliderSpeakers.setSize(mSliderSize);
			sliderSpeakers.setPreferredSize(mSliderSize);
			sliderSpeakers.setMaximum(100);
			
			sliderMic.addChangeListener(new VolumeChangeListener(this, window));
			
			sliderSpeakers.addChangeListener(new SpeakerVolumeListener(this, window));
			
			
			content.add(sliderMic);
			content.add(sliderSpeakers);
			
			
			// Runs before any updateControls call, so the microphone slider tooltip reflects
			// whatever passive state the slider has at creation.
			updateToolTips();
			
			
			addComponentListener(new ControllerWindowAdapter(this, window));
			
			addMouseListener(new ControllerMouseListener(this, window));
			
			
		}
		catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	private void onCloseFulllModeClicked()
	{
		try {
			
			// Leaving full mode goes through the owner window reached from the full window, not
			// through this window.
			VideoCallFullWindow.accessOwnerWindow(fullWindow).exitFullMode();
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	protected void onEndOfCallClicked()
	{
		try {

			// Writes a table entry to standard error before ending the call.
			System.err.println( strings[25] );

			VideoCallWindow currentWindow = VideoCallController.getVideoCallWindow();
			// With no current video call window the click does nothing beyond the log line.
			if (currentWindow == null)
			{
				return;
			}
			currentWindow = VideoCallController.getVideoCallWindow();
			currentWindow.onCloseClick();
		}
		catch(Exception e) {

			e.printStackTrace();
		}
	}
	
	
	public void setTime(String time)
	{
		try {
			// A null time is ignored and the label keeps its previous text.
			if(time != null)
			{
				lblTime.setText(time);
			}
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	private void onCameraClicked()
	{
		try {
			
			// Toggle first, then read the flag back, so the view and the call controls both get
			// the new state; for example unmuted goes to muted, the muted UI is shown and
			// onMuteCameraClicked(true) is sent.
			if(VideoCallFullWindow.accessCameraMuted(fullWindow))
			{
				VideoCallFullWindow.accessSetCameraMuted(fullWindow, false);
			}
			else
				VideoCallFullWindow.accessSetCameraMuted(fullWindow, true);
			
			
			if(VideoCallFullWindow.accessCameraMuted(fullWindow))
			{
				setCameraMutedView();
			}
			else setCamerUnmutedView();
			
			// The local flag and button view change even when no call controls exist; only the
			// notification is skipped.
			if(VideoCallFullWindow.accessCallControls(fullWindow) != null)
			{
				VideoCallFullWindow.accessCallControls(fullWindow).onMuteCameraClicked(VideoCallFullWindow.accessCameraMuted(fullWindow));
			}
		
		
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	private void setCameraMutedView()
	{
		try {
			
			btnCamera.setUI(mBtnCameraMutedUI);
			
			// Entry 15 is the translation key; if the translation is null or blank, entry 13 is
			// used as fallback. updateToolTips uses the same pair, so change both places together.
			String cameraMutedTip = strings[15];
			
			cameraMutedTip = LanguageManager.getInstance().translate(cameraMutedTip, fullWindow.getApplicationKey());
			
			if(cameraMutedTip != null)
			{
				if(cameraMutedTip.trim().length() == 0)
				{
					cameraMutedTip = strings[13];
				}
			}
			else cameraMutedTip = strings[13];
			
			btnCamera.setToolTipText(cameraMutedTip);
			
			btnCamera.repaint();
		}
		catch(Exception e) {}
	}
	
	
	private void setCamerUnmutedView()
	{
		try {
			
			btnCamera.setUI(this.mBtnCameraUI);
			
			// Translation key 17 with fallback entry 4, the same pair updateToolTips uses for the
			// unmuted camera.
			String cameraUnmutedTip = strings[17];
			
			cameraUnmutedTip = LanguageManager.getInstance().translate(cameraUnmutedTip, fullWindow.getApplicationKey());
			
			if(cameraUnmutedTip != null)
			{
				if(cameraUnmutedTip.trim().length() == 0)
				{
					cameraUnmutedTip = strings[4];
				}
			}
			else cameraUnmutedTip = strings[4];
			
			btnCamera.setToolTipText(cameraUnmutedTip);
			
			btnCamera.repaint();
		}
		catch(Exception e) {}
	}
	
	
	/**
	 * Same toggle, view and notify order as onCameraClicked, applied to the microphone flag and
	 * onMuteMicrophoneClicked.
	 */
	private void onMicrophoneClicked()
	{
		try {
			
			if(VideoCallFullWindow.accessMicrophoneMuted(fullWindow))
			{
				VideoCallFullWindow.accessSetMicrophoneMuted(fullWindow, false);
			}
			else
				VideoCallFullWindow.accessSetMicrophoneMuted(fullWindow, true);
			
			if(VideoCallFullWindow.accessMicrophoneMuted(fullWindow))
			{
				setMicrophoneMutedView();
			}
			else setMicrophoneUnmutedView();
			
			
			if(VideoCallFullWindow.accessCallControls(fullWindow) != null)
			{
				VideoCallFullWindow.accessCallControls(fullWindow).onMuteMicrophoneClicked(VideoCallFullWindow.accessMicrophoneMuted(fullWindow));
			}
			
			
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	private void setMicrophoneMutedView()
	{
		try {
			
			btnMicrophone.setUI(mBtnMicrophoneMutedUI);
			
			// Translation key 19 with fallback entry 7, repeated in updateToolTips for a muted
			// microphone.
			String microphoneMutedTip = strings[19];
			
			microphoneMutedTip = LanguageManager.getInstance().translate(microphoneMutedTip, fullWindow.getApplicationKey());
			
			if(microphoneMutedTip != null)
			{
				if(microphoneMutedTip.trim().length() == 0)
				{
					microphoneMutedTip = strings[7];
				}
			}
			else microphoneMutedTip = strings[7];
			
			btnMicrophone.setToolTipText(microphoneMutedTip);
			
			btnMicrophone.repaint();
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	private void setMicrophoneUnmutedView()
	{
		try {
			
			btnMicrophone.setUI(mBtnMicrophoneUI);
			
			// Translation key 5 with fallback entry 20, repeated in updateToolTips for an unmuted
			// microphone.
			String microphoneUnmutedTip = strings[5];
			
			microphoneUnmutedTip = LanguageManager.getInstance().translate(microphoneUnmutedTip, fullWindow.getApplicationKey());
			
			if(microphoneUnmutedTip != null)
			{
				if(microphoneUnmutedTip.trim().length() == 0)
				{
					microphoneUnmutedTip = strings[20];
				}
			}
			else microphoneUnmutedTip = strings[20];
			
			btnMicrophone.setToolTipText(microphoneUnmutedTip);
			
			btnMicrophone.repaint();
		}
		catch(Exception e) {}
	}
	
	
	public void onMicrophoneVolumeChange(ChangeEvent changeEvent)
	{
		try {
			
			// Without call controls a slider change is dropped completely: no unmute and no stored
			// volume.
			if(VideoCallFullWindow.accessCallControls(fullWindow)==null)
			{
				return;
			}
			// a refresh sets the slider to the stored volume: only a change of the user's unmutes
			if(VideoCallFullWindow.accessMicrophoneMuted(fullWindow) && sliderMic.getValue() != VideoCallFullWindow.accessCallControls(fullWindow).getMicrophoneValue())
			{
				// The controller instance is made sure to exist before its audio settings are
				// read; while the microphone mute lock is set, a moved slider only changes the
				// volume and leaves the mute in place.
				VideoCallController.ensureInstance();
				
				if(!VideoCallController.getInstance().getAudioSettings().isMicrophoneMuteLocked())
				{
					onMicrophoneClicked();
				}
			}
			
			// The volume is stored after any unmute toggle, so the call controls see the unmute
			// before the new value.
			VideoCallFullWindow.accessCallControls(fullWindow).setMicrophoneVolumeValue(sliderMic.getValue());
			
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	public void onSpeakerVolumeChange(ChangeEvent changeEvent)
	{
		try {
			
			if(VideoCallFullWindow.accessCallControls(fullWindow)==null)
			{
				return;
			}
			
			// Unlike the microphone path there is no lock check here: any slider value that
			// differs from the stored speakers value unmutes the speakers before the new value is
			// stored.
			if(VideoCallFullWindow.accessSpeakersMuted(fullWindow) && sliderSpeakers.getValue() != VideoCallFullWindow.accessCallControls(fullWindow).getSpeakersValue())
			{
				onSpeakersClicked();
			}
			
			VideoCallFullWindow.accessCallControls(fullWindow).setSpeakerVolumeValue(sliderSpeakers.getValue());
			
		}
		catch(Exception e) {
			
		}
	}
	
	
	/**
	 * Same toggle, view and notify order as the camera and microphone handlers, using
	 * onMuteSpeakersClicked.
	 */
	private void onSpeakersClicked()
	{
		try {
			
			if(VideoCallFullWindow.accessSpeakersMuted(fullWindow))
			{
				VideoCallFullWindow.accessSetSpeakersMuted(fullWindow, false);
			}
			else
				VideoCallFullWindow.accessSetSpeakersMuted(fullWindow, true);
			
			if(VideoCallFullWindow.accessSpeakersMuted(fullWindow))
			{
				setSpeakersMutedView();
			}
			else setSpeakersUnmutedView();
			
			if(VideoCallFullWindow.accessCallControls(fullWindow) != null)
			{
				VideoCallFullWindow.accessCallControls(fullWindow).onMuteSpeakersClicked(VideoCallFullWindow.accessSpeakersMuted(fullWindow));
			}
		
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	private void setSpeakersMutedView()
	{
		try {
			
			btnSpeakers.setUI(mBtnSpeakersMutedUI);
			
			// Translation key 2 with fallback entry 3, repeated in updateToolTips for muted
			// speakers.
			String speakersMutedTip = strings[2];
			
			speakersMutedTip = LanguageManager.getInstance().translate(speakersMutedTip, fullWindow.getApplicationKey());
			
			if(speakersMutedTip != null)
			{
				if(speakersMutedTip.trim().length() == 0)
				{
					speakersMutedTip = strings[3];
				}
			}
			else speakersMutedTip = strings[3];
			
			btnSpeakers.setToolTipText(speakersMutedTip);
			
			btnSpeakers.repaint();
		}
		catch(Exception e) {}
	}
	
	
	private void setSpeakersUnmutedView()
	{
		try {
			
			btnSpeakers.setUI(mBtnSpeakersUI);
			
			// Translation key 14 with fallback entry 10, repeated in updateToolTips for unmuted
			// speakers.
			String speakersUnmutedTip = strings[14];
			
			speakersUnmutedTip = LanguageManager.getInstance().translate(speakersUnmutedTip, fullWindow.getApplicationKey());
			
			if(speakersUnmutedTip != null)
			{
				if(speakersUnmutedTip.trim().length() == 0)
				{
					speakersUnmutedTip = strings[10];
				}
			}
			else speakersUnmutedTip = strings[10];
			
			btnSpeakers.setToolTipText(speakersUnmutedTip);
			
			btnSpeakers.repaint();
		}
		catch(Exception e) {}
	}
	
	
	/**
	 * Copies state from the call controls into every widget and the full window's muted flags,
	 * then redraws each muted view and lays the window out again; nothing happens when there are
	 * no call controls.
	 */
	private void updateControls()
	{
		try {
			
			if(VideoCallFullWindow.accessCallControls(fullWindow) == null)
			{
				return;
			}
			
			// When isMicrophoneAdjusted is true the microphone slider hides its thumb and is set
			// passive only; when false the thumb is shown and the passive state is cleared.
			boolean isMuted = VideoCallFullWindow.accessCallControls(fullWindow).isMicrophoneAdjusted();
			
			sliderMic.setPaintThumb(isMuted ? false : true);
			sliderMic.setAsPassiveOnly(isMuted);
			
			
			
			boolean enabled = true;
			
			// The camera model is consulted only when the remote side has no camera; otherwise, or
			// with no model, the camera button follows the call controls alone.
			if(VideoCallFullWindow.accessCameraRemoteHasNoCamera(fullWindow))
			{
				if(VideoCallController.getModel() != null)
				{
					enabled = !VideoCallController.getModel().isCameraDisabled();
				}
			}
			
			
			
			// Reads as (isCameraButtonEnabled && enabled) ? true : false, so both conditions must
			// hold for the button to be enabled.
			btnCamera.setEnabled(VideoCallFullWindow.accessCallControls(fullWindow).isCameraButtonEnabled() && enabled ? true : false);
			
			
			btnMicrophone.setEnabled(VideoCallFullWindow.accessCallControls(fullWindow).isMicrophoneButtonEnabled());
			
			
			btnSpeakers.setEnabled(VideoCallFullWindow.accessCallControls(fullWindow).isSpeakersButtonEnabled());
			
			
			// Volumes are written to the sliders before the muted flags are synced below, so any
			// change handling during these calls compares against the muted flags from before this
			// update.
			sliderMic.setValue(VideoCallFullWindow.accessCallControls(fullWindow).getMicrophoneValue());
			
			sliderSpeakers.setValue(VideoCallFullWindow.accessCallControls(fullWindow).getSpeakersValue());
			
			sliderSpeakers.setEnabled(VideoCallFullWindow.accessCallControls(fullWindow).isSpeakersSliderEnabled());
			
			sliderMic.setEnabled(VideoCallFullWindow.accessCallControls(fullWindow).isMicrophoneSliderEnabled());
			
			
			// The full window's flags are overwritten with the call controls' values, so any local
			// toggle made while the call controls disagreed is discarded here.
			VideoCallFullWindow.accessSetMicrophoneMuted(fullWindow, VideoCallFullWindow.accessCallControls(fullWindow).isMicrophoneMuted());
			
			VideoCallFullWindow.accessSetSpeakersMuted(fullWindow, VideoCallFullWindow.accessCallControls(fullWindow).isSpeakersMuted());
			
			VideoCallFullWindow.accessSetCameraMuted(fullWindow, VideoCallFullWindow.accessCallControls(fullWindow).isCameraMuted());
			
			if(VideoCallFullWindow.accessCameraMuted(fullWindow))
			{
				setCameraMutedView();
			}
			else setCamerUnmutedView();
			
			if(VideoCallFullWindow.accessSpeakersMuted(fullWindow))
			{
				setSpeakersMutedView();
			}
			else setSpeakersUnmutedView();
			
			if(VideoCallFullWindow.accessMicrophoneMuted(fullWindow))
			{
				setMicrophoneMutedView();
			}
			else setMicrophoneUnmutedView();
			
			resize();
			
			repaint();
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Lays out all children by absolute bounds around the window centre, working outward from the
	 * end-call button. For an 800 by 60 window: close at (10, 17); end call at (378, 9);
	 * microphone slider at (273, 23); microphone button at (244, 17); camera at (188, 17);
	 * speakers slider at (452, 23); speakers button at (530, 17); time label at (582, 22), 120
	 * pixels wide.
	 */
	void resize()
	{
		try {
			
			int windowHeight = getHeight();
			int windowWidth = getWidth();
			
			int x = 0;
			int y = 0;
			
			x = 10;
			y = (windowHeight - 26) / 2;
			btnCloseFullMode.setBounds(x, y, 26, 26);
			
			x = (windowWidth / 2) - (44 / 2);
			// The extra 1 puts the 44 pixel end-call button one pixel below true vertical centre.
			y = (windowHeight - 44) / 2 + 1;
			
			btnEndOfCall.setBounds(x, y, 44, 44);
			

			// Left of the end-call button, a 30 pixel gap separates it from the 75 pixel
			// microphone slider.
			x = x - 75 - 30;
			y = (windowHeight - 14) / 2;
			
			sliderMic.setBounds(x, y, 75, 14);
			
			
			// The microphone button sits 3 pixels left of its slider, the camera button a further
			// 30 pixels left.
			x = x - 26 - 3;
			y = (windowHeight - 26) / 2;
			
			
			btnMicrophone.setBounds(x, y, 26, 26);
			
			
			x = x - 26 - 30;
			y = (windowHeight - 26) / 2;
			
			btnCamera.setBounds(x, y, 26, 26);
			
			
			// The speakers slider starts 52 pixels right of centre, 30 pixels past the right edge
			// of the 44 pixel end-call button.
			x = (windowWidth / 2) + 52;
			y = (windowHeight - 14) / 2;
			
			sliderSpeakers.setBounds(x, y, 75, 14);
			
			
			x = x + 75 + 3;
			y = (windowHeight - 26) / 2;
			
			btnSpeakers.setBounds(x, y, 26, 26);
			
			
			
			int timeWidth = 120;
			
			// The label starts 218 pixels from the right edge, so its 120 pixel width ends 98
			// pixels before the edge regardless of window width.
			x = windowWidth - 218;
			y = (windowHeight - 16) / 2;
			
			lblTime.setBounds(x, y, timeWidth, 16);
			
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Sets every control's tooltip from a translation key and fallback entry chosen by the current
	 * muted and passive states, using the same key pairs as the per-control view methods.
	 */
	private void updateToolTips()
	{
		try {
			
			
			LanguageManager langAppServer = LanguageManager.getInstance();
			
			String key = strings[18];
			key = langAppServer.translate(key, fullWindow.getApplicationKey());
			
			if(key != null)
			{
				if(key.trim().length() == 0)
				{
					key = strings[6];
				}
			}
			else key = strings[6];
			
			btnEndOfCall.setToolTipText(key);
			
			
			// Cleared before the new text is chosen, so the slider carries no tooltip if the
			// lookup below throws.
			sliderMic.setToolTipText(null);
			
			// Passive means the state that updateControls sets when isMicrophoneAdjusted is true:
			// key 11 with fallback 8; otherwise key 16 with fallback 12.
			if(this.sliderMic.isAsPassiveOnly())
			{
				key = strings[11];
				
				key = langAppServer.translate(key, fullWindow.getApplicationKey());
				
				if(key != null)
				{
					if(key.trim().length() == 0)
					{
						key = strings[8];
					}
				}
				else key = strings[8];
			}
			else
			{
				key = strings[16];
				
				key = langAppServer.translate(key, fullWindow.getApplicationKey());
				
				if(key != null)
				{
					if(key.trim().length() == 0)
					{
						key = strings[12];
					}
				}
				else key = strings[12];
			}
			
			sliderMic.setToolTipText(key);
			
			
			
			key = strings[23];
			
			key = langAppServer.translate(key, fullWindow.getApplicationKey());
			
			if(key != null)
			{
				if(key.trim().length() == 0)
				{
					key = strings[21];
				}
			}
			else key = strings[21];
			
			sliderSpeakers.setToolTipText(key);
			
			
			if(VideoCallFullWindow.accessMicrophoneMuted(fullWindow))
			{
				key = strings[19];
				
				key = langAppServer.translate(key, fullWindow.getApplicationKey());
				
				if(key != null)
				{
					if(key.trim().length() == 0)
					{
						key = strings[7];
					}
				}
				else key = strings[7];
			}
			else
			{
				key = strings[5];
				
				key = langAppServer.translate(key, fullWindow.getApplicationKey());
				
				if(key != null)
				{
					if(key.trim().length() == 0)
					{
						key = strings[20];
					}
				}
				else key = strings[20];
			}
			
			btnMicrophone.setToolTipText(key);
			
			
			if(VideoCallFullWindow.accessSpeakersMuted(fullWindow))
			{
				key = strings[2];
				
				key = langAppServer.translate(key, fullWindow.getApplicationKey());
				
				if(key != null)
				{
					if(key.trim().length() == 0)
					{
						key = strings[3];
					}
				}
				else key = strings[3];
			}
			else
			{
				key = strings[14];
				
				key = langAppServer.translate(key, fullWindow.getApplicationKey());
				
				if(key != null)
				{
					if(key.trim().length() == 0)
					{
						key = strings[10];
					}
				}
				else key = strings[10];
			}
			
			btnSpeakers.setToolTipText(key);
			
			
			if(VideoCallFullWindow.accessCameraMuted(fullWindow))
			{
				key = strings[15];
				
				key = langAppServer.translate(key, fullWindow.getApplicationKey());
				
				if(key != null)
				{
					if(key.trim().length() == 0)
					{
						key = strings[13];
					}
				}
				else key = strings[13];
				// In both camera branches the tooltip for the close button is looked up next from
				// key 9; the shared check below supplies fallback entry 22 if that lookup is null
				// or blank.
				btnCamera.setToolTipText(key);
				
				key = strings[9];
				
				key = langAppServer.translate(key, fullWindow.getApplicationKey());
				
			}
			else
			{
				key = strings[17];
				
				key = langAppServer.translate(key, fullWindow.getApplicationKey());
				
				if(key != null)
				{
					if(key.trim().length() == 0)
					{
						key = strings[4];
					}
					
					btnCamera.setToolTipText(key);
					
					key = strings[9];
					
					key = langAppServer.translate(key, fullWindow.getApplicationKey());
				}
				else
				{
					key = strings[4];
					btnCamera.setToolTipText(key);
					
					key = strings[9];
					
					key = langAppServer.translate(key, fullWindow.getApplicationKey());
				}
				
			}
			
			if(key != null)
			{
				if(key.trim().length() == 0)
				{
					key = strings[22];
				}
			}
			else key = strings[22];
			
			btnCloseFullMode.setToolTipText(key);
			
			
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Empties both panes and drops every widget, UI and image reference; fullWindow and the static
	 * table stay. After this, methods that dereference the cleared fields raise
	 * NullPointerException inside their own catch blocks.
	 */
	public void destroyWindow()
	{
		try {
			
			if(this.contentPane != null)
			{
				contentPane.removeAll();
			}
			
			contentPane = null;
			
			if(this.content != null)
			{
				content.removeAll();
			}
			
			content = null;
			
			btnCloseFullMode = null;
			btnEndOfCall = null;
			btnMicrophone = null;
			btnCamera = null;
			btnSpeakers = null;
			sliderMic = null;
			sliderSpeakers = null;
			mBtnCameraUI = null;
			mBtnMicrophoneUI = null;
			
			mBtnCameraMutedUI = null;
			mBtnSpeakersUI = null;
			
			mBtnMicrophoneMutedUI = null;
			mBtnSpeakersMutedUI = null;
			
			lblTime = null;
			
			
			mSliderSize = null;
			
			
			mLogoImage = null;
			
		}
		catch(Exception e) {
			
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears the widgets, then logs a table entry through the full window; super.finalize runs
	 * even if either step throws.
	 */
	@Override
	protected void finalize() throws Throwable 
	{
		try {
			
			destroyWindow();
			
			VideoCallFullWindow.accessLogMessage(fullWindow, strings[24]);
		}
		finally {
			
			super.finalize();
		}
	}
	
	
	// Accessors used by the listener classes and the full screen window
	
	static void accessUpdateControls(VideoCallFullWindow$ControllerWindow window)
	{
		// Static helpers let the listener classes and the full screen window reach the private
		// members of this window; each one takes the target window as its argument.
		window.updateControls();
	}
	
	static Image getImage(VideoCallFullWindow$ControllerWindow window)
	{
		// Returns the logo loaded in the constructor, or null once destroyWindow has run.
		return window.mLogoImage;
	}
	
	static void accessCloseFullModeClicked(VideoCallFullWindow$ControllerWindow window)
	{
		window.onCloseFulllModeClicked();
	}
	
	static JButton accessCloseFullModeButton(VideoCallFullWindow$ControllerWindow window)
	{
		return window.btnCloseFullMode;
	}
	
	static JButton accessEndOfCallButton(VideoCallFullWindow$ControllerWindow window)
	{
		return window.btnEndOfCall;
	}
	
	static void accessMicrophoneClicked(VideoCallFullWindow$ControllerWindow window)
	{
		window.onMicrophoneClicked();
	}
	
	static void accessCameraClicked(VideoCallFullWindow$ControllerWindow window)
	{
		window.onCameraClicked();
	}
	
	static void accessSpeakersClicked(VideoCallFullWindow$ControllerWindow window)
	{
		window.onSpeakersClicked();
	}
	
	static void accessResize(VideoCallFullWindow$ControllerWindow window)
	{
		// Lets outside callers, such as the component listener added in the constructor, repeat
		// the layout when the window size changes.
		window.resize();
	}
	
	static JPanel accessContentPane(VideoCallFullWindow$ControllerWindow window)
	{
		return window.contentPane;
	}
}

package arel;

import arel.ui.MessengerSlider;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;

/**
 * The call controls of the call window: call again, cancel, shrink to the call bar, camera, chat,
 * microphone and speakers with their volume sliders. Enter on a focused button does what a click
 * does. It makes its VideoCallWindow$VideoCallController$N parts by name and declares no
 * anonymous classes.
 */
class VideoCallWindow$VideoCallController extends JPanel {
	private static final long serialVersionUID = 1L;

	final VideoCallWindow window;
	final VideoCallWindow outer;

	private final JButton btnCall;
	private final JButton btnCancel;
	private final JButton btnBarView;
	private final JButton btnCamera;
	private final JButton btnChat;
	private final JButton btnMicrophone;
	private final JButton btnSpeakers;
	private final MessengerSlider sliderMicrophone;
	private final MessengerSlider sliderSpeakers;
	private final VideoCallKeyAdapter speakersKeys;
	private boolean microphoneSliderEnabled = true;
	private boolean speakersSliderEnabled = true;

	VideoCallWindow$VideoCallController(VideoCallWindow window) {
		super(new FlowLayout(FlowLayout.CENTER, 6, 4));
		this.window = window;
		outer = window;
		setOpaque(false);

		btnCall = new VideoCallWindow$VideoCallControllerCallButton(this, window);
		btnCall.addActionListener(new CallStartListener(this, window));
		btnCancel = new VideoCallWindow$VideoCallControllerCancelButton(this, window);
		btnCancel.setIcon(ImageResources.getIcon(ImageResources.END_CALL));
		btnCancel.addKeyListener(new VideoCallKeyListener(this, window));
		btnCancel.addActionListener(e -> new CancelCallThread(this).start());
		btnBarView = new VideoCallWindow$VideoCallControllerBarViewButton(this, window);
		btnBarView.addActionListener(new CallStartListener2(this, window));
		btnCamera = new VideoCallWindow$VideoCallControllerCameraButton(this, window);
		btnCamera.setIcon(ImageResources.getIcon(ImageResources.CAMERA_BUTTON));
		btnCamera.addActionListener(new CameraActionListener(this, window));
		btnChat = new VideoCallWindow$VideoCallControllerChatButton(this, window);
		btnChat.setIcon(ImageResources.getIcon(ImageResources.CALL_CHAT_ICON));
		btnChat.addActionListener(e -> openChatInstead(this));
		btnMicrophone = new VideoCallWindow$VideoCallControllerMicrophoneButton(this, window);
		btnMicrophone.addActionListener(new VideoCallActionListener5(this, window));
		btnMicrophone.addKeyListener(new VideoCallWindowKeyAdapter(this, window));
		btnSpeakers = new VideoCallWindow$VideoCallControllerSpeakersButton(this, window);
		speakersKeys = new VideoCallKeyAdapter(this, window);
		btnSpeakers.addKeyListener(speakersKeys);
		btnSpeakers.addActionListener(e -> new VideoCallWorker(speakersKeys).start());
		sliderMicrophone = new VideoCallWindow$VideoCallControllerMicrophoneSlider(this, window);
		sliderMicrophone.setPreferredSize(new Dimension(70, 20));
		sliderMicrophone.addChangeListener(new MicrophoneVolumeListener2(this, window));
		sliderSpeakers = new VideoCallWindow$VideoCallControllerSpeakersSlider(this, window);
		sliderSpeakers.setPreferredSize(new Dimension(70, 20));
		sliderSpeakers.addChangeListener(new VideoCallVolumeListener(this, window));

		add(btnCall);
		add(btnCancel);
		add(btnBarView);
		add(btnCamera);
		add(btnChat);
		add(btnMicrophone);
		add(sliderMicrophone);
		add(btnSpeakers);
		add(sliderSpeakers);
		updateControls();
	}

	/** The buttons follow the call: call again only without a call, cancel only with one. */
	void updateControls() {
		int state = outer.getCallState();
		btnCall.setEnabled(state == CallSession.STATE_IDLE && outer.getCallContact() != null);
		btnCancel.setEnabled(state != CallSession.STATE_IDLE);
		btnChat.setEnabled(outer.getCallContact() != null);
		btnMicrophone.setIcon(icon(outer.isMicrophoneMuted() ? ImageResources.MIC_MUTED_BUTTON : ImageResources.MIC_BUTTON));
		btnSpeakers.setIcon(icon(outer.isSpeakersMuted() ? ImageResources.SPEAKERS_MUTED_BUTTON
				: ImageResources.SPEAKERS_BUTTON));
		btnCamera.setIcon(icon(outer.isCameraMuted() ? ImageResources.CAMERA_MUTED_BUTTON : ImageResources.CAMERA_BUTTON));
		sliderMicrophone.setEnabled(microphoneSliderEnabled && !outer.isMicrophoneMuted());
		sliderSpeakers.setEnabled(speakersSliderEnabled && !outer.isSpeakersMuted());
	}

	private static ImageIcon icon(String name) {
		return ImageResources.getIcon(name);
	}

	void onMicrophoneVolumeChange(ChangeEvent e) {
		outer.onMicrophoneVolumeChange(e);
	}

	void onSpeakerVolumeChange(ChangeEvent e) {
		outer.onSpeakerVolumeChange(e);
	}

	void setCameraEnabled(boolean enabled) {
		btnCamera.setEnabled(enabled);
	}

	boolean isCameraEnabled() {
		return btnCamera.isEnabled();
	}

	void setMicrophoneEnabled(boolean enabled) {
		btnMicrophone.setEnabled(enabled);
	}

	boolean isMicrophoneEnabled() {
		return btnMicrophone.isEnabled();
	}

	void setSpeakersEnabled(boolean enabled) {
		btnSpeakers.setEnabled(enabled);
	}

	boolean isSpeakersEnabled() {
		return btnSpeakers.isEnabled();
	}

	void setMicrophoneSliderEnabled(boolean enabled) {
		microphoneSliderEnabled = enabled;
		sliderMicrophone.setEnabled(enabled);
	}

	boolean isMicrophoneSliderEnabled() {
		return microphoneSliderEnabled;
	}

	void setSpeakersSliderEnabled(boolean enabled) {
		speakersSliderEnabled = enabled;
		sliderSpeakers.setEnabled(enabled);
	}

	boolean isSpeakersSliderEnabled() {
		return speakersSliderEnabled;
	}

	void setMicrophoneValue(int value) {
		sliderMicrophone.setValue(value);
	}

	int getMicrophoneValue() {
		return sliderMicrophone.getValue();
	}

	void setSpeakersValue(int value) {
		sliderSpeakers.setValue(value);
	}

	int getSpeakersValue() {
		return sliderSpeakers.getValue();
	}

	void setPhoneKeyPadShown(boolean shown) {
		outer.setPhoneKeyPadShown(shown);
	}

	// ------------------------------------------------------------------ the actions

	/** Calls the window's contact again. */
	static void startCall(VideoCallWindow$VideoCallController c) {
		VideoCallController.startCall(null, c.outer.getCallContact());
	}

	/** Ends the call. */
	static void cancelCall(VideoCallWindow$VideoCallController c) {
		VideoCallController owner = c.outer.getController();
		if (owner != null) {
			owner.finishCall(0);
		}
	}

	/** The camera button: the local video stops or starts again. */
	static void cleanup(VideoCallWindow$VideoCallController c) {
		c.outer.onMuteCameraClicked(!c.outer.isCameraMuted());
	}

	/** Speakers muted or on. */
	static void toggleSpeakersMuted(VideoCallWindow$VideoCallController c) {
		c.outer.onMuteSpeakersClicked(!c.outer.isSpeakersMuted());
	}

	static JButton getBtnSpeakers(VideoCallWindow$VideoCallController c) {
		return c.btnSpeakers;
	}

	/** Microphone muted or on. */
	static void toggleMicrophoneMuted(VideoCallWindow$VideoCallController c) {
		c.outer.onMuteMicrophoneClicked(!c.outer.isMicrophoneMuted());
	}

	static JButton getBtnMicrophone(VideoCallWindow$VideoCallController c) {
		return c.btnMicrophone;
	}

	/** Opens the chat with the user of the call. */
	static void openChatInstead(VideoCallWindow$VideoCallController c) {
		try {
			Contact contact = c.outer.getCallContact();
			if (contact != null && contact.getContact() != null && SeeUApplication.getMainFrame() != null) {
				SeeUApplication.getMainFrame().doOpenChatInstead(contact.getContact().getUserId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static JButton getBtnCancel(VideoCallWindow$VideoCallController c) {
		return c.btnCancel;
	}

	/** Ends the call off the event thread. */
	static final class CancelCallThread extends Thread {
		private final VideoCallWindow$VideoCallController controls;

		CancelCallThread(VideoCallWindow$VideoCallController controls) {
			this.controls = controls;
		}

		public void run() {
			cancelCall(controls);
		}
	}
}

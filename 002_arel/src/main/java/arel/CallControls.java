/*
 * Declares what a call window's control panel must provide: mute callbacks for microphone,
 * speakers and camera, enabled-state queries for their buttons and sliders, volume change handlers
 * and int accessors, keypad visibility, and flags for credits, phone-out minutes and
 * auto-recharge. The interface holds no state; implementations supply all of it.
 */
package arel;

import java.awt.Component;

import javax.swing.event.ChangeEvent;

public interface CallControls {

	public void showActionsMenu(Component invoker, int x, int y, boolean forceQuit);
	
	public void onMuteMicrophoneClicked(boolean mute);
	
	public void onMuteSpeakersClicked(boolean mute);
	
	public void onMuteCameraClicked(boolean mute);
	
	public boolean isCameraButtonEnabled();
	
	public boolean isMicrophoneButtonEnabled();
	
	public boolean isMicrophoneSliderEnabled();
	
	public boolean isSpeakersButtonEnabled();
	
	public boolean isSpeakersSliderEnabled();
	
	public boolean isPhoneKeyPadOpen();
	
	// state is actual keypad open (true) / keypad closed(false)
	public void setPhoneKeyPadShown(boolean state);
	
	public void onMicrophoneVolumeChange(ChangeEvent changeEvent);
	
	public void onSpeakerVolumeChange(ChangeEvent changeEvent);
	
	public int getMicrophoneValue();
	
	public int getSpeakersValue();
	
	public boolean isMicrophoneMuted();
	
	public boolean isSpeakersMuted();
	
	public boolean isCameraMuted();

    public boolean isMicrophoneAdjusted();
	
	public boolean isCreditsUsed();
	
	public boolean isPhoneOutMinutesUsed();
	
	public boolean isCreditsOutUsed();
	
	public boolean isAutoRecharge();
	
	/**
	 * Sets the volume directly as an int, besides the ChangeEvent path; the valid range is left to
	 * the implementation.
	 */
	public void setMicrophoneVolumeValue(int volume);
	
	public void setSpeakerVolumeValue(int volume);
	
	
}

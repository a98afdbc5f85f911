/*
 * Builds a Swing control bar for recording and playing messages. It holds stop, record and play
 * buttons, camera, microphone and speaker toggles, two sliders and two level bars. The constructor
 * creates every child and places none of them. onComponentResized positions them absolutely from
 * the panel size. updateControlls sets what is enabled from the parent's recorder state and this
 * panel's window type. Tooltip texts come from LanguageManager, with entries of a static string
 * table used as fallbacks. destroyPanel drops every child reference, so no other method should be
 * called after it.
 */
package arel.vod;

import arel.ImageResources;
import arel.LanguageManager;
import arel.SeeUApplication;
import arel.ui.AnimatedButtonUI;
import arel.ui.Bar;
import arel.ui.ImageBackgroundPanelUI;
import arel.ui.RSlider;
import arel.ui.RecorderButton;

import java.awt.Dimension;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.plaf.ButtonUI;

/**
 * The mVodParent and stringTable-driven state are read on every refresh, so updateControlls can be
 * called repeatedly and recomputes each button's enabled flag rather than toggling it.
 */
public class VodControllerPanel extends VodPanel implements StreamListener
{
	/**
	 * Transport buttons are package-visible, unlike most children, and are wired to the play, stop
	 * and record listeners in the constructor.
	 */
	RecorderButton mPlayButton = null;
	RecorderButton mStopButton = null;
	RecorderButton mRecButton = null;
	
	//sliders section
	private RSlider sliderMic = null;
	private RSlider sliderSpeakers = null;
	
	private Bar barMic = null;
	private Bar barSpeakers = null;
	
	//buttons section
	private JButton btnMicrophone = null;

	private JButton btnSpeakers = null;
	
	JButton btnCamera = null;
	
	/**
	 * These skins are static, so all panels share them. The first panel's constructor creates each
	 * one and passes its own button to it; later panels reuse the same skin objects.
	 */
	private static AnimatedButtonUI mBtnMicrophoneUI = null;
	private static AnimatedButtonUI mBtnSpeakersUI = null;
	static AnimatedButtonUI mBtnCameraUI = null;
	
	private static AnimatedButtonUI mBtnMicrophoneMutedUI = null;
	private static AnimatedButtonUI mBtnSpeakersMutedUI = null;
	static AnimatedButtonUI mBtnCameraMutedUI = null;
	
	/**
	 * Starts at 70x13 but the constructor replaces it with 90x13 before any slider is sized.
	 * Layout reads its width, so changing it moves everything to the right of each slider.
	 */
	private Dimension mSliderSize = new Dimension(70, 13);
	private boolean mInVolumeChangedByMe = false;
	private boolean mOutVolumeChangedByMe = false;
	private boolean mOutMuteChangedByMe = false;
	boolean mCameraMuted = false;
	private boolean mSpeackersMuted = false;
	private boolean mMicrophoneMuted = false;
	private long mLastMicBarUpdated = 0;
	private String mInDeviceName = null;
	private String mOutDeviceName = null;
	private ImageBackgroundPanelUI mControllerpaneUI = null;
	
	/**
	 * Set to true only by disableCameraMenuOnStart and never set back in this class. Once set,
	 * updateControlls and updateCameraControls stop changing the camera button and skip several
	 * record-button enables.
	 */
	private boolean mIgnoreCamEnabling = false;
	private String mVideoDeviceName = null;
	/**
	 * Children are added in a fixed sequence, then updateControlls and updateToolTips set the
	 * first state. Any exception is printed and leaves the panel partly built.
	 */
	public VodControllerPanel(VodMessage owner)
	{
		super(owner);
		
		try
		{
			// A null layout means children get no bounds until onComponentResized runs, so the
			// panel shows nothing sized before its first resize event.
			setLayout(null);
			mControllerpaneUI = new ImageBackgroundPanelUI(this, (short) 1);
			mControllerpaneUI.setCornerVisible(false);
			setUI(mControllerpaneUI);
		
			barMic = new Bar();
			add(barMic);
			barSpeakers = new Bar();
			add(barSpeakers);
			
			btnMicrophone = new JButton()
			{
				
				
				@Override
				public JToolTip createToolTip()
				{
					// This changes the shared ToolTipManager, so it affects every component in the
					// application, not only this button. It runs each time a tooltip is created.
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
					return super.createToolTip();
				}
			};
			
			// The null check stops a second panel from replacing the shared skins that earlier
			// panels' buttons already use.
			if(mBtnMicrophoneUI == null)
				mBtnMicrophoneUI = new AnimatedButtonUI(btnMicrophone, ImageResources.getResource(ImageResources.MIC_BUTTON), 26, 26, 0, 26, 52 ,78, 52);
			if(mBtnMicrophoneMutedUI == null)
				mBtnMicrophoneMutedUI = new AnimatedButtonUI(btnMicrophone, ImageResources.getResource(ImageResources.MIC_MUTED_BUTTON), 26, 26, 0, 26, 52 ,78, 52);
			btnMicrophone.setUI(mBtnMicrophoneUI);
			btnMicrophone.setRolloverEnabled(true);
			add(btnMicrophone);
			btnMicrophone.addActionListener(new MicButtonListener(this));
			// The microphone button is disabled here and nowhere in this class is it enabled
			// again.
			btnMicrophone.setEnabled(false);
			
			btnCamera= new JButton()
			{
				
				
				@Override
				public JToolTip createToolTip()
				{
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
					return super.createToolTip();
				}
			};
			
			if(mBtnCameraUI == null)
				mBtnCameraUI = new AnimatedButtonUI(btnCamera, ImageResources.getResource(ImageResources.CAMERA_BUTTON), 26, 26, 0, 26, 52 ,78, 52);
			if(mBtnCameraMutedUI == null)
				mBtnCameraMutedUI = new AnimatedButtonUI(btnCamera, ImageResources.getResource(ImageResources.CAMERA_MUTED_BUTTON), 26, 26, 0, 26, 52 ,78, 52);
			
			btnCamera.setUI(mBtnCameraUI);
			btnCamera.setRolloverEnabled(true);
			btnCamera.setEnabled(false);
			add(btnCamera);
			btnCamera.addActionListener(new MuteButtonListener(this));
			
			btnSpeakers= new JButton()
			{
				// Only delegates to the superclass, so speaker enabling behaves like a plain
				// JButton.
				public void setEnabled(boolean state)
				{
					super.setEnabled(state);
				}
				public void setUI(ButtonUI itemUI)
				{
					try
					{
						// the result of this check is not used
						if(itemUI != null && itemUI instanceof AnimatedButtonUI && btnSpeakers.isEnabled() && itemUI.equals(mBtnSpeakersUI))
						{
							boolean changeAllowed = mVodParent.getRecorderState() != 5
									&& mVodParent.getRecorderState() != 7;
						}
					}
					catch(Exception e)
					{}
					// The check above is wrapped in a catch-all, so any error there is swallowed
					// and the new UI is still installed.
					super.setUI(itemUI);
				}
				
				@Override
				public JToolTip createToolTip()
				{
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
					return super.createToolTip();
				}
			};
			
			if(mBtnSpeakersUI == null)
				mBtnSpeakersUI = new AnimatedButtonUI(btnSpeakers, ImageResources.getResource(ImageResources.SPEAKERS_BUTTON), 26, 26, 0, 26, 52 ,78, 52);
			if(mBtnSpeakersMutedUI == null)
				mBtnSpeakersMutedUI = new AnimatedButtonUI(btnSpeakers, ImageResources.getResource(ImageResources.SPEAKERS_MUTED_BUTTON), 26, 26, 0, 26, 52 ,78, 52);
			
			btnSpeakers.setUI(mBtnSpeakersUI);
			btnSpeakers.setRolloverEnabled(true);
			add(btnSpeakers);
			btnSpeakers.addActionListener(new SpeakerButtonListener(this));
			
			// The size is set here before the sliders exist, so both sliders and the layout use
			// 90x13.
			mSliderSize = new Dimension(90, 13);
			//sliders
			sliderMic = new RSlider()
			{
				@Override
				public JToolTip createToolTip()
				{
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
					return super.createToolTip();
				}
			};
			sliderMic.setSize(mSliderSize);
			sliderMic.setPreferredSize(mSliderSize);
			sliderMic.setMaximum(100);
			// The microphone and speaker sliders get different listener classes. Both listeners
			// are given this panel.
			sliderMic.addChangeListener(new PanelChangeListener(this));
			//record buttons
			mPlayButton = new RecorderButton(null, ImageResources.getImage(ImageResources.PLAY_BUTTON));
			mPlayButton.addActionListener(new PlayButtonListener(this));
			
			mStopButton = new RecorderButton(null, ImageResources.getImage(ImageResources.STOP_BUTTON));
			mStopButton.addActionListener(new StopButtonListener(this));
			
			mRecButton = new RecorderButton(null, ImageResources.getImage(ImageResources.RECORD_BUTTON));
			mRecButton.addActionListener(new RecordButtonListener(this));
			
			sliderSpeakers = new RSlider()
			{
				@Override
				public JToolTip createToolTip()
				{
					ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
					return super.createToolTip();
				}
			};
			sliderSpeakers.setSize(mSliderSize);
			sliderSpeakers.setPreferredSize(mSliderSize);
			sliderSpeakers.setMaximum(100);
			sliderSpeakers.addChangeListener(new ControllerChangeListener(this));
			
			
			// All three transport buttons start disabled. updateControlls at the end of the
			// constructor enables whichever ones the current state allows.
			mRecButton.setEnabled(false);
			mStopButton.setEnabled(false);
			mPlayButton.setEnabled(false);
			
			add(mRecButton);
			add(mStopButton);
			add(mPlayButton);
			
			add(sliderMic);
			add(sliderSpeakers);
			// This must run after every child exists, because it reaches the buttons and bars
			// directly. A missing child would throw and the state would not be applied.
			updateControlls();
			updateToolTips();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void applyLanguage()
	{
		super.applyLanguage();
		updateToolTips();
	}
	/**
	 * Despite its name, passing true enables the record button. It returns early when the button
	 * already matches, which avoids a needless refresh. Only enabling triggers updateControlls,
	 * which may then change the record button again based on the recorder state.
	 */
	public void disableRecordButtonOnPrepare(boolean state)
	{
		try
		{
			if(state == mRecButton.isEnabled())
				return;
			mRecButton.setEnabled(state);
			if(state)
				updateControlls();
		}
		catch(Exception e)
		{}
	}
	
	public void disableCameraMenuOnStart()
	{
		try
		{
			// Runs only once per panel. A second call returns here without touching the controls.
			if(mIgnoreCamEnabling)
				return;
			mIgnoreCamEnabling = true;
			btnCamera.setEnabled(false);
			sliderMic.setEnabled(false);
			sliderSpeakers.setEnabled(false);
			// Passing false only disables the record button and does not call updateControlls, so
			// the controls disabled above stay disabled.
			disableRecordButtonOnPrepare(false);
		}
		catch(Exception e)
		{}
	}
	
	private boolean isVideoButtonEnabled()
	{
		return SeeUApplication.getInstance().isVideoAvailable();
	}
	
	/**
	 * The stop, record and play buttons are centred as a group around the record button and raised
	 * 4 px above the vertical middle. The camera, microphone, slider and bar sit in the left side
	 * region, and the speaker, slider and bar sit in the right one.
	 */
	protected void onComponentResized(ComponentEvent e)
	{
		try
		{
			int w = getWidth();
			int h = getHeight();
			
			int padd = 10;
			mStopButton.setBounds(w / 2 - mStopButton.getButtonWidth() - mRecButton.getButtonWidth() / 2, h / 2 - mStopButton.getButtonHeigth() / 2 - 4, mStopButton.getButtonWidth(), mStopButton.getButtonHeigth());
			mRecButton.setBounds(w / 2 - mRecButton.getButtonWidth() / 2, h / 2 - mRecButton.getButtonHeigth() / 2 - 4, mRecButton.getButtonWidth(), mRecButton.getButtonHeigth());
			mPlayButton.setBounds(w / 2 + mRecButton.getButtonWidth() / 2, h / 2 - mPlayButton.getButtonHeigth() / 2 - 4, mPlayButton.getButtonWidth(), mPlayButton.getButtonHeigth());
			//calculating positions
			int tp = w / 3;
			// The middle third is reserved for the transport buttons; micWidth is the width of
			// each side region. For example, w=600 gives tp=200 and micWidth=200. The left group
			// is 26+10+90+26+20=172 px wide, so it starts at (200-172)/2=14. That puts the camera
			// at x 14, the microphone at 50, the slider at 81 and the bar at 176.
			int micWidth = (w - tp) / 2;
			int btnSize = 26;
			int tpW = 10;
			int micBtnsWidth = btnSize + tpW + mSliderSize.width + btnSize + padd * 2;
			int btnPos = (micWidth - micBtnsWidth) / 2;
			
			btnCamera.setBounds(btnPos, h - 35, btnSize, btnSize);
			btnPos += btnSize + padd;
			
			btnMicrophone.setBounds(btnPos, h - 35, btnSize, btnSize);
			btnPos = btnPos + btnSize + padd / 2;
			sliderMic.setBounds(btnPos, h - 28, mSliderSize.width, mSliderSize.height);
			btnPos += padd / 2 + mSliderSize.width;
			
			barMic.setBounds(btnPos, h - 32, tpW, 21);
			
			//speakers
			btnPos = tp + micWidth + (micWidth - (btnSize + tpW + mSliderSize.width + padd)) / 2;
			// The right group is 26+10+90+10=136 px wide and is centred in the region starting at
			// tp+micWidth. With w=600 that gives 400+(200-136)/2=432, the slider at 463 and the
			// bar at 558.
			btnSpeakers.setBounds(btnPos, h - 35, btnSize, btnSize);
			btnPos += btnSize + padd / 2;
		
			sliderSpeakers.setBounds(btnPos, h - 28, mSliderSize.width, mSliderSize.height);
			btnPos += padd / 2 + mSliderSize.width;
			barSpeakers.setBounds(btnPos, h - 32, tpW, 21);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
		}
	}
	
	/**
	 * Branches on window type first, then on recorder state; the code only handles window types 0
	 * to 4 and states 0 to 7. Any combination with no case leaves the controls as they were.
	 * Exceptions are swallowed, so a failed refresh leaves a partial update.
	 */
	public void updateControlls()
	{
		try
		{
			byte state = mVodParent.getRecorderState();
			byte windowType = getWindowType();
			boolean isReply = mVodParent.isReply();
			boolean isBack = mVodParent.back();
			// This runs before the switch for every window type, and it clears both level bars and
			// repaints whenever the state is 6.
			if (state == 6)
			{
				barMic.setValue(0);
				barSpeakers.setValue(0);
				repaint();
			}
			// Window types 0 and 4 share one branch.
			switch(windowType)
			{
				case 0:
				case 4:
				{
					switch (state)
					{
						case 0:
						case 4:
						{
							// muting
							if (!mIgnoreCamEnabling)
							{
								if(mVodParent.isVideoMuted())
								{
									mCameraMuted = true;
									btnCamera.setUI(mBtnCameraMutedUI);
								}
								
								btnCamera.setEnabled(isVideoButtonEnabled() ? mVodParent.isVideoUp() : false);
							}
							barMic.setValue(0);
							barSpeakers.setValue(0);
							updateCameraControls();
							if (!mIgnoreCamEnabling)
								mRecButton.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							mPlayButton.setEnabled(false);
							mStopButton.setEnabled(false);
							btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							break;
						}

						case 5:
						{
							btnCamera.setEnabled(false);
							mRecButton.setEnabled(false);
							mPlayButton.setEnabled(false);
							mStopButton.setEnabled(mVodParent.isPlaybackInited());
							btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							break;
						}

						case 6:
						{
							barMic.setValue(0);
							barSpeakers.setValue(0);
							mRecButton.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							mPlayButton.setEnabled(mVodParent.vodExist());
							mStopButton.setEnabled(false);
							btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							break;
						}

						case 7:
						{
							btnCamera.setEnabled(false);
							mRecButton.setEnabled(false);
							mPlayButton.setEnabled(false);
							mStopButton.setEnabled(mVodParent.isRecordStarted());
							btnSpeakers.setEnabled(mVodParent.isRecordStarted() ? SeeUApplication.getInstance().isAudioAvailable() : false);
							break;
						}
					}
					break;
				}
				case 1:
				{
					switch (state)
					{
						case 1:
						{
							if (!mIgnoreCamEnabling)
								btnCamera.setEnabled(isReply ? isVideoButtonEnabled() : false);

							if (isReply && SeeUApplication.getInstance().isVideoAvailable())
							{
								mCameraMuted = mVodParent.isVideoMuted();

								if (mCameraMuted)
								{
									btnCamera.setUI(mBtnCameraMutedUI);
								}
								else
									btnCamera.setUI(mBtnCameraUI);
							}

							// When this is not a reply, record stays disabled even while
							// mIgnoreCamEnabling is false. Play is then offered only if a
							// recording exists.
							if (!isReply)
								mRecButton.setEnabled(false);
							else if (!mIgnoreCamEnabling)
								mRecButton.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							mPlayButton.setEnabled(isReply ? false : mVodParent.isRecordExist());
							mStopButton.setEnabled(false);
							btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							break;
						}

						case 5:
						{
							btnCamera.setEnabled(false);
							mRecButton.setEnabled(false);
							mPlayButton.setEnabled(false);
							mStopButton.setEnabled(true);
							btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							break;
						}

						case 6:
						{
							barMic.setValue(0);
							barSpeakers.setValue(0);
							btnCamera.setEnabled(false);
							mRecButton.setEnabled(isReply);
							mPlayButton.setEnabled(true);
							mStopButton.setEnabled(false);
							btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							break;
						}

						case 7:
						{
							barMic.setValue(0);
							barSpeakers.setValue(0);
							btnCamera.setEnabled(false);
							mRecButton.setEnabled(false);
							mPlayButton.setEnabled(false);
							mStopButton.setEnabled(mVodParent.isRecordStarted());
							btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							break;
						}
					}
					break;
				}
				case 2:
				{
					switch (state)
					{
						case 2:
						{
							if (!isReply)
							{
								btnCamera.setEnabled(false);
								mRecButton.setEnabled(false);
								mPlayButton.setEnabled(mVodParent.vodExist());
								mStopButton.setEnabled(false);
								btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							}
							else
							{
								updateCameraControls();
								if (!mIgnoreCamEnabling)
									mRecButton.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
								mPlayButton.setEnabled(false);
								mStopButton.setEnabled(false);
								btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							}
							break;
						}

						case 5:
						{
							if (!mIgnoreCamEnabling)
								btnCamera.setEnabled(false);
							mRecButton.setEnabled(false);
							mPlayButton.setEnabled(false);
							mStopButton.setEnabled(true);
							btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							break;
						}

						case 6:
						{
							mRecButton.setEnabled(isReply && (SeeUApplication.getInstance().isAudioAvailable() || SeeUApplication.getInstance().isVideoAvailable()));
							mPlayButton.setEnabled(mVodParent.vodExist());
							mStopButton.setEnabled(false);
							btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							break;
						}

						case 7:
						{
							if (!mIgnoreCamEnabling)
								btnCamera.setEnabled(false);
							mRecButton.setEnabled(false);
							mPlayButton.setEnabled(false);
							mStopButton.setEnabled(mVodParent.isRecordStarted());
							btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							break;
						}
					}

					// For window type 2 this block runs after the state switch. When back() is
					// true it overrides whatever the state case set, leaving only play, which
					// needs an existing recording, and the speakers enabled.
					if (isBack)
					{
						btnCamera.setEnabled(false);
						mRecButton.setEnabled(false);
						mPlayButton.setEnabled(mVodParent.vodExist());
						mStopButton.setEnabled(false);
						btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
					}
					break;
				}
				case 3:
				{
					switch (state)
					{
						case 3:
						{
							barMic.setValue(0);
							barSpeakers.setValue(0);
							btnCamera.setEnabled(false);
							mRecButton.setEnabled(false);
							mPlayButton.setEnabled(mVodParent.vodExist());
							mStopButton.setEnabled(false);
							btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							break;
						}

						case 5:
						{
							btnCamera.setEnabled(false);
							mRecButton.setEnabled(false);
							mPlayButton.setEnabled(false);
							mStopButton.setEnabled(mVodParent.vodExist());
							btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							break;
						}

						case 6:
						{
							barMic.setValue(0);
							barSpeakers.setValue(0);
							btnCamera.setEnabled(false);
							mRecButton.setEnabled(false);
							mPlayButton.setEnabled(mVodParent.vodExist());
							mStopButton.setEnabled(false);
							btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
							break;
						}
					}

					if (isBack)
					{
						btnCamera.setEnabled(false);
						mRecButton.setEnabled(false);
						mPlayButton.setEnabled(mVodParent.vodExist());
						mStopButton.setEnabled(false);
						btnSpeakers.setEnabled(SeeUApplication.getInstance().isAudioAvailable());
					}
					break;
				}
			}
			
			// The microphone slider is only ever disabled here, never enabled, so a panel that
			// once lacked audio keeps it disabled.
			if(!SeeUApplication.getInstance().isAudioAvailable())
			{
				sliderMic.setEnabled(false);
			}
		}
		catch(Exception e)
		{ }
	}
	
	/**
	 * The camera button is enabled only when video is both up and available. mCameraMuted tracks
	 * which skin is installed, so setUI runs only when the muted state actually changes.
	 */
	private void updateCameraControls()
	{
		try
		{
			if(mIgnoreCamEnabling)
				return;
			
				btnCamera.setEnabled(mVodParent.isVideoUp() ? isVideoButtonEnabled() : false);
			if(mVodParent.isVideoMuted())
			{
				if(mCameraMuted)
					return;
				btnCamera.setUI(mBtnCameraMutedUI);
				mCameraMuted = true;
				return;
			}

			if(!mCameraMuted)
				return;
			btnCamera.setUI(mBtnCameraUI);
			mCameraMuted = false;
		}
		catch(Exception e)
		{ }
	}
	
	/**
	 * Passing true installs the normal speaker skin and the tooltip from entry 1 (fallback 2).
	 * Passing false installs the muted skin with entry 3 (fallback 0). mSpeackersMuted is not
	 * changed, so a later updateToolTips picks text from that field instead.
	 */
	public void muteOut(boolean mute)
	{
		try
		{
			mOutMuteChangedByMe = true;
			btnSpeakers.setUI(mute ? mBtnSpeakersUI : mBtnSpeakersMutedUI);
			btnSpeakers.setToolTipText(!mute ?
					LanguageManager.getInstance().translate(stringTable[3], getApplicationKey()) != null ? (LanguageManager.getInstance().translate(stringTable[3], getApplicationKey()).trim().length() == 0 ?
					stringTable[0] : LanguageManager.getInstance().translate(stringTable[3], getApplicationKey())) : stringTable[0] :
					LanguageManager.getInstance().translate(stringTable[1], getApplicationKey()) != null ? (LanguageManager.getInstance().translate(stringTable[1], getApplicationKey()).trim().length() == 0 ?
					stringTable[2] : LanguageManager.getInstance().translate(stringTable[1], getApplicationKey())) : stringTable[2]);
		}
		catch(Exception e)
		{ }
	}
	
	/**
	 * Each text follows the same rule: translate the key entry, and if the result is null or blank
	 * after trimming, use the paired fallback entry. For example, the stop tooltip tries entry 20
	 * and falls back to entry 5. The three toggle buttons pick their key pair from their muted
	 * flags. Run it again after any of those flags changes.
	 */
	public void updateToolTips()
	{
		try
		{
			LanguageManager manager = LanguageManager.getInstance();
			mStopButton.setToolTipText(manager.translate(stringTable[20], getApplicationKey()) != null ? (manager.translate(stringTable[20], getApplicationKey()).trim().length() == 0 ?
					stringTable[5] : manager.translate(stringTable[20], getApplicationKey())) : stringTable[5]);
			mPlayButton.setToolTipText(manager.translate(stringTable[19], getApplicationKey()) != null ? (manager.translate(stringTable[19], getApplicationKey()).trim().length() == 0 ?
					stringTable[16] : manager.translate(stringTable[19], getApplicationKey())) : stringTable[16]);
			mRecButton.setToolTipText(manager.translate(stringTable[10], getApplicationKey()) != null ? (manager.translate(stringTable[10], getApplicationKey()).trim().length() == 0 ?
					stringTable[4] : manager.translate(stringTable[10], getApplicationKey())) : stringTable[4]);
			btnMicrophone.setToolTipText(mMicrophoneMuted ? (manager.translate(stringTable[18], getApplicationKey()) != null ? (manager.translate(stringTable[18], getApplicationKey()).trim().length() == 0 ?
					stringTable[17] : manager.translate(stringTable[18], getApplicationKey())) : stringTable[17]) :
					(manager.translate(stringTable[11], getApplicationKey()) != null ? (manager.translate(stringTable[11], getApplicationKey()).trim().length() == 0 ?
					stringTable[9] : manager.translate(stringTable[11], getApplicationKey())) : stringTable[9]));
			
			btnSpeakers.setToolTipText(mSpeackersMuted ? (manager.translate(stringTable[3], getApplicationKey()) != null ? (manager.translate(stringTable[3], getApplicationKey()).trim().length() == 0 ?
					stringTable[0] : manager.translate(stringTable[3], getApplicationKey())) : stringTable[0]) :
					(manager.translate(stringTable[1], getApplicationKey()) != null ? (manager.translate(stringTable[1], getApplicationKey()).trim().length() == 0 ?
					stringTable[2] : manager.translate(stringTable[1], getApplicationKey())) : stringTable[2]));
			btnCamera.setToolTipText(mCameraMuted ? (manager.translate(stringTable[13], getApplicationKey()) != null ? (manager.translate(stringTable[13], getApplicationKey()).trim().length() == 0 ?
					stringTable[21] : manager.translate(stringTable[13], getApplicationKey())) : stringTable[21]) :
					(manager.translate(stringTable[8], getApplicationKey()) != null ? (manager.translate(stringTable[8], getApplicationKey()).trim().length() == 0 ?
					stringTable[6] : manager.translate(stringTable[8], getApplicationKey())) : stringTable[6]));
			sliderMic.setToolTipText(manager.translate(stringTable[12], getApplicationKey()) != null ? (manager.translate(stringTable[12], getApplicationKey()).trim().length() == 0 ?
					stringTable[15] : manager.translate(stringTable[12], getApplicationKey())) : stringTable[15]);
			sliderSpeakers.setToolTipText(manager.translate(stringTable[7], getApplicationKey()) != null ? (manager.translate(stringTable[7], getApplicationKey()).trim().length() == 0 ?
					stringTable[14] : manager.translate(stringTable[7], getApplicationKey())) : stringTable[14]);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * The overlay is cleared before its reference is dropped, and children are removed after the
	 * fields are nulled.
	 */
	@Override
	public void destroyPanel() 
	{
		try
		{
			if(mControllerpaneUI != null)
				mControllerpaneUI.clearOverlay();
			mControllerpaneUI = null;
			mPlayButton = null;
			mStopButton = null;
			mRecButton = null;
	       //sliders section
			sliderMic = null;
			sliderSpeakers = null;
			barMic = null;
			barSpeakers = null;
			//buttons section
			btnMicrophone = null;

			btnSpeakers = null;
			
			btnCamera = null;
			
			mSliderSize = null;
			mInVolumeChangedByMe = false;
			mOutVolumeChangedByMe = false;
			mOutMuteChangedByMe = false;
			mCameraMuted = false;
			mSpeackersMuted = false;
			mMicrophoneMuted = false;
			mLastMicBarUpdated = 0;
			mInDeviceName = null;
			mOutDeviceName = null;
			removeAll();
		}
		catch(Exception e)
		{}
		// Sits outside the try, so the superclass cleanup runs even if the local cleanup throws.
		super.destroyPanel();
	}
	
		/**
		 * Filled once in the static initializer and read only through index lookups in the tooltip
		 * methods, in pairs of translation key and fallback text.
		 */
		private static final String[] stringTable; 
	
		  
		  
		/**
		 * Each literal is passed through D when the class loads, so the table is ready before any
		 * constructor calls updateToolTips.
		 */
		static
		{ 
			stringTable = new String[] 
			{ 
				D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern(), D("").intern() 
			}; 
		} 
	
		/** 
		* XOR ekstraktim fraza prej vargut 
		*/ 
		private static String D(String s) 
		{ 
			// The five constants are applied in turn by character position. For example, position
			// 7 gives 7 % 5 = 2, so that character is XORed with k3, 82.
			final int k1 = 121; 
			final int k2 = 58; 
			final int k3 = 82; 
			final int k4 = 83; 
			final int k5 = 125; 
			final char chars[] = s.toCharArray(); 
			final int l = chars.length; 
			for (int i = 0; i < l; i++) 
			{ 
				// Each character's position modulo 5 picks its constant, so the key pattern
				// repeats every five characters and the output has the input's length. Applying D
				// twice returns the input unchanged, because XOR with the same value cancels.
				switch (i % 5) 
				{ 
					case 0: 
					chars[i] ^= k1; 
					break; 
					case 1: 
					chars[i] ^= k2; 
					break; 
					case 2: 
					chars[i] ^= k3; 
					break; 
					case 3: 
					chars[i] ^= k4; 
					break; 
					default: 
					chars[i] ^= k5; 
					break; 
				} 
			} 
			// The result is interned, so equal decoded texts share one String instance.
			return new String(chars).intern(); 
		} 
}

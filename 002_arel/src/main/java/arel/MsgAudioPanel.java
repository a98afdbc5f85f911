/*
 * Builds and runs the audio tab of the settings dialog: a microphone section (device combo box,
 * volume slider paired with a level bar, test message, auto-adjust checkbox, help link) and a
 * speaker section with its own combo box. Device lists come from a CoreMediaSettings instance
 * passed to settingsPerformed and refreshed by devicesChanged, and both match the lists against
 * the devices saved in the Registry. Choosing a microphone starts an AudioRecordTest whose volume
 * sets the slider. loadData and saveData move selections between the Registry and the controls,
 * and openAudioPanel and closeAudioPanel register and unregister the panel with the media layer.
 */
package arel;

import arel.registry.Registry;
import arel.ui.Bar;
import arel.ui.LineMessage;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerComboBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerSlider;
import arel.ui.MessengerSliderPanel;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import os.media.CoreMediaSettings;
import os.media.CoreMediaSettings.CoreMediaDevice;
import os.media.CoreMediaSettingsListener;
import os.media.audio.AudioRecordTest;
import os.media.audio.AudioRecordTest.AudioRecordTestCallback;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.ComboBoxModel;

/**
 * The audio options tab in Option panel
 *
 */
public class MsgAudioPanel extends SettingsPanel implements LanguageAware, CoreMediaSettingsListener, AudioRecordTestCallback
{
    /**
     * The running microphone test, or null when none runs; stopMicrophoneTest stops and releases
     * it and sets it back to null, and startTestMicrophone replaces it.
     */
    private AudioRecordTest microphoneTest = null;

    private MessengerComboBox cmbMicrophone = null;
    private MessengerComboBox cmbAudioSpeakers = null;

    private MessengerCheckBox cmbAutoDetectMicMode = null;

    private MessengerLabel lblLearnMoreLink = null;

    private MessengerLabel lblMicrophone = null;
    private MessengerLabel lblSelectMicrophone = null;
    private MessengerLabel lblSpeakers = null;
    private MessengerLabel lblSelectAudioSpeakers = null;
    private MessengerLabel lblClickToTestMicrophone = null;

    private LineMessage mTestSpeakersMessage = null;
    private LineMessage mTestMicrophoneMessage = null;

    private MessengerButton btnTestMicrophone = null;

    private MessengerSlider sliderMicrophone = null;
    private Bar barMicrophone = null;
    private MessengerSliderPanel sliderMicrophonePanel = null;

    private MessengerSliderPanel sliderSpeakersPanel = null;

    private ArrayList vMicrophoneDevices = null;
    private ArrayList vSpeakerDevices = null;

    private ActionListener mStartTestSpeakersActionListener = null;

    private ActionListener mStopTestSpeakersActionListener = null;

    private ActionListener mStartTestSndSpeakersActionListener = null;

    private ActionListener mStopTestSndSpeakersActionListener = null;

    private boolean isAudioSpeakersTestStarted = false;

    private boolean isSoundSpeakersTestStarted = false;

    private boolean isMicrophoneTestStarted = false;

    private MsgSettings msgSettings = null;

    /**
     * Devices that reset writes back to the Registry, each only when it is non-null.
     */
    private CoreMediaSettings.CoreMediaDevice mSelectedMicDeviceName = null;

    private CoreMediaSettings.CoreMediaDevice mSelectedSpkDeviceName = null;

    private int mSpeakersValueDelta = -1;

    /**
     * Set by the constructor to the panel most recently built, after init has finished.
     */
    private static MsgAudioPanel mCurrentMessagePanel = null;

    private boolean mDeviceChangedEvent = false;

    private Cursor mCurrentCursor = null;

    private boolean mWaitCursor = false;

    private boolean openInputDeviceInfo = false;
    private boolean openOutputDeviceInfo = false;

    private boolean mSpeackerVolumeInited = false;

    private static int mSliderPosition = -1;

    /**
     * The parent gets null; init builds and lays out all controls before this panel is stored in
     * the static mCurrentMessagePanel field.
     */
    public MsgAudioPanel(MsgSettings msgSettings) {
        super(null);
        this.msgSettings = msgSettings;
        init();
        mCurrentMessagePanel = this;
    }

    /**
     * Initialize the components
     */
    private void init() {
        try {
            // The cursor in effect at build time is kept before any link hover changes it.
            mCurrentCursor = getCursor();

            lblTitleImage = new MessengerImageLabel(ImageResources.getIcon(ImageResources.AUDIO_TAB_IMAGE));
            // 38 by 50 matches the bounds resize gives the title image, so the image is scaled to
            // the same box it is laid out in.
            Dimension d = new Dimension(38, 50);
            lblTitleImage.setImageSize(d);
            lblTitleImage.setPreferredSize(d);
            add(lblTitleImage);

            lblTitle = new MessengerLabel(decodedStrings[11], decodedStrings[8], getApplicationKey());

            lblTitle.setFont(lblTitlePanelFont);
            lblTitle.setForeground(lblTitlePanelForeground);
            add(lblTitle);

            lblMicrophone = getTitleLabel(decodedStrings[16], decodedStrings[17]);
            add(lblMicrophone);

            lblSelectMicrophone = new MessengerLabel(decodedStrings[5], decodedStrings[2],
                    getApplicationKey());
            lblSelectMicrophone.setFont(lblFont);
            lblSelectMicrophone.setForeground(Color.BLACK);
            add(lblSelectMicrophone);

            lblClickToTestMicrophone = new MessengerLabel(decodedStrings[15],
                    decodedStrings[12], getApplicationKey());
            lblClickToTestMicrophone.setFont(lblFont);
            lblClickToTestMicrophone.setForeground(Color.BLACK);
            add(lblClickToTestMicrophone);

            cmbMicrophone = new MessengerComboBox();
            cmbMicrophone.setMinPopupWidth(190);
            add(cmbMicrophone);
            // The listener is also kept in the itemListener field; it is created with this panel
            // as its argument.
            cmbMicrophone.addItemListener(itemListener = new MsgAudioItemListener(this));

            sliderMicrophone = new MessengerSlider();
            sliderMicrophone.addChangeListener(new MicrophoneVolumeListener(this));

            Image bg = ImageResources.getImage(ImageResources.MICROPHONE_SLIDER_IMAGE);
            barMicrophone = new Bar();
            sliderMicrophonePanel = new MessengerSliderPanel(bg, sliderMicrophone, barMicrophone);
            // The slider and bar start disabled at the slider minimum; settingsPerformed enables
            // them only when audio capture is supported.
            sliderMicrophone.setEnabled(false);
            barMicrophone.setEnabled(false);
            sliderMicrophone.setValue(sliderMicrophone.getMinimum());

            add(sliderMicrophonePanel);

            mTestMicrophoneMessage = new LineMessage();
            // 475 by 36 is the same size resize uses for this message, so the hidden line keeps
            // its space in the layout.
            mTestMicrophoneMessage.setSize(475, 36);
            mTestMicrophoneMessage.setMessageParent(msgSettings);
            mTestMicrophoneMessage.setFont(lblFont);
            mTestMicrophoneMessage.setVisible(false);
            add(mTestMicrophoneMessage);

            cmbAutoDetectMicMode = new MessengerCheckBox(decodedStrings[6],
                    decodedStrings[4], getApplicationKey(), true);
            add(cmbAutoDetectMicMode);

            lblLearnMoreLink = new MessengerLabel(decodedStrings[10], decodedStrings[9],
                    getApplicationKey()) {
                @Override
                public void paintComponent(Graphics g) {
                    try {
                        // With no text there is nothing to draw, so the method returns and no
                        // underline is painted.
                        if (getText() == null)
                            return;
                        g.setFont(Theme.DEFAULT_FONT);
                        g.setColor(Theme.LINK_COLOR);
                        FontMetrics fm = getFontMetrics(Theme.DEFAULT_FONT);
                        // The text is drawn with baseline y 14 and underlined at y 16 across its
                        // measured width; for a text 80 pixels wide the line runs from x 4 to x
                        // 84.
                        g.drawString(getText(), 4, 14);
                        g.drawLine(4, 16, 4 + fm.stringWidth(getText()), 16);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            lblLearnMoreLink.addMouseListener(new MsgAudioMouseHandler(this));
            add(lblLearnMoreLink);

            lblSpeakers = getTitleLabel(decodedStrings[13], decodedStrings[3]);
            add(lblSpeakers);

            lblSelectAudioSpeakers = new MessengerLabel(decodedStrings[14],
                    decodedStrings[7], getApplicationKey());
            lblSelectAudioSpeakers.setFont(lblFont);
            lblSelectAudioSpeakers.setForeground(Color.BLACK);
            add(lblSelectAudioSpeakers);

            cmbAudioSpeakers = new MessengerComboBox();
            cmbAudioSpeakers.setMinPopupWidth(190);
            add(cmbAudioSpeakers);

            Image playIcon = ImageResources.getImage(ImageResources.PLAY_IMAGE);
            Dimension btnDim = new Dimension(120, 21);
            MessengerButton button = null;

            mTestSpeakersMessage = new LineMessage();
            mTestSpeakersMessage.setSize(475, 36);
            mTestSpeakersMessage.setMessageParent(msgSettings);
            mTestSpeakersMessage.setFont(lblFont);
            mTestSpeakersMessage.setVisible(false);
            add(mTestSpeakersMessage);

            // Combo boxes and the slider panel stay disabled until device data arrives; resize
            // then places every control at fixed coordinates.
            enableControls(false);
            resize();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * enable/disable controls for Audio Initialization
     * 
     * @param isEnabled
     */
    private void enableControls(boolean isEnabled) {
        // Disabling turns off both combo boxes and the slider panel; enabling turns each combo box
        // on only while its own test is not running, and also enables the auto-detect checkbox.
        try {
            if (!isEnabled) {
                cmbMicrophone.setEnabled(isEnabled);
                cmbAudioSpeakers.setEnabled(isEnabled);
                sliderMicrophonePanel.setEnabled(isEnabled);

            }
            else {
                cmbMicrophone.setEnabled(!isMicrophoneTestStarted);
                cmbAudioSpeakers.setEnabled(!isAudioSpeakersTestStarted);
                cmbAutoDetectMicMode.setEnabled(true);
            }
            repaint();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always true, so the settings dialog can treat saving of this tab as asynchronous.
     */
    public boolean isAsyncSave() {
        return true;
    }

    public static void enableAudioPanels(boolean b) {
    }

    /**
     * The media settings from the last non-null settingsPerformed call; devicesChanged and
     * startTestMicrophone read device models and indexes from it.
     */
    private CoreMediaSettings settings = null;
    private ItemListener itemListener = null;
    /**
     * The device the current microphone test was started for; changeMicrophoneOption compares its
     * unique id with the new choice.
     */
    private CoreMediaSettings.CoreMediaDevice selectedMicrophone = null;

    private boolean mSpeckerTestSTarted = true;

    private int mSoundSpeckerVolume = -1;

    @Override
    public void devicesChanged(boolean error) {
        try {
            // The flag is set while models are rebuilt and cleared after the try block, so it is
            // false again even when rebuilding throws.
            mDeviceChangedEvent = true;
            settings.rebuildModels(true);

            boolean visibleOption = CoreMediaSettings.isAudioCaptureSupported();
            boolean visibleOption2 = CoreMediaSettings.isAudioPlaybackSupported();
            if (visibleOption) {
                cmbMicrophone.removeAllItems();
                ComboBoxModel model = settings.getAudioCaptureDeviceModel();
                cmbMicrophone.setModel(model);

                CoreMediaSettings.CoreMediaDevice settings4Mic = Registry.getRegistry().getSelectedMicrophoneDevice();
                boolean install = false;
                // The saved device is only looked up when the list has more than one entry; with
                // exactly one entry install stays false and that sole device is saved as the
                // selection.
                if ((settings4Mic != null) && (cmbMicrophone.getItemCount() > 1)) {
                    for (int i = 0; i < cmbMicrophone.getItemCount(); i++) {
                        CoreMediaDevice device = (CoreMediaDevice) cmbMicrophone.getItemAt(i);
                        // Unique ids are compared case-insensitively and the loop does not stop at
                        // a match, so if several entries match, the last one stays selected.
                        if (device.deviceUniqId.equalsIgnoreCase(settings4Mic.deviceUniqId)) {
                            cmbMicrophone.setSelectedIndex(i);
                            install = true;
                        }
                    }
                }
                // When the saved device is absent or not found, the first entry becomes the saved
                // microphone, or null when the list is empty.
                if (!install) {
                    Registry.getRegistry().setSelectedMicrophoneDevice(
                            (cmbMicrophone.getItemCount() > 0) ? (CoreMediaDevice) cmbMicrophone.getItemAt(0) : null);
                }
            }
            if (visibleOption2) {
                cmbAudioSpeakers.removeAllItems();
                ComboBoxModel model2 = settings.getAudioPlaybackDeviceModel();
                cmbAudioSpeakers.setModel(model2);

                CoreMediaSettings.CoreMediaDevice speakerSettings = Registry.getRegistry().getSelectedSpeakerDevice();
                boolean install = false;
                // Same rule as for the microphone: the saved speaker is matched by unique id only
                // when there are two or more entries.
                if ((speakerSettings != null) && (cmbAudioSpeakers.getItemCount() > 1)) {
                    for (int i = 0; i < cmbAudioSpeakers.getItemCount(); i++) {
                        CoreMediaDevice device = (CoreMediaDevice) cmbAudioSpeakers.getItemAt(i);
                        if (device.deviceUniqId.equalsIgnoreCase(speakerSettings.deviceUniqId)) {
                            cmbAudioSpeakers.setSelectedIndex(i);
                            install = true;
                        }
                    }
                }

                // Falls back to the first speaker, or null for an empty list, when no entry
                // matched the saved one.
                if (!install) {
                    Registry.getRegistry().setSelectedSpeakerDevice(
                            (cmbAudioSpeakers.getItemCount() > 0) ? (CoreMediaDevice) cmbAudioSpeakers.getItemAt(0) : null);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        mDeviceChangedEvent = false;
    }

    @Override
    public void settingsPerformed(CoreMediaSettings aSettings) {
        try {
            if (aSettings != null) {
                settings = aSettings;
            }

            settings.rebuildModels(true);
            boolean visibleOption = CoreMediaSettings.isAudioCaptureSupported();
            boolean visibleOption2 = CoreMediaSettings.isAudioPlaybackSupported();
            if (visibleOption) {
                // The old items are removed before the new capture model is installed, then the
                // saved microphone is matched against it.
                cmbMicrophone.removeAllItems();
                ComboBoxModel model = settings.getAudioCaptureDeviceModel();
                cmbMicrophone.setModel(model);

                CoreMediaSettings.CoreMediaDevice settings4Mic = Registry.getRegistry().getSelectedMicrophoneDevice();
                boolean install = false;
                if ((settings4Mic != null) && (cmbMicrophone.getItemCount() > 1)) {
                    for (int i = 0; i < cmbMicrophone.getItemCount(); i++) {
                        CoreMediaDevice device = (CoreMediaDevice) cmbMicrophone.getItemAt(i);
                        if (device.deviceUniqId.equalsIgnoreCase(settings4Mic.deviceUniqId)) {
                            cmbMicrophone.setSelectedIndex(i);
                            install = true;
                        }
                    }
                }
                if (!install) {
                    Registry.getRegistry().setSelectedMicrophoneDevice(
                            (cmbMicrophone.getItemCount() > 0) ? (CoreMediaDevice) cmbMicrophone.getItemAt(0) : null);
                }
            }
            if (visibleOption2) {
                cmbAudioSpeakers.removeAllItems();
                ComboBoxModel model2 = settings.getAudioPlaybackDeviceModel();
                cmbAudioSpeakers.setModel(model2);

                CoreMediaSettings.CoreMediaDevice speakerSettings = Registry.getRegistry().getSelectedSpeakerDevice();
                boolean install = false;
                if ((speakerSettings != null) && (cmbAudioSpeakers.getItemCount() > 1)) {
                    for (int i = 0; i < cmbAudioSpeakers.getItemCount(); i++) {
                        CoreMediaDevice device = (CoreMediaDevice) cmbAudioSpeakers.getItemAt(i);
                        if (device.deviceUniqId.equalsIgnoreCase(speakerSettings.deviceUniqId)) {
                            cmbAudioSpeakers.setSelectedIndex(i);
                            install = true;
                        }
                    }
                }
                if (!install) {
                    Registry.getRegistry().setSelectedSpeakerDevice(
                            (cmbAudioSpeakers.getItemCount() > 0) ? (CoreMediaDevice) cmbAudioSpeakers.getItemAt(0) : null);
                }
            }

            // Enablement follows platform support: the bar, slider and microphone combo box follow
            // capture support, and the speaker combo box follows playback support.
            barMicrophone.setEnabled(visibleOption);
            sliderMicrophone.setEnabled(visibleOption);
            cmbMicrophone.setEnabled(visibleOption);
            cmbAudioSpeakers.setEnabled(visibleOption2);

            // With capture support a test starts at once for whichever microphone ended up
            // selected, which also sets the slider from that device's volume.
            if (visibleOption) {
                startTestMicrophone((CoreMediaDevice) cmbMicrophone.getSelectedItem());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Open Audio Panel
     */
    public void openAudioPanel() {
        try {
            // Controls are disabled before registering with the media layer; settingsPerformed is
            // where they are enabled again for each supported capability.
            sliderMicrophone.setEnabled(false);
            cmbMicrophone.setEnabled(false);
            cmbAudioSpeakers.setEnabled(false);
            CoreMediaSettings.initSettingsFor(this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * closing Audio Panel
     */
    public void closeAudioPanel() {
        try {
            // The panel leaves the media layer first, then its own microphone test and the
            // call-level audio test are stopped.
            CoreMediaSettings.uninitSettingsFor(this);
            stopMicrophoneTest();
            repaint();
            CallUtils.stopAudioTest();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Placed outside the try block so the panel is unregistered even when one of the steps
        // above throws.
        StringUtils.unregister(this);

    }

    public void onVCallOpened() {
        try {
            // An opened call stops the microphone test here; any exception from stopping is
            // swallowed.
            stopMicrophoneTest();
        }
        catch (Exception e) {
        }
    }

    public void onVCallClosed() {
    }

    public void forceStop() {
    }

    /**
     * Each stored device that is non-null is written to the Registry, and the Registry is
     * persisted even when neither was.
     */
    public void reset() {
        try {
            CoreMediaDevice micDevice = mSelectedMicDeviceName;
            CoreMediaDevice spkDevice = mSelectedSpkDeviceName;

            if (micDevice != null) {
                Registry.getRegistry().setSelectedMicrophoneDevice(mSelectedMicDeviceName);
            }
            if (spkDevice != null) {
                Registry.getRegistry().setSelectedSpeakerDevice(mSelectedSpkDeviceName);
            }
            Registry.getRegistry().updateRegistry();
        }
        catch (Exception e) {
        }
    }

    private void changeMicrophoneOption() {
        try {
            // A test is restarted only when no test is running, no microphone was tested yet, or
            // the chosen device has a different unique id (compared case-insensitively); picking
            // the same device again does nothing.
            CoreMediaDevice mediaDevice = (CoreMediaDevice) cmbMicrophone.getSelectedItem();
            if (mediaDevice != null)
                if ((microphoneTest == null) || (selectedMicrophone == null)
                        || !selectedMicrophone.deviceUniqId.equalsIgnoreCase(mediaDevice.deviceUniqId))
                    startTestMicrophone(mediaDevice);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param level
     */
    public void AudioRecordTest_onAudioLevel(float level) {
        try {
            // The float level is truncated to an int, so for example 42.7 becomes 42 before it
            // reaches the bar.
            barMicrophone.setValue((int) level);
            barMicrophone.setValue(0);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopMicrophoneTest() {
        try {
            if (microphoneTest == null)
                return;
            // The test is stopped before it is released, and the field is cleared so later calls
            // see that no test is running.
            microphoneTest.stop();
            microphoneTest.release();
            microphoneTest = null;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param microphoneVolume
     */
    public void setMicrophoneVolume(float microphoneVolume) {
        // Without a running test the volume change is ignored, so slider moves before a test
        // starts have no effect.
        try {
            if (microphoneTest == null)
                return;

            // The new volume is written to standard error after a fixed prefix before it is
            // applied.
            System.err.println(decodedStrings[18] + microphoneVolume);
            microphoneTest.setMicrophoneVolume(microphoneVolume);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param mediaDevice
     */
    private synchronized void startTestMicrophone(CoreMediaDevice mediaDevice) {
        try {
            // Any previous test is stopped first, so passing null ends the current test without
            // starting another.
            stopMicrophoneTest();

            if (mediaDevice == null)
                return;

            selectedMicrophone = mediaDevice;

            // The device is mapped to the numeric id the record test needs through the stored
            // settings.
            int micIndex = settings.getUserMicrophoneDeviceId(mediaDevice);
            microphoneTest = new AudioRecordTest(micIndex);
            microphoneTest.setCallback(this);
            microphoneTest.start();

            System.err.println(decodedStrings[0] + microphoneTest.getMicrophoneVolume() + decodedStrings[1]
                    + (int) (microphoneTest.getMicrophoneVolume() * 100));
            // A reported volume of exactly zero is raised to 0.5 so the test can hear input.
            if (microphoneTest.getMicrophoneVolume() == 0F)
                microphoneTest.setMicrophoneVolume(0.5F);
            // Volume is a 0 to 1 fraction mapped to the slider's scale by multiplying by 100; 0.5
            // sets the slider to 50.
            sliderMicrophone.setValue((int) (microphoneTest.getMicrophoneVolume() * 100));

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * update UI settings
     */
    private void updateAudioData() {
        try {
            Registry registry = Registry.getRegistry();

            // The checkbox shows the stored auto-adjust flag from the Registry.
            cmbAutoDetectMicMode.setSelected(Registry.getRegistry().getAutomaticalyAdjustMicrophone());

            CoreMediaDevice microphoneDevice = registry.getSelectedMicrophoneDevice();
            if (microphoneDevice != null) {
                // A saved device is selected only if the combo box holds it; a saved device that
                // is missing and no saved device both leave no selection.
                if (cmbMicrophone.existItem(microphoneDevice))
                    cmbMicrophone.setSelectedItem(microphoneDevice);
                else
                    cmbMicrophone.setSelectedItem(null);
            }
            else {
                cmbMicrophone.setSelectedItem(null);
            }

            CoreMediaDevice speakerDevice = registry.getSelectedSpeakerDevice();
            if (speakerDevice != null) {
                if (cmbAudioSpeakers.existItem(speakerDevice))
                    cmbAudioSpeakers.setSelectedItem(speakerDevice);
                else
                    cmbAudioSpeakers.setSelectedItem(null);
            }
            else {
                cmbAudioSpeakers.setSelectedItem(null);
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * save Audio Settings
     */
    private void saveAudioData() {
        try {
            Registry registry = Registry.getRegistry();
            // The auto-adjust choice goes both to the Registry and to the call controller, so it
            // affects calls as well as being stored.
            registry.setAutomaticalyAdjustMicrophone(cmbAutoDetectMicMode.isSelected());
            VideoCallController.setAutoAdjustMicrophone(cmbAutoDetectMicMode.isSelected());
            CoreMediaDevice settings = (CoreMediaDevice) cmbMicrophone.getSelectedItem();
            // A device is stored and passed to the media layer only when one is selected; with no
            // selection the earlier saved device remains.
            if (settings != null) {
                registry.setSelectedMicrophoneDevice(settings);
                CoreMediaSettings.setMicrophoneDevice(settings);
            }
            settings = (CoreMediaDevice) cmbAudioSpeakers.getSelectedItem();
            if (settings != null) {
                registry.setSelectedSpeakerDevice(settings);
                CoreMediaSettings.setSpeackerDevice(settings);
            }
            // All changes are persisted in one update at the end.
            registry.updateRegistry();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resize() {
        try {
            lblTitleImage.setBounds(8, 8, 38, 50);
            lblTitle.setBounds(60, 8, 427, 50);
            lblMicrophone.setBounds(8, 60, 475, 18);
            lblSelectMicrophone.setBounds(10, 80, 384, 15);
            cmbMicrophone.setBounds(10, 98, 190, 22);
            lblClickToTestMicrophone.setBounds(10, 123, 384, 15);
            sliderMicrophonePanel.setBounds(10, 138, sliderMicrophonePanel.getWidth(), sliderMicrophonePanel.getHeight());
            mTestMicrophoneMessage.setBounds(10, 174, 475, 36);
            // The checkbox width is 45 pixels plus its text width, capped at 330; a 200-pixel text
            // gives 245, a 300-pixel text gives 330, so its right edge at x 338 stays left of the
            // link at x 340.
            FontMetrics fm = cmbAutoDetectMicMode.getFontMetrics(cmbAutoDetectMicMode.getFont());
            int w = 45 + ((cmbAutoDetectMicMode.getText() != null) ? fm.stringWidth(cmbAutoDetectMicMode.getText()) : 0);
            w = Math.min(330, w);
            cmbAutoDetectMicMode.setBounds(8, 210, w, 21);
            lblLearnMoreLink.setBounds(340, 210, 135, 21);
            lblSpeakers.setBounds(8, 238, 475, 18);
            lblSelectAudioSpeakers.setBounds(10, 262, 407, 15);
            cmbAudioSpeakers.setBounds(10, 282, 190, 22);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops both the panel's microphone test and the call-level audio test, ignoring any
     * exception.
     */
    public void stopTestingOperation() {
        try {
            stopMicrophoneTest();
            CallUtils.stopAudioTest();
        }
        catch (Exception e) {
        }
    }

    public void loadData() {
        updateAudioData();
    }

    public void saveData() {
        saveAudioData();
    }

    /**
     * Always reports a change, so every save request runs saveAudioData.
     */
    public boolean isChanged() {
        return true;
    }

    public void loadDefaults() {
    }

    private void onMouseEntered() {
        try {
            // Without a parent settings object the hover cursor is left unchanged.
            if (msgSettings == null)
                return;
            setCursor(Theme.HAND_CURSOR);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onMouseExited() {
        try {
            if (msgSettings == null)
                return;
            setCursor(Theme.DEFAULT_CURSOR);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onMicDetectLinkClick() {
        try {
            String url = Registry.getRegistry().getMicDetectHelpURL();
            // With no help address in the Registry the click does nothing.
            if (url == null)
                return;
            BrowserLauncher.openURL(url);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-visible static forwarders that let code elsewhere in the package reach this panel's
     * private handlers and its slider.
     */
    static void changeMicrophoneOption(MsgAudioPanel panel) {
        panel.changeMicrophoneOption();
    }

    static void onClick(MsgAudioPanel panel) {
        panel.onMicDetectLinkClick();
    }

    static void onEnter(MsgAudioPanel panel) {
        panel.onMouseEntered();
    }

    static void onExit(MsgAudioPanel panel) {
        panel.onMouseExited();
    }

    static MessengerSlider getVolumeSlider(MsgAudioPanel panel) {
        return panel.sliderMicrophone;
    }

    /**
     * Display texts and keys used by the labels and log lines, indexed by position; filled once in
     * the static block below.
     */
    private static final String[] decodedStrings;
    static {
        final String[] encodedStrings = {
                // [00]
                "",

                // [01]
                "",

                // [02]
                "",

                // [03]
                "",

                // [04]
                "",

                // [05]
                "",

                // [06]
                "",

                // [07]
                "",

                // [08]
                "",

                // [09]
                "",

                // [10]
                "",

                // [11]
                "",

                // [12]
                "",

                // [13]
                "",

                // [14]
                "",

                // [15]
                "",

                // [16]
                "",

                // [17]
                "",

                // [18]
                ""

        };

        // Decode strings
        final String[] decoded = new String[encodedStrings.length];
        // Each character is XORed with one of five fixed masks chosen by its index modulo 5: index
        // 0 uses 0x7e, index 1 uses 0x5f, and index 5 uses 0x7e again. Applying the same masks a
        // second time gives back the input.
        for (int i = 0; i < decoded.length; i++) {
            final char[] ca = encodedStrings[i].toCharArray();
            final int len = ca.length;
            for (int j = 0; j < len; j++) {
                switch (j % 5) {
                    case 0:
                        ca[j] ^= 0x7e;
                        break;
                    case 1:
                        ca[j] ^= 0x5f;
                        break;
                    case 2:
                        ca[j] ^= 0x09;
                        break;
                    case 3:
                        ca[j] ^= 0x32;
                        break;
                    default:
                        ca[j] ^= 0x39;
                        break;
                }
            }
            // Results are interned, so equal texts share one String instance.
            decoded[i] = new String(ca).intern();
        }
        decodedStrings = decoded;
    }
}

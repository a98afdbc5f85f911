/*
 * Builds and runs the single settings window: fourteen settings pages shown one at a time beside a
 * page list, with Save and Cancel buttons underneath. Each page is registered three ways: under a
 * string id in the view layout, as a child of the device panel, and in a list that drives bulk
 * load, save and reset. Each show method records a numeric page index, used for help links and
 * audio forwarding, and switches pages through showPanel, which first stops any running media.
 * Saving validates the pages, writes some at once and hands the rest to a background thread, with
 * pages that save asynchronously queued to a long-lived saver thread.
 */
package arel;

import arel.ui.ContentViewLayout;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.RButtonPanel;
import arel.ui.Theme;
import arel.registry.Registry;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * One shared instance, reached through getSettings; the constructor is private and stores itself
 * in the static field, so every caller gets the same frame.
 */
public class MsgSettings extends JRFrame implements CheckDialog
{
    private RButtonPanel buttonPanel = null;
    private JPanel settingsDevicePanel = null;
    private MsgSettingsList settingsListPanel = null;
    private JPanel _contentPane = null;
    private JPanel  mBasePane     = null;
    /**
     * Used both as the window size and as the box centred on screen in setVisible, so changing it
     * moves the centring too.
     */
    private Dimension settingsSize = new Dimension(660, 520);
    /**
     * Holds the shared frame; volatile so a thread reading it after construction sees the stored
     * reference.
     */
    private static volatile MsgSettings msgSettings = null;

    /**
     * Layout that keeps the pages under string ids; its current id decides in fireUserLoggedIn
     * whether the privacy or video call page is reloaded.
     */
    private ContentViewLayout viewPanes = new ContentViewLayout();

    private MsgAudioPanel audioPanel = null;
    private MsgVideoPanel videoPanel = null;
    private MsgPrivacyPanel privacyPanel = null;
    private MsgConnectionPanel connectionPanel = null;
    private MsgVideoMessagesPanel videoMessagesPanel = null;
    private MsgReceivedFilesPanel receivedFilesPanel = null;
    private MsgGeneralPanel generalPanel = null;
    private MsgVideoCallPanel videoCallPanel = null;
    private MsgWebVideoCallPanel webVideoCallPanel = null;
    private MsgSoundsPanel soundsPanel = null;
    private MsgNotificationPanel notificationPanel = null;
    private MsgRecordedCallsPanel recordedCallsPanel = null;
    private MsgSupportPanel supportPanel = null;
    private MsgEMailPanel eMailPanel = null;

    private MessengerButton btnCancel = null;
    private MessengerButton btnSave = null;

    /**
     * Created only on the first addUpdateListener call, so getListeners returns null until a
     * listener is added.
     */
    private ArrayList  updateListeners = null;
    /**
     * Page index from 0 to 13, set by the show methods: 0 general, 1 privacy, 2 video calls, 3
     * camera, 4 audio, 5 sounds, 6 notifications, 7 e-mail, 8 video messages, 9 web video call, 10
     * received files, 11 recorded calls, 12 connection, 13 support. It starts at 12 until the
     * first page is shown.
     */
    private short currentPanel = 12;
    /**
     * True after setVisible(short) opened the window on a chosen page; cleared again when the
     * window is hidden.
     */
    private boolean isSettedPanel = false;

    /**
     * Every page, in construction order; the load, save and defaults loops all walk it in this
     * order and cast each entry to ChangeTrackedSettings.
     */
    private ArrayList mSettingsDataList = null;

    private boolean isUserLoggedIn = false;

    /**
     * Reset to true on login and, on hide, copied back from Settings.privacyMustRequested.
     */
    public static boolean mPrivacyMustRequested = true;

    /**
     * Captured lazily the first time it is needed, before the wait cursor replaces it, so success
     * and showError can put the original cursor back.
     */
    private Cursor mDefaultCursor = null;
    private Timer  mSafeTimer     = null;

//Async saving things
    private Thread  mAsyncSaver = null;
    /**
     * Created by startSaver with room for 16 entries; stays null until the first save click.
     */
    private ArrayBlockingQueue mSaveQueue = null;

    /**
     * Both flags are raised while saving and cleared each time the window is shown, so they only
     * describe the current visit.
     */
    private boolean mIsVCardChanged  = false;
    private boolean mIsPrivacyChanged = false;

    private Cursor mCurrentCursor = null;
    /**
     * Guards sendPrivacyRequest so only one privacy request is sent until the window is hidden or
     * setRequestSend clears it.
     */
    private boolean mIsRequestSend = false;

    /**
     * Queues a page for the saver thread; offer returns at once and, on a full queue, the page is
     * not added.
     */
    void save(ChangeTrackedSettings item) {
        try {
            mSaveQueue.offer(item);
        } catch (Exception e) {
        }
    }

    /**
     * Puts one of the stored strings on the queue instead of a page, as an entry distinct from any
     * page; does nothing before a saver has been started.
     */
    public static void stopSaver()
    {
        try
        {
            ArrayBlockingQueue queue = getSettings().mSaveQueue;
            if(queue == null)
                return;
            queue.offer(decodedStrings[26]);
        }
        catch(Exception e)
        {
        }
    }

    /**
     * Synchronized on the frame, the same monitor saverStopped uses, so the thread field is never
     * read and cleared at the same time; a second call while a saver exists returns without making
     * a new queue.
     */
    private synchronized void startSaver() {
        try {
            if(mAsyncSaver != null)
                return;
            mSaveQueue = new ArrayBlockingQueue(16);
            mAsyncSaver = new SettingsSaverThread(this, decodedStrings[27]);
            mAsyncSaver.start();
        } catch (Exception e) {
        }
    }

    /**
     * Clears the thread field only if it still names the finishing thread, so a saver started in
     * the meantime is not forgotten.
     */
    static void saverStopped(MsgSettings settings, Thread saver)
    {
        synchronized(settings)
        {
            if(settings.mAsyncSaver == saver)
                settings.mAsyncSaver = null;
        }
    }

    /**
     * Package-level static bridges below give code in the package access to this frame's private
     * fields and methods; save and onSaveClicked both run the save-click path, while applySettings
     * and onCancelClicked both run the cancel path.
     */
    static ArrayBlockingQueue getSaveQueue(MsgSettings settings)
    {
        return settings.mSaveQueue;
    }

    static void save(MsgSettings settings)
    {
        settings.onSaveClicked();
    }

    static void applySettings(MsgSettings settings)
    {
        settings.onCancelClicked();
    }

    static void onSaveClicked(MsgSettings settings)
    {
        settings.onSaveClicked();
    }

    static MessengerButton getBtnSave(MsgSettings settings)
    {
        return settings.btnSave;
    }

    static MessengerButton getBtnCancel(MsgSettings settings)
    {
        return settings.btnCancel;
    }

    static void onCancelClicked(MsgSettings settings)
    {
        settings.onCancelClicked();
    }

    static MsgSettingsList getSettingsListPanel(MsgSettings settings)
    {
        return settings.settingsListPanel;
    }

    static MsgPrivacyPanel getPrivacyPanel(MsgSettings settings)
    {
        return settings.privacyPanel;
    }

    static MsgVideoCallPanel getVideoCallPanel(MsgSettings settings)
    {
        return settings.videoCallPanel;
    }

    static Cursor getCurrentCursor(MsgSettings settings)
    {
        return settings.mCurrentCursor;
    }

    /**
     * Returns the value just stored, so the caller can use the assignment as an expression.
     */
    static boolean setRequestSend(MsgSettings settings, boolean send)
    {
        return settings.mIsRequestSend = send;
    }

    /** The pages keep what they show (the save thread's first step). */
    static void prepareSave(MsgSettings settings)
    {
        settings.saveData();
    }

    /** The page whose changes go into the signed-in user's card (the e-mail page). */
    ChangeTrackedSettings getSettingsPanel()
    {
        return eMailPanel;
    }

    /** The signed-in user, or null. */
    Contact2 getSaveTarget()
    {
        // The application may not exist yet, which is why each step checks for null before going
        // further.
        SeeUApplication app = SeeUApplication.getInstance();
        return app == null ? null : app.contact;
    }

    /** The signed-in user's card, or null. */
    VCard getSaveOptions()
    {
        Contact2 user = getSaveTarget();
        return user == null ? null : user.getVCard();
    }

    /** The listeners told when the settings were saved. */
    ArrayList getListeners()
    {
        return updateListeners;
    }

    public boolean isUserLoggedIn()
    {
        return isUserLoggedIn;
    }

    /**
     * Passes the login state to each page that exists; the privacy and video call pages instead
     * reload their data when logging in, but only if they are the page shown right now.
     */
    public void fireUserLoggedIn(boolean b)
    {
        try
        {
            isUserLoggedIn = b;
            // A new login means the privacy values have to be requested again.
            if(b)
                mPrivacyMustRequested = true;

            if(generalPanel != null)
                generalPanel.setUserLoggedInView(isUserLoggedIn);

            if(receivedFilesPanel != null)
                receivedFilesPanel.setUserLoggedInView(isUserLoggedIn);

            if(videoMessagesPanel != null)
                videoMessagesPanel.setUserLoggedInView(isUserLoggedIn);

            if(eMailPanel != null)
                eMailPanel.setUserLoggedInView(isUserLoggedIn);

            if(recordedCallsPanel != null)
                recordedCallsPanel.setUserLoggedInView(isUserLoggedIn);

            if(webVideoCallPanel != null)
                webVideoCallPanel.setUserLoggedInView(isUserLoggedIn);
            
            if(privacyPanel != null)
            {
                if(isUserLoggedIn)
                {
                    String currentPanId = viewPanes.getCurrentPanelID();
                    if(currentPanId != null) {
                        if (currentPanId.equalsIgnoreCase(decodedStrings[15])) {
                            privacyPanel.loadData();
                        }
                    }
                }
                else
                    privacyPanel.setUserLoggedInView(false);                
            }

            if(videoCallPanel != null)
            {
                if(isUserLoggedIn)
                {
                    String currentPanId = viewPanes.getCurrentPanelID();
                    if(currentPanId != null) {
                        if (currentPanId.equalsIgnoreCase(decodedStrings[14])) {
                            videoCallPanel.loadData();
                        }
                    }
                }
                // Unlike the privacy page, the video call page gets the login view in both cases,
                // after any reload.
                videoCallPanel.setUserLoggedInView(b);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Creates the frame on the first call; afterwards returns the stored instance.
     */
    public static MsgSettings getSettings()
	{
        if(msgSettings == null)
            msgSettings = new MsgSettings();
        return msgSettings;
    }

    public void onWebVideoCallLink(String pass, boolean flag)
    {
        try
        {
            // Any failure, including a page not yet built, is ignored.
            webVideoCallPanel.onWebVideoCallLink(pass, flag);
        }
        catch(Exception ex)
        {
        }
    }

    static {
        // If the language manager cannot be obtained the field stays null, and later calls on it
        // throw inside their own try blocks.
        try {
            mLangAppServer = LanguageManager.getInstance();
        } catch (Exception e) {
        }
    }

    public static LanguageManager getLangAppServer() {
        return mLangAppServer;
    }

    /**
     * Builds the buttons, the content pane and all fourteen pages; any exception is printed and
     * leaves the frame only partly built.
     */
    private MsgSettings()
    {
        super(decodedStrings[11], decodedStrings[10], new Insets(0, 0, 0, 0));
        try
        {
            setResizable(false);
            setFont(Theme.DEFAULT_FONT);
            setBackground(Theme.BACKGROUND_COLOR);
            setPreferredSize(settingsSize);
            setSize(settingsSize);
            setIconImage(ImageResources.getImage(ImageResources.SETTINGS_ICON));

            // Filled below with each page as it is created; its order sets the order of the bulk
            // loops.
            mSettingsDataList = new ArrayList();

            // Buttons panel
            buttonPanel = new RButtonPanel();
            buttonPanel.setPreferredSize(new Dimension(650, 26));
            Dimension buttonSize = new Dimension(73, 21);

            // Buttons take their label and tooltip keys plus the application key, so they can be
            // translated.
            btnSave = new MessengerButton(decodedStrings[6], decodedStrings[20], getApplicationKey());
            btnSave.setPreferredSize(buttonSize);
            btnSave.setSize(buttonSize);
            btnSave.addActionListener(new SaveActionListener(this));
            btnSave.addKeyListener(new SaveKeyListener(this));
            btnSave.addFocusListener(new SaveFocusListener(this));

            btnCancel = new MessengerButton(decodedStrings[0], decodedStrings[13], getApplicationKey());
            btnCancel.setPreferredSize(buttonSize);
            btnCancel.setSize(buttonSize);
            btnCancel.addActionListener(new MsgSettingsActionListener(this));
            btnCancel.addKeyListener(new MsgSettingsKeyListener2(this));
            btnCancel.addFocusListener(new MsgSettingsFocusListener(this));

            buttonPanel.addButton(btnSave);
            buttonPanel.addButton(btnCancel);

            // content pane
            _contentPane = new JPanel();
            _contentPane.setLayout(new BorderLayout());
            _contentPane.setBackground(Theme.BACKGROUND_COLOR);
            // The frame's own content pane holds the page area and the button row;
            // setContainerBorder runs before anything is added to it.
            mBasePane = (JPanel)getContentPane();
            setContainerBorder();
		    mBasePane.add(_contentPane, decodedStrings[7]);
            mBasePane.add(buttonPanel, decodedStrings[19]);


            // Stored before any page is built, so a page that calls getSettings while being
            // constructed receives this frame instead of starting a second one.
            msgSettings = this;
		    // device pane

            settingsDevicePanel = new JPanel();
            // The view layout owns page switching; each page is added both to it via setPane and
            // to this panel under the same id, and the two must agree for show to find it.
            settingsDevicePanel.setLayout(viewPanes);
            settingsDevicePanel.setBackground(Theme.BACKGROUND_COLOR);

            generalPanel = new MsgGeneralPanel(msgSettings);
            viewPanes.setPane(generalPanel, decodedStrings[12]);
            settingsDevicePanel.add(generalPanel, decodedStrings[12]);
            mSettingsDataList.add(generalPanel);

            privacyPanel = new MsgPrivacyPanel(msgSettings);
            viewPanes.setPane(privacyPanel, decodedStrings[15]);
            settingsDevicePanel.add(privacyPanel, decodedStrings[15]);
            mSettingsDataList.add(privacyPanel);

            videoCallPanel = new MsgVideoCallPanel(msgSettings);
            viewPanes.setPane(videoCallPanel, decodedStrings[14]);
            settingsDevicePanel.add(videoCallPanel, decodedStrings[14]);
            mSettingsDataList.add(videoCallPanel);


            webVideoCallPanel = new MsgWebVideoCallPanel(msgSettings);
            viewPanes.setPane(webVideoCallPanel, decodedStrings[8]);
            settingsDevicePanel.add(webVideoCallPanel, decodedStrings[8]);
            mSettingsDataList.add(webVideoCallPanel);

            videoPanel = new MsgVideoPanel(msgSettings);
            viewPanes.setPane(videoPanel, decodedStrings[1]);
            settingsDevicePanel.add(videoPanel, decodedStrings[1]);
            mSettingsDataList.add(videoPanel);

            audioPanel = new MsgAudioPanel(msgSettings);
            viewPanes.setPane(audioPanel, decodedStrings[4]);
            settingsDevicePanel.add(audioPanel, decodedStrings[4]);
            mSettingsDataList.add(audioPanel);

            soundsPanel = new MsgSoundsPanel(msgSettings);
            viewPanes.setPane(soundsPanel, decodedStrings[3]);
            settingsDevicePanel.add(soundsPanel, decodedStrings[3]);
            mSettingsDataList.add(soundsPanel);

            notificationPanel = new MsgNotificationPanel(msgSettings);
            viewPanes.setPane(notificationPanel, decodedStrings[9]);
            settingsDevicePanel.add(notificationPanel, decodedStrings[9]);
            mSettingsDataList.add(notificationPanel);

            eMailPanel = new MsgEMailPanel(msgSettings);
            viewPanes.setPane(eMailPanel, decodedStrings[21]);
            settingsDevicePanel.add(eMailPanel, decodedStrings[21]);
            mSettingsDataList.add(eMailPanel);

            videoMessagesPanel = new MsgVideoMessagesPanel(msgSettings);
            viewPanes.setPane(videoMessagesPanel, decodedStrings[22]);
            settingsDevicePanel.add(videoMessagesPanel, decodedStrings[22]);
            mSettingsDataList.add(videoMessagesPanel);

            receivedFilesPanel = new MsgReceivedFilesPanel(msgSettings);
            viewPanes.setPane(receivedFilesPanel, decodedStrings[2]);
            settingsDevicePanel.add(receivedFilesPanel, decodedStrings[2]);
            mSettingsDataList.add(receivedFilesPanel);

            connectionPanel = new MsgConnectionPanel(msgSettings);
            viewPanes.setPane(connectionPanel, decodedStrings[5]);
            settingsDevicePanel.add(connectionPanel, decodedStrings[5]);
            mSettingsDataList.add(connectionPanel);

            recordedCallsPanel = new MsgRecordedCallsPanel(msgSettings);
            viewPanes.setPane(recordedCallsPanel, decodedStrings[16]);
            settingsDevicePanel.add(recordedCallsPanel, decodedStrings[16]);
            mSettingsDataList.add(recordedCallsPanel);

            supportPanel = new MsgSupportPanel(msgSettings);
            viewPanes.setPane(supportPanel, decodedStrings[18]);
            settingsDevicePanel.add(supportPanel, decodedStrings[18]);
            mSettingsDataList.add(supportPanel);

            // The page area takes 500 by 441 of the 660 by 520 window, leaving the rest to the
            // list and the button row.
            settingsDevicePanel.setPreferredSize(new Dimension(500, 441));
            _contentPane.add(settingsDevicePanel, decodedStrings[7]);
            // Built last, after every page exists, since it receives the finished frame.
            settingsListPanel = new MsgSettingsList(msgSettings);
            _contentPane.add(settingsListPanel, decodedStrings[17]);

            // Listener that reacts when the window is shown.
            addComponentListener(new SettingsShownListener(this));

            addAppFrameListeners();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Registers the frame for language changes, so applyLanguage runs when the language switches.
     */
    @Override
    protected void addAppFrameListeners() {
        try
        {
            mLangAppServer.addListener(this);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void removeAppFrameListeners()
    {
        try
        {
            mLangAppServer.removeListener(this);
            mLangAppServer.removeListener(buttonPanel);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Repaints every part and gives the Save button focus.
     */
    protected void updateView()
    {
        try
        {
            _contentPane.repaint();
            mBasePane.repaint();
            settingsDevicePanel.repaint();
            settingsListPanel.repaint();
            buttonPanel.repaint();
            btnSave.requestFocus(true);
        }
        catch(Exception e)
        {
        }
    }

    /**
     * Listeners are kept in the order added; the same listener added twice is kept twice.
     */
    public void addUpdateListener(UpdateListener updateListener)
    {
        try
        {
            if(updateListeners == null)
                updateListeners = new ArrayList();
            updateListeners.add(updateListener);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Always false.
     */
    public boolean isCheck()
    {
        return false;
    }

    /**
     * Picks the help address for the page index last set by a show method; for example, right
     * after construction the index is 12, so the connection settings help opens.
     */
    @Override
    public void onHelpClicked()
    {
        try
        {
            Registry registry = Registry.getRegistry();
            String url = null;
            switch(currentPanel)
            {
                case 0:
                    url = registry.getGeneralSettingsHelpURL();
                    break;

                case 1:
                    url = registry.getPrivacySettingsHelpURL();
                    break;

                case 4:
                    url = registry.getAudioSettingsHelpURL();
                    break;

                case 12:
                    url = registry.getConnectionSettingsHelpURL();
                    break;

                case 3:
                    url = registry.getVideoSettingsHelpURL();
                    break;

                case 5:
                    url = registry.getSoundSettingsHelpURL();
                    break;

                case 6:
                    url = registry.getNotificationSettingsHelpURL();
                    break;

                case 7:
                    url = registry.getEmailSettingHelp();
                    break;

                case 8:
                    url = registry.getVMSettingsHelpURL();
                    break;

                case 10:
                    url = registry.getReceivedFilesHelpURL();
                    break;
                case 11:
                url = registry.getRecordedCalsSettingHelp();
                break;

                case 13:
                url = registry.getSupportSettingHelp();
                break;

                case 2:
                    url = registry.getVideoCallSettingsHelpURL();
                    break;
                case 9:
                    url = registry.getWebVideoCallSettingHelp();
                    break;
                default:
                    break;
            }
            // An index with no case, or a registry entry that returns null, opens nothing.
            if (url != null)
                BrowserLauncher.openURL(url);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public String getApplicationKey()
    {
        // Key passed to the buttons and to every translate call in this frame.
        return decodedStrings[30];
    }

    /**
     * Ends a failed save: stops the timer, re-enables Save, restores the cursor and shows the
     * privacy update failure message.
     */
    public void showError()
    {
        try
        {
            stopSaveTimer();
            btnSave.setEnabled(true);
            if(mDefaultCursor == null)
                mDefaultCursor = getCursor();
            setCursor(mDefaultCursor);
            showUpdatePrivacyFailedMessage();
        }
        catch(Exception er)
        {
        }
    }

    /**
     * Ends a successful save the same way as showError, but closes the window instead of showing a
     * message.
     */
    public void  success()
    {
        try
        {
            stopSaveTimer();
            if(mDefaultCursor == null)
                mDefaultCursor = getCursor();
            setCursor(mDefaultCursor);
            btnSave.setEnabled(true);
            onCloseClick();
        }
        catch(Exception er)
        {
        }
    }

    /**
     * Stops and drops the timer; the field is cleared even if stopping throws.
     */
    public void stopSaveTimer()
    {
        try
        {
            if(mSafeTimer != null)
            {
               mSafeTimer.stop();
               mSafeTimer = null;
            }
        }
        catch (Exception ex)
        {
        } 

        mSafeTimer = null;
    }

    /**
     * First stage of saving: validates, writes the video message and video call pages at once,
     * warns about changes that need more steps, then shows the wait cursor and starts the save
     * thread.
     */
    private void onSaveClicked()
    {
        try
        {
            // The saver queue must exist before saveData later queues asynchronous pages into it.
            startSaver();

            long nTime = System.currentTimeMillis();
            // A failed check returns from the whole method, so the second block below is not
            // reached and no save thread starts; an exception in this block, however, does not
            // stop the thread from starting.
            if(!checkData())
                return;

            if(webVideoCallPanel != null)
            {
                if(webVideoCallPanel.isPasswordChanged())
                {
                    webVideoCallPanel.showOnChangeWebPasswordMessage();
                }
            }

            // These two pages are written right here rather than by saveData, and both count as
            // changes to the user's card.
            if(videoMessagesPanel != null && videoMessagesPanel.isChanged())
            {
                videoMessagesPanel.saveData();
                mIsVCardChanged = true;
            }
            if(videoCallPanel != null && videoCallPanel.isChanged())
            {
                videoCallPanel.saveData();
                mIsVCardChanged = true;
            }
            else
                videoCallPanel.saveNonNetworkData();

            // A changed connection or support parameter shows one notice; a translation that is
            // null or only whitespace falls back to the built-in text.
            boolean isChangedParametes = connectionPanel.isParametersChanged();
            if(isChangedParametes || supportPanel.isParametersChanged())
            {
                String msg = mLangAppServer.translate(decodedStrings[24], getApplicationKey());
                if(msg != null)
                {
                    int length = msg.trim().length();
                    if(length == 0)
                        msg = decodedStrings[23];
                }
                else
                    msg = decodedStrings[23];
                MessageBox.showMessageBox(this, getTitle(), msg, getIconImage(), ImageRegistry.getInstance().getIconCell4(), (short) 0);
            }
            // Save stays disabled until success or showError turns it back on.
            btnSave.setEnabled(false);

            // The current cursor is captured before the wait cursor replaces it, so it can be
            // restored later.
            if(mDefaultCursor == null)
                mDefaultCursor = getCursor();
            setCursor(Theme.WAIT_CURSOR);
        }
        catch(Exception ex)
        {
        }
        try
        {
            // Runs the rest of the save off the event thread.
            Thread th = new SettingsSaveThread(this, decodedStrings[25]);
            th.start();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Cancels sound changes and resets the audio page, then closes the window, which also resets
     * every page to its defaults.
     */
    private void onCancelClicked()
    {
        try
        {
            soundsPanel.cancelData();
            audioPanel.reset();
            onCloseClick();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Checks pages in order and stops at the first one that fails; an exception in any check is
     * printed and counts as passing.
     */
    private boolean checkData()
    {
        try
        {
            if(!generalPanel.checkGeneralData())
                return false;

            if(!connectionPanel.checkConnectionData()) 
                return false;

            
            if(!videoMessagesPanel.checkVMData())
                return false;

            if(!webVideoCallPanel.checkWebCallData())
                return false;

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Writes each changed page, queuing the ones that save asynchronously and saving the others in
     * place, then writes the registry once after the loop.
     */
    private void saveData()
    {
        try
        {
            if(mSettingsDataList != null)
            {
                for(int i=0; i < mSettingsDataList.size(); i++)
                {
                    ChangeTrackedSettings dataPanel = (ChangeTrackedSettings) mSettingsDataList.get(i);
                    if(dataPanel.isChanged())
                    {
                        if(dataPanel.isAsyncSave())
                        {
                            save(dataPanel);
                        }
                        else
                            dataPanel.saveData();

                        // Records what kind of change happened, whether the page was saved in
                        // place or queued.
                        if(dataPanel instanceof MsgPrivacyPanel)
                            mIsPrivacyChanged = true;
                        if(dataPanel instanceof MsgEMailPanel)
                            mIsVCardChanged = true;
                    }
                }
            }

            // Runs even if no page changed.
            Registry.getRegistry().updateRegistry();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Switches to the page with the given id, matched without regard to case.
     */
    private void showPanel(String panelId)
    {
        try
        {
            // Stops sounds, camera, audio and the connection test on every switch, so media from
            // the page being left never keeps running.
            soundsPanel.stopAllSounds();
            videoPanel.stopVideoPanel();
            audioPanel.closeAudioPanel();
            connectionPanel.stopConnectionTest();


            // Privacy and video call data is loaded only when their page is opened, not in
            // updateSettingsData.
            if(panelId.equalsIgnoreCase(decodedStrings[15]))
                privacyPanel.loadData();

            if(panelId.equalsIgnoreCase(decodedStrings[14]))
                videoCallPanel.loadData();

            // Only the audio, camera and sounds pages start something on opening.
            if(panelId.equalsIgnoreCase(decodedStrings[4]))
            {
                audioPanel.openAudioPanel();
            }
            else if(panelId.equalsIgnoreCase(decodedStrings[1]))
                videoPanel.startVideoPanel();
            else if(panelId.equalsIgnoreCase(decodedStrings[3]))
                soundsPanel.onOpenSoundPanel();

            // The last step, so the page is shown after its data and media are ready.
            viewPanes.show(settingsDevicePanel, panelId);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Passed on only while the audio page (index 4) is the current page.
     */
    public void onVCallOpened()
    {
        try
        {
            if(currentPanel == 4)
                audioPanel.onVCallOpened();
        }
        catch(Exception ex)
        {
        }
    }
    
    public void onVCallClosed()
    {
        try
        {
            if(currentPanel == 4)
                audioPanel.onVCallClosed();
        }
        catch(Exception ex)
        {
        }
    }


    /**
     * Each show method sets the index before switching, so help and audio forwarding follow the
     * new page even if the switch throws.
     */
    public void showAudioPanel()
    {
        try
        {
            currentPanel = 4;
            showPanel(decodedStrings[4]);
        }
        catch(Exception e)
        {
        }
    }

    public void showEmailPanel()
    {
        try
        {
            currentPanel = 7;
            showPanel(decodedStrings[21]);
        }
        catch(Exception e)
        {
        }
    }
    
    public void showPrivacyPanel()
    {
        try
        {
            currentPanel = 1;
            showPanel(decodedStrings[15]);
        }
        catch(Exception e)
        {
        }
    }


    public void showSoundsPanel()
    {
        try
        {
            currentPanel = 5;
            showPanel(decodedStrings[3]);
        }
        catch(Exception e)
        {
        }
    }

    public void showNotificationPanel()
    {
        try
        {
            currentPanel = 6;
            showPanel(decodedStrings[9]);
        }
        catch(Exception e)
        {
        }
    }

    public void showCameraPanel()
    {
        try
        {
            currentPanel = 3;
            showPanel(decodedStrings[1]);
        }
        catch(Exception e)
        {
        }
    }


    public void showGeneralPanel()
    {
        try
        {
            currentPanel = 0;
            showPanel(decodedStrings[12]);
        }
        catch(Exception e)
        {
        }
    }

    public void showVideoCallsPanel()
    {
        try
        {
            currentPanel = 2;
            showPanel(decodedStrings[14]);
        }
        catch(Exception e)
        {
        }
    }

    public void showRecordedCallsPanel()
    {
        try
        {
            currentPanel = 11;
            showPanel(decodedStrings[16]);
        }
        catch(Exception e)
        {
        }
    }

    public void showSupportPanel()
    {
        try
        {
            currentPanel = 13;
            showPanel(decodedStrings[18]);
        }
        catch(Exception e)
        {
        }
    }

    public void showWebVideoCallPanel()
    {
        try
        {
            currentPanel = 9;
            showPanel(decodedStrings[8]);
        }
        catch(Exception e)
        {
        }
    }


    /**
     * Also raises the connection page's static opened flag before showing it.
     */
    public void showConnectionPanel()
    {
        try
        {
            MsgConnectionPanel.CONNECTION_PANEL_OPENED = true;
            currentPanel = 12;

            showPanel(decodedStrings[5]);
        }
        catch(Exception e)
        {
        }
    }

    public void showVideoMessagesPanel()
    {
        try
        {
            currentPanel = 8;
            showPanel(decodedStrings[22]);
        }
        catch(Exception e)
        {
        }
    }

    public void showReceivedFilesPanel()
    {
        try
        {
            currentPanel = 10;
            showPanel(decodedStrings[2]);
        }
        catch(Exception e)
        {
        }
    }


    /**
     * Only the video messages (8) and web video call (9) pages can block leaving; any other page,
     * or an exception, allows the change.
     */
    public boolean canChangePanel()
    {
        try
        {
            boolean isChange = true;
            if(currentPanel == 8)
            {
                isChange = videoMessagesPanel.checkVMData();
            }
            else
            {
                if(currentPanel == 9)
                {
                    isChange = webVideoCallPanel.checkWebCallData();
                }
            }

            return isChange;
        }
        catch(Exception e)
        {
            return true;
        }
    }




    /**
     * Showing reloads the pages, centres the window and opens the general page; hiding stops
     * running media and resets the request flags.
     */
    @Override
    public void setVisible(boolean b)
    {
        try
        {
           // Leaves full screen first so the settings window is not hidden behind it.
           if(b)
               ReceiverDesktopWindow.doCancelFullScreen();

            // Done on both show and hide, so Save is enabled after every open.
            btnSave.setEnabled(true);
            audioPanel.stopTestingOperation();
            connectionPanel.stopConnectionTest();
            if(b)
            {
                // Pages are reloaded on every show, so any unsaved edits from the last visit are
                // replaced.
                updateSettingsData();
                // Centres within the usable screen area; for example, bounds at 0,0 of 1920 by
                // 1040 give (1920 - 660) / 2 = 630 and (1040 - 520) / 2 = 260.
                Rectangle maxSize = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
                setLocation( maxSize.x + (maxSize.width - settingsSize.width) / 2, maxSize.y + (maxSize.height - settingsSize.height) / 2 );
                // The list and the page both start at the general page (index 0).
                settingsListPanel.setVisiblePanel((short)0);
                showGeneralPanel();
                mIsVCardChanged = false;
                mIsPrivacyChanged = false;
            }
            else
            {
                // The privacy request flags go back to their stored state so the next visit can
                // ask again.
                mPrivacyMustRequested = Settings.privacyMustRequested;
                mIsRequestSend = false;

                if(currentPanel == 4)
                {
                    audioPanel.closeAudioPanel();
                }
                if(currentPanel == 3)
                {
                    videoPanel.stopVideoPanel();
                }
                // Cleared on hide only; showing again does not touch it, which lets
                // setVisible(short) set it after its own call to show.
                isSettedPanel = false;
            }

            // The parent's centred show, not this class's override.
            super.setVisibleAtCenter(b);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


	//==============================================================
    public void setVisible(short panelId)
    {
        // Opens the window on the given page: setVisible(true) first shows the general page, then
        // the switch moves to the requested one; an index outside 0 to 13 leaves the general page
        // shown while the list is still set to that index.
        try
        {
            btnSave.setEnabled(true);

            setVisible(true);
            isSettedPanel = true;

            switch(panelId)
            {
                case 0: showGeneralPanel(); break;
                case 1: showPrivacyPanel(); break;
                case 2: showVideoCallsPanel(); break;
                case 3: showCameraPanel(); break;
                case 4: showAudioPanel(); break;
                case 5: showSoundsPanel(); break;
                case 6: showNotificationPanel(); break;
                case 7: showEmailPanel(); break;
                case 8: showVideoMessagesPanel(); break;
                case 9: showWebVideoCallPanel(); break;
                case 10: showReceivedFilesPanel(); break;
                case 11: showRecordedCallsPanel(); break;
                case 12: showConnectionPanel(); break;
                case 13: showSupportPanel(); break;
            }

            // Keeps the list selection matching the page shown.
            settingsListPanel.setVisiblePanel(panelId);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Routes the centred show through this class's setVisible, so the show and hide steps always
     * run.
     */
    @Override
    public void setVisibleAtCenter(boolean b)
    {
        try
        {
            setVisible(b);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Loads stored values into every page but the privacy page, which loads itself when opened or
     * on login while shown.
     */
    public void updateSettingsData()
    {
        try
        {
            if(mSettingsDataList != null)
            {
                for(int i=0; i < mSettingsDataList.size(); i++)
                {
                    ChangeTrackedSettings dataPanel = (ChangeTrackedSettings) mSettingsDataList.get(i);

                    if (!(dataPanel instanceof MsgPrivacyPanel)) {
                        dataPanel.loadData();
                    }

                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Stops audio and sounds, hides the window, then resets every page to its defaults; the two
     * stderr lines mark the start and end of this.
     */
    @Override
    public void onCloseClick()
    {
        try
        {
            System.err.println(decodedStrings[28]);
            audioPanel.forceStop();
            soundsPanel.stopAllSounds();
            setVisible(false);
            // Runs after hiding, so the pages are reset while not visible.
            updateDefaultSettings();
            System.err.println(decodedStrings[29]);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyWindow(){
    }

    /**
     * Passes a language change to the frame, each page, the list and the button row.
     */
    @Override
    public void applyLanguage()
    {
        try
        {
            super.applyLanguage();

            audioPanel.applyLanguage();
            videoPanel.applyLanguage();
            privacyPanel.applyLanguage();
            connectionPanel.applyLanguage();
            videoMessagesPanel.applyLanguage();
            receivedFilesPanel.applyLanguage();
            generalPanel.applyLanguage();
            soundsPanel.applyLanguage();
            notificationPanel.applyLanguage();
            eMailPanel.applyLanguage();
            recordedCallsPanel.applyLanguage();
            supportPanel.applyLanguage();
            settingsListPanel.applyLanguage();
            buttonPanel.applyLanguage();
            webVideoCallPanel.applyLanguage();
            videoCallPanel.applyLanguage();
        }
        catch(Exception e)
        {
        }
    }

    /**
     * Shows the translated failure text, falling back to the built-in text when the translation is
     * null or only whitespace.
     */
    public void showUpdatePrivacyFailedMessage()
    {
        try
        {
            String msg = mLangAppServer.translate(decodedStrings[32], getApplicationKey());
            if(msg != null)
            {
                int length = msg.trim().length();
                if(length == 0)
                    msg = decodedStrings[31];
            }
            else
                msg = decodedStrings[31];
            MessageBox.showMessageBox(this, getTitle(), msg, getIconImage(), ImageRegistry.getInstance().getIconCell4(), (short) 0);
        }
        catch(Exception e)
        {
        }
    }

    /**
     * Sends one privacy request at a time: both privacy-related pages switch to a waiting view and
     * the request goes to the download manager, with this frame as its listener.
     */
    public void sendPrivacyRequest()
    {
        try
        {
            // Set until the window is hidden or setRequestSend clears it, so repeat calls in
            // between do nothing.
            if(mIsRequestSend)
               return;
            
            mIsRequestSend = true;

            privacyPanel.disableLoadDefaultsFlag();
            videoCallPanel.setRequestAnswerWaitView();
            privacyPanel.setRequestAnswerWaitView();

            ActionRequest request = new SettingsRequestListener(this);
            request.setListener(this);
            DownloadManager.getInstance().add(request);

        }
        catch(Exception ex)
        {
        }
    }

    /**
     * Privacy answers from the request are passed to the privacy page when it exists.
     */
    public void onPrivacyUpdateSearchInfo(byte flag)
    {
        try
        {
            if(privacyPanel == null)
                return;
            privacyPanel.updateSearchInfo(flag);
        }
        catch(Exception ex)
        {
        }
    }

    public void onPrivacyUpdateSeeBirthdayInfo(byte flag)
    {
        try
        {
            if(privacyPanel == null)
                return;
            privacyPanel.updateVisibleBirthdayIndex(flag);
        }
        catch(Exception ex)
        {
        }
    }

    public void onPrivacyUpdateSeeGenderInfo(byte flag)
    {
        try
        {
            if(privacyPanel == null)
                return;
            privacyPanel.updateVisibleGenderIndex(flag);
        }
        catch(Exception ex)
        {
        }
    }

    public void onPrivacyUpdateShowMyImage(boolean flag)
    {
        try
        {
            if(privacyPanel == null)
                return;
            privacyPanel.updateShowMyImage(flag);
        }
        catch(Exception ex)
        {
        }
    }

    /**
     * The video call page is updated first, even when the privacy page is missing.
     */
    public void onPrivacyUpdateAnyoneCall()
    {
        try
        {
            if(videoCallPanel != null)
                videoCallPanel.updateAnyoneCall();

            if(privacyPanel == null)
                return;

            privacyPanel.updateAnyoneCall();
        }
        catch(Exception ex)
        {
        }
    }
    
    public void onPrivacyUpdateCameraToOthers()
    {
        try
        {
            if(videoCallPanel != null)
                videoCallPanel.updateCameraToOthers();

            if(privacyPanel == null)
                return;

            privacyPanel.updateCameraToOthers();
        }
        catch(Exception ex)
        {
        }
    }
    
    public void onPrivacyUpdateVideoAuto()
    {
        try
        {
            if(videoCallPanel != null)
                videoCallPanel.updateVideoAuto();

            if(privacyPanel == null)
                return;

            privacyPanel.updateVideoAuto();
        }
        catch(Exception ex)
        {
        }
    }


    /**
     * Calls loadDefaults on every page in list order, skipping null entries.
     */
    public void updateDefaultSettings()
    {
        try
        {
            if(mSettingsDataList != null)
            {
                for(int i=0; i < mSettingsDataList.size(); i++)
                {
                    ChangeTrackedSettings dataPanel = (ChangeTrackedSettings) mSettingsDataList.get(i);
                    if(dataPanel != null)
                        dataPanel.loadDefaults();
                }
            }
        }
        catch(Exception ex)
        {
        }
    }

    /**
     * Opens chat history with no contact list.
     */
    public void openChatHistory() {
        try
        {
            ChatHistory.showChatHistory((ContactsArray) null);
        }
        catch(Exception ex)
        {
        }
    }

    /**
     * One slot per stored string, filled once in the static block below before any instance is
     * created.
     */
    private static final String[] decodedStrings = new String[33];

    static
    {
        // every entry is stored XOR-masked with a repeating five-value key
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", ""
        };
        // Each entry is decoded independently, in index order.
        for (int n = 0; n < encoded.length; n++)
            decodedStrings[n] = decode(encoded[n]);
    }

    /**
     * Reverses the masking; applying the same XOR again restores the stored form.
     */
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            // The mask is picked by position: index 7 gives 7 % 5 = 2, the third mask, and every
            // fifth character reuses the same one.
            switch (i % 5)
            {
                case 0:
                    mask = 54;
                    break;
                case 1:
                    mask = 84;
                    break;
                case 2:
                    mask = 93;
                    break;
                case 3:
                    mask = 45;
                    break;
                default:
                    mask = 102;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        // Interned, so equal decoded strings share one instance.
        return new String(chars).intern();
    }

}

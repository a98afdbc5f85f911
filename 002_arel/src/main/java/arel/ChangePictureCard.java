/*
 * Builds and runs a fixed-size dialog in which the user takes a new profile picture with a camera
 * and saves it. Showing the dialog through setVisible or setVisibleAtCenter resets the preview
 * area, starts a DelayedPictureRefresh for the card and reloads the current picture. The
 * settingsPerformed listener callback then opens the camera and picks one of three states: a live
 * preview, no preview, or camera in use. Button, focus, mouse and component listeners are separate
 * classes that reach the card's private members through the package-level static bridge methods at
 * the end. Hiding the dialog closes any open camera, and saving passes the image held in mSnapshot
 * to the registered ImageReadyListener and, when shown for the current user, to the contact
 * registry.
 */
package arel;

import arel.registry.Registry;
import arel.ui.AnimatedButtonUI;
import arel.ui.MessengerButton;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextPane;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.SeeUMainFrame;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import os.media.CoreMediaSettings;
import os.media.CoreMediaSettingsListener;
import os.media.video.Camera;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Implements HelpAware through onHelpClicked and CoreMediaSettingsListener through
 * settingsPerformed and devicesChanged. One shared instance is kept in changePictureCard, but
 * cards built with the public constructor are not stored there.
 */
public class ChangePictureCard extends RDialog implements HelpAware, CoreMediaSettingsListener
{
    private static final long serialVersionUID = -203608790739740458L;
    
    /**
     * The dialog's own content pane, cast to JPanel in init; it holds contentPane and buttonPanel.
     */
    private JPanel content = null;
    private RButtonPanel buttonPanel = null;
    /**
     * Inner BorderLayout panel that stacks the caption strip above the data area.
     */
    private JPanel contentPane = null;
    /**
     * Save starts disabled in init, so no enabling happens in this class's own setup code.
     */
    private MessengerButton btnSave = null;
    private MessengerButton btnCancel = null;
    
    private JPanel cardCaption = null;
    private JPanel cardData = null;
    private MessengerTextPane lblTitle = null;
    private MessengerImageLabel lblImageTitle = null;
    
    private MessengerLabel lblStrCamera = null;
    private MessengerLabel lblStrCurrentPicture = null;
    private MessengerLabel lblStrNewPicture = null;
    private MessengerLabel lblStrNoPreview = null;
    private MessengerImageLabel lblCurrentImage = null;
    private MessengerImageLabel lblNewImage = null;
    private JLabel lblCameraPreview = null;
    private MessengerImageLabel lblNoPreview = null;
    
    private JPanel cameraPanel = null;
    private MessengerButton btnTakePicture = null;
    private MessengerButton btnCameraSettings = null;
    private NoPreviewMessage noPreviewMessage = null;
    
    private Image cardCaptionBackground = null;
    /**
     * The picture taken by the camera and handed to the listener on save; it is written only
     * through the static setSnapshot bridge.
     */
    private BufferedImage mVideoImage = null;
    
    /**
     * Receives the snapshot in onSaveClick; when null, saving only updates the registry (if shown
     * for the current user) and closes the card.
     */
    private ImageReadyListener mCaller = null;
    private ImageIcon mSnapshot = null;
    
    // States
    private boolean isShowForCurrentUser = false;
    private boolean isShowCameraInUse = false;
    
    /**
     * Lazily created shared instance; the private constructor also stores itself here, so
     * getChangePictureCard and direct private construction agree.
     */
    private static ChangePictureCard changePictureCard = null;
    /** The branch flag the card and its listeners read (zero in a normal run). */
    static int mode = 0;
    /**
     * Fixed outer size; init applies it as both preferred and actual size, and the child panels
     * take their widths from it.
     */
    private static final Dimension dialogSize = new Dimension(400, 372);
    
    /**
     * All captions, localization keys, layout constraints and the application key are read from
     * this table by fixed index, so the order of the encoded entries must not change.
     */
    private static final String[] STRINGS;
    
    static 
    {
        // Each entry is XOR-encoded with the key sequence used in decode; the array has 33
        // entries, indexes 0 to 32.
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "",
                             "", "", "", "", "", "", "", "", "", "", "",
                             "", "", "", "", "", "", "", "", "", "", "" };
        // STRINGS has the same length as the encoded array, so each index maps one to one.
        STRINGS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++)
        {
            STRINGS[i] = decode(encoded[i]);
        }
        
        try
        {
            // Fetches the shared LanguageManager into the inherited field; a failure is only
            // printed, so class loading and the STRINGS table still complete.
            mLangAppServer = LanguageManager.getInstance();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    // Strings are stored XOR-encoded with a repeating five-value key
    private static String decode(String s)
    {
        // Works on a copy of the characters, so the argument is left as it was.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            // Index modulo 5 picks the key: positions 0, 5, 10 use the first value, positions 4,
            // 9, 14 use the last, and so on. Because XOR with the same key undoes itself, this one
            // function both encodes and decodes.
            switch (i % 5)
            {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 24;
                    break;
                case 2:
                    key = 18;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 115;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes decoded strings share one instance with equal literals, so identity
        // comparisons elsewhere match.
        return new String(chars).intern();
    }
    
    /**
     * Returns the shared card, building it on first call; the constructor runs init, which builds
     * the whole UI.
     */
    public static ChangePictureCard getChangePictureCard()
    {
        if (changePictureCard == null)
        {
            changePictureCard = new ChangePictureCard();
        }
        
        return changePictureCard;
    }
    
    /**
     * Builds a card tied to the given user card info; unlike the private constructor it does not
     * become the shared instance.
     */
    public ChangePictureCard(UserCardInfo ui)
    {
        super(ui, STRINGS[28], STRINGS[27]);
        init();
    }
    
    private ChangePictureCard()
    {
        // Index 28 and 27 give the title text and its localization key passed to RDialog.
        super(STRINGS[28], STRINGS[27]);
        init();
        // Registered only after init returns, so a card whose init failed partway is still stored
        // and reused.
        changePictureCard = this;
    }
    
    /**
     * Builds every component in order; any exception is printed and stops the rest, which leaves
     * later fields null and makes later methods fail inside their own try blocks.
     */
    private void init()
    {
        try
        {
            setResizable(false);
            setPreferredSize(dialogSize);
            setSize(dialogSize);
            setBackground(Theme.BACKGROUND_COLOR);
            content = (JPanel) getContentPane();
            setContainerBorder();
            // Every localized component below receives getApplicationKey so its text can be looked
            // up again on a language change.
            setIconImage(ImageLoader.getInstance().getTile31Image());
            
            buttonPanel = new RButtonPanel();
            buttonPanel.setPreferredSize(new Dimension(dialogSize.width, 26));
            buttonPanel.setSize(dialogSize.width, 26);
            
            btnCancel = new MessengerButton(STRINGS[24], STRINGS[17], getApplicationKey());
            btnCancel.setPreferredSize(new Dimension(73, 21));
            btnCancel.setSize(73, 21);
            // Cancel and Save get different listener classes; the listeners call back through
            // onCancelClick and onSaveClick bridges.
            btnCancel.addActionListener(new CardPictureActionListener(this));
            btnCancel.setFocusable(true);
            
            btnSave = new MessengerButton(STRINGS[7], STRINGS[15], getApplicationKey());
            btnSave.setPreferredSize(new Dimension(73, 21));
            btnSave.setSize(73, 21);
            btnSave.addActionListener(new ChangePictureActionListener(this));
            btnSave.setEnabled(false);
            btnSave.setFocusable(true);
            
            buttonPanel.addButton(btnSave);
            buttonPanel.addButton(btnCancel);
            
            btnCancel.addFocusListener(new ChangePictureFocusListener2(this));
            btnSave.addFocusListener(new ChangePictureSaveFocusListener(this));
            
            contentPane = new JPanel();
            contentPane.setLayout(new BorderLayout());
            contentPane.setBackground(Theme.BACKGROUND_COLOR);
            // Layout constraints are taken from the string table instead of literals; contentPane
            // and buttonPanel must get different constraints or one would replace the other.
            content.add(contentPane, STRINGS[0]);
            
            content.add(buttonPanel, STRINGS[1]);
            
            // One mouse adapter instance is shared by both panels, so it sees events from the body
            // and the button strip alike.
            ChangePictureCardMouseAdapter mouseListener = new ChangePictureCardMouseAdapter(this);
            contentPane.addMouseListener(mouseListener);
            buttonPanel.addMouseListener(mouseListener);
            
            Object cursor = null;
            Object pictureCursor = null;
            
            ImageIcon noPreviewImage = ImageResources.getIcon(ImageResources.NO_PREVIEW_ICON);
            ImageIcon titleIcon = ImageRegistry.getInstance().getIconCell22();
            
            cardCaptionBackground = ImageResources.getImage(ImageResources.CARD_CAPTION_BACKGROUND);
            
            // Caption strip that paints a stretched background image when one was loaded; paint
            // errors are swallowed so a bad image cannot break repainting.
            cardCaption = new JPanel() 
            {
                private static final long serialVersionUID = -3144340728177176845L;
                
                @Override
                public void paintComponent(Graphics g)
                {
                    try 
                    {
                        super.paintComponent(g);

                        if (cardCaptionBackground != null)
                            g.drawImage(cardCaptionBackground, 0, 0, getWidth(), getHeight(), null);
                    }
                    catch (Exception ex) {}
                }
            };
            
            // Null layout: all children in caption and data panels are placed by absolute bounds
            // in resize, so resize must run before the card is usable.
            cardCaption.setLayout(null);
            cardCaption.setBackground(Theme.BACKGROUND_COLOR);
            contentPane.add(cardCaption, STRINGS[23]);
            cardCaption.setPreferredSize(new Dimension(dialogSize.width, 54));
            
            cardData = new JPanel();
            cardData.setLayout(null);
            cardData.setBackground(Theme.BACKGROUND_COLOR);
            contentPane.add(cardData, STRINGS[0]);
            cardData.setPreferredSize(new Dimension(dialogSize.width, 288));
            
            lblImageTitle = new MessengerImageLabel(titleIcon);
            Dimension d = new Dimension(40, 40);
            lblImageTitle.setImageSize(d);
            lblImageTitle.setPreferredSize(d);
            cardCaption.add(lblImageTitle);
            
            // These three arrays are parallel: index i gives the font, text and key of segment i,
            // so four segments alternate plain and bold. They must stay the same length.
            String[] fontTypes = { MessengerTextPane.PLAIN_REGULAR, MessengerTextPane.BOLD_REGULAR, 
                                    MessengerTextPane.PLAIN_REGULAR, MessengerTextPane.BOLD_REGULAR };
            
            String[] textes    = { STRINGS[13], STRINGS[21], STRINGS[14], STRINGS[3] };
            
            String[] keys      = { STRINGS[20], STRINGS[11], STRINGS[5], STRINGS[9] };
            
            lblTitle = new MessengerTextPane(keys, textes, fontTypes, getApplicationKey());
            lblTitle.setSize(325, 45);
            lblTitle.setForeground(Theme.TITLE_COLOR);
            lblTitle.setEditable(false);
            lblTitle.setFocusable(false);
            lblTitle.setOpaque(false);
            cardCaption.add(lblTitle);
            
            // Current image rendering
            lblCurrentImage = new MessengerImageLabel();
            
            // The size object is reused for the new-image label, so both picture boxes are 90 by
            // 74.
            Dimension size = new Dimension(90, 74);
            lblCurrentImage.setImageSize(size);
            lblCurrentImage.setPreferredSize(size);
            lblCurrentImage.setBorder(BorderFactory.createLineBorder(Theme.TITLE_COLOR));
            cardData.add(lblCurrentImage);
            
            // New image rendering
            lblNewImage = new MessengerImageLabel();
            lblNewImage.setImageSize(size);
            lblNewImage.setPreferredSize(size);
            lblNewImage.setBorder(BorderFactory.createLineBorder(Theme.TITLE_COLOR));
            // Only the new-image box fills its background, so it shows a filled area while no
            // snapshot has been set.
            lblNewImage.setUseFillBackground(true);
            cardData.add(lblNewImage);
            
            lblStrCamera = new MessengerLabel(STRINGS[4], STRINGS[8], getApplicationKey());
            lblStrCamera.setFont(Theme.DEFAULT_FONT);
            lblStrCamera.setForeground(Color.BLACK);
            lblStrCamera.setHorizontalAlignment(SwingConstants.LEFT);
            cardData.add(lblStrCamera);
            
            lblStrCurrentPicture = new MessengerLabel(STRINGS[6], STRINGS[2], getApplicationKey());
            lblStrCurrentPicture.setFont(Theme.DEFAULT_FONT);
            lblStrCurrentPicture.setForeground(Color.BLACK);
            lblStrCurrentPicture.setHorizontalAlignment(SwingConstants.LEFT);
            cardData.add(lblStrCurrentPicture);
            
            lblStrNewPicture = new MessengerLabel(STRINGS[26], STRINGS[16], getApplicationKey());
            lblStrNewPicture.setFont(Theme.DEFAULT_FONT);
            lblStrNewPicture.setForeground(Color.BLACK);
            lblStrNewPicture.setHorizontalAlignment(SwingConstants.LEFT);
            cardData.add(lblStrNewPicture);
            
            // Black camera area with a white frame at (8,8) sized 176 by 145; the live video is
            // later placed at (9,9) sized 175 by 144, just inside that frame.
            cameraPanel = new JPanel()
            {
                private static final long serialVersionUID = 1925705629575311596L;
                
                @Override
                public void paintComponent(Graphics g)
                {
                    try
                    {
                        super.paintComponent(g);
                        g.setColor(Color.WHITE);
                        g.drawRect(8, 8, 176, 145);
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            };
            cameraPanel.setBackground(Color.BLACK);
            cameraPanel.setLayout(null);
            cardData.add(cameraPanel);
            
            btnCameraSettings = new MessengerButton(STRINGS[10], STRINGS[22], getApplicationKey());
            btnCameraSettings.setPreferredSize(new Dimension(125, 28));
            btnCameraSettings.setSize(125, 28);
            btnCameraSettings.addActionListener(new ChangePictureActionListener2(this));
            // Camera settings starts disabled and is never added to cardData or cameraPanel here,
            // so it is not shown by init.
            btnCameraSettings.setEnabled(false);
            // The first two sizes passed to the button UI match the 125 by 28 button bounds.
            btnCameraSettings.setUI(new AnimatedButtonUI(btnCameraSettings, 
                                                         ImageResources.getButtonImage(ImageResources.CAMERA_SETTINGS_BUTTON), 
                                                         125, 28, 0, 125, 250, 375, 250));
            btnCameraSettings.setForeground(Color.WHITE);
            btnCameraSettings.setBorder(Theme.BUTTON_BORDER);
            btnCameraSettings.setHorizontalAlignment(SwingConstants.CENTER);
            btnCameraSettings.setHorizontalTextPosition(SwingConstants.CENTER);
            
            // create lblCameraPreview
            lblCameraPreview = new JLabel();
            // Placeholder image shown until settingsPerformed swaps in the live video or a
            // no-preview state.
            lblCameraPreview.setIcon(new ImageIcon(ImageResources.getImage(ImageResources.CAMERA_PREVIEW)));
            lblCameraPreview.setHorizontalAlignment(SwingConstants.CENTER);
            lblCameraPreview.setVerticalAlignment(SwingConstants.CENTER);
            
            lblNoPreview = new MessengerImageLabel(noPreviewImage);
            size = new Dimension(45, 45);
            lblNoPreview.setImageSize(size);
            lblNoPreview.setPreferredSize(size);
            cameraPanel.add(lblNoPreview);
            // Added hidden; setNoPreviewState makes it visible when no camera can be used.
            lblNoPreview.setVisible(false);
            
            // Not added to any panel here; setInUseState adds it to cameraPanel when the camera is
            // busy.
            lblStrNoPreview = new MessengerLabel(STRINGS[12], STRINGS[19], getApplicationKey());
            lblStrNoPreview.setFont(Theme.SMALL_FONT);
            lblStrNoPreview.setForeground(new Color(204, 204, 204));
            lblStrNoPreview.setHorizontalAlignment(SwingConstants.CENTER);
            
            btnTakePicture = new MessengerButton(STRINGS[18], STRINGS[25], getApplicationKey());
            btnTakePicture.setPreferredSize(new Dimension(135, 21));
            btnTakePicture.setSize(135, 21);
            btnTakePicture.addActionListener(new ChangePictureCardActionListener(this));
            // Take Picture stays disabled until settingsPerformed starts a ready camera, so a
            // snapshot cannot be requested without one.
            btnTakePicture.setEnabled(false);
            btnTakePicture.setUI(new AnimatedButtonUI(btnTakePicture, ImageResources.getButtonImage(ImageResources.TAKE_PICTURE_BUTTON), 
                                                      135, 21, 0, 135, 270, 405, 540));
            btnTakePicture.setBorder(Theme.BUTTON_BORDER);
            btnTakePicture.setHorizontalAlignment(SwingConstants.CENTER);
            btnTakePicture.setHorizontalTextPosition(SwingConstants.CENTER);
            cardData.add(btnTakePicture);
            
            btnTakePicture.addFocusListener(new ChangePictureFocusListener(this));
            
            noPreviewMessage = new NoPreviewMessage();
            cardData.add(noPreviewMessage);
            
            // Places every component now; applyLanguage calls resize again because the Take
            // Picture width depends on its text.
            resize();
            addComponentListener(new ChangePictureCardListener(this));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Starts a DelayedPictureRefresh for this card; the camera setup runs from there, not here.
     */
    private void onComponentShown()
    {
        new DelayedPictureRefresh(this).start();
    }
    
    private void initSettings()
    {
        // Registers this card with CoreMediaSettings; the settings are delivered back through
        // settingsPerformed.
        CoreMediaSettings.initSettingsFor(this);
    }
    
    /**
     * Settings and camera from the last settingsPerformed call; setVisibleAtCenter(false) uses
     * both to close the camera and then clears them.
     */
    private CoreMediaSettings coreMediaSettings = null;
	private Camera camera = null;
    private boolean mStartError = false;
    
    // Implements CoreMediaSettingsListener
    public void settingsPerformed(CoreMediaSettings settings)
    {
        try
        {
            // Stored even when null, so hasVideoDevice below is false for a null argument and the
            // no-preview state is chosen.
            coreMediaSettings = settings;
            Camera c = null;
            
            boolean hasVideoDevice = (coreMediaSettings != null && 
                              CoreMediaSettings.isVideoCaptureSupported() == true);
            
            if(hasVideoDevice) 
            {
                // Opens the camera at 352 by 288; the camera field is set before its state is
                // checked, so a camera that failed to start is still closed when the card is
                // hidden.
                c = coreMediaSettings.openVideoCamera(new Dimension(352, 288), 24);
                camera = c;
                int state = c.state();
                
                // state 0: the camera is ready, show the live preview
                if(state == 0)
                {
                    // The render is made at capture size and then bounded to 175 by 144, inside
                    // the white frame painted by cameraPanel.
                    JLabel videoContainer = c.createSoftVideoRender(new Dimension(352, 288));
                    videoContainer.setBounds(9, 9, 175, 144);
                    
                    // The placeholder is removed only if it exists; validate then lays out the new
                    // video label at once.
                    if(lblCameraPreview != null)
                    {
                        cameraPanel.remove(lblCameraPreview);
                    }
                    
                    cameraPanel.add(videoContainer);
                    cameraPanel.validate();
                    
                    c.start();
                    btnTakePicture.setEnabled(true);
                    // Returning here skips the fallback states below, which handle only a missing
                    // device or a camera that is not ready.
                    return;
                }
            }
            
            // Without a device, or with no camera object, the no-preview state is shown directly.
            if(!hasVideoDevice || c == null)
            {
                setNoPreviewState();
            }
            else
            {
            	// Of the non-ready states, only -9 gets the in-use view; every other state falls
            	// back to no preview.
            	switch ( c.state())
            	{
            	default:
                    setNoPreviewState();
                    break;
            	case -9: // camera is in use
                    setInUseState();
                    break;
            	}
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    private boolean mForNewAccount = false;
    public void devicesChanged(boolean moved)
    {
    }
    
    /**
     * Repaints every panel from outer to inner and moves focus to the camera area; failures are
     * ignored.
     */
    protected void updateView() 
    {
        try
        {
            content.repaint();
            buttonPanel.repaint();
            contentPane.repaint();
            cardCaption.repaint();
            cardData.repaint();
            cameraPanel.repaint();
            cameraPanel.requestFocus();
        }
        catch (Exception ex) {}
    }
    
    private Image mPastAccountImage = null;
    
    /**
     * The caller is kept across showings, so set it before each use if different cards need the
     * image.
     */
    public void setCaller(ImageReadyListener caller)
    {
        mCaller = caller;
    }
    
    /**
     * Fills the current-picture box: for a new account the default picture, cached in
     * mPastAccountImage after first load; otherwise the own contact's image, falling back to the
     * default when there is no contact or it has no image.
     */
    public void updateData() 
    {
        try 
        {
            if (mForNewAccount)
            {
                if (mPastAccountImage == null)
                    mPastAccountImage = ImageResources.getImage(ImageResources.DEFAULT_USER_PICTURE);
                
                lblCurrentImage.setIcon(new ImageIcon(mPastAccountImage));
            }
            else
            {
            	Contact2 c = null;
                Image image = null;
                if ((c = ContactRegistry.getInstance().getOwnContact()) != null)
                {
                    image = c.getImage();
                }
                if (image == null) 
                {
                    image = ImageResources.getImage(ImageResources.DEFAULT_USER_PICTURE);
                }
                lblCurrentImage.setIcon(new ImageIcon(image));
            }
            
            lblCurrentImage.repaint();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Index 32 is the last entry of the table; every localized label and button passes this value
     * with its key.
     */
    public String getApplicationKey() 
    {
        return STRINGS[32];
    }
    
    /**
     * Hides every ChangePictureCard found in the inherited window list; null entries and windows
     * of other types are skipped, and errors are ignored.
     */
    public static void closeAllWindows() 
    {
        try
        {
            if (mAppWindows == null) return;
            // A copy is taken to bound the loop, so hiding a window that changes the list does not
            // change the loop length.
            ArrayList appWindows = (ArrayList) mAppWindows.clone();
            
            for (int i = 0; i < appWindows.size(); i++)
            {
                ChangePictureCard window = null;
                Object obj = null;
                if ((obj = mAppWindows.get(i)) == null) continue;
                if (obj instanceof ChangePictureCard)
                {
                    window = (ChangePictureCard) obj;
                    if (window != null) 
                        window.setVisible(false);
                }
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Every show or hide, including the one in onCloseClick, goes through setVisibleAtCenter, so
     * the camera setup and teardown there always run.
     */
    public void setVisible(boolean isVisible)  
    {
        setVisibleAtCenter(isVisible);
    }
    
    /**
     * Marks the card so that saving also stores the image as the current user's picture.
     */
    public void showForCurrentUser()
    {
        isShowForCurrentUser = true;
        setVisibleAtCenter(true);
    }
    
    /**
     * Sets the in-use flag, then shows a message on the main frame if one exists; without a main
     * frame it returns and errors are ignored.
     */
    public void showCameraInUse()
    {
        try
        {
            isShowCameraInUse = true;
            SeeUMainFrame mainFrame = null;
            if ((mainFrame = SeeUApplication.getMainFrame()) == null) return;
            
            mainFrame.showCameraInUseMessage(STRINGS[31]);
        }
        catch (Exception ex) {}
    }
    
    /**
     * On show, the preview area is reset to the 174 by 144 placeholder before onComponentShown
     * starts the camera setup, so the old video label is not shown. On hide, the camera is closed
     * and the card unregistered only when a camera was opened.
     */
    public void setVisibleAtCenter(boolean isVisible) 
    {
        try 
        {
            
            if (isVisible == true) 
            {
                Dimension d = new Dimension(174, 144);
                lblCameraPreview.setPreferredSize(d);
                

                // removeAll also drops any video label or no-preview label left from the last
                // showing.
                cameraPanel.removeAll();
                cameraPanel.add(lblCameraPreview);
                cameraPanel.invalidate();

                onComponentShown();
                // Reloads the current picture on each showing, so a change of the own contact's
                // image is picked up.
                updateData();
            }
            else
            {
                if (camera != null)
                {
                	// Close the camera before unregistering, then clear both fields so a later
                	// show starts fresh.
                	coreMediaSettings.closeVideoCamera(camera);
                    CoreMediaSettings.uninitSettingsFor(this);
                    
                    coreMediaSettings = null;
					camera = null;
                }
            }
         
            // The base class call runs after setup or teardown; any exception above is swallowed
            // and also skips this call.
            super.setVisibleAtCenter(isVisible);
        }
        catch (Exception ex) {}
    }
    
    public void applyLanguage()
    {
        // The base class updates its own texts first; resize then fits the new text widths.
        super.applyLanguage();
        try
        {
            buttonPanel.applyLanguage();
            resize();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    private void onCameraSettingsClick()
    {
    }
    
    /**
     * Does nothing without a camera. The button is disabled before the snapshot is requested so a
     * second click cannot start another one; the SnapshotHandler is given this card, and a sound
     * is played.
     */
    private void onTakePictureClick()
    {
        try
        {
            if (camera == null) return;
            btnTakePicture.setEnabled(false);
            camera.snapshot(new SnapshotHandler(this));
            
            CallUtils.playSoundOnce((byte) 1);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * With a snapshot, the caller is notified first and then the registry is updated if the card
     * is for the current user; the card closes in every case, including when there is no snapshot.
     */
    private void onSaveClick()
    {
        try 
        {
            if (mSnapshot != null) 
            {
            	
            	if (mCaller != null)
            	{
            		mCaller.onImageReady(mSnapshot.getImage());
            	}
            	
                if (isShowForCurrentUser)
                {
                    ContactRegistry cl = ContactRegistry.getInstance();
                    // Null registry is skipped so the card still closes.
                    if (cl != null) cl.setCurrentUserImage(mSnapshot.getImage());
                }
            }
            onCloseClick();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Cancel does nothing beyond closing; the snapshot and new-image box are handled by
     * onCloseClick.
     */
    private void onCancelClick()
    {
        try
        {
            onCloseClick();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Sets absolute bounds for every child of the caption, data and camera panels; repaints follow
     * only while the card is visible.
     */
    private void resize()
    {
        try
        {
            lblImageTitle.setBounds(8, 8, 40, 40);
            lblTitle.setBounds(54, 5, 325, 40);
            
            lblStrCamera.setBounds(10, 5, 193, 16);
            lblStrCurrentPicture.setBounds(254, 5, 140, 16);
            lblCurrentImage.setBounds(254, 24, 90, 74);
            lblStrNewPicture.setBounds(254, 122, 140, 16);
            lblNewImage.setBounds(254, 140, 90, 74);
            
            cameraPanel.setBounds(10, 24, 192, 162);
            lblCameraPreview.setBounds(9, 9, 174, 144);
            lblNoPreview.setBounds(73, 43, 45, 45);
            btnCameraSettings.setBounds(34, 157, 125, 28);
            
            // Take Picture width is text width plus 28, kept between 135 and 192, then centered
            // over the 192-wide camera panel at x 10. Example: text 80 wide gives 108, raised to
            // 135, x = (192-135)/2 + 10 = 38. Text 200 wide gives 228, cut to 192, x = 10.
            int minWidth = 135;
            int FONT_OFFSET = 28;
            int maxWidth = 192;
            FontMetrics metrics = btnTakePicture.getFontMetrics(btnTakePicture.getFont());
            int w = metrics.stringWidth(btnTakePicture.getText());
            int dx = Math.min(maxWidth, Math.max(minWidth, FONT_OFFSET + w));
            int x = (maxWidth - dx) / 2;
            x += 10;
            
            btnTakePicture.setBounds(x, 196, dx, 21);
            
            lblStrNoPreview.setBounds(9, 90, 174, 21);
            // The message strip spans 378 of the 400-wide card, starting at x 10 below the Take
            // Picture button.
            noPreviewMessage.setBounds(10, 228, 378, 24);
            
            if (isVisible())
            {
                lblImageTitle.repaint();
                lblTitle.repaint();
                lblStrCamera.repaint();
                lblStrCurrentPicture.repaint();
                lblCurrentImage.repaint();
                lblStrNewPicture.repaint();
                lblNewImage.repaint();
                cameraPanel.repaint();
                lblCameraPreview.repaint();
                lblNoPreview.repaint();
                btnCameraSettings.repaint();
                btnTakePicture.repaint();
                lblStrNoPreview.repaint();
                noPreviewMessage.repaint();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Shows the no-camera icon in place of any preview and disables Take Picture, so no snapshot
     * can be requested.
     */
    public void setNoPreviewState()
    {
        try 
        {
            cameraPanel.removeAll();
            cameraPanel.add(lblNoPreview);
            cameraPanel.invalidate();
            lblCameraPreview.setVisible(false);
            btnTakePicture.setEnabled(false);
            lblNoPreview.setVisible(true);
            // lblStrNoPreview is made visible but is only shown if it was added to cameraPanel
            // earlier, as setInUseState does.
            lblStrNoPreview.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Puts the status label into the camera area with the in-use text and hides the no-preview
     * message strip.
     */
    public void setInUseState()
    {
        try
        {
            cameraPanel.removeAll();
            cameraPanel.add(lblStrNoPreview);
            cameraPanel.invalidate();
            // Hidden while its text and key change, then shown again below, so the old text is not
            // painted between the two steps.
            lblStrNoPreview.setVisible(false);
            
            lblCameraPreview.setVisible(false);
            btnTakePicture.setEnabled(false);
            lblNoPreview.setVisible(true);
            lblStrNoPreview.setText(STRINGS[29]);
            
            // The key is replaced along with the text, so a later language change keeps the in-use
            // message; setNoPreviewState does not set it back.
            lblStrNoPreview.setTextKey(STRINGS[30], getApplicationKey());
            lblStrNoPreview.setVisible(true);
            noPreviewMessage.setVisible(false);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Opens the camera-not-detected page in a browser; nothing happens when the registry has no
     * URL, and errors are ignored.
     */
    private void onLinkClick()
    {
        try
        {
            String url = null;
            if ((url = Registry.getRegistry().getCameraNotDetectedURL()) == null) return;
            BrowserLauncher.openURL(url);
        }
        catch (Exception ex) {}
    }
    
    /**
     * Link hover cursor on; onLinkExited restores the normal cursor.
     */
    private void onLinkEntered()
    {
        try
        {
            setCursor(Theme.LINK_CURSOR);
        }
        catch (Exception ex) {}
    }
    
    private void onLinkExited()
    {
        try
        {
            setCursor(Theme.NORMAL_CURSOR);
        }
        catch (Exception ex) {}
    }
    
    /**
     * Message strip holding an icon, a text and a clickable link placed right after the text; it
     * repaints its own rounded background and border.
     */
    class NoPreviewMessage extends JPanel implements LanguageListener
    {
        private static final long serialVersionUID = 7845857703973245810L;
        
        /**
         * Direct reference to the enclosing card, for listener code that receives this panel.
         */
        final ChangePictureCard owner = ChangePictureCard.this;
        private MessengerLabel lblText = null;
        private MessengerLabel lblLinkText = null;
        
        private MessengerImageLabel lblImage = null;
        
        private ImageIcon mFailedImage = null;
        private ImageIcon mHelpImage = null;
        
        private Color borderColor = new Color(213, 213, 219);
        private Color backgroundColor = Theme.MESSAGE_BACKGROUND;
        
        public NoPreviewMessage()
        {
            super();
            
            try
            {
                setBorder(Theme.MESSAGE_BORDER);
                setOpaque(false);
                setFont(Theme.DEFAULT_FONT);
                setLayout(null);
                
                lblImage = new MessengerImageLabel();
                Dimension d = new Dimension(20, 20);
                lblImage.setImageSize(d);
                lblImage.setPreferredSize(d);
                add(lblImage);
                
                lblText = new MessengerLabel();
                lblText.setFont(Theme.DEFAULT_FONT);
                lblText.setForeground(Theme.MESSAGE_TEXT_COLOR);
                add(lblText);
               
                // Link label painted by hand: the text in the link color at baseline 11 and a
                // one-pixel underline at y 13 across the full width. The base paint is not called,
                // so no other label drawing happens.
                lblLinkText = new MessengerLabel() 
                {
                    private static final long serialVersionUID = 6746428785737277220L;
                    
                    @Override
                    public void paintComponent(Graphics g)
                    {
                        try
                        {
                            String text = null;
                            if ((text = getText()) == null) return;

                            g.setColor(Theme.LINK_COLOR);
                            g.drawString(text, 2, 11);
                            g.fillRect(2, 13, this.getWidth(), 1);
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                };
                lblLinkText.setFont(Theme.DEFAULT_FONT);
                lblLinkText.setForeground(Theme.MESSAGE_TEXT_COLOR);
                add(lblLinkText);
                // The mouse listener gets both this strip and the card, so link hover and click
                // reach the card's link handlers through the static bridges.
                lblLinkText.addMouseListener(new NoPreviewMouseListener(this, ChangePictureCard.this));
               
                resize();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        
        /**
         * Updates both labels to the new language, then lays them out again because their widths
         * change.
         */
        public void changeLanguage(String LangID)
        { 
            try
            {
                lblText.changeLanguage(LangID);
                lblLinkText.changeLanguage(LangID);
            
                resize();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        
        /**
         * Places the icon at the left, the text from x 26 with its measured width, and the link
         * after the text. offsetx starts at 28, two pixels past the text start, so the link sits
         * two pixels after the text. Example: text 120 wide gives offsetx 148.
         */
        private void resize()
        {
            try
            {
                lblImage.setBounds(3, 2, 20, 20);
                int offsetx = 28;
                
                FontMetrics metrics = lblText.getFontMetrics(lblText.getFont());
                int width = 0;
                String text = null;
                // A null or blank text gets zero width, so the link moves left to x 28.
                if ((text = lblText.getText()) == null)
                {
                    lblText.setBounds(26, 5, width, 13);
                    offsetx += width;
                }
                else
                {
                    if (text.trim().length() == 0)
                    {
                        lblText.setBounds(26, 5, width, 13);
                        offsetx += width;
                    }
                    else
                    {
                        width = metrics.stringWidth(text);
                        lblText.setBounds(26, 5, width, 13);
                        offsetx += width;
                    }
                }
                
                // The link is measured with the plain text's font metrics and given 4 extra pixels
                // for the 2-pixel drawing offset.
                width = metrics.stringWidth(lblLinkText.getText()) + 4;
                lblLinkText.setBounds(offsetx, 5, width, 16);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        
        /**
         * Width and height are reduced by 2 so the rounded border fits inside the panel; the
         * caller's color is restored afterwards.
         */
        public void paintComponent(Graphics g)
        {
            try
            {
                super.paintComponent(g);
                Color tmp = g.getColor();
                int w = this.getWidth() - 2;
                int h = this.getHeight() - 2;
                g.setColor(backgroundColor);
                g.fillRoundRect(0, 0, w, h, 6, 6);
                g.setColor(borderColor);
                g.drawRoundRect(0, 0, w, h, 6, 6);
                g.setColor(tmp);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Clears the new-image box before hiding; setVisible is outside the try so the card hides even
     * if clearing fails, and hiding closes the camera.
     */
    public void onCloseClick() 
    {
        try
        {
            lblNewImage.setIcon(null);
            lblNewImage.removeAll();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        setVisible(false);
    }
    
    /**
     * Static bridges from here down let the separate listener and helper classes reach this card's
     * private members and methods.
     */
    static void onCancelClick(ChangePictureCard card)
    {
        card.onCancelClick();
    }

    static void onSaveClick(ChangePictureCard card)
    {
        card.onSaveClick();
    }

    static MessengerButton getBtnCancel(ChangePictureCard card)
    {
        return card.btnCancel;
    }

    static MessengerButton getBtnSave(ChangePictureCard card)
    {
        return card.btnSave;
    }

    static void onCameraSettingsClick(ChangePictureCard card)
    {
        card.onCameraSettingsClick();
    }

    static MessengerButton getBtnTakePicture(ChangePictureCard card)
    {
        return card.btnTakePicture;
    }

    static void resize(ChangePictureCard card)
    {
        card.resize();
    }

    /**
     * Stores the snapshot for the next save and returns it unchanged so the caller can use it in
     * the same expression.
     */
    static ImageIcon setSnapshot(ChangePictureCard card, ImageIcon snapshot)
    {
        card.mSnapshot = snapshot;
        return snapshot;
    }

    static MessengerImageLabel getLblNewImage(ChangePictureCard card)
    {
        return card.lblNewImage;
    }

    /**
     * Called by the Take Picture action listener to request a snapshot.
     */
    static void onAction(ChangePictureCard card)
    {
        card.onTakePictureClick();
    }

    /** The camera is asked for once the card has been shown (DelayedPictureRefresh). */
    static void refreshPicture(ChangePictureCard card)
    {
        card.initSettings();
    }

    static void handleEnter(ChangePictureCard card)
    {
        card.onLinkEntered();
    }

    static void handleExit(ChangePictureCard card)
    {
        card.onLinkExited();
    }

    static void handleRelease(ChangePictureCard card)
    {
        card.onLinkClick();
    }

    /**
     * Opens the change-picture help page in a browser; returns quietly when the registry has no
     * help URL.
     */
    public void onHelpClicked()
    {
        try
        {
            String url = null;
            if ((url = Registry.getRegistry().getChangePictureHelpURL()) == null) return;
            BrowserLauncher.openURL(url);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}

/*
 * Drives the video area of a video-message window: a fixed 352x288 label that shows a loading
 * icon, live frames or the author's picture, with camera-status, timer and message-status
 * subpanels laid out around it. The constructor chooses the author picture through
 * ContactRegistry, loads the shared static images once, then syncs the controls to the parent's
 * state. createVideoSurface must run before any updatePlayback call, because it allocates the int
 * pixel buffer and the MemoryImageSource that updatePlayback fills and refreshes with newPixels.
 * updateControlls and paintMessage both branch on the parent's window type and recorder state,
 * setting camera-status codes and choosing an overlay badge and prompt text. Nearly every method
 * catches its own exceptions, so a failure leaves the panel as it was instead of reaching the
 * caller.
 */
package arel.vod;

import arel.SeeUApplication;
import arel.UserPackage;
import arel.ui.Theme;
import arel.ContactRegistry;
import arel.ImageResources;
import arel.Contact;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.color.ColorSpace;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.DirectColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.WritableRaster;
import java.nio.ByteBuffer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Video panel of a message window; it reads state it does not declare (mVodParent, mUserAuthor,
 * disabled, background1, langAppServer, getWindowType) and exposes some of the parent's state to
 * the subpanels it builds with itself as argument.
 */
public class VodVideoPanel extends VodPanel {
    /**
     * Image meant for the video area: the MemoryImageSource-backed frame after createVideoSurface,
     * or mUserImage once video is reported unsupported, corrupted or muted.
     */
    private Image mVideoImage = null;

    /**
     * The badge images (preview, audio-only, recorded, stopped, play) are static, so every panel
     * shares one copy; the first constructor that runs outside disabled mode loads each of them,
     * and paintMessage draws the chosen one at (6,2).
     */
    private static Image mVideo_Preview = null;

    private static Image mVideo_AudioOnly = null;

    private static Image mVideo_Recorded = null;

    private static Image mVideo_Stopped = null;

    private static Image mVideo_Play = null;

    /**
     * Background image loaded together with logoBuffer; its width and height are cached in the two
     * fields below when it is first loaded.
     */
    private static Image ooVooBackground = null;

    private static int ooVooBckWidth = 0;

    private static int ooVooBckHeight = 0;

    /**
     * Loading icon placed in the video label while the camera is being prepared; startPrepareCam
     * puts it back after frames have replaced it.
     */
    private ImageIcon mCamLoadImage = null;

    /**
     * The 352x288 video label; its icon is the loading icon, the live frame or the user picture,
     * and its own paint overlays paintMessage on top of that icon.
     */
    public JLabel mLoadCamLabel = null;

    /**
     * Card image of the signed-in user, set only when the message author is someone else;
     * paintMessage draws it in place of video for audio-only replies.
     */
    private Image mCurrentUserImage = null;

    private int[] mPixelsBuffer = null;

    /**
     * One int per video pixel (width times height of the parent's video size) and the backing
     * array of mPlaybackSource, so writing it and calling newPixels updates the shown frame.
     */
    private int[] mPlaybackBuffer = null;

    private boolean mIsBlackBuffer = false;

    private int[] mCheckBuffer = null;

    private byte[] mCheckByteBuffer = null;

    /**
     * Subpanels created in the constructor, placed by onComponentResized and torn down by
     * destroyPanel.
     */
    private VodStatusCameraPanel mCamStatusPanel = null;

    private VodTimerPanel mTimerPanel = null;

    private VodMessageStatusPanel mMessagePanel = null;

    /**
     * Badge picked anew on every paintMessage call from window type, recorder state and
     * mIsAudioOnly; null means no badge is drawn.
     */
    private Image mVideoStateImage = null;

    /**
     * Picture of the message author, or the resource at strings[9] whenever no card image can be
     * found.
     */
    private Image mUserImage = null;

    /**
     * True after videoNotSupported put the user picture into the label; cleared again when a
     * surface is created or a frame arrives.
     */
    private boolean mIsUserImage = false;

    /**
     * Animated image source over mPlaybackBuffer, rebuilt by each createVideoSurface call.
     */
    private MemoryImageSource mPlaybackSource = null;

    private MemoryImageSource mCaptureSource = null;

    private BufferedImage mUnitedVideoImage = null;

    /**
     * ARGB copy of the message bubble image, shared by all panels; drawMessage uses the cached
     * size below to center the bubble and its text.
     */
    private static BufferedImage mMessageBackground = null;

    private static int msgBckWidth = 0;

    private static int msgBckHeight = 0;
    /**
     * Fallback prompt used whenever the language lookup for the play prompt returns null or only
     * whitespace.
     */
    private static String CLICK_PLAY_TO_START;

    /**
     * Fallback prompt used whenever the language lookup for the record prompt returns null or only
     * whitespace.
     */
    private static String CLICK_RECORD_TO_START;
    /**
     * Assigned once in the static block from the theme; drawMessage measures and draws with it.
     */
    public static final Font plainFont_13;

    /**
     * True from startPrepareCam until the first frame arrives, resetPreparing runs, or
     * stopPrepareMessage finds audio-only; while true (and not disabled) paintMessage stops before
     * drawing the badge and the audio-only cover.
     */
    private boolean mIsPrepareVideoStarted = false;

    /**
     * Starts true, so the audio-only badge is chosen until a surface or a frame proves there is
     * video.
     */
    private boolean mIsAudioOnly = true;

    /**
     * Records that playback was entered (recorder state 5), so the later stopped state (6) reports
     * camera status 6 instead of 4 in window types 0, 4 and 1.
     */
    private boolean mIsPlay = false;

    /**
     * Four-byte array that createVideoSurface wraps in mbPixelBuffer.
     */
    private byte[] mPixelBuffer = new byte[4];

    private ByteBuffer mbPixelBuffer = null;

    /**
     * Color model for frame pixels, rebuilt by createVideoSurface and matching what pixel() packs.
     */
    private DirectColorModel colorModel = null;

    private boolean mVideoSetted = false;

    volatile private boolean mPreviewStarted = false;

    /**
     * Static int copy of the background image's pixels; together with the background field it
     * guards the one-time load in the constructor.
     */
    private static int[] logoBuffer = null;

    private static int mLogoWidth = 0;

    private static int mLogoHeight = 0;

    private long mCpuTime = 0;

    private long mCpuTimePeriod = 0;

    private int[] mPixelsBuffer_PPC = null;

    public VodVideoPanel(VodMessage vod) {
        super(vod);

        // Local copy of the inherited disabled flag, used by every branch below; many branches run
        // only when it is false.
        boolean disabledMode = disabled;
        setBackground(background1);
        setLayout(null);
        try {
            // With no author the default picture at strings[9] is used and no registry lookup is
            // done.
            if (mUserAuthor == null) {

                mUserImage = new ImageIcon(VodVideoPanel.class.getResource(strings[9])).getImage();

            } else {

                // When someone else wrote the message, the signed-in user's own card image is kept
                // for reply previews; the default picture is set only if that image is missing.
                if (!mUserAuthor.getLogin().equalsIgnoreCase(
                        ContactRegistry.getInstance().getCurrentContact().getLogin())) {

                    Contact currentContact = ContactRegistry.getInstance().getCurrentContact();
                    mCurrentUserImage = currentContact.getCard() == null ? null
                            : currentContact.getCard().getOriginalImage();
                    if (mCurrentUserImage == null) {

                        mUserImage = new ImageIcon(VodVideoPanel.class.getResource(strings[9])).getImage();
                    }

                }

                // When the author is the signed-in user, the picture comes straight from the
                // author's card, falling back to the default picture.
                if (mUserAuthor.getLogin().equalsIgnoreCase(
                        ContactRegistry.getInstance().getCurrentContact().getLogin())) {
                    mUserImage = mUserAuthor.getCard() == null ? null : mUserAuthor.getCard().getOriginalImage();
                    if (mUserImage == null) {

                        mUserImage = new ImageIcon(VodVideoPanel.class.getResource(strings[9])).getImage();

                    }
                } else {

                    // For any other author the registry must know the contact; an unknown one is
                    // registered by pushing the author's card, or its card is loaded when the
                    // message carries none, and result reports whether that worked.
                    boolean result = ContactRegistry.getInstance().isContactKnown(mUserAuthor.getLogin());
                    if (!result) {

                        if (mUserAuthor.getCard() != null) {
                            result = ContactRegistry.getInstance().updateCard(mUserAuthor.getLogin(),
                                    mUserAuthor.getCard());
                            if (disabledMode)
                                result = ContactRegistry.getInstance().loadCard(mUserAuthor.getLogin());
                        } else {
                            result = ContactRegistry.getInstance().loadCard(mUserAuthor.getLogin());

                        }
                    }
                    // A picture is read from the author's card only when the contact is known or
                    // was added; otherwise the default picture is used.
                    if (result) {

                        mUserImage = mUserAuthor.getCard() == null ? null : mUserAuthor.getCard().getOriginalImage();
                        if (mUserImage == null) {

                            mUserImage = new ImageIcon(VodVideoPanel.class.getResource(strings[9])).getImage();

                        }
                    } else {

                        mUserImage = new ImageIcon(VodVideoPanel.class.getResource(strings[9])).getImage();

                    }
                }
            }

            // Subpanels get this panel so they can query recorder state through the delegates near
            // the end; with the null layout they stay unplaced until onComponentResized sets their
            // bounds.
            mCamStatusPanel = new VodStatusCameraPanel(this);
            mTimerPanel = new VodTimerPanel(this);
            mMessagePanel = new VodMessageStatusPanel();
            add(mCamStatusPanel);
            add(mTimerPanel);
            add(mMessagePanel);

            mCamLoadImage = ImageResources.loadIcon(ImageResources.CAM_LOADING);
            // The label paints its icon first and then paintMessage, so the badge, prompt and
            // audio-only cover are always drawn over the video frame.
            mLoadCamLabel = new JLabel(mCamLoadImage) {
                @Override
                public void paintComponent(Graphics g) {
                    super.paintComponent(g);
                    paintMessage(g);
                }
            };
            mLoadCamLabel.setBorder(BorderFactory.createLineBorder(Color.white, 1));
            mLoadCamLabel.setOpaque(true);
            mLoadCamLabel.setBackground(Color.BLACK);
            add(mLoadCamLabel);
            setLayout(null);

            Image image = null;
            // Runs only while both static fields are still null, so the background is loaded once
            // for all panels.
            if (logoBuffer == null && ooVooBackground==null) {

                image = new ImageIcon(VodInformationPanel.class.getResource(strings[8])).getImage();
                ooVooBackground = image;
                ooVooBckWidth = ooVooBackground.getWidth(null);
                ooVooBckHeight = ooVooBackground.getHeight(null);

                int[] bitMasks = {0xFF, 0xFF00, 0xFF0000, 0xFF000000};
                DirectColorModel dcm = new DirectColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), 32, bitMasks[0],
                        bitMasks[1], bitMasks[2], bitMasks[3], true, DataBuffer.TYPE_INT);
                WritableRaster wr = dcm.createCompatibleWritableRaster(ooVooBckWidth, ooVooBckHeight);
                // Drawing into a TYPE_INT_ARGB image turns the source into one int per pixel, so
                // the raster's data buffer can be copied element by element into logoBuffer.
                BufferedImage bi = new BufferedImage(ooVooBckWidth, ooVooBckHeight, BufferedImage.TYPE_INT_ARGB);
                bi.getGraphics().drawImage(ooVooBackground, 0, 0, null);
                wr = (WritableRaster) bi.getData();
                DataBuffer buf = wr.getDataBuffer();
                logoBuffer = new int[buf.getSize()];

                // In disabled mode the loop copies nothing and logoBuffer keeps the default values
                // of a new int array.
                for (int i = 0; !disabledMode && i < logoBuffer.length; i++) {
                    logoBuffer[i] = buf.getElem(i);
                }
                mLogoWidth = bi.getWidth();
                mLogoHeight = bi.getHeight();
            }

            // The bubble is copied into an ARGB buffered image once so later paints draw a decoded
            // image and read its size without an observer.
            if (!disabledMode && mMessageBackground == null) {
                image = new ImageIcon(VodInformationPanel.class.getResource(strings[5])).getImage();
                mMessageBackground = new BufferedImage(image.getWidth(null), image.getHeight(null),
                        BufferedImage.TYPE_INT_ARGB);
                mMessageBackground.getGraphics().drawImage(image, 0, 0, null);

                msgBckWidth = mMessageBackground.getWidth(null);
                msgBckHeight = mMessageBackground.getHeight(null);

            }

            // Each badge is loaded only when still null, so later panels reuse the static copy.
            if (!disabledMode && mVideo_Preview == null) {
                mVideo_Preview = new ImageIcon(VodInformationPanel.class.getResource(strings[4])).getImage();
            }
            if (!disabledMode && mVideo_Recorded == null) {
                mVideo_Recorded = new ImageIcon(VodInformationPanel.class.getResource(strings[3])).getImage();

            }
            if (!disabledMode && mVideo_Stopped == null) {
                mVideo_Stopped = new ImageIcon(VodInformationPanel.class.getResource(strings[2])).getImage();

            }
            if (!disabledMode && mVideo_AudioOnly == null) {
                mVideo_AudioOnly = new ImageIcon(VodInformationPanel.class.getResource(strings[6])).getImage();

            }
            if (!disabledMode && mVideo_Play == null) {
                mVideo_Play = new ImageIcon(VodInformationPanel.class.getResource(strings[7])).getImage();

            }

            // Window types 0 and 4 may show the short-recording-time notice; every other type, and
            // disabled mode, hides it.
            if (!disabledMode) {
                updateControlls();

                switch (getWindowType()) {
                    case 0:
                    case 4:
                        limitRecordingMessageStatusAsNeed(true);
                        break;
                    default:
                        limitRecordingMessageStatusAsNeed(false);
                        break;
                }
            } else {
                limitRecordingMessageStatusAsNeed(false);
            }
        } catch (Exception e) {
            // Any failure here is only printed, so the panel can come out with some subpanels or
            // images unset.
            e.printStackTrace();
        }
    }

    /**
     * Forwards the duration to the timer panel; exceptions are swallowed.
     */
    public void setMessageDuration(long duration) {
        try {

            boolean disabledMode = disabled;
            if (disabledMode || mTimerPanel != null) {
                mTimerPanel.setMessageDuration(duration);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void applyLanguage() {
        // Repainting the label makes paintMessage fetch the prompt again in the new language.
        super.applyLanguage();

        mLoadCamLabel.repaint();
        mCamStatusPanel.applyLanguage();
        mTimerPanel.applyLanguage();
        repaint();
    }

    @Override
    protected void onComponentResized(ComponentEvent ce) {
        boolean disabledMode = disabled;
        try {
            // The video label keeps a fixed 352x288 size at (6,35) however big the panel is.
            mLoadCamLabel.setBounds(6, 35, 352, 288);
            mCamStatusPanel.setBounds(0, 0, getWidth(), 30);

            // Timer height is half the space left beside the 323 fixed pixels; for a panel 423
            // high, height is 50 and the timer is placed at y 323 with height 52.
            int height = (getHeight() - 323) / 2;

            mTimerPanel.setBounds(1, getHeight() - height * 2, getWidth() - 1, height + 2);
            // The message panel is 40 high and sits 63 pixels above the bottom edge, 13 pixels
            // narrower than the panel.
            mMessagePanel.setBounds(6, getHeight() - 63, getWidth() - 13, 40);

            // Subpanels relayout their own children only after their new bounds are set above.
            if (disabledMode
                    || mCamStatusPanel != null) {
                mCamStatusPanel.onComponentResized();
            }
            if (disabledMode || mTimerPanel != null) {
                mTimerPanel.onComponentResized();
            }

            if (disabledMode || mMessagePanel != null) {
                mMessagePanel.onComponentResized();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Builds the playback surface from the parent's current video size and returns false if any
     * step throws; it must come before updatePlayback, which writes into the buffer created here.
     */
    public boolean createVideoSurface() {

        boolean result = true;
        boolean disabledMode = disabled;
        try {
            if (disabledMode || mbPixelBuffer != null) {
                mbPixelBuffer.clear();
            }

            // Wraps the four-byte array without copying, so the buffer and the array share
            // storage.
            mbPixelBuffer = ByteBuffer.wrap(mPixelBuffer);
            // the frames' pixels as pixel() packs them: red in the low byte, then green, then blue
            int[] bitMasks = {0xFF, 0xFF00, 0xFF0000, 0};

            // With an alpha mask of 0 and no alpha flag, every frame pixel is drawn opaque.
            colorModel = new DirectColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), 32, bitMasks[0], bitMasks[1],
                    bitMasks[2], bitMasks[3], false, DataBuffer.TYPE_INT);

            Dimension vidSize = mVodParent.getVideoSize();
            // For a 352x288 video this is 101376 ints, one per pixel, laid out row by row with a
            // scan size equal to the width.
            mPlaybackBuffer = new int[(int) vidSize.getWidth() * (int) vidSize.getHeight()];
            mPlaybackSource = new MemoryImageSource((int) vidSize.getWidth(), (int) vidSize.getHeight(), colorModel,
                    mPlaybackBuffer, 0, (int) vidSize.getWidth());
            // Animated with full-buffer updates, each newPixels call resends the whole frame to
            // the image created from this source.
            mPlaybackSource.setAnimated(true);
            mPlaybackSource.setFullBufferUpdates(true);
            mVideoImage = createImage(mPlaybackSource);
            ImageIcon imageIcon = new ImageIcon(mVideoImage);
            // The panel is the icon's observer, so each new frame from the source triggers a
            // repaint of the panel.
            imageIcon.setImageObserver(this);
            mLoadCamLabel.setIcon(imageIcon);

            // A fresh surface means video is expected, so the user-picture and audio-only flags
            // are cleared and paintMessage chooses the video badges.
            if (disabledMode || mIsUserImage) {
                mIsUserImage = false;

            }
            if (disabledMode || mIsAudioOnly) {
                mIsAudioOnly = false;

            }

        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Takes a frame of packed bytes; a null frame is ignored, and any frame ends the preparing
     * state so the badge and overlay are drawn again.
     */
    public void updatePlayback(byte[] rawData) {
        boolean disabledMode = disabled;
        try {
            if (rawData != null) {

                if (disabledMode || mIsPrepareVideoStarted) {
                    mIsPrepareVideoStarted = false;
                }

                if (disabledMode || mIsUserImage) {
                    mIsUserImage = false;

                }
                if (disabledMode || mIsAudioOnly) {
                    mIsAudioOnly = false;

                }
                if (rawData != null) {
                    copyToPlaybackVideoBuffer(rawData);

                }
                rawData = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the byte version but for frames already holding one int per pixel in pixel()'s
     * layout.
     */
    public void updatePlayback(int[] rawData) {
        boolean disabledMode = disabled;
        try {
            if (rawData != null) {

                if (disabledMode || mIsPrepareVideoStarted) {
                    mIsPrepareVideoStarted = false;
                }

                if (disabledMode || mIsUserImage) {
                    mIsUserImage = false;

                }
                if (disabledMode || mIsAudioOnly) {
                    mIsAudioOnly = false;

                }
                if (rawData != null) {

                    copyToPlaybackVideoBuffer(rawData);
                }
                rawData = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the recording-time notice only when status is true, not disabled, and the package's
     * VOD duration is below 5; every other case hides it, and exceptions (for example a missing
     * package) are swallowed.
     */
    void limitRecordingMessageStatusAsNeed(boolean status) {
        boolean disabledMode = disabled;
        try {

            long duration = UserPackage.getPackage().getVodInformation().getDuration();

            if (!disabledMode && duration < 5 && status) {
                showMessageLimitRecordingTime(true);

            } else {
                showMessageLimitRecordingTime(false);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Packs red into the low byte, green into the next and blue into the third; masking with 0xff
     * stops sign extension, so byte -1 gives 255, and r=0x10, g=0x20, b=0x30 gives 0x302010.
     */
    private int pixel(byte r, byte g, byte b) throws Exception {
        return ((r & 0xff) | ((g & 0xff) << 8) | ((b & 0xff) << 16));
    }

    /**
     * arraycopy checks bounds before copying, so a frame longer than mPlaybackBuffer throws, the
     * exception is swallowed and the shown frame stays unchanged.
     */
    private void copyToPlaybackVideoBuffer(int[] rawData) {
        try {
            System.arraycopy(rawData, 0, mPlaybackBuffer, 0, rawData.length);
            mPlaybackSource.newPixels();
            rawData = null;
        } catch (Exception e) {

        }

    }

    private void copyToPlaybackVideoBuffer(byte[] rawData) {
        boolean disabledMode = disabled;
        try {
            // PPC frames are packed in 3 bytes per pixel, others in 4
            for (int i = 0, count = 0; !disabledMode && i < rawData.length; count++, i +=
                    (VodMessage.IS_PPC ? 3 : 4)) {

                // Only the first three bytes of each group are read; with a stride of 4, an 8-byte
                // frame fills pixels 0 and 1 from bytes 0-2 and 4-6, and bytes 3 and 7 are
                // ignored.
                mPlaybackBuffer[count] = pixel(rawData[i + 0], rawData[i + 1], rawData[i + 2]);

            }
            // newPixels runs even when the loop is skipped in disabled mode, which resends the
            // buffer unchanged.
            mPlaybackSource.newPixels();
            rawData = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the preparing state so paintMessage draws the badge and the audio-only cover again.
     */
    public void resetPreparing() {
        try {

            boolean disabledMode = disabled;
            if (disabledMode || mIsPrepareVideoStarted) {
                mIsPrepareVideoStarted = false;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Puts the loading icon back in the label and marks preparing, so paintMessage draws only the
     * prompt until a frame or a stop call clears the flag.
     */
    public void startPrepareCam() {
        try {

            mPreviewStarted = false;

            mIsPrepareVideoStarted = true;
            mLoadCamLabel.setIcon(mCamLoadImage);
            // The icon swap can change the label's preferred size; validating the tree relays out
            // before the repaint.
            validateTree();

            repaint();
        } catch (Exception e) {
        }
    }

    /**
     * When preparing, decides audio-only from the parent: no record counts as audio-only,
     * otherwise the parent's own flag decides.
     */
    public void stopPrepareMessage() {
        boolean disabledMode = disabled;

        try {

            if (!disabledMode && mIsPrepareVideoStarted) {
                mIsAudioOnly = mVodParent.getRecord() == null ? true : mVodParent.isAudioOnly();
                // Only the audio-only case ends preparing here; with video, the flag stays set
                // until the first frame arrives in updatePlayback.
                if (mIsAudioOnly) {
                    mIsPrepareVideoStarted = false;

                }
            }
            repaint();

        } catch (Exception e) {

        }

    }

    /**
     * Switches to audio-only and shows the user picture in the label; message code 0 is shown when
     * the application reports no video, code 1 otherwise, and disabled mode always shows code 1.
     */
    public void videoNotSupported() {

        boolean disabledMode = disabled;
        try {
            mIsAudioOnly = true;
            mVideoImage = mUserImage;
            if (disabledMode) {
                mMessagePanel.showMessage((byte) 1);

            } else {

                mLoadCamLabel.setIcon(new ImageIcon(mUserImage));
                if (!SeeUApplication.getInstance().isVideoAvailable())
                    mMessagePanel.showMessage((byte) 0);

                else
                    mMessagePanel.showMessage((byte) 1);

            }

            // The effect button is disabled because the label now shows a still picture.
            mCamStatusPanel.setEffectButtonEnableAccordingVideoMuted(false);
            mIsUserImage = true;
            repaint();

        } catch (Exception e) {

        }
    }

    /**
     * Ends preparing if the parent is audio-only, then marks this panel audio-only and points
     * mVideoImage at the user picture; the label icon itself is not changed here.
     */
    public void videoCurrupted() {
        try {

            stopPrepareMessage();
            mIsAudioOnly = true;
            mVideoImage = mUserImage;

            repaint();

        } catch (Exception e) {

        }
    }

    /**
     * Mute on (outside disabled mode) switches to audio-only with the user picture; the camera
     * status is then 1 when the parent reports muted and 0 otherwise, set only when the
     * application reports video.
     */
    public void videoMuted(boolean flag) {
        boolean disabledMode = disabled;
        try {

            if (!disabledMode && flag)

            {
                mIsAudioOnly = true;
                mVideoImage = mUserImage;

                repaint();

            }
            if (disabledMode ? flag : SeeUApplication.getInstance().isVideoAvailable()) {

                mCamStatusPanel.setCameraStatus((byte) (mVodParent.isVideoMuted() ? 1 : 0), mVodParent.getTime());

            }
            // Outside disabled mode the effect button is enabled only while video is not muted.
            mCamStatusPanel.setEffectButtonEnableAccordingVideoMuted(disabledMode ? flag : !flag);

        } catch (Exception e) {

        }
    }

    private void drawVideoBackground(Graphics g) {
        try {
            g.setColor(background1);

            // Fills a fixed 352x288 area with the panel background before the children paint.
            g.fillRect(5, 50, 352, 288);
        } catch (Exception e) {
        }
    }

    /**
     * Draws a prompt on the bubble image inside the video label; a null message draws nothing.
     */
    private void drawMessage(Graphics g, String s) {
        try {

            if (s != null) {

                // Bubble bottom sits 4 pixels above row 288 and is centered across 351 pixels; a
                // 200x40 bubble lands at y 244 and x 76.
                int y = 288 - (msgBckHeight + 4);
                int x = ((351 - msgBckWidth) / 2) + 1;

                g.drawImage(mMessageBackground, x, y, msgBckWidth, msgBckHeight, null);

                int shift = 18;

                g.setFont(plainFont_13);
                g.setColor(Color.white);

                FontMetrics fontMetrics = g.getFontMetrics(plainFont_13);
                int textWidth = fontMetrics.stringWidth(s);

                // The text is centered in the bubble width minus 20; the baseline is half the
                // bubble height plus 9, so the 40-high bubble above gets its baseline at y 273.
                g.drawString(s, x + (msgBckWidth - 20 - textWidth) / 2, y + (msgBckHeight / 2) + shift / 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void paintComponent(Graphics g) {
        try {
            super.paintComponent(g);
            // The background fill is painted before children, so the video label is drawn over it.
            drawVideoBackground(g);
        } catch (Exception e) {
        }
    }

    /**
     * Called from the label's paint, so all coordinates are relative to the label; it picks a
     * prompt and a badge from window type and recorder state, then draws the badge and, for
     * audio-only messages, a black cover with a picture.
     */
    public void paintMessage(Graphics g) {
        boolean response = false;
        boolean disabledMode = disabled;
        byte recorderState = mVodParent.getRecorderState();
        byte windowType = getWindowType();
        try {
            Color oldc = g.getColor();

            String message = null;
            mVideoStateImage = null;
            switch (windowType) {
                case 0:
                case 4:

                    switch (recorderState) {
                        case 0:
                        case 4:
                            // The record prompt is looked up under strings[0] with the application
                            // key; a null or whitespace-only result falls back to the built-in
                            // text.
                            message = langAppServer.getString(strings[0], getApplicationKey());

                            if (message != null) {
                                if (message.trim().length() == 0)
                                    message = CLICK_RECORD_TO_START;

                            } else {
                                message = CLICK_RECORD_TO_START;

                            }
                            drawMessage(g, message);
                            mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Preview;

                            break;
                        case 5:
                            mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Play;
                            break;
                        case 6:
                            mVideoStateImage = mVideo_Stopped;
                            break;
                        case 7:
                            if (!mVodParent.isRecordStarted()) {
                                mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Preview;
                            } else {
                                mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Recorded;
                            }
                            break;
                        default:
                            break;
                    }

                    break;
                case 1:

                    switch (recorderState) {
                        case 5:

                            mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Play;
                            // In disabled mode the playing state shows the stopped badge instead
                            // of the play badge.
                            if (disabledMode)
                                mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Stopped;
                            break;
                        case 6:

                            mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Stopped;

                            break;
                        case 1:
                            // With recorder state 1 a reply gets the record prompt and preview
                            // badge; any other message gets the play prompt and stopped badge.
                            response = mVodParent.isReply();
                            if (!response) {
                                message = langAppServer.getString(strings[1], getApplicationKey());

                                if (message != null) {
                                    if (message.trim().length() == 0)
                                        message = CLICK_PLAY_TO_START;

                                } else {
                                    message = CLICK_PLAY_TO_START;

                                }
                                drawMessage(g, message);
                                mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Stopped;

                            } else {

                                message = langAppServer.getString(strings[0], getApplicationKey());

                                if (message != null) {
                                    if (message.trim().length() == 0)
                                        message = CLICK_RECORD_TO_START;

                                } else {
                                    message = CLICK_RECORD_TO_START;

                                }
                                drawMessage(g, message);
                                mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Preview;

                            }
                            break;

                        default:

                            break;
                    }

                    break;
                case 2:

                    switch (recorderState) {
                        case 7:
                            mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Recorded;
                            break;
                        case 5:
                            mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Play;
                            break;
                        case 6:
                            mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Stopped;

                            break;

                        case 2:
                            // With recorder state 2 a reply uses the built-in record text
                            // directly, without the language lookup the other branches do.
                            response = mVodParent.isReply();
                            if (response) {
                                message = CLICK_RECORD_TO_START;
                                drawMessage(g, message);
                                mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Preview;

                            } else {
                                message = langAppServer.getString(strings[1], getApplicationKey());

                                if (message != null) {
                                    if (message.trim().length() == 0)
                                        message = CLICK_PLAY_TO_START;

                                } else {
                                    message = CLICK_PLAY_TO_START;

                                }
                                drawMessage(g, message);
                                mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Stopped;

                            }
                            break;

                        default:
                            break;
                    }

                    break;
                case 3:

                    switch (recorderState) {
                        case 3:
                            message = langAppServer.getString(strings[1], getApplicationKey());

                            if (message != null) {
                                if (message.trim().length() == 0)
                                    message = CLICK_PLAY_TO_START;

                            } else {
                                message = CLICK_PLAY_TO_START;

                            }
                            drawMessage(g, message);
                            mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Stopped;

                            break;
                        case 5:
                            mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Play;
                            break;
                        case 6:
                            mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Stopped;
                            break;
                        case 7:
                            if (!mVodParent.isRecordStarted()) {
                                mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Preview;
                            } else {
                                mVideoStateImage = mIsAudioOnly ? mVideo_AudioOnly : mVideo_Recorded;
                            }
                            break;

                        default:
                            break;
                    }

                    break;

                default:
                    break;
            }

            // While preparing, the prompt drawn above stays but the badge and the audio-only cover
            // are skipped, so the loading icon stays visible.
            if (!disabledMode && mIsPrepareVideoStarted) {

                return;
            }

            if (!disabledMode && mVideoStateImage != null) {

                g.drawImage(mVideoStateImage, 6, 2, null);

            }
            g.setColor(oldc);
            // For audio-only messages the whole label is blacked out, which also hides any prompt
            // drawn earlier.
            if (!disabledMode && mVodParent.isAudioOnly()) {

                g.setColor(Color.BLACK);
                g.fillRect(1, 1, mLoadCamLabel.getWidth(), mLoadCamLabel.getHeight());
                // A reply shows the signed-in user's own card image, since that user is recording;
                // any other message shows the author's picture, each inset 20 pixels from the
                // label edges.
                if (mVodParent.isReply()) {

                    g.drawImage(mCurrentUserImage, 20, 20, mLoadCamLabel.getWidth() - 40,
                            mLoadCamLabel.getHeight() - 40, null);
                    if (disabledMode)
                        g.drawImage(mUserImage, 20, 20, mLoadCamLabel.getWidth() - 40, mLoadCamLabel.getHeight() - 40,
                                null);

                } else {
                    g.drawImage(mUserImage, 20, 20, mLoadCamLabel.getWidth() - 40, mLoadCamLabel.getHeight() - 40,
                            null);
                }
                // The audio-only badge is redrawn over the cover, whatever badge was picked above.
                g.drawImage(mVideo_AudioOnly, 6, 2, null);

                // The prompt is drawn again because the black fill covered the one drawn earlier.
                if (message != null) {
                    drawMessage(g, message);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes camera-status codes, the effect button and the audio-only and play flags from
     * window type and recorder state, reading reply and forward once at the start.
     */
    public void updateControlls() {
        try {
            byte recorderState = mVodParent.getRecorderState();
            byte windowType = getWindowType();
            boolean isReply = mVodParent.isReply();
            boolean isForward = mVodParent.isForward();

            mVodParent.back();
            // Only the value of the second back() call is used; when it is true, audio-only is
            // taken from the parent before the state switch.
            boolean isBack = mVodParent.back();
            if (isBack) {
                mIsAudioOnly = mVodParent.isAudioOnly();

            }
            switch (windowType) {
                case 0:
                case 4:
                    switch (recorderState) {
                        case 0:
                        case 4:
                            // Without video the camera status is 2 and effects are off; with video
                            // and no preparation running it is 1 if muted, 0 otherwise, and
                            // effects follow mute.
                            if (!SeeUApplication.getInstance().isVideoAvailable()) {

                                mCamStatusPanel.setCameraStatus((byte) 2, mVodParent.getTime());
                                mCamStatusPanel.setEffectButtonEnable(false);

                            } else if (!mIsPrepareVideoStarted) {
                                mCamStatusPanel.setCameraStatus((byte) (mVodParent.isVideoMuted() ? 1 : 0),
                                        mVodParent.getTime());

                                mCamStatusPanel.setEffectButtonEnable(!mVodParent.isVideoMuted());
                            }

                            break;

                        case 7:
                            // Entering recording (state 7) hides the time notice, clears mIsPlay
                            // and sets camera status 3.
                            limitRecordingMessageStatusAsNeed(false);
                            mCamStatusPanel.setEffectButtonEnableAccordingRecordClick(SeeUApplication
                                    .getInstance().isVideoAvailable());
                            mIsPlay = false;
                            mCamStatusPanel.setCameraStatus((byte) 3, mVodParent.getTime());
                            break;

                        case 6:
                            limitRecordingMessageStatusAsNeed(false);
                            mCamStatusPanel.setEffectButtonEnableAccordingVideoMuted(false);
                            mCamStatusPanel.setCameraStatus((byte) (mIsPlay ? 6 : 4), mVodParent.getTime());
                            break;
                        case 5:
                            limitRecordingMessageStatusAsNeed(false);
                            mIsPlay = true;
                            mCamStatusPanel.setEffectButtonEnable(false);

                            // Audio-only during playback only when playback is initialised and the
                            // parent says audio-only; camera status is 5 once playback is
                            // initialised and 8 before.
                            boolean playbackInited = mVodParent.isPlaybackInited();
                            playbackInited = (playbackInited) ? mVodParent.isAudioOnly() : false;
                            mIsAudioOnly = (playbackInited) ? true : false;
                            mCamStatusPanel.setCameraStatus((byte) (mVodParent.isPlaybackInited() ? 5 : 8),
                                    mVodParent.getTime());
                            break;

                        default:
                            break;
                    }

                    break;
                case 1:

                    switch (recorderState) {
                        case 1:
                            mIsPlay = false;
                            // A non-reply in state 1 shows status 7 with the section time; a reply
                            // arms the timer for recording and reports camera status like the
                            // preview branch above.
                            if (!isReply) {
                                mCamStatusPanel.setEffectButtonEnable(false);
                                mCamStatusPanel.setCameraStatus((byte) 7, mVodParent.getTimeSection());
                            } else {
                                mCamStatusPanel.setEffectButtonEnable(mVodParent.isVideoMuted() ? false
                                        : SeeUApplication.getInstance().isVideoAvailable());
                                mTimerPanel.setRecordingState(true);
                                if (SeeUApplication.getInstance().isVideoAvailable()) {
                                    mCamStatusPanel.setCameraStatus((byte) (mVodParent.isVideoMuted() ? 1 : 0),
                                            mVodParent.getTime());
                                } else {
                                    mCamStatusPanel.setCameraStatus((byte) 2, mVodParent.getTime());
                                }
                            }
                            break;
                        case 5:
                            limitRecordingMessageStatusAsNeed(false);
                            mCamStatusPanel.setEffectButtonEnable(false);
                            mIsPlay = true;
                            mCamStatusPanel.setCameraStatus((byte) (mVodParent.isPlaybackInited() ? 5 : 8),
                                    mVodParent.getTime());

                            break;
                        case 6:

                            limitRecordingMessageStatusAsNeed(false);
                            mCamStatusPanel.setEffectButtonEnable(false);
                            if (!isReply) {

                                mCamStatusPanel.setCameraStatus((byte) 7, mVodParent.getTimeSection());

                            } else {

                                mIsAudioOnly = mVodParent.isAudioOnly();
                                if (mIsPlay) {
                                    mCamStatusPanel.setCameraStatus((byte) 6, mVodParent.getTime());
                                } else {
                                    mCamStatusPanel.setCameraStatus((byte) 4, mVodParent.getTime());
                                }
                            }
                            break;
                        case 7:
                            mCamStatusPanel.setEffectButtonEnable(false);
                            if (isReply) {
                                mCamStatusPanel.setCameraStatus((byte) 3, mVodParent.getTime());
                            }
                            break;

                        default:
                            break;
                    }

                    break;
                case 2:

                    switch (recorderState) {
                        case 2:
                            if (isReply) {

                                mCamStatusPanel.setEffectButtonEnable(mVodParent.isVideoMuted() ? false
                                        : SeeUApplication.getInstance().isVideoAvailable());
                                // Without video a reply is always audio-only; with video it is
                                // audio-only exactly when muted.
                                mIsAudioOnly = SeeUApplication.getInstance().isVideoAvailable() ? mVodParent.isVideoMuted()
                                        : true;
                                mCamStatusPanel.setCameraStatus(
                                        (byte) (SeeUApplication.getInstance().isVideoAvailable()
                                                ? (mVodParent.isVideoMuted() ? 1 : 0) : 2),
                                        mVodParent.getTime());

                            } else if (isForward) {

                                mCamStatusPanel.setEffectButtonEnable(false);
                                mIsAudioOnly = mVodParent.isAudioOnly();
                                mCamStatusPanel.setCameraStatus((byte) 8, mVodParent.getTime());

                            } else {

                                mCamStatusPanel.setEffectButtonEnable(false);
                                mIsAudioOnly = mVodParent.isAudioOnly();
                                mCamStatusPanel.setCameraStatus((byte) 7, mVodParent.getTimeSection());
                            }
                            break;
                        case 5:
                            limitRecordingMessageStatusAsNeed(false);
                            mCamStatusPanel.setEffectButtonEnable(false);
                            mIsAudioOnly = mVodParent.isAudioOnly();
                            mCamStatusPanel.setCameraStatus((byte) (mVodParent.isPlaybackInited() ? 5 : 8),
                                    mVodParent.getTime());
                            break;
                        case 6:

                            limitRecordingMessageStatusAsNeed(false);
                            mCamStatusPanel.setEffectButtonEnable(false);
                            if (!isReply && !isForward) {

                                mIsAudioOnly = mVodParent.isAudioOnly();
                                mCamStatusPanel.setCameraStatus((byte) 7, mVodParent.getTimeSection());

                            } else if (isForward) {

                                mCamStatusPanel.setEffectButtonEnable(false);
                                mIsAudioOnly = mVodParent.isAudioOnly();
                                mCamStatusPanel.setCameraStatus((byte) 8, mVodParent.getTime());

                            } else {

                                if (mVodParent.isVideoMuted())
                                    mCamStatusPanel.setEffectButtonEnable(false);
                                else
                                    mCamStatusPanel.setEffectButtonEnable(SeeUApplication.getInstance()
                                            .isVideoAvailable());
                                // A camera status of 3 left from recording becomes 4; any other
                                // becomes 6.
                                mCamStatusPanel.setCameraStatus(
                                        (byte) (mCamStatusPanel.getStatus() == 3 ? 4 : 6), mVodParent.getTime());
                            }

                            break;
                        case 7:

                            limitRecordingMessageStatusAsNeed(false);
                            mCamStatusPanel.setEffectButtonEnable(false);
                            if (isReply) {
                                mCamStatusPanel.setCameraStatus((byte) 3, mVodParent.getTime());
                            }
                            break;

                        default:
                            break;
                    }

                    break;
                case 3:
                    switch (recorderState) {
                        case 3:
                            mCamStatusPanel.setEffectButtonEnable(false);
                            mIsAudioOnly = mVodParent.isAudioOnly();
                            mCamStatusPanel.setCameraStatus((byte) (isForward ? 8 : 7), mVodParent.getTimeSection());

                            break;
                        case 5:
                            mCamStatusPanel.setEffectButtonEnable(false);
                            // In window type 3, mIsPlay follows the forward flag rather than being
                            // set to true.
                            mIsPlay = isForward;
                            mIsAudioOnly = mVodParent.isAudioOnly();
                            mCamStatusPanel.setCameraStatus((byte) (mVodParent.isPlaybackInited() ? 5 : 8),
                                    mVodParent.getTime());

                            break;
                        case 6:
                            mCamStatusPanel.setEffectButtonEnable(false);
                            mIsPlay = false;
                            mIsAudioOnly = mVodParent.isAudioOnly();
                            mCamStatusPanel.setCameraStatus((byte) (isForward ? 8 : 7), mVodParent.getTimeSection());

                            break;
                        default:
                            break;
                    }

                    break;

                default:
                    break;
            }

            // The timer panel is refreshed after the status codes are set, then repaint reruns
            // paintMessage with the new flags.
            mTimerPanel.updateControlls();
            repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows message code 9 when asked and not disabled; hiding always goes through the message
     * panel, and a null panel makes the call throw and return quietly.
     */
    public void showMessageLimitRecordingTime(boolean visible) {
        boolean disabledMode = disabled;
        try {
            if (visible) {
                if (!disabledMode && mMessagePanel != null) {

                    this.mMessagePanel.showMessage((byte) 9);
                    if (disabledMode)
                        mMessagePanel.hideMessage();
                }
            } else {
                mMessagePanel.hideMessage();

            }
            repaint();
        } catch (Exception e) {
        }

    }

    /**
     * Picks the author picture by the same rules as the constructor; outside disabled mode a null
     * author leaves the picture unchanged and an author without a card gets the default picture.
     */
    public void updateAuthor(Contact author) {
        boolean disabledMode = disabled;
        try {
            if (!disabledMode && author == null)
                return;
            if (!disabledMode && author.getCard() == null) {
                mUserImage = new ImageIcon(VodVideoPanel.class.getResource(strings[9])).getImage();
                return;
            }

            boolean result = author.getLogin().equalsIgnoreCase(
                    ContactRegistry.getInstance().getCurrentContact().getLogin());

            // The signed-in user as author uses their own card image, with the default picture as
            // fallback.
            if (!disabledMode && result) {
                mUserImage = author.getCard() == null ? null : author.getCard().getOriginalImage();
                if (mUserImage == null) {
                    mUserImage = new ImageIcon(VodVideoPanel.class.getResource(strings[9])).getImage();

                }
                return;
            }

            // Any other author is looked up in the registry; an unknown one is registered from its
            // card or has its card loaded, and result tells whether that worked.
            result = ContactRegistry.getInstance().isContactKnown(author.getLogin());

            if (!disabledMode && !result) {

                if (author.getCard() != null) {
                    result = ContactRegistry.getInstance().updateCard(author.getLogin(), author.getCard());
                    if (disabledMode)
                        result = ContactRegistry.getInstance().loadCard(author.getLogin());
                } else {
                    result = ContactRegistry.getInstance().loadCard(author.getLogin());

                }
            }
            // On success the picture is read from the author's card; a missing image then falls
            // through to the null check below and becomes the default picture.
            if (result) {
                mUserImage = author.getCard().getOriginalImage();
            } else {
                mUserImage = new ImageIcon(VodVideoPanel.class.getResource(strings[9])).getImage();

            }
            if (mUserImage == null) {

                mUserImage = new ImageIcon(VodVideoPanel.class.getResource(strings[9])).getImage();

            }
        } catch (Exception e) {

        }
    }

    /**
     * Pass-throughs that expose the parent's recorder and playback state through this panel.
     */
    public byte getRecorderState() {
        return mVodParent.getRecorderState();
    }

    public boolean isReplay() {
        return mVodParent.isReply();
    }

    public boolean isPlaybackInited() {
        return mVodParent.isPlaybackInited();
    }

    public boolean isRecordStarted() {
        return mVodParent.isRecordStarted();
    }

    public boolean back() {
        return mVodParent.back();
    }

    /**
     * Advances the parent's record by the given time; a missing record or any other failure is
     * swallowed.
     */
    public void onTimer(long time) {
        try {

            mVodParent.getRecord().advance(time);
        } catch (Exception e) {

        }
    }

    /**
     * Forwards the end of the timer to the parent.
     */
    public void onTimerEnd() {
        mVodParent.onTimerEnd();
    }

    /**
     * Detaches children, destroys the subpanels and drops buffers, sources and images; the static
     * images stay shared, and the superclass cleanup runs last even if a step throws.
     */
    @Override
    public void destroyPanel() {
        boolean disabledMode = disabled;
        try {
            removeAll();
            if (disabledMode || mCamStatusPanel != null) {
                mCamStatusPanel.destroyPanel();

            }
            if (disabledMode || mTimerPanel != null)
                mTimerPanel.destroyPanel();
            if (disabledMode || mMessagePanel != null)
                mMessagePanel.destroyPanel();
            mVideoImage = null;
            mCamLoadImage = null;
            mLoadCamLabel = null;
            mCaptureSource = null;

            mPixelsBuffer = null;
            mPlaybackBuffer = null;

            mIsBlackBuffer = false;
            mCheckBuffer = null;
            mCheckByteBuffer = null;
            mVideoStateImage = null;
            mUserImage = null;
            mIsUserImage = false;
            mPlaybackSource = null;

            mPixelBuffer = null;
            mbPixelBuffer = null;
            colorModel = null;
            mVideoSetted = false;
            mPreviewStarted = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.destroyPanel();
    }

    /**
     * Returns the characters of the source; only a one-character source is XORed with 30 first,
     * longer ones are returned unchanged.
     */
    private static char[] scrambleToChars(String source) {
        char[] result = source.toCharArray();

        if (result.length == 1) {
            result[0] ^= 30;
            return result;
        }

        return result;
    }

    /**
     * XORs each character with a mask chosen by its position modulo 5, so position 7 uses 7 % 5 =
     * 2 and mask 95; for a one-character source the two steps combine to 30 XOR 9, a net XOR of
     * 23.
     */
    private static String unscramble(char[] source) {
        for (int i = 0; i < source.length; i++) {
            int mask = 0;

            switch (i % 5) {
                case 0:
                    mask = 9;
                    break;
                case 1:
                    mask = 40;
                    break;
                case 2:
                    mask = 95;
                    break;
                case 3:
                    mask = 95;
                    break;
                default:
                    mask = 30;
                    break;
            }

            source[i] = (char) (source[i] ^ mask);
        }

        String unscrambled = new String(source);
        // Interning returns the shared String instance for equal text.
        return unscrambled.intern();
    }

    /**
     * Resource paths and language keys: 0 and 1 are the record and play prompt keys, 2 to 4, 6 and
     * 7 the badge images, 5 the message bubble, 8 the background and 9 the default user picture;
     * static initializers run in textual order, so this array is built before the static block
     * below.
     */
    private static final String[] strings = new String[] {
            unscramble(scrambleToChars("")),
            unscramble(scrambleToChars("")),
            unscramble(scrambleToChars("")),
            unscramble(scrambleToChars("")),
            unscramble(scrambleToChars("")),
            unscramble(scrambleToChars("")),
            unscramble(scrambleToChars("")),
            unscramble(scrambleToChars("")),
            unscramble(scrambleToChars("")),
            unscramble(scrambleToChars("")) };

    static {
        // Runs once when the class loads and leaves the shared images null, so the first
        // constructor loads them; the two prompt fallbacks and the font are assigned here.
        mVideo_Preview = null;
        mVideo_AudioOnly = null;
        mVideo_Recorded = null;
        mVideo_Stopped = null;
        mVideo_Play = null;
        ooVooBackground = null;
        ooVooBckWidth = 0;
        ooVooBckHeight = 0;
        mMessageBackground = null;
        msgBckWidth = 0;
        msgBckHeight = 0;
        CLICK_PLAY_TO_START = unscramble(scrambleToChars(""));
        CLICK_RECORD_TO_START = unscramble(scrambleToChars(""));
        plainFont_13 = Theme.plainFont13;
        logoBuffer = null;
        mLogoWidth = 0;
        mLogoHeight = 0;
    }
}

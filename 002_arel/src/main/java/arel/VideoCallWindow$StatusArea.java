/*
 * Implements a status strip panel for VideoCallWindow that holds two views in one
 * ContentViewLayout: a status row with the elapsed time, an icon, a separator, the credits area
 * and a hidden-messages panel, and a yellow message row that pages through the window's
 * StatusMessage list. The list belongs to the window and is fetched again through
 * VideoCallWindow.getMessages on every access. The paging state is currentMessagePosition, and
 * currentPanel records which view was last requested. Button clicks reach the private handlers
 * through the static accessors at the end of the class. The session-timer listener must be
 * registered by startVideoTimer before pause or resume have any effect, and destroy releases the
 * child widgets.
 */
package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.ContentViewLayout;
import arel.ui.CustomLabelUI;
import arel.ui.Theme;
import arel.registry.Registry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class VideoCallWindow$StatusArea extends JPanel {
    private JPanel pnlStatusArea = null;
    private JPanel pnlMessageArea = null;
    private JPanel pnlStatusAreaContent = null;
    private JLabel lblTime = null;
    private JLabel imLabel = null;
    private JLabel lblTimeSeparator = null;
    private Timer mVideoTimer = null;
    private ElapsedTimeTask mVideoTimerTask = null;
    private boolean mVideoTimerStarted = false;
    private boolean mVideoTimerRunning = false;
    private boolean mVideoTimerPaused = false;
    private VideoCallWindow$QualityMeterArea mQualityMeterArea = null;
    private CreditsArea mCreditsArea = null;
    private Image mAreaBackground = null;
    /**
     * Stored by setMyPhoneCallCounter; no shown method reads it.
     */
    private int mMyPhoneCallCounter = 0;
    /**
     * Listener registered on the scene's SessionTimer; being non-null also marks it as registered,
     * so startVideoTimer adds at most one.
     */
    private CountdownTimer mTimeListener = null;
    /**
     * Read from the registry once in the constructor, so a registry change after construction has
     * no effect here.
     */
    private boolean isDesktopSharingNotify = true;
    private VideoCallController mAdapter = null;
    private long mStartShareDesktopSeconds = 0;
    private long mStartShareDesktopMinutes = 0;
    /**
     * Raised by updateStartSharingTimer and read or cleared by other classes through
     * isUpdateStartSharingTime and setUpdateStartSharingTime.
     */
    private boolean toUpdateStartSharingTime = false;
    private ContentViewLayout viewPanes = new ContentViewLayout();
    private VideoCallWindow$StatusMessageLabel mLineMessage = null;
    private JButton btnClose = null;
    private JLabel lblCountMessages = null;
    /**
     * Index into the window's message list of the message on display; -1 means none has been shown
     * yet, and every handler bounds-checks it against the list's current size.
     */
    private int currentMessagePosition = -1;
    private JButton btnNext = null;
    private JButton btnPrev = null;
    private JPanel mHidedMessagesPanel = null;
    /**
     * 0 is the status row and 1 is the message row; it starts at 0, so the constructor's call to
     * showStatusAreaContent returns at once.
     */
    private short currentPanel = 0;
    private VideoCallWindow$StatusArea mStatusArea = null;
    final VideoCallWindow mWindow;

    public VideoCallWindow$StatusArea(VideoCallWindow window) {
        mWindow = window;

        // The whole build runs in one try whose catch prints nothing, so an exception leaves every
        // field assigned after that point null; the later methods each wrap their work in their
        // own try.
        try {
            setOpaque(false);
            setLayout(new BorderLayout());
            // The outer panel uses BorderLayout, while both inner rows use null layouts and get
            // absolute bounds from resizeStatusArea.
            setBorder(BorderFactory.createEmptyBorder(3, 3, 2, 3));
            isDesktopSharingNotify = Registry.getRegistry().isNotifySharingDesktop();
            mAreaBackground = ImageResources.loadImage(ImageResources.BACKGROUND);
            addComponentListener(new VideoCallStatusResizeListener(this, window));
            pnlStatusAreaContent = new JPanel();
            pnlStatusAreaContent.setLayout(viewPanes);
            pnlStatusAreaContent.setOpaque(false);
            pnlStatusAreaContent.setBorder(Theme.contentBorder);
            add(pnlStatusAreaContent,"");
            mQualityMeterArea = new VideoCallWindow$QualityMeterArea(window);
            mQualityMeterArea.setPreferredSize(new Dimension(38, 24));
            add(mQualityMeterArea,"");
            pnlStatusArea = new JPanel();
            pnlStatusArea.setOpaque(false);
            pnlStatusArea.setLayout(null);
            pnlMessageArea = new JPanel();
            pnlMessageArea.setOpaque(true);
            pnlMessageArea.setLayout(null);
            pnlMessageArea.setBackground(new Color(250, 197, 18));
            pnlMessageArea.setBorder(Theme.messageBorder);
            // Both rows are registered with the same ContentViewLayout and added to
            // pnlStatusAreaContent, which shows one row at a time through showStatusAreaContent
            // and showMessageAreaContent.
            viewPanes.setPane(pnlStatusArea, "");
            pnlStatusAreaContent.add(pnlStatusArea,"");
            viewPanes.setPane(pnlMessageArea, "");
            pnlStatusAreaContent.add(pnlMessageArea,"");
            lblTimeSeparator = new JLabel(new ImageIcon(ImageResources.readBytes(ImageResources.SEPARATOR)));
            lblTimeSeparator.setSize(2, 21);
            lblTimeSeparator.setFocusable(false);
            lblTimeSeparator.setEnabled(true);
            pnlStatusArea.add(lblTimeSeparator);
            ImageIcon nIcon = null;

            // A failed icon load is printed and leaves nIcon null, so imLabel is created with no
            // icon rather than aborting the build.
            try {
                nIcon = ImageResources.loadIcon(ImageResources.IM_ICON);
            } catch(Exception e) {
                e.printStackTrace();
            }

            imLabel = new JLabel(nIcon);
            pnlStatusArea.add(imLabel);
            lblTime = new JLabel("");
            lblTime.setUI(new CustomLabelUI(lblTime, Color.WHITE, Color.BLACK));
            lblTime.setOpaque(false);
            lblTime.setFont(Theme.DEFAULT_FONT);
            lblTime.setForeground(Color.WHITE);
            pnlStatusArea.add(lblTime);
            mHidedMessagesPanel = new JPanel(null);
            mHidedMessagesPanel.setOpaque(false);
            pnlStatusArea.add(mHidedMessagesPanel);
            mHidedMessagesPanel.setVisible(false);
            mLineMessage = new VideoCallWindow$StatusMessageLabel(window);
            pnlMessageArea.add(mLineMessage);
            // One mouse listener instance is shared by the close, next and previous buttons, and
            // each button gets its own action listener.
            StatusAreaMouseListener actionListener = new StatusAreaMouseListener(this, window);
            lblCountMessages = new JLabel();
            lblCountMessages.setOpaque(false);
            lblCountMessages.setForeground(Color.BLACK);
            lblCountMessages.setFont(Theme.DEFAULT_FONT);
            lblCountMessages.setHorizontalAlignment(SwingConstants.CENTER);
            lblCountMessages.setVerticalAlignment(SwingConstants.CENTER);
            pnlMessageArea.add(lblCountMessages);
            btnClose = new JButton();
            btnClose.setPreferredSize(new Dimension(17, 11));
            btnClose.setUI(new AnimatedButtonUI(btnClose, ImageResources.readBytes(ImageResources.CLOSE_BUTTON), 17, 11, 0, 17, 34, 51, 34));
            btnClose.addMouseListener(actionListener);
            btnClose.addActionListener(new StatusAreaClickListener(this, window));
            pnlMessageArea.add(btnClose);
            btnNext = new JButton();
            btnNext.setPreferredSize(new Dimension(12, 12));
            btnNext.setUI(new AnimatedButtonUI(btnNext, ImageResources.readBytes(ImageResources.NEXT_BUTTON), 12, 12, 0, 12, 24, 36, 24));
            btnNext.addMouseListener(actionListener);
            btnNext.addActionListener(new StatusAreaNextListener(this, window));
            pnlMessageArea.add(btnNext);
            btnPrev = new JButton();
            btnPrev.setPreferredSize(new Dimension(11, 11));
            btnPrev.setUI(new AnimatedButtonUI(btnPrev, ImageResources.readBytes(ImageResources.PREV_BUTTON), 12, 12, 0, 12, 24, 36, 24));
            btnPrev.addMouseListener(actionListener);
            btnPrev.addActionListener(new StatusAreaListener(this, window));
            pnlMessageArea.add(btnPrev);
            mCreditsArea = new CreditsArea(window);
            pnlStatusArea.add(mCreditsArea);
            // Runs last, because resizeStatusArea sets bounds on all the labels, buttons and
            // panels created above and needs mCreditsArea's width.
            showStatusAreaContent();
            resizeStatusArea();
        } catch(Exception e) {
        }
    }

    /**
     * Moves one message forward only when a message is on display and it is not the last one. For
     * example, with three messages at position 2, nothing moves and the button is disabled
     * instead. The early return skips the repaint because showMessageContent repaints both buttons
     * itself.
     */
    private void onNextClicked() {
        try {
            if(VideoCallWindow.getMessages(mWindow) != null) {
                if(currentMessagePosition >= 0) {
                    if(currentMessagePosition < VideoCallWindow.getMessages(mWindow).size() - 1) {
                        currentMessagePosition++;
                        showMessageContent(currentMessagePosition);

                        return;
                    }
                }

                btnNext.setEnabled(false);
            } else {
                btnNext.setEnabled(false);
            }

            btnNext.repaint();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves one message back when the position is above 0. At position 0, or when there is no
     * list, the button is disabled and repainted.
     */
    private void onPrevClicked() {
        try {
            if(VideoCallWindow.getMessages(mWindow) != null) {
                if(currentMessagePosition > 0) {
                    if(VideoCallWindow.getMessages(mWindow).size() != 0) {
                        currentMessagePosition--;
                        showMessageContent(currentMessagePosition);

                        return;
                    }
                }

                btnPrev.setEnabled(false);
            } else {
                btnPrev.setEnabled(false);
            }

            btnPrev.repaint();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless currentMessagePosition indexes the current list; the message list itself
     * is not changed here.
     */
    private void onCloseMessageClicked() {
        try {
            if(VideoCallWindow.getMessages(mWindow) == null) {
                return;
            }

            if(currentMessagePosition < 0) {
                return;
            }

            if(currentMessagePosition >= VideoCallWindow.getMessages(mWindow).size()) {
                return;
            }

            // Closing hides all queued messages at once; they stay queued behind the hidden-messages panel
            if(VideoCallWindow.getMessages(mWindow).size() == 0) {
                removeAlertMessage();
            }
            showStatusAreaContent();
            mHidedMessagesPanel.setVisible(true);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Locates the message with indexOf, which uses equals, and removes it. If none remain, the
     * status view is restored. Otherwise the position steps back one unless it is already 0. For
     * example, closing B in [A, B, C] shows A at position 0, while closing A shows B, now at
     * position 0.
     */
    public void closeMessage(StatusMessage message) {
        try {
            if(VideoCallWindow.getMessages(mWindow) == null) {
                return;
            }

            if(VideoCallWindow.getMessages(mWindow).size() == 0) {
                return;
            }

            currentMessagePosition = VideoCallWindow.getMessages(mWindow).indexOf(message);

            if(currentMessagePosition < 0) {
                return;
            }

            if(currentMessagePosition >= VideoCallWindow.getMessages(mWindow).size()) {
                return;
            }

            VideoCallWindow.getMessages(mWindow).remove(currentMessagePosition);

            if(VideoCallWindow.getMessages(mWindow).size() == 0) {
                removeAlertMessage();

                return;
            }

            if(currentMessagePosition > 0) {
                currentMessagePosition--;
            }

            showMessageContent(currentMessagePosition);
            // With messages still queued, removeAlertMessage returns at its first check, so the
            // message row shown just above stays visible.
            removeAlertMessage();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The parameter shadows the field, and the field is updated only after both bounds checks
     * pass.
     */
    public void showMessageContent(int currentMessagePosition) {
        try {
            if(VideoCallWindow.getMessages(mWindow) == null) {
                return;
            }

            if(currentMessagePosition < 0) {
                return;
            }

            if(currentMessagePosition >= VideoCallWindow.getMessages(mWindow).size()) {
                return;
            }

            this.currentMessagePosition = currentMessagePosition;
            StatusMessage message = (StatusMessage)VideoCallWindow.getMessages(mWindow).get(currentMessagePosition);
            mLineMessage.showMessage(message);
            // The count label and arrows appear only when more than one message is queued. The
            // label is 1-based, so position 0 reads "1", and each arrow is disabled at its own end
            // of the list.
            if(VideoCallWindow.getMessages(mWindow).size() > 1) {
                lblCountMessages.setVisible(true);
                btnNext.setVisible(true);
                btnPrev.setVisible(true);
                lblCountMessages.setText("" + (this.currentMessagePosition + 1));

                if(this.currentMessagePosition == 0) {
                    btnPrev.setEnabled(false);
                } else {
                    btnPrev.setEnabled(true);
                }

                if(this.currentMessagePosition == VideoCallWindow.getMessages(mWindow).size() - 1) {
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);
                }
            } else {
                lblCountMessages.setVisible(false);
                btnNext.setVisible(false);
                btnPrev.setVisible(false);
            }

            btnNext.repaint();
            btnPrev.repaint();
            // Switches to the message row after the content is in place, so the row never appears
            // with stale text.
            showMessageAreaContent();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    public void onPackageTimeOver() {
        try {
            mCreditsArea.onPackageTimeOver();
        } catch(Exception e) {
        }
    }
    public boolean isCreditsUsed() {
        return mCreditsArea.isCreditsUsed();
    }
    public boolean isPhoneOutMinutesUsed() {
        return mCreditsArea.isOutOfPhoneMinutesUsed();
    }
    public boolean isCreditsOutUsed() {
        return mCreditsArea.isOutOfCreditsUsed();
    }
    public void destroy() {
        try {
            removeAll();
            mLineMessage = null;
            btnClose = null;
            lblCountMessages = null;
            btnNext = null;
            btnPrev = null;
            viewPanes = null;
            mHidedMessagesPanel = null;
            mStatusArea = null;

            if(mVideoTimer != null) {
                mVideoTimer.cancel();
                mVideoTimer = null;
            }

            if(mVideoTimerTask != null) {
                mVideoTimerTask.cancel();
                mVideoTimerTask = null;
            }

            if(mQualityMeterArea != null) {
                mQualityMeterArea.destroy();
                mQualityMeterArea = null;
            }

            if(mCreditsArea != null) {
                mCreditsArea.destroy();
                mCreditsArea = null;
            }

            lblTime = null;
            imLabel = null;
            lblTimeSeparator = null;
            mAreaBackground = null;
        } catch(Exception e) {
        }
    }
    @Override
    public void paintComponent(Graphics g) {
        try {
            // Stretches the background image over the whole panel before the children paint.
            // Because setOpaque(false) stops super.paintComponent from filling the background, the
            // image stays visible.
            if(mAreaBackground != null) {
                g.drawImage(mAreaBackground, 0, 0, getWidth(), getHeight(), null);
            }

            super.paintComponent(g);
        } catch(Exception e) {
        }
    }
    public boolean timerStarted() {
        return mVideoTimerStarted;
    }
    public boolean timerPaused() {
        return mVideoTimerPaused;
    }
    public void showTimer(boolean show) {
        
    }
    public void showPhoneBalanceOut(boolean outMinutes, boolean outCredits) {
        
        try {
            mCreditsArea.showOutOfPhoneMinutes(outMinutes, outCredits);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    protected void showPhoneCreditsUsedNotify() {
        try {
            mCreditsArea.showPhoneCreditsUsedNotify();
        } catch(Exception e) {
        }
    }
    /**
     * Routes the time text to one place. During a connected call or desktop sharing it goes to
     * mWindow.mVideoCallBar. While video is active and the window has a call bar, it goes to that
     * bar. Otherwise it goes to lblTime, the only case that repaints here.
     */
    public void updateTime(String time) {
        try {
            if(VideoCallWindow.isCallConnected(mWindow) || VideoCallWindow.isSharingDesktop(mWindow)) {
                mWindow.mVideoCallBar.setTime(time);
                return;
            }

            if(VideoCallWindow.isVideoActive(mWindow)) {
                if(VideoCallWindow.getCallBar(mWindow) != null) {
                    VideoCallWindow.getCallBar(mWindow).setTime(time);
                    return;
                }

                lblTime.setText(time);
            } else {
                lblTime.setText(time);
            }

            lblTime.repaint();
        } catch(Exception e) {
        }
    }


    /**
     * Returns while any message is still queued. When the list is null or empty, it restores the
     * status row, hides the hidden-messages panel and lays the strip out again.
     */
    public void removeAlertMessage() {
        try {
            if(VideoCallWindow.getMessages(mWindow) != null) {
                if(VideoCallWindow.getMessages(mWindow).size() != 0) {
                    return;
                }

                showStatusAreaContent();
                mHidedMessagesPanel.setVisible(false);
            } else {
                showStatusAreaContent();
                mHidedMessagesPanel.setVisible(false);
            }

            resizeStatusArea();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    public void updateStartSharingTimer() {
        toUpdateStartSharingTime = true;
    }
    /**
     * Each lookup step must be non-null; if the controller, scene or session timer is missing, the
     * method returns quietly without registering.
     */
    public void startVideoTimer() {
        try {
            if(VideoCallController.getInstance() != null) {
                if(VideoCallController.getInstance().mScene != null) {
                    SessionTimer sessionTimer = VideoCallController.getInstance().mScene.getSessionTimer();
                    if(sessionTimer != null) {
                        if(mTimeListener != null) {
                            return;
                        }
                        mTimeListener = new StatusAreaTimer(this, "");
                        sessionTimer.addListener(mTimeListener);
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    public void setQuality(boolean quality) {
        try {
            VideoCallWindow$QualityMeterArea.setQualityValue(mQualityMeterArea, quality);
        } catch(Exception e) {
        }
    }
    /**
     * Has no effect until startVideoTimer has registered a listener; the same holds for
     * resumeVideiTimer.
     */
    public void pauseVideoTimer() {
        try {
            if(mTimeListener == null) {
                return;
            }
            mTimeListener.setPaused(true);
        } catch(Exception e) {
        }
    }
    public void resumeVideiTimer() {
        try {
            if(mTimeListener == null) {
                return;
            }
            mTimeListener.setPaused(false);
        } catch(Exception e) {
        }
    }
    /**
     * Unregisters and clears mTimeListener so startVideoTimer can register a fresh one. If the
     * session timer cannot be reached, mTimeListener stays set and a later startVideoTimer call
     * returns early.
     */
    public void stopVideoTimer() {
        try {
            if(VideoCallController.getInstance() == null) {
                return;
            }

            if(VideoCallController.getInstance().mScene == null) {
                return;
            }

            SessionTimer sessionTimer = VideoCallController.getInstance().mScene.getSessionTimer();
            if(sessionTimer == null) {
                return;
            }
            sessionTimer.removeListener(mTimeListener);
            mTimeListener = null;
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The guard skips the layout call when currentPanel already records this view, and
     * showMessageAreaContent works the same way for value 1.
     */
    private void showStatusAreaContent() {
        try {
            if(currentPanel == 0) {
                return;
            }

            currentPanel = 0;
            viewPanes.show(pnlStatusAreaContent, "");
        } catch(Exception e) {
        }
    }
    private void showMessageAreaContent() {
        try {
            if(currentPanel == 1) {
                return;
            }

            currentPanel = 1;
            viewPanes.show(pnlStatusAreaContent, "");
        } catch(Exception e) {
        }
    }
    /**
     * Always opens at the first message and then lays the strip out again; the overload below
     * shows a chosen index instead and calls the empty showTimer in place of the relayout.
     */
    public void showStatusMessage() {
        try {
            showMessageAreaContent();
            showMessageContent(0);
            resizeStatusArea();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    public void showStatusMessage(int index) {
        try {
            showMessageAreaContent();
            showMessageContent(index);
            showTimer(false);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    // Lays out the status row from right to left, then the message row
    protected void resizeStatusArea() {
        try {
            // The width is written into the Dimension that getWindowSize returns, which then
            // becomes this panel's preferred size.
            VideoCallWindow.getWindowSize(mWindow).width = getWidth();
            setPreferredSize(VideoCallWindow.getWindowSize(mWindow));
            // Despite their names, offsetX and imgOffsetX are used as y coordinates below.
            int offsetX = 2;
            int imgOffsetX = 2;
            short messagesPanelWidth = 500;
            // Positions run leftward from the right edge. With a width of 800 and a credits width
            // of 100, x is 692 for the time, 670 for the icon, 665 for the separator and 565 for
            // the credits area.
            int x = VideoCallWindow.getWindowSize(mWindow).width - 60 - 48;
            lblTime.setBounds(x, offsetX, 55, 18);
            x -= 22;
            imLabel.setBounds(x, imgOffsetX, 18, 18);
            x -= 5;
            lblTimeSeparator.setBounds(x, offsetX, 2, 21);
            x -= mCreditsArea.getWidth();
            mCreditsArea.setBounds(x, 0, mCreditsArea.getWidth(), 24);
            int xOffset = 48;
            int msgHeight = 20;
            int msgPnlOffsetX = 2;
            int msgPnlHeight = 27;
            // The hidden-messages panel is capped at 500 pixels and never reaches the credits
            // area: with x at 565 it is 500 wide, and with x at 300 it is 300 wide.
            int messagePanelWidth = Math.min(x, messagesPanelWidth);
            // The message-row controls are measured from 48 pixels short of the right edge. For a
            // width of 800, nextWidth is 752, which puts close at 730, previous at 682, the count
            // at 695 and next at 708, with the message text 672 wide.
            int nextWidth = VideoCallWindow.getWindowSize(mWindow).width - xOffset;
            mHidedMessagesPanel.setBounds(0, msgPnlOffsetX, messagePanelWidth, msgPnlHeight);
            btnClose.setBounds(nextWidth - msgHeight - 2, 2, 17, 11);
            mLineMessage.setBounds(0, 4, nextWidth - 80, msgHeight + 2);
            btnPrev.setBounds(nextWidth - 70, 8, 12, 12);
            lblCountMessages.setBounds(nextWidth - 57, 6, 12, 16);
            btnNext.setBounds(nextWidth - 44, 8, 12, 12);
            repaint();
        } catch(Exception e) {
        }
    }
    public void updateCreditsData(double currentCredits, String language, boolean removeZeroes, double totalSpending) {
        
        try {
            mCreditsArea.setVisible(true);
            mCreditsArea.updateCreditsData(currentCredits, language, removeZeroes, totalSpending);
        } catch(Exception e) {
        }
    }
    public void hideCreditsData() {
        
        try {
            mCreditsArea.hideCreditsData();
        } catch(Exception e) {
        }
    }
    public void setMyPhoneCallCounter(int counter) {
        
        mMyPhoneCallCounter = counter;
    }
    /**
     * Only direct children of this panel are checked for LanguageListener, so the quality meter
     * and credits area are also updated by the explicit calls after the loop.
     */
    public void applyLanguage() {
        try {
            for(int i = 0; i < getComponentCount(); i++) {
                Component comp = getComponent(i);

                if(comp instanceof LanguageListener) {
                    ((LanguageListener)comp).changeLanguage(getApplicationKey());
                }
            }

            VideoCallWindow$QualityMeterArea.applyQualityLanguage(mQualityMeterArea);
            mCreditsArea.applyLanguage();
        } catch(Exception e) {
        }
    }
    public String getApplicationKey() {
        return "";
    }

    /**
     * Relies on the garbage collector calling finalize, which is not guaranteed to happen at any
     * given time.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    /**
     * Prints the free heap before and after requesting a collection; Runtime.gc is only a request,
     * so the second figure may not change.
     */
    protected void close() {
        try {
            System.err.println("");
            System.err.println("");
            System.err.println("" + Runtime.getRuntime().freeMemory() + "");
            Runtime.getRuntime().gc();
            System.err.println("" + Runtime.getRuntime().freeMemory() + "");
            System.err.println("");
        } catch(Exception e) {
        }
    }

    // Accessors used by the listener and timer classes
    static VideoCallController setAdapter(VideoCallWindow$StatusArea area, VideoCallController adapter) {
        area.mAdapter = adapter;
        return adapter;
    }

    static void handleCloseMessageClicked(VideoCallWindow$StatusArea area) {
        area.onCloseMessageClicked();
    }

    static void handleNextClicked(VideoCallWindow$StatusArea area) {
        area.onNextClicked();
    }

    static void handlePrevClicked(VideoCallWindow$StatusArea area) {
        area.onPrevClicked();
    }

    static VideoCallController getAdapter(VideoCallWindow$StatusArea area) {
        return area.mAdapter;
    }

    static VideoCallWindow$QualityMeterArea getQualityMeterArea(VideoCallWindow$StatusArea area) {
        return area.mQualityMeterArea;
    }

    static boolean isUpdateStartSharingTime(VideoCallWindow$StatusArea area) {
        return area.toUpdateStartSharingTime;
    }

    /**
     * Returns the value it stored so a caller can use the assignment as an expression, and the two
     * setters below return theirs the same way.
     */
    static boolean setUpdateStartSharingTime(VideoCallWindow$StatusArea area, boolean toUpdateStartSharingTime) {
        area.toUpdateStartSharingTime = toUpdateStartSharingTime;
        return toUpdateStartSharingTime;
    }

    static long setStartShareDesktopSeconds(VideoCallWindow$StatusArea area, long startShareDesktopSeconds) {
        area.mStartShareDesktopSeconds = startShareDesktopSeconds;
        return startShareDesktopSeconds;
    }

    static long setStartShareDesktopMinutes(VideoCallWindow$StatusArea area, long startShareDesktopMinutes) {
        area.mStartShareDesktopMinutes = startShareDesktopMinutes;
        return startShareDesktopMinutes;
    }

    static JLabel getTimeLabel(VideoCallWindow$StatusArea area) {
        return area.lblTime;
    }
}

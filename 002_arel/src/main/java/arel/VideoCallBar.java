package arel;

import arel.registry.Registry;
import arel.ui.MessengerButton;
import arel.ui.MessengerSlider;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GradientPaint;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * The call bar: the call shrunk to a narrow window at the left or right edge of the screen, with
 * the caption, the time of the call, end call, speakers and the volumes, the phone calls of the
 * conference and the credits notice. Its menu docks it left or right or closes it back into the
 * call window. It makes its VideoCallBar$N parts by name and declares no anonymous classes.
 */
public class VideoCallBar extends javax.swing.JFrame implements AlignableWindow {
	private static final long serialVersionUID = 1L;

	private static final int BAR_WIDTH = 180;
	private static final int CONTROLLER_HEIGHT = 96;
	private static final int ROW_HEIGHT = 21;

	public Image mBottomBackground = null;
	public Image mCaptionBackground = null;
	public Image mPhoneBackground = null;
	public GradientPaint mVideoPaint = null;

	private final VideoCallWindow owner;
	private final Image mTopBackground;
	private Image mLeftIcon = null;
	private Image mCenterIcon = null;
	private Image mRightIcon = null;
	private final JPanel pnlCaption;
	private final JLabel lblCaption;
	private final JButton btnClose;
	private final JPanel pnlVideo;
	private final JLabel lblTime;
	private final JPanel pnlTop;
	private final MessengerButton btnMenu;
	private final JButton btnEndCall;
	private final JButton btnSpeakers;
	private final JButton btnUp;
	private final JButton btnDown;
	private final MessengerSlider sliderMicrophone;
	private final MessengerSlider sliderSpeakers;
	private final JPanel pnlPhone;
	private final DefaultListModel<Object> phoneModel = new DefaultListModel<Object>();
	private final JList<Object> lstPhone;
	private final JPanel pnlBottom;
	private final MLabel lblInfo;
	private final VCBarPopupMenu mMenu;
	private String mTime = "";
	private String mPhoneMessage = null;
	private Object mPhoneMessageId = null;
	private boolean mUnderlined = false;
	private boolean mCreditsUsed = false;
	private boolean mCreditsOutUsed = false;
	private boolean mPhoneOut = false;
	private int mHoverRow = -1;
	private boolean mOverEndButton = false;

	public VideoCallBar(VideoCallWindow owner) {
		super("");
		this.owner = owner;
		setUndecorated(true);
		setAlwaysOnTop(true);
		mCaptionBackground = ImageResources.getImage(ImageResources.CAPTION_BACKGROUND);
		mBottomBackground = ImageResources.getImage(ImageResources.TOOLBAR_BACKGROUND);
		mPhoneBackground = ImageResources.getImage(ImageResources.SIDEBAR_BACKGROUND);
		mTopBackground = ImageResources.getImage(ImageResources.TITLE_BAR_IMAGE);

		JPanel content = (JPanel) getContentPane();
		content.setLayout(new BorderLayout());
		content.setBackground(Color.BLACK);

		pnlCaption = new VideoCallBarCaptionPanel(this, new BorderLayout());
		lblCaption = new JLabel("");
		lblCaption.setForeground(Color.WHITE);
		lblCaption.setFont(Theme.DEFAULT_FONT);
		btnClose = new VideoCallBarCloseButton(this);
		btnClose.setIcon(ImageResources.getIcon(ImageResources.CLOSE_BUTTON));
		btnClose.addActionListener(new BarCloseListener(this));
		btnMenu = new VideoCallBarMenuButton(this, "", "", "");
		btnMenu.setIcon(ImageResources.getIcon(ImageResources.MENU_BUTTON));
		btnMenu.addActionListener(new CallBarActionHandler(this));
		pnlCaption.add(btnMenu, BorderLayout.WEST);
		pnlCaption.add(lblCaption, BorderLayout.CENTER);
		pnlCaption.add(btnClose, BorderLayout.EAST);

		pnlTop = new VideoCallBarTopPanel(this);
		pnlTop.setLayout(new BorderLayout());
		pnlVideo = new VideoCallBarVideoPanel(this, new BorderLayout());
		lblTime = new JLabel("", SwingConstants.CENTER);
		lblTime.setForeground(Color.WHITE);
		lblTime.setFont(Theme.DEFAULT_FONT);
		pnlVideo.add(lblTime, BorderLayout.CENTER);
		pnlTop.add(pnlCaption, BorderLayout.NORTH);
		pnlTop.add(pnlVideo, BorderLayout.CENTER);

		JPanel pnlControls = new JPanel(new GridLayout(3, 1));
		pnlControls.setOpaque(false);
		JPanel row = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 2));
		row.setOpaque(false);
		btnEndCall = new VideoCallBarEndCallButton(this);
		btnEndCall.setIcon(ImageResources.getIcon(ImageResources.END_CALL));
		btnEndCall.addActionListener(new EndCallButtonListener(this));
		btnSpeakers = new VideoCallBarSpeakersButton(this);
		btnSpeakers.setIcon(ImageResources.getIcon(ImageResources.SPEAKERS_BUTTON));
		btnSpeakers.addActionListener(new VideoCallBarSpeakersListener(this));
		btnUp = new VideoCallBarUpButton(this);
		btnUp.addActionListener(new UpButtonListener(this));
		btnDown = new VideoCallBarDownButton(this);
		btnDown.addActionListener(new DownButtonListener(this));
		row.add(btnEndCall);
		row.add(btnSpeakers);
		row.add(btnUp);
		row.add(btnDown);
		sliderMicrophone = new VideoCallBarMicrophoneSlider(this);
		sliderMicrophone.addChangeListener(new VideoCallBarChangeListener(this));
		sliderSpeakers = new VideoCallBarSpeakersSlider(this);
		sliderSpeakers.addChangeListener(new VideoCallBarChangeListener(this));
		pnlControls.add(row);
		pnlControls.add(sliderMicrophone);
		pnlControls.add(sliderSpeakers);
		pnlControls.setPreferredSize(new Dimension(BAR_WIDTH, CONTROLLER_HEIGHT));

		pnlPhone = new VideoCallBarPhonePanel(this);
		pnlPhone.setLayout(new BorderLayout());
		lstPhone = new JList<Object>(phoneModel);
		lstPhone.setOpaque(false);
		lstPhone.setFixedCellHeight(ROW_HEIGHT);
		lstPhone.setCellRenderer(new VideoCallBar$PhoneListRenderer(this));
		lstPhone.addMouseMotionListener(new VideoCallBarMouseListener(this));
		lstPhone.addMouseListener(new VideoCallBarMouseListener3(this));
		pnlPhone.add(lstPhone, BorderLayout.CENTER);

		pnlBottom = new VideoCallBarBottomPanel(this, new BorderLayout());
		lblInfo = new VideoCallBarInfoLabel(this);
		lblInfo.setPreferredSize(new Dimension(BAR_WIDTH, 16));
		pnlBottom.add(lblInfo, BorderLayout.NORTH);

		JPanel center = new JPanel(new BorderLayout());
		center.setOpaque(false);
		center.add(pnlControls, BorderLayout.NORTH);
		center.add(pnlPhone, BorderLayout.CENTER);
		content.add(pnlTop, BorderLayout.NORTH);
		content.add(center, BorderLayout.CENTER);
		content.add(pnlBottom, BorderLayout.SOUTH);

		mMenu = new VCBarPopupMenu();
		mMenu.setVCBarStateListener(this);
		addComponentListener(new VideoCallBarResizeAdapter(this));
		align(Registry.getRegistry() != null && Registry.getRegistry().isAlignVCBarToRight());
	}

	public VideoCallWindow getOwnerWindow() {
		return owner;
	}

	// ------------------------------------------------------------------ place on the screen

	private void align(boolean right) {
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		setBounds(right ? screen.x + screen.width - BAR_WIDTH : screen.x, screen.y, BAR_WIDTH, screen.height);
	}

	public void alignToLeft() {
		if (Registry.getRegistry() != null) {
			Registry.getRegistry().setAlignVCBarToRight(false);
		}
		align(false);
	}

	public void alignToRight() {
		if (Registry.getRegistry() != null) {
			Registry.getRegistry().setAlignVCBarToRight(true);
		}
		align(true);
	}

	/** Back from the bar to the call window. */
	public void close() {
		owner.onSwitchToWindowViewClicked();
	}

	public void onCloseClicked() {
		close();
	}

	public int getControllerPartHeight() {
		return CONTROLLER_HEIGHT;
	}

	/** The height the bar keeps free under its parts. */
	public int getFreeSpaceInBarScene() {
		return Math.max(0, getHeight() - pnlTop.getHeight() - CONTROLLER_HEIGHT - pnlBottom.getHeight()
				- phoneModel.size() * ROW_HEIGHT);
	}

	// ------------------------------------------------------------------ the call

	public void setTime(String time) {
		mTime = time == null ? "" : time;
		lblTime.setText(mTime);
	}

	public String getTime() {
		return mTime;
	}

	public void setCaption(String caption) {
		lblCaption.setText(caption);
	}

	public void onEndOfCallClicked() {
		VideoCallController c = owner.getController();
		if (c != null) {
			c.finishCall(0);
		}
	}

	public void onSpeakersClicked() {
		owner.onMuteSpeakersClicked(!owner.isSpeakersMuted());
		btnSpeakers.setIcon(ImageResources.getIcon(owner.isSpeakersMuted() ? ImageResources.SPEAKERS_MUTED_BUTTON
				: ImageResources.SPEAKERS_BUTTON));
	}

	public void onUpClicked() {
		int i = lstPhone.getSelectedIndex();
		if (i > 0) {
			lstPhone.setSelectedIndex(i - 1);
			lstPhone.ensureIndexIsVisible(i - 1);
		}
	}

	public void onDownClicked() {
		int i = lstPhone.getSelectedIndex();
		if (i < phoneModel.size() - 1) {
			lstPhone.setSelectedIndex(i + 1);
			lstPhone.ensureIndexIsVisible(i + 1);
		}
	}

	// ------------------------------------------------------------------ phone calls of the conference

	public void addPhoneCall(Object screen) {
		phoneModel.addElement(screen);
	}

	public void removePhoneCall(Object screen) {
		phoneModel.removeElement(screen);
	}

	public int getPhoneCallCount() {
		return phoneModel.size();
	}

	public void showPhoneMessage(Object id, String title, String detail, int state, int mode) {
		mPhoneMessageId = id;
		mPhoneMessage = (title == null ? "" : title) + (detail == null ? "" : " " + detail);
		mUnderlined = false;
		lblInfo.setText(mPhoneMessage);
		lblInfo.repaint();
	}

	public void updatePhoneCallingMessage(Object id, String title, String detail, int state, int mode) {
		showPhoneMessage(id, title, detail, state, mode);
	}

	public void hidePhoneMessage() {
		mPhoneMessageId = null;
		mPhoneMessage = null;
		lblInfo.setText("");
		lblInfo.repaint();
	}

	public String getPhoneMessage() {
		return mPhoneMessage;
	}

	// ------------------------------------------------------------------ credits notices

	public void setCreditsUsed() {
		mCreditsUsed = true;
		mCenterIcon = ImageResources.getImage(ImageResources.CREDIT_ICON);
		pnlBottom.repaint();
	}

	public void setCreditsOutUsed(boolean used) {
		mCreditsOutUsed = used;
		mUnderlined = used;
		mLeftIcon = used ? ImageResources.getImage(ImageResources.CREDIT_ICON) : null;
		pnlBottom.repaint();
	}

	public void hideCreditsInfo() {
		mCreditsUsed = false;
		mCreditsOutUsed = false;
		mUnderlined = false;
		mLeftIcon = null;
		mCenterIcon = null;
		pnlBottom.repaint();
	}

	public void setPhoneOutInfo() {
		mPhoneOut = true;
		mRightIcon = ImageResources.getImage(ImageResources.PHONE_OUT);
		pnlBottom.repaint();
	}

	public void hidePhoneInfo() {
		mPhoneOut = false;
		mRightIcon = null;
		pnlBottom.repaint();
	}

	public void showPhoneCreditsUsedNotify() {
		setCreditsUsed();
	}

	public boolean isUnderlined() {
		return mUnderlined;
	}

	public Image getLeftIcon() {
		return mLeftIcon;
	}

	public Image getCenterIcon() {
		return mCenterIcon;
	}

	public Image getRightIcon() {
		return mRightIcon;
	}

	public Image getTopBackground() {
		return mTopBackground;
	}

	// ------------------------------------------------------------------ accessors of the listener classes

	/** The menu button: dock left or right, or close the bar. */
	static void handleAction(VideoCallBar bar) {
		bar.mMenu.show(bar.btnMenu, 0, bar.btnMenu.getHeight());
	}

	static void relayout(VideoCallBar bar) {
		bar.validate();
		bar.repaint();
	}

	/** A volume slider moved. */
	static void onSliderChanged(VideoCallBar bar, ChangeEvent e) {
		if (e.getSource() == bar.sliderMicrophone) {
			bar.owner.setMicrophoneVolumeValue(bar.sliderMicrophone.getValue());
		} else if (e.getSource() == bar.sliderSpeakers) {
			bar.owner.setSpeakerVolumeValue(bar.sliderSpeakers.getValue());
		}
	}

	/** The mouse moves over the phone calls: is it over the end button of a row? */
	static void updateHoverRow(VideoCallBar bar, Point p) {
		int row = p.y / ROW_HEIGHT;
		bar.mHoverRow = row < bar.phoneModel.size() ? row : -1;
		bar.mOverEndButton = false;
		if (bar.mHoverRow >= 0) {
			Component c = bar.lstPhone.getCellRenderer().getListCellRendererComponent(bar.lstPhone,
					bar.phoneModel.get(bar.mHoverRow), bar.mHoverRow, false, false);
			if (c instanceof VideoCallBar$PhoneListRenderer) {
				bar.mOverEndButton = ((VideoCallBar$PhoneListRenderer) c).isOverEndPhoneCallButton(p, bar.mHoverRow);
			}
		}
	}

	static boolean canInteract(VideoCallBar bar) {
		return bar.mOverEndButton;
	}

	static Component getCursorTarget(VideoCallBar bar) {
		return bar.lstPhone;
	}

	/** The end button of a phone call's row: that call ends. */
	static void endPhoneCall(VideoCallBar bar, CallScreen screen) {
		if (screen != null) {
			bar.getOwnerWindow().doCancelPhoneCallTo(screen.getDisplayName());
			bar.removePhoneCall(screen);
		}
	}

	/** The end button of a phone call was clicked: that call ends. */
	static void handleRelease(VideoCallBar bar) {
		int row = bar.mHoverRow;
		if (row < 0 || row >= bar.phoneModel.size()) {
			return;
		}
		Object screen = bar.phoneModel.get(row);
		if (screen instanceof CallScreen) {
			bar.owner.doCancelPhoneCallTo(((CallScreen) screen).getDisplayName());
		}
		bar.phoneModel.remove(row);
		bar.mOverEndButton = false;
	}
}

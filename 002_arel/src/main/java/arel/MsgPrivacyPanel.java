package arel;

import arel.registry.Registry;
import arel.ui.LineMessage;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerRadioButton;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

/**
 * The privacy page of the settings window: who finds the user by his details, who sees his birthday
 * and his gender (each anyone, his contacts or no one), whether his picture is shown, whether anyone
 * may call him, whether his camera is shown to others and whether the video starts by itself.
 * <p>
 * The privacy is the user's on the web service: while he is signed in the page asks for it
 * (MsgSettings.sendPrivacyRequest) and waits for the answer, which MsgSettings hands on
 * (update..., setRequestCompleteView); when the request fails the page says so and offers to ask again.
 * The values are kept in the Registry.
 */
public class MsgPrivacyPanel extends SettingsPanel
{
	private MsgSettings msgSettings = null;

	private MessengerLabel lblSearch = null;
	private MessengerRadioButton[] rbSearch = new MessengerRadioButton[3];
	private MessengerLabel lblBirthday = null;
	private MessengerRadioButton[] rbBirthday = new MessengerRadioButton[3];
	private MessengerLabel lblGender = null;
	private MessengerRadioButton[] rbGender = new MessengerRadioButton[3];

	private MessengerLabel lblCalls = null;
	private MessengerCheckBox chbShowMyImage = null;
	private MessengerCheckBox chbAnyoneCall = null;
	private MessengerCheckBox chbCameraToOthers = null;
	private MessengerCheckBox chbVideoAuto = null;

	private LineMessage lblRequestState = null;
	private MessengerButton btnRetry = null;

	private boolean mChanged = false;
	private boolean mLoadDefaults = true;

	public MsgPrivacyPanel(MsgSettings msgSettings)
	{
		super(null);
		this.msgSettings = msgSettings;
		init();
	}

	private void init()
	{
		try
		{
			lblTitleImage = new MessengerImageLabel(ImageResources.getIcon(ImageResources.PRIVACY_SETTINGS_ICON));
			Dimension d = new Dimension(38, 50);
			lblTitleImage.setImageSize(d);
			lblTitleImage.setPreferredSize(d);
			add(lblTitleImage);

			lblTitle = new MessengerLabel("", null, getApplicationKey());
			lblTitle.setFont(lblTitlePanelFont);
			lblTitle.setForeground(lblTitlePanelForeground);
			add(lblTitle);

			lblSearch = getTitleLabel("", null);
			add(lblSearch);
			addChoices(rbSearch, new MsgPrivacyActionListener(this));

			lblBirthday = getTitleLabel("", null);
			add(lblBirthday);
			addChoices(rbBirthday, new MsgPrivacyActionListener2(this));

			lblGender = getTitleLabel("", null);
			add(lblGender);
			addChoices(rbGender, new MsgPrivacyActionListener5(this));

			lblCalls = getTitleLabel("", null);
			add(lblCalls);

			chbShowMyImage = new MessengerCheckBox("", null, getApplicationKey(), true);
			chbShowMyImage.addActionListener(new PrivacyEnableListener(this));
			add(chbShowMyImage);

			chbAnyoneCall = new MessengerCheckBox("", null, getApplicationKey(), true);
			chbAnyoneCall.addActionListener(new PrivacyCheckboxListener(this));
			add(chbAnyoneCall);

			chbCameraToOthers = new MessengerCheckBox("", null, getApplicationKey(), true);
			chbCameraToOthers.addActionListener(new PrivacyConfirmListener(this));
			add(chbCameraToOthers);

			chbVideoAuto = new MessengerCheckBox("", null, getApplicationKey(), true);
			chbVideoAuto.addActionListener(new MsgPrivacyPanelListener(this));
			add(chbVideoAuto);

			lblRequestState = new LineMessage();
			lblRequestState.setSize(475, 36);
			lblRequestState.setFont(lblFont);
			lblRequestState.setVisible(false);
			add(lblRequestState);

			btnRetry = new MessengerButton("", null, getApplicationKey());
			btnRetry.addActionListener(new MsgPrivacyActionListener4(this));
			btnRetry.setVisible(false);
			add(btnRetry);

			resize();
			setUserLoggedInView(false);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void addChoices(MessengerRadioButton[] buttons, ActionListener listener)
	{
		ButtonGroup group = new ButtonGroup();
		for(int i = 0; i < buttons.length; i++)
		{
			buttons[i] = new MessengerRadioButton("", null, getApplicationKey());
			buttons[i].setOpaque(false);
			buttons[i].addActionListener(listener);
			group.add(buttons[i]);
			add(buttons[i]);
		}
	}

	@Override
	public void resize()
	{
		try
		{
			lblTitleImage.setBounds(8, 8, 38, 50);
			lblTitle.setBounds(60, 8, 427, 50);
			lblSearch.setBounds(8, 60, 475, 18);
			lblBirthday.setBounds(8, 108, 475, 18);
			lblGender.setBounds(8, 156, 475, 18);
			for(int i = 0; i < 3; i++)
			{
				rbSearch[i].setBounds(10 + i * 158, 82, 150, 21);
				rbBirthday[i].setBounds(10 + i * 158, 130, 150, 21);
				rbGender[i].setBounds(10 + i * 158, 178, 150, 21);
			}
			lblCalls.setBounds(8, 210, 475, 18);
			chbShowMyImage.setBounds(8, 233, 475, 21);
			chbAnyoneCall.setBounds(8, 256, 475, 21);
			chbCameraToOthers.setBounds(8, 279, 475, 21);
			chbVideoAuto.setBounds(8, 302, 475, 21);
			lblRequestState.setBounds(8, 335, 475, 36);
			btnRetry.setBounds(373, 378, 110, 21);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void enableControls(boolean enabled)
	{
		for(int i = 0; i < 3; i++)
		{
			rbSearch[i].setEnabled(enabled);
			rbBirthday[i].setEnabled(enabled);
			rbGender[i].setEnabled(enabled);
		}
		chbShowMyImage.setEnabled(enabled);
		chbAnyoneCall.setEnabled(enabled);
		chbCameraToOthers.setEnabled(enabled);
		chbVideoAuto.setEnabled(enabled);
	}

	private static void select(MessengerRadioButton[] buttons, byte index)
	{
		buttons[index >= 0 && index < buttons.length ? index : 0].setSelected(true);
	}

	private static byte selected(MessengerRadioButton[] buttons)
	{
		for(byte i = 0; i < buttons.length; i++)
		{
			if(buttons[i].isSelected())
				return i;
		}
		return 0;
	}

	/** The values kept are shown. */
	private void showStoredValues()
	{
		Registry registry = Registry.getRegistry();
		select(rbSearch, registry.getPrivacySearchInfo());
		select(rbBirthday, registry.getPrivacyVisibleBirthday());
		select(rbGender, registry.getPrivacyVisibleGender());
		chbShowMyImage.setSelected(registry.isPrivacyShowMyImage());
		chbAnyoneCall.setSelected(registry.isPrivacyAnyoneCall());
		chbCameraToOthers.setSelected(registry.isPrivacyCameraToOthers());
		chbVideoAuto.setSelected(registry.isPrivacyVideoAuto());
	}

	/** The page shows the values kept; a signed-in user's privacy is asked for while it is not known. */
	public void loadData()
	{
		try
		{
			mLoadDefaults = true;
			mChanged = false;
			showStoredValues();
			boolean loggedIn = msgSettings != null && msgSettings.isUserLoggedIn();
			setUserLoggedInView(loggedIn);
			if(loggedIn && MsgSettings.mPrivacyMustRequested)
				msgSettings.sendPrivacyRequest();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setUserLoggedInView(boolean isLoggedIn)
	{
		try
		{
			enableControls(isLoggedIn);
			if(!isLoggedIn)
			{
				lblRequestState.setVisible(false);
				btnRetry.setVisible(false);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setRequestAnswerWaitView()
	{
		try
		{
			enableControls(false);
			btnRetry.setVisible(false);
			lblRequestState.showMessage("", null, getApplicationKey(), ImageResources.getIcon(ImageResources.TEST_PENDING_ICON),
					false, null, Color.BLACK, Theme.NOTE_BACKGROUND, true);
			lblRequestState.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setRequestCompleteView()
	{
		try
		{
			lblRequestState.setVisible(false);
			btnRetry.setVisible(false);
			showStoredValues();
			enableControls(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setRequestErrorView()
	{
		try
		{
			enableControls(false);
			lblRequestState.showFailedMessage("", null, getApplicationKey(), false, null);
			lblRequestState.setVisible(true);
			btnRetry.setVisible(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** Ask again: the privacy is asked for anew. */
	public void setPrivacyFlag(boolean mustRequest)
	{
		MsgSettings.mPrivacyMustRequested = mustRequest;
		if(mustRequest)
			loadData();
	}

	/** The values the page shows stay as they are when the window closes (a request is under way). */
	public void disableLoadDefaultsFlag()
	{
		mLoadDefaults = false;
	}

	public void updateSearchInfo(byte flag)
	{
		Registry.getRegistry().setPrivacySearchInfo(flag);
		select(rbSearch, flag);
	}

	public void updateVisibleBirthdayIndex(byte flag)
	{
		Registry.getRegistry().setPrivacyVisibleBirthday(flag);
		select(rbBirthday, flag);
	}

	public void updateVisibleGenderIndex(byte flag)
	{
		Registry.getRegistry().setPrivacyVisibleGender(flag);
		select(rbGender, flag);
	}

	public void updateShowMyImage(boolean flag)
	{
		Registry.getRegistry().setPrivacyShowMyImage(flag);
		chbShowMyImage.setSelected(flag);
	}

	public void updateAnyoneCall()
	{
		chbAnyoneCall.setSelected(Registry.getRegistry().isPrivacyAnyoneCall());
	}

	public void updateCameraToOthers()
	{
		chbCameraToOthers.setSelected(Registry.getRegistry().isPrivacyCameraToOthers());
	}

	public void updateVideoAuto()
	{
		chbVideoAuto.setSelected(Registry.getRegistry().isPrivacyVideoAuto());
	}

	public void saveData()
	{
		try
		{
			Registry registry = Registry.getRegistry();
			registry.setPrivacySearchInfo(selected(rbSearch));
			registry.setPrivacyVisibleBirthday(selected(rbBirthday));
			registry.setPrivacyVisibleGender(selected(rbGender));
			registry.setPrivacyShowMyImage(chbShowMyImage.isSelected());
			registry.setPrivacyAnyoneCall(chbAnyoneCall.isSelected());
			registry.setPrivacyCameraToOthers(chbCameraToOthers.isSelected());
			registry.setPrivacyVideoAuto(chbVideoAuto.isSelected());
			mChanged = false;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public boolean isChanged()
	{
		return mChanged;
	}

	public boolean isAsyncSave()
	{
		return false;
	}

	/** When the window closes unsaved, the page shows the values kept again. */
	public void loadDefaults()
	{
		try
		{
			if(!mLoadDefaults)
				return;
			showStoredValues();
			mChanged = false;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	static boolean setChanged(MsgPrivacyPanel panel, boolean changed)
	{
		return panel.mChanged = changed;
	}

	static void setChecked(MsgPrivacyPanel panel, boolean changed)
	{
		panel.mChanged = changed;
	}

	static void setConfirmed(MsgPrivacyPanel panel, boolean changed)
	{
		panel.mChanged = changed;
	}

	static void setAccepted(MsgPrivacyPanel panel, boolean changed)
	{
		panel.mChanged = changed;
	}
}

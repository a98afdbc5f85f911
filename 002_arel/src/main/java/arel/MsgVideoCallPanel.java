package arel;

import arel.registry.Registry;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerRadioButton;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.Dimension;

import javax.swing.ButtonGroup;

/**
 * The video-calls page of the settings window. Three of its values are the user's privacy on the web
 * service, shared with the privacy page (whether anyone may call him, whether his camera is shown to
 * others, whether the video starts by itself): they change only while he is signed in and his privacy
 * is known. The others stay on this computer: what is offered when a called contact does not answer
 * (nothing, a chat or a phone call) and on which side the call's bar stands.
 */
public class MsgVideoCallPanel extends SettingsPanel
{
	private MsgSettings msgSettings = null;

	private MessengerLabel lblCalls = null;
	private MessengerCheckBox chbAnyoneCall = null;
	private MessengerCheckBox chbCameraToOthers = null;
	private MessengerCheckBox chbVideoAuto = null;

	private MessengerLabel lblNoResponse = null;
	private MessengerRadioButton[] rbNoResponse = new MessengerRadioButton[3];

	private MessengerLabel lblBar = null;
	private MessengerCheckBox chbBarToRight = null;

	private MessengerLabel lblLearnMoreLink = null;

	private boolean isUserLoggedIn = false;

	public MsgVideoCallPanel(MsgSettings msgSettings)
	{
		super(null);
		this.msgSettings = msgSettings;
		init();
	}

	private void init()
	{
		try
		{
			lblTitleImage = new MessengerImageLabel(ImageResources.getIcon(ImageResources.ICON_CAMERA));
			Dimension d = new Dimension(38, 50);
			lblTitleImage.setImageSize(d);
			lblTitleImage.setPreferredSize(d);
			add(lblTitleImage);

			lblTitle = new MessengerLabel("", null, getApplicationKey());
			lblTitle.setFont(lblTitlePanelFont);
			lblTitle.setForeground(lblTitlePanelForeground);
			add(lblTitle);

			lblCalls = getTitleLabel("", null);
			add(lblCalls);

			chbAnyoneCall = new MessengerCheckBox("", null, getApplicationKey(), true);
			add(chbAnyoneCall);
			chbCameraToOthers = new MessengerCheckBox("", null, getApplicationKey(), true);
			add(chbCameraToOthers);
			chbVideoAuto = new MessengerCheckBox("", null, getApplicationKey(), true);
			add(chbVideoAuto);

			lblNoResponse = getTitleLabel("", null);
			add(lblNoResponse);
			ButtonGroup group = new ButtonGroup();
			for(int i = 0; i < rbNoResponse.length; i++)
			{
				rbNoResponse[i] = new MessengerRadioButton("", null, getApplicationKey());
				rbNoResponse[i].setOpaque(false);
				group.add(rbNoResponse[i]);
				add(rbNoResponse[i]);
			}

			lblBar = getTitleLabel("", null);
			add(lblBar);
			chbBarToRight = new MessengerCheckBox("", null, getApplicationKey(), true);
			add(chbBarToRight);

			lblLearnMoreLink = new MsgVideoCallPanelLearnMoreLink(this, "", null, getApplicationKey());
			lblLearnMoreLink.addMouseListener(new MsgVideoCallPanelMouseListener(this));
			add(lblLearnMoreLink);

			resize();
			setUserLoggedInView(false);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void resize()
	{
		try
		{
			lblTitleImage.setBounds(8, 8, 38, 50);
			lblTitle.setBounds(60, 8, 427, 50);
			lblCalls.setBounds(8, 60, 475, 18);
			chbAnyoneCall.setBounds(8, 83, 475, 21);
			chbCameraToOthers.setBounds(8, 106, 475, 21);
			chbVideoAuto.setBounds(8, 129, 475, 21);
			lblNoResponse.setBounds(8, 165, 475, 18);
			for(int i = 0; i < rbNoResponse.length; i++)
				rbNoResponse[i].setBounds(10 + i * 158, 188, 150, 21);
			lblBar.setBounds(8, 225, 475, 18);
			chbBarToRight.setBounds(8, 248, 475, 21);
			lblLearnMoreLink.setBounds(350, 285, 135, 21);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void enableNetworkControls(boolean enabled)
	{
		chbAnyoneCall.setEnabled(enabled);
		chbCameraToOthers.setEnabled(enabled);
		chbVideoAuto.setEnabled(enabled);
	}

	public void setUserLoggedInView(boolean isLoggedIn)
	{
		isUserLoggedIn = isLoggedIn;
		enableNetworkControls(isLoggedIn && !MsgSettings.mPrivacyMustRequested);
	}

	public void setRequestAnswerWaitView()
	{
		enableNetworkControls(false);
	}

	public void setRequestCompleteView()
	{
		updateAnyoneCall();
		updateCameraToOthers();
		updateVideoAuto();
		enableNetworkControls(isUserLoggedIn);
	}

	public void setRequestErrorView()
	{
		enableNetworkControls(false);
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

	public void loadData()
	{
		try
		{
			updateAnyoneCall();
			updateCameraToOthers();
			updateVideoAuto();
			Registry registry = Registry.getRegistry();
			int action = registry.getVCNoResponseAction();
			rbNoResponse[action >= 0 && action < rbNoResponse.length ? action : 0].setSelected(true);
			chbBarToRight.setSelected(registry.isAlignVCBarToRight());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** Whether the values of the user's privacy shown differ from those kept. */
	public boolean isChanged()
	{
		Registry registry = Registry.getRegistry();
		return chbAnyoneCall.isSelected() != registry.isPrivacyAnyoneCall()
				|| chbCameraToOthers.isSelected() != registry.isPrivacyCameraToOthers()
				|| chbVideoAuto.isSelected() != registry.isPrivacyVideoAuto();
	}

	public void saveData()
	{
		try
		{
			Registry registry = Registry.getRegistry();
			registry.setPrivacyAnyoneCall(chbAnyoneCall.isSelected());
			registry.setPrivacyCameraToOthers(chbCameraToOthers.isSelected());
			registry.setPrivacyVideoAuto(chbVideoAuto.isSelected());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		saveNonNetworkData();
	}

	/** The values that stay on this computer are kept. */
	public void saveNonNetworkData()
	{
		try
		{
			Registry registry = Registry.getRegistry();
			for(int i = 0; i < rbNoResponse.length; i++)
			{
				if(rbNoResponse[i].isSelected())
					registry.setVCNoResponseAction(i);
			}
			registry.setAlignVCBarToRight(chbBarToRight.isSelected());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public boolean isAsyncSave()
	{
		return false;
	}

	public void loadDefaults()
	{
	}

	private void onLinkClicked()
	{
		BrowserLauncher.openURL(Registry.getRegistry().getVideoCallSettingsHelpURL());
	}

	static void handleClick(MsgVideoCallPanel panel)
	{
		panel.onLinkClicked();
	}

	static void handleMouseEntered(MsgVideoCallPanel panel)
	{
		panel.setCursor(Theme.HAND_CURSOR);
	}

	static void handleMouseExited(MsgVideoCallPanel panel)
	{
		panel.setCursor(Theme.DEFAULT_CURSOR);
	}
}

package arel;

import arel.registry.Registry;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.SeeUMainFrame;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPasswordField;

/**
 * The web-call page of the settings window: whether a call made to the user from his web page asks
 * for a password, and that password (up to 8 letters and digits, typed, not pasted); the button sends
 * the link to the page (the main frame's send-link window) and the link below opens the page's help.
 * The web service tells the password it keeps (onWebVideoCallLink); the page keeps it in the Registry.
 */
public class MsgWebVideoCallPanel extends SettingsPanel
{
	private MsgSettings msgSettings = null;

	private MessengerLabel lblPassword = null;
	private MessengerCheckBox chbPassword = null;
	private JPasswordField txtPassword = null;
	private MessengerButton btnSendLink = null;
	private MessengerLabel lblLearnMoreLink = null;

	private boolean mChanged = false;
	private boolean mPasswordChanged = false;

	public MsgWebVideoCallPanel(MsgSettings msgSettings)
	{
		super(null);
		this.msgSettings = msgSettings;
		init();
	}

	private void init()
	{
		try
		{
			lblTitleImage = new MessengerImageLabel(ImageResources.getIcon(ImageResources.WEBVCALL_TITLE_ICON));
			Dimension d = new Dimension(38, 50);
			lblTitleImage.setImageSize(d);
			lblTitleImage.setPreferredSize(d);
			add(lblTitleImage);

			lblTitle = new MessengerLabel("", null, getApplicationKey());
			lblTitle.setFont(lblTitlePanelFont);
			lblTitle.setForeground(lblTitlePanelForeground);
			add(lblTitle);

			lblPassword = getTitleLabel("", null);
			add(lblPassword);

			chbPassword = new MessengerCheckBox("", null, getApplicationKey(), true);
			chbPassword.addItemListener(new WebVideoCallItemListener(this));
			chbPassword.addActionListener(new MsgWebVideoCallActionListener(this));
			add(chbPassword);

			txtPassword = new MsgWebVideoCallPanelPasswordField(this);
			txtPassword.setEchoChar('*');
			txtPassword.setFont(lblFont);
			txtPassword.addKeyListener(new MsgWebVideoCallKeyAdapter(this));
			add(txtPassword);

			btnSendLink = new MessengerButton("", null, getApplicationKey());
			btnSendLink.addActionListener(new MsgWebVideoCallActionListener2(this));
			add(btnSendLink);

			lblLearnMoreLink = new MsgWebVideoCallPanelLearnMoreLink(this, "", null, getApplicationKey());
			lblLearnMoreLink.addMouseListener(new MsgWebVideoCallPanelMouseListener(this));
			add(lblLearnMoreLink);

			addComponentListener(new MsgWebVideoCallResizeListener(this));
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
			lblPassword.setBounds(8, 60, 475, 18);
			chbPassword.setBounds(8, 85, 475, 21);
			txtPassword.setBounds(10, 113, 190, 21);
			btnSendLink.setBounds(333, 150, 150, 21);
			lblLearnMoreLink.setBounds(350, 185, 135, 21);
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
			chbPassword.setEnabled(isLoggedIn);
			btnSendLink.setEnabled(isLoggedIn);
			lblLearnMoreLink.setEnabled(isLoggedIn);
			boolean passwordEnabled = isLoggedIn && chbPassword.isSelected();
			txtPassword.setEnabled(passwordEnabled);
			txtPassword.setBackground(passwordEnabled ? Theme.FIELD_BACKGROUND : Color.LIGHT_GRAY);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** The web service told the password of the user's web calls, and whether it is asked for. */
	public void onWebVideoCallLink(String pass, boolean flag)
	{
		try
		{
			Registry registry = Registry.getRegistry();
			registry.setWebVideoCallPassword(pass);
			registry.setWebVideoCallPasswordProtected(flag);
			loadData();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * @return false (and says so) when a password is to be asked for and none is given
	 */
	public boolean checkWebCallData()
	{
		try
		{
			if(!chbPassword.isSelected() || txtPassword.getPassword().length > 0)
				return true;
			MessageBox.showMessageBox(msgSettings, msgSettings.getTitle(), "", msgSettings.getIconImage(),
					ImageRegistry.getInstance().getIconCell4(), (short) 0);
			txtPassword.requestFocus();
			return false;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}

	public boolean isPasswordChanged()
	{
		return mPasswordChanged;
	}

	/** Tells the user that his web page asks for the new password from now on. */
	public void showOnChangeWebPasswordMessage()
	{
		try
		{
			MessageBox.showMessageBox(msgSettings, msgSettings.getTitle(), "", msgSettings.getIconImage(),
					ImageRegistry.getInstance().getIconCell4(), (short) 0);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** Send link: the window that sends the link to the user's web page opens. */
	private void onSendLinkClicked()
	{
		try
		{
			SeeUMainFrame frame = SeeUApplication.getMainFrame();
			if(frame != null)
				frame.doSendWebCallLink();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void onLearnMoreClicked()
	{
		BrowserLauncher.openURL(Registry.getRegistry().getWebVideoCallSettingHelp());
	}

	public void loadData()
	{
		try
		{
			Registry registry = Registry.getRegistry();
			chbPassword.setSelected(registry.isWebVideoCallPasswordProtected());
			String password = registry.getWebVideoCallPassword();
			txtPassword.setText(password == null ? "" : password);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		mChanged = false;
		mPasswordChanged = false;
	}

	public void saveData()
	{
		try
		{
			Registry registry = Registry.getRegistry();
			registry.setWebVideoCallPasswordProtected(chbPassword.isSelected());
			registry.setWebVideoCallPassword(new String(txtPassword.getPassword()));
			mChanged = false;
			mPasswordChanged = false;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public boolean isChanged()
	{
		return mChanged || mPasswordChanged;
	}

	public boolean isAsyncSave()
	{
		return false;
	}

	public void loadDefaults()
	{
	}

	static void markChanged(MsgWebVideoCallPanel panel)
	{
		panel.mChanged = true;
	}

	static void onSendLinkClicked(MsgWebVideoCallPanel panel)
	{
		panel.onSendLinkClicked();
	}

	static MessengerLabel getLblLearnMoreLink(MsgWebVideoCallPanel panel)
	{
		return panel.lblLearnMoreLink;
	}

	static void onLearnMoreClicked(MsgWebVideoCallPanel panel)
	{
		panel.onLearnMoreClicked();
	}

	static JPasswordField getPasswordField(MsgWebVideoCallPanel panel)
	{
		return panel.txtPassword;
	}

	static MessengerCheckBox getCheckBox(MsgWebVideoCallPanel panel)
	{
		return panel.chbPassword;
	}

	static void setPasswordChecked(MsgWebVideoCallPanel panel, boolean changed)
	{
		panel.mPasswordChanged = changed;
	}
}

package arel;

import arel.registry.Registry;
import arel.ui.JTextFieldExt;
import arel.ui.MessengerButton;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

/**
 * The support page of the settings window: the user's id, to be quoted to the support (shown, not
 * typed; Copy puts it on the clipboard), and the links to the help topics and to the support for
 * communication problems. It holds no setting of its own.
 */
public class MsgSupportPanel extends SettingsPanel
{
	private MsgSettings msgSettings = null;

	private MessengerLabel lblUserId = null;
	private JTextFieldExt txtUserId = null;
	private MessengerButton btnCopy = null;
	private MessengerLabel lblHelp = null;
	private MessengerLabel lblHelpTopicsLink = null;
	private MessengerLabel lblSupportLink = null;

	public MsgSupportPanel(MsgSettings msgSettings)
	{
		super(null);
		this.msgSettings = msgSettings;
		init();
	}

	private void init()
	{
		try
		{
			lblTitleImage = new MessengerImageLabel(ImageResources.getIcon(ImageResources.ICON_SUPPORT));
			Dimension d = new Dimension(38, 50);
			lblTitleImage.setImageSize(d);
			lblTitleImage.setPreferredSize(d);
			add(lblTitleImage);

			lblTitle = new MessengerLabel("", null, getApplicationKey());
			lblTitle.setFont(lblTitlePanelFont);
			lblTitle.setForeground(lblTitlePanelForeground);
			add(lblTitle);

			lblUserId = getTitleLabel("", null);
			add(lblUserId);

			txtUserId = new JTextFieldExt();
			txtUserId.setFont(lblFont);
			txtUserId.addKeyListener(new MsgSupportKeyAdapter(this));
			add(txtUserId);

			btnCopy = new MessengerButton("", null, getApplicationKey());
			btnCopy.addActionListener(new MsgSupportActionListener(this));
			add(btnCopy);

			lblHelp = getTitleLabel("", null);
			add(lblHelp);

			lblHelpTopicsLink = new MessengerLabel("", null, getApplicationKey());
			lblHelpTopicsLink.setFont(Theme.UNDERLINE_FONT);
			lblHelpTopicsLink.setForeground(Theme.LINK_COLOR);
			lblHelpTopicsLink.addMouseListener(new MsgSupportPanelListener(this));
			add(lblHelpTopicsLink);

			lblSupportLink = new MessengerLabel("", null, getApplicationKey());
			lblSupportLink.setFont(Theme.UNDERLINE_FONT);
			lblSupportLink.setForeground(Theme.LINK_COLOR);
			lblSupportLink.addMouseListener(new MsgSupportMouseListener(this));
			add(lblSupportLink);

			resize();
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
			lblUserId.setBounds(8, 60, 475, 18);
			txtUserId.setBounds(10, 88, 353, 21);
			btnCopy.setBounds(373, 88, 110, 21);
			lblHelp.setBounds(8, 130, 475, 18);
			lblHelpTopicsLink.setBounds(10, 155, 473, 18);
			lblSupportLink.setBounds(10, 180, 473, 18);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** Copy: the user's id goes on the clipboard. */
	private void onCopyClicked()
	{
		try
		{
			String id = txtUserId.getText();
			if(id != null && id.length() > 0)
				Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(id), null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void onHelpTopicsClicked()
	{
		BrowserLauncher.openURL(Registry.getRegistry().getWebHelpTopicsURL());
	}

	private void onSupportClicked()
	{
		BrowserLauncher.openURL(Registry.getRegistry().getCommunicationProblemSupportURL());
	}

	private void onLinkEntered()
	{
		setCursor(Theme.HAND_CURSOR);
	}

	private void onLinkExited()
	{
		setCursor(Theme.DEFAULT_CURSOR);
	}

	/** The support page changes nothing the connection needs again. */
	public boolean isParametersChanged()
	{
		return false;
	}

	public void loadData()
	{
		try
		{
			String id = Registry.getRegistry().getJabberUserId();
			txtUserId.setText(id == null ? "" : id);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void saveData()
	{
	}

	public boolean isChanged()
	{
		return false;
	}

	public boolean isAsyncSave()
	{
		return false;
	}

	public void loadDefaults()
	{
	}

	static void handleAction(MsgSupportPanel panel)
	{
		panel.onCopyClicked();
	}

	static void onHelpTopicsClicked(MsgSupportPanel panel)
	{
		panel.onHelpTopicsClicked();
	}

	static void onLinkEntered(MsgSupportPanel panel)
	{
		panel.onLinkEntered();
	}

	static void onLinkExited(MsgSupportPanel panel)
	{
		panel.onLinkExited();
	}

	static void onSupportClicked(MsgSupportPanel panel)
	{
		panel.onSupportClicked();
	}
}

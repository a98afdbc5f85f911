package arel;

import arel.registry.Registry;
import arel.ui.JTextFieldExt;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * The general page of the settings window: signing in by itself, the away status when the user is
 * inactive, and whether and where the chats are kept (the chat history's folder is chosen with
 * Browse, it is not typed).
 */
public class MsgGeneralPanel extends SettingsPanel
{
	private MsgSettings msgSettings = null;

	private MessengerLabel lblStart = null;
	private MessengerCheckBox chbAutoLogin = null;
	private MessengerCheckBox chbAwayWhenInactive = null;

	private MessengerLabel lblChatHistory = null;
	private MessengerCheckBox chbSaveChatHistory = null;
	private JTextFieldExt txtChatHistoryFolder = null;
	private MessengerButton btnBrowse = null;

	private boolean isUserLoggedIn = false;

	public MsgGeneralPanel(MsgSettings msgSettings)
	{
		super(null);
		this.msgSettings = msgSettings;
		init();
	}

	private void init()
	{
		try
		{
			lblTitleImage = new MessengerImageLabel(ImageResources.getIcon(ImageResources.ICON_GENERAL));
			Dimension d = new Dimension(38, 50);
			lblTitleImage.setImageSize(d);
			lblTitleImage.setPreferredSize(d);
			add(lblTitleImage);

			lblTitle = new MessengerLabel("", null, getApplicationKey());
			lblTitle.setFont(lblTitlePanelFont);
			lblTitle.setForeground(lblTitlePanelForeground);
			add(lblTitle);

			lblStart = getTitleLabel("", null);
			add(lblStart);

			chbAutoLogin = new MessengerCheckBox("", null, getApplicationKey(), true);
			add(chbAutoLogin);

			chbAwayWhenInactive = new MessengerCheckBox("", null, getApplicationKey(), true);
			add(chbAwayWhenInactive);

			lblChatHistory = getTitleLabel("", null);
			add(lblChatHistory);

			chbSaveChatHistory = new MessengerCheckBox("", null, getApplicationKey(), true);
			chbSaveChatHistory.addActionListener(new MsgGeneralActionListener2(this));
			add(chbSaveChatHistory);

			txtChatHistoryFolder = new JTextFieldExt();
			txtChatHistoryFolder.setFont(lblFont);
			txtChatHistoryFolder.addKeyListener(new MsgGeneralKeyAdapter(this));
			add(txtChatHistoryFolder);

			btnBrowse = new MessengerButton("", null, getApplicationKey());
			btnBrowse.addActionListener(new MsgGeneralActionListener(this));
			add(btnBrowse);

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
			lblStart.setBounds(8, 60, 475, 18);
			chbAutoLogin.setBounds(8, 85, 475, 21);
			chbAwayWhenInactive.setBounds(8, 110, 475, 21);
			lblChatHistory.setBounds(8, 150, 475, 18);
			chbSaveChatHistory.setBounds(8, 175, 475, 21);
			txtChatHistoryFolder.setBounds(10, 205, 353, 21);
			btnBrowse.setBounds(373, 205, 110, 21);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** The chat history's folder can be changed only while the chats are kept and the user is signed in. */
	public void refreshPanel()
	{
		try
		{
			boolean enabled = isUserLoggedIn && chbSaveChatHistory.isSelected();
			txtChatHistoryFolder.setEnabled(enabled);
			btnBrowse.setEnabled(enabled);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setUserLoggedInView(boolean isLoggedIn)
	{
		isUserLoggedIn = isLoggedIn;
		refreshPanel();
	}

	/** Browse: the chat history's folder is chosen among the folders there are. */
	private void onBrowseClicked()
	{
		try
		{
			JFileChooser chooser = new JFileChooser(txtChatHistoryFolder.getText());
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if(chooser.showOpenDialog(msgSettings) == JFileChooser.APPROVE_OPTION)
				txtChatHistoryFolder.setText(chooser.getSelectedFile().getAbsolutePath());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** The folder's field is filled by Browse only. */
	private void onFolderKeyTyped(KeyEvent e)
	{
		e.consume();
	}

	/**
	 * @return false (and says so) when the chats are to be kept in a folder that cannot be made
	 */
	public boolean checkGeneralData()
	{
		try
		{
			if(!chbSaveChatHistory.isSelected())
				return true;
			String path = txtChatHistoryFolder.getText();
			if(path != null && path.trim().length() > 0)
			{
				File folder = new File(path.trim());
				if(folder.isDirectory() || folder.mkdirs())
					return true;
			}
			MessageBox.showMessageBox(msgSettings, msgSettings.getTitle(), "", msgSettings.getIconImage(),
					ImageRegistry.getInstance().getIconCell4(), (short) 0);
			txtChatHistoryFolder.requestFocus();
			return false;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}

	public void loadData()
	{
		try
		{
			Registry registry = Registry.getRegistry();
			chbAutoLogin.setSelected(registry.isAutoLogin());
			chbAwayWhenInactive.setSelected(registry.isAwayStatusWhenInactive());
			chbSaveChatHistory.setSelected(registry.isSaveChatHistory());
			txtChatHistoryFolder.setText(registry.getChatHistoryStoragePath());
			refreshPanel();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void saveData()
	{
		try
		{
			Registry registry = Registry.getRegistry();
			registry.setAutoLoginFlag("" + chbAutoLogin.isSelected());
			registry.setAwayStatusWhenInactive(chbAwayWhenInactive.isSelected());
			registry.setSaveChatHistory("" + chbSaveChatHistory.isSelected());
			String path = txtChatHistoryFolder.getText();
			if(path != null && path.trim().length() > 0 && !path.trim().equals(registry.getChatHistoryStoragePath()))
				registry.setChatHistoryStoragePath(path.trim());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public boolean isChanged()
	{
		return true;
	}

	public boolean isAsyncSave()
	{
		return false;
	}

	public void loadDefaults()
	{
	}

	static void handleAction(MsgGeneralPanel panel)
	{
		panel.onBrowseClicked();
	}

	static void onFolderKeyTyped(MsgGeneralPanel panel, KeyEvent e)
	{
		panel.onFolderKeyTyped(e);
	}
}

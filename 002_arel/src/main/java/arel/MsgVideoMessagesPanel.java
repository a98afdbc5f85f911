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

import javax.swing.JTextField;

/**
 * The video-messages page of the settings window: the folder the video messages are kept in, and
 * whether the send window closes by itself once a message is sent. When the folder changes, the
 * messages kept so far are moved into the new one (MessageFileMover) and the histories follow them.
 */
public class MsgVideoMessagesPanel extends SettingsPanel
{
	private MsgSettings msgSettings = null;

	private MessengerLabel lblFolder = null;
	private JTextFieldExt txtFolder = null;
	private MessengerButton btnDefault = null;
	private MessengerLabel lblSending = null;
	private MessengerCheckBox chbAutoClose = null;

	private boolean mChanged = false;

	public MsgVideoMessagesPanel(MsgSettings msgSettings)
	{
		super(null);
		this.msgSettings = msgSettings;
		init();
	}

	private void init()
	{
		try
		{
			lblTitleImage = new MessengerImageLabel(ImageResources.getIcon(ImageResources.ICON_VIDEO_MESSAGES));
			Dimension d = new Dimension(38, 50);
			lblTitleImage.setImageSize(d);
			lblTitleImage.setPreferredSize(d);
			add(lblTitleImage);

			lblTitle = new MessengerLabel("", null, getApplicationKey());
			lblTitle.setFont(lblTitlePanelFont);
			lblTitle.setForeground(lblTitlePanelForeground);
			add(lblTitle);

			lblFolder = getTitleLabel("", null);
			add(lblFolder);

			txtFolder = new JTextFieldExt();
			txtFolder.setFont(lblFont);
			txtFolder.addKeyListener(new MsgVideoKeyListener(this));
			add(txtFolder);

			btnDefault = new MessengerButton("", null, getApplicationKey());
			btnDefault.addActionListener(new VideoMessagesActionListener(this));
			add(btnDefault);

			lblSending = getTitleLabel("", null);
			add(lblSending);

			chbAutoClose = new MessengerCheckBox("", null, getApplicationKey(), true);
			add(chbAutoClose);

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
			lblFolder.setBounds(8, 60, 475, 18);
			txtFolder.setBounds(10, 88, 473, 21);
			btnDefault.setBounds(373, 118, 110, 21);
			lblSending.setBounds(8, 160, 475, 18);
			chbAutoClose.setBounds(8, 185, 475, 21);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** The messages are the signed-in user's: their folder is changed while he is signed in. */
	public void setUserLoggedInView(boolean isLoggedIn)
	{
		try
		{
			txtFolder.setEnabled(isLoggedIn);
			btnDefault.setEnabled(isLoggedIn);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** The folder beside the settings is shown again. */
	public void refresh()
	{
		try
		{
			Registry registry = Registry.getRegistry();
			String folder = registry.getReceivedMessagesStorage();
			registry.setReceivedMessagesStorage(null);
			txtFolder.setText(registry.getReceivedMessagesStorage());
			registry.setReceivedMessagesStorage(folder);
			mChanged = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** A typed character that no folder's name may hold is refused. */
	private void onKeyTyped(KeyEvent e, JTextField field)
	{
		char ch = e.getKeyChar();
		if(ch == File.pathSeparatorChar || (ch < ' ' && ch != '\b' && ch != KeyEvent.VK_DELETE))
			e.consume();
	}

	/**
	 * @return false (and says so) when the folder named cannot be made
	 */
	public boolean checkVMData()
	{
		try
		{
			if(!mChanged)
				return true;
			String path = txtFolder.getText();
			if(path != null && path.trim().length() > 0)
			{
				File folder = new File(path.trim());
				if(folder.isDirectory() || folder.mkdirs())
					return true;
			}
			MessageBox.showMessageBox(msgSettings, msgSettings.getTitle(), "", msgSettings.getIconImage(),
					ImageRegistry.getInstance().getIconCell4(), (short) 0);
			txtFolder.requestFocus();
			return false;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}

	/** The name of a message's file in the folder: its id. */
	private String getMessageFileName(String messageId)
	{
		return messageId;
	}

	public void loadData()
	{
		try
		{
			Registry registry = Registry.getRegistry();
			txtFolder.setText(registry.getReceivedMessagesStorage());
			chbAutoClose.setSelected(registry.isAutoCloseSendVMDialog());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		mChanged = false;
	}

	public void saveData()
	{
		try
		{
			Registry registry = Registry.getRegistry();
			registry.setAutoCloseSendVMDialog(chbAutoClose.isSelected());

			String path = txtFolder.getText();
			if(path == null || path.trim().length() == 0)
				return;
			String folder = path.trim();
			if(!folder.endsWith(File.separator))
				folder += File.separator;
			String oldFolder = registry.getReceivedMessagesStorage();
			if(folder.equals(oldFolder))
				return;
			registry.setReceivedMessagesStorage(folder);
			registry.setSentMessagesStorage(folder);
			new MessageFileMover(this, "move video messages", folder, registry.getUpdatedReceivedMessagesCollection(),
					registry.getUpdatesSentMessagesCollection(), registry.getUpdatesOutboxMessagesCollection(),
					registry.getUpdatesDraftMessagesCollection(), oldFolder).start();
			mChanged = false;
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

	static JTextField getTxtFolder(MsgVideoMessagesPanel panel)
	{
		return panel.txtFolder;
	}

	static void onKeyTyped(MsgVideoMessagesPanel panel, KeyEvent e, JTextField field)
	{
		panel.onKeyTyped(e, field);
	}

	static boolean setChanged(MsgVideoMessagesPanel panel, boolean changed)
	{
		return panel.mChanged = changed;
	}

	static String getMessageFileName(MsgVideoMessagesPanel panel, String messageId)
	{
		return panel.getMessageFileName(messageId);
	}
}

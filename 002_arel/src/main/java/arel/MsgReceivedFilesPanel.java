package arel;

import arel.registry.Registry;
import arel.ui.JTextFieldExt;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;

import browserlauncher.BrowserLauncher;

import java.awt.Dimension;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * The received-files page of the settings window: the folder the files sent to the user are kept in
 * (chosen with Browse, opened with Open), and whether he is asked before a file is received.
 */
public class MsgReceivedFilesPanel extends SettingsPanel
{
	private MsgSettings msgSettings = null;

	private MessengerLabel lblFolder = null;
	private JTextFieldExt txtFolder = null;
	private MessengerButton btnBrowse = null;
	private MessengerButton btnOpen = null;
	private MessengerLabel lblAccept = null;
	private MessengerCheckBox chbAcceptNotification = null;

	public MsgReceivedFilesPanel(MsgSettings msgSettings)
	{
		super(null);
		this.msgSettings = msgSettings;
		init();
	}

	private void init()
	{
		try
		{
			lblTitleImage = new MessengerImageLabel(ImageResources.getIcon(ImageResources.ICON_RECEIVED_FILES));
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
			txtFolder.addKeyListener(new MsgReceivedFilesKeyConsumer(this));
			add(txtFolder);

			btnBrowse = new MessengerButton("", null, getApplicationKey());
			btnBrowse.addActionListener(new ReceivedFilesListener(this));
			add(btnBrowse);

			btnOpen = new MessengerButton("", null, getApplicationKey());
			btnOpen.addActionListener(new PanelActionListener(this));
			add(btnOpen);

			lblAccept = getTitleLabel("", null);
			add(lblAccept);

			chbAcceptNotification = new MessengerCheckBox("", null, getApplicationKey(), true);
			add(chbAcceptNotification);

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
			btnBrowse.setBounds(253, 118, 110, 21);
			btnOpen.setBounds(373, 118, 110, 21);
			lblAccept.setBounds(8, 160, 475, 18);
			chbAcceptNotification.setBounds(8, 185, 475, 21);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** The received files are the signed-in user's: their folder is kept while he is signed in. */
	public void setUserLoggedInView(boolean isLoggedIn)
	{
		try
		{
			txtFolder.setEnabled(isLoggedIn);
			btnBrowse.setEnabled(isLoggedIn);
			btnOpen.setEnabled(isLoggedIn);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void onBrowseClicked()
	{
		try
		{
			JFileChooser chooser = new JFileChooser(txtFolder.getText());
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if(chooser.showOpenDialog(msgSettings) == JFileChooser.APPROVE_OPTION)
				txtFolder.setText(chooser.getSelectedFile().getAbsolutePath());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** Open: the folder shows in the system's file browser. */
	private void onOpenClicked()
	{
		try
		{
			File folder = new File(txtFolder.getText());
			if(folder.isDirectory())
				BrowserLauncher.openURL(folder.toURI().toString());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void loadData()
	{
		try
		{
			Registry registry = Registry.getRegistry();
			txtFolder.setText(registry.getDownloadFilesStorage());
			chbAcceptNotification.setSelected(registry.isShowAcceptFileNotification());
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
			String path = txtFolder.getText();
			if(path != null && path.trim().length() > 0 && !path.trim().equals(registry.getDownloadFilesStorage()))
				registry.setDownloadFilesStorage(path.trim());
			registry.setShowAcceptFileNotification(chbAcceptNotification.isSelected());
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

	static void onBrowseClicked(MsgReceivedFilesPanel panel)
	{
		panel.onBrowseClicked();
	}

	static void onOpenClicked(MsgReceivedFilesPanel panel)
	{
		panel.onOpenClicked();
	}
}

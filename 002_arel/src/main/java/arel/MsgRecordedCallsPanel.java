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
import javax.swing.JPanel;

/**
 * The recorded-calls page of the settings window: the folder the recorded calls are kept in. Unless
 * the user keeps them in a folder of his own (the check box, then Browse), they go to the folder
 * beside the settings; Open shows the folder.
 */
public class MsgRecordedCallsPanel extends SettingsPanel
{
	private MsgSettings msgSettings = null;

	private MessengerLabel lblFolder = null;
	private JPanel folderPanel = null;
	private MessengerCheckBox chbOwnFolder = null;
	private JTextFieldExt txtFolder = null;
	private MessengerButton btnBrowse = null;
	private MessengerButton btnOpen = null;

	private boolean isUserLoggedIn = false;

	public MsgRecordedCallsPanel(MsgSettings msgSettings)
	{
		super(null);
		this.msgSettings = msgSettings;
		init();
	}

	private void init()
	{
		try
		{
			lblTitleImage = new MessengerImageLabel(ImageResources.getIcon(ImageResources.ICON_RECORDED_CALLS));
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

			folderPanel = new MsgRecordedCallsPanelFolderPanel(this, null);
			folderPanel.setOpaque(false);
			add(folderPanel);

			chbOwnFolder = new MessengerCheckBox("", null, getApplicationKey(), true);
			chbOwnFolder.addItemListener(new RecordedCallsItemListener(this));
			folderPanel.add(chbOwnFolder);

			txtFolder = new JTextFieldExt();
			txtFolder.setFont(lblFont);
			txtFolder.addKeyListener(new RecordedCallsKeyFilter(this));
			folderPanel.add(txtFolder);

			btnBrowse = new MessengerButton("", null, getApplicationKey());
			btnBrowse.addActionListener(new RecordedCallsActionListener(this));
			folderPanel.add(btnBrowse);

			btnOpen = new MessengerButton("", null, getApplicationKey());
			btnOpen.addActionListener(new MsgRecordedCallsListener(this));
			add(btnOpen);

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
			folderPanel.setBounds(8, 85, 477, 92);
			chbOwnFolder.setBounds(8, 8, 460, 21);
			txtFolder.setBounds(10, 36, 455, 21);
			btnBrowse.setBounds(355, 63, 110, 21);
			btnOpen.setBounds(373, 190, 110, 21);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setUserLoggedInView(boolean isLoggedIn)
	{
		isUserLoggedIn = isLoggedIn;
		onOwnFolderChanged();
	}

	/** The folder is chosen only when the recordings go to a folder of the user's own. */
	private void onOwnFolderChanged()
	{
		try
		{
			boolean enabled = chbOwnFolder.isSelected();
			txtFolder.setEnabled(enabled);
			btnBrowse.setEnabled(enabled);
			btnOpen.setEnabled(isUserLoggedIn);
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

	private void onOpenClicked()
	{
		try
		{
			File folder = new File(Registry.getRegistry().getRecordedFilesStorage());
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
			String folder = registry.getRecordedFilesStorage();
			// the folder beside the settings, to tell whether the user chose one of his own
			registry.setRecordedFilesStorage(null);
			boolean ownFolder = !folder.equals(registry.getRecordedFilesStorage());
			registry.setRecordedFilesStorage(ownFolder ? folder : null);
			chbOwnFolder.setSelected(ownFolder);
			txtFolder.setText(folder);
			onOwnFolderChanged();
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
			String path = txtFolder.getText();
			if(chbOwnFolder.isSelected() && path != null && path.trim().length() > 0)
				Registry.getRegistry().setRecordedFilesStorage(path.trim());
			else
				Registry.getRegistry().setRecordedFilesStorage(null);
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

	static void handleItemChange(MsgRecordedCallsPanel panel)
	{
		panel.onOwnFolderChanged();
	}

	static void onBrowseClicked(MsgRecordedCallsPanel panel)
	{
		panel.onBrowseClicked();
	}

	static void onOpenClicked(MsgRecordedCallsPanel panel)
	{
		panel.onOpenClicked();
	}
}

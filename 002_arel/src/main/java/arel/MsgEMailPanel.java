package arel;

import arel.registry.Registry;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerComboBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;

import java.awt.Dimension;

/**
 * The e-mail page of the settings window: whether the user is told by e-mail of the video messages
 * sent to him and of offers, and the language of those e-mails. They go into the user's card when the
 * settings are saved (NotificationSettingsApplier), so they can be changed only while he is signed in.
 */
public class MsgEMailPanel extends SettingsPanel
{
	private MsgSettings msgSettings = null;

	private MessengerLabel lblNotify = null;
	private MessengerCheckBox chbNotifyForVM = null;
	private MessengerCheckBox chbNotifyForMarket = null;
	private MessengerLabel lblLanguage = null;
	private MessengerComboBox cmbLanguage = null;

	private LanguageCatalog languages = new LanguageCatalog();

	private boolean mChanged = false;

	public MsgEMailPanel(MsgSettings msgSettings)
	{
		super(null);
		this.msgSettings = msgSettings;
		init();
	}

	private void init()
	{
		try
		{
			lblTitleImage = new MessengerImageLabel(ImageResources.getIcon(ImageResources.ICON_EMAIL));
			Dimension d = new Dimension(38, 50);
			lblTitleImage.setImageSize(d);
			lblTitleImage.setPreferredSize(d);
			add(lblTitleImage);

			lblTitle = new MessengerLabel("", null, getApplicationKey());
			lblTitle.setFont(lblTitlePanelFont);
			lblTitle.setForeground(lblTitlePanelForeground);
			add(lblTitle);

			lblNotify = getTitleLabel("", null);
			add(lblNotify);

			chbNotifyForVM = new MessengerCheckBox("", null, getApplicationKey(), true);
			chbNotifyForVM.addActionListener(new EmailCheckListener(this));
			add(chbNotifyForVM);

			chbNotifyForMarket = new MessengerCheckBox("", null, getApplicationKey(), true);
			chbNotifyForMarket.addActionListener(new EmailCheckListener(this));
			add(chbNotifyForMarket);

			lblLanguage = getTitleLabel("", null);
			add(lblLanguage);

			cmbLanguage = new MessengerComboBox(languages.getEntries());
			cmbLanguage.setMinPopupWidth(220);
			cmbLanguage.addActionListener(new EmailCheckListener(this));
			add(cmbLanguage);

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
			lblNotify.setBounds(8, 60, 475, 18);
			chbNotifyForVM.setBounds(8, 85, 475, 21);
			chbNotifyForMarket.setBounds(8, 110, 475, 21);
			lblLanguage.setBounds(8, 150, 475, 18);
			cmbLanguage.setBounds(10, 175, 220, 22);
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
			chbNotifyForVM.setEnabled(isLoggedIn);
			chbNotifyForMarket.setEnabled(isLoggedIn);
			cmbLanguage.setEnabled(isLoggedIn);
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
			chbNotifyForVM.setSelected(registry.isEMailNotifyForVM());
			chbNotifyForMarket.setSelected(registry.isEMailNotifyForMarket());
			String code = registry.getEMailLanguage();
			LanguageEntry entry = languages.findByCode(code != null ? code : LanguageCatalog.DEFAULT_LANGUAGE.code);
			if(entry != null)
				cmbLanguage.setSelectedItem(entry);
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
			registry.setEMailNotifyForVM(chbNotifyForVM.isSelected());
			registry.setEMailNotifyForMarket(chbNotifyForMarket.isSelected());
			Object entry = cmbLanguage.getSelectedItem();
			if(entry != null)
				registry.setEMailLanguage(languages.getCode(entry.toString()));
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

	public void loadDefaults()
	{
	}

	static boolean setChanged(MsgEMailPanel panel, boolean changed)
	{
		return panel.mChanged = changed;
	}
}

package arel;

import arel.registry.Registry;
import arel.ui.MessengerButton;
import arel.ui.MessengerComboBox;
import arel.ui.MessengerLabel;
import arel.ui.RDialog;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * The video page's advanced settings (a modal dialog over the settings window): the frames a second
 * and the picture size the camera sends in a call. Save closes it keeping the choice (isSaveSelected),
 * Cancel and the window's close drop it; one link sets the usual values again, the other opens the
 * video settings' help.
 */
public class VideoAdvancedSettingDialog extends RDialog
{
	/** The frames a second offered. */
	private static final int[] FRAME_RATES = { 5, 10, 15, 20, 25, 30 };
	/** The picture sizes offered, by their resolution modes (3 QCIF, 0 CIF, 1 VGA). */
	private static final int[] RESOLUTIONS = { 3, 0, 1 };
	private static final String[] RESOLUTION_NAMES = { "176x144", "352x288", "640x480" };

	private static final int DEFAULT_FRAME_RATE = 15;
	private static final int DEFAULT_RESOLUTION = 0;

	private MessengerLabel lblFrameRate = null;
	private MessengerComboBox cmbFrameRate = null;
	private MessengerLabel lblResolution = null;
	private MessengerComboBox cmbResolution = null;
	private MessengerLabel lblDefaultsLink = null;
	private MessengerLabel lblHelpLink = null;
	private MessengerButton btnSave = null;
	private MessengerButton btnCancel = null;

	private boolean mSaveSelected = false;

	public VideoAdvancedSettingDialog()
	{
		super(MsgSettings.getSettings(), "", null);
		init();
	}

	private void init()
	{
		try
		{
			JPanel panel = new JPanel(null);
			panel.setBackground(Theme.BACKGROUND_COLOR);
			panel.setPreferredSize(new Dimension(320, 170));

			lblFrameRate = new MessengerLabel("", null, getApplicationKey());
			lblFrameRate.setFont(Theme.DEFAULT_FONT);
			lblFrameRate.setBounds(10, 12, 150, 18);
			panel.add(lblFrameRate);

			DialerOption[] rates = new DialerOption[FRAME_RATES.length];
			for(int i = 0; i < rates.length; i++)
				rates[i] = new DialerOption(this, FRAME_RATES[i], "" + FRAME_RATES[i]);
			cmbFrameRate = new MessengerComboBox(rates);
			cmbFrameRate.setBounds(170, 10, 140, 22);
			panel.add(cmbFrameRate);

			lblResolution = new MessengerLabel("", null, getApplicationKey());
			lblResolution.setFont(Theme.DEFAULT_FONT);
			lblResolution.setBounds(10, 47, 150, 18);
			panel.add(lblResolution);

			VideoSettingItem[] sizes = new VideoSettingItem[RESOLUTIONS.length];
			for(int i = 0; i < sizes.length; i++)
				sizes[i] = new VideoSettingItem(this, RESOLUTIONS[i], RESOLUTION_NAMES[i]);
			cmbResolution = new MessengerComboBox(sizes);
			cmbResolution.setBounds(170, 45, 140, 22);
			panel.add(cmbResolution);

			lblDefaultsLink = new MessengerLabel("", null, getApplicationKey());
			lblDefaultsLink.setFont(Theme.UNDERLINE_FONT);
			lblDefaultsLink.setForeground(Theme.LINK_COLOR);
			lblDefaultsLink.setBounds(10, 82, 150, 18);
			lblDefaultsLink.addMouseListener(new VideoAdvancedSettingMouseAdapter(this));
			panel.add(lblDefaultsLink);

			lblHelpLink = new MessengerLabel("", null, getApplicationKey());
			lblHelpLink.setFont(Theme.UNDERLINE_FONT);
			lblHelpLink.setForeground(Theme.LINK_COLOR);
			lblHelpLink.setBounds(170, 82, 140, 18);
			lblHelpLink.addMouseListener(new VideoSettingMouseListener(this));
			panel.add(lblHelpLink);

			btnSave = new MessengerButton("", null, getApplicationKey());
			btnSave.setBounds(120, 135, 90, 21);
			btnSave.addActionListener(new VideoSettingListener(this));
			btnSave.addFocusListener(new AdvancedSettingFocusListener(this));
			panel.add(btnSave);

			btnCancel = new MessengerButton("", null, getApplicationKey());
			btnCancel.setBounds(220, 135, 90, 21);
			btnCancel.addActionListener(new VideoAdvancedSettingActionListener(this));
			panel.add(btnCancel);

			getContentPane().add(panel, BorderLayout.CENTER);
			pack();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** The dialog shows the frames a second and the resolution mode given. */
	public void setSettingParam(int frameRate, int resolution)
	{
		try
		{
			for(int i = 0; i < cmbFrameRate.getItemCount(); i++)
			{
				if(((DialerOption)cmbFrameRate.getItemAt(i)).index == frameRate)
					cmbFrameRate.setSelectedIndex(i);
			}
			for(int i = 0; i < cmbResolution.getItemCount(); i++)
			{
				if(((VideoSettingItem)cmbResolution.getItemAt(i)).index == resolution)
					cmbResolution.setSelectedIndex(i);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public int getFramePerSecondValue()
	{
		DialerOption option = (DialerOption)cmbFrameRate.getSelectedItem();
		return option == null ? Registry.getRegistry().getUserVideoFrame() : option.index;
	}

	public int getResolutionValue()
	{
		VideoSettingItem item = (VideoSettingItem)cmbResolution.getSelectedItem();
		return item == null ? Registry.getRegistry().getUserVideoResolution() : item.index;
	}

	public boolean isSaveSelected()
	{
		return mSaveSelected;
	}

	private void onSaveClicked()
	{
		mSaveSelected = true;
		setVisible(false);
	}

	@Override
	public void onCloseClick()
	{
		mSaveSelected = false;
		setVisible(false);
	}

	public boolean isHelpOptionEnabled()
	{
		return true;
	}

	public boolean isEscapeOptionEnabled()
	{
		return true;
	}

	@Override
	public void onHelpClicked()
	{
		BrowserLauncher.openURL(Registry.getRegistry().getVideoSettingsHelpURL());
	}

	/** The usual values are chosen again. */
	private void onDefaultsClicked()
	{
		setSettingParam(DEFAULT_FRAME_RATE, DEFAULT_RESOLUTION);
	}

	static void onSaveClicked(VideoAdvancedSettingDialog dialog)
	{
		dialog.onSaveClicked();
	}

	static MessengerButton getBtnSave(VideoAdvancedSettingDialog dialog)
	{
		return dialog.btnSave;
	}

	static void setHandCursor(VideoAdvancedSettingDialog dialog)
	{
		dialog.setCursor(Theme.HAND_CURSOR);
	}

	static void setDefaultCursor(VideoAdvancedSettingDialog dialog)
	{
		dialog.setCursor(Theme.DEFAULT_CURSOR);
	}

	static void onHelpClicked(VideoAdvancedSettingDialog dialog)
	{
		dialog.onHelpClicked();
	}

	static void onCloseClick(VideoAdvancedSettingDialog dialog)
	{
		dialog.onCloseClick();
	}

	static void onEnter(VideoAdvancedSettingDialog dialog)
	{
		dialog.setCursor(Theme.HAND_CURSOR);
	}

	static void onExit(VideoAdvancedSettingDialog dialog)
	{
		dialog.setCursor(Theme.DEFAULT_CURSOR);
	}

	static void onClick(VideoAdvancedSettingDialog dialog)
	{
		dialog.onDefaultsClicked();
	}
}

package arel;

import arel.registry.Registry;
import arel.ui.MessengerButton;
import arel.ui.MessengerComboBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;

import os.media.CoreMediaSettings;
import os.media.CoreMediaSettings.CoreMediaDevice;
import os.media.CoreMediaSettingsListener;
import os.media.video.Camera;

import java.awt.Dimension;
import java.awt.event.ItemEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The camera page of the settings window: the camera used in calls, chosen among the cameras the
 * media engine lists, with its picture shown while the page is open (Test stops and starts it); the
 * frames a second and picture size are set in the advanced settings (VideoAdvancedSettingDialog).
 * When the engine's devices change, the list is built again a second later (VideoRefreshThread).
 */
public class MsgVideoPanel extends SettingsPanel implements CoreMediaSettingsListener
{
	private static final Dimension PREVIEW_SIZE = new Dimension(176, 144);

	private MsgSettings msgSettings = null;

	private MessengerLabel lblCamera = null;
	private MessengerComboBox cmbCamera = null;
	private JPanel previewPanel = null;
	private JLabel lblPreview = null;
	private MessengerLabel lblNoCamera = null;
	private MessengerButton btnTest = null;
	private MessengerButton btnAdvanced = null;

	private CoreMediaSettings settings = null;
	private Camera camera = null;

	private int mFrameRate = 15;
	private int mResolution = 0;

	public MsgVideoPanel(MsgSettings msgSettings)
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

			lblCamera = getTitleLabel("", null);
			add(lblCamera);

			cmbCamera = new MessengerComboBox();
			cmbCamera.setMinPopupWidth(190);
			cmbCamera.addItemListener(new MsgVideoItemListener(this));
			add(cmbCamera);

			previewPanel = new MsgVideoPanelPreviewPanel(this, null);
			add(previewPanel);

			lblNoCamera = new MsgVideoPanelNoCameraLabel(this);
			lblNoCamera.setVisible(false);
			add(lblNoCamera);

			btnTest = new MessengerButton("", null, getApplicationKey());
			btnTest.addActionListener(new MsgVideoActionListener(this));
			add(btnTest);

			btnAdvanced = new MessengerButton("", null, getApplicationKey());
			btnAdvanced.addActionListener(new AdvancedSettingsListener(this));
			add(btnAdvanced);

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
			lblCamera.setBounds(8, 60, 475, 18);
			cmbCamera.setBounds(10, 85, 190, 22);
			previewPanel.setBounds(10, 115, PREVIEW_SIZE.width + 20, PREVIEW_SIZE.height + 20);
			lblNoCamera.setBounds(10, 290, 300, 16);
			btnTest.setBounds(223, 115, 120, 21);
			btnAdvanced.setBounds(223, 145, 120, 21);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** The page opens: the engine hands its settings (settingsPerformed) and the picture starts. */
	public void startVideoPanel()
	{
		try
		{
			CoreMediaSettings.initSettingsFor(this);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** The page closes: the picture stops. */
	public void stopVideoPanel()
	{
		try
		{
			stopPreview();
			CoreMediaSettings.uninitSettingsFor(this);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public boolean isTestStarted()
	{
		return camera != null;
	}

	public void settingsPerformed(CoreMediaSettings aSettings)
	{
		try
		{
			if(aSettings != null)
				settings = aSettings;
			fillCameras();
			startPreview();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void devicesChanged(boolean added)
	{
		new VideoRefreshThread(this).start();
	}

	/** The cameras the engine lists now are offered, the one kept chosen. */
	private void fillCameras()
	{
		if(settings == null)
			return;
		settings.rebuildModels(true);
		boolean supported = CoreMediaSettings.isVideoCaptureSupported();
		if(supported)
			cmbCamera.setModel(settings.getVideoDeviceModel());
		else
			cmbCamera.removeAllItems();
		CoreMediaDevice kept = Registry.getRegistry().getSelectedCameraDevice();
		if(kept != null && cmbCamera.existItem(kept))
			cmbCamera.setSelectedItem(kept);
		boolean found = cmbCamera.getItemCount() > 0;
		cmbCamera.setEnabled(found);
		btnTest.setEnabled(found);
		lblNoCamera.setVisible(!found);
	}

	private void refreshDevices()
	{
		try
		{
			boolean running = isTestStarted();
			stopPreview();
			fillCameras();
			if(running)
				startPreview();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** The chosen camera's picture shows in the frame. */
	private synchronized void startPreview()
	{
		stopPreview();
		CoreMediaDevice device = (CoreMediaDevice)cmbCamera.getSelectedItem();
		if(settings == null || device == null)
			return;
		Camera c = settings.openVideoCamera(device, PREVIEW_SIZE, mFrameRate, 0, 0, 0, 0);
		if(c == null || c.state() != 0)
			return;
		camera = c;
		lblPreview = c.createSoftVideoRender(PREVIEW_SIZE);
		lblPreview.setBounds(10, 10, PREVIEW_SIZE.width, PREVIEW_SIZE.height);
		previewPanel.add(lblPreview);
		previewPanel.validate();
		previewPanel.repaint();
		c.start();
	}

	private synchronized void stopPreview()
	{
		if(camera != null)
		{
			if(settings != null)
				settings.closeVideoCamera(camera);
			else
				camera.close();
			camera = null;
		}
		if(lblPreview != null)
		{
			previewPanel.remove(lblPreview);
			lblPreview = null;
			previewPanel.repaint();
		}
	}

	/** Test: the picture stops when it shows, else it starts. */
	private void onTestClicked()
	{
		try
		{
			if(isTestStarted())
				stopPreview();
			else
				startPreview();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void onCameraChanged(ItemEvent event)
	{
		try
		{
			if(event.getStateChange() == ItemEvent.SELECTED && isTestStarted())
				startPreview();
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
			mFrameRate = registry.getUserVideoFrame();
			mResolution = registry.getUserVideoResolution();
			CoreMediaDevice kept = registry.getSelectedCameraDevice();
			if(kept != null && cmbCamera.existItem(kept))
				cmbCamera.setSelectedItem(kept);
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
			CoreMediaDevice device = (CoreMediaDevice)cmbCamera.getSelectedItem();
			if(device != null)
				registry.setSelectedCameraDevice(device);
			registry.setUserVideoFrame(mFrameRate);
			registry.setUserVideoResolution(mResolution);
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

	static void onTestClicked(MsgVideoPanel panel)
	{
		panel.onTestClicked();
	}

	static void handleItemStateChanged(MsgVideoPanel panel, ItemEvent event)
	{
		panel.onCameraChanged(event);
	}

	static int getFrameRate(MsgVideoPanel panel)
	{
		return panel.mFrameRate;
	}

	static int setFrameRate(MsgVideoPanel panel, int frameRate)
	{
		return panel.mFrameRate = frameRate;
	}

	static int getResolution(MsgVideoPanel panel)
	{
		return panel.mResolution;
	}

	static int setResolution(MsgVideoPanel panel, int resolution)
	{
		return panel.mResolution = resolution;
	}

	static void refreshDevices(MsgVideoPanel panel)
	{
		panel.refreshDevices();
	}
}

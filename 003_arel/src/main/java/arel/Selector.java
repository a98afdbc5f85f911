package arel;

import java.awt.event.ItemEvent;
import java.awt.image.MemoryImageSource;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import os.media.CoreMediaSettings;
import os.media.CoreMediaSettings.CoreMediaDevice;
import unnamed.FrameData;

/**
 * Camera source selector: a combo of the machine's cameras, a start button and a preview image.
 * The capture callback (LoadCallbackHandler) shows the frames of the chosen source in the preview,
 * or marks the source unavailable; its buttons, combo and mouse listeners reach it through the
 * static hooks below.
 */
class Selector extends JPanel
{
	/** The capture source: the camera names of the machine and the frames of the open one. */
	static class Source
	{
		private FrameData frame = null;

		FrameData getImageData()
		{
			return frame;
		}

		/** The name given when it is a camera of the machine, else the first camera; null with none. */
		String resolveName(String name)
		{
			ArrayList names = getNames();
			if (name != null && names.contains(name))
				return name;
			return names.isEmpty() ? null : (String)names.get(0);
		}

		ArrayList getNames()
		{
			ArrayList<String> names = new ArrayList<String>();
			ArrayList<CoreMediaDevice> devices = CoreMediaSettings.videoDevicesCore();
			for (int i = 0; i < devices.size(); i++)
				names.add(devices.get(i).deviceDisplayName);
			return names;
		}
	}

	private final Source source = new Source();
	private final JComboBox sourceCombo = new JComboBox();
	private final JButton startButton = new JButton();
	private final ImageIcon imageIcon = new ImageIcon();
	private final JLabel imagePanel = new JLabel(imageIcon);
	private MemoryImageSource imageSource = null;
	private boolean imageLoaded = false;
	private boolean imageShown = false;
	private boolean active = false;
	private boolean hover = false;

	Selector()
	{
		super();
	}

	static Source getSource(Selector s)
	{
		return s.source;
	}

	static JComboBox getSourceCombo(Selector s)
	{
		return s.sourceCombo;
	}

	static JButton getStartButton(Selector s)
	{
		return s.startButton;
	}

	static ImageIcon getImageIcon(Selector s)
	{
		return s.imageIcon;
	}

	static JLabel getImagePanel(Selector s)
	{
		return s.imagePanel;
	}

	static MemoryImageSource getImageSource(Selector s)
	{
		return s.imageSource;
	}

	static void setImageData(Selector s, FrameData frame)
	{
		s.imageSource = frame.getSource();
	}

	static boolean isImageLoaded(Selector s)
	{
		return s.imageLoaded;
	}

	static void setImageLoaded(Selector s, boolean loaded)
	{
		s.imageLoaded = loaded;
	}

	static void setImageShown(Selector s, boolean shown)
	{
		s.imageShown = shown;
		s.imagePanel.setVisible(shown);
	}

	static void clearImage(Selector s)
	{
		s.imageSource = null;
		s.imageIcon.setImage(null);
		s.imagePanel.repaint();
	}

	void setActive(boolean active)
	{
		this.active = active;
	}

	void updateControls()
	{
		startButton.setEnabled(sourceCombo.getSelectedItem() != null);
		sourceCombo.setEnabled(sourceCombo.getItemCount() > 0);
	}

	void showUnavailable()
	{
		startButton.setEnabled(false);
	}

	void resetView()
	{
		sourceCombo.removeAllItems();
		updateControls();
	}

	static void refresh(Selector s)
	{
		ArrayList names = s.source.getNames();
		s.sourceCombo.removeAllItems();
		for (int i = 0; i < names.size(); i++)
			s.sourceCombo.addItem(names.get(i));
		String name = s.source.resolveName(null);
		if (name != null)
			s.sourceCombo.setSelectedItem(name);
		s.updateControls();
	}

	static void initialize(Selector s)
	{
		refresh(s);
	}

	static void handleItemChange(Selector s, ItemEvent e)
	{
		if (e.getStateChange() == ItemEvent.SELECTED)
			s.updateControls();
	}

	static void handleAction(Selector s)
	{
		s.setActive(!s.active);
		s.repaint();
	}

	static void activate(Selector s)
	{
		handleAction(s);
	}

	static void close(Selector s)
	{
		s.setActive(false);
		s.setVisible(false);
	}

	static void closeSelector(Selector s)
	{
		close(s);
	}

	static void hoverStart(Selector s)
	{
		s.hover = true;
		s.repaint();
	}

	static void hoverEnd(Selector s)
	{
		s.hover = false;
		s.repaint();
	}

	void handleMouseEntered(Selector s)
	{
		hoverStart(s);
	}

	void handleMouseExited(Selector s)
	{
		hoverEnd(s);
	}

	void handleMouseClicked(Selector s)
	{
		activate(s);
	}
}

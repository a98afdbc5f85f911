package arel;

import arel.ui.Theme;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * The rows of the desktop sharing's view combo: the title of each choice with its picture (actual
 * size, fit to size, full size).
 */
class DesktopBoxRenderer extends DefaultListCellRenderer {
	private static final long serialVersionUID = 1L;

	static ImageIcon mActualSizeImage = ImageResources.getIcon(ImageResources.ACTUAL_SIZE_ICON);
	static ImageIcon mFitToSizeImage = ImageResources.getIcon(ImageResources.FIT_TO_SIZE_ICON);
	static ImageIcon mFullSizeImage = ImageResources.getIcon(ImageResources.FULL_SIZE_ICON);

	DesktopBoxRenderer() {
		setFont(Theme.MENU_FONT);
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof NamedCodeEntry) {
			NamedCodeEntry entry = (NamedCodeEntry) value;
			setText(entry.title);
			setIcon(entry.code == 0 ? mActualSizeImage : entry.code == 1 ? mFitToSizeImage : mFullSizeImage);
		}
		return this;
	}
}

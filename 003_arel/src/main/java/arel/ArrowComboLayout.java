package arel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JButton;

/**
 * The layout of an ArrowComboBoxUI's combo: the arrow button (17 x 22) at the right, the editor in the rest.
 */
class ArrowComboLayout implements LayoutManager {

	final ArrowComboBoxUI ui;

	ArrowComboLayout(ArrowComboBoxUI ui) {
		this.ui = ui;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return parent.getPreferredSize();
	}

	public Dimension minimumLayoutSize(Container parent) {
		return parent.getMinimumSize();
	}

	public void layoutContainer(Container parent) {
		int width = parent.getWidth();
		int height = parent.getHeight();
		Insets insets = parent.getInsets();
		JButton arrow = ArrowComboBoxUI.getArrowButton(ui);
		if (arrow != null) {
			arrow.setBounds(width - insets.right - 17, insets.top, 17, 22);
		}
		Component editor = ArrowComboBoxUI.getEditor(ui);
		if (editor != null) {
			editor.setBounds(insets.left, insets.top, width - insets.left - insets.right - 17, height - insets.top - insets.bottom);
		}
	}
}

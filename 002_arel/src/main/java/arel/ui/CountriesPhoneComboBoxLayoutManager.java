/*
 * Layout manager for the country phone combo box. It places the arrow button at the top-left inset
 * corner and fits the editor into rectangleForCurrentValue. Preferred and minimum sizes come from
 * the container itself. Any exception during layout is swallowed, leaving children where they
 * were.
 */
package arel.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JComboBox;

public class CountriesPhoneComboBoxLayoutManager implements LayoutManager {
	final CountriesPhoneComboBoxUI ui;

	public CountriesPhoneComboBoxLayoutManager(CountriesPhoneComboBoxUI ui) {
		this.ui = ui;
	}

	public void addLayoutComponent(String s, Component component) {
	}

	public void removeLayoutComponent(Component component) {
	}

	/**
	 * The size is not computed from the children; the cast only fails if the container is not a
	 * JComboBox.
	 */
	public Dimension preferredLayoutSize(Container container) {
		JComboBox combobox = (JComboBox) container;
		return container.getPreferredSize();
	}

	public Dimension minimumLayoutSize(Container container) {
		JComboBox combobox = (JComboBox) container;
		return container.getMinimumSize();
	}

	public void layoutContainer(Container container) {
		int stateFlag = RDialog.sStateFlag;
		try {
			JComboBox combobox = (JComboBox) container;
			combobox.getWidth();
			int height = combobox.getHeight();
			Insets insets = ui.getInsets();
			int i = height - (insets.top + insets.bottom);
			Component component = CountriesPhoneComboBoxUI.getArrowButton(ui);
			layout: {
				if (stateFlag == 0) {
					if (component != null) {
						// The button keeps its current width and height; only its position comes
						// from the top and left insets.
						CountriesPhoneComboBoxUI.getArrowButtonForKeys(ui)
								.setBounds(insets.left, insets.top,
										CountriesPhoneComboBoxUI.getArrowButtonForPopup(ui)
												.getWidth(),
										CountriesPhoneComboBoxUI.getArrowButtonForListener(ui)
												.getHeight());
					}
					if (stateFlag != 0) {
						break layout;
					}
					// After the button is placed, the editor is fetched; a null editor ends layout
					// before rectangleForCurrentValue is applied.
					component = CountriesPhoneComboBoxUI.getEditor(ui);
				}
				if (component == null) {
					return;
				}
			}
			Rectangle rectanglefortextfield = ui.rectangleForCurrentValue();
			CountriesPhoneComboBoxUI.getEditorForPopup(ui)
					.setBounds(rectanglefortextfield);
		} catch (Exception exception) {
		}
	}
}

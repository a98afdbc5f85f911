/*
 * Combo box look-and-feel that swaps the standard arrow for a LightweightToolTipButton4 drawn by
 * an AnimatedButtonUI, lays the box out with ArrowComboLayout and opens an ArrowComboPopup tied to
 * the owning DialogPanel2. installComponents builds and sizes the button, then calls
 * configureArrowButton, which applies the same UI and size again, so either path leaves the arrow
 * styled the same way. Painting draws only the current value, and only when the box is not
 * editable. The static accessors let other classes in the package read the protected arrowButton
 * and editor fields.
 */
package arel;

import arel.ui.AnimatedButtonUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

class ArrowComboBoxUI extends BasicComboBoxUI {

    final DialogPanel2 owner;
    public ArrowComboBoxUI(DialogPanel2 d) { super(); owner = d; }
    
    @Override
	public void installUI(JComponent component) {
		super.installUI(component);
		try {
			// Marks the cached minimum size stale so the next size query recomputes it under the
			// replacement layout manager.
			isMinimumSizeDirty = true;
			comboBox.setLayout(createLayoutManager());
		} catch (Exception ex) {
		}
	}

	@Override
	public void configureArrowButton() {
		super.configureArrowButton();
		try {
			if (arrowButton != null) {
				AnimatedButtonUI ui = new AnimatedButtonUI(arrowButton, ImageResources
						.getResource(ImageResources.ARROW), 17, 22, 0, 17, 34, 51, 34);
				arrowButton.setUI(ui);
				arrowButton.setPreferredSize(new Dimension(17, 22));
			}
		} catch (Exception ex) {
		}
	}
	protected void setArrowToolTip(String text) {
		try {
			if (arrowButton != null)
				arrowButton.setToolTipText(text);
		} catch (Exception ex) {
		}
	}

	@Override
	protected void installComponents() {
		try {
			arrowButton = new LightweightToolTipButton4(this);
			AnimatedButtonUI ui = new AnimatedButtonUI(arrowButton, ImageResources
					.getResource(ImageResources.ARROW), 17, 22, 0, 17, 34, 51, 34);
			arrowButton.setUI(ui);
			arrowButton.setPreferredSize(new Dimension(17, 22));
			comboBox.add(arrowButton);
			if (arrowButton != null)
				configureArrowButton();
			if (comboBox.isEditable())
				addEditor();
			comboBox.add(currentValuePane);
		} catch (Exception ex) {
		}
	}

	@Override
	protected LayoutManager createLayoutManager() {
		return new ArrowComboLayout(this);
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		try {
			hasFocus = comboBox.hasFocus();
			if ( !comboBox.isEditable()) {
				Rectangle r = rectangleForCurrentValue();
				paintCurrentValue(g, r, false);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected Rectangle rectangleForCurrentValue() {
		try {
			int width = comboBox.getWidth();
			int height = comboBox.getHeight();
			Insets insets = getInsets();
			// The arrow is counted as 22 wide. For a 200-wide box with 2-pixel left and right
			// insets, the value area is 200 - (2 + 2 + 22) = 174 wide, and its height stays 22
			// whatever the box height is.
			int arrowButtonSize = 22;
			int buttonWidth = width - (insets.left + insets.right + arrowButtonSize);

			return new Rectangle(insets.left, insets.top, buttonWidth, 22);
		} catch (Exception ex) {
		}
		return new Rectangle(0, 0, 0, 0);
	}

	@Override
	protected Insets getInsets() {
		return comboBox.getInsets();
	}

	@Override
	protected ComboPopup createPopup() {
		return new ArrowComboPopup(owner, comboBox);
	}
	static JButton getArrowButton(ArrowComboBoxUI ui) {return ui.arrowButton;}
	static JButton peekArrowButton(ArrowComboBoxUI ui) {return ui.arrowButton;}	
	static Component getEditor(ArrowComboBoxUI ui) {return ui.editor;}
	static Component peekEditor(ArrowComboBoxUI ui) {return ui.editor;}
}

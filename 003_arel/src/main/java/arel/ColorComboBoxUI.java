/*
 * Swing look for a combo box with a dark background, a grey line border and an image arrow button.
 * It paints the selected ChoiceItem's text and icon through one reused label. installUI sets the
 * colours and the layout, installComponents builds a 15 by 17 arrow button, and paint draws only
 * the current value when the box is not editable. getDisplaySize measures items by briefly
 * parenting each renderer component to currentValuePane, and caches the result once a measurement
 * succeeds. Static accessors let other classes in the package reach the arrow button and editor.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

public class ColorComboBoxUI extends BasicComboBoxUI {
	/**
	 * True until the first measurement completes. While it is true, getDisplaySize always
	 * measures; after that it measures only when the minimum size is marked dirty.
	 */
	private boolean useFixedSize = true;
	private Dimension cachedSize = new Dimension(0, 0);
	/**
	 * One label is reused for every paint of the current value, and its text and icon are replaced
	 * each time.
	 */
	private JLabel valueLabel = new JLabel();

	public static ComponentUI createUI(JComponent component) {
		return new ColorComboBoxUI();
	}

	@Override
	public void installUI(JComponent component) {
		super.installUI(component);
		try {
			// Marking the minimum size dirty makes the next getDisplaySize call measure again.
			this.isMinimumSizeDirty = true;
			this.comboBox.setLayout(createLayoutManager());
			this.valueLabel.setForeground(Color.WHITE);
			this.valueLabel.setFont(Theme.labelFont);
			this.comboBox.setBorder(BorderFactory.createLineBorder(new Color(
					121, 121, 121)));
			this.comboBox.setBackground(new Color(63, 63, 63));
			this.comboBox.setForeground(new Color(235, 255, 255));
		} catch (Exception e) {
		}
	}

	public void setValueColor(Color color) {
		this.valueLabel.setForeground(color);
	}

	@Override
	protected LayoutManager createLayoutManager() {
		return new ComboLayoutManager(this);
	}

	@Override
	protected void installComponents() {
		try {
			// The arrow is fixed at 15 pixels wide, and rectangleForCurrentValue subtracts that
			// width from the value area.
			this.arrowButton = new JButton();
			this.arrowButton.setPreferredSize(new Dimension(15, 17));
			this.arrowButton.setSize(15, 17);
			this.arrowButton.setUI(new ImageButtonUI(ImageResources
					.getResource(ImageResources.comboArrow)));
			this.comboBox.add(this.arrowButton);
			if (this.arrowButton != null) {
				configureArrowButton();
			}
			if (this.comboBox.isEditable()) {
				addEditor();
			}
			// Added after the arrow and editor; measureComponent also uses this pane as a
			// temporary parent.
			this.comboBox.add(this.currentValuePane);
		} catch (Exception e) {
		}
	}

	@Override
	public void paint(Graphics graphics, JComponent component) {
		try {
			this.hasFocus = this.comboBox.hasFocus();
			if (!this.comboBox.isEditable()) {
				Rectangle bounds = rectangleForCurrentValue();
				paintCurrentValue(graphics, bounds, this.hasFocus);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected Rectangle rectangleForCurrentValue() {
		try {
			int width = this.comboBox.getWidth();
			int height = this.comboBox.getHeight();
			Insets insets = getInsets();
			// Without an arrow button, the value area leaves room for a square button as wide as
			// the inner height.
			int buttonWidth = height - (insets.top + insets.bottom);
			if (this.arrowButton != null) {
				buttonWidth = this.arrowButton.getWidth();
			}
			// Example: with width 120, height 21, insets of 1 on every side and a 15-pixel arrow,
			// the result is x 3, y 1, width 120 - 17 - 2 = 101 and height 19.
			return new Rectangle(insets.left + 2, insets.top, width
					- (insets.left + insets.right + buttonWidth) - 2, height
					- (insets.top + insets.bottom));
		} catch (Exception e) {
		}
		// On an exception an empty rectangle is returned, so paint and repaint then cover no area.
		return new Rectangle(0, 0, 0, 0);
	}

	@Override
	protected Insets getInsets() {
		return this.comboBox.getInsets();
	}

	@Override
	public void paintCurrentValue(Graphics graphics, Rectangle bounds,
			boolean focused) {
		try {
			Object selected = this.comboBox.getSelectedItem();
			// Only ChoiceItem values are shown; any other selection, or none, paints an empty
			// label and clears the arrow icon.
			if ((selected != null) && ((selected instanceof ChoiceItem))) {
				ChoiceItem item = (ChoiceItem) selected;
				this.valueLabel.setText(item.text);
				this.valueLabel.setIcon(item.icon);
				if (Config3.state != 0) {
					this.valueLabel.setText("");
					this.arrowButton.setIcon(null);
				}
			} else {
				this.valueLabel.setText("");
				this.arrowButton.setIcon(null);
			}
			// The label is stamped through currentValuePane at the value rectangle instead of
			// being added to the combo box.
			this.currentValuePane.paintComponent(graphics, this.valueLabel,
					this.comboBox, bounds.x, bounds.y,
					bounds.width, bounds.height, true);
		} catch (Exception e) {
		}
	}

	void repaintCurrentValue() {
		try {
			Rectangle bounds = rectangleForCurrentValue();
			this.comboBox.repaint(bounds.x, bounds.y,
					bounds.width, bounds.height);
		} catch (Exception e) {
		}
	}

	@Override
	protected Dimension getDisplaySize() {
		int state = Config3.state;
		if (!this.useFixedSize && !this.isMinimumSizeDirty) {
			// A copy is returned so that callers cannot change the cached size.
			return new Dimension(this.cachedSize);
		}
		Dimension displaySize = new Dimension();
		try {
			ListCellRenderer renderer = this.comboBox.getRenderer();
			if (renderer == null) {
				renderer = new DefaultListCellRenderer();
			}
			Object prototype = this.comboBox.getPrototypeDisplayValue();
			// size to the prototype, else to the widest item, else to the default size
			measure: {
				if (prototype != null) {
					// An index of -1 and two false flags ask the renderer for an unselected,
					// unfocused cell.
					displaySize = measureComponent(renderer
							.getListCellRendererComponent(this.listBox,
									prototype, -1, false, false));
					if (state == 0) {
						break measure;
					}
				}
				ComboBoxModel model = this.comboBox.getModel();
				int count = model.getSize();
				if (count > 0) {
					for (int k = 0; k < count; k++) {
						Dimension itemSize = measureComponent(renderer
								.getListCellRendererComponent(this.listBox,
										model.getElementAt(k), -1, false,
										false));

						// Width and height are maximised separately, so items of 80x16 and 60x20
						// give 80x20.
						displaySize.width = Math.max(displaySize.width,
								itemSize.width);
						displaySize.height = Math.max(displaySize.height,
								itemSize.height);
						if (state != 0) {
							break measure;
						}
					}
					if (state == 0) {
						break measure;
					}
				}
				// Reached when there is no prototype and the model is empty; an editable box then
				// gets a width of 100.
				displaySize = getDefaultSize();
				if (this.comboBox.isEditable()) {
					displaySize.width = 100;
				}
			}
			// An editable box is never measured smaller than its editor's preferred size.
			if (this.comboBox.isEditable()) {
				Dimension editorSize = this.editor.getPreferredSize();
				displaySize.width = Math.max(displaySize.width,
						editorSize.width);
				displaySize.height = Math.max(displaySize.height,
						editorSize.height);
			}
			// The cache is updated only after a measurement finishes without an exception.
			this.cachedSize.setSize(displaySize.width, displaySize.height);
			this.useFixedSize = false;
		} catch (Exception e) {
		}
		return displaySize;
	}

	private Dimension measureComponent(Component component) {
		// The component is measured with the combo box font while it sits in the pane, then
		// removed so that the pane holds only what installComponents put there.
		this.currentValuePane.add(component);
		component.setFont(this.comboBox.getFont());
		Dimension preferredSize = component.getPreferredSize();
		this.currentValuePane.remove(component);
		return preferredSize;
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Drops the cached size and the label before the superclass finalizer runs.
			releaseResources();
		} finally {
			super.finalize();
		}
	}

	protected void releaseResources() {
		try {
			this.cachedSize = null;
			this.valueLabel = null;
		} catch (Exception e) {
		}
	}

	/**
	 * Each of these static accessors returns the same protected arrowButton field for use outside
	 * the subclass.
	 */
	static JButton getArrowButton(ColorComboBoxUI ui) {
		return ui.arrowButton;
	}

	static JButton getArrowButtonB(ColorComboBoxUI ui) {
		return ui.arrowButton;
	}

	static JButton getArrowButtonC(ColorComboBoxUI ui) {
		return ui.arrowButton;
	}

	static JButton getArrowButtonD(ColorComboBoxUI ui) {
		return ui.arrowButton;
	}

	static JButton getArrowButtonE(ColorComboBoxUI ui) {
		return ui.arrowButton;
	}

	static JButton getArrowButtonF(ColorComboBoxUI ui) {
		return ui.arrowButton;
	}

	/**
	 * Both return the protected editor component.
	 */
	static Component getEditor(ColorComboBoxUI ui) {
		return ui.editor;
	}

	static Component getEditorB(ColorComboBoxUI ui) {
		return ui.editor;
	}
}

package arel;

import arel.ui.Theme;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

/**
 * Label-capable combobox UI
 */
class StyledComboBoxUi extends BasicComboBoxUI
{

	private JLabel valueLabel = new JLabel();
	private JComponent hoverComponent = null;
	private String baseTooltip = null;
	private String currentTooltip = null;
	private Rectangle currentValueBounds = null;

	private long clickThreshold = 1000L;
	private long lastClickTime = 0L;
	private long lastReleaseTime = 0L;

	public static javax.swing.plaf.ComponentUI createUI(JComponent c)
	{
		return new StyledComboBoxUi();
	}

	public void installUI(JComponent c)
	{
		super.installUI(c);

		try{
			// Forces the base class to recompute the minimum size on its next request, since the
			// layout and children change below.
			super.isMinimumSizeDirty = true;
			// Replaces the layout installed by the base class, so the arrow button and value area
			// are placed by ComboLayoutManager.
			super.comboBox.setLayout(this.createLayoutManager());
			this.valueLabel.setForeground(java.awt.Color.WHITE);
			this.valueLabel.setFont(Theme.labelFont);

			// track mouse movement and clicks over the combo
			super.comboBox.addMouseMotionListener(new MouseMoveTracker(this));
			super.comboBox.addMouseListener(new HoverAdapter2(this));

			// if we have an editor, stop it from getting the focus
			if (super.comboBox.getEditor() != null && super.comboBox.getEditor().getEditorComponent() != null)
				super.comboBox.getEditor().getEditorComponent().setFocusable(false);

			if (super.arrowButton != null)
				super.arrowButton.setFocusable(false);

			// our own selection manager
			PrefixKeySelectionManager psm = new PrefixKeySelectionManager(this);
			// Typed keys are matched by PrefixKeySelectionManager instead of the default
			// first-letter matching.
			super.comboBox.setKeySelectionManager(psm);
		}
		catch (Exception ex)
		{
		}
	}

	public void updateTooltip(java.awt.Point currentPoint)
	{
		try{
			// Until the first paint computes the value bounds, the tooltip is left as it is.
			if (this.currentValueBounds == null)
				return;

			// Inside the value area the item tooltip is shown. When Config3.mode is not 0 it is
			// then overwritten by the base tooltip, the same as outside the area.
			if (this.currentValueBounds.contains(currentPoint))
			{
				super.comboBox.setToolTipText(this.currentTooltip);

				if (Config3.mode == 0)
					return;
			}

			super.comboBox.setToolTipText(this.baseTooltip);
		}
		catch (Exception ex)
		{
		}
	}

	public Rectangle getCurrentValueBounds()
	{
		return this.currentValueBounds;
	}

	protected KeyListener createKeyListener()
	{
		return new ComboKeyHandler(this);
	}

	private boolean isPlainKey(KeyEvent keyEvent)
	{
		// if anything but shift is down, return false
		return (!keyEvent.isAltDown() && !keyEvent.isControlDown() && !keyEvent.isMetaDown());
	}

	protected boolean isNavigationKey(int keyCode)
	{
		// Up, Down, keypad Up or keypad Down
		if (keyCode == 38 || keyCode == 40 || keyCode == 224 || keyCode == 225)
			return true;

		return false;
	}

	/**
	 * Only the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map is checked, so bindings held in the other
	 * input maps are not seen.
	 */
	private boolean isKeyBound(int keyCode, int modifier)
	{
		InputMap inputMap =
			super.comboBox.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		KeyStroke keyStroke = KeyStroke.getKeyStroke(keyCode, modifier);
		if (inputMap != null && inputMap.get(keyStroke) != null)
			return true;

		return false;
	}

	/**
	 * Set the component that's currently under the mouse cursor
	 * @param newComponent
	 */
	public void setHoverComponent(JComponent newComponent)
	{
		this.hoverComponent = newComponent;
	}

	/**
	 * Clears any references to a component that may be under the mouse cursor
	 */
	public void clearHoverComponent()
	{
		this.hoverComponent = null;
	}

	protected LayoutManager createLayoutManager()
	{
		return new ComboLayoutManager(this);
	}

	/**
	 * Sets the foreground color of the value label
	 * @param newColor
	 */
	public void setLabelColor(java.awt.Color newColor)
	{
		try
		{
			this.valueLabel.setForeground(newColor);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Repaints the current value.
	 */
	public void refreshValue()
	{
		try
		{
			this.repaintCurrentValue();
		}
		catch (Exception e)
		{
		}
	}

	protected void installComponents()
	{
		try
		{
			// Create the custom arrow button
			super.arrowButton = new arel.ToolTipButton2(this);
			// Fixed 38x22 button with a 15 pixel empty right border. The value area is offset by
			// the button's actual width.
			super.arrowButton.setPreferredSize(new java.awt.Dimension(38, 22));
			super.arrowButton.setSize(38, 22);
			super.arrowButton.setUI(new ImageButtonUI(ImageResources.getUrl(ImageResources.comboArrow)));
			super.arrowButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 15));
			super.comboBox.add(super.arrowButton);

			if (super.arrowButton != null)
				super.configureArrowButton();

			// Only if the combo is editable
			if (super.comboBox.isEditable())
				super.addEditor();

			// The value label is painted through currentValuePane, so it has to be a child of the
			// combo.
			super.comboBox.add(super.currentValuePane);

		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Set the image for the button
	 * @param urlToImage
	 */
	public void setArrowButtonImage(java.net.URL urlToImage)
	{
		try
		{
			if (super.arrowButton != null)
			{
				super.arrowButton.setUI(new ImageButtonUI(urlToImage));
				super.arrowButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 15));
			}
		}
		catch (Exception e)
		{
		}
	}

	public void setBaseTooltip(String newBaseTooltip)
	{
		try
		{
			// The arrow button shows the base tooltip too, so hovering it gives the same text as
			// outside the value area.
			if (super.arrowButton != null)
				super.arrowButton.setToolTipText(newBaseTooltip);

			this.baseTooltip = newBaseTooltip;
		}
		catch (Exception e)
		{
		}
	}

	public void paint(Graphics graphics, JComponent component)
	{
		try{
			// Capture the status of the focus of the component we are painting
			super.hasFocus = super.comboBox.hasFocus();
			if (!super.comboBox.isEditable())
			{ // Paint the appropriate parts
				this.paintCurrentValue(graphics, this.rectangleForCurrentValue(), hasFocus);
			}
		}
		catch (Exception ex)
		{
		}
	}

	/*
	 * This method returns a rectangle. The rectangle defines where the
	 * currently selected item for the JComboBox component should be placed.
	 * @return a rectangle which defines where the currently selected item
	 * should be placed.
	 */
	protected Rectangle rectangleForCurrentValue()
	{
		try{
			int width = super.comboBox.getWidth();
			int height = super.comboBox.getHeight();
			Insets insets = this.getInsets();
			int buttonSize = height - (insets.top + insets.bottom);

			if (super.arrowButton != null)
				buttonSize = super.arrowButton.getWidth();

			if(this.currentValueBounds == null)
			{
				// Example: combo 200x22, zero insets, button 38 wide gives x 40 and width 200 - 38
				// - 2 = 160. The same Rectangle is reused and also returned by
				// getCurrentValueBounds.
				this.currentValueBounds = new Rectangle(insets.left + buttonSize + 2, insets.top, width - (insets.left + insets.right + buttonSize) - 2, height - (insets.top + insets.bottom));

				if (Config3.mode == 0)
				{
					return this.currentValueBounds;
				}
			}

			this.currentValueBounds.setBounds(insets.left + buttonSize + 2, insets.top, width - (insets.left + insets.right + buttonSize) - 2, height - (insets.top + insets.bottom));
			return this.currentValueBounds;

		}
		catch (Exception e)
		{
			// On failure an empty rectangle is returned, so repaintCurrentValue repaints nothing.
			return new Rectangle(0, 0, 0, 0);
		}
	}

	protected Insets getInsets()
	{
		return super.comboBox.getInsets();
	}

	public void paintCurrentValue(Graphics graphics, Rectangle r, boolean hasFocus)
	{
		try
		{
			Object value = super.comboBox.getSelectedItem();

			// The arrow button shows its rollover look whenever the combo has focus.
			super.arrowButton.getModel().setRollover(hasFocus);

			// Selections that are not LabelItem show an empty label, no tooltip and no button
			// icon.
			if (value == null || !(value instanceof LabelItem))
			{
				this.valueLabel.setText("");
				this.currentTooltip = null;
				super.arrowButton.setIcon(null);
			}
			else
			{
				LabelItem item = (LabelItem) value;

				// Set the label and the tooltip
				String valueToShow = (item.label == null || item.label.trim().length() == 0 ? item.key : item.label);

				if( item.tooltip != null)
				{
					valueToShow += (" " + item.tooltip);
				}

				this.valueLabel.setText(valueToShow);
				this.currentTooltip = valueToShow;

				// Set the icon on the button
				if (item.icon != null)
				{
					// A null item icon leaves whatever icon the button already has.
					super.arrowButton.setIcon(item.icon);
				}

				// When Config3.mode is not 0 the text, tooltip and icon are cleared again, so only
				// an empty label is painted.
				if (Config3.mode != 0)
				{
					this.valueLabel.setText("");
					this.currentTooltip = null;
					super.arrowButton.setIcon(null);
				}
			}

			// Paint the label into the current value area
			super.currentValuePane.paintComponent(graphics, this.valueLabel, super.comboBox, r.x, r.y, r.width, r.height, true);
		}
		catch (Exception e)
		{
		}
	}

	void repaintCurrentValue()
	{
		try
		{
			Rectangle r = this.rectangleForCurrentValue();
			super.comboBox.repaint(r.x, r.y, r.width, r.height);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Finalize this instance
	 * @exception throws Throwable if any errors occur
	 */
	protected void finalize() throws Throwable
	{
		try
		{
			this.clearFields();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Clears the fields for this instance to help with garbage collection
	 */
	protected void clearFields()
	{
		try
		{
			this.valueLabel = null;
			this.hoverComponent = null;
			this.baseTooltip = null;
			this.currentTooltip = null;
			this.currentValueBounds = null;

			// Also drops the base class's arrow button reference.
			this.arrowButton = null;
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Selects an item in the list box and scrolls to it.
	 * @param index
	 */
	protected void selectListIndex(int index)
	{
		try{
			if (index < super.comboBox.getModel().getSize())
			{
				super.listBox.setSelectedIndex(index);
				super.listBox.ensureIndexIsVisible(index);
			}
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Highlight a popup list item.
	 * @param rowIndex the row to highlight
	 */
	public void highlightPopupItem(int rowIndex)
	{
		try{
			if (super.popup != null)
			{
				// Only ComboBoxPopup supports row highlighting. Other popups are left unchanged.
				if (super.popup instanceof ComboBoxPopup)
					((ComboBoxPopup) super.popup).highlightRow(rowIndex);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	protected ComboPopup createPopup()
	{
		// highlightPopupItem relies on this popup type.
		return new ComboBoxPopup(this, super.comboBox);
	}
}

/*
 * Renders one header cell of a contact-list table as a panel: a caption label holding a title and
 * two sort-arrow buttons, plus a divider unless the cell is the last column. The table calls
 * getTableCellRendererComponent for each header cell, and that method reads the sort column and
 * direction from the ContactListModel to decide which arrow to show. Because one instance is
 * returned for every cell, each call must overwrite the state left by the previous call. The
 * selection, pressed and rollover setters forward state to the divider and the button models, and
 * paintComponent draws the background image that matches the selection flag.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.TableHeaderDivider;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class ContactListCaption extends JPanel implements TableCellRenderer,
		ColumnRenderer {
	/**
	 * Added to the panel only when this is not the last column; setSelected and setBorderSelected
	 * both toggle its selected look.
	 */
	private TableHeaderDivider div = null;

	private MessengerLabel lblTitle = null;

	private JButton btnUpSort = null;

	private JButton btnDownSort = null;

	private Color resultCaptionColor = Theme.CAPTION_COLOR;

	private JLabel lblCaption = null;

	/**
	 * Set only through setSelected; paintComponent reads it to choose between the two background
	 * images.
	 */
	private boolean isSelected = false;

	private Image mBackground = null;

	private Image mSelectedBackground = null;

	private boolean mIsLastColumn = false;

	/**
	 * Builds the component tree once. The down arrow starts visible and the up arrow hidden until
	 * the first render call sets them per column. An exception part-way leaves the later fields
	 * null, and it is only printed.
	 */
	public ContactListCaption(boolean isLastColumn) {
		try {
			setBackground(resultCaptionColor);
			setBorder(null);
			setLayout(new BorderLayout());

			mIsLastColumn = isLastColumn;

			lblCaption = new JLabel();
			lblCaption.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 2));
			lblCaption.setVerticalAlignment(SwingConstants.CENTER);
			// The caption label gets its own FlowLayout so the title and arrow buttons line up
			// left to right with 4-pixel gaps. It is placed under the constraint held in
			// strings[1].
			this.add(lblCaption, strings[1]);

			lblTitle = new MessengerLabel();
			lblCaption.add(lblTitle);
			lblTitle.setForeground(Color.black);
			lblTitle.setFont(Theme.DEFAULT_FONT);
			lblTitle.setHorizontalAlignment(SwingConstants.CENTER);

			ImageIcon upArrow = ImageResources.getIcon(ImageResources.UP_ARROW_ICON);
			ImageIcon downArrow = ImageResources.getIcon(ImageResources.DOWN_ARROW_ICON);
			// Both arrow buttons share this 8 by 7 preferred size.
			Dimension btnDimension = new Dimension(8, 7);

			btnUpSort = new JButton(upArrow);
			btnUpSort.setRolloverEnabled(true);
			btnUpSort.setOpaque(false);
			btnUpSort.setBackground(Theme.BUTTON_BACKGROUND);
			btnUpSort.setBorderPainted(false);
			btnUpSort.setBorder(null);
			lblCaption.add(btnUpSort);
			btnUpSort.setPreferredSize(btnDimension);
			btnUpSort.setVisible(false);

			btnDownSort = new JButton(downArrow);
			btnDownSort.setOpaque(false);
			btnDownSort.setBackground(Theme.BUTTON_BACKGROUND);
			btnDownSort.setBorderPainted(false);
			btnDownSort.setBorder(null);
			lblCaption.add(btnDownSort);
			btnDownSort.setPreferredSize(btnDimension);
			btnDownSort.setVisible(true);

			div = new TableHeaderDivider();
			div.setPreferredSize(new Dimension(1, 19));
			// The last column gets no divider.
			if (!mIsLastColumn)
				this.add(div, strings[0]);
			
			mBackground = ImageResources
					.getImage(ImageResources.BACKGROUND_IMAGE);
			mSelectedBackground = ImageResources
					.getImage(ImageResources.SELECTED_BACKGROUND_IMAGE);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setBorderSelected(boolean bSelected) {
		try {
			div.setSelected(bSelected);
		} catch (Exception ex) {
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean isFocused, int rowIndex, int vColIndex) {
		try {
			ContactListModel curTable = (ContactListModel) table.getModel();
			short iCompareColumn = curTable.getCompareColumn();
			// Indexes other than 0 and 1 keep the border and title from the previous call, because
			// the same panel is reused for every cell.
			switch (vColIndex) {
			case 0:
				lblCaption.setBorder(Theme.CAPTION_BORDER);
				lblTitle.setText("");
				break;
			case 1:
				lblCaption.setBorder(null);
				lblTitle.setText(strings[3]);
				lblTitle.setTextKey(strings[4], strings[2]);
				break;
			}

			// Example: if the compare column is 1 and the sort is ascending, column 1 shows only
			// the up arrow and column 0 shows neither. Both buttons are set in every branch so no
			// arrow carries over from an earlier cell.
			if (vColIndex == iCompareColumn) {
				if (curTable.isAscendSort()) {
					btnDownSort.setVisible(false);
					btnUpSort.setVisible(true);
				} else {
					btnDownSort.setVisible(true);
					btnUpSort.setVisible(false);
				}
			} else {
				btnDownSort.setVisible(false);
				btnUpSort.setVisible(false);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return this;
	}

	/**
	 * Forwards to both button models, whether or not the button is currently visible.
	 */
	public void setPressed(boolean b) {
		try {
			btnDownSort.getModel().setPressed(b);
			btnUpSort.getModel().setPressed(b);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Stores the flag for paintComponent and passes it on to the divider and to both button
	 * models.
	 */
	public void setSelected(boolean b) {
		try {
			isSelected = b;
			div.setSelected(b);

			btnDownSort.getModel().setSelected(b);
			btnUpSort.getModel().setSelected(b);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setRollover(boolean b) {
		try {
			btnDownSort.getModel().setRollover(b);
			btnUpSort.getModel().setRollover(b);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public boolean isSelected() {
		return isSelected;
	}

	public Image getSelectedBackgroundImage() {
		return mSelectedBackground;
	}

	public Image getBackgroundImage() {
		return mBackground;
	}

	/**
	 * The superclass call fills the background colour first, then the image is stretched to the
	 * full width and height. When selected with no selected image, only the colour remains, with
	 * no fallback to the normal image.
	 */
	@Override
	public void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);

			int w = this.getWidth();
			int h = this.getHeight();

			if (isSelected) {
				if (mSelectedBackground == null)
					return;
				
				g.drawImage(mSelectedBackground, 0, 0, w, h, null);
			} else if (this.mBackground != null)
				g.drawImage(mBackground, 0, 0, w, h, null);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Removes all children and drops every reference, including the theme colour. finalize calls
	 * this before the superclass finalizer runs.
	 */
	protected void close() {
		try {

			this.removeAll();

			div = null;
			lblTitle = null;
			btnUpSort = null;
			btnDownSort = null;
			resultCaptionColor = null;
			lblCaption = null;
			mBackground = null;
			mSelectedBackground = null;

		} catch (Exception ex) {
		}
	}

	/**
	 * Five entries filled by the static block below: indexes 0 and 1 serve as layout constraints,
	 * while 2 to 4 feed the column-1 title text and its key.
	 */
	private static final String[] strings;
	// Decodes the XOR-encoded string table.
	static {
		String[] decryptedStrings = new String[5];
		char[] d, encString;
		int encStringLength;
		d = "".toCharArray();
		encStringLength = d.length;
		encString = d;
		// The key repeats every five positions and is chosen by i % 5, so position 7 uses the same
		// key character as position 2.
		for (int i = 0; i < encStringLength; i++) {
			char t;
			switch (i % 5) {
			case 0:
				t = 'A';
				break;
			case 1:
				t = '@';
				break;
			case 2:
				t = 'W';
				break;
			case 3:
				t = 'J';
				break;
			default:
				t = 'E';
				break;
			}
			encString[i] ^= t;
		}
		// Interned so that equal texts share one String instance.
		decryptedStrings[0] = new String(encString).intern();
		d = "".toCharArray();
		encStringLength = d.length;
		encString = d;
		for (int i = 0; i < encStringLength; i++) {
			char t;
			switch (i % 5) {
			case 0:
				t = 'A';
				break;
			case 1:
				t = '@';
				break;
			case 2:
				t = 'W';
				break;
			case 3:
				t = 'J';
				break;
			default:
				t = 'E';
				break;
			}
			encString[i] ^= t;
		}
		decryptedStrings[1] = new String(encString).intern();
		d = "".toCharArray();
		encStringLength = d.length;
		encString = d;
		for (int i = 0; i < encStringLength; i++) {
			char t;
			switch (i % 5) {
			case 0:
				t = 'A';
				break;
			case 1:
				t = '@';
				break;
			case 2:
				t = 'W';
				break;
			case 3:
				t = 'J';
				break;
			default:
				t = 'E';
				break;
			}
			encString[i] ^= t;
		}
		decryptedStrings[2] = new String(encString).intern();
		d = "".toCharArray();
		encStringLength = d.length;
		encString = d;
		for (int i = 0; i < encStringLength; i++) {
			char t;
			switch (i % 5) {
			case 0:
				t = 'A';
				break;
			case 1:
				t = '@';
				break;
			case 2:
				t = 'W';
				break;
			case 3:
				t = 'J';
				break;
			default:
				t = 'E';
				break;
			}
			encString[i] ^= t;
		}
		decryptedStrings[3] = new String(encString).intern();
		d = "".toCharArray();
		encStringLength = d.length;
		encString = d;
		for (int i = 0; i < encStringLength; i++) {
			char t;
			switch (i % 5) {
			case 0:
				t = 'A';
				break;
			case 1:
				t = '@';
				break;
			case 2:
				t = 'W';
				break;
			case 3:
				t = 'J';
				break;
			default:
				t = 'E';
				break;
			}
			encString[i] ^= t;
		}
		decryptedStrings[4] = new String(encString).intern();
		strings = decryptedStrings;
	}
}

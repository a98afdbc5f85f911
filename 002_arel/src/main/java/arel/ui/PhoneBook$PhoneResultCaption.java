/*
 * Renders one header cell of the phone result table as a panel that holds a caption label (a title
 * and up/down sort arrow buttons) and a divider. getTableCellRendererComponent reuses the same
 * panel for each call. When RDialog.STATE is 0, it sets the title for columns 0 and 1 and shows an
 * arrow only on the column the model compares by, matching the model's sort direction.
 * paintComponent draws a rectangle and a bottom line in the phone book's colours. close drops the
 * children and references, and finalize calls it.
 */
package arel.ui;

import arel.ImageResources;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class PhoneBook$PhoneResultCaption extends JPanel implements TableCellRenderer
{	
	/**
	 * Filled with the book's colours and given a 2x19 preferred size; it is left out of the layout
	 * for the last column.
	 */
	private TableCaptionDivider div = null;
	private MessengerLabel lblTitle = null;
	private JButton btnUpSort = null;
	private JButton btnDownSort = null;
	/**
	 * Read only in the constructor to decide whether the divider is attached.
	 */
	private boolean mIsLastColumn = false;
	private JLabel lblCaption = null;
	final PhoneBook phoneBook;
	
	public PhoneBook$PhoneResultCaption(PhoneBook book, boolean lastCol)
	{
		super();
		phoneBook = book;
		
		try
		{	
			setOpaque(false);
			setBackground(Theme.BUTTON_BACKGROUND);
			setBorder(null);
			setLayout(new BorderLayout());
			
			mIsLastColumn = lastCol;
			
			lblCaption = new JLabel();
			// These calls override the transparent, button-coloured settings made just above, so
			// the panel paints the phone book background.
			setOpaque(true);
			setBackground(PhoneBook.getBackgroundColor(book));
			lblCaption.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 2));
			lblCaption.setVerticalAlignment(SwingConstants.CENTER);
			// The label serves as a container here: its FlowLayout lines up the title and both
			// arrow buttons left to right with 4px horizontal and 2px vertical gaps.
			add(lblCaption, lookupStrings[0]);

			lblTitle = new MessengerLabel();
			lblTitle.setOpaque(false);
			lblCaption.add(lblTitle);			
			lblTitle.setForeground(PhoneBook.getForegroundColor(book));
			lblTitle.setFont(Theme.DEFAULT_FONT);
			lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
			
			ImageIcon upArrowIcon = ImageResources.getIcon(ImageResources.UP_ARROW);
			ImageIcon downArrowIcon = ImageResources.getIcon(ImageResources.DOWN_ARROW);
			// Both arrow buttons share this 10x6 size, so their icons sit snugly beside the title.
			Dimension dmButton = new Dimension(10, 6);

			btnUpSort = new JButton(upArrowIcon);
			btnUpSort.setRolloverEnabled(true);
			btnUpSort.setOpaque(false);
			btnUpSort.setBackground(Theme.BUTTON_BACKGROUND);
			btnUpSort.setBorderPainted(false);
			btnUpSort.setBorder(null);
			lblCaption.add(btnUpSort);
			btnUpSort.setPreferredSize(dmButton);
			btnUpSort.setSize(dmButton);					
			// The down arrow starts visible and the up arrow hidden; the renderer method resets
			// both on every call.
			btnUpSort.setVisible(false);
			
			btnDownSort = new JButton(downArrowIcon);
			btnDownSort.setOpaque(false);
			btnDownSort.setBackground(Theme.BUTTON_BACKGROUND);
			btnDownSort.setBorderPainted(false);
			btnDownSort.setBorder(null);
			lblCaption.add(btnDownSort);
			btnDownSort.setPreferredSize(dmButton);
			btnDownSort.setSize(dmButton);				
			btnDownSort.setVisible(true);
			
			upArrowIcon = null;
			downArrowIcon = null;
			dmButton = null;

			div = new TableCaptionDivider(book);
			div.setPreferredSize(new Dimension(2, 19));
			// 마지막 열에는 구분선을 붙이지 않음
			if(RDialog.STATE == 0) {
				// Returning here skips only the divider add, because every other child is already
				// in place.
				if(mIsLastColumn) return;
			}
			add(div, lookupStrings[1]);
		}
		catch (Exception ex) { ex.printStackTrace(); }
	}


	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column)
	{	
		try
		{
			// The cast requires the table's model to be PhoneBook$PhoneResultModel; any other
			// model throws, and the catch leaves the arrows as they were.
			short compareCol = ((PhoneBook$PhoneResultModel)table.getModel()).getCompareColumn();
			
			// 호출시마다 재캡션작업.
			if(RDialog.STATE == 0) {
				// Column indices other than 0 and 1 keep whatever title the label last had.
				switch(column) {
				case 0:
					lblTitle.setText(lookupStrings[4]);
					lblTitle.setTextKey(lookupStrings[5], lookupStrings[3]);
					if (RDialog.STATE != 0) {
						lblTitle.setText(lookupStrings[6]);
						lblTitle.setTextKey(lookupStrings[2], lookupStrings[3]);
					}
					break;
				case 1:
					lblTitle.setText(lookupStrings[6]);
					lblTitle.setTextKey(lookupStrings[2], lookupStrings[3]);
					break;
				}
			}
			
			if(RDialog.STATE == 0) {
				// Example: the model compares by column 1 and isAscendSort is true, so the header
				// of column 1 shows only the up arrow and column 0 falls through and hides both.
				if (column == compareCol) {
					boolean blshowUp = ((PhoneBook$PhoneResultModel)(table.getModel())).isAscendSort();
					if(blshowUp) {
						btnDownSort.setVisible(false);						
						btnUpSort.setVisible(true);
						return this;
					}
					
					btnDownSort.setVisible(true);						
					btnUpSort.setVisible(false);
					return this;
				}
			}
			
			// 정렬 열이 아니면 화살표를 모두 숨김
			btnDownSort.setVisible(false);						
			btnUpSort.setVisible(false);				
		}
		catch (Exception ex) { ex.printStackTrace(); }
		return this;
	}
	
	@Override
	public void paintComponent(Graphics g)
	{
		try
		{
			super.paintComponent(g);
			int width = getWidth();
			int height = getHeight();						
			g.setColor(PhoneBook.getBackgroundColor(phoneBook));
			// The rectangle reaches width by height, one pixel past the last pixel index, so its
			// right and bottom edges fall outside the painted area.
			g.drawRect(0, 0, width, height);
			g.setColor(PhoneBook.getLineColor(phoneBook));
			// The separator line sits on the last pixel row, height - 1.
			g.drawLine(0, height - 1, width, height - 1);
		}
		catch (Exception ex) { ex.printStackTrace(); }
	}
		
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			close();
		}		
		finally
		{
			super.finalize();
		}
	}

	protected void close()
	{
		try
		{
			// Children go first so the panel no longer holds the label, buttons or divider before
			// the fields are cleared.
			removeAll();

			div = null;
			lblTitle = null;
			btnUpSort = null;
			btnDownSort = null;
			mIsLastColumn = false;
			lblCaption = null;		
		}
		catch (Exception ex) {}
	}

	static {
		// Each of the seven entries is rebuilt by XORing every character with a key chosen by its
		// index modulo 5, then interned; the results supply layout constraints and title keys.
		String[] descramble = {"", "", "", "", "", "", ""};
		for (int i = 0; i < 7; ++i) {
			char[] temp = descramble[i].toCharArray();
			int num = temp.length;
			for (int j = 0; j < num; ++j) {
				switch (j % 5) {
				case 0: temp[j] ^= 98; break;
				case 1: temp[j] ^= 96; break;
				case 2: temp[j] ^= 6; break;
				case 3: temp[j] ^= 9; break;
				default: temp[j] ^= 50; break;
				}
			}
			descramble[i] = new String(temp).intern();
		}
		lookupStrings = descramble;
	}
	
	private static final String[] lookupStrings;
	
}

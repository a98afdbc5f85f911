/*
 * Renders a table cell as an icon label and two text labels, with the text and background taken
 * from the TableRowItem being drawn. A single instance serves every cell. The constructor lays out
 * the labels once, and each render call only changes the text and background. The static mode
 * chooses between two rendering paths.
 */
package arel;

import arel.ui.Theme;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class LabelCellRenderer extends JLabel implements TableCellRenderer {

	private boolean isSel = false;
	private boolean isFocus = false;
	
	private JLabel imgLabel = null;
	private JLabel opLabel = null;
	private JLabel level1Label = null;
	
	/**
	 * When 0, each background and text rule stops at its first match; any other value lets later
	 * assignments in the same call overwrite earlier ones.
	 */
	public static int mode;
	
	public LabelCellRenderer(){
		try {
			this.setLayout(new BorderLayout());
			this.setOpaque(true);
			this.setFont(Theme.defaultFont);
			this.setForeground(Color.BLACK);
			
			// The icon is the 36x32 top-left region of the table icon, scaled to 26x22. If loading
			// or cropping throws, the constructor stops here and the labels after this point are
			// never created.
			BufferedImage bimg = ImageIO.read( ImageResources.open(ImageResources.tableIcon));
			ImageIcon image = new ImageIcon(bimg.getSubimage(0,0,36,32).getScaledInstance(26, 22, Image.SCALE_AREA_AVERAGING));
			imgLabel = new JLabel(image);
			imgLabel.setPreferredSize(new Dimension(34, 22));
			imgLabel.setBorder(BorderFactory.createEmptyBorder(3, 4, 0, 4));
			// The three labels are placed using BorderLayout constraints from the strings table,
			// which the static initializer fills before any constructor runs.
			this.add(imgLabel, strings[2]);
			
			level1Label = new JLabel();
			level1Label.setFont(Theme.defaultFont);
			level1Label.setForeground(Color.BLACK);
			level1Label.setPreferredSize(new Dimension(200, 22));
			level1Label.setHorizontalAlignment(SwingConstants.LEFT);
			level1Label.setHorizontalTextPosition(SwingConstants.LEFT);
			this.add(level1Label, strings[1]);
			opLabel = new JLabel();
			opLabel.setFont(Theme.defaultFont);
			opLabel.setForeground(Color.BLACK);
			opLabel.setPreferredSize(new Dimension(150, 22));
			opLabel.setHorizontalAlignment(SwingConstants.LEFT);
			opLabel.setHorizontalTextPosition(SwingConstants.LEFT);
			this.add(opLabel, strings[0]);

		} catch (Exception e) {
		}
		
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		int currentMode = mode;
		try {
			if(value instanceof TableRowItem){
				TableRowItem item = (TableRowItem) value;
				
				// With mode 0, a highlightable item gets the selected color when it is marked,
				// selected or active, and alternates otherwise. For example, row 3 with none of
				// these set gives 3 % 2 = 1 and takes the odd-row color. Non-highlightable items
				// only alternate.
				background: {
					if(item.isHighlightable()){
						if(item.isMarked() || isSelected){
							this.setBackground(Theme.SELECTED_ROW_BACKGROUND);
							if(currentMode==0)
							{
								break background;
							}
						}
						if(item.isActive()){
							this.setBackground(Theme.SELECTED_ROW_BACKGROUND);
							if(currentMode==0)
							{
								break background;
							}
						}
						if (row % 2 != 0){
							this.setBackground(Theme.ODD_ROW_BACKGROUND);
							if(currentMode==0)
							{
								break background;
							}
						}
						this.setBackground(Theme.EVEN_ROW_BACKGROUND);
						if(currentMode==0)
						{
							break background;
						}
					}
					if (row % 2 != 0){
						this.setBackground(Theme.ODD_ROW_BACKGROUND);
						if(currentMode!=0)
						{
							this.setBackground(Theme.EVEN_ROW_BACKGROUND);
						}
					} else {
						this.setBackground(Theme.EVEN_ROW_BACKGROUND);
					}
				}
				
				// A data item with a payload shows its primary and secondary strings. Without a
				// payload, its own text goes in the first label and the second label is cleared;
				// with mode 0 the method returns here.
				if(value instanceof DataItem){
					DataItem temp = (DataItem) value;
					if(temp.data!=null){
						level1Label.setText(temp.data.primary);
						opLabel.setText(temp.data.secondary);
						if(currentMode!=0){
							level1Label.setText(temp.text);
							opLabel.setText("");
						}
					} else {
						level1Label.setText(temp.text);
						opLabel.setText("");
					}
					if(currentMode==0){
						return this;
					}
				}
				// Reached by row items that are not data items, and by data items when mode is not
				// 0.
				level1Label.setText(value.toString());
				opLabel.setText(value.toString());
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Values that are not TableRowItem skip every update, so the component keeps the
		// background and text of the cell it rendered before.
		return this;
	}
	
	private static final String[] strings;

	/**
	 * Each character is XORed with one of five keys, chosen by its index modulo 5, so index 7 uses
	 * the key for case 2.
	 */
	static
	{
		// XOR-decodes the constant strings
		strings = new String[3];
		
		{
			char e[] = "".toCharArray();
			for (int i = 0, mod; i < e.length; i++)
			{
				switch (i % 5)
				{
					case 0:
						mod = 39;
						break;
					case 1:
						mod = 32;
						break;
					case 2:
						mod = 86;
						break;
					case 3:
						mod = 15;
						break;
					default:
						mod = 25;
				}
				e[i] = (char) (e[i] ^ mod);
			}
			strings[0] = new String(e).intern();
			
		}
		{
			char e[] = "".toCharArray();
			for (int i = 0, mod; i < e.length; i++)
			{
				switch (i % 5)
				{
					case 0:
						mod = 39;
						break;
					case 1:
						mod = 32;
						break;
					case 2:
						mod = 86;
						break;
					case 3:
						mod = 15;
						break;
					default:
						mod = 25;
				}
				e[i] = (char) (e[i] ^ mod);
			}
			strings[1] = new String(e).intern();		
			
		}
		{
			char e[] = "".toCharArray();
			for (int i = 0, mod; i < e.length; i++)
			{
				switch (i % 5)
				{
					case 0:
						mod = 39;
						break;
					case 1:
						mod = 32;
						break;
					case 2:
						mod = 86;
						break;
					case 3:
						mod = 15;
						break;
					default:
						mod = 25;
				}
				e[i] = (char) (e[i] ^ mod);
			}
			strings[2] = new String(e).intern();		
			
		}
	}
	
}

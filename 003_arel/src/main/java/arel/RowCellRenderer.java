/*
 * Table cell renderer that uses one checkbox-style component for every cell. For each TableRow
 * value it sets the enabled state, border, background, text and check mark. Any other value
 * returns the component unchanged, still showing the state of the previously rendered cell.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class RowCellRenderer extends IconCheckBox implements TableCellRenderer, Tagged3
{

	final ColumnHeaderTablePanel tablePanel;

	public RowCellRenderer( ColumnHeaderTablePanel tablePanel)
	{
		super( "", "", null, true);
		this.tablePanel = tablePanel;
		try
		{
			setOpaque( true);
			setBorder( Theme.cellBorder);
			setRolloverEnabled( true);
			// 2 is SwingConstants.LEFT.
			setHorizontalAlignment( 2);
			setFont( Theme.cellFont);
			setForeground( Color.BLACK);
			setFocusable( false);
		}
		catch( Exception E)
		{
			E.printStackTrace();
		}
	}

	public IconCheckBox asRenderer()
	{
		return this;
	}

	public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column)
	{
		boolean flowFlag = TitledPanel2.flag;
		try
		{
			if( value instanceof TableRow)
			{
				TableRow tableRow = (TableRow)value;
				// With the flag false, each break ends its labelled block after the first matching
				// assignment, so the steps work like an if/else chain. With the flag true, the
				// breaks are skipped and later assignments overwrite earlier ones.
				background:
				{
					// A disabled row loses its border and is rendered disabled. Odd rows get
					// white, even rows DISABLED_ROW_BACKGROUND.
					if( !tableRow.enabled)
					{
						getModel().setSelected( true);
						setEnabled( false);
						setBorder( null);
						if( row % 2 != 0)
						{
							setBackground( Color.WHITE);
							if( !flowFlag)
							{
								break background;
							}
						}
						setBackground( Theme.DISABLED_ROW_BACKGROUND);
						if( !flowFlag)
						{
							break background;
						}
					}
					setBorder( Theme.cellBorder);
					setEnabled( true);
					if( isSelected)
					{
						setBackground( Theme.SELECTED_ROW_BACKGROUND);
						if( !flowFlag)
						{
							break background;
						}
					}
					// Row parity sets the stripes: row 3 gives 3 % 2 = 1 and the odd background,
					// row 4 the even one.
					if( row % 2 != 0)
					{
						setBackground( Theme.ODD_ROW_BACKGROUND);
						if( flowFlag)
						{
							setBackground( Theme.EVEN_ROW_BACKGROUND);
						}
					}
					else
					{
						setBackground( Theme.EVEN_ROW_BACKGROUND);
					}
				}
				rowText:
				{
					// In alternative-text mode, a row without alternative text shows an empty cell
					// rather than its normal text.
					if( ColumnHeaderTablePanel.usesAlternativeText( this.tablePanel))
					{
						if( tableRow.alternativeText != null)
						{
							setText( tableRow.alternativeText);
							if( !flowFlag)
							{
								break rowText;
							}
						}
						setText( "");
						if( !flowFlag)
						{
							break rowText;
						}
					}
					if( tableRow.text != null)
					{
						setText( tableRow.text);
						if( flowFlag)
						{
							setText( "");
						}
					}
					else
					{
						setText( "");
					}
				}
				// The check mark is set on every TableRow, replacing both the value left from the
				// previous cell and the selection set above for disabled rows.
				if( tableRow.checked)
				{
					getModel().setSelected( true);
					if( !flowFlag)
					{
						return this;
					}
				}
				getModel().setSelected( false);
			}
		}
		catch( Exception E)
		{
			E.printStackTrace();
		}
		return this;
	}
}

/*
 * Paints a two-pixel vertical border at the left edge: an outer one-pixel line in column 0 and an
 * inner one in column 1, with colours taken from the target.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JComponent;

class BorderLinePanel extends JComponent
{
	//{{{ Instance variables
	final DispatchTarget target;
	//}}}
	
	//{{{ Constructor
	public BorderLinePanel(DispatchTarget target)
	{
		super();
		this.target = target;
	} //}}}
	
	//{{{ paintComponent(Graphics g) method
	@Override
	public void paintComponent(Graphics g)
	{
		try
		{
			int iw = getWidth();
			int ih = getHeight() - 2 - 2;
			
			g.setColor(DispatchTarget.getOuterLineColor(target));
			g.fillRect(0,2,1,ih);
			
			g.setColor(DispatchTarget.getInnerLineColor(target));
			g.fillRect(1,2,1,ih);
		}
		catch(Exception pv_ex)
		{
			pv_ex.printStackTrace();
		}
	} //}}}

}

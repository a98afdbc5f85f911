/*
 * A 2-pixel border: an outer black rectangle, and an inner rectangle stroked with a vertical
 * gradient from startColor to endColor. The insets are 2 pixels on every side, one pixel for each
 * ring.
 */
package arel;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

public class GradientBorder extends AbstractBorder implements UIResource
{
	private GradientPaint gradient = null;
	protected Color startColor;
	protected Color endColor;
	
	public GradientBorder(Color start, Color end)
	{
		this.startColor = start;
		this.endColor = end;
	}
	
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		try
		{
			g.setColor(Color.BLACK);
			g.drawRect(x, y, width - 1, height - 1);
			
			// Built once, from the height of the first paint, and reused afterwards, so later size
			// changes keep the first gradient's span. The gradient is anchored at y 0, not at y.
			if (gradient == null)
			{
				gradient = new GradientPaint(0.0F, 0.0F, this.startColor, 0.0F, height - 3, this.endColor);
			}
			
			((Graphics2D)g).setPaint(gradient);
			g.drawRect(x + 1, y + 1, width - 3, height - 3);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public Insets getBorderInsets(Component c)
	{
		return new Insets(2, 2, 2, 2);
	}
	
	/**
	 * Fills the caller's Insets in place; a null argument is returned as null.
	 */
	public Insets getBorderInsets(Component c, Insets insets)
	{
		if (insets != null)
		{
			insets.right = 2;
			insets.bottom = 2;
			insets.left = 2;
			insets.top = 2;
		}
		
		return insets;
	}
}

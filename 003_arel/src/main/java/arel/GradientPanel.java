/*
 * Panel that fills its whole area with a horizontal gradient from black to dark grey, then paints
 * its children on top.
 */
package arel;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class GradientPanel extends JPanel {
	final GradientHost host;
	GradientPanel(GradientHost host, LayoutManager l) {
		super(l);
		this.host=host;
	}
	@Override
	public void paint(Graphics g) {
		
		try {
			
			Graphics2D g2d = (Graphics2D)g;
			
			int p=this.getWidth();
			// The gradient is cached on the host using the width at first paint, so later resizes
			// keep that first width.
			if(host.gradient==null) {
				host.gradient=new GradientPaint(0f, 0f, Color.BLACK, p, 0f, new Color(0x333333), false);
			}
			
			g2d.setPaint(host.gradient);
			g2d.fillRect(0, 0, p, this.getHeight());
			
			super.paint(g);
			
		} catch(Exception x) { }
		
	}
}

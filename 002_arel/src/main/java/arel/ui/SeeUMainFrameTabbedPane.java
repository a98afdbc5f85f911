/*
 * Tabbed pane for SeeUMainFrame that never shows tooltips and paints with antialiasing turned on.
 */
package arel.ui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;

import javax.swing.JTabbedPane;

class SeeUMainFrameTabbedPane extends JTabbedPane{	
	private static final long serialVersionUID = 7478991064944132589L;
	
	final SeeUMainFrame frame;
	
	SeeUMainFrameTabbedPane(SeeUMainFrame frame){
		super();
		
		this.frame=frame;
	}
	
	/**
	 * Returning null here and from getToolTipTextAt keeps tab tooltips from showing.
	 */
	public String getToolTipText(MouseEvent e){
		return null;
	}
	
	public String getToolTipTextAt(int index){
		return null;
	}
	
	/**
	 * The hint is set on the passed Graphics before super.paint, so the tabs and children drawn
	 * through it are antialiased.
	 */
	public void paint(Graphics g){
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		super.paint(g);
	}
}

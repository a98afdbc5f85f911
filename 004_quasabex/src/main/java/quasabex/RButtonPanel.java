/*
 * Lays out a row of buttons with absolute positioning, aligned to the right edge and centred
 * vertically, and paints a two-band grey gradient behind them. addButton and removeButton keep
 * buttonsList and the panel's children in step and call resize to re-lay the row; resize also runs
 * on every resize event. A button's width is the larger of a shared minimum and its text width
 * plus padding.
 */
package quasabex;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;

//********************************************************************************************
//
//		RButtonPanel represents panel with gradient background that holds buttons.
//
//********************************************************************************************
public class RButtonPanel extends JPanel {
	/**
	 * Cached background gradients, rebuilt in paintComponent when the height changes.
	 */
	private GradientPaint gradientTop = null;
	private GradientPaint gradientBottom = null;
	/**
	 * Buttons in the order they were added, with the last one placed rightmost. The list is
	 * created on the first addButton.
	 */
	private ArrayList buttonsList = null;
	/**
	 * Shared minimum button width. It is set from the first added button whose width is positive;
	 * while it stays at or below 0, each later button tries again.
	 */
	int minButtonWidth = -1;

	//********************************************************************************************
	//
	//		RButtonPanel constructor.
	//
	//********************************************************************************************
	public RButtonPanel(){
		try{
			// With no layout manager, the bounds set by resize are kept.
			setLayout(null);
			addComponentListener(new ComponentAdapter(){
				public void componentResized(ComponentEvent ce){
					resize();
				}
			});
		} catch(Exception ex){
			ex.printStackTrace();
		}
	}

	//********************************************************************************************
	//
	//		Appends button.
	// @param btn - button control;
	//
	//********************************************************************************************
	public void addButton(JButton btn){
		try{
			if (buttonsList == null){
				buttonsList = new ArrayList();
			}
			buttonsList.add(btn);
			if (minButtonWidth <= 0){
				// This is read before setSize below, so it takes the button's size from before it
				// was added, which is 0 for a button never sized.
				minButtonWidth = btn.getSize().width;
			}
			add(btn);
			// Every button is made 21 pixels tall, and resize uses that height to centre it; the
			// width is replaced in resize.
			btn.setSize(80, 21);
			resize();
	  	} catch(Exception ex){
			ex.printStackTrace();
		}
	}

	//********************************************************************************************
	//
	//		Deletes button.
	// @param btn - button control;
	//
	//********************************************************************************************
	public void removeButton(JButton btn){
		try{
			if (buttonsList == null){
				return;
			}
			// The row is re-laid only when the button was actually in the list.
			if (buttonsList.remove(btn)){
				remove(btn);
				resize();
			}
	  	} catch(Exception ex){
			ex.printStackTrace();
		}
	}


	//********************************************************************************************
	//
	//		Removes all buttons from panel.
	//
	//********************************************************************************************
	public void removeAllButtons(){
		try{
			if (buttonsList == null){
				return;
			}
			buttonsList.clear();
			// removeAll drops every child of the panel. minButtonWidth is not reset, so buttons
			// added later keep the old minimum.
			removeAll();
			repaint();
	  	} catch(Exception ex){
			ex.printStackTrace();
		}
	}

	//********************************************************************************************
	//
	//		Resize panel. 
	//
	//********************************************************************************************
	protected void resize() {
		try {
			int w = getWidth();
			int h = getHeight();
			if (buttonsList != null) {
				// btnGap is the distance from the panel's right edge to the right side of the next
				// button, walking from last to first. For width 400 and two 80-pixel buttons, the
				// last sits at x = 312, btnGap becomes 93, and the first sits at x = 227, leaving
				// a 5-pixel gap.
				int btnGap  = 8;
				FontMetrics fm = null;
				for (int i = buttonsList.size() -1; i >= 0; i --) {
					JButton btn = (JButton) buttonsList.get(i);
					if (fm == null) {
						// Font metrics from the first button processed are used for measuring
						// every button.
						fm = btn.getFontMetrics(btn.getFont());
					}
					int width = minButtonWidth;
					if (btn.getText() != null) {
						width = Math.max(minButtonWidth, fm.stringWidth(btn.getText()) + 8);
					}
					// y centres the button with one extra pixel; for a panel 31 high and a
					// 21-pixel button, y = 6.
					btn.setBounds(w - width - btnGap , (h - btn.getHeight()) / 2 + 1, width, btn.getHeight());
					btnGap = btnGap + width + 5;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//********************************************************************************************
	//
	//		Paints panel.
	//
	//********************************************************************************************
    public void paintComponent(Graphics gr1) {
		super.paintComponent(gr1);

		try{
			Graphics2D g2D = (Graphics2D)gr1;

			g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

			int width = getWidth();
			int height = getHeight();

   		    // Both gradients take the height from the paint and are rebuilt when the height
   		    // changes.
   		    if (gradientTop == null || gradientTop.getPoint2().getY() != height / 2){
				 gradientTop = new GradientPaint(0, 0, new Color(145, 145, 145), 0, height / 2, new Color(109, 109, 109), true);
			}
		    if (gradientBottom == null || gradientBottom.getPoint2().getY() != height){
				 gradientBottom = new GradientPaint(0, height / 2, new Color(82, 82, 82), 0, height, new Color(109, 109, 109), true);
			}

		   Paint oldPaint  = g2D.getPaint();
		   g2D.setPaint(gradientTop);
		   g2D.fillRect(0, 0, width, height / 2);
		   g2D.setPaint(gradientBottom);
		   // The bottom band's rectangle is given the full height, so it runs past the panel and
		   // is cut off by the clip.
		   g2D.fillRect(0, height / 2, width, height);

		   // The previous paint is restored so children painted later with this Graphics do not
		   // inherit the gradient.
		   g2D.setPaint(oldPaint);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

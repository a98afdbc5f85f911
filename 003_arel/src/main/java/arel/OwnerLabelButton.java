/*
 * Paints its label as underlined text instead of a normal button face. The text is drawn at
 * baseline 12 in the theme highlight colour, with a line at y 14 spanning the measured text width.
 * A null label paints nothing.
 */
package arel;

import arel.ui.Theme;
import java.awt.FontMetrics;
import java.awt.Graphics;

class OwnerLabelButton extends LabeledButton
{
	OwnerLabelButton(final OptionsPanel3 owner, String parentId,String panelId,String elementId){super(parentId,panelId,elementId);this.owner=owner;}
	final OptionsPanel3 owner;
	@Override
	public void paint(Graphics gg){
		  try{
			String s = getText();
			if(s  == null)return;
			FontMetrics fm = this.getFontMetrics( this.getFont() );
			int  w = fm.stringWidth( s );
			gg.setColor( Theme.highlightColor );
		    gg.drawString(s,1,12);
		  gg.drawLine(1,14, 1+w, 14);
		 }catch(Exception ex){}
		  }
 }

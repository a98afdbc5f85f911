/*
 * Static factory for Swing borders. Margin and two-tone borders are built anew on every call,
 * while the default and divider borders are built once and then shared. A construction exception
 * is printed, and the method then returns null or whatever is cached.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;

import javax.swing.border.Border;

public class Borders {

	private static Border defautlCatch = null;
	private static Border marginCatch = null;
	private static Border dividerCatch = null;
	
	public static Border createMarginBorder(Color col, int top, int right, int bott, int left){
		try {
			return new InsetLineBorder(col,top,right,bott,left);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static Border createGradientBorder(Color color, Color color2, int top, int right, int bott, int left){
		try {
			return new TwoToneBorder(color, color2, top, right, bott, left);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static Border defaultBorder(){
		try {
			if(defautlCatch==null){
				defautlCatch = new  GradientBorder(Theme.borderColor,new Color(217,217,217));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defautlCatch;
	}
	
	public static Border createDividerBorder(Color col1, Color col2){
		try {
			// Only the colors passed on the first successful call are used; later calls get that
			// same instance whatever colors they pass.
			if(dividerCatch==null){
				dividerCatch = new ScrollBarBorder(col1,col2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dividerCatch;
	}
}

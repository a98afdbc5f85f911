/*
 * A JLabel-based menu bar holder with zero insets by default, which pushes language changes to a
 * list of listener wrappers and releases its references in close(). close() and applyLanguage()
 * each read RDialog.sStateFlag once and branch on it. close() empties and drops the static
 * mLangFilePath table, and when the flag is zero it also clears the wrappers and nulls every
 * instance field. finalize() calls close() before the superclass finalizer.
 */
package arel.ui;

import arel.LanguageListener;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JMenuBar;

public class RMenuBar extends JLabel {

	private JMenuBar peer;
	private GradientPaint mBackgroundGradient;
	private Insets mInsets;
	private GradientMenuBar mb;
	private Color mBackground;
	private Font mMenuFont;
	private Color mMenuForeground;
	private Font mSubMenuFont;
	protected ArrayList listLanguageWrappers;
	private String applicationKey;
	private static Hashtable mLangFilePath = null;

	public RMenuBar() {
		super();
		// updateUI runs before the default is applied, so zero insets are set only if nothing
		// assigned mInsets during super() and updateUI().
		updateUI();
		if(mInsets == null)
			mInsets = new Insets(0,0,0,0);
	}
	
	@Override
	public Insets getInsets() {
		// After close() runs with a zero flag, this returns null.
		return this.mInsets;
	}
	
	@Override
	protected void finalize() throws Throwable {
		try {
			this.close();
		} finally {
			super.finalize();
		}
	}

	protected void close() {
		int sflag = RDialog.sStateFlag;
		try {
			if (mLangFilePath != null || sflag != 0) {
				mLangFilePath.clear();
			}		
			if (sflag == 0 && listLanguageWrappers != null) {
				listLanguageWrappers.clear();
			}
			if (sflag == 0) {
				if (mb != null) {
					mb.close();
				}
				peer = null;
				mBackgroundGradient = null;
				mInsets = null;
				mb = null;
				mBackground = null;
				mMenuFont = null;
				mMenuForeground = null;
				mSubMenuFont = null;
				listLanguageWrappers = null;
			}
			applicationKey = null;
			mLangFilePath = null;
		} catch (Exception ze) {
		}
	}
	
	public void applyLanguage() {
		int sflag = RDialog.sStateFlag;
		try {
			if(listLanguageWrappers == null)
				return;
			LanguageListener laComp = null;
			// Passes applicationKey to changeLanguage on each entry that implements
			// LanguageListener and skips other entries. A non-zero flag stops the loop before the
			// first entry, and any exception silently ends the pass.
			for(int i = 0; i < listLanguageWrappers.size(); i++) {
				if (sflag != 0)
					break;
				Object obj = listLanguageWrappers.get(i);
				if (sflag != 0)
					break;
				if(!(obj instanceof LanguageListener))
					continue;
				laComp = (LanguageListener) obj;
				laComp.changeLanguage(applicationKey);
				if (sflag != 0)
					break;
			}
		} catch (Exception ze) {
		}
	}
}

/*
 * Builds and shows a three-item popup menu that lets the user align a bar window to the left or
 * right or close it, passing each choice to an AlignableWindow set after construction. The
 * constructor builds the items once. Each caption comes from LanguageManager under the key from
 * getApplicationKey, with a built-in caption used when the translation is null or blank. Each
 * showMenu call re-reads the alignment from Registry, enables only the item for the other side,
 * resizes the popup to fit the visible items, and shows it only when at least one is visible. The
 * row size is static and shared by all instances, and destroy drops the references so later
 * actions do nothing.
 */
package arel;

import arel.registry.Registry;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class VCBarPopupMenu extends JPopupMenu
{
	/**
	 * Filled by the static initializer: entries 1 to 3 are fallback captions, 4 to 6 are
	 * translation keys, 7 is the application key, and 0 and 8 make up the finalize log line.
	 */
	private static final String[] strings;
	
	/**
	 * Shared source of the three item icons, set once during class initialization.
	 */
	private static ImageLoader mImgLoader;
	
	/**
	 * Row size shared by every instance; the height stays 27, and the width only grows, because
	 * each layout pass keeps the maximum of the stored width and the item widths.
	 */
	private static Dimension mItemSize;
	
	private JMenuItem itRightPosition;
	private JMenuItem itLeftPosition;
	private JMenuItem itCloseBar;
	
	/**
	 * Window that receives the align and close actions; it is null until setVCBarStateListener is
	 * called and again after destroy.
	 */
	private AlignableWindow mVCBarStateListener;
	
	/**
	 * The menu is built here, before any listener can be set, so until setVCBarStateListener is
	 * called every item action ends without effect.
	 */
	public VCBarPopupMenu()
	{
		itRightPosition = null;
		itLeftPosition = null;
		itCloseBar = null;
		mVCBarStateListener = null;

		buildMenu();
	}

	/**
	 * Can be replaced at any time; each action uses whichever window is set when the item is
	 * clicked.
	 */
	public void setVCBarStateListener(AlignableWindow a_VCBarStateListener)
	{
		mVCBarStateListener = a_VCBarStateListener;
	}

	/**
	 * Adds the items in the order left, right, close, each through the overridden add so it
	 * becomes a VCMenuItem. An exception at any step stops building and leaves later item fields
	 * null; updatePopupMenuBounds then hits them, and its own catch prints the error.
	 */
	private void buildMenu()
	{
		try
		{
			setBorder(
					BorderFactory.createCompoundBorder(
						BorderFactory.createLineBorder(Theme.borderColor), 
						BorderFactory.createLineBorder(Color.BLACK))
					);
			LanguageManager langAppServer = LanguageManager.getInstance();
			String strLeftPositionCaption = langAppServer.translate(
					strings[4], 
					getApplicationKey());
			// With Flags.skipChecks set, the translation is used as returned, even if null or
			// blank; otherwise a null or whitespace-only caption is replaced by the built-in one.
			if (!Flags.skipChecks)
			{
				if ((strLeftPositionCaption == null) 
						|| (strLeftPositionCaption.trim().length() == 0))
					strLeftPositionCaption = strings[3];

			}
			itLeftPosition = add(strLeftPositionCaption);
			itLeftPosition.setIcon(mImgLoader.getTile93Icon());
			itLeftPosition
					.addActionListener(new LeftPositionListener(this));
			String strRightPositionCaption = langAppServer
					.translate(
						strings[6], 
						getApplicationKey());

			if (!Flags.skipChecks)
			{
				if ((strRightPositionCaption == null)
						|| (strRightPositionCaption.trim().length() == 0))
					strRightPositionCaption = strings[2];
			}
			itRightPosition = add(strRightPositionCaption);
			itRightPosition.setIcon(mImgLoader.getTile92Icon());
			itRightPosition
					.addActionListener(new VCBarPopupActionListener(this));
			String strCloseBarCaption = langAppServer.translate(
					strings[5], 
					getApplicationKey());

			if (!Flags.skipChecks)
			{
				if ((strCloseBarCaption == null)
						|| (strCloseBarCaption.trim().length() == 0))
					strCloseBarCaption = strings[1];
			}

			itCloseBar = add(strCloseBarCaption);
			itCloseBar.setIcon(mImgLoader.getTile94Icon());
			itCloseBar.addActionListener(new CloseBarListener(this));
			// Sizes the popup once here so it has bounds before the first showMenu, which sizes it
			// again.
			updatePopupMenuBounds();
		}
		catch (Exception ex)
		{
		}
	}

	private void moveToRightPosition()
	{
		try
		{
			// With checks enabled a missing window makes this a no-op; with checks skipped the
			// call on null throws and the empty catch absorbs it, so the visible result is the
			// same.
			if (!Flags.skipChecks)
			{
				if (mVCBarStateListener == null)
					return;
			}
			mVCBarStateListener.alignToRight();
		}
		catch (Exception ex)
		{
		}
	}

	private void moveToLeftPosition()
	{
		try
		{
			if (!Flags.skipChecks)
			{
				if (mVCBarStateListener == null)
					return;
			}
			mVCBarStateListener.alignToLeft();
		}
		catch (Exception ex)
		{
		}
	}

	private void closeBarWindow()
	{
		try
		{
			if (!Flags.skipChecks)
			{
				if (mVCBarStateListener == null)
					return;
			}
			mVCBarStateListener.close();
		}
		catch (Exception ex)
		{
			
		}
	}

	/**
	 * Wraps the caption in a VCMenuItem, whose fixed height of 27 matches the shared row height,
	 * and gives it PopupItemUi; if creating or adding it throws, a plain JPopupMenu item is added
	 * instead.
	 */
	@Override
	public JMenuItem add(String a_strCaption)
	{
		try
		{
			VCMenuItem item = new VCMenuItem(a_strCaption);
			super.add(item);
			item.setUI(new PopupItemUi());
			return item;
		}
		catch (Exception ex)
		{
		}
		
		return super.add(a_strCaption);
	}

	/**
	 * Returns the number of visible items and sizes the popup to fit them. The width is the
	 * largest of 200, the stored width and each visible item's preferred width; the height is 4
	 * plus 27 per visible item. Three visible items with preferred widths 180, 230 and 150 give
	 * 230 by 85.
	 */
	private int updatePopupMenuBounds()
	{
		int i__itemCount = 0;
		try
		{
			Registry registry = Registry.getRegistry();
			// Read on every call, so enablement follows the alignment currently stored in the
			// registry rather than the one at construction.
			boolean f__isAlignToRight = registry.isAlignVCBarToRight();
			mItemSize.width = Math.max(mItemSize.width, 200);

			if (itRightPosition.isVisible())
			{
				mItemSize.width = Math.max(mItemSize.width, itRightPosition
						.getPreferredSize().width);
				i__itemCount++;
			}

			if (itLeftPosition.isVisible())
			{
				mItemSize.width = Math.max(mItemSize.width, itLeftPosition
						.getPreferredSize().width);
				i__itemCount++;
			}

			if (itCloseBar.isVisible())
			{
				mItemSize.width = Math.max(mItemSize.width, itCloseBar
						.getPreferredSize().width);
				i__itemCount++;
			}

			// Only the item for the opposite side is enabled: when the bar is aligned right, only
			// the left-position and close items can be used.
			itRightPosition.setEnabled(!f__isAlignToRight);
			itLeftPosition.setEnabled(f__isAlignToRight);
			int i__popupMenuHeight = 4 + i__itemCount * mItemSize.height;
			super.setPreferredSize(new Dimension(mItemSize.width,
					i__popupMenuHeight));
			setPopupSize(mItemSize.width, i__popupMenuHeight);
			setSize(mItemSize.width, i__popupMenuHeight);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		// After an exception the count reached so far is returned, so a failure before any visible
		// item is counted yields 0 and showMenu shows nothing.
		return i__itemCount;
	}

	/**
	 * Recomputes enablement and bounds just before showing, at coordinates relative to the
	 * invoker.
	 */
	public void showMenu(Component a_invoker, int a_x, int a_y)
	{
		try
		{
			int i__itemCount = updatePopupMenuBounds();
			if (i__itemCount > 0)
				super.show(a_invoker, a_x, a_y);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Passed as the second argument to every translate call in buildMenu.
	 */
	public String getApplicationKey()
	{
		return strings[7];
	}

	/**
	 * On collection, runs destroy and then writes strings[8] followed by strings[0] to standard
	 * error; super.finalize runs in the finally block regardless.
	 */
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			destroy();
			log(strings[0]);
			return;
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * The items stay in the menu, but with their references gone a later showMenu fails inside
	 * updatePopupMenuBounds, prints the exception and shows nothing, and item actions find no
	 * window.
	 */
	public void destroy()
	{
		try
		{
			itRightPosition = null;
			itLeftPosition = null;
			itCloseBar = null;
			mVCBarStateListener = null;
			return;
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Any failure while printing is ignored.
	 */
	private void log(String a_log)
	{
		try
		{
			System.err.println(strings[8] + a_log);
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Package-level static bridges that let other classes in the package trigger the private
	 * actions on a given menu instance.
	 */
	static void invokeMoveToLeftPosition(VCBarPopupMenu a_menu)
	{
		a_menu.moveToLeftPosition();
	}

	static void invokeMoveToRightPosition(VCBarPopupMenu a_menu)
	{
		a_menu.moveToRightPosition();
	}

	static void invokeCloseBarWindow(VCBarPopupMenu a_menu)
	{
		a_menu.closeBarWindow();
	}
	
	// decodes the XOR-encoded string table
	static
	{
		// All nine entries pass through the same loop, whose key repeats every five characters,
		// and the table becomes visible through strings only after every entry is filled.
		String[] strings2 = new String[9];
		String encoded = "";
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 64;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 110;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strings2[0] = new String(chars).intern();
		encoded = "";
		chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 64;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 110;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strings2[1] = new String(chars).intern();
		encoded = "";
		chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 64;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 110;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strings2[2] = new String(chars).intern();
		encoded = "";
		chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 64;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 110;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strings2[3] = new String(chars).intern();
		encoded = "";
		chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 64;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 110;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strings2[4] = new String(chars).intern();
		encoded = "";
		chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 64;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 110;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strings2[5] = new String(chars).intern();
		encoded = "";
		chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 64;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 110;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strings2[6] = new String(chars).intern();
		encoded = "";
		chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 64;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 110;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strings2[7] = new String(chars).intern();
		encoded = "";
		chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 64;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 110;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strings2[8] = new String(chars).intern();
		strings = strings2;
		// Both are set during class initialization, which finishes before any constructor runs, so
		// buildMenu can rely on them; the row starts at 200 by 27, the same width floor the layout
		// pass applies.
		mImgLoader = ImageLoader.getInstance();
		mItemSize = new Dimension(200, 27);
	}
}

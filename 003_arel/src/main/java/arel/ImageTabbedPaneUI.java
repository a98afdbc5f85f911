/*
 * Paints a JTabbedPane whose tabs are drawn from two image strips, one used for tab index 0 and
 * one for tab index 1, each cut into four equal frames, over a stretched background image or a
 * plain fill color. It extends BasicTabbedPaneUI and reuses its inherited layout state (rects,
 * tabRuns, runCount, maxTabWidth, maxTabHeight, selectedRun), while reporting a fixed tab width
 * and a tab height of 26. A mouse-motion listener is installed with the UI, and updateHoverTab
 * records the tab under the pointer and repaints when it changes. paint validates the layout
 * first, then draws the background, the tab area and the content border in that order. Static
 * pass-through methods at the end let the listener, scroll-layout and helper classes in the
 * package read and write the inherited state.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.util.Hashtable;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.InputMapUIResource;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicTabbedPaneUI;
import javax.swing.text.View;

/**
 * Tab look-and-feel whose hover, mnemonic and image state is held per instance, so each tabbed
 * pane needs its own UI object.
 */
public class ImageTabbedPaneUI extends BasicTabbedPaneUI implements
		SwingConstants {
	/**
	 * Index into keyNames of the client-property key that layoutLabel sets around label layout.
	 */
	private final int zeroIndex = 0;
	/**
	 * Index into keyNames of the action name that registerMnemonic binds to each Alt+key stroke.
	 */
	private final int oneIndex = 1;

	/**
	 * Reused output buffer for getSelectedTabPadInsets. Each call overwrites it, so a caller must
	 * not keep the returned Insets across calls made with a different placement.
	 */
	private Insets rotatedPadInsets = new Insets(0, 0, 0, 0);
	/**
	 * Reused output buffer for getTabAreaInsets, with the same sharing rule as rotatedPadInsets.
	 */
	private Insets rotatedAreaInsets = new Insets(0, 0, 0, 0);
	/**
	 * Maps a mnemonic key code (Integer) to the tab index (Integer) it selects. It is created
	 * lazily by createMnemonicMap on the first registration and stays null while no tab has a
	 * mnemonic.
	 */
	private Hashtable mnemonicTable = null;
	/**
	 * Input map that replaces the pane's ancestor-of-focused UI input map once mnemonics exist; it
	 * is created together with mnemonicTable.
	 */
	private InputMap mnemonicInputMap = null;
	/**
	 * Supplies the viewport whose location and view position offset tab rectangles under the
	 * scroll layout.
	 */
	private TabScrollListener viewportHolder = null;
	/**
	 * Tab count seen at the last paint. A change triggers rebuildMnemonics, so mnemonic bindings
	 * follow added or removed tabs only from the next paint on.
	 */
	private int lastTabCount = 0;
	/**
	 * Width in pixels reported for every tab and as the maximum tab width; setTabWidth changes it
	 * for the next layout pass.
	 */
	private int fixedTabWidth = 132;
	/**
	 * Drawn at the full component width and at its own natural height.
	 */
	private Image backgroundImage = null;
	/**
	 * Frames cut from the left strip, used only for tab index 0.
	 */
	private Image leftHoverImage = null;
	private Image leftNormalImage = null;
	private Image leftSelectedImage = null;
	private Image leftDisabledImage = null;
	/**
	 * Frames cut from the right strip, used only for tab index 1.
	 */
	private Image rightHoverImage = null;
	private Image rightNormalImage = null;
	private Image rightSelectedImage = null;
	private Image rightDisabledImage = null;
	/**
	 * False when the UI is built with false or after setBackgroundColor; paint then fills with
	 * backgroundColor instead of drawing the image.
	 */
	private boolean useBackgroundImage = true;
	private Color backgroundColor = Color.BLACK;

	/**
	 * Index of the tab under the pointer, or -1 for none. paintTab compares it with each painted
	 * index to choose the hover frame.
	 */
	private int hoverTabIndex = -1;

	/**
	 * Filled by the static initializer at the end of the class, before any instance exists, so
	 * zeroIndex and oneIndex stay within its length.
	 */
	private static final String[] keyNames;

	/**
	 * Default form used by createUI; it keeps useBackgroundImage true.
	 */
	public ImageTabbedPaneUI() {
	}

	public ImageTabbedPaneUI(boolean useBackgroundImage) {
		this.useBackgroundImage = useBackgroundImage;
	}

	/**
	 * Swing factory entry point. It ignores the component and returns a fresh instance on each
	 * call, so hover and mnemonic state are never shared between panes.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new ImageTabbedPaneUI();
	}

	/**
	 * Loads the background and both strips after super.installUI has installed the defaults. Any
	 * exception while loading or slicing is swallowed, leaving the affected images null; paint and
	 * paintTab then skip drawing them.
	 */
	public void installUI(JComponent c) {
		super.installUI(c);
		try {
			backgroundImage = ImageResources.loadImage(ImageResources.TAB_BACKGROUND);

			// ImageIO.read returns null when no registered reader accepts the stream, which is why
			// each strip is null-checked before slicing.
			BufferedImage leftCollection = ImageIO.read(ImageResources
					.getStream(ImageResources.LEFT_TABS));

			BufferedImage rightCollection = ImageIO.read(ImageResources
					.getStream(ImageResources.RIGHT_TABS));

			// Each strip holds four states side by side: normal, hover,
			// disabled, selected
			if (leftCollection != null) {
				// Worked example: a 528-pixel-wide strip yields 132-pixel frames starting at x 0,
				// 132, 264 and 396. Integer division drops any leftover columns at the right edge.
				int eachImageWidth = leftCollection.getWidth() / 4;
				int eachImageHeight = leftCollection.getHeight();

				leftNormalImage = leftCollection.getSubimage(0 * eachImageWidth,
						0, eachImageWidth, eachImageHeight);
				leftHoverImage = leftCollection.getSubimage(1 * eachImageWidth,
						0, eachImageWidth, eachImageHeight);
				leftDisabledImage = leftCollection.getSubimage(2
						* eachImageWidth, 0, eachImageWidth, eachImageHeight);
				leftSelectedImage = leftCollection.getSubimage(3
						* eachImageWidth, 0, eachImageWidth, eachImageHeight);
			}

			if (rightCollection != null) {
				int eachImageWidth = rightCollection.getWidth() / 4;
				int eachImageHeight = rightCollection.getHeight();

				rightNormalImage = rightCollection.getSubimage(0
						* eachImageWidth, 0, eachImageWidth, eachImageHeight);
				rightHoverImage = rightCollection.getSubimage(1 * eachImageWidth,
						0, eachImageWidth, eachImageHeight);
				rightDisabledImage = rightCollection.getSubimage(2
						* eachImageWidth, 0, eachImageWidth, eachImageHeight);
				rightSelectedImage = rightCollection.getSubimage(3
						* eachImageWidth, 0, eachImageWidth, eachImageHeight);
			}
			// Reached only when loading succeeded, since an exception above skips it. The bottom
			// inset of -1 shortens the tab area by one pixel in calculateTabAreaHeight and
			// calculateTabAreaWidth.
			this.tabAreaInsets = new java.awt.Insets(3, 1, -1, 1);
		} catch (Exception e) {
		}
	}

	/**
	 * Only delegates, so images and the mnemonic map stay referenced until releaseResources runs.
	 */
	public void uninstallUI(JComponent c) {
		super.uninstallUI(c);
	}

	/**
	 * Switches painting to the plain color for the rest of this UI's life. It does not repaint, so
	 * the new color appears at the next paint.
	 */
	public void setBackgroundColor(Color color) {
		this.useBackgroundImage = false;
		this.backgroundColor = color;
	}

	/**
	 * Picks the layout from the policy in force when the UI is installed. isScrollLayout later
	 * checks the installed layout object rather than the policy.
	 */
	protected LayoutManager createLayoutManager() {
		if (tabPane.getTabLayoutPolicy() == JTabbedPane.SCROLL_TAB_LAYOUT) {
			return new arel.TabbedPaneLayout(this, null);
		} else {
			return new TabLayoutBase(this);
		}
	}

	/**
	 * Decides whether paint draws the tabs itself and whether hit-testing and tab bounds are
	 * shifted by the viewport.
	 */
	private boolean isScrollLayout() {
		return tabPane.getLayout() instanceof arel.TabbedPaneLayout;
	}

	/**
	 * Runs after super.installDefaults has read the UIManager colors, so the two highlight colors
	 * set here replace them. The mouse-motion listener is added once per call.
	 */
	protected void installDefaults() {
		super.installDefaults();
		try {
			super.highlight = new java.awt.Color(21, 21, 21);
			super.lightHighlight = Theme.TAB_HIGHLIGHT;
			tabPane.addMouseMotionListener(new PointerMoveListener2(this));
		} catch (Exception e) {
		}
	}

	/**
	 * Repaints only when the hover state actually changes. For example, moving from tab 0 onto tab
	 * 1 sets hoverTabIndex from 0 to 1 and repaints, while further moves inside tab 1, or across
	 * empty space when nothing is hovered, return early with no repaint.
	 */
	private void updateHoverTab(Point p) {
		try {
			int index = tabPane.indexAtLocation(p.x, p.y);
			if (index >= 0 && index < tabPane.getTabCount()) {
				if (hoverTabIndex == index)
					return;
				hoverTabIndex = index;
			} else if (hoverTabIndex != -1) {
				hoverTabIndex = -1;
			} else
				return;

			tabPane.repaint();
		} catch (Exception e) {
		}
	}

	/**
	 * Clears the hover state without repainting; the next paint draws no tab as hovered.
	 */
	public void reset() {
		hoverTabIndex = -1;
	}

	/**
	 * Clears the table, then registers every positive mnemonic while walking from the last tab to
	 * the first. Because a later put replaces an earlier one, the lowest index wins on duplicates:
	 * if tabs 0 and 2 both use key A, tab 2 is registered first and tab 0 then overwrites it,
	 * leaving A mapped to 0.
	 */
	private void rebuildMnemonics() {
		try {
			clearMnemonics();
			for (int i = tabPane.getTabCount() - 1; i >= 0; i--) {
				int mnemonic = tabPane.getMnemonicAt(i);
				if (mnemonic > 0) {
					this.registerMnemonic(i, mnemonic);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Empties both maps in place rather than dropping them, so the input map already installed on
	 * tabPane remains the active one. Both are checked through mnemonicTable because the two are
	 * always created together.
	 */
	private void clearMnemonics() {
		try {
			if (mnemonicTable != null) {
				mnemonicTable.clear();
				mnemonicInputMap.clear();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Binds Alt plus the key code to the action name at keyNames[oneIndex] and records which tab
	 * that key selects, creating both maps on first use.
	 */
	private void registerMnemonic(int index, int k) {
		try {
			if (mnemonicTable == null)
				createMnemonicMap();

			mnemonicInputMap.put(KeyStroke.getKeyStroke(k,
					InputEvent.ALT_MASK), keyNames[oneIndex]);
			mnemonicTable.put(new Integer(k), new Integer(index));

		} catch (Exception e) {
		}
	}

	/**
	 * Parents the new input map to the pane's existing ancestor-of-focused UI map before
	 * installing it, so earlier bindings still resolve through the parent while mnemonic strokes
	 * are found first.
	 */
	private void createMnemonicMap() {
		try {
			mnemonicTable = new Hashtable();
			mnemonicInputMap = new InputMapUIResource();
			mnemonicInputMap.setParent(SwingUtilities.getUIInputMap(tabPane,
					JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT));
			SwingUtilities.replaceUIInputMap(tabPane,
					JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
					mnemonicInputMap);
		} catch (Exception e) {
		}
	}

	/**
	 * The order of steps matters: mnemonics are refreshed when the tab count changed, the layout
	 * is validated so rects are current, the background is painted, then the tabs, and the content
	 * border last so it lies over them.
	 */
	public void paint(Graphics g, JComponent x) {
		try {
			int tc = tabPane.getTabCount();
			if (lastTabCount != tc) {
				lastTabCount = tc;
				this.rebuildMnemonics();

			}

			int index = tabPane.getSelectedIndex();
			int placement = tabPane.getTabPlacement();
			this.validateTabPane();
			int width = x.getWidth();
			int height = x.getHeight();
			// The image is stretched to the component width but keeps its own height, so a
			// component taller than the image is not covered by it. When Config3.flag is non-zero
			// the color fill is also drawn over the image.
			if (useBackgroundImage && backgroundImage != null) {
				g.drawImage(backgroundImage, 0, 0, width,
						backgroundImage.getHeight(null), null);
				if (Config3.flag != 0) {
					g.setColor(backgroundColor);
					g.fillRect(0, 0, width, height);
				}
			} else {
				g.setColor(backgroundColor);
				g.fillRect(0, 0, width, height);
			}

			// Tabs are painted here only for the non-scroll layout.
			if (!isScrollLayout()) {
				this.paintTabArea(g, placement, index);
			}

			this.paintContentBorder(g, placement, index);
		} catch (Exception e) {
		}
	}

	/**
	 * Paints runs from the last to the first so that run 0 is drawn last, skipping tabs outside
	 * the clip. Each run ends just before the next run's start; the last run wraps to run 0, whose
	 * start of 0 means the run ends at the final tab.
	 */
	protected void paintTabArea(Graphics g, int placement, int index) {
		try {
			int tabCount = tabPane.getTabCount();
			Rectangle iconRect = new Rectangle(), textRect = new Rectangle();
			Rectangle clipRect = g.getClipBounds();

			for (int i = runCount - 1; i >= 0; i--) {
				int start = tabRuns[i];
				int next = tabRuns[i == runCount - 1 ? 0 : i + 1];
				// Example: tabRuns {0, 4}, runCount 2 and 6 tabs. Run 1 has next = tabRuns[0] = 0,
				// so it spans 4 to 5; run 0 has next 4, so it spans 0 to 3.
				int end = (next != 0 ? next - 1 : tabCount - 1);

				for (int j = start; j <= end; j++) {
					if (rects[j].intersects(clipRect)) {
						this.paintTab(g, placement, rects, j, iconRect, textRect);
					}
				}
			}

			if (index >= 0) {
				// The selected tab is painted a second time when it sits in run 0, putting it on
				// top of its neighbours.
				if (getRunForTab(tabPane.getTabCount(), index) == 0) {
					if (rects[index].intersects(clipRect)) {
						this.paintTab(g, placement, rects, index, iconRect,
								textRect);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Chooses the frame by tab index alone: index 0 uses the left strip, index 1 the right strip,
	 * and any other index gets only its label. Within a strip a disabled tab uses the disabled
	 * frame; otherwise selected beats hover, and hover beats normal. The frame is stretched to the
	 * tab rectangle, and the label is then laid out and drawn.
	 */
	protected void paintTab(Graphics g, int placement, Rectangle[] rects,
			int index, Rectangle iconRect, Rectangle textRect) {
		try {
			Rectangle tabRect = rects[index];
			String title = null;
			boolean selected = tabPane.getSelectedIndex() == index;
			boolean hovering = (hoverTabIndex == index);
			switch (index) {
			case 0:
				if (tabPane.isEnabledAt(index)) {
					if (selected) {
						if (leftSelectedImage != null) {
							g.drawImage(leftSelectedImage, tabRect.x, tabRect.y,
									tabRect.width, tabRect.height, null);
						}
					} else if (hovering) {
						if (leftHoverImage != null) {
							g.drawImage(leftHoverImage, tabRect.x, tabRect.y,
									tabRect.width, tabRect.height, null);
						}
					} else {
						if (leftNormalImage != null) {
							g.drawImage(leftNormalImage, tabRect.x, tabRect.y,
									tabRect.width, tabRect.height, null);
						}
					}
				} else {
					if (leftDisabledImage != null) {
						g.drawImage(leftDisabledImage, tabRect.x, tabRect.y,
								tabRect.width, tabRect.height, null);
					}
				}
				break;
			case 1:
				if (tabPane.isEnabledAt(index)) {
					if (selected) {
						if (rightSelectedImage != null) {
							g.drawImage(rightSelectedImage, tabRect.x, tabRect.y,
									tabRect.width, tabRect.height, null);
						}
					} else if (hovering) {
						if (rightHoverImage != null) {
							g.drawImage(rightHoverImage, tabRect.x, tabRect.y,
									tabRect.width, tabRect.height, null);
						}
					} else {
						if (rightNormalImage != null) {
							g.drawImage(rightNormalImage, tabRect.x, tabRect.y,
									tabRect.width, tabRect.height, null);
						}
					}
				} else {
					if (rightDisabledImage != null) {
						g.drawImage(rightDisabledImage, tabRect.x, tabRect.y,
								tabRect.width, tabRect.height, null);
					}
				}
				break;
			}

			title = tabPane.getTitleAt(index);
			Font font = tabPane.getFont();
			FontMetrics metrics = g.getFontMetrics(font);
			Icon icon = getIconForTab(index);

			layoutLabel(placement, metrics, index, title, icon, tabRect,
					iconRect, textRect, selected);

			paintText(g, placement, font, metrics, index, title, textRect,
					selected);
		} catch (Exception e) {
		}
	}

	/**
	 * Resets both rectangle origins before laying out, because the rectangles are reused across
	 * tabs. The tab's text View is stored under the keyNames[zeroIndex] client property only while
	 * layoutCompoundLabel runs and is cleared right after. The label is centered both ways with
	 * text trailing the icon, then shifted by the per-tab nudges.
	 */
	protected void layoutLabel(int tabPlacement, FontMetrics metrics,
			int tabIndex, String title, Icon icon, Rectangle tabRect,
			Rectangle iconRect, Rectangle textRect, boolean isSelected) {
		try {
			textRect.x = textRect.y = iconRect.x = iconRect.y = 0;
			View v = getTextViewForTab(tabIndex);
			if (v != null) {
				tabPane.putClientProperty(keyNames[zeroIndex], v);
			}

			SwingUtilities.layoutCompoundLabel(tabPane, metrics, title, icon,
					SwingUtilities.CENTER, SwingUtilities.CENTER,
					SwingUtilities.CENTER, SwingUtilities.TRAILING, tabRect,
					iconRect, textRect, textIconGap);

			tabPane.putClientProperty(keyNames[zeroIndex], null);
			int xNudge = getTabLabelShiftX(tabPlacement, tabIndex, isSelected);
			int yNudge = getTabLabelShiftY(tabPlacement, tabIndex, isSelected);

			iconRect.x += xNudge;
			iconRect.y += yNudge;
			textRect.x += xNudge;
			textRect.y += yNudge;
		} catch (Exception e) {
		}
	}

	/**
	 * Paints the icon at the origin computed by layoutLabel; a null icon draws nothing.
	 */
	protected void paintIcon(Graphics g, int tabPlacement, int tabIndex,
			Icon icon, Rectangle iconRect, boolean isSelected) {
		try {
			if (icon != null) {
				icon.paintIcon(tabPane, g, iconRect.x, iconRect.y);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Draws each title twice: a dark gray pass at (x, y) and a lighter pass one pixel to the left,
	 * giving a shadow on the right. The baseline is textRect.y plus the font ascent. Selected tabs
	 * use white, enabled tabs light gray and disabled tabs gray; with Config3.flag at zero each
	 * case returns after its own two passes.
	 */
	protected void paintText(Graphics g, int tabPlacement, Font font,
			FontMetrics metrics, int tabIndex, String title,
			Rectangle textRect, boolean isSelected) {
		try {
			g.setFont(Theme.TAB_FONT);
			Graphics2D g2 = (Graphics2D) g;
			int x = textRect.x;
			int y = textRect.y + metrics.getAscent();
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
					RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			if (tabPane.isEnabled() && tabPane.isEnabledAt(tabIndex)) {
				if (isSelected) {
					g.setColor(Color.DARK_GRAY);
					g.drawString(title, x, y);
					g.setColor(Color.WHITE);
					g.drawString(title, x - 1, y);
					if (Config3.flag == 0)
						return;
				}
				g.setColor(Color.DARK_GRAY);
				g.drawString(title, x, y);
				g.setColor(Color.LIGHT_GRAY);
				g.drawString(title, x - 1, y);
				if (Config3.flag == 0)
					return;
			}
			g.setColor(Color.DARK_GRAY);
			g.drawString(title, x, y);
			g.setColor(Color.GRAY);
			g.drawString(title, x - 1, y);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns a one-pixel horizontal nudge: for LEFT a selected label moves left by 1 and others
	 * right by 1, and RIGHT is the reverse. For TOP and BOTTOM it is the width's parity, so a
	 * 132-wide tab gives 0 and a 133-wide tab gives 1. Any exception, such as an index outside
	 * rects, gives 0.
	 */
	protected int getTabLabelShiftX(int tabPlacement, int tabIndex,
			boolean isSelected) {
		try {
			Rectangle tabRect = rects[tabIndex];
			int nudge = 0;
			switch (tabPlacement) {
			case LEFT:
				nudge = isSelected ? -1 : 1;
				break;
			case RIGHT:
				nudge = isSelected ? 1 : -1;
				break;
			case TOP:
			case BOTTOM:
			default:
				nudge = tabRect.width % 2;
			}

			return nudge;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Returns a one-pixel vertical nudge: LEFT and RIGHT use the height's parity, which is 0 for
	 * the fixed height of 26. On TOP a selected label moves up 1 and others down 1, so a selected
	 * label sits two pixels higher than an unselected one; BOTTOM is the reverse. Exceptions give
	 * 0.
	 */
	protected int getTabLabelShiftY(int tabPlacement, int tabIndex,
			boolean isSelected) {
		try {
			Rectangle tabRect = rects[tabIndex];
			int nudge = 0;
			switch (tabPlacement) {
			case LEFT:
			case RIGHT:
				nudge = tabRect.height % 2;
				break;
			case BOTTOM:
				nudge = isSelected ? 1 : -1;
				break;
			case TOP:
			default:
				nudge = isSelected ? -1 : 1;
			}

			return nudge;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Draws a dashed rectangle inside the selected tab only while the pane has focus. Example for
	 * TOP: a 132 by 26 tab at (0, 0) gets a dash box at (3, 3) of size 126 by 21.
	 */
	protected void paintFocusIndicator(Graphics g, int tabPlacement,
			Rectangle[] rects, int tabIndex, Rectangle iconRect,
			Rectangle textRect, boolean isSelected) {
		try {
			Rectangle tabRect = rects[tabIndex];
			if (tabPane.hasFocus() && isSelected) {
				int x, y, w, h;
				g.setColor(focus);

				switch (tabPlacement) {
				case LEFT:
					x = tabRect.x + 3;
					y = tabRect.y + 3;
					w = tabRect.width - 5;
					h = tabRect.height - 6;
					break;
				case RIGHT:
					x = tabRect.x + 2;
					y = tabRect.y + 3;
					w = tabRect.width - 5;
					h = tabRect.height - 6;
					break;
				case BOTTOM:
					x = tabRect.x + 3;
					y = tabRect.y + 2;
					w = tabRect.width - 6;
					h = tabRect.height - 5;
					break;
				case TOP:
				default:
					x = tabRect.x + 3;
					y = tabRect.y + 3;
					w = tabRect.width - 6;
					h = tabRect.height - 5;
				}

				BasicGraphicsUtils.drawDashedRect(g, x, y, w, h);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Draws a bevel from lightHighlight, shadow and darkShadow lines along the tab's edges. With
	 * Config3.flag at zero each placement returns after its own lines; otherwise drawing continues
	 * into the following cases. Only the TOP case adds the inner highlight lines.
	 */
	protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex,
			int x, int y, int w, int h, boolean isSelected) {
		try {
			g.setColor(lightHighlight);

			switch (tabPlacement) {
			case LEFT:
				g.drawLine(x + 1, y + h - 2, x + 1, y + h - 2);
				g.drawLine(x, y + 2, x, y + h - 3);
				g.drawLine(x + 1, y + 1, x + 1, y + 1);
				g.drawLine(x + 2, y, x + w - 1, y);
				g.setColor(shadow);
				g.drawLine(x + 2, y + h - 2, x + w - 1, y + h - 2);
				g.setColor(darkShadow);
				g.drawLine(x + 2, y + h - 1, x + w - 1, y + h - 1);
				if (Config3.flag == 0)
					return;
			case RIGHT:
				g.drawLine(x, y, x + w - 3, y);
				g.setColor(shadow);
				g.drawLine(x, y + h - 2, x + w - 3, y + h - 2);
				g.drawLine(x + w - 2, y + 2, x + w - 2, y + h - 3);
				g.setColor(darkShadow);
				g.drawLine(x + w - 2, y + 1, x + w - 2, y + 1);
				g.drawLine(x + w - 2, y + h - 2, x + w - 2, y + h - 2);
				g.drawLine(x + w - 1, y + 2, x + w - 1, y + h - 3);
				g.drawLine(x, y + h - 1, x + w - 3, y + h - 1);
				if (Config3.flag == 0)
					return;
			case BOTTOM:
				g.drawLine(x, y, x, y + h - 3);
				g.drawLine(x + 1, y + h - 2, x + 1, y + h - 2);
				g.setColor(shadow);
				g.drawLine(x + 2, y + h - 2, x + w - 3, y + h - 2);
				g.drawLine(x + w - 2, y, x + w - 2, y + h - 3);
				g.setColor(darkShadow);
				g.drawLine(x + 2, y + h - 1, x + w - 3, y + h - 1);
				g.drawLine(x + w - 2, y + h - 2, x + w - 2, y + h - 2);
				g.drawLine(x + w - 1, y, x + w - 1, y + h - 3);
				if (Config3.flag == 0)
					return;
			case TOP:
			default:
				g.drawLine(x, y + 2, x, y + h - 1);
				g.drawLine(x + 1, y + 1, x + 1, y + 1);
				g.drawLine(x + 2, y, x + w - 3, y);
				g.drawLine(x + w - 1, y + 2, x + w - 1, y + h - 1);
				g.drawLine(x + w - 2, y + 1, x + w - 2, y + 1);
				g.setColor(highlight);
				g.drawLine(x + 1, y + 2, x + 1, y + h - 1);
				g.drawLine(x + 2, y + 2, x + 2, y + 2);
				g.drawLine(x + 3, y + 1, x + w - 4, y + 1);
				g.drawLine(x + w - 2, y + 3, x + w - 2, y + h - 2);
				g.drawLine(x + w - 3, y + 2, x + w - 3, y + 2);
				break;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Only the top edge of the content border is painted, spanning the full pane width. Example:
	 * one run of height 26, an overlay of 0 and tab-area insets of 3 and -1 give contentY = 28,
	 * leaving a height of h minus 28 below it.
	 */
	protected void paintContentBorder(Graphics g, int tabPlacement,
			int selectedIndex) {
		try {
			int width = tabPane.getWidth();
			int height = tabPane.getHeight();

			int x = 0;
			int y = 0;
			int w = width;
			int h = height;

			// Content always starts below the tab area, whatever the placement
			int contentY = y
					+ calculateTabAreaHeight(tabPlacement, runCount,
							maxTabHeight);

			paintContentBorderTopEdge(g, tabPlacement, selectedIndex, x,
					contentY, w, h - contentY);
		} catch (Exception e) {
		}
	}

	/**
	 * Leaves a gap in the lightHighlight line under the selected tab so the tab appears joined to
	 * the content. Example: width 400 and a selected tab at x 132 of width 132 give segments from
	 * 0 to 131 and from 264 to 398. A highlight line one pixel below repeats the same gap, and
	 * shadow pixels mark the right end at x + w - 2.
	 */
	protected void paintContentBorderTopEdge(Graphics g, int tabPlacement,
			int selectedIndex, int x, int y, int w, int h) {
		try {
			Rectangle selRect = selectedIndex < 0 ? null
					: getTabBounds(selectedIndex, calcRect);

			// Draw unbroken line if tabs are not on TOP, OR
			// selected tab is not in run adjacent to content, OR
			// selected tab is not visible
			//
			g.setColor(lightHighlight);

			// The null check on selectedIndex comes before any use of selRect, so selRect is never
			// read when it is null.
			if (tabPlacement != TOP || selectedIndex < 0
					|| (selRect.y + selRect.height + 1 < y)
					|| (selRect.x < x || selRect.x > x + w)) {
				g.drawLine(x, y, x + w - 2, y);
				if (Config3.flag == 0)
					return;
			}

			// Break line to show visual connection to selected tab
			g.drawLine(x, y, selRect.x - 1, y);

			if (selRect.x + selRect.width < x + w - 2) {
				g.drawLine(selRect.x + selRect.width, y, x + w - 2, y);
				if (Config3.flag != 0) {
					g.setColor(shadow);
					g.drawLine(x + w - 2, y, x + w - 2, y);
				}
			} else {
				g.setColor(shadow);
				g.drawLine(x + w - 2, y, x + w - 2, y);
			}

			g.setColor(highlight);
			g.drawLine(x, y + 1, selRect.x - 1, y + 1);

			if (selRect.x + selRect.width < x + w - 2) {
				g.drawLine(selRect.x + selRect.width, y + 1, x + w - 2, y + 1);
				if (Config3.flag == 0)
					return;
			}

			g.setColor(shadow);
			g.drawLine(x + w - 2, y + 1, x + w - 2, y + 1);
		} catch (Exception e) {
		}
	}

	/**
	 * Tries a normal validate first. If the pane is still invalid, it runs the layout's
	 * calculateLayout directly so that rects, runCount and the size maxima are filled before
	 * painting or hit-testing.
	 */
	private void validateTabPane() {
		try {
			if (!tabPane.isValid()) {
				tabPane.validate();
			}

			if (!tabPane.isValid()) {
				TabLayoutBase layout = (TabLayoutBase) tabPane.getLayout();
				layout.calculateLayout();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns a new Rectangle in pane coordinates after validating, so callers may keep or change
	 * it freely.
	 */
	public Rectangle getTabBounds(JTabbedPane pane, int i) {
		validateTabPane();
		return this.getTabBounds(i, new Rectangle());
	}

	/**
	 * Validates first so the run count reflects the current tabs.
	 */
	public int getTabRunCount(JTabbedPane pane) {
		validateTabPane();
		return this.runCount;
	}

	/**
	 * Validates, converts the point into view coordinates under the scroll layout, then scans the
	 * tab rectangles in index order. Returns -1 when no tab contains the point or when an
	 * exception occurs.
	 */
	public int tabForCoordinate(JTabbedPane pane, int x, int y) {
		try {
			this.validateTabPane();
			Point p = new Point(x, y);
			if (isScrollLayout()) {
				translateToView(x, y, p);
			}

			int tabCount = tabPane.getTabCount();
			for (int i = 0; i < tabCount; i++) {
				boolean contains = rects[i].contains(p.x, p.y);
				if (Config3.flag != 0)
					return contains ? 1 : 0;
				if (contains)
					return i;
			}
		} catch (Exception e) {
		}

		return -1;
	}

	/**
	 * Fills dest in place and returns it. Under the scroll layout the rectangle is moved by the
	 * viewport's location minus its view position: a viewport at x 10 scrolled to x 100 turns a
	 * tab at x 264 into 264 + 10 - 100 = 174. On an exception dest is returned as filled so far.
	 */
	protected Rectangle getTabBounds(int index, Rectangle dest) {
		try {
			dest.width = rects[index].width;
			dest.height = rects[index].height;
			if (isScrollLayout()) {
				Point vpp = viewportHolder.viewport.getLocation();
				Point viewp = viewportHolder.viewport.getViewPosition();
				dest.x = rects[index].x + vpp.x - viewp.x;
				dest.y = rects[index].y + vpp.y - viewp.y;
				if (Config3.flag == 0)
					return dest;
			}
			dest.x = rects[index].x;
			dest.y = rects[index].y;
			return dest;
		} catch (Exception e) {
			return dest;
		}
	}

	/**
	 * Same linear scan as tabForCoordinate but with the point taken as given, without viewport
	 * translation; returns -1 when no tab contains it.
	 */
	private int tabIndexAt(int x, int y) {
		try {
			this.validateTabPane();
			int tabCount = tabPane.getTabCount();
			for (int i = 0; i < tabCount; i++) {
				boolean contains = rects[i].contains(x, y);
				if (Config3.flag != 0)
					return contains ? 1 : 0;
				if (contains)
					return i;
			}
		} catch (Exception e) {
		}
		return -1;
	}

	/**
	 * Binary search along the axis the tabs line up on (x for TOP and BOTTOM, y otherwise), which
	 * relies on rects being ordered along that axis. It is bounded by the smaller of the array
	 * length and the tab count. Example: three 132-wide tabs at 0, 132 and 264 with x = 200 probe
	 * index 1, whose span 132 to 263 contains 200, so 1 is returned. With x = -5 the search
	 * narrows to index 0 and returns max(0, -1) = 0. With no tabs, low equals high at once and 0
	 * is returned.
	 */
	private int searchTabIndex(int x, int y) {
		int low = 0;
		try {
			int tabCount = Math.min(rects.length, tabPane.getTabCount());
			int high = tabCount;
			final int placement = tabPane.getTabPlacement();
			final boolean isHorizontal = placement == TOP
					|| placement == BOTTOM;
			final int target = isHorizontal ? x : y;
			while (low != high) {
				int index = (high + low) / 2;

				int lowerBound, upperBound;
				if (isHorizontal) {
					lowerBound = rects[index].x;
					upperBound = lowerBound + rects[index].width;
				} else {
					lowerBound = rects[index].y;
					upperBound = lowerBound + rects[index].height;
				}

				if (target < lowerBound) {
					high = index;
					if (low == high) {
						return Math.max(0, index - 1);
					}
				} else if (target < upperBound) {
					return index;
				} else {
					low = index;
					if (high - low <= 1) {
						return Math.max(index + 1, tabCount - 1);
					}
				}
			}
		} catch (Exception e) {
		}

		return low;
	}

	/**
	 * Writes the translated point into p and returns it. If the viewport cannot be read, p keeps
	 * the values the caller put in it.
	 */
	private Point translateToView(int x, int y, Point p) {
		try {
			Point vpp = viewportHolder.viewport.getLocation();
			Point viewp = viewportHolder.viewport.getViewPosition();
			p.x = x + vpp.x + viewp.x;
			p.y = y + vpp.y + viewp.y;
		} catch (Exception e) {
		}

		return p;
	}

	/**
	 * Resizes rects to exactly the tab count, keeping existing Rectangle objects up to the smaller
	 * length and creating new ones only for added slots. Growing from 2 to 4 copies [0] and [1]
	 * and creates [2] and [3]; shrinking from 4 to 2 keeps [0] and [1], and the creation loop does
	 * not run.
	 */
	protected void assureRectsCreated(int tabCount) {
		try {
			int rectArrayLen = rects.length;
			if (tabCount != rectArrayLen) {
				Rectangle[] tempRects = new Rectangle[tabCount];
				System.arraycopy(rects, 0, tempRects, 0,
						Math.min(rectArrayLen, tabCount));
				rects = tempRects;
				for (int i = rectArrayLen; i < tabCount; i++) {
					rects[i] = new Rectangle();
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Grows the run table by 10 slots, copying only the first runCount entries that are in use.
	 */
	protected void expandTabRunsArray() {
		try {
			int newLen = tabRuns.length + 10;
			int[] newArray = new int[newLen];
			System.arraycopy(tabRuns, 0, newArray, 0, runCount);
			tabRuns = newArray;
		} catch (Exception e) {
		}
	}

	/**
	 * Scans runs in order and returns the first whose range holds the tab. An index found in no
	 * run, or an exception, gives 0.
	 */
	protected int getRunForTab(int tabCount, int tabIndex) {
		try {
			for (int i = 0; i < runCount; i++) {
				int first = tabRuns[i];
				int last = lastTabInRun(tabCount, i);
				if (tabIndex >= first && tabIndex <= last) {
					return i;
				}
			}
		} catch (Exception e) {
		}

		return 0;
	}

	/**
	 * A run ends just before the start of the next run. Wrapping from the last run reaches run 0,
	 * whose start of 0 means the run ends at the final tab. Example: tabRuns {0, 4} with 6 tabs
	 * gives 3 for run 0 and 5 for run 1. An exception gives -1.
	 */
	protected int lastTabInRun(int tabCount, int run) {
		try {
			if (runCount == 1) {
				return tabCount - 1;
			} else {
				int nextRun = (run == runCount - 1 ? 0 : run + 1);
				if (tabRuns[nextRun] == 0) {
					return tabCount - 1;
				} else {
					return tabRuns[nextRun] - 1;
				}
			}
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Uses the inherited overlay value for every placement.
	 */
	protected int getTabRunOverlay(int tabPlacement) {
		return this.tabRunOverlay;
	}

	protected int getTabRunIndent(int tabPlacement, int run) {
		return 0;
	}

	/**
	 * Padding is requested only when there is more than one run.
	 */
	protected boolean shouldPadTabRun(int tabPlacement, int run) {
		return runCount > 1;
	}

	/**
	 * Reports that runs should be rotated for every placement; the layout decides how to apply it.
	 */
	protected boolean shouldRotateTabRuns(int tabPlacement) {
		return true;
	}

	/**
	 * The disabled icon is used whenever either the whole pane or that single tab is disabled.
	 */
	protected Icon getIconForTab(int tabIndex) {
		return (tabPane.isEnabled() && tabPane.isEnabledAt(tabIndex)) ? tabPane
				.getIconAt(tabIndex) : tabPane.getDisabledIconAt(tabIndex);
	}

	/**
	 * Every tab is 26 pixels high whatever the font height.
	 */
	protected int calculateTabHeight(int tabPlacement, int tabIndex,
			int fontHeight) {
		return 26;
	}

	protected int calculateMaxTabHeight(int tabPlacement) {
		return 26;
	}

	/**
	 * Titles do not widen tabs; each tab reports fixedTabWidth.
	 */
	protected int calculateTabWidth(int tabPlacement, int tabIndex,
			FontMetrics metrics) {
		return fixedTabWidth;
	}

	protected int calculateMaxTabWidth(int tabPlacement) {
		return fixedTabWidth;
	}

	/**
	 * Does not revalidate, so the new width applies at the next layout pass.
	 */
	public void setTabWidth(int width) {
		fixedTabWidth = width;
	}

	/**
	 * Example: one run, maxTabHeight 26 and an overlay of 0, with TOP insets of 3 and -1, give 1 *
	 * 26 + 0 + 3 - 1 = 28. Zero runs give 0, so an empty pane has no tab area.
	 */
	protected int calculateTabAreaHeight(int tabPlacement, int horizRunCount,
			int maxTabHeight) {
		Insets tabAreaInsets = getTabAreaInsets(tabPlacement);
		int tabRunOverlay = getTabRunOverlay(tabPlacement);
		return horizRunCount > 0 ? horizRunCount * (maxTabHeight - tabRunOverlay)
				+ tabRunOverlay
				+ tabAreaInsets.top
				+ tabAreaInsets.bottom
				: 0;
	}

	/**
	 * Example for LEFT with Config3.flag at zero: the rotated insets have left 3 and right -1, so
	 * two runs of width 132 with an overlay of 0 give 2 * 132 + 0 + 3 - 1 = 266.
	 */
	protected int calculateTabAreaWidth(int tabPlacement, int vertRunCount,
			int maxTabWidth) {
		Insets tabAreaInsets = getTabAreaInsets(tabPlacement);
		int tabRunOverlay = getTabRunOverlay(tabPlacement);
		return vertRunCount > 0 ? vertRunCount * (maxTabWidth - tabRunOverlay)
				+ tabRunOverlay
				+ tabAreaInsets.left
				+ tabAreaInsets.right
				: 0;
	}

	/**
	 * Returns the same inherited Insets for every tab and placement, without rotation.
	 */
	protected Insets getTabInsets(int tabPlacement, int tabIndex) {
		return tabInsets;
	}

	/**
	 * Rotates the TOP-oriented pad insets into the shared buffer on each call.
	 */
	protected Insets getSelectedTabPadInsets(int tabPlacement) {
		rotateInsets(selectedTabPadInsets, rotatedPadInsets, tabPlacement);
		return rotatedPadInsets;
	}

	/**
	 * Rotates the TOP-oriented tab-area insets into the shared buffer on each call;
	 * calculateTabAreaHeight and calculateTabAreaWidth read them through here.
	 */
	protected Insets getTabAreaInsets(int tabPlacement) {
		rotateInsets(tabAreaInsets, rotatedAreaInsets, tabPlacement);
		return rotatedAreaInsets;
	}

	/**
	 * Content border insets are returned unrotated for every placement.
	 */
	protected Insets getContentBorderInsets(int tabPlacement) {
		return contentBorderInsets;
	}

	/**
	 * Maps a direction to a move that depends on placement. For side tabs, NORTH and SOUTH move
	 * within a run and WEST and EAST jump between runs; for TOP and BOTTOM these roles swap. NEXT
	 * and PREVIOUS move through all tabs in index order. An empty pane returns before any of this,
	 * which also keeps getNextTabIndex from dividing by zero.
	 */
	protected void navigateSelectedTab(int direction) {
		try {
			int tabPlacement = tabPane.getTabPlacement();
			int current = tabPane.getSelectedIndex();
			int tabCount = tabPane.getTabCount();
			if (tabCount <= 0)
				return;
			switch (tabPlacement) {
			case LEFT:
			case RIGHT:
				switch (direction) {
				case NEXT:
					selectNextTab(current);
					return;
				case PREVIOUS:
					selectPreviousTab(current);
					return;
				case NORTH:
					selectPreviousTabInRun(current);
					return;
				case SOUTH:
					selectNextTabInRun(current);

					return;

				case WEST:
					selectAdjacentRunTab(tabPlacement, current,
							getTabRunOffset(tabPlacement, tabCount, current,
									false));
					return;

				case EAST:
					selectAdjacentRunTab(tabPlacement, current,
							getTabRunOffset(tabPlacement, tabCount, current,
									true));
					return;
				}

				break;
			case TOP:
			case BOTTOM:
			default:
				switch (direction) {
				case NEXT:
					selectNextTab(current);
					return;
				case PREVIOUS:
					selectPreviousTab(current);
					return;
				case NORTH:
					selectAdjacentRunTab(tabPlacement, current,
							getTabRunOffset(tabPlacement, tabCount, current,
									false));

					return;

				case SOUTH:
					selectAdjacentRunTab(tabPlacement, current,
							getTabRunOffset(tabPlacement, tabCount, current,
									true));

					return;

				case EAST:
					selectNextTabInRun(current);
					return;

				case WEST:
					selectPreviousTabInRun(current);
					return;
				}

				break;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Steps forward within the current run, skipping disabled tabs, and selects the first enabled
	 * one. If the walk comes back to current, current is selected again.
	 */
	protected void selectNextTabInRun(int current) {
		try {
			int tabCount = tabPane.getTabCount();
			int tabIndex = getNextTabIndexInRun(tabCount, current);
			while (tabIndex != current) {
				if (Config3.flag != 0)
					break;
				if (this.tabPane.isEnabledAt(tabIndex)) {
					tabPane.setSelectedIndex(tabIndex);
					return;
				}
				tabIndex = getNextTabIndexInRun(tabCount, tabIndex);
			}
			tabPane.setSelectedIndex(tabIndex);
		} catch (Exception e) {
		}
	}

	/**
	 * Mirror of selectNextTabInRun, stepping backward within the run.
	 */
	protected void selectPreviousTabInRun(int current) {
		try {
			int tabCount = tabPane.getTabCount();
			int tabIndex = getPreviousTabIndexInRun(tabCount, current);
			while (tabIndex != current) {
				if (Config3.flag != 0)
					break;
				if (this.tabPane.isEnabledAt(tabIndex)) {
					tabPane.setSelectedIndex(tabIndex);
					return;
				}
				tabIndex = getPreviousTabIndexInRun(tabCount, tabIndex);
			}
			tabPane.setSelectedIndex(tabIndex);
		} catch (Exception e) {
		}
	}

	/**
	 * Steps forward through all tabs with wrap-around, skipping disabled ones. Example: three
	 * tabs, current 2 and tab 0 disabled: the walk visits 0, then selects 1.
	 */
	protected void selectNextTab(int current) {
		try {
			int tabIndex = getNextTabIndex(current);
			while (tabIndex != current) {
				if (Config3.flag != 0)
					break;
				if (this.tabPane.isEnabledAt(tabIndex)) {
					tabPane.setSelectedIndex(tabIndex);
					return;
				}
				tabIndex = getNextTabIndex(tabIndex);
			}

			tabPane.setSelectedIndex(tabIndex);
		} catch (Exception e) {
		}
	}

	/**
	 * Mirror of selectNextTab, stepping backward with wrap from 0 to the last tab.
	 */
	protected void selectPreviousTab(int current) {
		try {
			int tabIndex = getPreviousTabIndex(current);
			while (tabIndex != current) {
				if (Config3.flag != 0)
					break;
				if (this.tabPane.isEnabledAt(tabIndex)) {
					tabPane.setSelectedIndex(tabIndex);
					return;
				}
				tabIndex = getPreviousTabIndex(tabIndex);
			}

			tabPane.setSelectedIndex(tabIndex);
		} catch (Exception e) {
		}
	}

	/**
	 * Needs at least two runs. It probes a point moved from the center of the current tab by
	 * offset across the runs and selects the tab found there, stepping forward past disabled tabs.
	 * Example for TOP: a tab at y 28 with height 26 and an offset of -26 probes y = 28 + 13 - 26 =
	 * 15.
	 */
	protected void selectAdjacentRunTab(int tabPlacement, int tabIndex,
			int offset) {
		try {
			if (runCount < 2)
				return;
			int newIndex;
			Rectangle r = rects[tabIndex];
			switch (tabPlacement) {
			case LEFT:
			case RIGHT:
				newIndex = tabIndexAt(r.x + r.width / 2 + offset, r.y + r.height
						/ 2);
				if (Config3.flag != 0) {
					newIndex = tabIndexAt(r.x + r.width / 2, r.y + r.height / 2
							+ offset);
				}
				break;
			case TOP:
			case BOTTOM:
			default:
				newIndex = tabIndexAt(r.x + r.width / 2, r.y + r.height / 2
						+ offset);
			}

			// -1 means no tab lies at the probe point, and the selection is left unchanged.
			if (newIndex != -1) {
				while (!this.tabPane.isEnabledAt(newIndex)
						&& (newIndex != tabIndex)) {
					newIndex = getNextTabIndex(newIndex);
					if (Config3.flag != 0)
						break;
				}

				tabPane.setSelectedIndex(newIndex);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns how far to move the probe point to reach the neighbouring run, wrapping at the two
	 * ends. Example for TOP with 3 runs of height 26, an overlay of 0 and insets of 3 and -1: the
	 * area is 78 + 2 = 80, so moving forward from run 0 gives -(80 - 26) = -54, while a middle run
	 * gives +26. Exceptions give 0.
	 */
	protected int getTabRunOffset(int tabPlacement, int tabCount, int tabIndex,
			boolean forward) {
		try {
			int run = getRunForTab(tabCount, tabIndex);
			switch (tabPlacement) {
			case LEFT:
				if (run == 0)
					return forward ? -(calculateTabAreaWidth(tabPlacement,
							runCount, maxTabWidth) - maxTabWidth) : -maxTabWidth;
				if (run == runCount - 1)
					return forward ? maxTabWidth : calculateTabAreaWidth(
							tabPlacement, runCount, maxTabWidth) - maxTabWidth;
				return forward ? maxTabWidth : -maxTabWidth;
			case RIGHT:
				if (run == 0)
					return forward ? maxTabWidth : calculateTabAreaWidth(
							tabPlacement, runCount, maxTabWidth) - maxTabWidth;
				if (run == runCount - 1)
					return forward ? -(calculateTabAreaWidth(tabPlacement,
							runCount, maxTabWidth) - maxTabWidth) : -maxTabWidth;
				return forward ? maxTabWidth : -maxTabWidth;
			case BOTTOM:
				if (run == 0)
					return forward ? maxTabHeight
							: calculateTabAreaHeight(tabPlacement, runCount,
									maxTabHeight)
									- maxTabHeight;
				if (run == runCount - 1)
					return forward ? -(calculateTabAreaHeight(tabPlacement,
							runCount, maxTabHeight) - maxTabHeight)
							: -maxTabHeight;
				return forward ? maxTabHeight : -maxTabHeight;
			case TOP:
			default:
				if (run == 0)
					return forward ? -(calculateTabAreaHeight(tabPlacement,
							runCount, maxTabHeight) - maxTabHeight)
							: -maxTabHeight;
				if (run == runCount - 1)
					return forward ? maxTabHeight
							: calculateTabAreaHeight(tabPlacement, runCount,
									maxTabHeight)
									- maxTabHeight;
				return forward ? maxTabHeight : -maxTabHeight;
			}
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Wraps from 0 to the last tab. With no tabs the -1 result is clamped to 0.
	 */
	protected int getPreviousTabIndex(int base) {
		try {
			int tabIndex = (base - 1 >= 0) ? base - 1 : tabPane.getTabCount() - 1;
			return (tabIndex >= 0 ? tabIndex : 0);
		} finally {
		}
	}

	/**
	 * Wraps with modulo, so the tab count must be positive; navigateSelectedTab checks this before
	 * any selection walk starts.
	 */
	protected int getNextTabIndex(int base) {
		return (base + 1) % tabPane.getTabCount();
	}

	/**
	 * With one run this is plain wrap-around. Otherwise, reaching the start of the following run
	 * wraps to the current run's start. Example: tabRuns {0, 4} with 6 tabs: base 3 gives next 4,
	 * which equals tabRuns[1], so 0 is returned; base 5 gives next 0, which equals tabRuns[0], so
	 * 4 is returned.
	 */
	protected int getNextTabIndexInRun(int tabCount, int base) {
		if (runCount < 2) {
			return getNextTabIndex(base);
		}
		int currentRun = getRunForTab(tabCount, base);
		int next = getNextTabIndex(base);
		if (next == tabRuns[getNextTabRun(currentRun)]) {
			next = tabRuns[currentRun]; // Wrap around to beginning of run
		}
		return next;
	}

	/**
	 * At the first tab of a run it jumps to the tab before the following run's start, and -1 there
	 * means the last tab. Example: tabRuns {0, 4} with 6 tabs: base 4 gives 0 - 1 = -1, so 5 is
	 * returned; base 0 gives 4 - 1 = 3.
	 */
	protected int getPreviousTabIndexInRun(int tabCount, int base) {
		if (runCount < 2) {
			return getPreviousTabIndex(base);
		}
		int currentRun = getRunForTab(tabCount, base);
		if (base == tabRuns[currentRun]) {
			// Wrap around to end of run
			int index = tabRuns[getNextTabRun(currentRun)] - 1;
			return index != -1 ? index : tabCount - 1;
		}
		return getPreviousTabIndex(base);
	}

	/**
	 * Wraps from run 0 to the last run; with no runs the result is clamped to 0.
	 */
	protected int getPreviousTabRun(int baseRun) {
		int runIndex = (baseRun - 1 >= 0) ? baseRun - 1 : runCount - 1;
		return (runIndex >= 0 ? runIndex : 0);
	}

	/**
	 * Modulo by runCount, so it needs at least one run; both callers here reach it only after
	 * checking for two or more runs.
	 */
	protected int getNextTabRun(int baseRun) {
		return (baseRun + 1) % runCount;
	}

	/* The way in for the UI's listeners and helpers (PointerMoveListener2, TabScrollListener, TabAreaPanel) */
	static void updateHoverTab(ImageTabbedPaneUI ui, Point p) {
		// Lets package classes trigger the private hover update.
		ui.updateHoverTab(p);
	}

	static int searchTabIndex(ImageTabbedPaneUI ui, int x, int y) {
		return ui.searchTabIndex(x, y);
	}

	/**
	 * All of the methods from here to locateTabPane return the same tabPane field.
	 */
	static JTabbedPane verifyTabPaneE(ImageTabbedPaneUI ui) {
		return ui.tabPane;
	}

	static JTabbedPane confirmTabPaneE(ImageTabbedPaneUI ui) {
		return ui.tabPane;
	}

	static JTabbedPane confirmTabPaneD(ImageTabbedPaneUI ui) {
		return ui.tabPane;
	}

	static JTabbedPane inspectTabPaneE(ImageTabbedPaneUI ui) {
		return ui.tabPane;
	}

	static JTabbedPane inspectTabPaneF(ImageTabbedPaneUI ui) {
		return ui.tabPane;
	}

	static JTabbedPane checkTabPaneD(ImageTabbedPaneUI ui) {
		return ui.tabPane;
	}

	static JTabbedPane probeTabPaneE(ImageTabbedPaneUI ui) {
		return ui.tabPane;
	}

	static JTabbedPane locateTabPane(ImageTabbedPaneUI ui) {
		return ui.tabPane;
	}

	/**
	 * Returns the live rects array, not a copy. assureRectsCreated may replace the array, so a
	 * caller that keeps the reference can end up with an outdated array.
	 */
	static Rectangle[] checkRectsF(ImageTabbedPaneUI ui) {
		return ui.rects;
	}

	static Rectangle[] probeRectsG(ImageTabbedPaneUI ui) {
		return ui.rects;
	}

	/* The way in for the scroll layout (TabbedPaneLayout) */
	static JTabbedPane getTabbedPane(ImageTabbedPaneUI ui) { return ui.tabPane; }
	static JTabbedPane getCountedPane(ImageTabbedPaneUI ui) { return ui.tabPane; }
	static JTabbedPane getContentPane(ImageTabbedPaneUI ui) { return ui.tabPane; }
	static JTabbedPane getSelectionPane(ImageTabbedPaneUI ui) { return ui.tabPane; }
	static JTabbedPane getTabContainer(ImageTabbedPaneUI ui) { return ui.tabPane; }
	static JTabbedPane getTabAreaHost(ImageTabbedPaneUI ui) { return ui.tabPane; }
	static JTabbedPane getScrollHost(ImageTabbedPaneUI ui) { return ui.tabPane; }
	static JTabbedPane getLayoutHost(ImageTabbedPaneUI ui) { return ui.tabPane; }
	static JTabbedPane getFocusTarget(ImageTabbedPaneUI ui) { return ui.tabPane; }
	static JTabbedPane getSizeHost(ImageTabbedPaneUI ui) { return ui.tabPane; }
	static JTabbedPane getInsetsHost(ImageTabbedPaneUI ui) { return ui.tabPane; }
	static JTabbedPane getSelectionIndexHost(ImageTabbedPaneUI ui) { return ui.tabPane; }
	/**
	 * Visible-component access goes through the inherited BasicTabbedPaneUI methods;
	 * setSelectedComp and setFocusOwner both set the visible component.
	 */
	static Component getSelectedComponent(ImageTabbedPaneUI ui) { return ui.getVisibleComponent(); }
	static void setSelectedComp(ImageTabbedPaneUI ui, Component c) { ui.setVisibleComponent(c); }
	static void setFocusOwner(ImageTabbedPaneUI ui, Component c) { ui.setVisibleComponent(c); }
	/**
	 * Font metrics come from the inherited helper, which uses the pane's font.
	 */
	static FontMetrics getMetrics(ImageTabbedPaneUI ui) { return ui.getFontMetrics(); }
	static TabScrollListener getTabLayoutOwner(ImageTabbedPaneUI ui) { return ui.viewportHolder; }
	/**
	 * getLeftMin through getBottomMin all return runCount; setTabIndexStart and setSecondVisible
	 * both write it.
	 */
	static int getLeftMin(ImageTabbedPaneUI ui) { return ui.runCount; }
	static int getRightMin(ImageTabbedPaneUI ui) { return ui.runCount; }
	static int getTopMin(ImageTabbedPaneUI ui) { return ui.runCount; }
	static int getBottomMin(ImageTabbedPaneUI ui) { return ui.runCount; }
	static void setTabIndexStart(ImageTabbedPaneUI ui, int n) { ui.runCount = n; }
	static void setSecondVisible(ImageTabbedPaneUI ui, int n) { ui.runCount = n; }
	/**
	 * Both setters write selectedRun.
	 */
	static void setTabIndexReset(ImageTabbedPaneUI ui, int n) { ui.selectedRun = n; }
	static void setFirstVisible(ImageTabbedPaneUI ui, int n) { ui.selectedRun = n; }
	/**
	 * These getters return maxTabWidth, and setLargestTabWidth, setTabXOrigin and setMaxTabHeight
	 * all write maxTabWidth.
	 */
	static int getLeftMax(ImageTabbedPaneUI ui) { return ui.maxTabWidth; }
	static int getRightMax(ImageTabbedPaneUI ui) { return ui.maxTabWidth; }
	static int getLargestTabWidth(ImageTabbedPaneUI ui) { return ui.maxTabWidth; }
	static int getTabYOrigin(ImageTabbedPaneUI ui) { return ui.maxTabWidth; }
	static int getTabHeightDefault(ImageTabbedPaneUI ui) { return ui.maxTabWidth; }
	static void setLargestTabWidth(ImageTabbedPaneUI ui, int n) { ui.maxTabWidth = n; }
	static void setTabXOrigin(ImageTabbedPaneUI ui, int n) { ui.maxTabWidth = n; }
	static void setMaxTabHeight(ImageTabbedPaneUI ui, int n) { ui.maxTabWidth = n; }
	/**
	 * These getters return maxTabHeight, and setLargestTabHeight, setTabYOrigin and setMaxTabWidth
	 * all write maxTabHeight.
	 */
	static int getTopMax(ImageTabbedPaneUI ui) { return ui.maxTabHeight; }
	static int getBottomMax(ImageTabbedPaneUI ui) { return ui.maxTabHeight; }
	static int getTabXStart(ImageTabbedPaneUI ui) { return ui.maxTabHeight; }
	static int getLargestTabHeight(ImageTabbedPaneUI ui) { return ui.maxTabHeight; }
	static int getLargestTabHeightValue(ImageTabbedPaneUI ui) { return ui.maxTabHeight; }
	static void setLargestTabHeight(ImageTabbedPaneUI ui, int n) { ui.maxTabHeight = n; }
	static void setTabYOrigin(ImageTabbedPaneUI ui, int n) { ui.maxTabHeight = n; }
	static void setMaxTabWidth(ImageTabbedPaneUI ui, int n) { ui.maxTabHeight = n; }
	/**
	 * Return the live tabRuns array, which expandTabRunsArray may replace.
	 */
	static int[] getTabXs(ImageTabbedPaneUI ui) { return ui.tabRuns; }
	static int[] getTabYStarts(ImageTabbedPaneUI ui) { return ui.tabRuns; }
	static Rectangle[] getTabRects(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabRectSizes(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabRectsX(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabRectSizesX(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabRectsY(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabRectSizesY(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabRectsZ(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabRectSizesZ(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabBounds(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabBoundsPrev(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabBoundsPrevSize(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabYs(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabHeights(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabBoundsFinal(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabXOffsets(ImageTabbedPaneUI ui) { return ui.rects; }
	static Rectangle[] getTabWidthsFinal(ImageTabbedPaneUI ui) { return ui.rects; }

	/**
	 * Maps insets written for TOP placement onto another placement: BOTTOM swaps top and bottom,
	 * while LEFT and RIGHT turn the sides through a quarter turn. Example: tab-area insets (3, 1,
	 * -1, 1) become top -1 and bottom 3 for BOTTOM. With Config3.flag at zero each case returns
	 * after its own assignments.
	 */
	protected static void rotateInsets(Insets topInsets, Insets targetInsets,
			int targetPlacement) {
		try {
			switch (targetPlacement) {
			case LEFT:
				targetInsets.top = topInsets.left;
				targetInsets.left = topInsets.top;
				targetInsets.bottom = topInsets.right;
				targetInsets.right = topInsets.bottom;
				if (Config3.flag == 0)
					return;
			case BOTTOM:
				targetInsets.top = topInsets.bottom;
				targetInsets.left = topInsets.left;
				targetInsets.bottom = topInsets.top;
				targetInsets.right = topInsets.right;
				if (Config3.flag == 0)
					return;
			case RIGHT:
				targetInsets.top = topInsets.left;
				targetInsets.left = topInsets.bottom;
				targetInsets.bottom = topInsets.right;
				targetInsets.right = topInsets.top;
				if (Config3.flag == 0)
					return;
			case TOP:
			default:
				targetInsets.top = topInsets.top;
				targetInsets.left = topInsets.left;
				targetInsets.bottom = topInsets.bottom;
				targetInsets.right = topInsets.right;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Expects a visible component to be set, since it is used without a null check. Focus is
	 * requested directly when the component is focus-traversable; otherwise a JComponent gets
	 * requestDefaultFocus.
	 */
	boolean requestFocusForVisibleComponent() {

		Component visibleComponent = getVisibleComponent();

		if (visibleComponent.isFocusTraversable()) {
			visibleComponent.requestFocus();
			return true;
		} else if (visibleComponent instanceof JComponent
				&& ((JComponent) visibleComponent).requestDefaultFocus()) {
			return true;
		}
		return false;
	}

	/**
	 * The finally block makes super.finalize run even if releaseResources throws.
	 */
	protected void finalize() throws Throwable {
		try {
			releaseResources();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Drops the maps, insets buffers, viewport holder and all images. After this the instance must
	 * not be used for layout or painting, since the insets getters depend on the buffers set to
	 * null here.
	 */
	protected void releaseResources() {
		try {
			if (mnemonicTable != null) {
				mnemonicTable.clear();
				mnemonicTable = null;
			}
			if (mnemonicInputMap != null) {
				mnemonicInputMap.clear();
			}
			mnemonicInputMap = null;
			rotatedPadInsets = null;
			rotatedAreaInsets = null;
			viewportHolder = null;
			backgroundImage = null;
			leftHoverImage = null;
			leftNormalImage = null;
			leftSelectedImage = null;
			leftDisabledImage = null;
			rightHoverImage = null;
			rightNormalImage = null;
			rightSelectedImage = null;
			rightDisabledImage = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static {
		// Builds the two keyNames entries as separate interned strings.
		final String[] strings = {
				new String("").intern(),
				new String("").intern()
		};
		keyNames = strings;
	}
}

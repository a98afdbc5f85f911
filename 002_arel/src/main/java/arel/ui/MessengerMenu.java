/*
 * Builds a themed Swing menu that works either as a menu-bar entry or as a submenu, with a caption
 * that can be translated. The constructor resolves the caption, through setTextKey when a key is
 * given, and then init sizes the component. A top-level entry gets four state backgrounds cut from
 * a strip image, and a submenu gets a fixed-size row; init also creates the mouse and action
 * listeners that this menu shares with its items. The add and insert overrides pass new items
 * through the same steps: the menu font, in most cases IconMenuItemUI, and the shared listeners,
 * whose rollover handling is reachable through the static dispatch methods. paintComponent draws
 * from the cached backgrounds and from the text offsets that defineTextPosition computes, and
 * changeLanguage retranslates the caption and passes the language on to child items.
 */
package arel.ui;

import arel.ImageResources;
import arel.LanguageListener;
import arel.LanguageManager;

import arel.Profiler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class MessengerMenu
        extends JMenu
        implements LanguageListener, Theme {
    private GradientPaint gradient = null;
    /**
     * Width of the icon column on the left of a submenu row. Submenu text and icons are placed
     * after it, and defineTextPosition adds it plus 6 to a submenu's text width.
     */
    private int stateSideSize = 32;
    /**
     * Left inset of the icon column. Together with stateSideSize it puts submenu text at x = 4 +
     * 32 + 3 = 39.
     */
    private int stateSideBorder = 4;
    /**
     * Lower bound on the width in defineTextPosition and initAsTopLevelItem; initAsMenuItem lowers
     * it to 70 for submenus.
     */
    private int minWidth = 80;
    /**
     * Lower bound on the height. initAsMenuItem resets it to 26, which is also the fixed row
     * height it sets.
     */
    private int minHeight = 26;
    /**
     * Translation key for the caption. When it is null, changeLanguage leaves the caption as it is
     * and only updates the children.
     */
    private String textKey = null;
    /**
     * Caption used when a translation comes back null or blank, so the menu never shows an empty
     * label after a language change.
     */
    private String defaultText = null;
    /**
     * The four state backgrounds are filled only by initAsTopLevelItem. They stay null if the
     * strip image is missing, and paintComponent then skips the background and draws only text.
     */
    private ImageIcon mnBackground = null;
    private ImageIcon mnRollOverBackground = null;
    private ImageIcon mnSelectedBackground = null;
    private ImageIcon mnDisabledBackground = null;
    /**
     * Caption that this class draws itself, kept next to JMenu's own text so painting and
     * measuring use the translated value.
     */
    private String text = null;
    /**
     * Text origin computed by defineTextPosition: xPos centres the text and yPos is the baseline.
     * Only the top-level painting path reads them.
     */
    private int xPos = 0;
    private int yPos = 0;
    /**
     * Public flag that selects the setup path in init and forces top-level painting even when the
     * parent is not a menu bar.
     */
    public boolean topLevelMenu = true;
    /**
     * Submenu arrow, loaded on the first submenu paint and then reused.
     */
    private Image mArrowImage = null;
    /**
     * One mouse listener instance, attached to this menu when it is top-level and to items added
     * through the overrides below.
     */
    private MouseAdapter mMouseListener = null;
    /**
     * Row background for the submenu painting path. init loads it for both kinds of menu.
     */
    private Image imBackground = null;
    /**
     * One action listener instance, attached to added items so their rollover is cleared after
     * they fire.
     */
    private ActionListener mItemListener = null;

    /**
     * Builds the menu in two ways. With a key, setTextKey translates the caption and positions it,
     * and then init runs. Without a key, the raw text becomes the caption, a top-level entry
     * positions it, and init runs. With a nonzero RDialog.sStateFlag the constructor returns
     * before init.
     */
    public MessengerMenu(String text,
                         String key,
                         String sContext,
                         boolean topLevelMenu) {
        super(text);
        // The flag is read once, so every branch of the constructor sees the same value.
        int StateFlag = RDialog.sStateFlag;
        // Field initializers run only after super(text) returns, so any value set during the
        // superclass constructor is overwritten. These assignments come after that point.
        this.defaultText = text;
        this.topLevelMenu = topLevelMenu;
        if (StateFlag == 0) {
            // setTextKey already calls defineTextPosition, so the keyed path goes straight to init
            // and skips the positioning step below.
            if (key != null) {
                setTextKey(key, sContext);
                if (StateFlag == 0) {
                    init();
                    return;
                }
            }
            this.text = text;
        }
        if (StateFlag != 0) {
            return;
        }

        // Only top-level entries are positioned here; submenus get their size from initAsMenuItem
        // inside init.
        if (topLevelMenu) {
            defineTextPosition();
        }
        init();
    }

    /**
     * Applies the look and size that match topLevelMenu, puts the bordered frame on the popup, and
     * creates the shared listeners. Any exception is printed and the menu is left half set up.
     */
    private void init() {
        int sStateFlag = RDialog.sStateFlag;
        try {
            setRolloverEnabled(true);
            // Loaded before the branch, so a submenu has its row background even though it never
            // calls initAsTopLevelItem.
            imBackground = ImageResources.getImage(ImageResources.MENU_ITEM_BACKGROUND);
            if (sStateFlag == 0) {
                if (topLevelMenu) {
                    // Top-level entries are transparent and have no border, so the state
                    // background drawn in paintComponent fills the whole bounds.
                    setOpaque(false);
                    setForeground(Color.WHITE);
                    setFont(Theme.MENU_BAR_FONT);
                    setBorderPainted(false);
                    setBorder(null);
                    initAsTopLevelItem();
                    if (sStateFlag != 0) {
                        initAsMenuItem();
                    }
                } else {
                    initAsMenuItem();
                }

            } else {
                initAsMenuItem();
            }

            // A 1-pixel outer line plus a 2-pixel inner line, which frames the popup contents with
            // 3 pixels on each side.
            getPopupMenu()
                    .setBorder(BorderFactory.createCompoundBorder(
                            BorderFactory.createLineBorder(POPUP_BORDER_COLOR),
                            BorderFactory.createLineBorder(POPUP_INNER_BORDER_COLOR, 2)));
            // For submenus this replaces the listener that initAsMenuItem stored a moment earlier,
            // so items added later share this instance.
            this.mMouseListener = new MessengerMenuMouseListener(this);
            this.mItemListener = new MessengerMenuActionHandler(this);
            // With the flag zero, only a top-level entry listens on itself; items get the listener
            // when they are added.
            if (sStateFlag != 0 || topLevelMenu) {
                addMouseListener(this.mMouseListener);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Let the listener classes of this package reach the private handlers (as in MessengerPopupMenu). */
    static void dispatchMouseEntered(MessengerMenu menu, MouseEvent e) {
        menu.onMouseEntered(e);
    }

    /**
     * Entry point from other classes of the package to onMouseExited, which clears the source's
     * rollover.
     */
    static void dispatchMouseExited(MessengerMenu menu, MouseEvent e) {
        menu.onMouseExited(e);
    }

    /**
     * Entry point from other classes of the package to onItemStateChanged.
     */
    static void dispatchItemStateChanged(MessengerMenu menu, ActionEvent e) {
        menu.onItemStateChanged(e);
    }

    /**
     * Clears the rollover flag of the item that fired an action, so a chosen item stops looking
     * highlighted. Exceptions are swallowed without any output.
     */
    private void onItemStateChanged(ActionEvent e) {
        int sStateFlag = RDialog.sStateFlag;
        try {
            Object obj = e.getSource();
            if (sStateFlag == 0) {
                if (obj == null) {
                    return;
                }

                // JMenu extends JMenuItem, so with the flag zero submenus are also handled here.
                // The JMenu test below is reached only when the flag is nonzero.
                if (obj instanceof JMenuItem) {
                    ((JMenuItem) e.getSource()).getModel().setRollover(false);
                    if (sStateFlag == 0) {
                        return;
                    }
                }
                obj = e.getSource();
            }
            if ((obj instanceof JMenu)) {
                ((JMenu) e.getSource()).getModel().setRollover(false);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Gives a submenu row a fixed size. The width is the icon column plus 10 plus the caption
     * width, or plus minWidth when there is no caption yet. For example, a 58-pixel caption gives
     * 32 + 10 + 58 = 100 by 26.
     */
    private void initAsMenuItem() {
        int sStateFlag = RDialog.sStateFlag;
        try {
            minHeight = 26;
            minWidth = 70;

            setOpaque(true);
            if (sStateFlag == 0) {
                // A margin that was already set is kept; only a missing one gets the 2-pixel
                // default.
                if (getMargin() == null) {
                    setMargin(new Insets(2, 2, 2, 2));
                }
                setBorder(null);
            }

            FontMetrics fm = getFontMetrics(getFont());
            int nWd = this.stateSideSize + 10;
            if (sStateFlag == 0) {
                if (text == null) {
                    nWd += minWidth;
                } else {
                    nWd += fm.stringWidth(text);
                }
            }
            if (sStateFlag != 0) {
                nWd += minWidth;
            }

            int nHt = this.minHeight;
            // The preferred size is fixed as well, so layout keeps this width and does not
            // recompute it from the UI delegate.
            setSize(nWd, nHt);
            setPreferredSize(new Dimension(nWd, nHt));
            // With the flag zero, a listener that is already set is kept; otherwise a
            // MessengerMenuMouseListener2 is stored, which init may later replace.
            if (sStateFlag == 0) {
                if (this.mMouseListener != null) {
                    return;
                }
            }
            mMouseListener = new MessengerMenuMouseListener2(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the menu around its caption in MENU_FONT and stores where paintComponent draws it. For
     * example, a top-level entry at 80x26 with a 50-pixel caption keeps width 80 and gets xPos =
     * (80 - 50) / 2 = 15.
     */
    private void defineTextPosition() {
        int sStateFlag = RDialog.sStateFlag;
        try {
            FontMetrics fm = getFontMetrics(MENU_FONT);
            // Width is never below minWidth or the current width, and is at least 4 pixels more
            // than the text, plus the icon column for a submenu.
            int width = Math.max(minWidth,
                    getWidth());
            int height = Math.max(minHeight,
                    getHeight());
            int textWidth = fm.stringWidth(text);
            // A submenu reserves the icon column plus 6 pixels. A 50-pixel caption then needs 50 +
            // 32 + 6 = 88, so a width of 80 grows to 92.
            int textSpace = textWidth + (topLevelMenu ? 0 : this.stateSideSize + 6);
            if (sStateFlag == 0) {
                if (width <= textSpace) {
                    width = textSpace + 4;
                }

                setSize(width, height);
                setPreferredSize(new Dimension(width, height));
                xPos = (width - textWidth) / 2;
                // getHeight already returns the height just set. With height 26 and a 15-pixel
                // font, the baseline is (26 - 15) / 2 + 2 * 15 / 3 = 5 + 10 = 15, using integer
                // division.
                yPos = (getHeight() - fm.getHeight()) / 2
                        + 2 * fm.getHeight() / 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cuts the normal, rollover, selected and disabled backgrounds out of the menu-bar strip and
     * scales each one to this entry's size. If the strip image is missing, all four stay null.
     */
    private void initAsTopLevelItem() {
        int sStateFlag = RDialog.sStateFlag;
        try {
            int nWidth = Math.max(minWidth,
                    getWidth());
            int nHeight = Math.max(minHeight,
                    getHeight());
            Container container = getParent();
            if (sStateFlag == 0) {
                // When the menu already has a parent, the backgrounds are made at least as tall as
                // that parent so they span its full height.
                if (container != null) {
                    nHeight = Math.max(nHeight,
                            container.getSize().height);
                }
            } else {
                nHeight = Math.max(nHeight,
                        container.getSize().height);
            }

            Image imSource = ImageResources.getImage(ImageResources.MENU_BAR_BACKGROUNDS);
            if (sStateFlag == 0) {
                if (imSource == null) {
                    return;
                }
            }
            // The source image holds the state backgrounds side by side in five equal parts
            int partWidth = imSource.getWidth(null) / 5;
            int partHeight = imSource.getHeight(null);

            // Image type 1 is BufferedImage.TYPE_INT_RGB, so each slice is copied without alpha.
            BufferedImage target = new BufferedImage(partWidth, partHeight, 1);
            Graphics g = target.getGraphics();

            // Copies slice 0, the source rectangle from x = 0 to partWidth. A 500-pixel strip
            // gives 100-pixel slices, so slice 1 covers x = 100 to 200.
            g.drawImage(imSource, 0, 0, partWidth, partHeight, partWidth * 0, 0, partWidth * 1, partHeight, null);
            // Hint 16 is Image.SCALE_AREA_AVERAGING. paintComponent stretches the result again to
            // the component's size at that moment.
            this.mnBackground = new ImageIcon(target.getScaledInstance(nWidth, nHeight, 16));

            target = new BufferedImage(partWidth, partHeight, 1);
            g = target.getGraphics();

            g.drawImage(imSource, 0, 0, partWidth, partHeight, partWidth * 1, 0, partWidth * 2, partHeight, null);
            this.mnRollOverBackground = new ImageIcon(target.getScaledInstance(nWidth, nHeight, 16));

            target = new BufferedImage(partWidth, partHeight, 1);
            g = target.getGraphics();

            g.drawImage(imSource, 0, 0, partWidth, partHeight, partWidth * 2, 0, partWidth * 3, partHeight, null);
            this.mnSelectedBackground = new ImageIcon(target.getScaledInstance(nWidth, nHeight, 16));

            target = new BufferedImage(partWidth, partHeight, 1);
            g = target.getGraphics();

            g.drawImage(imSource, 0, 0, partWidth, partHeight, partWidth * 3, 0, partWidth * 4, partHeight, null);
            // Slice 3 is the disabled state. The fifth slice of the strip is never copied.
            this.mnDisabledBackground = new ImageIcon(target.getScaledInstance(nWidth, nHeight, 16));

            imSource = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the popup 2 pixels to the right of the position that Swing computes.
     */
    @Override
    protected Point getPopupMenuOrigin() {
        int sStateFlag = RDialog.sStateFlag;
        Point origin = super.getPopupMenuOrigin();
        try {
            if (sStateFlag == 0) {
                if (origin == null) {
                    return origin;
                }
            }
            origin.x += 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return origin;
    }

    /**
     * Paints in one of two ways. A top-level entry draws a state background and the centred
     * caption, then returns. A submenu row draws its background, a highlight, the caption after
     * the icon column, the arrow at the right and its icon centred in the column. Exceptions are
     * printed and painting stops.
     */
    @Override
    public void paintComponent(Graphics g) {
        int sStateFlag = RDialog.sStateFlag;
        try {
            super.paintComponent(g);
            ButtonModel model = getModel();
            Graphics2D g2D = (Graphics2D) g;
            int x = 0;
            // isTopLevelMenu is true when the parent is a JMenuBar. The topLevelMenu field forces
            // the same path in other containers.
            boolean menu = isTopLevelMenu();
            // Top-level menus paint a state background with centred text
            if (menu || this.topLevelMenu) {
                if (model.isEnabled()) {
                    // A pressed or selected entry with its popup open gets the selected background
                    // and white text. Pressed or selected without the popup falls back to the
                    // rollover look.
                    if (model.isPressed() || model.isSelected()) {
                        if (isPopupMenuVisible()) {
                            if (mnSelectedBackground != null) {
                                g2D.drawImage(mnSelectedBackground.getImage(), 0, 0, getWidth(), getHeight(), null);
                            }
                            g2D.setColor(Color.WHITE);
                        } else {
                            if (this.mnRollOverBackground != null) {
                                g2D.drawImage(mnRollOverBackground.getImage(), 0, 0, getWidth(), getHeight(), null);
                            }
                            g2D.setColor(Theme.MENU_HIGHLIGHT_COLOR);
                        }
                    } else if (model.isArmed() || model.isRollover()) {
                        if (this.mnRollOverBackground != null) {
                            g2D.drawImage(mnRollOverBackground.getImage(), 0, 0, getWidth(), getHeight(), null);
                        }
                        g2D.setColor(Theme.MENU_HIGHLIGHT_COLOR);
                    } else {
                        if (this.mnBackground != null) {
                            g2D.drawImage(mnBackground.getImage(), 0, 0, getWidth(), getHeight(), null);
                        }
                        g2D.setColor(Theme.MENU_BAR_TEXT_COLOR);
                    }
                } else {
                    if (this.mnDisabledBackground != null) {
                        g2D.drawImage(mnDisabledBackground.getImage(), 0, 0, getWidth(), getHeight(), null);
                    }
                    g2D.setColor(MENU_BAR_DISABLED_COLOR);
                }

                // The caption is drawn at the offsets that defineTextPosition computed, so those
                // offsets must be updated whenever the text or the size changes.
                g2D.setFont(MENU_FONT);
                g2D.drawString(text, this.xPos, this.yPos);
                return;
            }

            int width = getWidth();
            int height = getHeight();
            Color saveColor = g2D.getColor();
            // The opaque flag decides whether the row background and highlight are painted; the
            // variable is reused below for the model state.
            boolean activated = isOpaque();
            if (activated) {
                if (this.imBackground != null) {
                    g2D.drawImage(imBackground, 0, 0, width, height, null);
                }
                if (model.isEnabled()) {
                    if (model.isArmed() || model.isRollover() || model.isPressed() || model.isSelected()) {
                        g2D.setPaint(Theme.MENU_HIGHLIGHT_PAINT);
                        // The highlight is inset by 1 pixel on the left and right, so the row's
                        // edges stay visible.
                        g2D.fillRect(1, 0, width - 2, height);
                    }
                }
            }

            g2D.setFont(getFont());
            if (model.isEnabled()) {
                activated = model.isRollover() || model.isSelected() || model.isPressed() || model.isArmed();
                if (activated) {
                    g2D.setColor(Theme.MENU_HIGHLIGHT_COLOR);
                } else {
                    g2D.setColor(Theme.MENU_TEXT_COLOR);
                }
            } else {
                g2D.setColor(Theme.MENU_DISABLED_TEXT_COLOR);
            }
            // The baseline at half the height plus 4 roughly centres a menu-sized font. In a
            // 26-pixel row it sits at 17.
            g2D.drawString(this.text, this.stateSideBorder + this.stateSideSize + 3, getHeight() / 2 + 4);
            if (sStateFlag == 0) {
                // Loaded on the first paint only; a missing image stays null and the arrow is
                // skipped.
                if (this.mArrowImage == null) {
                    mArrowImage = ImageResources.getImage(ImageResources.SUBMENU_ARROW);
                }
            }
            if (this.mArrowImage != null) {
                // The arrow is right-aligned 3 pixels from the edge and centred vertically.
                x = getWidth() - mArrowImage.getWidth(null) - 3;
                int y = (getHeight() - mArrowImage.getHeight(null)) / 2;
                g2D.drawImage(mArrowImage, x, y, null);
            }
            if (sStateFlag == 0) {
                if (getIcon() != null) {
                    // The icon is centred in the 32-pixel column. A 16x16 icon in a 26-pixel row
                    // lands at x = 4 + 8 - 1 = 11 and y = 5 + 1 = 6.
                    x = this.stateSideBorder + (this.stateSideSize - getIcon().getIconWidth()) / 2 - 1;
                    int y = (getHeight() - getIcon().getIconHeight()) / 2 + 1;
                    getIcon().paintIcon(this, g2D, x, y);
                }
            } else {
                x = this.stateSideBorder + (this.stateSideSize - getIcon().getIconWidth()) / 2 - 1;
                int y = (getHeight() - getIcon().getIconHeight()) / 2 + 1;
                getIcon().paintIcon(this, g2D, x, y);
            }

            // Restores the colour that the Graphics had on entry, since paint code after this one
            // shares the same Graphics.
            g2D.setColor(saveColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns on the rollover flag of the hovered item so that its painting shows the highlight. It
     * follows the same source rules as onItemStateChanged and swallows exceptions.
     */
    private void onMouseEntered(MouseEvent e) {
        int sStateFlag = RDialog.sStateFlag;
        try {
            Object obj = e.getSource();
            if (sStateFlag == 0) {
                if (obj == null) {
                    return;
                }

                if (obj instanceof JMenuItem) {
                    ((JMenuItem) e.getSource()).getModel().setRollover(true);
                    if (sStateFlag == 0) {
                        return;
                    }
                }
                obj = e.getSource();
            }
            if ((obj instanceof JMenu)) {
                ((JMenu) e.getSource()).getModel().setRollover(true);
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Clears the rollover flag when the pointer leaves, undoing onMouseEntered. It follows the
     * same source rules and swallows exceptions.
     */
    private void onMouseExited(MouseEvent e) {
        int sStateFlag = RDialog.sStateFlag;
        try {

            Object obj = e.getSource();
            if (sStateFlag == 0) {
                if (obj == null) {
                    return;
                }

                if (obj instanceof JMenuItem) {
                    ((JMenuItem) e.getSource()).getModel().setRollover(false);
                    if (sStateFlag == 0) {
                        return;
                    }
                }
                obj = e.getSource();
            }
            if ((obj instanceof JMenu)) {
                ((JMenu) e.getSource()).getModel().setRollover(false);
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Adds the given item, sets the menu font on it and, with the flag zero, attaches the shared
     * listeners. Unlike the Component overloads, it keeps the item's own UI. It returns null if
     * adding fails.
     */
    @Override
    public JMenuItem add(JMenuItem item) {
        int sStateFlag = RDialog.sStateFlag;
        try {
            JMenuItem addedItem = super.add(item);
            addedItem.setFont(MENU_FONT);

            if (item instanceof JMenu) {
            }

            if (sStateFlag == 0) {
                if (this.mMouseListener != null) {
                    addedItem.addMouseListener(this.mMouseListener);
                }
                if (this.mItemListener != null) {
                    addedItem.addActionListener(this.mItemListener);
                }
            }
            return addedItem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Component add(Component component) {
        int sStateFlag = RDialog.sStateFlag;
        Component addedComponent;
        try {
            addedComponent = super.add(component);
            if ((sStateFlag == 0) && ((addedComponent instanceof JMenu))) {
                return addedComponent;
            }

            if ((sStateFlag != 0) || ((addedComponent instanceof JMenuItem))) {
                ((JMenuItem) addedComponent).setUI(new IconMenuItemUI());
                ((JMenuItem) addedComponent).setFont(MENU_FONT);

                if ((sStateFlag == 0) && (this.mMouseListener != null)) {
                    ((JMenuItem) addedComponent).addMouseListener(this.mMouseListener);
                }

                // With the flag zero, the action listener is attached only when it exists.
                if ((sStateFlag != 0) || (this.mItemListener != null)) {
                    ((JMenuItem) addedComponent).addActionListener(this.mItemListener);
                }
            }

            return addedComponent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Component add(Component component, int n) {
        int sStateFlag = RDialog.sStateFlag;
        Component comp;
        try {
            comp = super.add(component, n);
            if ((sStateFlag == 0) && ((comp instanceof JMenu))) {
                return comp;
            }

            if ((sStateFlag != 0) || ((comp instanceof JMenuItem))) {
                ((JMenuItem) comp).setUI(new IconMenuItemUI());
                ((JMenuItem) comp).setFont(MENU_FONT);
                if ((sStateFlag == 0) && (this.mMouseListener != null)) {
                    ((JMenuItem) comp).addMouseListener(this.mMouseListener);
                }
                if ((sStateFlag != 0) || (this.mItemListener != null)) {
                    ((JMenuItem) comp).addActionListener(this.mItemListener);
                }
            }
            return comp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public JMenuItem add(String text) {
        int sStateFlag = RDialog.sStateFlag;
        try {
            MessengerMenuItem item = new MessengerMenuItem(text);
            item.setFont(MENU_FONT);
            item.setUI(new IconMenuItemUI());
            super.add(item);
            if (sStateFlag == 0) {
                if (this.mMouseListener != null) {
                    item.addMouseListener(this.mMouseListener);
                }
            }
            if (this.mItemListener != null) {
                item.addActionListener(this.mItemListener);
            }
            return item;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds an item whose caption comes from key and sContext. It returns the concrete
     * MessengerMenuItem type so callers can use its own methods, and null on failure.
     */
    public MessengerMenuItem addMenuItem(String text,
                                         String key,
                                         String sContext) {
        int sStateFlag = RDialog.sStateFlag;
        try {
            MessengerMenuItem item = new MessengerMenuItem(text,
                    key,
                    sContext);
            item.setUI(new IconMenuItemUI());
            item.setFont(MENU_FONT);
            super.add(item);
            if (sStateFlag == 0) {
                if (this.mMouseListener != null) {
                    item.addMouseListener(this.mMouseListener);
                }
            }
            if (this.mItemListener != null) {
                item.addActionListener(this.mItemListener);
            }
            return item;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like add(String), except that the window flag is passed to IconMenuItemUI.
     */
    public JMenuItem add(String text,
                         boolean window) {
        int sStateFlag = RDialog.sStateFlag;
        try {
            MessengerMenuItem item = new MessengerMenuItem(text);
            item.setFont(MENU_FONT);
            item.setUI(new IconMenuItemUI(window));
            super.add(item);
            if (sStateFlag == 0) {
                if (this.mMouseListener != null) {
                    item.addMouseListener(this.mMouseListener);
                }
            }
            if (this.mItemListener != null) {
                item.addActionListener(this.mItemListener);
            }
            return item;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same steps as addMenuItem, but the result is typed as JMenuItem to match the other add
     * overloads.
     */
    public JMenuItem add(String text,
                         String key,
                         String sContext) {
        int sStateFlag = RDialog.sStateFlag;
        try {
            MessengerMenuItem item = new MessengerMenuItem(text,
                    key,
                    sContext);
            item.setUI(new IconMenuItemUI());
            item.setFont(MENU_FONT);
            super.add(item);
            if (sStateFlag == 0) {
                if (this.mMouseListener != null) {
                    item.addMouseListener(this.mMouseListener);
                }
            }
            if (this.mItemListener != null) {
                item.addActionListener(this.mItemListener);
            }
            return item;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public JMenuItem add(Action action) {
        int sStateFlag = RDialog.sStateFlag;
        try {

            MessengerMenuItem item = new MessengerMenuItem(action);
            item.setFont(MENU_FONT);
            item.setUI(new IconMenuItemUI());
            super.add(item);
            if (sStateFlag == 0) {
                if (this.mMouseListener != null) {
                    item.addMouseListener(this.mMouseListener);
                }
            }
            if (this.mItemListener != null) {
                item.addActionListener(this.mItemListener);
            }
            return item;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected JMenuItem createActionComponent(Action a) {
        int sStateFlag = RDialog.sStateFlag;
        try {
            MessengerMenuItem item = new MessengerMenuItem(a);

            item.setFont(MENU_FONT);
            item.setUI(new IconMenuItemUI());
            super.add(item);
            if (sStateFlag == 0) {
                if (this.mMouseListener != null) {
                    item.addMouseListener(this.mMouseListener);
                }
            }
            if (this.mItemListener != null) {
                item.addActionListener(this.mItemListener);
            }
            return item;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void addSeparator() {
        if (Profiler.getOSType() != 3) {
            super.addSeparator();
            if (RDialog.sStateFlag == 0) {
                return;
            }
        }
        super.add(new MenuSeparator(0, Theme.SEPARATOR_FOREGROUND, Theme.SEPARATOR_BACKGROUND));
    }

    @Override
    public void insert(String s,
                       int pos) {
        int sStateFlag = RDialog.sStateFlag;
        try {
            MessengerMenuItem item = new MessengerMenuItem(s);
            item.setFont(MENU_FONT);

            item.setUI(new IconMenuItemUI());
            super.insert(item, pos);
            if (sStateFlag == 0) {
                if (this.mMouseListener != null) {
                    item.addMouseListener(this.mMouseListener);
                }
            }
            if (this.mItemListener != null) {
                item.addActionListener(this.mItemListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JMenuItem insert(JMenuItem JMenuItem,
                            int pos) {
        int sStateFlag = RDialog.sStateFlag;
        try {
            super.insert(JMenuItem, pos);
            JMenuItem.setFont(MENU_FONT);
            if (sStateFlag == 0) {
                if (!(JMenuItem instanceof JMenu)) {
                    JMenuItem.setUI(new IconMenuItemUI());
                }

                if (this.mMouseListener != null) {
                    JMenuItem.addMouseListener(this.mMouseListener);
                }
            } else {
                JMenuItem.setUI(new IconMenuItemUI());
            }
            if (sStateFlag == 0) {
                if (this.mItemListener != null) {
                    JMenuItem.addActionListener(this.mItemListener);
                }
            }
            return JMenuItem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public JMenuItem insert(Action a,
                            int pos) {
        int sStateFlag = RDialog.sStateFlag;
        try {
            MessengerMenuItem item = new MessengerMenuItem(a);

            item.setFont(MENU_FONT);

            item.setUI(new IconMenuItemUI());
            super.insert(item, pos);
            if (sStateFlag == 0) {
                if (this.mMouseListener != null) {
                    item.addMouseListener(this.mMouseListener);
                }
            }
            if (this.mItemListener != null) {
                item.addActionListener(this.mItemListener);
            }
            return item;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setText(String source) {
        super.setText(source);
        this.text = (this.defaultText = source);
        defineTextPosition();
    }


    /**
     * Retranslates the caption when a key is set, falls back to defaultText on a null or blank
     * result, and repositions the caption. It then passes the language to the children.
     */
    public void changeLanguage(String languageTag) {
        try {
            LanguageManager lngMngr = LanguageManager.getInstance();
            if (this.textKey != null) {
                this.text = lngMngr.translate(this.textKey, languageTag);
                if (this.text != null) {
                    if (this.text.trim().length() == 0) {
                        this.text = this.defaultText;
                    }
                    super.setText(this.text);
                } else {
                    this.text = this.defaultText;
                    super.setText(this.text);
                }
                defineTextPosition();
            }
            // Children that are LanguageListeners, nested MessengerMenus among them, handle the
            // language themselves and update their own subtrees.
            for (int i = 0; i < getItemCount(); i++) {
                JMenuItem obj1 = getItem(i);
                if ((obj1 instanceof LanguageListener)) {
                    ((LanguageListener) obj1).changeLanguage(languageTag);
                } else if (obj1 instanceof JMenu) {
                    JMenu menu = (JMenu) obj1;
                    for (int j = 0; j < menu.getItemCount(); j++) {
                        JMenuItem item = menu.getItem(j);
                        if ((item instanceof LanguageListener)) {
                            ((LanguageListener) item).changeLanguage(languageTag);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the key before the null check, so a null key also stops later changeLanguage calls
     * from touching the caption. A non-null key translates with sContext and falls back to
     * defaultText on a null or blank result.
     */
    public void setTextKey(String key,
                           String sContext) {
        try {
            LanguageManager lngMngr = LanguageManager.getInstance();
            this.textKey = key;
            if (key == null) {
                return;
            }
            this.text = lngMngr.translate(key,
                    sContext);
            if (this.text != null) {
                if (this.text.trim().length() == 0) {
                    this.text = this.defaultText;
                }
                super.setText(this.text);
            } else {
                this.text = this.defaultText;
                super.setText(this.text);
            }
            defineTextPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void finalize()
            throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    /**
     * Drops the references this menu holds to images, text and the mouse listener. Listeners that
     * were already attached to items stay attached.
     */
    protected void close() {
        try {
            this.gradient = null;
            this.textKey = null;
            this.defaultText = null;
            this.mnBackground = null;
            this.mnRollOverBackground = null;
            this.mnSelectedBackground = null;
            this.mnDisabledBackground = null;
            this.text = null;

            this.mArrowImage = null;
            this.mMouseListener = null;
            this.imBackground = null;
        } catch (Exception e) {
        }
    }
}

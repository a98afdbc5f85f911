/*
 * Renders ImageView entries in a JList as a row holding a status icon, a name label and an action
 * button. getListCellRendererComponent builds a separate ItemCellRenderer2 for each item on first
 * use, stores it in the item's rendererComponent and returns that stored component on later calls,
 * so this instance mainly acts as the factory and is returned itself for any other value. Because
 * a renderer's button receives no real clicks, hitsActionButton lets a caller test whether a list
 * point falls on a row's button area.
 */
package arel;

import arel.ui.Theme;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

class ItemCellRenderer2 extends JPanel
        implements ListCellRenderer
{
    /**
     * BorderLayout constraints for the three children: index 0 for the text label, 1 for the
     * action button, 2 for the icon label.
     */
    private static final String[] layoutNames;
    public JLabel iconLabel = null;
    public JLabel textLabel = null;
    public JButton actionButton = null;
    public ImageView item = null;
    /**
     * Passed on to every per-item renderer and to the button's RefreshAction2.
     */
    final ImageHost owner;

    static
    {
        final String[] result = {
                "".intern(), "".intern(), "".intern()
        };

        layoutNames = result;
    }

    public ItemCellRenderer2(ImageHost owner)
    {
        this.owner = owner;

        // An exception during setup is swallowed, leaving the later fields null and the panel
        // partly built.
        try {
            setLayout(new BorderLayout());

            setOpaque(false);

            setBorder(BorderFactory.createCompoundBorder(BorderHelper.createMarginBorder(Color.BLACK, 0, 0, 1, 0), BorderHelper.createMarginBorder(Color.DARK_GRAY, 0, 0, 1, 0)));

            this.iconLabel = new JLabel();
            this.iconLabel.setPreferredSize(new Dimension(18, 18));
            add(this.iconLabel, layoutNames[2]);

            this.textLabel = new JLabel();
            this.textLabel.setForeground(Color.WHITE);
            this.textLabel.setFont(Theme.listFont);
            this.textLabel.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
            add(this.textLabel, layoutNames[0]);
            this.textLabel.setPreferredSize(new Dimension(55, 18));

            this.actionButton = new JButton();
            this.actionButton.setUI(new ImageButtonUI(ImageResources.getResource(ImageResources.ACTION_BUTTON_IMAGE)));
            this.actionButton.addActionListener(new RefreshAction2(this, owner));
            this.actionButton.setPreferredSize(new Dimension(25, 18));
            add(this.actionButton, layoutNames[1]);
            // BorderLayout sets child bounds whenever it lays out, so these bounds last only until
            // the next layout; the preferred size is what the layout reads.
            this.actionButton.setBounds(80, 0, 25, 18);
        } catch (java.lang.Exception ignored) {
        }
    }

    public boolean hitsActionButton(Point p, int row)
    {
        try {
            if ((!this.actionButton.isVisible()) || (p == null)) {
                return false;
            }

            // Rows are taken as 21 pixels apart and the hit area as x 76 to 105 over 18 pixels of
            // height; for row 2 the y must lie between 42 and 60. After clear the null button
            // throws, and the catch returns false.
            int rowY = row * 21;

            return (p.x >= 76) && (p.x <= 105) && (p.y >= rowY) && (p.y <= rowY + 18);
        } catch (java.lang.Exception ignored) {
            return false;
        }
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        try {
            if (!(value instanceof ImageView)) {
                return this;
            }
            this.item = ((ImageView) value);

            // The item's component is built once; later calls return it unchanged, so a new name,
            // status or action availability shows only once rendererComponent is set back to null.
            if (this.item.rendererComponent == null) {
                this.item.rendererComponent = new ItemCellRenderer2(this.owner);
                String tempName = this.item.getDisplayName();

                ((ItemCellRenderer2) this.item.rendererComponent).textLabel.setText(tempName);

                // The status image is read for each newly built item and cut into 20x20 tiles
                // along its top row: status 0 takes x 20, 1 takes x 40, 2 takes x 0 and any other
                // value x 60.
                byte status = this.item.getStatus();
                BufferedImage iconI = null;
                BufferedImage image = ImageIO.read(ImageResources.getResource(ImageResources.STATUS_ICONS_IMAGE));

                switch (status) {
                    case 0:
                        iconI = image.getSubimage(20, 0, 20, 20);
                        break;
                    case 1:
                        iconI = image.getSubimage(40, 0, 20, 20);
                        break;
                    case 2:
                        iconI = image.getSubimage(0, 0, 20, 20);
                        break;
                    default:
                        iconI = image.getSubimage(60, 0, 20, 20);
                        break;
                }

                if (iconI != null) {
                    ((ItemCellRenderer2) this.item.rendererComponent).iconLabel.setIcon(new ImageIcon(iconI));
                }

                // The button shows only when the item has a controller, that controller reports an
                // action available and MainWindow.viewMode is zero.
                if ((this.item.getController() != null) && (this.item.getController().isActionAvailable())) {
                    ((ItemCellRenderer2) this.item.rendererComponent).actionButton.setVisible(true);
                    if (MainWindow.viewMode != 0) {
                        ((ItemCellRenderer2) this.item.rendererComponent).actionButton.setVisible(false);
                    }
                } else {
                    ((ItemCellRenderer2) this.item.rendererComponent).actionButton.setVisible(false);
                }
            }
            return this.item.rendererComponent;
        } catch (java.lang.Exception ignored) {
            return this;
        }
    }

    /**
     * Releases the children and fields through clear before the superclass finalizer runs.
     */
    protected void finalize() throws Throwable
    {
        try {
            clear();
        } finally {
            super.finalize();
        }
    }

    protected void clear()
    {
        try {
            removeAll();
            this.iconLabel = null;
            this.textLabel = null;
            this.actionButton = null;
            this.item = null;
        } catch (java.lang.Exception ignored) {
        }
    }
}

/*
 * Renders a table cell as a panel with two icon slots for SoundInfo values: a left-padded slot for
 * the sound image, and a second slot that is filled only when the sound is marked replaced. Swing
 * reuses one renderer component for every cell it paints, so each call resets the background,
 * border and icons from the current row and value. The slot positions within the BorderLayout come
 * from two strings unmasked at class load.
 */
package arel;

import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class InfoLabelRenderer extends JPanel implements TableCellRenderer, CellStyleable
{
    /**
     * This flag is ORed with the table's own selection flag, so while it is true every cell draws
     * in the selected style.
     */
    private boolean isSelected = false;
    private JLabel lblSndMutedImage = null;
    private JLabel lblSndReplacedImage = null;

    private static final String[] rendererStrings;
    static
    {
        String[] strings = new String[2];
        strings[0] = decode("");
        strings[1] = decode("");
        rendererStrings = strings;
    }

    // Strings are stored XOR-masked and unmasked when the class is loaded
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        // Each char is XORed with a value chosen by its index % 5; for example, index 3 uses 36.
        for (int index = 0; index < chars.length; index++)
        {
            int mask;
            switch (index % 5)
            {
                case 0:
                    mask = 54;
                    break;
                case 1:
                    mask = 23;
                    break;
                case 2:
                    mask = 114;
                    break;
                case 3:
                    mask = 36;
                    break;
                default:
                    mask = 31;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        return new String(chars).intern();
    }

    public InfoLabelRenderer()
    {
        super();
        try
        {
            setLayout(new BorderLayout());
            setOpaque(true);

            lblSndMutedImage = new JLabel();
            lblSndMutedImage.setHorizontalAlignment(JLabel.LEFT);
            lblSndMutedImage.setOpaque(false);
            // The muted slot is 30 px wide with a 5 px empty border on its left, while the
            // replaced slot is 20 px wide and centered.
            lblSndMutedImage.setPreferredSize(new Dimension(30, 20));
            lblSndMutedImage.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
            add(lblSndMutedImage, rendererStrings[1]);

            lblSndReplacedImage = new JLabel();
            lblSndReplacedImage.setHorizontalAlignment(SwingConstants.CENTER);
            lblSndReplacedImage.setOpaque(false);
            lblSndReplacedImage.setPreferredSize(new Dimension(20, 20));
            add(lblSndReplacedImage, rendererStrings[0]);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        try
        {
            // The selected style uses the hover background with the tab border; otherwise the cell
            // gets the frame border plus row striping.
            if (this.isSelected || isSelected)
            {
                setBackground(hoverColor);
                setBorder(tabBorder);
            }
            else
            {
                setBorder(frameBorder);

                // Row 0 counts as even, so rows 0, 2 and 4 take the even background and rows 1, 3
                // and 5 take the odd one.
                if (row % 2 != 0)
                {
                    setBackground(Theme.ODD_ROW_BACKGROUND);
                }
                else
                {
                    setBackground(Theme.EVEN_ROW_BACKGROUND);
                }
            }

            // Values that are not SoundInfo return after only the background and border are set,
            // and both icons keep whatever the previous call gave them.
            boolean bContinue = value instanceof SoundInfo;
            if (bContinue)
            {
                lblSndMutedImage.setIcon(((SoundInfo) value).getSoundImage());
                bContinue = ((SoundInfo) value).isReplacedSound;
            }
            else
            {
                return this;
            }
            if (bContinue)
            {
                lblSndReplacedImage.setIcon(((SoundInfo) value).getSoundReplacedImage());
            }
            else
            {
                // The icon must be cleared because the same label serves every row; without this,
                // a replaced row's icon would keep showing on the rows painted after it.
                lblSndReplacedImage.setIcon(null);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return this;
    }
}

/*
 * Builds a fixed status panel that stacks an image above one line of centered text, inside a
 * themed line border with extra space below it. All of the layout is built once by the
 * constructor. The text comes from a string that the static block unmasks before any instance
 * exists, and the image comes from ImageResources.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class InProcessPanel extends JPanel
{
    private MessengerLabel lblTextInProcess = null;
    private MessengerLabel lblImgInProcess = null;
    /**
     * The static block below fills this once, so every instance shows the same text.
     */
    private static final String inProcessText;

    static
    {
        inProcessText = decode("");
    }

    // Strings are stored XOR-masked and unmasked when the class is loaded
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        // Each char is XORed with one of five values chosen by its position modulo 5, so the
        // pattern repeats every five chars; for example, index 7 gives 7 % 5 = 2, which selects
        // 13. Because XOR undoes itself, running this loop again on its own output restores the
        // input.
        for (int index = 0; index < chars.length; index++)
        {
            int mask;
            switch (index % 5)
            {
                case 0:
                    mask = 18;
                    break;
                case 1:
                    mask = 95;
                    break;
                case 2:
                    mask = 13;
                    break;
                case 3:
                    mask = 43;
                    break;
                default:
                    mask = 49;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        // intern() returns the pooled instance, so equal results share one String object.
        return new String(chars).intern();
    }

    public InProcessPanel()
    {
        super();

        init();
    }

    private void init()
    {
        try
        {
            // The empty border sits outside the line border, so the 30 px of blank space falls
            // below the frame rather than inside it.
            setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 0, 30, 0),
                    BorderFactory.createLineBorder(Theme.BORDER_COLOR)));
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            // A Y_AXIS BoxLayout stacks children top to bottom in the order they are added, so
            // this 64 px strut pushes the image down from the top edge.
            add(Box.createRigidArea(new Dimension(0, 64)));

            ImageIcon icon = ImageResources.getIcon(ImageResources.IN_PROCESS_IMAGE);
            lblImgInProcess = new MessengerLabel();
            lblImgInProcess.setIcon(icon);
            lblImgInProcess.setOpaque(false);
            // BoxLayout sizes the label from its preferred size, so the icon area stays 123 x 100
            // whatever size the icon itself has.
            Dimension size = new Dimension(123, 100);
            lblImgInProcess.setSize(size);
            lblImgInProcess.setPreferredSize(size);
            // Both labels use CENTER_ALIGNMENT, so BoxLayout lines them up on the same vertical
            // axis.
            lblImgInProcess.setAlignmentX(Component.CENTER_ALIGNMENT);
            add(this.lblImgInProcess);
            add(Box.createRigidArea(new Dimension(0, 10)));

            this.lblTextInProcess = new MessengerLabel();
            this.lblTextInProcess.setFont(Theme.STATUS_FONT);
            this.lblTextInProcess.setForeground(Color.BLACK);
            this.lblTextInProcess.setHorizontalTextPosition(SwingConstants.CENTER);
            this.lblTextInProcess.setHorizontalAlignment(SwingConstants.CENTER);
            this.lblTextInProcess.setText(inProcessText);
            this.lblTextInProcess.setOpaque(true);
            this.lblTextInProcess.setAlignmentX(Component.CENTER_ALIGNMENT);
            add(lblTextInProcess);
        }
        catch (Exception exception)
        {
        }
    }

    public void applyLanguage()
    {
    }
}

/*
 * Shows a titled block of read-only text, with a 22 px title strip holding a label and a copy
 * button above a scrolling text pane. The panel has no layout manager, and resize() places both
 * parts from the current size; onResized() lets other classes trigger that placement.
 * applyLanguage() localizes the title through LanguageManager and falls back to the title given to
 * the constructor. One fixed key from the string table serves both the copy button and the
 * translation lookup, and static getters hand the title's parts to code outside the instance.
 */
package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.MessengerButton;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

class InfoItem extends JPanel
{
    public JTextPane mText = null;
    private MessengerButton btnCopy = null;
    private JPanel mTitle = null;
    private JLabel mTitleLabel = null;
    private String mDefaultTitle = null;
    private String mTitleKey = null;
    JScrollPane txtScroll = null;

    /**
     * The static block unmasks six strings at class load: indexes 0, 1 and 3 are passed as add()
     * constraints, 2 and 4 go to the copy button, and 5 is the application key.
     */
    private static final String[] infoStrings;
    static
    {
        String[] strings = new String[6];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        strings[4] = decode("");
        strings[5] = decode("");
        infoStrings = strings;
    }

    // Strings are stored XOR-masked and unmasked when the class is loaded
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        // This uses the same position-cycled XOR with its own five values; for example, index 9
        // gives 9 % 5 = 4, which hits the default branch and selects 119.
        for (int index = 0; index < chars.length; index++)
        {
            int mask;
            switch (index % 5)
            {
                case 0:
                    mask = 91;
                    break;
                case 1:
                    mask = 7;
                    break;
                case 2:
                    mask = 17;
                    break;
                case 3:
                    mask = 39;
                    break;
                default:
                    mask = 119;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        return new String(chars).intern();
    }

    public InfoItem(String title, String key, boolean showCopy)
    {
        try
        {
            // With a null layout nothing places the children automatically, so resize() sets their
            // bounds by hand.
            setLayout(null);

            mDefaultTitle = title;
            mTitleKey = key;

            mTitle = new JPanel()
            {
                @Override
                public void paintComponent(Graphics g)
                {
                    try
                    {
                        super.paintComponent(g);
                        int w = getWidth();
                        int h = getHeight();
                        g.setColor(Theme.LINE_COLOR);
                        // Draws a vertical divider 108 px in from the right edge, just left of the
                        // 100 px copy button; for a title 400 px wide and 22 px tall it runs at x
                        // = 292 from y = 3 to y = 18.
                        g.drawLine(w - 108, 3, w - 108, h - 4);
                    }
                    catch (Exception e)
                    {
                    }
                }
            };
            mTitle.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Theme.LINE_COLOR));
            // The title strip also has no layout manager, so nothing here gives its label and
            // button bounds.
            mTitle.setLayout(null);
            mTitle.setBackground(Theme.TITLE_BACKGROUND);

            mTitleLabel = new JLabel();
            mTitleLabel.setText(mDefaultTitle);
            mTitleLabel.setFont(Theme.TITLE_FONT);

            btnCopy = new MessengerButton(InfoItem.infoStrings[2],InfoItem.infoStrings[4], getApplicationKey());
            btnCopy.setUI(new AnimatedButtonUI(ImageResources.getButtonImages(ImageResources.COPY_BUTTON_IMAGE)));
            btnCopy.setPreferredSize(new Dimension(100, 18));
            btnCopy.setBorder(Theme.BUTTON_BORDER);
            btnCopy.setHorizontalTextPosition(SwingConstants.CENTER);
            // The listener is given this whole item rather than the text pane alone.
            btnCopy.addActionListener(new CopySelectionListener(this));

            mTitle.add(mTitleLabel, InfoItem.infoStrings[1]);
            mTitle.add(btnCopy, InfoItem.infoStrings[0]);

            add(mTitle, InfoItem.infoStrings[3]);

            mText = new JTextPane();
            mText.setEditable(false);
            mText.setFont(Theme.TEXT_FONT);
            mText.setForeground(Color.GRAY);
            mText.setAutoscrolls(true);

            // Horizontal scrolling is turned off, so only a vertical scroll bar can appear, and
            // only when the text is taller than the view.
            txtScroll = new JScrollPane(mText,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            add(txtScroll, InfoItem.infoStrings[1]);

            // Two resize listeners are attached, one to the whole item and one to the title strip,
            // and each is built with this item.
            this.addComponentListener(new InfoItemResizeListener(this));
            mTitle.addComponentListener(new InfoItemResizeListener2(this));
        }
        catch (Exception e)
        {
        }
    }

    public void setText(String text)
    {
        // Before the text is replaced, the pane's preferred size is pinned to the area visible at
        // the time of the call; a pane that has not been shown yet has a visible area of 0 x 0.
        mText.setPreferredSize(new Dimension(mText.getVisibleRect().width, mText.getVisibleRect().height));
        mText.setText(text);
        mText.validate();
    }

    void onResized()
    {
        resize();
    }

    // entry points for the title's resize listener
    static JPanel getContainer(InfoItem item)
    {
        return item.mTitle;
    }

    static JLabel getLabel(InfoItem item)
    {
        return item.mTitleLabel;
    }

    static MessengerButton getButton(InfoItem item)
    {
        return item.btnCopy;
    }

    private void resize()
    {
        try
        {
            int w = getWidth();
            int h = getHeight();
            // The title takes the top 22 px at full width and the scroll pane takes the rest; for
            // an item 300 px tall, the pane starts at y = 22 and is 278 px tall.
            mTitle.setBounds(0, 0, w, 22);
            txtScroll.setBounds(0, 22, w, h - 22);
        }
        catch (Exception ee)
        {
        }
    }

    /**
     * apply current language settings to all components
     */
    public void applyLanguage()
    {
        btnCopy.changeLanguage(getApplicationKey());
        // The lookup combines the stored title key with this item's application key.
        String lKey = LanguageManager.getInstance().translate(mTitleKey, getApplicationKey());
        // A null result, or one that is blank after trimming such as "  ", falls back to the title
        // passed to the constructor.
        if (lKey != null)
        {
            lKey = lKey.trim();
            if (lKey.length() == 0)
            {
                lKey = mDefaultTitle;
            }
        }
        else
        {
            lKey = mDefaultTitle;
        }
        mTitleLabel.setText(lKey);
    }

    public String getApplicationKey()
    {
        // Every instance returns the same table entry, so all items share one application key.
        return InfoItem.infoStrings[5];
    }

}

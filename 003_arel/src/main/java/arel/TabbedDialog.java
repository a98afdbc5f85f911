/*
 * Fixed-size 450 by 400 window holding a tabbed pane with two tabs, a settings tab and an about
 * tab. Tab titles come from FileDropListener2.lookup, keyed by entries of texts and this dialog's
 * section name, with other texts entries as fallbacks. The content pane uses no layout manager, so
 * relayout sizes the tabs by hand and is reached through the static relayoutOwner.
 */
package arel;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class TabbedDialog extends Counter
{
    private JPanel contentPane = null;
    private JTabbedPane tabs = null;
    private JPanel settingsTab = null;
    private JPanel aboutTab = null;

    /**
     * Decoded once at class load; indexes 0 to 4 serve as tab fallback titles, lookup keys and the
     * section name.
     */
    private static final String[] texts = {
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    };

    // XOR-decodes an obfuscated string constant
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            // The key repeats every five characters, so index 5 uses the same key as index 0 and
            // index 7 the same as index 2.
            switch (i % 5)
            {
                case 0:
                    key = 98;
                    break;
                case 1:
                    key = 36;
                    break;
                case 2:
                    key = 23;
                    break;
                case 3:
                    key = 73;
                    break;
                default:
                    key = 105;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning lets equal decoded strings share one instance.
        return new String(chars).intern();
    }

    public TabbedDialog(String title)
    {
        super(title);
        buildUi();
    }

    private void buildUi()
    {
        try
        {
            setSize(450, 400);
            this.setResizable(false);

            contentPane = (JPanel)this.getContentPane();
            // With a null layout, children keep whatever bounds relayout gives them.
            contentPane.setLayout(null);

            initialize();
            contentPane.addComponentListener(new ResizeHandler(this));

            tabs = new javax.swing.JTabbedPane();
            tabs.setUI(new arel.ImageTabbedPaneUI());
            tabs.addChangeListener(new SliderChangeListener2(this));

            settingsTab = new JPanel();
            String title = FileDropListener2.lookup(texts[2], getSectionName());
            // A null, empty or whitespace-only lookup result falls back to texts[3].
            if (title == null || title.trim().length() == 0) title = texts[3];
            tabs.addTab(title, settingsTab);

            aboutTab = new JPanel();
            String aboutTitle = FileDropListener2.lookup(texts[1], getSectionName());
            // Same fallback rule as the settings tab, using texts[0].
            if (aboutTitle == null || aboutTitle.trim().length() == 0) aboutTitle = texts[0];
            tabs.addTab(aboutTitle, aboutTab);

            contentPane.add(tabs);
        }
        catch (Exception ex)
        {
        }
    }

    private void relayout()
    {
        try
        {
            int width = contentPane.getWidth();
            int height = contentPane.getHeight();
            // The tabs sit one pixel in from the top-left corner; for a 440 by 370 pane the bounds
            // are (1, 1, 439, 369), so the right and bottom edges meet the pane's edges.
            tabs.setBounds(1, 1, width-1, height-1);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public String getSectionName()
    {
        return texts[4];
    }

    @Override
    public void hideWindow()
    {
        try
        {
            // An already hidden window returns early; if isVisible throws, the trace is printed
            // and setVisible(false) still runs.
            if (!isVisible()) return;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        setVisible(false);
    }

    public void close()
    {
        hideWindow();
    }

    /**
     * Static entry point so other classes in the package can trigger a relayout of a given dialog.
     */
    static void relayoutOwner(TabbedDialog dialog)
    {
        dialog.relayout();
    }
}

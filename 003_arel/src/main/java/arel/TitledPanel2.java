/*
 * Builds a panel with a fixed-size header, which holds an optional icon and a title button, above
 * a body with absolute layout. It also keeps an optional background image that other classes read
 * through getImage. updateTitle pushes the current title to the title button and to each
 * TitledComponent in the body, unless the static flag is set. The static index, total, label and
 * LocaleSettings fields are shared by every instance, and resetState restores the three values.
 * Constructor failures are swallowed, so a partly built panel can result.
 */
package arel;

import arel.ui.Theme;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TitledPanel2 extends JPanel {

    /**
     * Obtained once at class load and shared by every instance.
     */
    protected static LocaleSettings sharedState;

    protected static int index;

    protected static int total;

    protected static String label;

    protected JPanel header = null;

    protected JPanel body = null;
    
    private JLabel iconLabel = null;

    private LabeledButton titleLabel = null;

    /**
     * Background image, read only through the static getImage accessor.
     */
    private Image image = null;

	/**
	 * When true, updateTitle refreshes only the title button and leaves the body components alone.
	 */
	public static boolean flag=false;

    public TitledPanel2(ImageIcon icon, String aKey, String aDefaultString, Image backImage) {
        
        try {

            setLayout(new BorderLayout());

            setBackground(Theme.panelBackground);

            image = backImage;
            
            header = new HeaderPanel(this);

            header.setPreferredSize(new Dimension(582, 54));

            // With no layout manager, each child needs explicit bounds, which are set below for
            // the icon and the title.
            header.setLayout(null);

            body = new JPanel();

            body.setPreferredSize(new Dimension(582, 348));

            // The body also has no layout manager, so components added to it later must set their
            // own bounds.
            body.setLayout(null);

            body.setOpaque(false);

            // Placement constraints come from the string table: entry 0 places the header and
            // entry 1 the body.
            add(header, strings[0]);

            add(body, strings[1]);

            if (icon != null) {
            
                iconLabel = new JLabel(icon);
                
                // This size is replaced by the fixed 40 by 40 bounds when the icon is added to the
                // header.
                iconLabel.setSize(icon.getIconWidth(), icon.getIconHeight());
            }

            // The title text is taken once here; updateTitle refreshes it later.
            titleLabel = new LabeledButton(aKey, aDefaultString, getTitle());

            titleLabel.setForeground(Color.BLACK);

            titleLabel.setFont(Theme.titleFont);

            titleLabel.setBorder(null);

            if (iconLabel != null) {
                
                header.add(iconLabel); iconLabel.setBounds(7, 7, 40, 40);
            }
            
            header.add(titleLabel); titleLabel.setBounds(54, 15, 415, 18);
        }
        catch (Exception exc) {
        }
    }

    /**
     * Restores the same values the static initializer sets.
     */
    public static void resetState() {
        try {

            index = 0;
            total = 0;
            label = "";
        }
        catch (Exception e) {
        }
    }

    /**
     * Returns a fixed string-table entry, so every instance shows the same title.
     */
    public String getTitle() {

        return strings[2];
    }

    public void updateTitle() {
    	
        // The flag is read once, so a change made during the loop does not affect it.
        boolean required = flag;

        try {

            titleLabel.refreshText(getTitle());

            // An empty body skips the loop; with the flag set the loop breaks at the first
            // component, so no TitledComponent is updated.
            if ((body != null) && (body.getComponentCount() > 0)) {

                for (int i = 0; i < body.getComponentCount(); i++) {

                    Component comp = body.getComponent(i);
                    
                    if (required) {
                        
                        break;
                    }

                    if (comp instanceof TitledComponent) {

                        ((TitledComponent)comp).setTitle(getTitle());
                    }
                    
                    if (required) {
                        
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
        }
    }

    @Override
    protected void finalize() throws Throwable {

        try {

            releaseResources();
        }
        finally {

            super.finalize();
        }
    }

    /**
     * Removes all children and drops the references; a later updateTitle then hits a null
     * titleLabel, and the error is caught and ignored.
     */
    protected void releaseResources() {

        try {

            removeAll();

            header = null;

            body = null;
            
            iconLabel = null;
            
            titleLabel = null;

            image = null;
        }
        catch (Exception e) {
        }
    }
    
    /**
     * Static accessor so other classes in the package can read the private image; it returns null
     * after releaseResources.
     */
    static Image getImage(TitledPanel2 aTitledPanel2) {
        
        return aTitledPanel2.image;
    }
    
    /**
     * String table: entries 0 and 1 are the layout constraints for the header and the body, and
     * entry 2 is the title.
     */
    private static final String[] strings;

    static {

        String[] strs = new String[3];

        strs[0] = decode("");
        strs[1] = decode("");
        strs[2] = decode("");

        strings = strs;

        // Set after the string table, since static initializers run in the order they appear.
        sharedState = LocaleSettings.getInstance();

        index = 0;
        total = 0;
        label = "";
    }

    // Reverses the XOR encoding of the stored string constants
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The same five-position key cycle as in the other renderer, with a different set of
            // keys.
            switch (i % 5) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 118;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 51;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interned so equal results share one String instance.
        return new String(chars).intern();
    }
}

/*
 * Panel base class that pushes a translation key to every Translatable component nested inside it.
 * updateTranslations() walks the component tree depth-first and calls translate(getKeyName()) on
 * each match. Subclasses can override getKeyName to change the key and onDispose to run cleanup at
 * finalization.
 */
package arel;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;

public class ThemedPanel extends JPanel
{
    /**
     * Static, so each new ThemedPanel overwrites the single value shared by all instances.
     */
    protected static LanguageManager themeHolder;
    public static boolean debugMode = false;
    private static final String keyName;

    // decodes the obfuscated string constant
    static
    {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 8;
                    break;
                case 2:
                    key = 101;
                    break;
                case 3:
                    key = 117;
                    break;
                default:
                    key = 70;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        keyName = new String(chars).intern();
    }

    public ThemedPanel()
    {
        themeHolder = ImageHolder.getLocaleSettings();
    }

    public void updateTranslations()
    {
        try
        {
            updateTranslations(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void updateTranslations(Container container)
    {
        // When debugMode is true the loop stops after the first child at every level, so only one
        // chain of first children is visited.
        boolean bs = debugMode;
        Component[] c;
        if ((c = container.getComponents()) == null)
            return;
        for (int i = 0; i < c.length; i++)
        {
            // A Translatable that is also a Container is translated first and then its own
            // children are visited.
            if (c[i] instanceof Translatable)
                ((Translatable) c[i]).translate(this.getKeyName());
            if (c[i] instanceof Container) {
                updateTranslations((Container) c[i]);
            }
            if (bs)
                break;
        }
    }

    public String getKeyName() {
        return keyName;
    }

    @Override
    protected void finalize() throws Throwable
    {
        // Finalization only runs the onDispose hook, which does nothing unless a subclass
        // overrides it.
        onDispose();
    }

    protected void onDispose()
    {
    }

}

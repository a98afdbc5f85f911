/*
 * When its radio menu item fires, passes the owning ButtonController, that item and a class-wide
 * label string to ButtonController.selectItem.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

class MenuItemActionListener
        implements ActionListener
{
    final JRadioButtonMenuItem item;
    final ButtonController owner;
    /**
     * Built once for the class in the static block below and shared by every instance.
     */
    private static final String label;

    // decodes the obfuscated string constant
    static
    {
        char[] chars = "".toCharArray();
        // Each character is XORed with one of five keys chosen by its index mod 5, so the key
        // sequence repeats every five characters.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 72;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 76;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern() yields the pooled instance, so equal strings elsewhere share this same
        // reference.
        label = new String(chars).intern();
    }

    MenuItemActionListener(ButtonController owner, JRadioButtonMenuItem item)
    {
        this.owner = owner;
        this.item = item;
    }

    public void actionPerformed(ActionEvent event)
    {
        ButtonController.selectItem(this.owner, this.item, label);
    }
}

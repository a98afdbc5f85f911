/*
 * Pairs a short code with its display text for an entry of a ChatTextMenu, keeping that menu as
 * owner.
 */
package arel;

public class ChatMenuItem
{
    public short code;
    public String text;
	final ChatTextMenu menu;

    public ChatMenuItem(ChatTextMenu chattextmenu, short word0, String s)
    {
    	menu = chattextmenu;
        text = null;
        code = word0;
        text = s;
    }
}

/*
 * Keeps a stack of ChatMenuItem entries for one ChatTextMenu. push appends to the end of a list
 * that is created on first use, peek reads the last entry, and pop removes it and writes its text
 * back through the menu's listener. While GuardFlags.bypassChecks is clear, a list that was never
 * created or is empty makes peek and pop return null and leaves the menu text alone.
 */
package arel;

import java.util.ArrayList;

class ChatTextHistory
{
    /**
     * Stays null until the first push creates it; peek, pop and isEmpty2 treat a null list the
     * same as an empty one.
     */
    private ArrayList items;
    final ChatTextMenu menu;
    
    public ChatTextHistory(final ChatTextMenu menu) {
        this.menu = menu;
        this.items = null;
    }
    
    /**
     * Appends at the end, so the newest entry is the one that peek and pop reach first. Any
     * exception is swallowed, and the entry is then not stored.
     */
    public void push(final ChatMenuItem chatMenuItem) {
        try {
            ArrayList items = this.items;
            if (!GuardFlags.bypassChecks) {
                if (items == null) {
                    this.items = new ArrayList();
                }
                items = this.items;
            }
            items.add(chatMenuItem);
        }
        catch (Exception ex) {}
    }
    
    public ChatMenuItem peek() {
        final boolean bypass = GuardFlags.bypassChecks;
        ChatMenuItem menuItem = null;
        try {
            Object item = this.items;
            if (!bypass) {
                if (item == null) {
                    return menuItem;
                }
                item = this.items;
            }
            if (!bypass) {
                if (((ArrayList) item).isEmpty()) {
                    return menuItem;
                }
                item = this.items.get(this.items.size() - 1);
            }
            menuItem = (ChatMenuItem) item;
        }
        catch (Exception ex) {}
        return menuItem;
    }
    
    public ChatMenuItem pop() {
        final boolean bypass = GuardFlags.bypassChecks;
        ChatMenuItem menuItem = null;
        try {
            // The menu's undo flag is set before the setText calls below and cleared after them,
            // so anything that reads it while the text is being replaced sees it set.
            ChatTextMenu.setInUndoState(this.menu, true);
            Object item = this.items;
            done: {
                if (!bypass) {
                    if (item == null) {
                        break done;
                    }
                    item = this.items;
                }
                if (!bypass) {
                    if (((ArrayList) item).isEmpty()) {
                        break done;
                    }
                    item = this.items.remove(this.items.size() - 1);
                }
                menuItem = (ChatMenuItem) item;
                if (!bypass) {
                    // An entry with null text clears the field to the empty string instead of
                    // passing null to setText.
                    if (menuItem.text == null) {
                        ChatTextMenu.getMenuListener(this.menu).setText("");
                        break done;
                    }
                    ChatTextMenu.getMenuListener(this.menu).setText(menuItem.text);
                }
                if (bypass) {
                    ChatTextMenu.getMenuListener(this.menu).setText("");
                }
            }
            ChatTextMenu.setInUndoState(this.menu, false);
        }
        catch (Exception obj) {
            obj.printStackTrace();
        }
        return menuItem;
    }
    
    // true when the history holds at least one item
    public boolean isEmpty2() {
        // While bypassChecks is clear, a list that was never created reports false, the same as an
        // empty one.
        final boolean bypass = GuardFlags.bypassChecks;
        ArrayList items = this.items;
        if (!bypass) {
            if (items == null) {
                return false;
            }
            items = this.items;
        }
        boolean empty = items.isEmpty();
        if (bypass) {
            return empty;
        }
        if (!empty) {
            return true;
        }
        return false;
    }
}

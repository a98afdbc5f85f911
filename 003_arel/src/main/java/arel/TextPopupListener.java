/*
 * Shows the editor's pop-up menu when a press over its text field is a popup trigger, first
 * enabling or disabling menu items by what the field holds. A static block builds five lookup
 * strings, decoding each with a five-key repeating XOR. The handler reads each item's Action value
 * under the fifth string and compares it with the other four to pick a rule: items matching three
 * of them need a non-blank selection, and items matching the fourth need non-blank text. The menu
 * belongs to the FocusHost and is reused, so an item's enabled state carries over between
 * showings.
 */
package arel;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JMenuItem;

class TextPopupListener extends MouseAdapter {
    final FocusHost editor;
    /**
     * Filled once by the static block: index 4 is the key under which each item's Action is read,
     * and indexes 0 to 3 are the values compared with what that key returns.
     */
    private static final String[] ACTION_STRINGS;

    // Each action string is stored XOR-encoded and decoded once here
    static {
        // One slot per string, filled in order by the five decoding passes below.
        String[] values = new String[5];
        char[] chars = "".toCharArray();
        int length = chars.length;

        // Each char is XORed with a key picked by its index mod 5, so the keys repeat every five
        // chars; index 7, for example, takes case 2 and uses 74.
        for (int index = 0; length > index; index++) {
            char[] buffer = chars;
            int position = index;

            while (true) {
                char current = buffer[position];
                int key;

                switch (index % 5) {
                    case 0:
                        key = 102;
                        break;
                    case 1:
                        key = 116;
                        break;
                    case 2:
                        key = 74;
                        break;
                    case 3:
                        key = 89;
                        break;
                    default:
                        key = 123;
                }

                // XOR is its own inverse, so the same key turns the stored char back into the
                // plain one, in place in the array.
                buffer[position] = (char) (key ^ current);

                if (length == 0) {
                    position = length;
                    buffer = chars;
                } else {
                    break;
                }
            }
        }

        // intern() returns the pooled instance of the string; the handler still compares with
        // equals.
        String decoded = new String(chars).intern();
        values[0] = decoded;
        // This pass and the three after it repeat the same loop and keys on a fresh array, filling
        // slots 1 to 4 in turn.
        chars = "".toCharArray();
        length = chars.length;

        for (int index = 0; length > index; index++) {
            char[] buffer = chars;
            int position = index;

            while (true) {
                char current = buffer[position];
                int key;

                switch (index % 5) {
                    case 0:
                        key = 102;
                        break;
                    case 1:
                        key = 116;
                        break;
                    case 2:
                        key = 74;
                        break;
                    case 3:
                        key = 89;
                        break;
                    default:
                        key = 123;
                }

                buffer[position] = (char) (key ^ current);

                if (length == 0) {
                    position = length;
                    buffer = chars;
                } else {
                    break;
                }
            }
        }

        decoded = new String(chars).intern();
        values[1] = decoded;
        chars = "".toCharArray();
        length = chars.length;

        for (int index = 0; length > index; index++) {
            char[] buffer = chars;
            int position = index;

            while (true) {
                char current = buffer[position];
                int key;

                switch (index % 5) {
                    case 0:
                        key = 102;
                        break;
                    case 1:
                        key = 116;
                        break;
                    case 2:
                        key = 74;
                        break;
                    case 3:
                        key = 89;
                        break;
                    default:
                        key = 123;
                }

                buffer[position] = (char) (key ^ current);

                if (length == 0) {
                    position = length;
                    buffer = chars;
                } else {
                    break;
                }
            }
        }

        decoded = new String(chars).intern();
        values[2] = decoded;
        chars = "".toCharArray();
        length = chars.length;

        for (int index = 0; length > index; index++) {
            char[] buffer = chars;
            int position = index;

            while (true) {
                char current = buffer[position];
                int key;

                switch (index % 5) {
                    case 0:
                        key = 102;
                        break;
                    case 1:
                        key = 116;
                        break;
                    case 2:
                        key = 74;
                        break;
                    case 3:
                        key = 89;
                        break;
                    default:
                        key = 123;
                }

                buffer[position] = (char) (key ^ current);

                if (length == 0) {
                    position = length;
                    buffer = chars;
                } else {
                    break;
                }
            }
        }

        decoded = new String(chars).intern();
        values[3] = decoded;
        chars = "".toCharArray();
        length = chars.length;

        for (int index = 0; length > index; index++) {
            char[] buffer = chars;
            int position = index;

            while (true) {
                char current = buffer[position];
                int key;

                switch (index % 5) {
                    case 0:
                        key = 102;
                        break;
                    case 1:
                        key = 116;
                        break;
                    case 2:
                        key = 74;
                        break;
                    case 3:
                        key = 89;
                        break;
                    default:
                        key = 123;
                }

                buffer[position] = (char) (key ^ current);

                if (length == 0) {
                    position = length;
                    buffer = chars;
                } else {
                    break;
                }
            }
        }

        decoded = new String(chars).intern();
        values[4] = decoded;
        // Assigned once, after all five slots are filled; this class only reads the array
        // afterwards.
        ACTION_STRINGS = values;
    }

    TextPopupListener(FocusHost editor) {
        super();
        this.editor = editor;
    }

    /**
     * The popup trigger is tested on press only, and item states are refreshed from the field's
     * current text and selection before each showing.
     */
    public void mousePressed(MouseEvent event) {
        // FocusHost.controlFlag is read once per press; while it is true the item loop does not
        // run and the menu shows with its items as they were last set.
        boolean flag = FocusHost.controlFlag;

        try {
            // Both values are read before the trigger check, so they reflect the field at the
            // moment of the press; getSelectedText gives null when nothing is selected.
            String text = FocusHost.getTextField(this.editor).getText();
            String selectedText = FocusHost.getTextField(this.editor).getSelectedText();
            if (event.isPopupTrigger()) {
                Point point = event.getPoint();
                // getComponents returns only the menu's direct children, so items inside submenus
                // are not visited.
                Component[] components = this.editor.popupMenu.getComponents();
                if (components != null) {
                    for (int index = 0; index < components.length && !flag; index++) {
                        if (flag) {
                            return;
                        }

                        // Separators and other children that are not menu items are skipped.
                        if (components[index] instanceof JMenuItem) {
                            JMenuItem item = (JMenuItem) components[index];
                            // An item without an Action, or an Action with no value under the key,
                            // throws here or in the tests below; the outer catch swallows it, and
                            // the menu is not shown for this press.
                            Action action = item.getAction();
                            item.getAction();
                            if (action.getValue(ACTION_STRINGS[4]).equals(ACTION_STRINGS[2])
                                    || item.getAction().getValue(ACTION_STRINGS[4]).equals(ACTION_STRINGS[0])
                                    || item.getAction().getValue(ACTION_STRINGS[4]).equals(ACTION_STRINGS[3])) {
                                // These items need a non-blank selection
                                if (selectedText != null && selectedText.trim().length() != 0) {
                                    item.setEnabled(true);
                                    if (!flag) {
                                        // continue moves on to the next item, so an item matched
                                        // by the selection rule is never tested against the text
                                        // rule.
                                        continue;
                                    }
                                } else {
                                    item.setEnabled(false);
                                    if (!flag) {
                                        continue;
                                    }
                                }
                            }

                            // This item needs non-blank text
                            if (item.getAction().getValue(ACTION_STRINGS[4]).equals(ACTION_STRINGS[1]))
                                if (text == null || text.trim().length() == 0) {
                                    // Blank means empty after trim, so a field holding only spaces
                                    // disables the item.
                                    item.setEnabled(false);
                                    if (flag) {
                                        item.setEnabled(true);
                                    }
                                } else {
                                    item.setEnabled(true);
                                }
                        }
                    }
                }

                // The event point is used as it is, so it must be relative to the text field for
                // the menu to appear at the pointer.
                this.editor.popupMenu.show(FocusHost.getTextField(this.editor), point.x, point.y);
            }

        } catch (Exception e) {
        }
    }
}

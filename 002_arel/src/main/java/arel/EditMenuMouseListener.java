/*
 * Enables or disables the entries of an AddEmailContent edit menu according to the input field's
 * text and selection, then shows the menu at the click point. Menu items are matched by the value
 * their Action stores under menuKeys[0], which is compared with the other keys decoded once in the
 * static block. mouseReleased sends popup-trigger releases back into mousePressed, so the menu
 * opens on whichever mouse event the platform flags as the trigger.
 */
package arel;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * Class to display Menu when right clicked.
 */
class EditMenuMouseListener extends MouseAdapter {
    /**
     * Content panel whose edit menu is shown
     */
    final AddEmailContent editor;

    /**
     * All keys used by this class
     */
    private static final String[] menuKeys;

    static {
        // the keys are stored XOR-encoded with a repeating five-value key
        String[] encoded = { "", "", "", "", "" };
        String[] decoded = new String[encoded.length];
        // Each character is combined with a key chosen by its index mod 5, so the five keys cycle:
        // index 7 gives 7 % 5 = 2 and key 3, and index 10 gives 0 and key 96.
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 96;
                        break;
                    case 1:
                        key = 34;
                        break;
                    case 2:
                        key = 3;
                        break;
                    case 3:
                        key = 90;
                        break;
                    default:
                        key = 79;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[n] = new String(chars).intern();
        }
        menuKeys = decoded;
    }

    /**
     * Constructor.
     * 
     * @param editor
     *            the AddEmailContent object that this listener is linked to
     */
    EditMenuMouseListener(AddEmailContent editor) {
        this.editor = editor;
    }

    /**
     * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
     */
    @Override
    public void mousePressed(MouseEvent event) {
        // Read once so every check in this call sees the same value.
        int branchFlag = AddEmailWindow.branchFlag;

        // Any exception, such as an item without an Action or without a value under menuKeys[0],
        // ends the handler before the menu is shown.
        try {
            String text = AddEmailContent.getInputField(editor).getText();
            String selected = AddEmailContent.getInputField(editor).getSelectedText();

            if (branchFlag != 0 || event.isPopupTrigger()) {
                Point p = event.getPoint();
                Component[] components = editor.mEditMenu.getComponents();

                if (components != null) {
                    for (int i = 0; i < components.length; i++) {
                        if (branchFlag != 0 || components[i] instanceof JMenuItem) {
                            JMenuItem item = (JMenuItem) components[i];

                            boolean matches = item.getAction().getValue(menuKeys[0])
                                    .equals(menuKeys[4]);

                            // With branchFlag zero, items whose value equals menuKeys[4], [1] or
                            // [2] depend on the selection. They are enabled only when the
                            // selection has a non-blank character, then skipped through continue
                            // so the text check below never applies to them.
                            if (branchFlag == 0) {
                                if (matches ||
                                        item.getAction().getValue(menuKeys[0])
                                                .equals(menuKeys[1]) ||
                                        item.getAction().getValue(menuKeys[0])
                                                .equals(menuKeys[2])) {
                                    // A null selection and a whitespace-only selection are treated
                                    // the same, as nothing selected.
                                    if (selected == null ||
                                            selected.trim().length() == 0) {
                                        item.setEnabled(false);
                                    } else {
                                        item.setEnabled(true);
                                    }
                                    continue;
                                }

                                // Only the item whose value equals menuKeys[3] depends on the
                                // whole text; any other item keeps its current enabled state.
                                matches = item.getAction().getValue(menuKeys[0])
                                        .equals(menuKeys[3]);
                            }

                            if (matches) {
                                // Blank means null or whitespace only, so text of "  " disables
                                // the item.
                                if (branchFlag == 0
                                        ? (text == null || text.trim().length() == 0)
                                        : text.length() == 0) {
                                    item.setEnabled(false);
                                    if (branchFlag != 0)
                                        item.setEnabled(true);
                                } else {
                                    item.setEnabled(true);
                                }
                            }
                        }

                        if (branchFlag != 0)
                            break;
                    }
                }

                // Shown at the event's coordinates, placed relative to the input field.
                editor.mEditMenu.show(AddEmailContent.getInputField(editor), p.x, p.y);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseReleased(MouseEvent event) {
        // Some platforms flag the popup trigger on release rather than on press, so releases that
        // are triggers take the same path.
        if (event.isPopupTrigger())
            mousePressed(event);
    }
}

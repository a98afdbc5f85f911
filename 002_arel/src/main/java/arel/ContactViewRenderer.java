/*
 * Renders each Contact row of a table by reusing a panel cached on the contact's ContactView. On
 * the first render, the view is colored and sized from the table model and table width. It is then
 * wrapped in a fresh ContactViewRenderer, given the contact's display text as a tooltip, and
 * stored through setSimpleView. Later renders return that stored panel. Values that are not
 * Contacts get this shared panel. When the ActionHandler.disabled flag is set, the type check and
 * the building are bypassed and the stored view is returned directly.
 */
package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

class ContactViewRenderer extends JPanel implements TableCellRenderer {

    /**
     * Two strings built once in the static initializer. Index 0 is the client-property key for
     * tooltip text, and index 1 is the layout constraint used when adding a view.
     */
    private static final String[] lookupStrings;

    public ContactViewRenderer() {
        this.setLayout(new BorderLayout());
    }

    @Override
    public void setToolTipText(String text) {
        boolean dw = ActionHandler.disabled;
        try {
            this.putClientProperty(lookupStrings[0], text);
            ToolTipManager manager = ToolTipManager.sharedInstance();
            if (!dw && text == null) {
                manager.unregisterComponent(this);
            } else {
                manager.registerComponent(this);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        boolean dw = ActionHandler.disabled;
        if (!dw && !(value instanceof Contact)) {
            return this;
        }
        ContactView view = ((Contact) value).getContactView();
        Object simpleView = view.getSimpleView();
        if (!dw) {
            if (simpleView == null) {
                ContactViewRenderer renderer = new ContactViewRenderer();
                Color background = ((JContactViewList) table).getContactViewList().getCustomContactViewBackground();
                // Without a custom list background the view is black; with one, the view also gets
                // a 2-pixel line border of that color.
                if (background == null) {
                    view.setBackground(Color.BLACK);
                } else {
                    view.setBorder(BorderFactory.createLineBorder(background, 2));
                    view.setBackground(background);
                }
                TableModel model = table.getModel();
                if (model instanceof ContactViewModel) {
                    ContactViewModel contactViewModel = (ContactViewModel) model;
                    if (contactViewModel.isChatModel()) {
                        // In a chat model, a height of 50 gets the small view in chat mode and any
                        // other height gets the large chat view. A model that is not a
                        // ContactViewModel leaves the view unsized.
                        switch (contactViewModel.getCurrentViewHeight()) {
                            case 50:
                                view.setSmallView(table.getWidth(), true);
                                break;
                            default:
                                view.setChatLargeView(table.getWidth());
                                break;
                        }
                    } else {
                        view.setSmallView(table.getWidth(), false);
                    }
                }
                renderer.add(view, lookupStrings[1]);
                renderer.setToolTipText(((Contact) value).getDisplayText());
                // Caching the wrapper on the view means later calls for this contact skip all of
                // the steps above.
                view.setSimpleView(renderer, row);
                return renderer;
            }
            simpleView = view.getSimpleView();
        }
        return (ContactViewRenderer) simpleView;
    }

    static {
        String first,
         second;
        int length, index;
        char[] chars;
        int key;

        chars = "".toCharArray();
        length = chars.length;
        // Each character is XORed with one of five values chosen by its position modulo 5, and the
        // result is interned. The second block repeats this for the other string.
        for (index = 0; index < length; index++) {
            switch (index % 5) {
                case 4:
                    key = 26;
                    break;
                case 3:
                    key = 'h';
                    break;
                case 2:
                    key = 'D';
                    break;
                case 1:
                    key = '{';
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        first = (new String(chars)).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (index = 0; index < length; index++) {
            switch (index % 5) {
                case 4:
                    key = 26;
                    break;
                case 3:
                    key = 'h';
                    break;
                case 2:
                    key = 'D';
                    break;
                case 1:
                    key = '{';
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        second = (new String(chars)).intern();
        lookupStrings = (new String[]{first, second});
    }
}

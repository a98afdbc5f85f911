/*
 * Popup menu created for a MainWindow that answers getApplicationKey with a single interned
 * constant string.
 */
package arel;

import arel.ui.MessengerPopupMenu;

class NamedItem extends MessengerPopupMenu
{
    final MainWindow owner;

    NamedItem(MainWindow mainwindow)
    {
        owner = mainwindow;
    }

    @Override
    public String getApplicationKey()
    {
        return label;
    }

    private static final String label = "".intern();
}

/*
 * Component listener that calls handleResize on the messenger combo box each time it is resized;
 * moves, shows and hides are ignored.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MessengerComboBoxResizeListener extends ComponentAdapter {

    MessengerComboBoxResizeListener(MessengerComboBox messengercombobox) {
        super();
        messengerComboBox = messengercombobox;
    }

    @Override
    public void componentResized(ComponentEvent componentevent) {
        messengerComboBox.handleResize();
    }

    final MessengerComboBox messengerComboBox;
}

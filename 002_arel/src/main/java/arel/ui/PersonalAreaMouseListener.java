/*
 * Relays mouse enter, exit and release to PersonalArea's static handlers, passing only the area
 * and not the event; all other mouse events use MouseAdapter's empty defaults.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PersonalAreaMouseListener extends MouseAdapter {
    final PersonalArea area;

    PersonalAreaMouseListener(PersonalArea personalArea) {
        this.area = personalArea;
    }

    @Override
    public void mouseEntered(MouseEvent mouseEvent) {
        PersonalArea.onMouseEntered(this.area);
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent) {
        PersonalArea.onMouseExited(this.area);
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
        PersonalArea.onMouseReleased(this.area);
    }
}

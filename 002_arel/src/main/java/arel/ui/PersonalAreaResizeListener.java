/*
 * Calls resize on the personal area whenever the watched component changes size; moves, shows and
 * hides are not handled.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PersonalAreaResizeListener extends ComponentAdapter {
        final PersonalArea area;

        PersonalAreaResizeListener(PersonalArea area) {super();this.area = area;}
        @Override
        public void componentResized(ComponentEvent e) {
            area.resize();
        }
    }

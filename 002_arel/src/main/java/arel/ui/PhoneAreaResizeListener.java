/*
 * Calls resize on the phone area each time the watched component is resized; other component
 * events fall to the adapter's empty methods.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PhoneAreaResizeListener extends ComponentAdapter {
        final PhoneArea area;

        PhoneAreaResizeListener(PhoneArea area) {
            super();
            this.area = area;
        }

        @Override
        public void componentResized(ComponentEvent e) {
            area.resize();
        }
    }

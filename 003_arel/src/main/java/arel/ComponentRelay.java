/*
 * Holds its panel but overrides no events, so every callback does nothing.
 */
package arel;

import java.awt.event.ComponentAdapter;

class ComponentRelay extends ComponentAdapter {
	
	final ColumnHeaderTablePanel owner;
	
	ComponentRelay(ColumnHeaderTablePanel arg) {
		owner = arg;
	}
	
}

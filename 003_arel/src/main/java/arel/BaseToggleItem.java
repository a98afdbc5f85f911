/*
 * A button that switches between two AnimatedButtonUI looks, each built from an image name
 * resolved through ImageResources. The constructor installs the on look, to match selected
 * starting true, and registers a ToggleActionListener. toggle inverts the selected flag and
 * reinstalls the matching look through applySelectedState, but does nothing while locked is set.
 */
package arel;

import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JButton;

import arel.ui.AnimatedButtonUI;

public class BaseToggleItem extends JButton {

    protected AnimatedButtonUI onIcon;
    protected AnimatedButtonUI offIcon;
    /**
     * Starts true to match the on UI installed by the constructor.
     */
    protected boolean selected = true;
    protected boolean locked = false;

    ActionListener defaultListener = new ToggleActionListener(this);

    public void applySelectedState(boolean state) {
        selected = state;
        if (selected) {
            setUI(onIcon);
            if (ButtonFlags.controlFlag == 0) {
                return;
            }
        }
        setUI(offIcon);
    }

    public boolean getSelectedState() {
        return selected;
    }

    /** A click switches the item to its other state, unless it is locked. */
    static void toggle(BaseToggleItem item) {
        if (!item.locked) {
            item.applySelectedState(!item.selected);
        }
    }

    public BaseToggleItem(String onImage, String offImage) {
        URL imgOn = ImageResources.getUrl(onImage);
        URL imgOff = ImageResources.getUrl(offImage);
        onIcon = new AnimatedButtonUI(imgOn);
        offIcon = new AnimatedButtonUI(imgOff);

        setUI(onIcon);
        super.addActionListener(defaultListener);
    }

    // Keeps the default listener last so it runs after any added listener
    @Override
    public void addActionListener(ActionListener listener) {
        // Removing and then re-adding moves the default listener to the end of the listener list,
        // after every listener added through this method so far.
        super.removeActionListener(defaultListener);
        super.addActionListener(listener);
        super.addActionListener(defaultListener);
    }
}

package arel;

import dock.DockMenuDelegate;
import dock.IPlatformManager;

/**
 * The application delegate DockIconController hands to NSApplication: the dock menu delegate of
 * its controller, with the controller as platform manager.
 */
class AppDelegateAdapter extends DockMenuDelegate {
    final DockIconController controller;

    AppDelegateAdapter(DockIconController controller, IPlatformManager platformManager) {
        super(platformManager);
        this.controller = controller;
    }
}

/*
 * Passes resize events to VersionRelease.onResized and shown events to VersionRelease.onShown,
 * each with the owner; moved and hidden events use ComponentAdapter's empty defaults.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VersionReleaseListener extends ComponentAdapter {

    final VersionRelease owner;

    VersionReleaseListener(VersionRelease versionrelease) {
        super();
        this.owner = versionrelease;
    }

    public void componentResized(ComponentEvent componentevent) {
        VersionRelease.onResized(this.owner);
    }

    public void componentShown(ComponentEvent componentevent) {
        VersionRelease.onShown(this.owner);
    }
}

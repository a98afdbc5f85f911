/*
 * Each time the watched component is shown, calls updateView on the MsgSettings it was built with.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SettingsShownListener extends ComponentAdapter
{

    SettingsShownListener(MsgSettings msgsettings)
    {
        settings = msgsettings;
    }

    public void componentShown(ComponentEvent componentevent)
    {
        settings.updateView();
    }

    final MsgSettings settings;
}

/*
 * Resets the dock icon: it stops and drops the controller's timer, restores the idle icon image,
 * clears the flipped flag and refreshes the phone count, all through static accessors on
 * DockIconController.
 */
package arel;

import arel.Profiler;

import com.apple.cocoa.application.NSImage;

import javax.swing.Timer;

class IconUpdater implements Runnable
{
    final DockIconController controller;

    IconUpdater(DockIconController parent)
    {
        controller = parent;
    }

    public void run()
    {
        try
        {
            // The timer is stopped and then set to null while holding its monitor, so a later run
            // finds null and skips this block.
            if (DockIconController.getTimer(controller) != null)
            {
                synchronized (DockIconController.getTimer(controller))
                {
                    try
                    {
                        DockIconController.getTimer(controller).stop();
                        DockIconController.setTimer(controller, (Timer)null);
                    }
                    catch (Exception ex)
                    {
                    }
                }
            }
            // The icon swap is skipped when Profiler.getOSType() returns 3; the flag reset and
            // count update below still run.
            if (Profiler.getOSType() != 3)
            {
                // If getAppKit returns null, entering this block throws, the outer catch swallows
                // it, and the flip reset and count update are skipped.
                synchronized (DockIconController.getAppKit(controller))
                {
                    if (DockIconController.getIconResources(controller) != null && DockIconController.getAppKit(controller) != null)
                    {
                        // The idle icon is loaded from getPathA only on first use and then cached
                        // on the controller.
                        if (DockIconController.getIdleIcon(controller) == null)
                            DockIconController.setIdleIcon(controller, new NSImage(DockIconController.getIconResources(controller).getPathA(), true));

                        DockIconController.getAppKit(controller).setApplicationIconImage(DockIconController.getIdleIcon(controller));
                    }
                }
            }

            DockIconController.setIconFlipped(controller, false);
            DockIconController.updatePhoneCountStatic(controller);
        }
        catch (Exception ex)
        {
        }
    }
}

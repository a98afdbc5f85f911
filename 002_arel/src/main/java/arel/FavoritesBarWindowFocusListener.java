/*
 * Maps window focus events onto the FavoritesBar's single onWindowFocusChange method, passing true
 * when the window gains focus and false when it loses it.
 */
package arel;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class FavoritesBarWindowFocusListener
    implements WindowFocusListener
{

    FavoritesBarWindowFocusListener(FavoritesBar favoritesbar)
    {
        bar = favoritesbar;
    }

    @Override
    public void windowGainedFocus(WindowEvent windowevent)
    {		
        bar.onWindowFocusChange(true);
    }

    @Override
    public void windowLostFocus(WindowEvent windowevent)
    {
        bar.onWindowFocusChange(false);
    }

    final FavoritesBar bar;
}

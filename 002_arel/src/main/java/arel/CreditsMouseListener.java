/*
 * Forwards every mouse press on the credits area to CreditsArea.phoneOutClicked, passing the area
 * given at construction.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CreditsMouseListener  extends MouseAdapter
{
	final VideoCallWindow window;
	final CreditsArea area;
	CreditsMouseListener(CreditsArea creditsarea, VideoCallWindow videocallwindow)
	{
		this.area = creditsarea;
		this.window = videocallwindow;
	}

  @Override
  public void mousePressed(MouseEvent mouseevent)
  {
      CreditsArea.phoneOutClicked(area);
	}
}

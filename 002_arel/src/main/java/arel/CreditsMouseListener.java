package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CreditsMouseListener  extends MouseAdapter
{
	final VideoCallWindow window;
	final VideoCallWindow$CreditsArea area;
	CreditsMouseListener(VideoCallWindow$CreditsArea creditsarea, VideoCallWindow videocallwindow)
	{
		this.area = creditsarea;
		this.window = videocallwindow;
	}

  @Override
  public void mousePressed(MouseEvent mouseevent)
  {
      VideoCallWindow$CreditsArea._access$8700(area);
	}
}

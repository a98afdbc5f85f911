package arel;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public interface VideoCallHost {
	
	public Point getLocation();
	
	public int getState();
	
	public Dimension getSize();
	
	public Rectangle getVideoRect();
	
	public VideoCallBar getCallBar();
	
	public DrawingController getCallStatus();
	
	public boolean isActive();
	
	public void refresh();
}

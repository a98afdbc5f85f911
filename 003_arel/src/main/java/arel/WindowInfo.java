package arel;

import java.awt.Dimension;
import java.awt.Point;

public interface WindowInfo {
	
	public Point getPosition();
	
	public int getWidth();
	
	public int getHeight();
	
	public Dimension getSize();
	
	public int getMode();	
	
	public ImageHost getContext();
	
	public MouseInputHandler getPreferences();
	
	public boolean isMaximized();
}

package arel;

import java.awt.Color;
import java.awt.Dimension;

public interface DisplayColorConstants {
	public Dimension size=new Dimension(478, 565);
	public Color accentColor=new Color(0xbd7401);
	public Color borderColor=new Color(0x575757);
	public Color background=Color.WHITE;
	public Color highlightColor=new Color(0xe6b85c);
	public Color textColor=new Color(0x494949);
}

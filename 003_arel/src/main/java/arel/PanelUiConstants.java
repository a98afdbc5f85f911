package arel;

import java.awt.Color;
import java.awt.Dimension;

public interface PanelUiConstants
{
  /**
   * Interface fields are implicitly public, static and final, so implementing classes share these
   * values.
   */
  final static Dimension defaultSize = new Dimension(410, 585);
  final static Color accentColor = new Color(127, 157, 185);
  final static Color borderColor=new Color(0xCCCCCC);
}

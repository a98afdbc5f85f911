package arel;

import java.awt.Color;
import java.awt.Dimension;

public interface LayoutSizes {
   Dimension dialogSize = new Dimension(702, 620);
   Dimension smallSize = new Dimension(400, 300);
   Dimension previewSize = new Dimension(450, 276);
   Dimension thumbSize = new Dimension(285, 166);
   Dimension tallSize = new Dimension(406, 430);
   Dimension mediumSize = new Dimension(400, 380);
   Dimension compactSize = new Dimension(320, 244);
   Dimension panelSize = new Dimension(370, 284);
   Dimension bannerSize = new Dimension(350, 250);
   Dimension stripSize = new Dimension(370, 190);
   Dimension wideStripSize = new Dimension(680, 102);
   Color borderColor = new Color(127, 157, 185);
   Dimension iconSize = new Dimension(100, 83);
}

/*
 * Provides shared Swing colors and six compound borders for panels. Each border pairs a one-pixel
 * side border from BorderFactories.createPanelSideBorder with empty padding of 2 px on the left
 * and 3 px on the right. The side border uses either a light gray (153) or a dark gray (50) line.
 * The variants differ only in the last two side arguments. As interface fields, all of these are
 * implicitly public static final and are created once when the interface is initialized.
 */
package arel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import arel.ui.BorderFactories;

public interface Theme2 {
    Color mediumGray = new Color(97, 97, 97);
    Color darkGray = new Color(72, 72, 72);
    Color highlightColor = new Color(254, 255, 153);
    Color errorColor = new Color(162, 24, 11); 
    
    /**
     * Side arguments 1,1,1,0; the NoRight variants use 1,0,1,0 and the Right variants use 1,0,1,1.
     */
    final static Border lightBorder = BorderFactory.createCompoundBorder(
    		BorderFactories.createPanelSideBorder(new Color(153, 153, 153), 1, 1, 1, 0), BorderFactory.createEmptyBorder(0, 2, 0, 3)
    );
    
    final static Border darkBorder = BorderFactory.createCompoundBorder(
    		BorderFactories.createPanelSideBorder(new Color(50, 50, 50), 1, 1, 1, 0), BorderFactory.createEmptyBorder(0, 2, 0, 3)
    );
    
    final static Border lightBorderNoRight = BorderFactory.createCompoundBorder(
    		BorderFactories.createPanelSideBorder(new Color(153, 153, 153), 1, 0, 1, 0), BorderFactory.createEmptyBorder(0, 2, 0, 3)
    );
    
    final static Border darkBorderNoRight = BorderFactory.createCompoundBorder(
    		BorderFactories.createPanelSideBorder(new Color(50, 50, 50), 1, 0, 1, 0), BorderFactory.createEmptyBorder(0, 2, 0, 3)
    );
    
    final static Border lightBorderRight = BorderFactory.createCompoundBorder(
    		BorderFactories.createPanelSideBorder(new Color(153, 153, 153), 1, 0, 1, 1), BorderFactory.createEmptyBorder(0, 2, 0, 3)
    );
    
    final static Border darkBorderRight = BorderFactory.createCompoundBorder(
    		BorderFactories.createPanelSideBorder(new Color(50, 50, 50), 1, 0, 1, 1), BorderFactory.createEmptyBorder(0, 2, 0, 3)
    );
}

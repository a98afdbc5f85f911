package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class ImagePanel2 extends JPanel {
    final VideoCallWindow$StatusArea headerImage;
    final ImagePanelOwner imageOwner;
    
    ImagePanel2(ImagePanelOwner outer, LayoutManager layoutmanager,
                VideoCallWindow$StatusArea panel) {
        super(layoutmanager);
        imageOwner= outer;
        headerImage = panel;
    }
    
    @Override
    public void paintComponent(Graphics g) {
        try {
            int width	= getWidth();
            int height	= getHeight();
            if (ImagePanelOwner.getBackgroundImage(imageOwner) != null)
                g.drawImage(ImagePanelOwner.getBackgroundImage(imageOwner), 0, 0, width,
                            height, null);
            if (ImagePanelOwner.getOverlayImage(imageOwner) !=null)
                g.drawImage(ImagePanelOwner.getOverlayImage(imageOwner),
                            (width-ImagePanelOwner.getOverlayImage(imageOwner).getWidth(null)-2),
                            2, ImagePanelOwner.getOverlayImage(imageOwner).getWidth(null),
                            ImagePanelOwner.getOverlayImage(imageOwner).getHeight(null),
                            null);
            super.paintComponent(g);
        } catch (Exception e) {
            /* empty */
        }
    }
}

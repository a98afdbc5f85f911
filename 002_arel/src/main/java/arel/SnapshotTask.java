/*
 * Background task that turns a raw frame buffer into an image, draws it inside a two-pixel white
 * border on the button background with the logo near the top-right, and passes the result to the
 * window's saveImage. The snapshot button is re-enabled after a normal run, even if conversion
 * returns null; an exception instead clears the window's snapshot-shown flag.
 */
package arel;

import arel.ui.Theme;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

class SnapshotTask extends ManagedThread {

    final int width;
    final int height;
    final VideoCallWindow window;
    final ByteBuffer buffer;

    SnapshotTask(VideoCallWindow window, String name, ByteBuffer buffer, int width, int height) {
        super(name);
        this.window = window;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public void run() {
        try {
            Image imageBufferConverter = ImageBufferConverter.toImage(buffer.array(), width, height);
            if (imageBufferConverter != null) {
                if (window.mLogo == null) {
                    window.mLogo = ImageResources.getImage(ImageResources.LOGO);
                }
                // The canvas is 4 pixels larger than the frame each way: rectangles at offsets 0
                // and 1 form the border and the frame is drawn translated by 2, so a 640x480 frame
                // gives a 644x484 image.
                int width = imageBufferConverter.getWidth(null);
                int height = imageBufferConverter.getHeight(null);
                BufferedImage bufferedImage = new BufferedImage(width + 4, height + 4, 1);
                Graphics2D graphics = bufferedImage.createGraphics();
                graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
                graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                graphics.setColor(Theme.BUTTON_BACKGROUND);
                graphics.fillRect(0, 0, width + 4, height + 4);
                graphics.setColor(Color.WHITE);
                graphics.drawRect(0, 0, width + 3, height + 3);
                graphics.drawRect(1, 1, width + 2, height + 2);
                graphics.translate(2, 2);
                // Translate by the width, mirror horizontally, then rotate 180 degrees about the
                // centre; for even sizes this maps (x, y) to (x, h - y), a vertical flip.
                AffineTransform affineTransform = new AffineTransform();
                affineTransform.setToTranslation(imageBufferConverter.getWidth(null), 0.0d);
                affineTransform.scale(-1.0d, 1.0d);
                affineTransform.rotate(Math.toRadians(180.0d), imageBufferConverter.getWidth(null) / 2, imageBufferConverter.getHeight(null) / 2);
                graphics.drawImage(imageBufferConverter, affineTransform, null);
                graphics.translate(-2, -2);
                // The logo is drawn at its natural size, 5 pixels from the top, with its right
                // edge 5 pixels left of the frame width.
                graphics.drawImage(window.mLogo, (width - window.mLogo.getWidth(null)) - 5, 5, window.mLogo.getWidth(null), window.mLogo.getHeight(null), null);
                window.saveImage(bufferedImage);
            }
            VideoCallWindow.getBtnSnapshot(window).setEnabled(true);
            window.btnSnapshot.setEnabled(true);
            window.btnSnapshot.repaint();
        } catch (Exception ex) {
            ex.printStackTrace();
            window.isSnapshotShown = false;
        }
    }
}

/*
 * A background thread that fills the static digit and colon image fields of IconSet. Each of the
 * eleven steps makes an 8 by 8 image compatible with the default screen configuration. It draws a
 * string on it in white with Renderable.glyphFont at x 0, baseline y 5: "0" in the ten digit steps
 * and ":" in the last. It then stores ImageConverter.convert's result in digitImage0 through
 * digitImage9 and finally colonImage. All steps share one try block, so the fields are written in
 * that order. A step that throws leaves its own field and every later field unwritten by this run.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;

class IconPreloader extends Thread {
    final IconSet iconSet;

    IconPreloader(final IconSet iconSet) {
        super();
        this.iconSet = iconSet;
    }

    @Override
    public void run() {
        try {
            // Obtained once and reused by all eleven steps. In a headless environment
            // getDefaultScreenDevice throws HeadlessException, which the catch absorbs before any
            // field is set.
            final GraphicsConfiguration defaultConfiguration = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
            // Transparency value 3 is Transparency.TRANSLUCENT, so the image has an alpha channel
            // and undrawn pixels are transparent around the glyph.
            final BufferedImage image1 = defaultConfiguration.createCompatibleImage(8, 8, 3);
            final Graphics2D graphics2D1 = image1.createGraphics();
            graphics2D1.setFont(Renderable.glyphFont);
            graphics2D1.setColor(Color.WHITE);
            // A baseline at y 5 in an 8-pixel-high image leaves three rows below it. Any part of a
            // glyph more than five pixels above the baseline falls outside the image and is cut
            // off.
            graphics2D1.drawString("0", 0, 5);
            // Written straight into the static field. Code that reads IconSet before this thread
            // reaches this step sees whatever value the field held before.
            IconSet.digitImage0 = ImageConverter.convert(image1);
            final Object image2 = null;
            final BufferedImage image3 = defaultConfiguration.createCompatibleImage(8, 8, 3);
            final Graphics2D graphics2D2 = image3.createGraphics();
            graphics2D2.setFont(Renderable.glyphFont);
            graphics2D2.setColor(Color.WHITE);
            graphics2D2.drawString("0", 0, 5);
            IconSet.digitImage1 = ImageConverter.convert(image3);
            final Object image4 = null;
            final BufferedImage image5 = defaultConfiguration.createCompatibleImage(8, 8, 3);
            final Graphics2D graphics2D3 = image5.createGraphics();
            graphics2D3.setFont(Renderable.glyphFont);
            graphics2D3.setColor(Color.WHITE);
            graphics2D3.drawString("0", 0, 5);
            IconSet.digitImage2 = ImageConverter.convert(image5);
            final Object image6 = null;
            final BufferedImage image7 = defaultConfiguration.createCompatibleImage(8, 8, 3);
            final Graphics2D graphics2D4 = image7.createGraphics();
            graphics2D4.setFont(Renderable.glyphFont);
            graphics2D4.setColor(Color.WHITE);
            graphics2D4.drawString("0", 0, 5);
            IconSet.digitImage3 = ImageConverter.convert(image7);
            final Object image8 = null;
            final BufferedImage image9 = defaultConfiguration.createCompatibleImage(8, 8, 3);
            final Graphics2D graphics2D5 = image9.createGraphics();
            graphics2D5.setFont(Renderable.glyphFont);
            graphics2D5.setColor(Color.WHITE);
            graphics2D5.drawString("0", 0, 5);
            IconSet.digitImage4 = ImageConverter.convert(image9);
            final Object image10 = null;
            final BufferedImage image11 = defaultConfiguration.createCompatibleImage(8, 8, 3);
            final Graphics2D graphics2D6 = image11.createGraphics();
            graphics2D6.setFont(Renderable.glyphFont);
            graphics2D6.setColor(Color.WHITE);
            graphics2D6.drawString("0", 0, 5);
            IconSet.digitImage5 = ImageConverter.convert(image11);
            final Object image12 = null;
            final BufferedImage image13 = defaultConfiguration.createCompatibleImage(8, 8, 3);
            final Graphics2D graphics2D7 = image13.createGraphics();
            graphics2D7.setFont(Renderable.glyphFont);
            graphics2D7.setColor(Color.WHITE);
            graphics2D7.drawString("0", 0, 5);
            IconSet.digitImage6 = ImageConverter.convert(image13);
            final Object image14 = null;
            final BufferedImage image15 = defaultConfiguration.createCompatibleImage(8, 8, 3);
            final Graphics2D graphics2D8 = image15.createGraphics();
            graphics2D8.setFont(Renderable.glyphFont);
            graphics2D8.setColor(Color.WHITE);
            graphics2D8.drawString("0", 0, 5);
            IconSet.digitImage7 = ImageConverter.convert(image15);
            final Object image16 = null;
            final BufferedImage image17 = defaultConfiguration.createCompatibleImage(8, 8, 3);
            final Graphics2D graphics2D9 = image17.createGraphics();
            graphics2D9.setFont(Renderable.glyphFont);
            graphics2D9.setColor(Color.WHITE);
            graphics2D9.drawString("0", 0, 5);
            IconSet.digitImage8 = ImageConverter.convert(image17);
            final Object image18 = null;
            final BufferedImage image19 = defaultConfiguration.createCompatibleImage(8, 8, 3);
            final Graphics2D graphics2D10 = image19.createGraphics();
            graphics2D10.setFont(Renderable.glyphFont);
            graphics2D10.setColor(Color.WHITE);
            graphics2D10.drawString("0", 0, 5);
            IconSet.digitImage9 = ImageConverter.convert(image19);
            final Object image20 = null;
            final BufferedImage image21 = defaultConfiguration.createCompatibleImage(8, 8, 3);
            final Graphics2D graphics2D11 = image21.createGraphics();
            graphics2D11.setFont(Renderable.glyphFont);
            graphics2D11.setColor(Color.WHITE);
            graphics2D11.drawString(":", 0, 5);
            // The colon step runs last, so colonImage is set only after all ten digit steps have
            // succeeded.
            IconSet.colonImage = ImageConverter.convert(image21);
            final Object image22 = null;
        }
        catch (final Exception ex) {}
    }
}

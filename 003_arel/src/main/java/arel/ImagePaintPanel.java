package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

// -------------------- 圖片繪製面板 (Image Paint Panel) --------------------
/**
 * A custom JPanel that paints its owner's background image.
 */
class ImagePaintPanel extends JPanel {

    // -------------------- 變數 (Variables) --------------------
    final ImageHost owner; // Reference to the owning class

    // -------------------- 構造函數 (Constructor) --------------------
    /**
     * Constructs an ImagePaintPanel with a specified owner and layout manager.
     *
     * @param host The owner instance containing the background image.
     * @param manager The layout manager for the panel.
     */
    ImagePaintPanel(ImageHost host, LayoutManager manager) {
        super(manager); // Initialize the panel with the provided layout manager
        this.owner = host; // Assign the owner
    }

    // -------------------- 繪製邏輯方法 (Painting Logic Method) --------------------
    /**
     * Draws the panel's background image.
     *
     * @param graphics The graphics context.
     */
    @Override
    public void paint(Graphics graphics) {
        try {
            // Draw the background image if available
            if (owner.backgroundImage != null) {
                graphics.drawImage(owner.backgroundImage, 0, 0, this.getWidth(), this.getHeight(), null);
            }
            // Call the superclass method to complete painting the panel
            super.paint(graphics);
        } catch (Exception e) {
        }
    }
}

/*
 * Scroll pane whose Slider owner paints a background sized to the pane first, so the normal Swing
 * painting that follows draws on top of it.
 */
package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class HostScrollPane extends JScrollPane
{
    final /* synthetic */ Slider host;
    
    HostScrollPane(final Slider host, final Component component) {
        super(component);
        this.host = host;
    }
    
    @Override
    public void paintComponent(final Graphics g) {
        Slider.paintBackground(this.host, g, this.getWidth(), this.getHeight());
        super.paintComponent(g);
    }
}

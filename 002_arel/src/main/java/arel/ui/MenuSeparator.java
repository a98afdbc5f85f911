/*
 * Draws a two-pixel-high menu separator. It continues the menu's left state column and then draws
 * a dark line above a light line to the right of that column. The column width and both line
 * colors come from the constructor, and the other colors come from Theme.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

public class MenuSeparator extends JComponent
{

    private int stateSideSize = 0;
    
    private Color lightBorder = null;
    
    private Color darkBorder = null;
    
    private int minWidth = 150;
    
    /**
     * Constructor
     */
    public MenuSeparator(int stateSideSize, Color lightBorder, Color darkBorder)
    {
        this.stateSideSize = stateSideSize;
        this.lightBorder = lightBorder;
        this.darkBorder = darkBorder;
        setSize(minWidth, 2);
        setPreferredSize(new Dimension(minWidth, 2));
    }

    
    /**
     * The height is fixed at 2 whatever bounds a layout assigns, so paintComponent always fills
     * exactly two rows.
     */
    @Override
    public int getHeight()
    { return 2; }
    
    
    @Override
    public void paintComponent(Graphics g2)
    {
        try
        {
            super.paintComponent(g2);
            
            Graphics2D g2D = (Graphics2D)g2;
            
            // draw side of menu
            g2D.setPaint(Theme.MENU_BACKGROUND);
            g2D.fillRect(0, 0, getWidth(), getHeight());
            
            // draw state part of menu
            g2D.setPaint(Theme.MENU_STATE_BACKGROUND);
            g2D.fillRect(0, 0, stateSideSize - 2, getHeight());
            g2D.setPaint(Theme.MENU_STATE_BORDER);
            g2D.fillRect(stateSideSize - 2, 0, 1, getHeight());
            g2D.setPaint(Color.WHITE);
            g2D.fillRect(stateSideSize - 1, 0, 1, getHeight());
            
            // draw two pixel lines for separator
            int width = getWidth() - stateSideSize - 2;
            g2D.setPaint(darkBorder);
            g2D.fillRect(stateSideSize + 2, 0, width, 1);
            g2D.setPaint(lightBorder);
            g2D.fillRect(stateSideSize + 1, 1, width + 1, 1);
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }

    
    @Override
    protected void finalize() throws Throwable
    {
        try
        { close(); }
        finally
        { super.finalize(); }
    }
    
    
    protected void close()
    {
        try
        {
            lightBorder = null;
            darkBorder = null;
        }
        catch (Exception exc) { /* IGNORED */ }
    }
}

/*
 * Sets up a scroll pane whose two bars use MessengerScrollBarUI with the theme background color,
 * with an empty border and a black viewport and pane. On finalization, close asks each visible
 * bar's skin UI to release its resources and then drops both bar references.
 */
package arel.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/**
 * Панель прокрутки со скинованными полосами прокрутки.
 */
public class JRScrollPane extends JScrollPane {
    /**
     * Конструктор.
     */
    public JRScrollPane() {
        super();
        init();
    }

    /**
     * Init.
     */
    private void init() {
        // Runs after super(), whose constructor has already created both bar fields that are
        // restyled here.
        try {
            // set skinable scrollbars
            verticalScrollBar.setUI(new MessengerScrollBarUI());
            verticalScrollBar.setBackground(Theme.scrollBarBackground);

            horizontalScrollBar.setUI(new MessengerScrollBarUI());
            horizontalScrollBar.setBackground(Theme.scrollBarBackground);

            setBorder(BorderFactory.createEmptyBorder());
            getViewport().setBackground(Color.black);
            setBackground(Color.black);
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
    }
    
    
    /**
     * Finalize.
     */
    @Override
    protected void finalize () throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    
    /**
     * Close.
     */
    protected void close() {
        try {
            // Release is only asked for when the bar is visible and still carries the skin UI;
            // otherwise the bar is just dropped.
            if ((verticalScrollBar!=null)&&(verticalScrollBar.isVisible())) {
                if (verticalScrollBar.getUI() instanceof MessengerScrollBarUI) {
                    ((MessengerScrollBarUI) verticalScrollBar.getUI()).releaseResources();
                }
            }
            // With the field nulled, a second close fails the null check and skips the release.
            verticalScrollBar = null;
            
            
            if ((horizontalScrollBar!=null)&&(horizontalScrollBar.isVisible())) {
                if (horizontalScrollBar.getUI() instanceof MessengerScrollBarUI) {
                    ((MessengerScrollBarUI) horizontalScrollBar.getUI()).releaseResources();
                }
            }
            horizontalScrollBar = null;
        } catch (Exception ignore) {
        }
    }    
}

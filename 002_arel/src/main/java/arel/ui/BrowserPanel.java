/*
 * Hosts a Safari browser component inside a label with no layout manager, creating it lazily and
 * keeping the last requested URL. navigate records the URL in mUrls and loads it at once only if
 * the browser already exists. createNow builds the browser, sizes it to the fixed mBrowserSize,
 * centers it in the panel, registers a BrowserPanelResizeListener and loads the stored URL.
 * disableNetwork switches off the browser's network and sets a flag, and a later createNow with a
 * URL stored discards that browser and builds a new one. Most exceptions are swallowed, so a
 * failure shows only as a missing or unchanged browser.
 */
package arel.ui;

import os.ui.Safari;

import java.awt.Dimension;

import javax.swing.JLabel;

public class BrowserPanel extends JLabel
{
    Safari mBrowser = null;
    private Dimension mBrowserSize = null;
    private boolean Loaded = false;
    private Marker mBrowserListener = null;
    private short mPageCall = (short)-1;

    private String mUrls = null;

    private boolean networkDisabled = false;

    public BrowserPanel(Dimension browserSize)
    {
        try
        {
            // With a null layout, the browser is placed only by the explicit bounds set in
            // createNow.
            setLayout(null);
            this.mBrowserSize = browserSize;
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Behaves like the other constructor; the boolean is not read.
     */
    public BrowserPanel(boolean ignored, Dimension browserSize)
    {
        try
        {
            setLayout(null);
            this.mBrowserSize = browserSize;
        }
        catch (Exception ex)
        {
        }
    }

    /** The browser's size and the browser, for the resize listener (BrowserPanelResizeListener). */
    static Dimension getBrowserSize(BrowserPanel panel)
    {
        return panel.mBrowserSize;
    }

    static Safari getBrowser(BrowserPanel panel)
    {
        return panel.mBrowser;
    }

    public boolean isCreated()
    {
        return (this.mBrowser != null);
    }

    public void createNow()
    {
        try
        {
            if (this.mBrowser == null)
            {
                mBrowser = new Safari()
                {
                    // URLs passed to this callback go to BrowserLauncher.openURL; a null URL or
                    // any exception is ignored.
                    protected void onRequestToOpenExternalWindow(String url)
                    {
                        try
                        {
                            if (url != null)
                                browserlauncher.BrowserLauncher.openURL(url);
                        }
                        catch (Exception ignored)
                        {
                        }
                    }
                };

                mBrowser.setPreferredSize(this.mBrowserSize);
                mBrowser.setSize(this.mBrowserSize);
                addComponentListener(new BrowserPanelResizeListener(this));

                int tX = getWidth();
                int tY = getHeight();
                int tXB = this.mBrowserSize.width;
                int tYB = this.mBrowserSize.height;
                // Centers the browser: an 800x600 panel with a 640x480 browser gives (80, 60),
                // while a panel not yet sized reports 0x0 and gives (-320, -240).
                int tXLoc = (int)((tX - tXB) / 2.0D);
                int tYLoc = (int)((tY - tYB) / 2.0D);

                mBrowser.setBounds(tXLoc, tYLoc, this.mBrowserSize.width, this.mBrowserSize.height);
                add(mBrowser);

                if (this.mUrls != null)
                {
                    mBrowser.setUrl(this.mUrls);
                }

                validateTree();
                return;
            }

            // An existing browser is left alone unless a URL is stored and its network was
            // disabled.
            if (this.mUrls == null)
            {
                return;
            }

            // a browser with disabled network is replaced by a fresh one
            if (networkDisabled)
            {
                remove(mBrowser);
                mBrowser = null;
                createNow();
            }
        }
        catch (Exception ex)
        {
        }
    }

    public void repaintBrowserPairObject()
    {
        try
        {
            revalidate();
        }
        catch (Exception ex)
        {
        }
    }

    public void navigate(String url)
    {
        // A URL equal to the stored one, ignoring case, is not loaded again.
        if (this.mUrls != null)
        {
            if (this.mUrls.equalsIgnoreCase(url))
            {
                System.err.println(duplicateUrlMessage);
                return;
            }

        }

        try
        {
            if ((this.mBrowser != null) && (url != null))
            {
                this.Loaded = false;
                this.mBrowser.setUrl(url);
            }

            // The URL is stored even when no browser exists yet, so createNow loads it once the
            // browser is made.
            this.mUrls = url;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void disableNetwork()
    {
        try
        {
            if (this.mBrowser != null)
            {
                this.mBrowser.disableNetworks();
                this.networkDisabled = true;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private static final String duplicateUrlMessage = "".intern();
}

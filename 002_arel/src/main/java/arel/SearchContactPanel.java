/*
 * Builds a fixed 700 by 560 search window with a painted caption at the top, the search content in
 * the middle and a close button at the bottom. A static accessor shares one instance, and the
 * constructor stores itself there once every build step succeeds. Labels, keys and layout
 * constraints come from a string table decoded when the class loads. Showing the window resets the
 * search content and focuses its text field. Closing it discards the current search, and language
 * changes are passed on to the buttons, the content and the caption title.
 */
package arel;

import arel.registry.Registry;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerTextPane;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Dialog for searching contacts.
 */
public class SearchContactPanel extends JRFrame implements UiConstants {

    private JPanel content = null;
    private RButtonPanel buttonPanel = null;
    private JPanel mSearchContentPanel = null;
    private JPanel mSearchCaptionPanel = null;
    private SearchContactContent contactContentPanel = null;
    private MessengerButton btnClose = null;

    /**
     * Members for caption look
     */
    private Image imTitleBackground = null;
    private MessengerTextPane txtAddContactTitle = null;
    
    /**
     * Holds the shared instance; volatile makes the constructor's write at the end of a successful
     * build visible to other threads.
     */
    private static volatile SearchContactPanel searchContactPanel = null;
    public static SearchContactPanel getSearchContactPanel() {
        // Reads the field once into a local; when the skipRecursion flag is false, a missing
        // instance is created, otherwise whatever is stored, possibly null, is returned.
        SearchContactPanel localRef = searchContactPanel;
        if (!LanguageListenerPanel.skipRecursion) {
            if (localRef == null) {
                searchContactPanel = new SearchContactPanel();
            }
            localRef = searchContactPanel;
        }
        return localRef;
    }


    /**
     * Stays null if getInstance throws, because the static block only prints the exception.
     */
    private static LanguageManager mLangAppServer = null;
    
    
    public static LanguageManager getLangAppServer(){
        return mLangAppServer;
    }
    
	/**
	 * Indexed by position: 0 is the application key, 1 and 5 go to the frame constructor, 3 and 4
	 * to the close button, 2, 6 and 7 are layout constraints, and 8 and 9 are the caption text and
	 * its key.
	 */
	private static final String[] strings = new String[]{
		// 0.
		decode(""),
		// 1.
		decode(""),
		// 2.
		decode(""),
		// 3.
		decode(""),
		// 4.
		decode(""),
		// 5.
		decode(""),
		// 6.
		decode(""),
		// 7.
		decode(""),
		// 8.
		decode(""),
		// 9.
		decode("")
	};

	static {
		try {
            mLangAppServer = LanguageManager.getInstance();
        }catch (Exception e){
            e.printStackTrace();
        }
	}

    /**
     * Reverses the XOR encoding of the string table entries.
     */
    private static String decode(String encoded) {
        // XORs each character with a key chosen by its position modulo 5: positions 0 and 4 use
        // 31, 1 uses 11, 2 uses 42 and 3 uses 122. For example, index 7 gives 7 % 5 = 2 and key
        // 42; XOR is self-inverse, so a second pass restores the input.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 11;
                    break;
                case 2:
                    key = 42;
                    break;
                case 3:
                    key = 122;
                    break;
                default:
                    key = 31;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded results share one String instance.
        return new String(chars).intern();
    }

    public SearchContactPanel() {
        super( strings[ 1], strings[ 5], new Insets( 1, 1, 1, 1));
        // Any exception aborts the rest of the build and is only printed, leaving a partly built
        // frame that is never stored in the shared field.
        try {
            Dimension size = new Dimension( 700, 560);
            setResizable( false);
            setPreferredSize( size);
            setSize( size);
            setBackground( Theme.BACKGROUND);
            content = (JPanel)getContentPane();
            setContainerBorder();

            btnClose = new MessengerButton(strings[3], strings[4], getApplicationKey());
            btnClose.setPreferredSize(new Dimension(73, 21));
            btnClose.setSize(73, 21);
            btnClose.addActionListener(new SearchPanelCloseListener(this));

            buttonPanel = new RButtonPanel();
            buttonPanel.setPreferredSize( new Dimension( size.width, 26));
            buttonPanel.setSize( size.width, 26);
            buttonPanel.addButton( btnClose);
            setIconImage(ImageResources.getIcon(ImageResources.APP_ICON).getImage());

            // Null layout, so the content panel is placed only by the explicit setBounds call
            // below.
            mSearchContentPanel = new JPanel( null);
            mSearchContentPanel.setBackground( Theme.BACKGROUND);

            contactContentPanel = new SearchContactContent(this);
            Dimension sizec = new Dimension( 680, 700);
            contactContentPanel.setPreferredSize( sizec);
            mSearchContentPanel.add( contactContentPanel);
            contactContentPanel.setBounds( 0, 0, sizec.width, sizec.height);

            imTitleBackground = ImageResources.getImage(ImageResources.SEARCH_CAPTION_BACKGROUND);

            // Fills the background, then draws the image inset by 2 pixels on every side; a 700 by
            // 54 caption gets a 696 by 50 image at (2, 2). When skipRecursion is true, both the
            // fill and the null-image return are skipped.
            mSearchCaptionPanel = new JPanel() {
                public void paintComponent(Graphics g) {
                    try {
                        super.paintComponent(g);
                        g.setColor(Theme.BACKGROUND);
                        int width = getWidth();
                        int height = getHeight();
                        if (!LanguageListenerPanel.skipRecursion) {
                            g.fillRect(0, 0, width, height);

                            if (imTitleBackground == null) return;
                        }
                        g.drawImage(imTitleBackground, 2, 2, width - 4, height - 4, null);
                    } catch (Exception e) {
                    }
                }
            };
            mSearchCaptionPanel.setLayout(null);
            mSearchCaptionPanel.setOpaque(false);
            mSearchCaptionPanel.setPreferredSize(new Dimension(size.width, 54));

            txtAddContactTitle = createTextPane();
            txtAddContactTitle.setEditable(false);
            txtAddContactTitle.setOpaque(false);
            txtAddContactTitle.setFocusable(false);

            mSearchCaptionPanel.add(txtAddContactTitle);

            // A refresh failure is ignored so that it cannot stop the window from being built.
            try {
                ImageRegistry.getInstance().refresh();
            } catch (Exception e) {
            }

            txtAddContactTitle.setBounds(56, 20, 400, 20);

            JPanel searchPnl = new JPanel(new BorderLayout());

            searchPnl.setBackground(Theme.BACKGROUND);
            searchPnl.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
            // The same constraint, strings[6], is used again for the middle section; strings[2]
            // and strings[7] place the caption and the buttons around it.
            searchPnl.add(mSearchContentPanel, strings[6]);

            content.add( mSearchCaptionPanel, strings[2]);
            content.add( searchPnl, strings[6]);
            content.add( buttonPanel, strings[7]);
            // The listener calls handleShown, which repaints each section.
            addComponentListener(new SearchContactPanelShownAdapter(this));
            searchContactPanel = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void handleShown(SearchContactPanel panel) {
        panel.updateView();
    }

    private void updateView() {
        try {
            content.repaint();
            mSearchCaptionPanel.repaint();
            mSearchContentPanel.repaint();
            buttonPanel.repaint();
        } catch (Exception e) {
        }
    }

    /**
     * A failure in any step silently skips the steps after it.
     */
    @Override
    public void applyLanguage() {
        try {
            super.applyLanguage();
            buttonPanel.applyLanguage();
            contactContentPanel.applyLanguage();
            txtAddContactTitle.changeLanguage(getApplicationKey());
        } catch (Exception e) {
        }
    }

    @Override
    public String getApplicationKey() {
        return strings[ 0];
    }

    @Override
    public void onHelpClicked() {
        try {
            String url = Registry.getRegistry().getAddContactsHelpURL();
            // With the flag false, a missing URL ends the call; otherwise the URL is passed to the
            // launcher, and any exception is printed.
            if (!LanguageListenerPanel.skipRecursion && url == null) return;
            BrowserLauncher.openURL(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the fields and switches to the advanced view; it runs before each show.
     */
    private void clearContent() {
        try {
            contactContentPanel.clearContent();
            contactContentPanel.setAdvancedSearchView(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        try {
            // Sends every show or hide request through the centring logic below.
            setVisibleAtCenter(visible);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVisibleAtCenter(boolean visible) {
        boolean skip = LanguageListenerPanel.skipRecursion;
        try {
            // With the flag false, showing clears the content before the superclass call; with the
            // flag true, that call is skipped entirely.
            if (!skip) {
                if (visible) {
                    clearContent();
                }

                if (!skip)
                    super.setVisibleAtCenter(visible);
            }
            if (!visible) {
                return;
            }
            // Focus is moved only after the window call, and only when showing.
            contactContentPanel.setFocusToTextField();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCloseClick() {
        if (LanguageListenerPanel.skipRecursion) {
                SearchContactPanel.this.setVisible(false);
        } else {
            // The null check covers a constructor that failed before the content panel existed.
            if (contactContentPanel != null) {
                    contactContentPanel.discardSearch();
                }
                setVisible(false);
        }
    }

    /**
     * The text key tied to the application key lets changeLanguage replace the fixed initial text
     * when the language changes.
     */
    private MessengerTextPane createTextPane() {
        MessengerTextPane p = new MessengerTextPane();
        try {
            p.setForeground(Theme.CAPTION_FOREGROUND);
            p.setFont(Theme.CAPTION_FONT);
            p.setText(strings[8]);
            p.setTextKey(strings[9], getApplicationKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }

    @Override
    public void destroyWindow() {
    }

    }

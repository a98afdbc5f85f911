/*
 * Hosts the web view of a WebViewPanel. Painting only asks that view to update. When the panel is
 * added to a displayable hierarchy, it turns off scrolling and, if Logger2.emptyText is non-empty,
 * navigates to a locale-specific address built from it and marks the owner ready. The two fixed
 * address pieces come from a string table built once when the class loads.
 */
package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class WebViewPanel2 extends JPanel {
    final WebViewPanel browser;
    /**
     * Two entries from the static initializer: entry 1 goes between the prefix and the locale,
     * entry 0 after the locale.
     */
    private static final String[] strings;

    WebViewPanel2(WebViewPanel browser, LayoutManager manager) {
        super(manager);
        this.browser = browser;
    }

    @Override
    public void paintComponent(Graphics graphics) {
        // Only the web view update happens here; a null view is skipped.
        if (WebViewPanel.getWebView(this.browser) != null) {
            WebViewPanel.getWebView(this.browser).updateWebView();
        }
    }

    @Override
    public void addNotify() {
        // The superclass call comes first so the panel is displayable before the web view is
        // configured.
        super.addNotify();

        try {
            // If no web view exists, the exception here is caught below and printed, and setReady
            // is never reached.
            WebViewPanel.getWebView(this.browser).setScrollAllow(false);
            // A null or empty prefix skips navigation and leaves the ready flag unchanged.
            if (Logger2.emptyText != null && Logger2.emptyText.length() > 0) {
                String locale = LocaleSettings.getInstance().getLocale();
                // For locale "en" this is prefix + strings[1] + "en" + strings[0].
                String url = Logger2.emptyText + strings[1] + locale + strings[0];
                WebViewPanel.getWebView(this.browser).navigate(url);
                WebViewPanel.getWebView(this.browser).updateWebView();
                // Set only after navigate and updateWebView return without throwing.
                WebViewPanel.setReady(this.browser, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Decodes the string table with a repeating five-key XOR.
    static {
        // Collects both results; it is published to strings only once both entries are finished.
        String[] decoded = new String[2];
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int limit = length;
        char[] buffer = chars;
        int state;
        // State 0 transforms the character at index, and state 1 checks whether every character is
        // done.
        if (length <= 1) {
            state = 0;
        } else {
            state = 1;
        }

        while (true) {
            if (state == 0) {
                char[] current = buffer;
                int position = index;

                while (true) {
                    char c = current[position];
                    int key;
                    // The key cycles every five positions: indexes 0, 5 and 10 use 61, and index 7
                    // uses 57 because 7 % 5 = 2.
                    switch (index % 5) {
                        case 0:
                            key = 61;
                            break;
                        case 1:
                            key = 59;
                            break;
                        case 2:
                            key = 57;
                            break;
                        case 3:
                            key = 15;
                            break;
                        default:
                            key = 81;
                            break;
                    }

                    current[position] = (char) (c ^ key);
                    index++;
                    // For a non-empty buffer this exits after one character, so each state-0 pass
                    // changes exactly one position.
                    if (limit != 0) {
                        break;
                    }

                    current = buffer;
                    position = limit;
                }

                state = 1;
                continue;
            }

            // Once every position is done, the buffer becomes entry 0 and the same routine runs
            // for entry 1.
            if (limit <= index) {
                decoded[0] = new String(buffer).intern();
                char[] secondChars = "".toCharArray();
                int secondLength = secondChars.length;
                int secondIndex = 0;
                int secondLimit = secondLength;
                char[] secondBuffer = secondChars;
                int secondState;
                if (secondLength <= 1) {
                    secondState = 0;
                } else {
                    secondState = 1;
                }

                while (true) {
                    if (secondState == 0) {
                        char[] current = secondBuffer;
                        int position = secondIndex;

                        while (true) {
                            char c = current[position];
                            int key;
                            // Same five-key cycle, counted from the second buffer's own index
                            // starting at 0.
                            switch (secondIndex % 5) {
                                case 0:
                                    key = 61;
                                    break;
                                case 1:
                                    key = 59;
                                    break;
                                case 2:
                                    key = 57;
                                    break;
                                case 3:
                                    key = 15;
                                    break;
                                default:
                                    key = 81;
                                    break;
                            }

                            current[position] = (char) (c ^ key);
                            secondIndex++;
                            if (secondLimit != 0) {
                                break;
                            }

                            current = secondBuffer;
                            position = secondLimit;
                        }

                        secondState = 1;
                        continue;
                    }

                    if (secondLimit <= secondIndex) {
                        decoded[1] = new String(secondBuffer).intern();
                        // Assigning the static array here makes both entries visible together.
                        strings = decoded;
                        break;
                    }

                    secondState = 0;
                }
                break;
            }

            // Characters remain, so return to the transform step.
            state = 0;
        }

    }
}

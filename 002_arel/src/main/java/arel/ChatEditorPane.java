/*
 * Shows a read-only chat transcript in an HTML editor pane, appending each Notice as styled text
 * at the end of the document. addMessage sends flagged notices (generated, ready or dirty) to
 * showSystemMessage and the rest to showMessage; both insert into a per-pane
 * HTMLDocChatViewDetector using named styles that addStylesToDocument derives from the current
 * font, then move the caret to the end. All panes share one static ChatEditorKit created in the
 * static block, but each owns a StyleSheet layered over the kit's, so rules added in setFont stay
 * local to the pane. Style names and CSS fragments come from static strings built by unscramble at
 * class load. Paste, cut and delete do nothing; copy and select all work, and destroy releases the
 * menu and document.
 */
package arel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.JEditorPane;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

/**
 * Description: This component represents JEditor pane with HTML document model
 * and customized functionality implemented for chat application
 */

public class ChatEditorPane
        extends JEditorPane
        implements EditableTextComponent {

    /**
     * These four names key the styles registered in addStylesToDocument and looked up when
     * messages are inserted; as interned public statics they are shared by every pane.
     */
    public static String MY_MESSAGE_TITLE = unscramble(scramble(""));
    public static String MESSAGE_TITLE = unscramble(scramble(""));
    public static String MESSAGE_TEXT = unscramble(scramble(""));
    public static String SYSTEM_MESSAGE = unscramble(scramble(""));

    /**
     * Reading the strings array declared further down works because static initialization
     * completes before any constructor runs.
     */
    private final  String MY_MESSAGE_TITLE_FONT = strings[1];
    private final  String MESSAGE_TITLE_FONT = strings[0];
    private final  String MESSAGE_TEXT_FONT = strings[2];
    private final  String SYSTEM_MESSAGE_TITLE = strings[3];

    private static final Color MY_MESSAGE_TITLE_COLOR = new Color(87, 87, 87);
    private static final Color MESSAGE_TITLE_COLOR = new Color(220, 116, 10);
    /**
     * Used as the background of system messages, paired with a white foreground in
     * addStylesToDocument.
     */
    private static final Color SYSTEM_MESSAGE_BACKGROUND = new Color(189, 116, 1);

    private HTMLDocChatViewDetector mDocument = null;
    private Chat mChat = null;
    /**
     * Set to true by showSystemMessage; nothing in this class resets it.
     */
    private boolean mIsSystemMessageLast = false;
    private ChatTextMenu mChatTextMenu = null;
    private UndoableEditListener undoHandler = null;
    private DocumentListener mDocumentListener = null;

    private static ChatEditorKit htmlkit;
    private StyleSheet mStyle = null;
    /**
     * Controls whether showMessage puts a newline before a title: the first title is inserted
     * without one and every later title gets one; a system message also clears this flag.
     */
    private boolean mFirstChatMessage = true;


    /**
     * Entries are built by unscramble at class load and used by index: 0 to 3 for the font fields,
     * 4 as the title suffix, 5 as the parent style name, and 6 to 16 as fragments assembled in
     * setFont.
     */
    private static final String[] strings = {unscramble(scramble("")),
            unscramble(scramble("")),
            unscramble(scramble("")),
            unscramble(scramble("")),
            unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
            unscramble(scramble("")), unscramble(scramble("")),
            unscramble(scramble("")), unscramble(scramble("")),
            unscramble(scramble("")), unscramble(scramble("")),
            unscramble(scramble(""))};

    /**
     * Constructor
     */
    public ChatEditorPane() {
        super();
        try {
            setEditable(false);

            // Depends on the static block having created htmlkit; if it did not, this throws and
            // the catch leaves the pane with no custom document or listeners.
            StyleSheet prevStyle = htmlkit.getStyleSheet();
            mStyle = new StyleSheet();
            // Layering the kit's sheet under a fresh one lets this pane add rules without changing
            // the sheet shared through the static kit.
            mStyle.addStyleSheet(prevStyle);

            // create object for the document
            mDocument = new HTMLDocChatViewDetector(this, mStyle);
            // Styles must be registered before any message arrives, because the show methods look
            // them up by name.
            addStylesToDocument(mDocument);

            setEditorKit(htmlkit);

            // setDocument comes after setEditorKit, since installing the kit replaces the document
            // with the kit's default one.
            setDocument(mDocument);

            addMouseMotionListener(new ChatEditorPaneMouseMotionAdapter(this));
            addMouseListener(new ChatEditorPopupListener(this));
            mChatTextMenu = new ChatTextMenu(this, false);

            // setFont uses both mStyle and mDocument, so it must run after they exist; it adds CSS
            // rules and re-registers the styles with the chat font.
            setFont(Chat.mChatFont);

        } catch (Exception ex) {

        }
    }

    /**
     * apply language
     */
    public void applyLanguage() {

    }

    /**
     * Show text pop up menu
     *
     * @param location Point
     */
    private void showTextMenu(Point location) {
        try {
            requestFocus(true);
            boolean isEmpty = false;
            boolean isSelectedTextEmpty = false;
            String s = getText();

            if (s != null) {
                int stringLength = s.length();
                // The flag ends up true when the pane holds at least one character;
                // isSelectedTextEmpty likewise becomes true only for a non-empty selection, and
                // the selection is checked only when there is text.
                isEmpty = stringLength != 0 ? true : false;
                if (isEmpty) {
                    String selectedText = super.getSelectedText();

                    if (selectedText != null) {
                        int selectedTextLength = selectedText.length();
                        isSelectedTextEmpty = selectedTextLength != 0 ? true : false;
                    }
                }
            }
            // Only the two text flags vary; the other boolean arguments are fixed at false.
            mChatTextMenu.show(this, (int) location.x,
                    (int) location.y,
                    false, isSelectedTextEmpty, false, isEmpty);
        } // end of try
        catch (Exception ex) {
        }
    }

    /**
     * Paste is disabled
     */
    @Override
    public void paste() {

    }

    /**
     * Cut is disabled
     */
    @Override
    public void cut() {
        
    }

    /**
     * Perform copy
     */
    @Override
    public void copy() {
        super.copy(); 
    }

    /**
     * Get current selected text within the text pane
     *
     * @return String
     */
    @Override
    public String getSelectedText() {
        try {
            // Reads straight from the document through getText(int, int), passing the selection
            // start and its length: a selection from 3 to 8 passes (3, 5). On an exception it
            // falls back to the superclass selection.
            return this.getText(getSelectionStart(), getSelectionEnd() - getSelectionStart());
        } catch (Exception ex) {
        }
        return super.getSelectedText();
    }

    /**
     * Returns text displayed in the pane
     *
     * @return String
     */
    @Override
    public String getText() {
        try {
            // If mDocument is null, either before construction completes or after destroy, the
            // exception is swallowed and the superclass text is returned.
            return mDocument.getText(0, mDocument.getLength());

        } catch (Exception e) {
        } // end of catch
        return super.getText();
    }

    /**
     * Returns text in the pane in a given range
     *
     * @param start int
     * @param end   int
     * @return String
     */
    @Override
    public String getText(int start, int end) {
        try {
            // Start is raised to 0 and the second argument is capped at the document length before
            // being passed on as the length to read: (-2, 50) on a 20-character document reads
            // getText(0, 20). On failure the whole superclass text is returned, not a range.
            start = Math.max(start, 0);
            end = Math.min(end, mDocument.getLength());
            return mDocument.getText(start, end);

        } catch (Exception e) {
        } // end of catch
        return super.getText();
    }

    /**
     * Adds parent
     *
     * @param chat Chat
     */
    public void setParent(Chat chat) {
        mChat = chat;
    }

    /**
     * Sets custom font
     *
     * @param font Font
     */
    @Override
    public void setFont(Font font) {
        try {
            super.setFont(font);

            // The first rule joins fragments 9, 11, 6, then 15 or 12, 16 or 10, 8 and 14 around
            // the family, the size, the italic and bold choices and the size plus 8; a 12-point
            // font contributes 12 and 20.
            String rule = strings[9] + font.getFamily() + strings[11]+ font.getSize();
            rule += strings[6] + (font.isItalic() ? strings[15] : strings[12]);
            rule += font.isBold() ? strings[16] : strings[10];
            rule += strings[8] + (font.getSize() + 8) + strings[14];
            mStyle.addRule(rule);

            // The second rule joins fragments 7, 11 and 13 around the family and size.
            rule = strings[7] + font.getFamily() + strings[11] + font.getSize() + strings[13];
            mStyle.addRule(rule);

            // If this runs before mStyle exists, the exception is swallowed after the component
            // font has already been set.
            addStylesToDocument(mDocument);

        } catch (Exception e) {
        } // end of catch
    }

    /**
     * Places message on display in custom HTML form
     *
     * @param message Notice
     */
    public void addMessage(Notice message) {
         try {
            if (message.generated
                    || message.ready
                    || message.dirty) {
                // Any one of the three flags sends the notice down the system path; a null message
                // throws and is printed.
                showSystemMessage(message);
            } else {
                showMessage(message);
            }
        } // end of try
        catch (Exception ex) {
            ex.printStackTrace();
        } // end of catch
    }

    /**
     * Display system message
     *
     * @param message Notice
     */
    public void showSystemMessage(Notice message) {
        try {
            String date = message.timestamp + "";
            // define system message to display
            StringBuilder buff = new StringBuilder();
            buff.append("\n");
            buff.append(message.displayText);
            buff.append("\n");
            buff.append(date+"");
            buff.append("\n");
            String systemMessage = buff.toString();

            // display system message
            Style systemMessageStyle = mDocument.getStyle(SYSTEM_MESSAGE);
            // The system block is laid out as newline, text, newline, timestamp, newline, and is
            // inserted at the end with the system style through insertDirectString, as the title
            // is in showMessage.
            mDocument.insertDirectString(mDocument.getLength(), systemMessage, systemMessageStyle);

            // set flags for the system message
            mIsSystemMessageLast = true;
            // Clearing this flag makes the next regular title start with a newline.
            mFirstChatMessage = false;
            // set position ot the last displayed character in the document
            setCaretPosition(mDocument.getLength());
        } catch (Exception e) {
            e.printStackTrace();
        } // end of catch
    }

    /**
     * Places messages on the display
     *
     * @param message Notice
     */
    public void showMessage(Notice message) {
        try {
            String displayTextTitle = "";

            Object displayTextTitleStyle = null;
            // The notice's trimmed flag only chooses between the own-message title style and the
            // normal one; both branches build the same title from the label, the timestamp and
            // suffix 4.
            boolean isMine = message.trimmed;

            String mail = "";
            String titleStyleName;

            if (isMine) {
                titleStyleName = MY_MESSAGE_TITLE;
                mail = message.label ;
                displayTextTitle = mail + "" + "" + message.timestamp + strings[4];

            } else {
                titleStyleName = MESSAGE_TITLE;
                mail = message.label ;
                displayTextTitle = mail + "" + "" + message.timestamp + strings[4];
            }
            if (mFirstChatMessage) {
                mFirstChatMessage = false;
            } else {
                // The separating newline goes before each title except the first, so the first
                // message starts at the top of the pane.
                displayTextTitle = "\n" + displayTextTitle;
            }
            // display next message at the end of existing (the caret position is at the end)
            if (mDocument != null) {
                // display title
                int textDocumentLength = mDocument.getLength();
                Style displayTextTitleStyleI = mDocument.getStyle(titleStyleName);
                mDocument.insertDirectString(textDocumentLength,
                        displayTextTitle,
                        displayTextTitleStyleI);
                // display text
                textDocumentLength = mDocument.getLength();
                // The length is read again before this because the title insert moved the end; the
                // body is inserted through insertString with a trailing space.
                displayTextTitle = message.displayText + " ";
                Style messageTextStyle = mDocument.getStyle(MESSAGE_TEXT);
                mDocument.insertString(textDocumentLength,
                        displayTextTitle,
                        messageTextStyle);
                // set position ot the last displayed character in the document
                setCaretPosition(mDocument.getLength());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } // end of catch
    }

    /**
     * Add document listener to the chat document
     *
     * @param documentListener DocumentListener
     */
    public void addDocumentListener(DocumentListener documentListener) {
        try {
            mDocumentListener = documentListener;
            // The listener is attached only to the current document; if mDocument is null the
            // failure is swallowed but the listener is still stored.
            mDocument.addDocumentListener(mDocumentListener);
        } catch (Exception ex) {
        }
    }

    /**
     * Delete is disabled
     */
    public void makeDelete() {
    }

    /**
     * Perform selct all
     */
    public void makeSelectAll() {
        try {
            super.selectAll();
            repaint();

        } catch (Exception ex) {
        }
    }

    /**
     * Customize text area paint by providing antializing look to the text
     *
     * @param g Graphics
     */
    @Override
    public void paintComponent(Graphics g) {
        // Antialiasing
        Graphics2D g2 = (Graphics2D) g;
        // The hint is set before super.paintComponent so that the text painting picks it up; the
        // cast requires a Graphics2D.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }
    /**
     * Sets style
     *
     * @param doc HTMLDocument
     */
    protected void addStylesToDocument(HTMLDocument doc) {
        try {
            //Initialize some styles.
            StyleContext styleContext = StyleContext.getDefaultStyleContext();
            // Fragment 5 names the StyleContext style that serves as parent for all four styles.
            Style defaultStyle = styleContext.getStyle(strings[5]);

            Font defaultFont = super.getFont();

            // With no font or document yet, nothing is registered; setFont calls this again once
            // both exist.
            if (defaultFont == null) return;

            if (doc == null) return;

            // Each style copies the pane font's family, size, bold and italic and differs only in
            // color: grey or orange titles, white body text, and white on amber for system
            // messages.
            Style s = doc.addStyle(MY_MESSAGE_TITLE, defaultStyle);

            StyleConstants.setFontFamily(s, defaultFont.getFamily());
            StyleConstants.setFontSize(s, defaultFont.getSize());
            StyleConstants.setBold(s, defaultFont.isBold());
            StyleConstants.setItalic(s, defaultFont.isItalic());
            StyleConstants.setForeground(s, MY_MESSAGE_TITLE_COLOR);


            s = doc.addStyle(MESSAGE_TITLE, defaultStyle);
            StyleConstants.setFontFamily(s, defaultFont.getFamily());
            StyleConstants.setFontSize(s, defaultFont.getSize());
            StyleConstants.setBold(s, defaultFont.isBold());
            StyleConstants.setItalic(s, defaultFont.isItalic());
            StyleConstants.setForeground(s, MESSAGE_TITLE_COLOR);

            s = doc.addStyle(MESSAGE_TEXT, defaultStyle);
            StyleConstants.setFontFamily(s, defaultFont.getFamily());
            StyleConstants.setFontSize(s, defaultFont.getSize());
            StyleConstants.setBold(s, defaultFont.isBold());
            StyleConstants.setItalic(s, defaultFont.isItalic());
            StyleConstants.setForeground(s, Color.WHITE);

            s = doc.addStyle(SYSTEM_MESSAGE, defaultStyle);
            StyleConstants.setFontFamily(s, defaultFont.getFamily());
            StyleConstants.setFontSize(s, defaultFont.getSize());
            StyleConstants.setBold(s, defaultFont.isBold());
            StyleConstants.setItalic(s, defaultFont.isItalic());
            StyleConstants.setBackground(s, SYSTEM_MESSAGE_BACKGROUND);
            StyleConstants.setForeground(s, Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Free resources
     */
    protected void destroy() {
        // The menu is closed before its reference is dropped; afterwards getText and related
        // methods fall back to the superclass because mDocument is null.
        try {
            // menu
            if (mChatTextMenu != null) {
                mChatTextMenu.close();
            } // end if
            mChatTextMenu = null;
            if (mDocument != null) {
                if (mDocument instanceof HTMLDocChatViewDetector) {
                    mDocument.destroy();
                }
            }
            mDocument = null;
            undoHandler = null;
            mDocumentListener = null;
            mChat = null;
        } // end of try
        catch (Exception ex) {
        }
    }

    // entry points for the listener classes
    static Chat getChat(ChatEditorPane pane) {
        return pane.mChat;
    }

    /**
     * Package-level route to the private showTextMenu.
     */
    static void showTextMenu(ChatEditorPane pane, Point location) {
        pane.showTextMenu(location);
    }

    static {
        try {
            // The kit is created once per class load and shared by every pane; if this throws,
            // htmlkit stays null and each constructor fails early inside its try.
            htmlkit = new ChatEditorKit();
            htmlkit.setAutoFormSubmission(true);
        } catch (Exception ex) {
        }
    }

    /**
     * Converts the string into a char array for decoding
     */
    private static char[] scramble(String s) {
        char[] chars = s.toCharArray();
        // Only a one-character input is changed, by an XOR with a fixed value; empty or longer
        // inputs come back as a plain char array copy.
        if (chars.length == 1) chars[0] ^= 0x26;
        return chars;
    }
    /**
     * Decodes the char array with the XOR key into an interned string
     */
    private static String unscramble(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            // Each character is XORed in place with one of five values chosen by its index modulo
            // 5, so the passed array is modified; interning the result makes equal outputs share
            // one String instance.
            chars[i] ^= (i % 5 == 0) ? 84 : (i % 5 == 1) ? 108 : (i % 5 == 2) ? 100 : (i % 5 == 3) ? 7 : 38;
        }
        return new String(chars).intern();
    }
}

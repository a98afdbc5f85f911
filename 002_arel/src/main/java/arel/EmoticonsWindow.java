package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JWindow;

import arel.ui.MessengerScrollBarUI;
import arel.ui.Theme;

/***
 * An window that encapsulates the GUI of the emoticons, explaining what 
 * abbreviation of a text represents such an emoticon
 * @description defines the class EmoticonsWindow. Contains fields with the components 
 * that are to be used to enable emoticon abbreviation management like key text, label, preffered size, based on input Chat object. 
 * .
 */
public class EmoticonsWindow extends JWindow {

//	The scrollPane containing the container of the emoticons panel
    private JScrollPane mScrollPane = null;
// 	The panel with all the emoticons
    private JPanel mContentView = null;
// 	The label holding the text fields with the explanation of the emoticon
    private JLabel lblExplanationView = null;
// 	Text Field Emoticon Explanation
    private JTextField txtEmoticonExplanation = null;
// 	Text Field Chat Key
    private JTextField txtChatKey = null;
// 	Width of the window
    private int width = 320;
// 	Height of the window
    private int height = 200;
// 	The window's location
    private Point mLocation = null;
// 	A listenter for the emoticons
    private MessageHandler mEmoticonListener = null;

    // Layout constraints, stored in encoded form
    private static final String[] TEXT = new String[] { decode(""), decode(""), decode("") };

    // Decodes an encoded text by XOR-ing each character with a repeating key
    private static String decode(String text)
    {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 21;
                    break;
                case 1:
                    key = 54;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 45;
                    break;
                default:
                    key = 103;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /***
     * A constructor that creates a JWindow that is bellow the component we want to add the emoticons to.
     * @param chat The chat we want to insert the emoticons. The chat will be the owner of the popup menu.
     * @param component The component, the menu of the emoticons will be appeared.
     */
    public EmoticonsWindow(Chat chat, JComponent component)
    {
        super(chat);
        try
        {
            initWindow();
            Point location = component.getLocation();
            mLocation = chat.getLocationOnScreen();
            mLocation.x = mLocation.x + location.x - (width / 2);
            mLocation.y = mLocation.y + location.y + (height);
            setLocation(mLocation);
        }
        catch(Exception ex)
        {
        }
    }
    /***
     * Registers a listener for the emoticons that we click.
     * @param listener The MessageHandler that is to be set as mEmoticonListener will handle 
     * with this emoticon that is pointed out and can be selected.
     */
    public void setEmoticonListener(MessageHandler listener)
    {
        mEmoticonListener = listener;
    }
    // Initializes this Window
    private void initWindow()
    {
        try
        {
        	//Sets the size of the window to width x height
            setSize(width, height);
            getContentPane().setBackground(Color.BLACK);
            getContentPane().setLayout(new BorderLayout());
            // Sets the border of the content pane
            if (getContentPane() instanceof JPanel)
            {
                ((JPanel)getContentPane()).setBorder(BorderFactory.createCompoundBorder(
                        BorderFactory.createLineBorder(Theme.BORDER_COLOR),
                        BorderFactory.createCompoundBorder(
                                BorderFactory.createLineBorder(Theme.BORDER_FILL_COLOR, 4),
                                BorderFactory.createLineBorder(Theme.BORDER_COLOR, 2))));
            }
            //Creates a ContentView that contains all the emoticons as each one will be a view.
            mContentView = new JPanel();
            //Sets the layout of the contant view to be a grid.
            mContentView.setLayout(new GridLayout(0, 6, 8, 8));
            //Sets the background of the content view to be black color
            mContentView.setBackground(Color.BLACK);
            // Creates the JScrollPane that will contain the content view.
            mScrollPane = new JScrollPane(mContentView);
            // The horizontal scrollbar of the scroll pane is never shown.
            mScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            // Sets the border of the scroll pane to be a line border with a 2,4,2,4 points EmptyBorder inside
            mScrollPane.setBorder(
                    BorderFactory.createCompoundBorder(
                            BorderFactory.createLineBorder(Theme.SCROLL_BAR_COLOR, 1),
                            BorderFactory.createEmptyBorder(2, 4, 2, 4)));
            // Sets the background of the scroll pane and the view to be black color.
            mScrollPane.setBackground(Color.BLACK);
            mScrollPane.getViewport().setBackground(Color.BLACK);
            // Sets the UIs of the both vertical and horizontal scroll bars to be of a MessengerScrollBarUI 
            mScrollPane.getVerticalScrollBar().setUI(new MessengerScrollBarUI());
            mScrollPane.getHorizontalScrollBar().setUI(new MessengerScrollBarUI());
            mScrollPane.getVerticalScrollBar().setBackground(Theme.SCROLL_BAR_COLOR);
            mScrollPane.getHorizontalScrollBar().setBackground(Theme.SCROLL_BAR_COLOR);
            mScrollPane.getVerticalScrollBar().setUnitIncrement(20);
            // Adds the scroll pane to the window.
            add(mScrollPane, TEXT[2]);
            
            // Builds the explanation view which is the view containing the explanation of the emoticon pointed
            lblExplanationView = new JLabel();
            // Sets the layout of the explanation view to be borderlayout
            lblExplanationView.setLayout(new BorderLayout());
            // Addes the explanation view to the main window
            add(lblExplanationView, TEXT[1]);
            // Sets the preferred size of the explanation view to be 300 x 24.
            lblExplanationView.setPreferredSize(new Dimension(300, 24));
            // Builds the chat key view, a text field showing the key of the emoticon pointed.
            txtChatKey = new JTextField();
            // Makes the chat key view transparent.
            txtChatKey.setOpaque(false);
            // Sets the background and the foreground colors of the chat key view to be black and white
            txtChatKey.setBackground(Color.BLACK);
            txtChatKey.setForeground(Color.WHITE);
            // Sets the border of the chat key view to be null, so there is not any border displayed.
            txtChatKey.setBorder(null);
            // Sets the editable, the focusable properties of the chat key view to be false
            txtChatKey.setEditable(false);
            txtChatKey.setFocusable(false);
            // Sets the preferred size of the chat key view to be 60 x 24
            txtChatKey.setPreferredSize(new Dimension(60, 24));
            // Adds the chat key text field to the lblExplanationView
            lblExplanationView.add(txtChatKey, TEXT[0]);
            // Initialize and build the explanation text field.
            txtEmoticonExplanation = new JTextField();
            txtEmoticonExplanation.setOpaque(false);
            txtEmoticonExplanation.setBackground(Color.BLACK);
            txtEmoticonExplanation.setForeground(Color.WHITE);
            txtEmoticonExplanation.setBorder(null);
            txtEmoticonExplanation.setEditable(false);
            txtEmoticonExplanation.setFocusable(false);
            // Adds the explanation text field to the explanation view
            lblExplanationView.add(txtEmoticonExplanation, TEXT[2]);

            // Eventually, we get the list that contains all emoticon types and we trasverse
            // this list to add the emoticon views to the content view.
            ArrayList list = EmoticonCatalog.getEmoticons();
            if (list != null && !list.isEmpty())
            {
                for (int i=0; i<list.size(); i++)
                {
                    ItemInfo item = (ItemInfo) list.get(i);
                    EmoticonView view = new EmoticonView(this, item);
                    mContentView.add(view);
                }
            }

            addComponentListener(new EmoticonsResizeListener(this));
            onResize();
        }
        catch(Exception ex)
        {
        }
    }
    /***
     * Performs all the resizing tasks.
     * Resizes the content view depending on whether the Horizontal Scroll Bar is visible.
     */
    private void onResize()
    {
        try
        {
            int height = getHeight();
            int width = getWidth();
            int extraWidth = 10;

            if(mScrollPane.getHorizontalScrollBar().isVisible())
            {
                extraWidth = 40;
            }
            mContentView.setSize(width - extraWidth, height);
        }
        catch(Exception ex)
        {
        }
    }
    static void onResize(EmoticonsWindow window)
    {
        window.onResize();
    }

    /***
     * Shows the data of the given emoticon in the explanation text fields.
     * @param item the emoticon whose description and label are shown
     */
    protected void showEmoticonData(ItemInfo item)
    {
        try
        {
            if (item != null)
            {
            	// Set text of chat key - description
                txtChatKey.setText(item.description);
                // Set the text of explanation key - label
                txtEmoticonExplanation.setText(item.label);
            }
        }
        catch(Exception ex)
        {
        }
    }
    /***
     * Performs the action that has to be done when an emoticon is selected to be added to the selected
     * text.
     * @param item the item is needed in order to notify mEmoticoListener (a MessageHandler instance)
     */
    protected void onSelectEmoticonData(ItemInfo item)
    {
        try
        {
            if (mEmoticonListener != null)
            {
                mEmoticonListener.handle(item);
            }
            setVisible(false);
        }
        catch(Exception ex)
        {
        }
    }
    /***
     * Clears the emoticon's data.
     */
    protected void hideEmoticonData()
    {
        try
        {
            txtChatKey.setText("");
            txtEmoticonExplanation.setText("");
        }
        catch(Exception ex)
        {
        }
    }
}

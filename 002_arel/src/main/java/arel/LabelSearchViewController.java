/*
 * Builds a light-gray bar for paging through chat history search results: a back arrow and link on
 * the left, a centered results summary, and a next arrow and link on the right, all placed by hand
 * with absolute bounds. showIntervalResults records the shown range and total, rebuilds the
 * summary and shows or hides the back and next controls, and updateTotalResultsCount later lowers
 * the total. The listener classes reach the private click and cursor handlers through the static
 * bridge methods, and they set the hover booleans that the two label painters read. A click stores
 * the direction (0 back, 1 next) and passes it to the ChatHistoryOperationListener.
 */
package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.JRFrame;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;

public class LabelSearchViewController extends JLabel{
    
    /**
     * Minimum size of the bar; resize never lays out narrower than this 780-pixel width, even if
     * the component is smaller.
     */
    private static Dimension controllerDim = new Dimension(780, 25);

    private MessengerLabel lblBack = null;
    private MessengerLabel lblNext = null;
    private MessengerLabel lblResults = null;

    private JButton btnNextResults = null;
    private JButton btnBackResults = null;

    /**
     * Written through the static bridges and read by the back and next painters to decide whether
     * to draw an underline.
     */
    boolean isNextButtonOver = false;
    boolean isBackButtonOver = false;

    private ChatHistoryOperationListener mChatHistoryOperationListener = null;
    /**
     * Last requested paging direction, 1 for next and 0 for back; it starts at 1.
     */
    private int mCurrentDirection = 1;

    /**
     * Range and total shown in the summary, set by showIntervalResults and adjusted by
     * updateTotalResultsCount.
     */
    private int mEndResults = 0;
    private int mStartResults = 0;
    private int mTotalCount = 0;

    public LabelSearchViewController(ChatHistoryOperationListener chatHistoryOperationListener){
        int isBlocking = ChatHistoryResultsPanel.flag;
        setLayout(null);
        setOpaque(true);
        setBackground(Color.LIGHT_GRAY);
        // Passes a copy of the shared static controllerDim, not the instance itself.
        setPreferredSize(new Dimension(controllerDim));
        setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));
        
        this.mChatHistoryOperationListener = chatHistoryOperationListener;

        btnBackResults = new JButton();
        AnimatedButtonUI ui = new AnimatedButtonUI(btnBackResults, ImageResources.getResource(ImageResources.BACK_ARROW), 18, 18, 0, 18, 36, 54, 36);
        btnBackResults.setUI(ui);
        btnBackResults.setPreferredSize(new Dimension(18, 18));
        btnBackResults.addMouseListener(new LabelSearchMouseListener(this));
        btnBackResults.addActionListener(new LabelSearchActionListener(this));
        add(btnBackResults);

        lblBack = new LabelSearchBackLabel(this, strings[10], JLabel.LEFT, strings[7], getApplicationKey());
        lblBack.setForeground(Theme.FOREGROUND_COLOR);
        lblBack.setFont(Theme.DEFAULT_FONT);
        lblBack.setHorizontalAlignment(JLabel.LEFT);
        lblBack.addMouseListener(new LabelSearchMouseAdapter(this));
        add(lblBack);

        btnNextResults = new JButton();
        AnimatedButtonUI ui1 = new AnimatedButtonUI(btnNextResults, ImageResources.getResource(ImageResources.NEXT_ARROW), 18, 18, 0, 18, 36, 54, 36);
        btnNextResults.setUI(ui1);
        btnNextResults.setPreferredSize(new Dimension(18, 18));
        btnNextResults.addMouseListener(new LabelSearchHoverListener(this));
        btnNextResults.addActionListener(new LabelSearchActionListener2(this));
        // With the null layout set above, the constraint passed to add has no effect on placement;
        // resize sets all bounds.
        add(btnNextResults, strings[12]);

        lblNext = new LabelSearchNextLabel(this, strings[13], JLabel.RIGHT, strings[9], getApplicationKey());
        lblNext.setForeground(Theme.FOREGROUND_COLOR);
        lblNext.setFont(Theme.DEFAULT_FONT);
        lblNext.addMouseListener(new LabelSearchMouseListener2(this));
        add(lblNext, strings[11]);

        lblResults = new MessengerLabel(strings[8]);
        lblResults.setForeground(Color.BLACK);
        lblResults.setFont(Theme.DEFAULT_FONT);
        lblResults.setHorizontalAlignment(JLabel.CENTER);
        // The summary stays hidden until showIntervalResults gives it text.
        lblResults.setVisible(false);
        add(lblResults);

        // Places every child once now, because with no layout manager nothing else positions them.
        resize();
        if (isBlocking != 0) {
            JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
        }
    }

    /**
     * Gives both links the same width, the wider of their text widths plus 8. For example, texts
     * measuring 30 and 42 give both labels a width of 50. The back pair is fixed at x 5 and 21,
     * and the next pair is anchored to the right edge. The summary is centered, so at width 780 a
     * summary 200 wide starts at 390 - 100 = 290.
     */
    public void resize(){
        // Both link widths are measured with the next label's font metrics.
        FontMetrics fm = lblNext.getFontMetrics(lblNext.getFont());

        int nextWidth = 0;
        if(lblNext.getText() != null){
            nextWidth = fm.stringWidth(lblNext.getText()) + 8;
        }

        int backWidth = 0;
        if(lblBack.getText() != null){
            backWidth = fm.stringWidth(lblBack.getText()) + 8;
        }

        int maxWidth = Math.max(backWidth, nextWidth);
        int leftPadding = 5;
        btnBackResults.setBounds(leftPadding, 5, 20, 18);
        lblBack.setBounds(leftPadding + 16, 3, maxWidth, 20);

        // Follows the real width once the bar grows past 780, so the right-side controls stay at
        // the right edge.
        int width = Math.max(controllerDim.width, getWidth());

        FontMetrics fm1 = lblResults.getFontMetrics(lblResults.getFont());
        int resultsWidth = 0;

        if (ChatHistoryResultsPanel.flag == 0) {
            if (lblResults.getText() != null) {
                resultsWidth = fm1.stringWidth(lblResults.getText()) + 8;
            }
        } else {
            resultsWidth = fm1.stringWidth(lblResults.getText()) + 8;
        }
        lblResults.setBounds((width / 2) - (resultsWidth / 2), 1, resultsWidth, 25);
        // At width 780 the next button sits at 758, and a next label 50 wide sits at 780 - 20 - 50
        // = 710.
        btnNextResults.setBounds(width - 22, 5, 20, 18);
        lblNext.setBounds(width - 20 - maxWidth, 3, maxWidth, 20);
    }

    /**
     * Subtracts list from the total. With the flag at zero, if the shown end was the last result,
     * the end moves back by the same amount. For example, showing 11 to 20 of 20 and passing 3
     * gives 11 to 17 of 17.
     */
    public void updateTotalResultsCount(int list){
        try{
            if (ChatHistoryResultsPanel.flag == 0) {
                if (mTotalCount == mEndResults) {
                    mEndResults -= list;
                }
            }

            mTotalCount -= list;
            // Same summary format as in showIntervalResults, built from fixed table entries around
            // the start, end and total.
            String strLabel = strings[3] + mStartResults + strings[5] + mEndResults + strings[2] + strings[1] + strings[0] + mTotalCount + strings[2] + strings[4];

            lblResults.setText(strLabel);
            resize();
        }catch(Exception ex){}
    }

    /**
     * Stores the range and total, shows the summary, then sets which controls are visible. With
     * the flag at zero, back is hidden when start is below 2 and next is hidden once end equals
     * the total or is negative. For example, 1 to 20 of 45 shows only next, and 41 to 45 of 45
     * shows only back.
     */
    public void showIntervalResults(int startCount, int endCount, int total, int a){
        int isBranching = ChatHistoryResultsPanel.flag;
        try{
            mStartResults = startCount;
            mEndResults = endCount;
            mTotalCount = total;

            String strLabel = strings[3] + mStartResults + strings[5] + mEndResults + strings[2] + strings[1] + strings[0] + mTotalCount + strings[2] + strings[4];
            lblResults.setText(strLabel);
            lblResults.setVisible(true);

            if (isBranching == 0) {
                if (mStartResults < 2) {
                    lblBack.setVisible(false);
                    btnBackResults.setVisible(false);
                    if (isBranching != 0) {
                        lblBack.setVisible(true);
                        btnBackResults.setVisible(true);
                    }
                } else {
                    lblBack.setVisible(true);
                    btnBackResults.setVisible(true);
                }
            } else {
                btnBackResults.setVisible(true);
            }

            if (isBranching == 0 && mEndResults != mTotalCount && mEndResults >= 0) {
                lblNext.setVisible(true);
                btnNextResults.setVisible(true);
            } else {
                if (isBranching == 0) {
                    lblNext.setVisible(false);
                }
                btnNextResults.setVisible(false);
                if (isBranching != 0) {
                    lblNext.setVisible(true);
                    btnNextResults.setVisible(true);
                }
            }
            // Lays the bar out again, since the summary width changes with its text.
            resize();
        }catch(Exception ex){}
    }

    /**
     * Sets direction 0 before notifying, so getCurrentDirection reports the last click even when
     * no listener is notified.
     */
    private void onBackPressed(){
        try{
            mCurrentDirection = 0;

            final ChatHistoryOperationListener listener = this.mChatHistoryOperationListener;
            if (ChatHistoryResultsPanel.flag == 0 && listener == null) {
                return;
            }
            listener.onSearchControllerDirectionClicked(mCurrentDirection);
        }catch(Exception ex){}
    }

    private void onNextPressed(){
        try{
            // Sets direction 1, then notifies the listener in the same way as onBackPressed.
            mCurrentDirection = 1;

            final ChatHistoryOperationListener listener = this.mChatHistoryOperationListener;
            if (ChatHistoryResultsPanel.flag == 0 && listener == null) {
                return;
            }
            listener.onSearchControllerDirectionClicked(mCurrentDirection);
        }catch(Exception ex){}
    }

    public int getCurrentDirection(){
        return(mCurrentDirection);
    }
    
    /**
     * Changes the stored direction without notifying the listener.
     */
    public void setCurrentDirection(int direction){
        mCurrentDirection = direction;
    }
    
    /**
     * Replaces the listener given to the constructor. With null, clicks only update the stored
     * direction.
     */
    public void setChatHistoryOperationListener(ChatHistoryOperationListener listener){
        this.mChatHistoryOperationListener = listener;
    }
    
    private void onLinkEntered(){
        try{
            // Sets the cursor on the whole bar, and children without their own cursor inherit it;
            // onLinkExited restores the default.
            setCursor(Theme.HAND_CURSOR);
        }catch(Exception ex){}
    }

    private void onLinkExited(){
        try{
            setCursor(Theme.DEFAULT_CURSOR);
        }catch(Exception ex){}
    }

    // entry points for the listener classes: the "back" link and button
    static boolean setBackButtonOver(LabelSearchViewController c, boolean over) {
        // Returns the value just assigned.
        return c.isBackButtonOver = over;
    }

    static void onLinkEntered(LabelSearchViewController c) {
        c.onLinkEntered();
    }

    /**
     * Exposes the private back label to the listener classes.
     */
    static MessengerLabel getLblBack(LabelSearchViewController c) {
        return c.lblBack;
    }

    static void onLinkExited(LabelSearchViewController c) {
        c.onLinkExited();
    }

    static void onBackPressed(LabelSearchViewController c) {
        c.onBackPressed();
    }

    // the "next" link and button
    static void setHovered(LabelSearchViewController c, boolean over) {
        // Sets the flag that LabelSearchNextLabel reads to underline its text.
        c.isNextButtonOver = over;
    }

    static void onHoverStart(LabelSearchViewController c) {
        // The next side uses the same cursor handlers as the back side.
        c.onLinkEntered();
    }

    static void onHoverEnd(LabelSearchViewController c) {
        c.onLinkExited();
    }

    static MessengerLabel getLabel(LabelSearchViewController c) {
        // Exposes the private next label to the listener classes.
        return c.lblNext;
    }

    static void onNextPressed(LabelSearchViewController c) {
        c.onNextPressed();
    }

    // Strings are stored XOR-encoded with a repeating 5-value key.
    private static String decode(String encoded) {
        // XORs each character in place with the key value for its position modulo 5. XOR undoes
        // itself, so decoding the output again returns the input.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 8;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 86;
                    break;
                default:
                    key = 36;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning lets equal decoded strings share one instance.
        return new String(chars).intern();
    }

    /**
     * Text pieces for the labels, layout constraints, the summary format and getApplicationKey.
     * Each user above picks an entry by a fixed index, so reordering the entries changes which
     * text appears where.
     */
    private static final String[] strings = new String[] {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    public String getApplicationKey() {
        // Returns entry 6 of the table, which the constructor also passes to both link labels.
        return strings[6];
    }
}

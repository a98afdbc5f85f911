/*
 * Draws a custom title bar and positions its icon, title text and its help, minimize, maximize and
 * close buttons. paintComponent stretches one of two background images over the whole panel,
 * chosen by the mHasFocus flag that setHasFocus sets and hasFocus reports. onCaptionResized lays
 * out the children from the panel's right edge. setResizable and setImageIcon rerun that layout at
 * once only when the owning JRFrame or RDialog is visible.
 */
package arel.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ComponentEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Caption extends JPanel implements Theme
{
    public boolean isResizable;
    private boolean isMaximizeIconEnabled;
    private boolean isMinimizeIconVisible;
    private Caption$CaptionButton mMinimazeButton;
    private Caption$CaptionButton mMaximazeButton;
    private Caption$CaptionButton mCloseButton;
    private Caption$CaptionButton mHelpButton;
    private JLabel mImageLabel;
    private JLabel mTextLabel;
    private boolean hasHelpButton;
    private boolean mHasFocus;
    private Image mBbackgroundFocus;
    private Image mBbackgroundNonFocus;
    private JRFrame mFrame;
    private RDialog mDialog;
    /**
     * Extra distance subtracted from every button's x, which shifts the whole button group left
     * from the right edge.
     */
    private int mOffset;
    private int mHeightOffset;  // y-coordinate of the caption buttons

    public void setHasFocus(boolean hasFocus)
    {
        this.mHasFocus = hasFocus;
        repaint();
    }

    /**
     * Reports the flag set by setHasFocus, not Swing keyboard focus.
     */
    @Override
    public boolean hasFocus()
    {
        return mHasFocus;
    }

    /**
     * Left empty, so no border is painted around the caption.
     */
    @Override
    protected void printBorder(Graphics g)
    {
    }

    @Override
    public void paintComponent(Graphics g)
    {
        try
        {
            Graphics2D g2d = (Graphics2D)g;

            int width = getWidth();
            int height = getHeight();
            Image image;

            if (this.mHasFocus)
                image = this.mBbackgroundFocus;
            else
                image = this.mBbackgroundNonFocus;

            // super.paintComponent is not called, so this image alone covers the panel.
            g2d.drawImage(image, 0, 0, width, height, null);
        }
        catch (Exception exception)
        {
        }
    }

    private void onCaptionResized(ComponentEvent componentEvent)
    {
        try
        {
            Dimension dim;
            // A null event, as passed by setResizable and setImageIcon, lays out against the
            // caption's own size.
            if (componentEvent == null)
                dim = getSize();
            else
            {
                JPanel source = (JPanel)componentEvent.getSource();
                dim = source.getSize();
            }

            // The title starts at x = 4, or at x = 32 when an icon label exists, and its width
            // leaves room for the buttons; on a 400-pixel resizable caption with an icon it is 400
            // - 57 - 32 = 311.
            int posX = 4;

            if (mImageLabel != null)
                posX += 28;

            int width = dim.width;
            if (isResizable)
                width -= 57;
            else
                width -= 34;

            if (mImageLabel != null)
                width -= 32;
            else
                width -= 1;

            // The labels and buttons used here must already exist. A null one throws, the trace is
            // printed, and any buttons after it keep their old bounds.
            mTextLabel.setBounds(posX, 1, width, 21);

            // Buttons are 21x15 and spaced 23 pixels apart from the right. With width 400 and
            // mOffset 0, close goes at 377, maximize at 354, minimize at 331 and help at 308; help
            // moves to 331 when minimize is hidden.
            if (isResizable)
            {
                if (hasHelpButton)
                {
                    if (isMinimizeIconVisible)
                        mHelpButton.setBounds(dim.width - 92 - mOffset, mHeightOffset, 21, 15);
                    else
                        mHelpButton.setBounds(dim.width - 69 - mOffset, mHeightOffset, 21, 15);
                }

                if (isMinimizeIconVisible)
                {
                    mMinimazeButton.setBounds(dim.width - 69 - mOffset, mHeightOffset, 21, 15);
                    mMaximazeButton.setBounds(dim.width - 46 - mOffset, mHeightOffset, 21, 15);
                }
                else
                    mMaximazeButton.setBounds(dim.width - 46 - mOffset, mHeightOffset, 21, 15);

                mMaximazeButton.setEnabled(isMaximizeIconEnabled);
                mCloseButton.setBounds(dim.width - 23 - mOffset, mHeightOffset, 21, 15);
                return;
            }

            // A non-resizable caption places no maximize button; close stays at the far right, and
            // minimize and help each move one slot to the right.
            if (hasHelpButton)
            {
                if (isMinimizeIconVisible)
                    mHelpButton.setBounds(dim.width - 69 - mOffset, mHeightOffset, 21, 15);
                else
                    mHelpButton.setBounds(dim.width - 46 - mOffset, 7, 21, 15);
            }

            if (isMinimizeIconVisible)
                mMinimazeButton.setBounds(dim.width - 46 - mOffset, mHeightOffset, 21, 15);

            mCloseButton.setBounds(dim.width - 23 - mOffset, mHeightOffset, 21, 15);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void setResizable(boolean flag)
    {
        this.isResizable = flag;

        // When the owner is hidden, the new flag takes effect only at the next onCaptionResized
        // call.
        if (this.mFrame != null)
        {
            if (this.mFrame.isVisible())
                onCaptionResized(null);
        }

        if (this.mDialog != null) {
            if (this.mDialog.isVisible())
                onCaptionResized(null);
        }
    }

    public void setImageIcon(Image icon)
    {
        if (mImageLabel == null)
        {
            mImageLabel = new JLabel();
            mImageLabel.setBounds(5, 4, 15, 15);
            add(mImageLabel);
        }

        if (this.mFrame != null)
        {
            // The label's image is the owner's getIconImage scaled to 15x15 with hint 4
            // (Image.SCALE_SMOOTH); the label is created once at (5, 4) and reused.
            ImageIcon imageIcon = new ImageIcon(this.mFrame.getIconImage().getScaledInstance(15, 15, 4));
            mImageLabel.setIcon(imageIcon);

            if (!this.mFrame.isVisible())
                return;

            onCaptionResized(null);
        }
        else if (mDialog != null)
        {
            ImageIcon imageIcon = new ImageIcon(this.mDialog.getIconImage().getScaledInstance(15, 15, 4));
            mImageLabel.setIcon(imageIcon);

            if (!this.mDialog.isVisible())
                return;

            onCaptionResized(null);
        }
    }
}

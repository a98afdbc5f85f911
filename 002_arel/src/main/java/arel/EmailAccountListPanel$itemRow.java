/*
 * Shows one email account as a row: a check box and the account icon on one side, and the account
 * item's own panel on the other. The row's height is fixed by mRowHeightSize. The list panel makes
 * one row per EmailAccountItem and asks it for state, account type, request and check box
 * selection, most of which the row forwards to its item. When the item changes,
 * mailItemStateHasChange puts the item's current panel into itemRowanel, takes the new height and
 * recolours the row from the check box. setUserDefaultEmailServer and resetMailItem end in the
 * same display update.
 */
package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The check box listener is given both this row and the owning panel at construction, so a click
 * can reach either.
 */
class EmailAccountListPanel$itemRow extends JPanel {

    /**
     * Package-visible because the list panel reads it directly when it collects found requests and
     * selected items.
     */
    EmailAccountItem mMailItem;
    private JCheckBox chbType;
    private JLabel imgType;
    private JPanel itemRowanel;
    /**
     * Height in pixels reported by all three size overrides; it starts at 50 and is replaced by
     * the item's panel height after each state change or default-server setup.
     */
    private int mRowHeightSize;
    final EmailAccountListPanel owner;

    public EmailAccountListPanel$itemRow(EmailAccountListPanel panel, EmailAccountItem mailItem)
    {
        super();
        // Everything is reset before the try block, so if a step throws, the exception is
        // swallowed and the fields not yet built stay null.
        mMailItem = null;
        chbType = null;
        imgType = null;
        itemRowanel = null;
        mRowHeightSize = 50;
        owner = panel;
        try
        {
            setLayout(new BorderLayout());
            setOpaque(true);
            mMailItem = mailItem;
            imgType = new JLabel();
            imgType.setOpaque(false);
            imgType.setHorizontalAlignment(SwingConstants.RIGHT);
            // A null mailItem fails here, and the row stays empty apart from its layout.
            ImageIcon imgAccount = mMailItem.getImgAccount();
            imgType.setIcon(imgAccount);
            imgType.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
            chbType = new JCheckBox();
            chbType.setOpaque(false);
            chbType.setRolloverEnabled(true);
            chbType.addActionListener(new RowCheckBoxListener(this, panel));
            JPanel typePanel = new JPanel(new BorderLayout());
            typePanel.setOpaque(false);
            typePanel.add(chbType, labels[1]);
            typePanel.add(imgType, labels[0]);
            typePanel.setBorder(BorderFactory.createEmptyBorder(1, 10, 1, 1));
            itemRowanel = new JPanel(new BorderLayout());
            itemRowanel.setOpaque(true);
            itemRowanel.add(mMailItem.getPanel(), labels[0]);
            add(itemRowanel, labels[0]);
            add(typePanel, labels[1]);
            // The starting look is the unticked dark style, the same one used by resetMailItem and
            // the unticked branch of mailItemStateHasChange.
            setBorder(Theme2.darkBorderRight);
            setBackground(Theme2.darkGray);
        }
        catch(Exception exception) { }
    }

    /**
     * The height is overridden in bounds, preferred and maximum size so the list panel's vertical
     * BoxLayout neither shrinks nor stretches a row; an item panel height of 120 makes the row
     * exactly 120 pixels tall.
     */
    @Override
    public Rectangle getBounds()
    {
        Rectangle rectangle = super.getBounds();
        rectangle.height = mRowHeightSize;
        return rectangle;
    }

    @Override
    public Dimension getPreferredSize()
    {
        Dimension dimension = super.getPreferredSize();
        dimension.height = mRowHeightSize;
        return dimension;
    }

    @Override
    public Dimension getMaximumSize()
    {
        Dimension dimension = super.getMaximumSize();
        dimension.height = mRowHeightSize;
        return dimension;
    }

    /**
     * Swing can call this from the JPanel constructor before mMailItem is assigned, hence the null
     * check. Otherwise the colour is copied to the item's panel so the panel matches the row.
     */
    @Override
    public void setBackground(Color color)
    {
        try
        {
            int flag = LoginPanel.sFlag;
            if (flag == 0)
                if (mMailItem != null)
                    mMailItem.getPanel().setBackground(color);
            super.setBackground(color);
        }
        catch(Exception exception) { }
    }

    private void setRowItemState(short state)
    {
        try
        {
            int flag = LoginPanel.sFlag;
            if (flag == 0)
                if (mMailItem == null)
                    return;
            mMailItem.setItemState(state);
        }
        catch(Exception exception) { }
    }

    /**
     * The item may hand back a different panel for its new state, so the old content is removed
     * and the current panel and its height are taken again.
     */
    public void mailItemStateHasChange()
    {
        int flag = LoginPanel.sFlag;
        try
        {
            if (flag == 0)
            {
                if (mMailItem == null)
                    return;
                itemRowanel.removeAll();
                JPanel mailItemPanel = mMailItem.getPanel();
                itemRowanel.add(mailItemPanel, labels[0]);
                mRowHeightSize = mMailItem.getPanelHeightSize();
                chbType.setEnabled(mMailItem.isEnabled);
            }
            // 비활성화된 체크박스는 선택된 상태가 된다.
            boolean selected = chbType.isEnabled();
            // With sFlag at 0 this becomes !enabled || ticked. Enabled and unticked gives false,
            // enabled and ticked stays true, and disabled gives true whatever the tick was.
            if (flag == 0)
                selected = !selected || chbType.isSelected();
            chbType.setSelected(selected);
            // A ticked row gets medium gray with a light border and an unticked row gets dark
            // gray. The overridden setBackground also recolours the item panel.
            if (flag == 0)
            {
                if (chbType.isSelected())
                {
                    setBackground(Theme2.mediumGray);
                    setBorder(Theme2.lightBorderRight);
                    if (flag != 0)
                    {
                        setBackground(Theme2.darkGray);
                        setBorder(Theme2.darkBorderRight);
                    }
                } else
                {
                    setBackground(Theme2.darkGray);
                    setBorder(Theme2.darkBorderRight);
                }
            } else
            {
                setBorder(Theme2.darkBorderRight);
            }
            // Validation is needed after swapping children so the new panel and the new
            // mRowHeightSize take effect in layout.
            validate();
            repaint();
        }
        catch(Exception exception) { }
    }

    /**
     * Marks the item selected, stores the login name and puts the item in state 4. It then
     * rebuilds the row from that state's panel, passing both names on if that panel is a
     * LoginPanel, and shows the row ticked and highlighted.
     */
    public void setUserDefaultEmailServer(String loginName, String emailGroupName)
    {
        int flag = LoginPanel.sFlag;
        try
        {
            if (flag == 0)
            {
                if (mMailItem == null)
                    return;
                mMailItem.isSelected = true;
                mMailItem.mloginName = loginName;
                mMailItem.setItemState((short)4);
                itemRowanel.removeAll();
            }
            JPanel mailItemPanel = mMailItem.getPanel();
            itemRowanel.add(mailItemPanel, labels[0]);
            if (flag == 0)
            {
                if (mailItemPanel instanceof LoginPanel)
                {
                    LoginPanel loginPanel = (LoginPanel)mailItemPanel;
                    loginPanel.setLoginName(loginName);
                    loginPanel.setEmailGroupName(emailGroupName);
                }
                mRowHeightSize = mMailItem.getPanelHeightSize();
                chbType.setEnabled(mMailItem.isEnabled);
                chbType.setSelected(true);
            }
            // Colours the item panel and the row directly. This gives the same result as the
            // overridden setBackground without its sFlag check.
            mailItemPanel.setBackground(Theme2.mediumGray);
            super.setBackground(Theme2.mediumGray);
            setBorder(Theme2.lightBorderRight);
            validate();
            repaint();
        }
        catch(Exception exception) { }
    }

    /**
     * These accessors need a non-null mMailItem; the list panel's loops catch whatever they throw.
     */
    public short getItemState()
    {
        return mMailItem.getItemState();
    }

    public byte getAccountType()
    {
        return mMailItem.getAccountType();
    }

    public EmailAccount getItemRequest()
    {
        return mMailItem.getRequest();
    }

    public boolean isMailItemSelected()
    {
        return chbType.isSelected();
    }

    /**
     * The row is unticked and darkened first, then the item is reinitialised and
     * mailItemStateHasChange recomputes the tick, so a row whose item is now disabled ends up
     * ticked again.
     */
    public void resetMailItem()
    {
        try
        {
            chbType.setSelected(false);
            setBackground(Theme2.darkGray);
            setBorder(Theme2.darkBorderRight);
            if (LoginPanel.sFlag == 0)
                if (mMailItem == null)
                    return;
            mMailItem.init();
            mailItemStateHasChange();
        }
        catch(Exception exception) { }
    }

    private static final String labels[] = {
        "", ""
    };

}

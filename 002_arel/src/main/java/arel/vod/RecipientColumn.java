/*
 * Renders the rows of a one-column recipient table. For an EMailInfo value it builds a separate
 * panel on first use, stores it in that value's mEMailView, and refreshes its width, label text
 * and selection flag on each call. A Contact gets its own ContactView, or a newly built one, and
 * any other value gets this renderer itself. paintComponent draws the row background as a
 * selection gradient, a rollover gradient or a flat color, then a framed mail icon and a thin
 * separator line, with the label painted as a child on top.
 */
package arel.vod;

import arel.Contact;
import arel.ContactView;
import arel.ImageResources;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

@SuppressWarnings("serial")
public class RecipientColumn extends JPanel implements TableCellRenderer {

	/**
	 * Both flags are read only by paintComponent. isSelected comes from the table on each render,
	 * isRollover only through setRollover, and selection wins when both are true.
	 */
	private boolean isSelected = false;
	private boolean isRollover = false;

	private JLabel lblInfo = null;

	private ContactView mContactView = null;
	private Image mEmailImage = null;

	/**
	 * These are static, so they are read from Theme once when the class is initialized and shared
	 * by every panel.
	 */
	private static Color cSelBottom = Theme.selectionBottom;
	private static Color cSelTop = Theme.selectionTop;
	private static Color cOverTop = Theme.rolloverTop;
	private static Color cOverBottom = Theme.rolloverBottom;
	private static Color selectedLine = Theme.selectionLine;
	private static Color line = Theme.separatorLine;

	/**
	 * Each gradient is built lazily on the first selected or rolled-over paint and then reused.
	 * Both blend over the top 40 pixels.
	 */
	private GradientPaint mGradientOnOver = null;
	private GradientPaint mGradientOnSelect = null;

	public RecipientColumn(){

		try{
			setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

			setOpaque(false);
			// With no layout manager the label keeps the bounds set here and in setWidth. Its x of
			// 59 keeps it right of the 34-pixel icon drawn at x 5.
			setLayout(null);
			setBackground(Theme.listBackground);

			mEmailImage = ImageResources.getImage(ImageResources.EMAIL_IMAGE);

			lblInfo = new JLabel();
			lblInfo.setOpaque(false);
			lblInfo.setFont(Theme.listFont);
			lblInfo.setForeground(Color.WHITE);
			add(lblInfo);
			lblInfo.setBounds(59, 19, 260, 16);
		}
		catch( Exception ex ){

		}
	}

	public void setWidth( int width ){

		try{
			// The label spans the given width minus 66: for a 400-pixel table it runs from x 59 to
			// x 393.
			lblInfo.setBounds(59, 19, width - 66, 16);
		}
		catch( Exception ex ){
			
		}
	}

	public void setRollover( boolean rollover ){
		
		isRollover = rollover;
	}

	public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int col) {

            try {

                if (obj instanceof EMailInfo) {

                    EMailInfo emailInfo = (EMailInfo) obj;

                    // Each EMailInfo keeps its own panel, so rows showing different addresses
                    // never share label text or selection state.
                    if (emailInfo.mEMailView == null) {
                        emailInfo.mEMailView = new RecipientColumn();
                    }

                    emailInfo.mEMailView.setWidth(table.getWidth());
                    emailInfo.mEMailView.lblInfo.setText(obj.toString());
                    emailInfo.mEMailView.isSelected = isSelected;

                    return emailInfo.mEMailView;
                }

                if (obj instanceof Contact) {

                    Contact contactItem = (Contact) obj;

                    ContactView contactView = contactItem.getContactView();

                    if (contactView == null) {
                        contactView = new ContactView(contactItem);
                    }

                    contactView.setSmallView(table.getWidth(), false);
                    contactView.setSelected(isSelected);

                    return contactView;
                }

                // Values of other types get this instance unchanged.
                return this;

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return this;
	}

	@Override
	public void paintComponent(Graphics g) {

            try {
                // The panel is not opaque, so the superclass leaves the background alone and the
                // branches below paint it.
                super.paintComponent(g);

                if (mContactView == null) {

                    Graphics2D g2d = (Graphics2D) g;

                    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
                    g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);

                    Color c = g2d.getColor();

                    Insets ins = getInsets();

                    // The size is reduced by one so that drawRect, which covers width + 1 pixels,
                    // stays inside the panel. On a 400 by 40 panel with the 2-pixel insets, the
                    // fill starts at (2, 2) and is 395 by 35.
                    int width = getWidth() - 1;
                    int height = getHeight() - 1;

                    if (isSelected) {

                        if (mGradientOnSelect == null) {
                            mGradientOnSelect = new GradientPaint(0, 0, cSelTop, 0, 40, cSelBottom);
                        }

                        g2d.setPaint(mGradientOnSelect);
                        g2d.fillRect(ins.left, ins.top, width - ins.left - ins.right, height - ins.top - ins.bottom);

                        g2d.setColor(selectedLine);
                        g2d.drawRect(ins.left, ins.top, width - ins.left - ins.right, height - ins.top - ins.bottom);
                    } else if (isRollover) {

                        if (mGradientOnOver == null) {
                            mGradientOnOver = new GradientPaint(0, 0, cOverTop, 0, 40, cOverBottom);
                        }

                        g2d.setPaint(mGradientOnOver);
                        g2d.fillRect(ins.left, ins.top, width - ins.left - ins.right, height - ins.top - ins.bottom);

                        g2d.setColor(Theme.rolloverLine);
                        g2d.drawRect(ins.left, ins.top, width - ins.left - ins.right, height - ins.top - ins.bottom);
                    } else {

                        Color background = getBackground();

                        if (background == null) {
                            background = Color.black;
                        }

                        g2d.setColor(background);

                        // The flat background starts at the corner and ignores the insets.
                        g2d.fillRect(0, 0, width, height);
                    }

                    if (mEmailImage != null) {
                        g2d.drawImage(mEmailImage, 5, 6, 34, 28, null);
                    }

                    g2d.setColor(Theme.imageBorder);
                    // The frame sits one pixel outside the icon drawn at (5, 6) with size 34 by
                    // 28.
                    g2d.drawRect(4, 5, 35, 29);

                    g2d.setColor(line);
                    // This is a one-pixel separator at y 15; for a 400-pixel panel it runs from x
                    // 45 to x 393.
                    g2d.fillRect(45, 15, width - 50, 1);

                    // Restores the color saved before painting, which also replaces any gradient
                    // paint set above.
                    g2d.setColor(c);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
	}
}

/*
 * Draws one contact entry of a contact list as a Swing panel: a background that is plain, hovered
 * or selected, an avatar, status, block and star icons, a separator line, and two labels for the
 * name and the status text. The constructor stores the contact and runs initView, which fills the
 * labels and loads shared images. One of setLargeView, setChatLargeView, setSmallView or
 * setDetailView must then run, because only these set the row height, the gradients, the size
 * state and the rectangles that paintComponent draws into. updateUserView refreshes the text
 * inside the label positions those setters chose. Invite (email) contacts take a separate branch
 * in every step.
 */
package arel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.dnd.DropTarget;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;

import arel.ui.Theme;

/**
 *
 *  Represents graphic items in contact list.
 */

public class ContactView extends JPanel implements Theme, PlaceholderMarker {

	/**
	 * Encoded string constants: tooltip client property key and truncation suffix
	 */
	private static final String[] textConstants = new String[]{decode(""), decode("")};
	/**
	 * Big View image size
	 */
	public static final Dimension CONTACT_LARGE_IMAGE_SIZE = new Dimension(86, 70);

	/**
	 * Normal View image size
	 */
	public static final Dimension CONTACT_SMALL_IMAGE_SIZE = new Dimension(34, 28);

	/**
	 * Reference for contact item
	 */
	private Contact mContact = null;

	/**
	 * User image instance
	 */
	private Image mUserImage = null;

	/**
	 * User status instance
	 */
	private ImageIcon mUserStatusImage = null;

	/**
	 * Marker for clones
	 */
	private boolean isClone = false;

	/**
	 * Simple real object view, horizontal or vertical
	 */
	private Object mSimpleView = null;

	/**
	 * Represents index in simple list or table
	 */
	private int mSimpleViewIndexRow = 0;

	/**
	 * Contact Name label
	 */
	private JLabel mNameLabel = null;

	/**
	 * Status label
	 */
	private JLabel mStatusLabel = null;

	/**
	 * Default avatar for non-invite contacts. It is static, so it is loaded once, by the first
	 * view that needs it, and every view shares it.
	 */
	private static Image mUserNoImage = null;

	/**
	 * Picture drawn in the avatar slot of invite contacts, loaded once and shared by all views.
	 */
	private static Image mEmailContactImage = null;

	/**
	 * Overlay drawn for blocked contacts whose status is not 0 or 5. It is static, so each layout
	 * setter that reloads it for its own size state changes what every other view draws.
	 */
	private static Image mBlockImage = null;

	/**
	 * Overlay drawn for blocked contacts with status 0 or 5. It is shared the same way as
	 * mBlockImage.
	 */
	private static Image mBlockDisabledImage = null;

	/**
	 * Disabled status
	 */
	private static ImageIcon disabledImage = null;

	/**
	 * Star icon drawn into starBounds for starred contacts, loaded once on first use.
	 */
	private static Image mStarImage = null;

	/**
	 * Gradient colors for selected and over states
	 */
	private static Color cSelBottom = selectBottom;

	private static Color cSelTop = selectTop;

	private static Color cOverTop = overTop;

	private static Color cOverBottom = overBottom;

	/**
	 * Border color of the selected state
	 */
	private static Color selectedLine = selectedLineColor;

	/**
	 * Separator line color
	 */
	private static Color line = lineColor;

	/**
	 * Gradient on over state
	 */
	private GradientPaint mGradientOnOver = null;

	/**
	 * Gradient on selected state
	 */
	private GradientPaint mGradientOnSelect = null;

	/**
	 * Over effect marker
	 */
	private volatile boolean isOvered = false;

	/**
	 * Selected effect marker
	 */
	private volatile boolean isSelected = false;

	/**
	 * False only after setDetailView. When false, paintComponent skips the avatar and uses
	 * statusBounds for either the block icon or the status icon.
	 */
	private boolean isImageShown = true;

	/**
	 * Fixed once in initView from the contact's invite flag. It selects the invite or regular
	 * branch in initView, in the setters, in painting and in updateUserView.
	 */
	private boolean isEmailContact = false;

	/**
	 * Separator line filled by paintComponent. At zero size it draws nothing until a layout setter
	 * sets it.
	 */
	private Rectangle lineBounds = new Rectangle(0, 0, 0, 0);

	/**
	 * Slot for the status icon, or for the block icon in detail view. It stays empty until a
	 * regular-contact setter sets it.
	 */
	private Rectangle statusBounds = new Rectangle(0, 0, 0, 0);

	/**
	 * Avatar slot. Unlike the other rectangles it starts non-empty, so a view painted before any
	 * setter still shows an 88x72 avatar at (6,4).
	 */
	private Rectangle imageBounds = new Rectangle(6, 4, 88, 72);

	/**
	 * Star slot. It stays zero-sized until a setter places it.
	 */
	private Rectangle starBounds = new Rectangle(0, 0, 0, 0);

	/**
	 * Size state passed to IconCache when icons are fetched. The setters assign 0 for small, 1 for
	 * large, 2 for detail and 3 for chat large. initView runs first, so the icons it loads use
	 * state 0.
	 */
	private byte mCurrentState = 0;

	/**
	 * Parent component repainted together with this view
	 */
	private JComponent mParentComponent = null;

	/**
	 * Messages flag, enables the status text next to the name
	 */
	private boolean hasMessageFlag = false;

	/**
	 * Horizontal pixel budget for the name plus the status text, computed by each setter from the
	 * row width. updateUserView reuses it and falls back only when it is 0 or less.
	 */
	private int mRealTextWidth = 0;

	/**
	 * Roster type
	 */
	private short mRosterType = 0;

	/**
	 * Drop target
	 */
	private DropTarget mUserDropTarget = null;

	/**
	 * Analogy of contact like from roster view
	 */
	private boolean mMainRosterLikeView = false;

	/**
	 * Creates a new instance of ContactView
	 *
	 * @param contact contact item for adopting
	 */
	public ContactView(Contact contact) {
		// Any exception from initView is printed rather than thrown, so a panel is always created,
		// though its labels or images may be unset.
		try {
			mContact = contact;
			initView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decodes an XOR encoded string constant
	 */
	private static String decode(String encoded) {
		// XOR is its own inverse, so the same routine turns an encoded constant back into text.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key for each character cycles through five values by position: index 0 uses the
			// first, index 5 uses the first again, and so on.
			switch (i % 5) {
				case 0:
					key = 2;
					break;
				case 1:
					key = 42;
					break;
				case 2:
					key = 2;
					break;
				case 3:
					key = 89;
					break;
				default:
					key = 102;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal decoded constants resolve to the one pooled String instance.
		return new String(chars).intern();
	}

	/**
	 * Init and set graphic view
	 */
	private void initView() {
		try {

			// With no layout manager the labels appear only where setBounds places them. Until a
			// layout setter or updateUserView runs, they have zero size and stay invisible.
			setLayout(null);
			setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			setBackground(Color.black);

			// Guarding both levels lets a null contact, or a contact with no inner data, build a
			// bare panel with empty labels instead of failing.
			if (mContact != null && mContact.getContact() != null) {
				isEmailContact = mContact.getContact().isInvite();
			}

			//init image
			if (isEmailContact) {
				// The static image is loaded only while it is still null, so later views reuse it.
				if (mEmailContactImage == null) {
					mEmailContactImage = ImageResources.loadImage(ImageResources.EMAIL_ICON);
				}
			} else {
				if (mUserNoImage == null) {
					mUserNoImage = ImageResources.loadImage(ImageResources.DEFAULT_USER_ICON);
				}
			}

			mNameLabel = new JLabel();
			mNameLabel.setForeground(Color.white);
			mNameLabel.setFont(labelFont);
			add(mNameLabel);

			mStatusLabel = new JLabel();
			mStatusLabel.setFont(labelFont);
			add(mStatusLabel);

			//update status text, name text and status image
			if (mContact != null) {
				if (mContact.getContact() != null) {

					if (isEmailContact) {
						mStatusLabel.setForeground(Color.white);
						InviteContactsGroupUser user = mContact.getContact().getInviteUser();

						// Display name chain: the invite nick when it is non-null and not blank,
						// otherwise the contact address. For example, a nick of "  " falls back to
						// the address. The mail line below follows the same rule with the invite
						// email.
						String name = (user == null) ? mContact.getContact().getAddress() : (user.nick() == null)
								? mContact.getContact().getAddress() : (user.nick().trim().length() != 0)
								? user.nick() : mContact.getContact().getAddress();
						String mail = (user == null) ? mContact.getContact().getAddress() : (user.email() == null)
								? mContact.getContact().getAddress() : (user.email().trim().length() != 0)
								? user.email() : mContact.getContact().getAddress();

						mNameLabel.setText(name);
						mStatusLabel.setText(mail);
					} else {
						mStatusLabel.setForeground(Theme.statusColor);
						String name = mContact.getContact().getDisplayName();
						mNameLabel.setText(name);
						mStatusLabel.setText(mContact.getContact().getStatusMessage());
					}

					// Status 0 takes the generic type icon. Any other status takes the sprite for
					// that status at the current size state.
					if (mUserStatusImage == null) {
						mUserStatusImage = (mContact.getContact().getStatus() == 0)
								? IconCache.getInstance().getIconForType(mCurrentState)
								: IconCache.getInstance().getSpriteIcon(mContact.getContact().getStatus(), mCurrentState);
					}

					// These shared images are filled only if still null, so the first regular
					// contact decides them until a layout setter replaces them.
					if (disabledImage == null) {
						disabledImage = IconCache.getInstance().getBlankIcon(mCurrentState);
					}

					if (mBlockImage == null) {
						mBlockImage = IconCache.getInstance().getTypeIcon(mCurrentState).getImage();
					}

					if (mBlockDisabledImage == null) {
						mBlockDisabledImage = IconCache.getInstance().getCompositeIcon(mCurrentState).getImage();
					}

					//star init
					if (mStarImage == null) {
						mStarImage = ImageResources.loadImage(ImageResources.STAR_ICON);
					}
				}

				// Registers the tooltip only when display text exists. The override of
				// setToolTipText is what adds or removes the component from the shared
				// ToolTipManager.
				if (mContact.getDisplayText() != null) {
					setToolTipText(mContact.getDisplayText());
				}
			}
		} catch (Exception e) {
		}
	}


	/**
	 * cleare unnecessary data
	 */
	public void clear() {
		try {

			// Passing null unregisters the view from ToolTipManager. After clear, calls that
			// dereference the contact or the labels throw NullPointerException: most methods catch
			// it, but getContactName does not.
			setToolTipText(null);

			mContact = null;
			mParentComponent = null;
			mGradientOnOver = null;
			mGradientOnSelect = null;

			mUserImage = null;
			mUserStatusImage = null;

			mSimpleView = null;
			mSimpleViewIndexRow = 0;

			mNameLabel = null;
			mStatusLabel = null;

		} catch (Exception ex) {
		}
	}

	/**
	 * check & returns mail  contact status
	 * @return boolean is mail contact or not
	 */
	public boolean isEmailContact() {
		// Reads the invite flag live from the contact on each call, whereas the isEmailContact
		// field keeps the value captured in initView.
		if (mContact == null || mContact.getContact() == null) {
			return false;
		}
		return (mContact.getContact().isInvite()) ? true : false;
	}

	/**
	 * Returns tooltip text
	 */
	@Override
	public String getToolTipText() {
		// Reads the tooltip from the contact each time, ignoring what setToolTipText stored. A
		// cleared view (null contact) hits the catch and yields null.
		try {
			return mContact.getDisplayText();
		} catch (Exception ex) {
		}
		return null;
	}

	/**
	 * returns contact instance
	 */
	public Contact getContact() {
		return this.mContact;
	}

	/**
	 * set references for simople viewes
	 */
	public void setSimpleView(Object view, int index) {
		mSimpleView = view;
		mSimpleViewIndexRow = index;
	}

	public void setSimpleViewIndex(int index) {
		mSimpleViewIndexRow = index;
	}

	public int getSimpleViewListIndex() {
		return this.mSimpleViewIndexRow;
	}

	public Object getSimpleView() {
		return mSimpleView;
	}

	public String getContactName() {
		return mContact.getName();
	}

	/**
	 * Display context popup menu for contact item
	 */
	public void showContactPopupMenu(short viewMode, JComponent c, Point pnt, Point mouse) {
		// Popup content and behaviour are left entirely to ActionHandler, which receives this view
		// together with the mode and positions.
		ActionHandler.getInstance().showPopupMenu(this, viewMode, c, pnt, mouse);
	}

	/**
	 * fire default action for contact item
	 */
	public void fireDefaultActionPerformed(short viewMode) {
		// Default action handling (such as double-click behaviour) is delegated to ActionHandler
		// along with the view mode.
		ActionHandler.getInstance().fireDefault(this, viewMode);
	}

	/**
	 * set text message as tooltip
	 */
	@Override
	public void setToolTipText(String text) {
		try {
			// Keeps the text as a client property under the first decoded constant, then registers
			// or unregisters the view with the shared ToolTipManager depending on whether text is
			// given.
			putClientProperty(textConstants[0], text);

			ToolTipManager manager = ToolTipManager.sharedInstance();
			if (text == null) {
				manager.unregisterComponent(this);
				return;
			}
			manager.registerComponent(this);
		} catch (Exception e) {
		}
	}

	/**
	 * paint component, image, status, text messages ect.
	 * @param graphics java.awt.Graphics which is imp. for painting
	 */
	@Override
	public void paintComponent(Graphics graphics) {
		try {

			super.paintComponent(graphics);
			Graphics2D g2d = (Graphics2D) graphics;
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_SPEED);
			g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			Color defaultColor = g2d.getColor();
			// Subtracting one keeps the drawRect outline inside the component, because drawRect
			// covers width+1 by height+1 pixels.
			int w = this.getWidth() - 1;
			int h = this.getHeight() - 1;
			Insets insets = getInsets();

			// Selected beats hover, and hover beats plain. The gradients exist only after a layout
			// setter has created them.
			if (isSelected) {
				g2d.setPaint(mGradientOnSelect);
				// Fill and outline stay inside the insets. With the 2-pixel empty border, a 200x50
				// row gives w=199 and h=49, so both cover (2,2) with size 195x45.
				g2d.fillRect(insets.left, insets.top, w - insets.left - insets.right, h - insets.top - insets.bottom);
				g2d.setColor(selectedLine);
				g2d.drawRect(insets.left, insets.top, w - insets.left - insets.right, h - insets.top - insets.bottom);
			} else if (isOvered) {
				g2d.setPaint(mGradientOnOver);
				g2d.fillRect(insets.left, insets.top, w - insets.left - insets.right, h - insets.top - insets.bottom);
				g2d.setColor(overLineColor);
				g2d.drawRect(insets.left, insets.top, w - insets.left - insets.right, h - insets.top - insets.bottom);
			} else {
				// Falls back to black when no background is set, so the plain state always paints
				// a solid row.
				Color paintCol = getBackground();
				if (paintCol == null) {
					paintCol = Color.black;
				}
				g2d.setColor(paintCol);
				g2d.fillRect(0, 0, w, h);
			}

			if (isEmailContact) {
				if (isImageShown) {
					if (mEmailContactImage != null) {
						g2d.drawImage(mEmailContactImage, imageBounds.x, imageBounds.y, imageBounds.width, imageBounds.height, null);
					}
					g2d.setColor(imageBorderColor);
					// The frame sits one pixel outside the image on each side, so it is width+1 by
					// height+1 at x-1, y-1.
					g2d.drawRect(imageBounds.x - 1, imageBounds.y - 1, imageBounds.width + 1, imageBounds.height + 1);
				}
				g2d.setColor(line);
				g2d.fillRect(lineBounds.x, lineBounds.y, lineBounds.width, lineBounds.height);
			} else {
				if (isImageShown) {

					int state = mContact.getContact().getStatus();

					Image img = null;
					// A stored vCard image is used only when the contact reports it has an image,
					// a vCard exists, and that vCard's image is non-null. Every other case draws
					// the default avatar.
					if (mContact.getContact().hasImage()) {
						if (mContact.getContact().getVCard() != null) {
							img = (mContact.getContact().getVCard().getImage() != null)
									? mContact.getContact().getVCard().getImage() : mUserNoImage;
						} else {
							img = mUserNoImage;
						}
					} else {
						img = mUserNoImage;
					}

					// Recomputed on every paint, so any image updateUserView stored in mUserImage
					// is replaced here.
					mUserImage = img;
					if (mUserImage != null) {
						g2d.drawImage(mUserImage, imageBounds.x, imageBounds.y, imageBounds.width, imageBounds.height, null);
					}

					// Status 0 or 5 always gets an overlay on the avatar: the blocked-disabled one
					// when blocked, otherwise the plain disabled image. Other statuses get an
					// overlay only when blocked.
					if (state == 0 || state == 5) {
						if (mContact.getContact().isBlocked() && mBlockDisabledImage != null) {
							g2d.drawImage(mBlockDisabledImage, imageBounds.x, imageBounds.y, imageBounds.width, imageBounds.height, null);
						} else if (disabledImage != null) {
							g2d.drawImage(disabledImage.getImage(), imageBounds.x, imageBounds.y, imageBounds.width, imageBounds.height, null);
						}
					} else if (mContact.getContact().isBlocked() && mBlockImage != null) {
						g2d.drawImage(mBlockImage, imageBounds.x, imageBounds.y, imageBounds.width, imageBounds.height, null);
					}

					g2d.setColor(imageBorderColor);
					g2d.drawRect(imageBounds.x - 1, imageBounds.y - 1, imageBounds.width + 1, imageBounds.height + 1);
				}

				g2d.setColor(line);
				g2d.fillRect(lineBounds.x, lineBounds.y, lineBounds.width, lineBounds.height);

				// With the avatar shown, statusBounds holds the status icon. In detail view it
				// holds the block icon for blocked contacts, chosen by the same status 0 or 5
				// rule, and the status icon otherwise.
				if (isImageShown) {
					if (mUserStatusImage != null) {
						g2d.drawImage(mUserStatusImage.getImage(), statusBounds.x, statusBounds.y, statusBounds.width, statusBounds.height, null);
					}
				} else if (mContact.getContact().isBlocked()) {

					int st = mContact.getContact().getStatus();
					if (st == 0 || st == 5) {
						if (mBlockDisabledImage != null) {
							g2d.drawImage(mBlockDisabledImage, statusBounds.x, statusBounds.y, statusBounds.width, statusBounds.height, null);
						}
					} else {
						if (mBlockImage != null) {
							g2d.drawImage(mBlockImage, statusBounds.x, statusBounds.y, statusBounds.width, statusBounds.height, null);
						}
					}
				} else if (mUserStatusImage != null) {
					g2d.drawImage(mUserStatusImage.getImage(), statusBounds.x, statusBounds.y, statusBounds.width, statusBounds.height, null);
				}

				if (mContact.getContact().isStarred() && mStarImage != null) {
					g2d.drawImage(mStarImage, starBounds.x, starBounds.y, starBounds.width, starBounds.height, null);
				}
			}

			// Restores the color the Graphics had on entry, so later painting by Swing does not
			// inherit the last color used here.
			g2d.setColor(defaultColor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Setups contact view in large format or type
	 */
	public void setLargeView(int w, boolean isContactsTab) {
		try {
			mMainRosterLikeView = isContactsTab;
			// The gradients run vertically from 0 to 90, matching the 90-pixel preferred height,
			// so the whole row spans the full colour range.
			setPreferredSize(new Dimension(w, 90));
			mCurrentState = 1;
			mGradientOnOver = new GradientPaint(0, 0, cOverTop, 0, 90, cOverBottom);
			mGradientOnSelect = new GradientPaint(0, 0, cSelTop, 0, 90, cSelBottom);

			isImageShown = true;
			if (isEmailContact) {

				InviteContactsGroupUser user = mContact.getContact().getInviteUser();
				FontMetrics fontSize = mNameLabel.getFontMetrics(mNameLabel.getFont());
				String name = (user == null) ? mContact.getContact().getAddress() : (user.nick() == null)
						? mContact.getContact().getAddress() : (user.nick().trim().length() != 0)
						? user.nick() : mContact.getContact().getAddress();
				String mail = (user == null) ? mContact.getContact().getAddress() : (user.email() == null)
						? mContact.getContact().getAddress() : (user.email().trim().length() != 0)
						? user.email() : mContact.getContact().getAddress();


				// The invite layout puts the name at y=46 and the mail at y=80. Both are truncated
				// to a budget of w-150, and each label is sized to its text plus 4 pixels.
				if (isContactsTab) {
					lineBounds.setBounds(102, 62, w - 108, 1);
					imageBounds.setBounds(8, 10, 86, 70);
					mRealTextWidth = w - 150;
					name = getCuttedTextToWidth(name, fontSize, mRealTextWidth);
					int width = fontSize.stringWidth(name) + 4;
					mNameLabel.setText(name);
					mNameLabel.setBounds(115, 46, width, 16);
					mail = getCuttedTextToWidth(mail, fontSize, mRealTextWidth);
					mStatusLabel.setText(mail);
					int w2 = fontSize.stringWidth(mail) + 4;
					mStatusLabel.setBounds(115, 80, w2, 16);
					mStatusLabel.setVisible(true);
				} else {
					lineBounds.setBounds(102, 62, w - 108, 1);
					imageBounds.setBounds(8, 10, 86, 70);
					mRealTextWidth = w - 150;
					name = getCuttedTextToWidth(name, fontSize, mRealTextWidth);
					int width = fontSize.stringWidth(name) + 4;
					mNameLabel.setText(name);
					mNameLabel.setBounds(115, 46, width, 16);

					mail = getCuttedTextToWidth(mail, fontSize, mRealTextWidth);
					mStatusLabel.setText(mail);
					int w2 = fontSize.stringWidth(mail) + 4;
					mStatusLabel.setBounds(115, 80, w2, 16);
					mStatusLabel.setVisible(true);
				}

			} else {

				// These icons are refetched for size state 1. The block images are static, so
				// every view now draws the large-size versions.
				if (mContact.getContact().getStatus() != 0) {
					mUserStatusImage = IconCache.getInstance().getSpriteIcon(mContact.getContact().getStatus(), mCurrentState);
				} else {
					mUserStatusImage = IconCache.getInstance().getIconForType(mCurrentState);
				}

				mBlockImage = IconCache.getInstance().getTypeIcon(mCurrentState).getImage();
				mBlockDisabledImage = IconCache.getInstance().getCompositeIcon(mCurrentState).getImage();

				FontMetrics fontSize = mNameLabel.getFontMetrics(mNameLabel.getFont());
				String nameStr = mContact.getContact().getDisplayName();

				// The shared disabled image is refetched only for status 0 or 5. Other statuses
				// leave the last loaded one in place.
				int st = mContact.getContact().getStatus();
				if (st == 0) {
					disabledImage = IconCache.getInstance().getBlankIcon(mCurrentState);
				} else if (st == 5) {
					disabledImage = IconCache.getInstance().getBlankIcon(mCurrentState);
				} else if (st == 0) {
					disabledImage = IconCache.getInstance().getBlankIcon(mCurrentState);
				}

				if (isContactsTab) {
					lineBounds.setBounds(102, 62, w - 108, 1);
					statusBounds.setBounds(78, 6, 20, 20);
					imageBounds.setBounds(8, 10, 86, 70);
					mRealTextWidth = w - 150;
					nameStr = getCuttedTextToWidth(nameStr, fontSize, mRealTextWidth);
					int width = fontSize.stringWidth(nameStr) + 4;
					mNameLabel.setText(nameStr);
					mNameLabel.setBounds(115, 46, width, 16);

					// Status text goes to the right of the name, with a 2-pixel gap. For w=400,
					// the budget is 250; a name 80 pixels wide gives width 84, w2 86 and newW 164.
					// The status label then sits at x=201 and is 164 pixels wide.
					int w2 = width + 2;
					int newW = mRealTextWidth - w2;

					String st2 = null;
					// The status message is fetched only when hasMessageFlag is set and more than
					// 4 pixels remain. Otherwise st2 stays null and the label is hidden.
					if ((hasMessageFlag) ? (newW > 4) : false) {
						st2 = mContact.getContact().getStatusMessage();
						st2 = (st2 != null) ?
								(st2.trim().length() != 0)
										? getCuttedTextToWidth(st2, fontSize, newW)
										: st2
								: st2;
					}

					// A null or blank status message hides the label and empties its text, so no
					// stale text from an earlier layout survives.
					if ((st2 != null) ?
							(st2.trim().length() != 0) : false) {
						mStatusLabel.setVisible(true);
						mStatusLabel.setText(st2);
						mStatusLabel.setBounds(115 + w2, 46, newW, 16);
					} else {
						mStatusLabel.setText("");
						mStatusLabel.setVisible(false);
					}

					starBounds.setBounds(102, 50, 10, 10);

				} else {

					// Outside the contacts tab, the name, the status text and the star sit lower:
					// at y=65 and y=67 instead of 46 and 50.
					statusBounds.setBounds(78, 6, 20, 20);
					lineBounds.setBounds(102, 62, w - 108, 1);
					imageBounds.setBounds(8, 10, 86, 70);
					mRealTextWidth = w - 150;
					nameStr = getCuttedTextToWidth(nameStr, fontSize, mRealTextWidth);
					int width = fontSize.stringWidth(nameStr) + 4;
					mNameLabel.setText(nameStr);
					mNameLabel.setBounds(115, 65, width, 16);

					int w2 = width + 2;
					int newW = mRealTextWidth - w2;

					String st2 = null;
					if ((hasMessageFlag) ? (newW > 4) : false) {
						st2 = mContact.getContact().getStatusMessage();
						st2 = (st2 != null) ?
								(st2.trim().length() != 0)
										? getCuttedTextToWidth(st2, fontSize, newW)
										: st2
								: st2;
					}

					if ((st2 != null) ?
							(st2.trim().length() != 0) : false) {
						mStatusLabel.setVisible(true);
						mStatusLabel.setText(st2);
						mStatusLabel.setBounds(115 + w2, 65, newW, 16);
					} else {
						mStatusLabel.setText("");
						mStatusLabel.setVisible(false);
					}

					starBounds.setBounds(102, 67, 10, 10);

				}
			}

			repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Setups contact view in chat large format
	 */
	public void setChatLargeView(int w) {
		try {

			mMainRosterLikeView = true;
			// The chat layout is 102 pixels high, and its gradients span the same 102 pixels.
			setPreferredSize(new Dimension(w, 102));
			mCurrentState = 3;
			mGradientOnOver = new GradientPaint(0, 0, cOverTop, 0, 102, cOverBottom);
			mGradientOnSelect = new GradientPaint(0, 0, cSelTop, 0, 102, cSelBottom);

			isImageShown = true;

			if (mContact.getContact().getStatus() != 0) {
				mUserStatusImage = IconCache.getInstance().getSpriteIcon(mContact.getContact().getStatus(), mCurrentState);
			} else {
				mUserStatusImage = IconCache.getInstance().getIconForType(mCurrentState);
			}

			mBlockImage = IconCache.getInstance().getTypeIcon(mCurrentState).getImage();
			mBlockDisabledImage = IconCache.getInstance().getCompositeIcon(mCurrentState).getImage();

			FontMetrics fontSize = mNameLabel.getFontMetrics(mNameLabel.getFont());
			String nameStr = mContact.getContact().getDisplayName();
			// The full name width is measured once, so truncation runs only when the name is wider
			// than the budget.
			int dispNameW = fontSize.stringWidth(nameStr);

			int st = mContact.getContact().getStatus();
			if (st == 0) {
				disabledImage = IconCache.getInstance().getBlankIcon(mCurrentState);
			} else if (st == 5) {
				disabledImage = IconCache.getInstance().getBlankIcon(mCurrentState);
			} else if (st == 0) {
				disabledImage = IconCache.getInstance().getBlankIcon(mCurrentState);
			}

			if (mMainRosterLikeView) {
				imageBounds.setBounds(10, 16, 88, 72);
				lineBounds.setBounds(110, 52, w - 120, 1);

				statusBounds.setBounds(88, 14, 20, 20);
				starBounds.setBounds(104, 36, 10, 10);

				// The budget here is w-110. The name label takes the whole budget as its width
				// rather than the text width.
				mRealTextWidth = w - 110;
				if (dispNameW > mRealTextWidth) {
					nameStr = getCuttedTextToWidth(nameStr, fontSize, mRealTextWidth);
				}
				mNameLabel.setText(nameStr);
				mNameLabel.setBounds(114, 34, mRealTextWidth, 16);

			} else {
				starBounds.setBounds(10, 84, 10, 10);
				imageBounds.setBounds(20, 8, 88, 72);
				lineBounds.setBounds(0, 0, 0, 0);
				statusBounds.setBounds(98, 4, 20, 20);

				mRealTextWidth = w - 70;
				if (dispNameW > mRealTextWidth) {
					nameStr = getCuttedTextToWidth(nameStr, fontSize, mRealTextWidth);
				}
				mNameLabel.setText(nameStr);
				mNameLabel.setBounds(22, 83, mRealTextWidth, 16);
			}
			repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Setups contact view in normal format or type
	 */
	public void setSmallView(int w, boolean isContactsTab) {
		try {

			mMainRosterLikeView = isContactsTab;
			// Small rows are 50 pixels high. Their gradients and size state 0 match the icons
			// initView loaded.
			setPreferredSize(new Dimension(w, 50));
			mCurrentState = 0;
			mGradientOnOver = new GradientPaint(0, 0, cOverTop, 0, 50, cOverBottom);
			mGradientOnSelect = new GradientPaint(0, 0, cSelTop, 0, 50, cSelBottom);

			isImageShown = true;
			if (isEmailContact) {
				InviteContactsGroupUser user = mContact.getContact().getInviteUser();
				FontMetrics fontSize = mNameLabel.getFontMetrics(mNameLabel.getFont());
				String name = (user == null) ? mContact.getContact().getAddress() : (user.nick() == null)
						? mContact.getContact().getAddress() : (user.nick().trim().length() != 0)
						? user.nick() : mContact.getContact().getAddress();
				String mail = (user == null) ? mContact.getContact().getAddress() : (user.email() == null)
						? mContact.getContact().getAddress() : (user.email().trim().length() != 0)
						? user.email() : mContact.getContact().getAddress();

				// The contacts-tab variant also places a 12x12 status slot and uses a budget of
				// w-100. The other variant moves the avatar up 5 pixels and allows w-76.
				if (isContactsTab) {
					lineBounds.setBounds(45, 17, w - 50, 1);
					imageBounds.setBounds(5, 11, 34, 28);
					statusBounds.setBounds(30, 8, 12, 12);
					mRealTextWidth = w - 100;
					name = getCuttedTextToWidth(name, fontSize, mRealTextWidth);
					int width = fontSize.stringWidth(name) + 4;
					mNameLabel.setText(name);
					mNameLabel.setBounds(59, 1, width, 16);

					mail = getCuttedTextToWidth(mail, fontSize, mRealTextWidth);
					int w2 = fontSize.stringWidth(mail) + 4;
					mStatusLabel.setVisible(true);
					mStatusLabel.setText(mail);
					mStatusLabel.setBounds(59, 18, w2, 16);
				} else {

					lineBounds.setBounds(45, 17, w - 50, 1);
					imageBounds.setBounds(5, 6, 34, 28);
					mRealTextWidth = w - 76;
					name = getCuttedTextToWidth(name, fontSize, mRealTextWidth);
					int width = fontSize.stringWidth(name) + 4;
					mNameLabel.setText(name);
					mNameLabel.setBounds(59, 1, width, 16);

					mail = getCuttedTextToWidth(mail, fontSize, mRealTextWidth);
					int w2 = fontSize.stringWidth(mail) + 4;
					mStatusLabel.setVisible(true);
					mStatusLabel.setText(mail);
					mStatusLabel.setBounds(59, 18, w2, 16);
				}
			} else {

				if (mContact.getContact().getStatus() != 0) {
					mUserStatusImage = IconCache.getInstance().getSpriteIcon(mContact.getContact().getStatus(), mCurrentState);
				} else {
					mUserStatusImage = IconCache.getInstance().getIconForType(mCurrentState);
				}

				mBlockImage = IconCache.getInstance().getTypeIcon(mCurrentState).getImage();
				mBlockDisabledImage = IconCache.getInstance().getCompositeIcon(mCurrentState).getImage();

				FontMetrics fontSize = mNameLabel.getFontMetrics(mNameLabel.getFont());
				String nameStr = mContact.getContact().getDisplayName();

				if (isContactsTab) {
					lineBounds.setBounds(45, 21, w - 50, 1);
					imageBounds.setBounds(5, 11, 34, 28);
					statusBounds.setBounds(30, 8, 12, 12);

					// The name sits at y=5, and any status text follows it on the same row at
					// y=24, starting at x=59+w2 with the remaining newW pixels.
					mRealTextWidth = w - 100;
					nameStr = getCuttedTextToWidth(nameStr, fontSize, mRealTextWidth);
					int width = fontSize.stringWidth(nameStr) + 4;
					mNameLabel.setText(nameStr);
					mNameLabel.setBounds(59, 5, width, 16);

					int w2 = width + 2;
					int newW = mRealTextWidth - w2;

					String st2 = null;
					if ((hasMessageFlag) ? (newW > 4) : false) {
						st2 = mContact.getContact().getStatusMessage();
						st2 = (st2 != null) ?
								(st2.trim().length() != 0)
										? getCuttedTextToWidth(st2, fontSize, newW)
										: st2
								: st2;
					}

					if ((st2 != null) ?
							(st2.trim().length() != 0) : false) {
						mStatusLabel.setVisible(true);
						mStatusLabel.setText(st2);
						mStatusLabel.setBounds(59 + w2, 24, newW, 16);
					} else {
						mStatusLabel.setText("");
						mStatusLabel.setVisible(false);
					}

					starBounds.setBounds(46, 10, 10, 10);
					// imageBounds is set a second time to the same value. The disabled image is
					// then refetched for status 0 or 5, using size state 0.
					imageBounds.setBounds(5, 11, 34, 28);

					int st = mContact.getContact().getStatus();
					if (st == 0) {
						disabledImage = IconCache.getInstance().getBlankIcon(mCurrentState);
					} else if (st == 5) {
						disabledImage = IconCache.getInstance().getBlankIcon(mCurrentState);
					} else if (st == 0) {
						disabledImage = IconCache.getInstance().getBlankIcon(mCurrentState);
					}

				} else {

					// The variant outside the contacts tab lowers the name to y=18, lifts the
					// status slot to y=3, and moves the star below the line at y=22.
					lineBounds.setBounds(45, 15, w - 50, 1);
					statusBounds.setBounds(30, 3, 12, 12);
					imageBounds.setBounds(5, 6, 34, 28);
					mRealTextWidth = w - 100;
					nameStr = getCuttedTextToWidth(nameStr, fontSize, mRealTextWidth);
					int width = fontSize.stringWidth(nameStr) + 4;
					mNameLabel.setText(nameStr);
					mNameLabel.setBounds(59, 18, width, 16);

					int w2 = width + 2;
					int newW = mRealTextWidth - w2;

					String st2 = null;
					if ((hasMessageFlag) ? (newW > 4) : false) {
						st2 = mContact.getContact().getStatusMessage();
						st2 = (st2 != null) ?
								(st2.trim().length() != 0)
										? getCuttedTextToWidth(st2, fontSize, newW)
										: st2
								: st2;
					}

					if ((st2 != null) ?
							(st2.trim().length() != 0) : false) {
						mStatusLabel.setVisible(true);
						mStatusLabel.setText(st2);
						mStatusLabel.setBounds(59 + w2, 19, newW, 16);
					} else {
						mStatusLabel.setText("");
						mStatusLabel.setVisible(false);
					}

					starBounds.setBounds(46, 22, 10, 10);
					imageBounds.setBounds(5, 6, 34, 28);

					int st = mContact.getContact().getStatus();
					if (st == 0) {
						disabledImage = IconCache.getInstance().getBlankIcon(mCurrentState);
					} else if (st == 5) {
						disabledImage = IconCache.getInstance().getBlankIcon(mCurrentState);
					} else if (st == 0) {
						disabledImage = IconCache.getInstance().getBlankIcon(mCurrentState);
					}
				}


			}

			repaint();
		} catch (Exception ex) {
		}
	}

	/**
	 * Setups contact view in detail format
	 */
	public void setDetailView(int w, boolean isContactsTab) {
		try {

			mMainRosterLikeView = isContactsTab;
			// Detail rows are 36 pixels high and hide the avatar, so paintComponent draws only the
			// line, the status or block icon and the star.
			setPreferredSize(new Dimension(w, 36));
			mCurrentState = 2;
			mGradientOnOver = new GradientPaint(0, 0, cOverTop, 0, 36, cOverBottom);
			mGradientOnSelect = new GradientPaint(0, 0, cSelTop, 0, 36, cSelBottom);

			isImageShown = false;
			if (isEmailContact) {
				InviteContactsGroupUser user = mContact.getContact().getInviteUser();
				FontMetrics fontSize = mNameLabel.getFontMetrics(mNameLabel.getFont());
				String name = (user == null) ? mContact.getContact().getAddress() : (user.nick() == null)
						? mContact.getContact().getAddress() : (user.nick().trim().length() != 0)
						? user.nick() : mContact.getContact().getAddress();
				if (isContactsTab) {
					lineBounds.setBounds(19, 5, w - 25, 1);
					mRealTextWidth = w - 70;
					name = getCuttedTextToWidth(name, fontSize, mRealTextWidth);
					int width = fontSize.stringWidth(name) + 4;
					mNameLabel.setText(name);
					mNameLabel.setBounds(32, 7, width, 16);
					// Invite contacts in detail view show only the name, and the mail label is
					// hidden.
					mStatusLabel.setVisible(false);
				} else {
					lineBounds.setBounds(19, 5, w - 25, 1);
					mRealTextWidth = w - 70;
					name = getCuttedTextToWidth(name, fontSize, mRealTextWidth);
					int width = fontSize.stringWidth(name) + 4;
					mNameLabel.setText(name);
					mNameLabel.setBounds(32, 7, width, 16);
					mStatusLabel.setVisible(false);
				}
			} else {

				if (mContact.getContact().getStatus() != 0) {
					mUserStatusImage = IconCache.getInstance().getSpriteIcon(mContact.getContact().getStatus(), mCurrentState);
				} else {
					mUserStatusImage = IconCache.getInstance().getIconForType(mCurrentState);
				}

				mBlockImage = IconCache.getInstance().getTypeIcon(mCurrentState).getImage();
				mBlockDisabledImage = IconCache.getInstance().getCompositeIcon(mCurrentState).getImage();

				FontMetrics fontSize = mNameLabel.getFontMetrics(mNameLabel.getFont());
				String nameStr = mContact.getContact().getDisplayName();

				if (isContactsTab) {
					lineBounds.setBounds(19, 5, w - 25, 1);
					// The 12x12 status slot sits at the far left, and the name starts at x=32. Any
					// status text follows the name on the same y=7 row.
					statusBounds.setBounds(3, 8, 12, 12);
					mRealTextWidth = w - 70;
					nameStr = getCuttedTextToWidth(nameStr, fontSize, mRealTextWidth);
					int width = fontSize.stringWidth(nameStr) + 4;
					mNameLabel.setText(nameStr);
					mNameLabel.setBounds(32, 7, width, 16);

					int w2 = width + 2;
					int newW = mRealTextWidth - w2;

					String st2 = null;
					if ((hasMessageFlag) ? (newW > 4) : false) {
						st2 = mContact.getContact().getStatusMessage();
						st2 = (st2 != null) ?
								(st2.trim().length() != 0)
										? getCuttedTextToWidth(st2, fontSize, newW)
										: st2
								: st2;
					}

					if ((st2 != null) ?
							(st2.trim().length() != 0) : false) {
						mStatusLabel.setVisible(true);
						mStatusLabel.setText(st2);
						mStatusLabel.setBounds(32 + w2, 7, newW, 16);
					} else {
						mStatusLabel.setText("");
						mStatusLabel.setVisible(false);
					}

					starBounds.setBounds(19, 9, 10, 10);

				} else {
					lineBounds.setBounds(19, 5, w - 25, 1);
					statusBounds.setBounds(3, 8, 12, 12);
					mRealTextWidth = w - 70;
					nameStr = getCuttedTextToWidth(nameStr, fontSize, mRealTextWidth);
					int width = fontSize.stringWidth(nameStr) + 4;
					mNameLabel.setText(nameStr);
					mNameLabel.setBounds(32, 7, width, 16);

					int w2 = width + 2;
					int newW = mRealTextWidth - w2;

					String st2 = null;
					if ((hasMessageFlag) ? (newW > 4) : false) {
						st2 = mContact.getContact().getStatusMessage();
						st2 = (st2 != null) ?
								(st2.trim().length() != 0)
										? getCuttedTextToWidth(st2, fontSize, newW)
										: st2
								: st2;
					}

					if ((st2 != null) ?
							(st2.trim().length() != 0) : false) {
						mStatusLabel.setVisible(true);
						mStatusLabel.setText(st2);
						mStatusLabel.setBounds(32 + w2, 7, newW, 16);
					} else {
						mStatusLabel.setText("");
						mStatusLabel.setVisible(false);
					}
					starBounds.setBounds(19, 9, 10, 10);
				}

			}

			repaint();
		} catch (Exception ex) {
		}
	}

	/**
	 * Reset over state, on mouse exited
	 */
	public void resetMouseOverEffect() {
		// Resetting repaints at once. enableOveredEffect and setSelected do not repaint, so their
		// callers must do it.
		isOvered = false;
		repaint();
	}

	/**
	 * Reset selected state, after deselection
	 */
	public void resetSelectedEffect() {
		// Clears both flags, so the row falls back to the plain background even while the pointer
		// is still over it.
		isSelected = false;
		isOvered = false;
		repaint();
	}

	/**
	 * set boolean meaning selected state
	 */
	public void setSelected(boolean state) {
		// Only sets the flag. The change becomes visible at the next repaint.
		isSelected = state;
	}

	/**
	 * enable over state
	 */
	public void enableOveredEffect() {
		isOvered = true;
	}

	/**
	 * enable selected state after selection
	 */
	public void enableSelectedEffect() {
		// Clearing hover here means a later setSelected(false) followed by a repaint shows the
		// plain row instead of a stale hover look.
		isOvered = false;
		isSelected = true;
		repaint();
	}

	/**
	 * Refreshes name, status and image from the contact
	 */
	public void updateUserView() {
		try {

			// Refreshes the text while keeping the x, y and height that the last layout setter
			// gave each label. Only the widths and, for regular contacts, the status text
			// placement change.
			if (isEmailContact) {
				InviteContactsGroupUser user = mContact.getContact().getInviteUser();
				FontMetrics fontSize = mNameLabel.getFontMetrics(mNameLabel.getFont());
				String name = (user == null) ? mContact.getContact().getAddress() : (user.nick() == null)
						? mContact.getContact().getAddress() : (user.nick().trim().length() != 0)
						? user.nick() : mContact.getContact().getAddress();
				String mail = (user == null) ? mContact.getContact().getAddress() : (user.email() == null)
						? mContact.getContact().getAddress() : (user.email().trim().length() != 0)
						? user.email() : mContact.getContact().getAddress();

				// Queues a repaint of the registered parent so the surrounding list redraws. The
				// call is skipped when setParent was never called.
				if (mParentComponent != null) {
					mParentComponent.repaint();
				}

				int strW = fontSize.stringWidth(name);
				int width = 0;

				// When no setter has set a budget, the name label's current width is used, and the
				// fallback result is stored for later calls.
				if (mRealTextWidth <= 0) {
					mRealTextWidth = (mNameLabel != null) ? mNameLabel.getWidth() : getWidth() - 92;
				}

				name = getCuttedTextToWidth(name, fontSize, mRealTextWidth);
				width = fontSize.stringWidth(name) + 4;
				mNameLabel.setText(name);
				Rectangle bounds = mNameLabel.getBounds();
				if (bounds == null) {
					mNameLabel.setBounds(59, 19, strW, 16);
				} else {
					// The name label keeps its position and height, and its width becomes the
					// truncated text width plus 4.
					mNameLabel.setBounds(bounds.x, bounds.y, width, bounds.height);
				}


				mail = getCuttedTextToWidth(mail, fontSize, mRealTextWidth);
				int w2 = fontSize.stringWidth(mail) + 4;

				mStatusLabel.setText(mail);
				bounds = mStatusLabel.getBounds();
				if (bounds == null) {
					mStatusLabel.setBounds(39, 19, strW, 16);
				} else {
					// The mail label keeps its position and height, and its width is fitted to the
					// truncated mail text plus 4.
					mStatusLabel.setBounds(bounds.x, bounds.y, w2, bounds.height);
				}

			} else {

				if (mContact.getContact().getStatus() != 0) {
					mUserStatusImage = IconCache.getInstance().getSpriteIcon(mContact.getContact().getStatus(), mCurrentState);
				} else {
					mUserStatusImage = IconCache.getInstance().getIconForType(mCurrentState);
				}

				// Uses the contact's own image, falling back to the default avatar. paintComponent
				// overwrites this value from the vCard on its next run.
				Image img = mContact.getContact().getImage();
				mUserImage = (img == null) ? mUserNoImage : img;

				if (mParentComponent != null) {
					mParentComponent.repaint();
				}

				FontMetrics fontSize = mNameLabel.getFontMetrics(mNameLabel.getFont());
				String nameStr = mContact.getContact().getDisplayName();

				int strW = fontSize.stringWidth(nameStr);
				int width = 0;

				if (mRealTextWidth <= 0) {
					mRealTextWidth = (mNameLabel != null) ? mNameLabel.getWidth() : getWidth() - 92;
				}

				nameStr = getCuttedTextToWidth(nameStr, fontSize, mRealTextWidth);
				width = fontSize.stringWidth(nameStr) + 4;
				mNameLabel.setText(nameStr);
				Rectangle bounds = mNameLabel.getBounds();
				if (bounds == null) {
					mNameLabel.setBounds(59, 19, strW, 16);
				} else {
					mNameLabel.setBounds(bounds.x, bounds.y, width, bounds.height);
				}


				// Same split as in the setters: the gap follows the name, and the rest of the
				// budget goes to the status text.
				int w2 = width + 2;
				int newW = mRealTextWidth - w2;

				String st2 = null;
				if ((hasMessageFlag) ? (newW > 4) : false) {
					st2 = mContact.getContact().getStatusMessage();
					st2 = (st2 != null) ?
							(st2.trim().length() != 0)
									? getCuttedTextToWidth(st2, fontSize, newW)
									: st2
							: st2;
				}


				if ((st2 != null) ?
						(st2.trim().length() != 0)
								: false) {

					mStatusLabel.setVisible(true);
					bounds = mStatusLabel.getBounds();
					mStatusLabel.setText(st2);
					if (bounds == null) {
						// The status label starts w2 pixels right of the name label's x and keeps
						// its previous y.
						mStatusLabel.setBounds(mNameLabel.getX() + w2, 19, newW, 16);
					} else {
						mStatusLabel.setBounds(mNameLabel.getX() + w2, bounds.y, newW, 16);
					}
				} else {
					mStatusLabel.setText("");
					mStatusLabel.setVisible(false);
				}
			}
			// The display text is rebuilt before it is read, so the tooltip reflects the refreshed
			// contact data.
			mContact.refreshDisplayText();
			setToolTipText(mContact.getDisplayText());
			repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cuts the text to about the given width, appending a suffix
	 */
	private String getCuttedTextToWidth(String text, FontMetrics fontSize, int rFontMetricW) {
		// The suffix alone is the result when the loop runs out, or when measuring throws.
		String newStr = textConstants[1];
		try {

			int width = fontSize.stringWidth(text);
			// Text that already fits is returned unchanged, without a suffix.
			if (width <= rFontMetricW) {
				return text;
			}

			// Tries prefixes of growing length with the suffix appended, and returns the first one
			// whose width reaches or passes the budget. The result can therefore be one character
			// wider than the budget. With a budget of zero or less, the suffix alone, tried first,
			// already qualifies.
			for (int i = 0; i < text.trim().length(); i++) {
				newStr = text.substring(0, i) + textConstants[1];
				width = fontSize.stringWidth(newStr);
				if (width >= rFontMetricW) {
					return newStr;
				}
			}

		} catch (Exception ex) {
		}
		return newStr;
	}

	/**
	 * Use for switch between current view state
	 * @param state byte value which represents current view state
	 */
	public void setCurrentState(byte state) {
		// Only stores the value. Icons are refetched for it only when a later setter or
		// updateUserView fetches them, and each setter overwrites the state again.
		mCurrentState = state;
	}

	/**
	 * returns current viewing state
	 * @return byte which indicates current view state index
	 */
	public byte getCurrentState() {
		return mCurrentState;
	}

	/**
	 * Returns true if selected, otherwise false
	 * @return boolean variable isSelected
	 */
	public boolean isSelected() {
		return this.isSelected;
	}

	/**
	 * Returns boolean variable, if ovared return true otherwise false
	 * @return bool variable isOvered
	 */
	public boolean isOvered() {
		return isOvered;
	}

	public void setCloned(boolean state) {
		isClone = state;
	}

	/**
	 * The component registered here is repainted by updateUserView. clear drops the reference.
	 */
	public void setParent(JComponent c) {
		mParentComponent = c;
	}

	/**
	 * Returns a 32x32 image of the contact for drag and drop
	 */
	public Image getDnDImage() {
		// Builds a fresh 32x32 RGB image on each call. Any failure during drawing leaves the image
		// partly drawn, or null if it occurred before creation.
		BufferedImage dndImage = null;
		try {
			Image img = null;
			if (mContact != null) {
				VCard vc = mContact.getContact().getVCard();
				// The vCard picture is used only when it exists and the contact reports having an
				// image. Otherwise the shared default image from JabberContactsList is used.
				img = (vc == null) ? JabberContactsList.mNoUserImage :
						(vc.getImage() != null && mContact.getContact().hasImage()) ? vc.getImage() : JabberContactsList.mNoUserImage;
			}
			dndImage = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
			Graphics2D g2d = (Graphics2D) dndImage.getGraphics();
			g2d.drawImage(img, 0, 0, 32, 32, null);
			// A 1-pixel white frame is drawn on the outermost pixels, from 0 to 31 in both
			// directions.
			g2d.setColor(Color.WHITE);
			g2d.drawRect(0, 0, 31, 31);
		} catch (Exception e) {
		}
		return dndImage;
	}
}

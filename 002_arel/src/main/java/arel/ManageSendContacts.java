/*
 * Lets the user tick contacts from a checkable list and send them, as a contact list or as
 * favorites, to one receiver or to several. Each constructor runs the same order: init builds the
 * frame and both panels, the receiver or receivers are stored, and only then setContactList fills
 * the list, because it reads the stored receivers. Send starts disabled and is switched by the
 * list's check callback or by Select All. Static methods search the open app windows for a visible
 * matching window, or pass user removals and data changes to every open one. Hiding the window
 * tears it down and disposes it.
 */
package arel;

import arel.registry.Registry;
import arel.ui.AnimatedButtonUI;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * 
 * This object manage the sending of contact lists into: a single user or a
 * list of users
 * 
 * 
 */
public class ManageSendContacts extends JRFrame implements
		CheckContactListener, ListChangeListener {

	private RButtonPanel buttonPanel = null;
	private JPanel content = null;
	private JPanel contentPane = null;
	private JPanel pnlCaption = null;
	private JPanel pnlData = null;
	private JPanel pnlButton = null;
	/**
	 * Fixed frame size, reused by init for child widths; destroyWindow sets it to null.
	 */
	private Dimension size = new Dimension(350, 580);

	private MessengerButton btnCancel = null;
	private MessengerButton btnSend = null;

	private MessengerButton btnSelectAll = null;
	private MessengerButton btnDeselectAll = null;
	private ReceiverContactPanel receiverPanel = null;

	private MessengerLabel lblTitle = null;
	private ContactList sendContactList = null;
	/**
	 * Callback that receives each send; while it is null, Send still logs and closes the window
	 * but sends nothing.
	 */
	private ContactListCallback mListener = null;
	private Image imTitleBackground = null;
	/**
	 * Set only by the single-receiver constructor; it is null in the list constructors, which set
	 * mReceiverList instead.
	 */
	private Contact2 mReceiver = null;
	/**
	 * Elements may be Contact, Contact2 or String; each place that reads a name checks all three
	 * types and skips any other type.
	 */
	private ArrayList mReceiverList = null;
	/**
	 * Read by init to pick the icon, title and list mode, so it must be set before init runs.
	 */
	private boolean isFavoritesList = false;
	private boolean isEnabledList = true;
	private boolean mIsOpenedAfterAddUser = false;

	/**
	 * Returns the first visible window of the same favorites mode whose receiver list has the same
	 * size as users2 and whose every name appears in users2, ignoring case. Because only the
	 * window's names are looked up, ["a","a"] matches ["a","b"]. Any exception, such as users2
	 * being null, is swallowed and gives null.
	 */
	public static ManageSendContacts getOpenedSendWindow(ArrayList users2,
			boolean isFavList) {
		try {
			ArrayList openedWindows = getOpenedAppWindows();
			ArrayList list = null;
			if (openedWindows == null || openedWindows.isEmpty())
				return null;

			for (int i = 0; i < openedWindows.size(); i++) {
				Object obj = openedWindows.get(i);
				if (obj != null && obj instanceof ManageSendContacts) {
					ManageSendContacts win = (ManageSendContacts) obj;

					if (!win.isVisible())
						continue;

					if (win.isSendFavoriteWindow() != isFavList)
						continue;

					// Single-receiver windows have no list and are skipped here.
					list = win.getReceiverList();
					if (list == null)
						continue;

					if (list.size() != users2.size())
						continue;

					boolean allFound = true;
					for (int k = 0; k < list.size(); k++) {
						Object o1 = list.get(k);
						String u1 = "";
						// An element of another type keeps the name "", so it matches only another
						// unnamed element.
						if (o1 instanceof Contact)
							u1 = ((Contact) o1).getContact().getUserName();
						else if (o1 instanceof Contact2)
							u1 = ((Contact2) o1).getUserName();
						else if (o1 instanceof String)
							u1 = o1.toString();

						boolean found = false;
						for (int j = 0; j < users2.size(); j++) {
							Object o2 = users2.get(j);
							String u2 = "";
							if (o2 instanceof Contact)
								u2 = ((Contact) o2).getContact().getUserName();
							else if (o2 instanceof Contact2)
								u2 = ((Contact2) o2).getUserName();
							else if (o2 instanceof String)
								u2 = o2.toString();

							// compareToIgnoreCase returns 0 for "Bob" and "bob", so names match
							// regardless of case.
							int eq = u1.compareToIgnoreCase(u2);
							if (eq == 0) {
								found = true;
								break;
							}
						}

						if (!found) {
							allFound = false;
							break;
						}

					}

					if (allFound)
						return win;
				}
			}
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * Finds a visible window of the same mode whose single receiver has the same user name as
	 * receiver, ignoring case. Multi-receiver windows have a null receiver and are skipped. A null
	 * receiver throws inside the try, and the method returns null.
	 */
	public static ManageSendContacts getOpenedSendWindow(Contact2 receiver,
			boolean isFavList) {
		try {
			ArrayList openedWindows = getOpenedAppWindows();
			Contact2 u = null;
			if (openedWindows == null || openedWindows.isEmpty())
				return null;

			for (int i = 0; i < openedWindows.size(); i++) {
				Object obj = openedWindows.get(i);
				if (obj != null && obj instanceof ManageSendContacts) {
					ManageSendContacts win = (ManageSendContacts) obj;

					if (!win.isVisible())
						continue;

					if (win.isSendFavoriteWindow() != isFavList)
						continue;

					u = win.getReceiver();
					if (u == null)
						continue;

					if (u.getUserName().compareToIgnoreCase(receiver.getUserName()) == 0)
						return win;
				}
			}
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * Single-receiver window; isFavoritesList keeps its default false. userOnline is passed to the
	 * receiver panel as its enable flag.
	 */
	public ManageSendContacts(Contact2 receiver,
			ArrayList selectedContactPerWindows, boolean userOnline) {
		// The title, frame texts and insets come from the shared stringTable, which the static
		// block fills before any instance exists.
		super(stringTable[1], stringTable[2], new Insets(0, 2, 2,
				2), true);

		try {
			init();
			mReceiver = receiver;
			setReceiver(receiver, userOnline);
			setContactList(selectedContactPerWindows);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Multi-receiver window in contact-list mode. The users list is kept by reference, not copied.
	 */
	public ManageSendContacts(ArrayList users,
			ArrayList selectedContactPerWindows) {
		super(stringTable[1], stringTable[2], new Insets(0, 2, 2,
				2), true);

		try {
			init();
			mReceiverList = users;
			setReceiversList(users);
			setContactList(selectedContactPerWindows);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The favorites flag is assigned before init because init reads it. isGroup is only passed on
	 * to the receiver panel.
	 */
	public ManageSendContacts(ArrayList users,
			ArrayList selectedContactPerWindows, boolean isFavList,
			boolean isGroup) {
		super(stringTable[1], stringTable[2], new Insets(0, 2, 2,
				2), true);

		try {
			isFavoritesList = isFavList;
			init();
			mReceiverList = users;
			setReceiversList(users, isGroup);
			setContactList(selectedContactPerWindows);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the frame: a button strip with Send and Cancel, a caption, the receiver panel over
	 * the contact list, and a Select All / Deselect All row. Any exception is printed and
	 * construction carries on.
	 */
	private void init() {
		try {
			setResizable(false);
			setPreferredSize(size);
			setSize(size);
			setBackground(Theme.BACKGROUND);
			Image iconFrame = null;
			if (isFavoritesList)
				iconFrame = ImageLoader.getInstance().getTile37Image();
			else
				iconFrame = ImageResources
						.loadImage(ImageResources.ICON_CONTACTS);

			if (iconFrame != null) {
				setIconImage(iconFrame);
			}

			// The entries of stringTable at indexes 4, 6 and 7 are used as layout constraints for
			// these panels.
			content = (JPanel) getContentPane();
			setContainerBorder();
			buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(size.width - 2, 26));
			buttonPanel.setSize(size.width - 2, 26);
			contentPane = new JPanel(new BorderLayout());
			contentPane.setBackground(Theme.CONTENT_BACKGROUND);
			content.add(contentPane, stringTable[4]);
			content.add(buttonPanel, stringTable[6]);

			btnCancel = new MessengerButton(stringTable[10], stringTable[5],
					getApplicationKey());

			btnCancel.setPreferredSize(new Dimension(73, 21));
			btnCancel.setSize(73, 21);
			btnCancel
					.addActionListener(new ManageSendContactsActionListener(
							this));

			btnSend = new MessengerButton(stringTable[15], stringTable[17],
					getApplicationKey());

			btnSend.setPreferredSize(new Dimension(73, 21));
			btnSend.setSize(73, 21);
			btnSend.addActionListener(new SendContactsActionListener(this));
			// Stays disabled until updateCheckedContact or onSelectAllClick enables it.
			btnSend.setEnabled(false);
			btnSend
					.addKeyListener(new ManageSendContactsKeyListener(this));
			btnSend.addFocusListener(new SendFocusListener(this));

			btnCancel.addKeyListener(new ContactsKeyListener(this));
			btnCancel.addFocusListener(new SendContactsFocusListener(this));

			buttonPanel.addButton(btnSend);
			buttonPanel.addButton(btnCancel);

			try {
				imTitleBackground = ImageResources
						.loadImage(ImageResources.TITLE_BACKGROUND);
			} catch (Exception e) {
			}
			// The caption draws a rounded border, the title image inset by four pixels and the
			// title text at a fixed position. lblTitle is never added as a child; only its text is
			// painted, and the null check covers paints that happen before lblTitle is assigned.
			pnlCaption = new JPanel() {
				@Override
				public void paintComponent(Graphics g) {
					try {
						super.paintComponent(g);
						g.setColor(Theme.BORDER_COLOR);
						int width = this.getWidth();
						int height = this.getHeight();
						g.drawRoundRect(2, 2, width - 4, height - 4, 6, 6);
						if (imTitleBackground != null) {
							g
									.drawImage(imTitleBackground, 4, 4,
											width - 7, height - 7, null);
						}

						if (lblTitle != null) {
							g.setColor(Color.BLACK);
							g.drawString(lblTitle.getText(), 65, 35);
						}
					} catch (Exception e) {
					}
				}
			};

			pnlCaption.setLayout(null);
			pnlCaption.setOpaque(false);
			contentPane.add(pnlCaption, stringTable[7]);
			pnlCaption.setPreferredSize(new Dimension(size.width, 66));

			// The label keys depend on the favorites flag, so the flag must already be set.
			if (isFavoritesList)
				lblTitle = new MessengerLabel(stringTable[9], stringTable[16],
						getApplicationKey());
			else
				lblTitle = new MessengerLabel(stringTable[14], stringTable[8],
						getApplicationKey());

			pnlData = new JPanel();
			pnlData.setLayout(new BorderLayout());
			pnlData.setOpaque(false);
			pnlData.setBorder(BorderFactory
					.createEmptyBorder(0, 10, 6, 10));
			pnlData.setPreferredSize(new Dimension(size.width, 380));

			// Both panels get the favorites flag at construction, so a window cannot switch modes
			// later.
			receiverPanel = new ReceiverContactPanel(false, isFavoritesList);
			receiverPanel.setPreferredSize(new Dimension(size.width, 150));
			sendContactList = new ContactList(false, isFavoritesList);
			// Registers this frame for check changes, so ticking a contact reaches
			// updateCheckedContact.
			sendContactList.setCheckContactListener(this);
			sendContactList
					.addKeyListener(new ManageSendContactsKeyListener2(this));
			
			pnlData.add(receiverPanel, stringTable[7]);
			pnlData.add(sendContactList, stringTable[4]);

			pnlButton = new JPanel();
			pnlButton.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 1));
			pnlButton.setOpaque(false);
			pnlButton.setBorder(BorderFactory
					.createEmptyBorder(0, 10, 6, 1));
			pnlButton.setPreferredSize(new Dimension(size.width, 30));

			btnSelectAll = new MessengerButton(stringTable[12], stringTable[11],
					getApplicationKey());

			btnSelectAll.setPreferredSize(new Dimension(120, 21));
			btnSelectAll.setSize(120, 21);
			btnSelectAll.setUI(new AnimatedButtonUI(btnSelectAll));
			btnSelectAll.addActionListener(new SendContactsActionListener2(this));

			btnDeselectAll = new MessengerButton(stringTable[13], stringTable[3],
					getApplicationKey());

			btnDeselectAll.setPreferredSize(new Dimension(120, 21));
			btnDeselectAll.setSize(120, 21);
			btnDeselectAll.setUI(new AnimatedButtonUI(btnDeselectAll));
			btnDeselectAll.addActionListener(new DeselectAllClickListener(
					this));

			pnlButton.add(btnSelectAll);
			pnlButton.add(btnDeselectAll);
			this.addComponentListener(new ContactsResizeListener(this));
			contentPane.add(pnlData, stringTable[4]);
			contentPane.add(pnlButton, stringTable[6]);

			resize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Repaints every panel. Exceptions are ignored, so a call after destroyWindow has set the
	 * fields to null does nothing.
	 */
	private void updateView() {
		try {
			content.repaint();
			contentPane.repaint();
			buttonPanel.repaint();
			pnlCaption.repaint();
			pnlData.repaint();
			pnlButton.repaint();
			sendContactList.repaint();
		} catch (Exception e) {
		}
	}

	/**
	 * Opens the help URL from the registry in a browser and does nothing when no URL is
	 * configured.
	 */
	@Override
	public void onHelpClicked() {
		try {
			String url = Registry.getRegistry().getSendContactListHelpURL();
			if (url == null)
				return;
			BrowserLauncher.openURL(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void resize() {
	}

	/**
	 * Must be called before Send is pressed; otherwise onSendClick skips sending.
	 */
	public void setListener(ContactListCallback mActionListener) {
		this.mListener = mActionListener;
	}

	/**
	 * Loads the selectable contacts, handing over the receiver names so the list can relate them
	 * to its entries. Relies on mReceiver or mReceiverList being set first. If neither is set,
	 * nothing is loaded.
	 */
	private void setContactList(ArrayList list) {
		try {
			if (mReceiver != null) {
				String name = mReceiver.getUserName();
				sendContactList
						.showContactsResults(list, name, isFavoritesList);
			} else if (mReceiverList != null) {
				// Names from mixed element types are normalised to plain user names; elements of
				// other types are dropped.
				ArrayList names = new ArrayList();
				for (int i = 0; i < mReceiverList.size(); i++) {
					Object o = mReceiverList.get(i);
					if (o instanceof Contact)
						names.add(((Contact) o).getContact().getUserName());
					else if (o instanceof Contact2)
						names.add(((Contact2) o).getUserName());
					else if (o instanceof String)
						names.add((String) o);
				}

				sendContactList.showContactsResults(list, names,
						isFavoritesList);
			}

			// When the list reports it is not active, both bulk buttons are disabled.
			if (!sendContactList.isActiveContactList()) {
				btnSelectAll.setEnabled(false);
				btnDeselectAll.setEnabled(false);
				isEnabledList = false;
			} else {
				btnSelectAll.setEnabled(true);
				btnDeselectAll.setEnabled(true);
				isEnabledList = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards to the receiver panel. Exceptions are swallowed, so a failure leaves the panel
	 * empty without any sign.
	 */
	private void setReceiver(Contact2 newReceiver, boolean isRenabled) {
		try {
			receiverPanel.setReceiver(newReceiver, isRenabled);
		} catch (Exception e) {
		}
	}

	private void setReceiversList(ArrayList list) {
		try {
			receiverPanel.setReceiversList(list);
		} catch (Exception e) {
		}
	}

	private void setReceiversList(ArrayList list, boolean isGroup) {
		try {
			receiverPanel.setReceiversList(list, isGroup);
		} catch (Exception e) {
		}
	}

	/**
	 * With select true, ticks every contact and enables Send only when at least one contact ends
	 * up selected. A null or empty selection keeps Send disabled. With select false, clears every
	 * tick and disables Send.
	 */
	private void onSelectAllClick(boolean select) {
		try {
			if (select) {
				sendContactList.selectAll();
				ArrayList selected = sendContactList.getSelectedContacts();
				if (selected != null) {
					if (selected.size() > 0) {
						btnSend.setEnabled(true);
					} else
						btnSend.setEnabled(false);
				} else
					btnSend.setEnabled(false);
			} else {
				sendContactList.deselectAll();
				btnSend.setEnabled(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onCancelClick() {
		try {
			onCloseClick();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Delivers the selected contacts through mListener, then logs usage and closes, which destroys
	 * the window. The two branches differ only in calling sendFavoritesList or sendContactList.
	 */
	private void onSendClick() {
		try {
			if (mListener != null && mReceiver != null) {
				if (isFavoritesList)
					mListener.sendFavoritesList(mReceiver.getUserName(),
							sendContactList.getSelectedContacts());
				else
					mListener.sendContactList(mReceiver.getUserName(), sendContactList
							.getSelectedContacts());
			} else if (mListener != null && mReceiverList != null) {
				// Sends once per receiver, for example three receivers give three callback calls,
				// each with a fresh selection list. Elements of an unknown type are skipped.
				if (isFavoritesList) {
					for (int i = 0; i < mReceiverList.size(); i++) {
						if (mReceiverList.get(i) instanceof Contact2)
							mListener
									.sendFavoritesList(
											((Contact2) mReceiverList.get(i))
													.getUserName(), sendContactList
													.getSelectedContacts());
						else if (mReceiverList.get(i) instanceof Contact)
							mListener
									.sendFavoritesList(
											((Contact) mReceiverList.get(i)).getContact()
													.getUserName(), sendContactList
													.getSelectedContacts());
						else if (mReceiverList.get(i) instanceof String)
							mListener.sendFavoritesList((String) mReceiverList
									.get(i), sendContactList
									.getSelectedContacts());
					}
				} else {
					for (int i = 0; i < mReceiverList.size(); i++) {
						if (mReceiverList.get(i) instanceof Contact2)
							mListener
									.sendContactList(
											((Contact2) mReceiverList.get(i))
													.getUserName(), sendContactList
													.getSelectedContacts());
						else if (mReceiverList.get(i) instanceof Contact)
							mListener
									.sendContactList(
											((Contact) mReceiverList.get(i)).getContact()
													.getUserName(), sendContactList
													.getSelectedContacts());
						else if (mReceiverList.get(i) instanceof String)
							mListener.sendContactList((String) mReceiverList
									.get(i), sendContactList
									.getSelectedContacts());

					}
				}
			}

			// Event 146 is logged with the number of selected contacts, and only when
			// setOpenedAfterAddUser(true) was called.
			if (mIsOpenedAfterAddUser) {
				if (sendContactList != null
						&& sendContactList.getSelectedContacts() != null)
					UsageTracker.logEvent(146, sendContactList
									.getSelectedContacts().size());
			}

			if (!isFavoritesList)
				UsageTracker.logEvent(56, 1L);

			// Closing here runs the teardown, so nothing on this window may be used after this
			// call.
			onCloseClick();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hiding goes through setVisibleAtCenter, which also disposes the frame.
	 */
	@Override
	public void onCloseClick() {
		try {
			setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reapplies the language key to the label, list, receiver panel and button strip, and to every
	 * child of the three inner panels that implements LanguageListener.
	 */
	@Override
	public void applyLanguage() {
		try {
			super.applyLanguage();
			lblTitle.changeLanguage(getApplicationKey());
			sendContactList.applyLanguage();
			receiverPanel.applyLanguage();

			for (int i = 0; i < pnlButton.getComponentCount(); i++) {
				Component c = pnlButton.getComponent(i);
				if (c instanceof LanguageListener)
					((LanguageListener) c).changeLanguage(getApplicationKey());
			}

			for (int i = 0; i < pnlCaption.getComponentCount(); i++) {
				Component c = pnlCaption.getComponent(i);
				if (c instanceof LanguageListener)
					((LanguageListener) c).changeLanguage(getApplicationKey());
			}

			for (int i = 0; i < pnlData.getComponentCount(); i++) {
				Component c = pnlData.getComponent(i);
				if (c instanceof LanguageListener)
					((LanguageListener) c).changeLanguage(getApplicationKey());
			}

			buttonPanel.applyLanguage();
			
			if (sendContactList != null) {
				sendContactList.applyLanguage();
			}

			this.repaint();

			resize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by the contact list with whether any contact is ticked; Send's enabled state follows
	 * that value directly.
	 */
	public void updateCheckedContact(boolean check) {
		try {
			btnSend.setEnabled(check);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The same stringTable entry identifies this frame for every language lookup.
	 */
	@Override
	public String getApplicationKey() {
		return stringTable[0];
	}

	/**
	 * Broadcasts a removed user to every open window of this class, visible or not, so each one
	 * can drop that contact from its list.
	 */
	public static void onUserRemoved(String removedUser) {
		try {
			ArrayList openedWindows = getOpenedAppWindows();
			if (openedWindows == null || openedWindows.isEmpty())
				return;

			for (int i = 0; i < openedWindows.size(); i++) {
				Object obj = openedWindows.get(i);
				if (obj != null && obj instanceof ManageSendContacts) {
					((ManageSendContacts) obj).userRemoved(removedUser);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Broadcasts a changed user to every open window of this class; each one decides whether the
	 * user is a receiver or a listed contact.
	 */
	public static void onUserDataChanged(String removedUser) {
		try {
			ArrayList openedWindows = getOpenedAppWindows();
			if (openedWindows == null || openedWindows.isEmpty())
				return;

			for (int i = 0; i < openedWindows.size(); i++) {
				Object obj = openedWindows.get(i);
				if (obj != null && obj instanceof ManageSendContacts) {
					((ManageSendContacts) obj).userDataChanged(removedUser);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Sends the change to the receiver panel when user is a receiver, ignoring case, and otherwise
	 * to the contact list. A null user throws inside the try and is ignored.
	 */
	private void userDataChanged(String user) {
		try {
			// A single-receiver window returns here in every case and never looks at
			// mReceiverList.
			if (mReceiver != null) {
				if (user.compareToIgnoreCase(mReceiver.getUserName()) == 0) {
					if (receiverPanel != null)
						receiverPanel.userDataChanged(user);

					return;
				}

				if (sendContactList != null)
					sendContactList.userDataChanged(user);

				return;
			}

			if (mReceiverList != null) {
				boolean isThisUser = false;
				for (int i = 0; i < mReceiverList.size(); i++) {
					Object o = mReceiverList.get(i);
					if (o instanceof Contact) {
						if (((Contact) o).getContact().getUserName().compareToIgnoreCase(user) == 0) {
							isThisUser = true;
							break;
						}
					} else if (o instanceof Contact2) {
						if (((Contact2) o).getUserName().compareToIgnoreCase(user) == 0) {
							isThisUser = true;
							break;
						}
					} else if (o instanceof String) {
						if (((String) o).toString().compareToIgnoreCase(user) == 0) {
							isThisUser = true;
							break;
						}
					}
				}

				if (isThisUser) {
					if (receiverPanel == null)
						return;

					receiverPanel.userDataChanged(user);
					return;
				}

				if (sendContactList == null)
					return;

				sendContactList.userDataChanged(user);
				return;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Ignored once destroyWindow has cleared the list field.
	 */
	private void userRemoved(String removedUser) {
		try {
			if (sendContactList == null)
				return;

			sendContactList.userRemoved(removedUser);
		} catch (Exception e) {
		}
	}

	/**
	 * Part of ListChangeListener; the size argument is not used, and the list refreshes itself.
	 */
	public void listChanged(int size) {
		try {
			sendContactList.listChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setVisible(boolean visible) {
		this.setVisibleAtCenter(visible);
	}

	/**
	 * After the base class shows or hides the frame, showing moves focus to Cancel, and hiding
	 * removes the frame listeners, clears the fields and disposes the frame.
	 */
	@Override
	public void setVisibleAtCenter(boolean visible) {
		super.setVisibleAtCenter(visible);

		try {
			if (visible)
				btnCancel.requestFocus(true);
			else {
				// This order matters: listeners are removed first, fields are cleared next, and
				// dispose runs last.
				removeAppFrameListeners();
				destroyWindow();
				dispose();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Used by the static lookups to keep favorites windows and contact-list windows apart.
	 */
	public boolean isSendFavoriteWindow() {
		return isFavoritesList;
	}

	public ArrayList getReceiverList() {
		return mReceiverList;
	}

	public Contact2 getReceiver() {
		return mReceiver;
	}

	/**
	 * Only affects whether onSendClick logs event 146.
	 */
	public void setOpenedAfterAddUser(boolean openedAfterAddUser) {
		this.mIsOpenedAfterAddUser = openedAfterAddUser;
	}
	
	/**
	 * Destroys the button strip and the contact list, then sets all widget fields to null before
	 * the base teardown. Any method used afterwards reaches null fields.
	 */
	@Override
	public void destroyWindow() {
		try {
			if (buttonPanel != null) {
				buttonPanel.destroy();
				buttonPanel = null;
			}
			if (sendContactList != null) {
				sendContactList.destroy();
				sendContactList = null;
			}
			
			// This is the list passed to the constructor, so callers holding it will see it
			// emptied.
			if (mReceiverList != null) {
				mReceiverList.clear();
				mReceiverList = null;
			}
			
			content = null;
			contentPane = null;
			pnlCaption = null;
			pnlData = null;
			pnlButton = null;
			size = null;
			btnCancel = null;
			btnSend = null;
			btnSelectAll = null;
			btnDeselectAll = null;
			receiverPanel = null;
			lblTitle = null;
			mListener = null;
			imTitleBackground = null;
			
		}catch(Exception e) {
		}
		
		// Runs even if the clean-up above threw, because that exception is caught first.
		super.destroyWindow();
	}
	
	public static boolean skipChecks;
	public static boolean flowFlag;

	/* The listeners' way in: Cancel, Send, the two buttons, resize and show, select or deselect all */
	static void onCancelClick(ManageSendContacts window) {
		// Static bridges let the separate listener classes reach this window's private handlers
		// and buttons.
		window.onCancelClick();
	}

	static void onSendClick(ManageSendContacts window) {
		window.onSendClick();
	}

	/**
	 * Gives listeners the live button; it is null after destroyWindow.
	 */
	static MessengerButton getBtnSend(ManageSendContacts window) {
		return window.btnSend;
	}

	static MessengerButton getBtnCancel(ManageSendContacts window) {
		return window.btnCancel;
	}

	static void resize(ManageSendContacts window) {
		window.resize();
	}

	static void updateView(ManageSendContacts window) {
		window.updateView();
	}

	/**
	 * A true select ticks every contact, and false clears every tick.
	 */
	static void onSelectAll(ManageSendContacts window, boolean select) {
		window.onSelectAllClick(select);
	}

	/**
	 * Filled once when the class loads, and shared by every window for titles, label keys, the
	 * application key and layout constraints.
	 */
	private static final String[] stringTable;
	static {
		// One output slot per scrambled entry; both arrays hold 18 entries.
		String[] table = new String[18];
		String[] scrambled = { "", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "" };
		// each entry is unscrambled with a repeating five-value XOR key
		for (int n = 0; n < table.length; n++) {
			// Each entry is turned into characters and rebuilt, so a change in the input changes
			// only its own slot.
			char[] chars = scrambled[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				// The key cycles by character position: positions 0, 5, 10 and so on use the first
				// value, 1, 6, 11 and so on the second, and so on up to position 4.
				switch (i % 5) {
				case 0:
					key = 12;
					break;
				case 1:
					key = 104;
					break;
				case 2:
					key = 100;
					break;
				case 3:
					key = 12;
					break;
				default:
					key = 70;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			// Interning lets equal texts share one String instance.
			table[n] = new String(chars).intern();
		}
		stringTable = table;

		try {
			// Fetches the language manager once for the class. A failure is only printed, which
			// leaves mLangAppServer unset.
			mLangAppServer = LanguageManager.getInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

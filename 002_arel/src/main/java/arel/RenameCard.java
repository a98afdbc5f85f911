/*
 * A fixed-size dialog that shows a contact's current nickname read-only and takes a new one, then
 * passes the result to registered NameChangeCallback listeners. The constructor first builds and
 * lays out the components in init, then fills them from the contact in loadContactData, which can
 * be called again to reuse the dialog for another contact. The button, key and focus listener
 * objects receive the dialog and reach its private state only through the static package-level
 * accessors. Save hands every listener the trimmed typed text, or an empty string when nothing was
 * marked as typed, and then hides the dialog; Cancel only hides it.
 */
package arel;

import arel.ui.BorderFactories;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextField;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class RenameCard extends RDialog implements LayoutSizes {
	private Contact user = null;
	private JPanel content = null;
	private RButtonPanel buttonPanel = null;
	private MessengerButton btnSave = null;
	private MessengerButton btnCancel = null;
	private MessengerLabel lblOldName = null;
	private MessengerLabel lblNewName = null;
	private JTextField txtOldName = null;
	private MessengerTextField txtNewName = null;
	private JPanel contentPane = null;
	private JComponent horizontalLine = null;
	
	/**
	 * Reset to false on every load; Save reads the field only while this is true, so otherwise
	 * listeners get an empty name and the field's initial text is never sent.
	 */
	private boolean isTypedUserName = false;
	
	/** Flags the listeners test on their alternative branch; never set. */
	static boolean bypassed = false;
	static boolean altFlow = false;
	
	/**
	 * Fixed size, since init disables resizing; the absolute bounds set in resize all fit inside
	 * its 282-pixel width.
	 */
	private static final Dimension DIALOG_SIZE = new Dimension(282, 160);
	
	private Color lineDarkColor = new Color(181, 181, 181);
	private Color lineLightColor = new Color(226, 226, 226);
	private Image imgBackground = null;
	
	/**
	 * Raw list of NameChangeCallback objects, created on the first registration; it stays null
	 * when nobody registers, which onSaveClick checks before looping.
	 */
	private ArrayList renameCardListeners = null;
	
	private static final String[] strings;
	
	static {
		// Built once at class load and used by index for the title, button, label and field texts
		// and for the two layout constraints.
		strings = new String[] {
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
		};
		// A failure to get the language manager is only printed, so class initialisation still
		// completes.
		try {
			mLangAppServer = LanguageManager.getInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/* XOR-decodes a stored string with a repeating five-value key */
	private static String decode(String encoded) {
		// Each character is XORed with a key chosen by its index modulo 5, e.g. index 7 gives 7 %
		// 5 = 2 and key 26; the result is interned.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 69;
					break;
				case 1:
					key = 52;
					break;
				case 2:
					key = 26;
					break;
				case 3:
					key = 82;
					break;
				default:
					key = 110;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public RenameCard(Contact user) {
		// The two title strings go to the superclass before init builds any component.
		super(strings[12], strings[13]);
		init();
		loadContactData(user);
	}
	
	/**
	 * Needs init to have created the fields; if it did not, the resulting exception is only
	 * printed.
	 */
	public void loadContactData(Contact user) {
		try {
			this.user = user;
			
			if(user != null) {
				txtOldName.setText(user.getNickname());
			} else {
				txtOldName.setText(""); //$NON-NLS-1$
			}
			
			// Clears the typed mark so a name typed for an earlier contact is not saved for this
			// one.
			isTypedUserName = false;
			
			txtNewName.setForeground(Theme.INPUT_TEXT_COLOR);
			txtNewName.setText(strings[1]);
			txtNewName.setTextKey(strings[0], getApplicationKey());
			
			// Focus starts on Save rather than on the new-name field.
			btnSave.requestFocus();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init() {
		try {
			setResizable(false);
			setPreferredSize(DIALOG_SIZE);
			setSize(DIALOG_SIZE);
			setBackground(Theme.BACKGROUND_COLOR);
			
			setDialogBorder(BorderFactories.createFrameBorder());
			setMinimizeOption(false);
			
			content = (JPanel)getContentPane();
			setContainerBorder();
			
			ImageLoader ss = ImageLoader.getInstance();
			ImageIcon icon = ss.getTile35Icon();
			if(icon != null)
				setIconImage(icon.getImage());
			/* Load content components */
			buttonPanel = new RButtonPanel();
			
			// Both buttons share this 73x21 size.
			Dimension btnSize = new Dimension(73, 21);

			btnSave = new MessengerButton(strings[8], strings[5], getApplicationKey());
		    btnSave.setPreferredSize(btnSize);
		    btnSave.setSize(btnSize);
		    btnSave.addActionListener(new RenameCardActionListener(this));
		    btnSave.addKeyListener(new RenameCardKeyListener2(this));
		    buttonPanel.addButton(btnSave);
		    
		    btnCancel = new MessengerButton(strings[6], strings[3], getApplicationKey());
		    btnCancel.setPreferredSize(btnSize);
		    btnCancel.setSize(btnSize);
		    btnCancel.addActionListener(new RenameActionListener(this));
		    btnCancel.addKeyListener(new RenameCardKeyHandler(this));
		    buttonPanel.addButton(btnCancel);
		    
			buttonPanel.setPreferredSize(new Dimension(DIALOG_SIZE.width, 26));
			
			// Save starts in the selected state.
			btnSave.setSelected(true);
			btnSave.addFocusListener(new RenameCardFocusListener2(this));
			btnCancel.addFocusListener(new RenameCardFocusAdapter(this));
			
			imgBackground = ImageResources.getImage(ImageResources.RENAME_CARD_BACKGROUND);
			
			// Null layout, so its children get their positions only from resize.
			contentPane = new JPanel(null) {
				public void paintComponent(Graphics g) {
					try {
						int w = getWidth();
						int h = getHeight();
						
						g.setColor(Color.WHITE);
						g.fillRect(0, 0, w, h);
						
						g.setColor(Theme.BORDER_COLOR);
						// Rounded border inset by 1 pixel, with a white inner ring at inset 2; the
						// background image is stretched inside both, e.g. at width 282 it is drawn
						// 276 pixels wide from x = 3.
						g.drawRoundRect(1, 1, w - 3, h - 3, 8, 8);
						
						g.setColor(Color.WHITE);
						g.drawRoundRect(2, 2, w - 5, h - 5, 8, 8);
						
						if(imgBackground != null) {
							g.drawImage(imgBackground, 3, 3, w - 6, h - 6, null);
						}
						
						// Drawn after the custom painting; the panel is non-opaque, so this does
						// not paint over it.
						super.paintComponent(g);
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			};
			contentPane.setOpaque(false);
			content.add(contentPane, strings[10]);
			content.add(buttonPanel, strings[7]);
			
			horizontalLine = new JComponent(){
				public void paintComponent(Graphics g){
					int width = getWidth();
					// A 2-pixel divider: a dark row on top and a light row beneath, matching the
					// height of 2 given in resize.
					g.setColor(lineDarkColor);
					g.fillRect(0, 0, width, 1);
					g.setColor(lineLightColor);
					g.fillRect(0, 1, width, 1);
				}
			};
			contentPane.add(horizontalLine);
			
			lblOldName = new MessengerLabel(strings[2], strings[9], getApplicationKey());
			lblOldName.setForeground(Color.BLACK);
			lblOldName.setFont(Theme.DEFAULT_FONT);
			lblOldName.setHorizontalAlignment(SwingConstants.LEFT);
			contentPane.add(lblOldName);
			lblNewName = new MessengerLabel(strings[11], strings[4], getApplicationKey());
			lblNewName.setForeground(Color.BLACK);
			lblNewName.setFont(Theme.DEFAULT_FONT);
			lblNewName.setHorizontalAlignment(SwingConstants.LEFT);
			contentPane.add(lblNewName);
			
			txtOldName = new JTextField();
			txtOldName.setForeground(Color.BLACK);
			txtOldName.setFont(Theme.TEXT_FONT);
			txtOldName.setEditable(false);
			txtOldName.setFocusable(false);
			txtOldName.setBorder(null);
			txtOldName.setOpaque(false);
			contentPane.add(txtOldName);
			
			txtNewName = new MessengerTextField(strings[1], strings[0], getApplicationKey()) {
				// Only pasting is limited here: after the default paste, text longer than 32
				// characters is cut, e.g. a 40-character result keeps its first 32; errors are
				// swallowed.
				public void paste() {
					try {
						super.paste();
						
						String text = txtNewName.getText();
						if(text == null)
							return;
						
						if(text.length() > 32) {
							text = text.substring(0, 32);
							txtNewName.setText(text);
						}
					} catch(Exception ex) {
						//ignore
					}
				}
			};
			txtNewName.setFont(Theme.DEFAULT_FONT);
			txtNewName.setForeground(Theme.INPUT_TEXT_COLOR);
			
			// Outer light line, inner darker line, then 4 pixels of left padding for the text.
			txtNewName.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(237, 237, 237)), BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)), BorderFactory.createEmptyBorder(0, 4, 0, 0))));
			txtNewName.setOpaque(false);
			txtNewName.addKeyListener(new RenameCardKeyAdapter(this));
			contentPane.add(txtNewName);
			
			txtNewName.addKeyListener(new RenameCardKeyListener(this));
			txtNewName.addFocusListener(new RenameCardFocusListener(this));
			
			// Runs after every positioned component exists, since resize sets bounds on all of
			// them.
			resize();
			
			// The listener is attached last, once every component it may touch exists.
			addComponentListener(new RenameCardShownListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void updateView() {
		try {
			content.repaint();
			contentPane.repaint();
			buttonPanel.repaint();
		} catch(Exception e) {
			//ignore
		}
	}
	
	public void addRenameCardListener(NameChangeCallback listener) {
		try {
			if(renameCardListeners == null)
				renameCardListeners = new ArrayList();
			
			renameCardListeners.add(listener);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stacks the rows top to bottom: old-name label at y 8, its value at 26, divider at 46,
	 * new-name label at 52 and input at 70 to 90.
	 */
	private void resize() {
		try {
		    lblOldName.setBounds(9, 8, 255, 16);
			txtOldName.setBounds(9, 26, 255, 16);
			
			horizontalLine.setBounds(8, 46, 255, 2);
			
			lblNewName.setBounds(9, 52, 255, 16);
			txtNewName.setBounds(8, 70, 255, 20);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void onSaveClick() {
		try {
			String text = null;
			// Without the typed mark, the field's content is ignored.
			if(isTypedUserName) {
				text = txtNewName.getText();
			}
			
			if(text != null) {
				// Surrounding spaces are dropped, e.g. "  Bob " becomes "Bob"; all-space input
				// ends as an empty string.
				text = text.trim();
				if(text.length() == 0) {
					text = ""; //$NON-NLS-1$
				}
			} else {
				text = ""; //$NON-NLS-1$
			}
			
			final String n = text;
			if(renameCardListeners != null) {
				// Listeners are called in registration order with the same name and contact; one
				// registered twice is called twice.
				for(int i = 0; i < renameCardListeners.size(); i++)
					((NameChangeCallback)renameCardListeners.get(i)).changeName(n, user);
			}
			
			// The dialog hides only after every listener returns; an exception from a listener
			// skips the close.
			onCloseClick();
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
	
	/* The listeners' way in: Save (button, Enter), Cancel, the two buttons' selection, the new-name field */
	static void onAction(RenameCard card) {
		card.onSaveClick();
	}
	
	static void onSaveClick(RenameCard card) {
		card.onSaveClick();
	}
	
	static MessengerButton getBtnSave(RenameCard card) {
		return card.btnSave;
	}
	
	static void onCancel(RenameCard card) {
		card.onCancelClick();
	}
	
	/**
	 * The first toggle and the second radio both return Save; the second toggle and the first
	 * radio both return Cancel.
	 */
	static MessengerButton getFirstToggle(RenameCard card) {
		return card.btnSave;
	}
	
	static MessengerButton getSecondToggle(RenameCard card) {
		return card.btnCancel;
	}
	
	static MessengerButton getFirstRadio(RenameCard card) {
		return card.btnCancel;
	}
	
	static MessengerButton getSecondRadio(RenameCard card) {
		return card.btnSave;
	}
	
	static MessengerTextField getTxtNewName(RenameCard card) {
		return card.txtNewName;
	}
	
	static boolean isTypedUserName(RenameCard card) {
		return card.isTypedUserName;
	}
	
	/**
	 * Returns the value just assigned, so a caller can set and test in one expression.
	 */
	static boolean setTypedUserName(RenameCard card, boolean typed) {
		return card.isTypedUserName = typed;
	}
	
	static void onCardShown(RenameCard card) {
		card.btnSave.requestFocus(true);
	}
	
	public void onCloseClick() {
		try {
			setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void applyLanguage() {
		super.applyLanguage();
		try {
			buttonPanel.applyLanguage();
			resize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Every show or hide, including onCloseClick, goes through the centring path.
	 */
	public void setVisible(boolean visible) {
		setVisibleAtCenter(visible);
	}
	
	public void setVisibleAtCenter(boolean visible) {
		try {
			super.setVisibleAtCenter(visible);
			
			// Each time the dialog is shown, focus moves back to Save.
			if(visible) {
				btnSave.requestFocus(true);
			}
		} catch(Exception e) {
			//ignore
		}
	}
}

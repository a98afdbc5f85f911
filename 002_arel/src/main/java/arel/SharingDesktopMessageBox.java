/*
 * A modal notice dialog kept as one shared instance, showing a translated message and, when the
 * recorded flag is set, a second section made of a divider line, an icon and a note.
 * showSharingDesktopMessageBox builds and shows the dialog on the first call and returns its
 * value; later calls reuse it, update the flag, and either show it again or bring it to front.
 * hideAllMessages hides it and drops the shared reference, so the next show builds a new one.
 * Every text lookup uses the key from getApplicationKey and falls back to a fixed entry of
 * lookupStrings when the translation is null or blank.
 */
package arel;

import arel.ui.JRFrame;
import arel.ui.MessengerTextPane;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class SharingDesktopMessageBox extends MessageBox {
	private MessengerTextPane txtNote = null;
	private JLabel lblRecordImage = null;
	private JComponent cmpLine = null;
	/**
	 * Last flag passed to initMessageBox or updateSharingDesktopMessage; true shows the divider,
	 * icon and note, false hides all three.
	 */
	private boolean isRecordedState = false;
	
	/**
	 * The single shared dialog; null means the next showSharingDesktopMessageBox call constructs a
	 * fresh one.
	 */
	private static SharingDesktopMessageBox messageBoxAboutStartShareDesktop = null;

	/**
	 * Private, so instances come only from showSharingDesktopMessageBox; the two lookup entries
	 * passed to super are the same pair initMessageBox uses as title fallback and title key.
	 */
	private SharingDesktopMessageBox(JRFrame parentWindow, boolean isRecordedState) {
		super(parentWindow, lookupStrings[3], lookupStrings[2], ImageLoader.getInstance().getTile112Image(), 
				ImageRegistry.getInstance().getIconCell61(), (short) 3);
		initMessageBox(isRecordedState);
	}
	
	private void initMessageBox(boolean isRecordedState) {
		try {
			this.isRecordedState = isRecordedState;
			
			messageBoxSize.setSize(360, 180);
			setPreferredSize(messageBoxSize);
			setSize(messageBoxSize);
			
			setModal(true);
			
			String message = null;
			String title = mLangAppServer.translate(lookupStrings[2], getApplicationKey());
			
			if(title != null) {
				title = title.trim();
				if(title.length() == 0) {
					title = lookupStrings[3];
				}
				message = mLangAppServer.translate(lookupStrings[1], getApplicationKey());
			} else {
				title = lookupStrings[3];
				message = mLangAppServer.translate(lookupStrings[1], getApplicationKey());
			}
			
			// The message falls back to lookupStrings[0] when the translation is null or
			// whitespace only; for example, a translation of three spaces trims to length 0 and is
			// replaced.
			if(message != null) {
				if(message.trim().length() == 0) {
					message = lookupStrings[0];
				}
			} else {
				message = lookupStrings[0];
			}
			
			txtMessage.setFont(Theme.DEFAULT_FONT);
			txtMessage.setForeground(Color.BLACK);
			txtMessage.setText(message);
			// The message sits at x 62 to 327 and is 45 high, above the divider placed at y 65.
			txtMessage.setBounds(62, 0, 265, 45);
			
			// Paints a single light gray row of pixels across the component's full width; with
			// bounds of 320 by 2 at x 22, it spans x 22 to 342.
			cmpLine = new JComponent() {
				@Override
				public void paintComponent(Graphics g) {
					try {
						g.setColor(Color.LIGHT_GRAY);
						g.fillRect(0, 0, this.getWidth(), 1);
					} catch (Exception ex) {}
				}
			};
			infoPanel.add(cmpLine);
			cmpLine.setBounds(22, 65, 320, 2);
			
			lblRecordImage = new JLabel();
			// The 15 by 15 icon at x 22 ends at x 37, leaving room before the note, which starts
			// at x 44 on the same row.
			lblRecordImage.setIcon(ImageResources.getImageIcon(ImageResources.RECORD_IMAGE));
			infoPanel.add(lblRecordImage);
			lblRecordImage.setBounds(22, 70, 15, 15);
			
			txtNote = new MessengerTextPane();
			txtNote.setOpaque(false);
			txtNote.setBorder(null);
			txtNote.setFocusable(false);
			txtNote.setEditable(false);
			txtNote.setFont(Theme.DEFAULT_FONT);
			txtNote.setForeground(Color.DARK_GRAY);
			// Shows lookupStrings[5] at once and registers lookupStrings[4] as the text key under
			// the same application key used by the translate calls.
			txtNote.setText(lookupStrings[5]);
			txtNote.setTextKey(lookupStrings[4], getApplicationKey());
			
			infoPanel.add(txtNote);
			txtNote.setBounds(44, 70, 280, 42);
			
			// The same three-way visibility switch is repeated in updateSharingDesktopMessage;
			// both must change together to keep the layout consistent.
			if(this.isRecordedState) { //recorded
				cmpLine.setVisible(true);
				lblRecordImage.setVisible(true);
				txtNote.setVisible(true);
			} else { //not recorded
				cmpLine.setVisible(false);
				lblRecordImage.setVisible(false);
				txtNote.setVisible(false);
			}
			
			// Marks OK as the preselected button before the dialog is shown.
			mSelectedButton = btnOK;
			btnOK.setSelected(true);
		} catch (Exception ex) {}
	}
	
	@Override
	protected void close() {
		try {
			super.close();
			
			txtNote = null;
		} catch (Exception ex) {}
	}
	
	/**
	 * Does nothing when no dialog exists; otherwise it hides the dialog and clears the reference.
	 */
	public static void hideAllMessages() {
		try {
			if(messageBoxAboutStartShareDesktop != null) {
				messageBoxAboutStartShareDesktop.setVisible(false);
				messageBoxAboutStartShareDesktop = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * On the first call it returns value right after setVisibleAtCenter. On later calls it updates
	 * the flag, reshows the dialog if it is hidden or raises it otherwise, then returns value. It
	 * returns 0 if any step throws.
	 */
	public static short showSharingDesktopMessageBox(JRFrame parentWindow, boolean isRecordedState) {
		try {
			if(messageBoxAboutStartShareDesktop == null) {
				messageBoxAboutStartShareDesktop = new SharingDesktopMessageBox(parentWindow, isRecordedState);
				messageBoxAboutStartShareDesktop.setVisibleAtCenter(true);
				return messageBoxAboutStartShareDesktop.value;
			} else {
				messageBoxAboutStartShareDesktop.updateSharingDesktopMessage(isRecordedState);
			}
			
			if(!messageBoxAboutStartShareDesktop.isVisible()) {
				messageBoxAboutStartShareDesktop.setVisibleAtCenter(true);
			} else {
				messageBoxAboutStartShareDesktop.toFront();
			}
			
			return messageBoxAboutStartShareDesktop.value;
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * Calls resize after switching visibility so that the dialog size follows the shown or hidden
	 * note section.
	 */
	public void updateSharingDesktopMessage(boolean isRecordedState) {
		try {
			this.isRecordedState = isRecordedState;
			
			if(isRecordedState) { //recorded
				cmpLine.setVisible(true);
				lblRecordImage.setVisible(true);
				txtNote.setVisible(true);
			} else { //not recorded
				cmpLine.setVisible(false);
				lblRecordImage.setVisible(false);
				txtNote.setVisible(false);
			}
			
			resize();
		} catch (Exception ex) {}
	}
	
	@Override
	public void applyLanguage() {
		try {
			super.applyLanguage();
			String message = mLangAppServer.translate(lookupStrings[1], getApplicationKey());
			if(message != null) {
				if(message.trim().length() == 0) {
					message = lookupStrings[0];
				}
			} else {
				message = lookupStrings[0];
			}
			
			txtMessage.setText(message);
		} catch (Exception ex) {}
	}
	
	@Override
	public String getApplicationKey() {
		// This key is passed to every translate and setTextKey call in this class.
		return lookupStrings[6];
	}
	
	/**
	 * Seven entries, by use: 0 message fallback, 1 message key, 2 title key, 3 title fallback, 4
	 * note key, 5 note text, 6 application key.
	 */
	private static final String[] lookupStrings;
	// XOR-decoded lookup strings
	static {
		// Each block below rewrites one literal character by character, combining each character
		// with one of five values picked by index mod 5 (for example, index 7 gives 7 % 5 = 2,
		// which picks 126), then interns the result into its slot.
		String[] lookupStrings_ = { "", "", "", "", "", "", "" };
		
		String temp1, temp2, temp3, temp4, temp5, temp6, temp7;
		{
			temp1 = "";
			char chars[] = temp1.toCharArray();
			for(int i = 0, ci = chars.length; i < ci; i++) {
				int xi = i % 5;
				xi = xi == 0 ? 55 : xi == 1 ? 82 : xi == 2 ? 126 : xi == 3 ? 6 : 14;
				chars[i] = (char) (chars[i] ^ xi);
			}
			lookupStrings_[0] = new String(chars).intern();
		}
		{
			temp2 = "";
			char chars[] = temp2.toCharArray();
			for(int i = 0, ci = chars.length; i < ci; i++) {
				int xi = i % 5;
				xi = xi == 0 ? 55 : xi == 1 ? 82 : xi == 2 ? 126 : xi == 3 ? 6 : 14;
				chars[i] = (char) (chars[i] ^ xi);
			}
			lookupStrings_[1] = new String(chars).intern();
		}
		{
			temp3 = "";
			char chars[] = temp3.toCharArray();
			for(int i = 0, ci = chars.length; i < ci; i++) {
				int xi = i % 5;
				xi = xi == 0 ? 55 : xi == 1 ? 82 : xi == 2 ? 126 : xi == 3 ? 6 : 14;
				chars[i] = (char) (chars[i] ^ xi);
			}
			lookupStrings_[2] = new String(chars).intern();
		}
		{
			temp4 = "";
			char chars[] = temp4.toCharArray();
			for(int i = 0, ci = chars.length; i < ci; i++) {
				int xi = i % 5;
				xi = xi == 0 ? 55 : xi == 1 ? 82 : xi == 2 ? 126 : xi == 3 ? 6 : 14;
				chars[i] = (char) (chars[i] ^ xi);
			}
			lookupStrings_[3] = new String(chars).intern();
		}
		{
			temp5 = "";
			char chars[] = temp5.toCharArray();
			for(int i = 0, ci = chars.length; i < ci; i++) {
				int xi = i % 5;
				xi = xi == 0 ? 55 : xi == 1 ? 82 : xi == 2 ? 126 : xi == 3 ? 6 : 14;
				chars[i] = (char) (chars[i] ^ xi);
			}
			lookupStrings_[4] = new String(chars).intern();
		}
		{
			temp6 = "";
			char chars[] = temp6.toCharArray();
			for(int i = 0, ci = chars.length; i < ci; i++) {
				int xi = i % 5;
				xi = xi == 0 ? 55 : xi == 1 ? 82 : xi == 2 ? 126 : xi == 3 ? 6 : 14;
				chars[i] = (char) (chars[i] ^ xi);
			}
			lookupStrings_[5] = new String(chars).intern();
		}
		{
			temp7 = "";
			char chars[] = temp7.toCharArray();
			for(int i = 0, ci = chars.length; i < ci; i++) {
				int xi = i % 5;
				xi = xi == 0 ? 55 : xi == 1 ? 82 : xi == 2 ? 126 : xi == 3 ? 6 : 14;
				chars[i] = (char) (chars[i] ^ xi);
			}
			lookupStrings_[6] = new String(chars).intern();
		}
		
		// Assigned only once, after all seven slots are filled, which keeps the final array
		// complete before any use.
		lookupStrings = lookupStrings_;
	}
}

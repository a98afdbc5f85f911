/*
 * Builds and drives a Swing panel for a list of file-transfer entries: a title row, a button area
 * (select-all box, download and remove buttons, a note, a view-files button) and an MFResultPanel
 * holding the list. showMFContent passes a list to the result panel, shows the select-all box only
 * when the list has entries, and reports the count to the FilesChangeListener. Download sends each
 * selected MFInfo to downloadFile, which starts an MFDownloadFiles window with this panel as its
 * completion listener, so fireDownloadCompleted later updates the list and count. Remove asks for
 * confirmation and then runs a RemoveHistoryThread. init, called from the constructor, must finish
 * before other methods run, because every component field stays null until then and close sets
 * them back to null.
 */
package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.LineMessage;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextArea;
import arel.ui.Theme;
import arel.registry.Registry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Acts as a ManageFilesView, as the download-completed listener for every download it starts, and
 * as the file-selection listener of its own result panel.
 */
public class MFContent extends JPanel implements AppConfig, ManageFilesView,
		MFDownloadCompletedListener, FileSelectionListener {

	private MessengerLabel lblTitle = null;
	private MessengerImageLabel lblTitleImage = null;
	private MessengerButton btnDownload = null;
	private MessengerButton btnRemove = null;

	private JPanel pnlTitle = null;
	private JPanel pnlButtons = null;
	private MFResultPanel mfResultPanel = null;
	private ManageFiles mManageFiles = null;
	private MessengerCheckBox chbSelectAll = null;
	private LineMessage txtNote = null;

	private MessengerTextArea lblViewFiles = null;
	private MessengerButton btnViewFiles = null;

	private LanguageManager langAppServer = null;
	
	private FilesChangeListener mfListener = null;

	/**
	 * Base size for all layout arithmetic in resizeMFContent; the panel's own size and preferred
	 * size are set from it.
	 */
	private Dimension manageFilesContentSize = new Dimension(480, 415);
	/**
	 * Filled once in the static block. Index 0 is the application key passed to every translation
	 * lookup and to each messenger component.
	 */
	private static final String[] strings = new String[27];
	
	static {
		strings[0] = decode("");
		strings[1] = decode("");
		strings[2] = decode("");
		strings[3] = decode("");
		strings[4] = decode("");
		strings[5] = decode("");
		strings[6] = decode("");
		strings[7] = decode("");
		strings[8] = decode("");
		strings[9] = decode("");
		strings[10] = decode("");
		strings[11] = decode("");
		strings[12] = decode("");
		strings[13] = decode("");
		strings[14] = decode("");
		strings[15] = decode("");
		strings[16] = decode("");
		strings[17] = decode("");
		strings[18] = decode("");
		strings[19] = decode("");
		strings[20] = decode("");
		strings[21] = decode("");
		strings[22] = decode("");
		strings[23] = decode("");
		strings[24] = decode("");
		strings[25] = decode("");
		strings[26] = decode("");
	}

	/**
	 * Reverses the XOR mask applied to the string constants of this class.
	 */
	private static String decode(String encoded) {
		// Each character is XORed with one of five keys chosen by its position modulo 5, so the
		// sixth character uses the same key as the first. XOR is its own inverse, so applying the
		// same mask again returns the input.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 90;
				break;
			case 1:
				key = 88;
				break;
			case 2:
				key = 14;
				break;
			case 3:
				key = 78;
				break;
			default:
				key = 41;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal decoded constants share one String instance.
		return new String(chars).intern();
	}

	/**
	 * The owner and language manager are stored before init builds the components. Exceptions are
	 * printed and not rethrown, so construction always returns.
	 */
	public MFContent(ManageFiles manageFiles) {
		try {
			this.mManageFiles = manageFiles;
			langAppServer = ManageFiles.getLangAppServer();
			init();

		} catch (Exception oEx) {
			oEx.printStackTrace();
		}
	}

	/**
	 * Puts the panel in its empty state: no results, both buttons disabled and unselected, and the
	 * select-all box hidden. A registered listener is told the count is 0.
	 */
	public void clearMFContent() {
			try {
				mfResultPanel.clearResults();
				btnDownload.setEnabled(false);
				btnRemove.setEnabled(false);

				btnDownload.setSelected(false);
				btnRemove.setSelected(false);

				chbSelectAll.setEnabled(false);
				chbSelectAll.setVisible(false);
				
				if(mfListener !=null){
					mfListener.fireNumFilesChanged(0);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
	}

	public void userDataChanged(String fileUser) {
		try{
		mfResultPanel.userDataChanged(fileUser);
		}catch(Exception ex){
			
		}
	}

	/**
	 * Update results by using the updated sorting or history
	 * 
	 */
	public void updateResultsView() {
		try {
			mfResultPanel.updateSoringFilesHistoryList();
		} catch (Exception ex) {
		}
	}

	/**
	 * Show the Enabled MangeFiles with the download results
	 * 
	 * @param listMFInfo
	 *            ArrayList
	 */
	public void showMFContent(ArrayList listMFInfo) {
			// The wait cursor is restored after the try/catch, not inside it, so it is reset even
			// when showing the results throws.
			if (mManageFiles != null)
				mManageFiles.setCursor(Theme.WAIT_CURSOR);
			try {
				mfResultPanel.showDownloadResults(listMFInfo);
				btnDownload.setEnabled(false);
				btnRemove.setEnabled(false);
				chbSelectAll.setSelected(false);
				// Example: a list of 3 entries makes the select-all box visible and enabled, and
				// the listener receives 3. A null or empty list hides the box, and the listener
				// receives 0.
				if (listMFInfo != null && listMFInfo.size() != 0) {
					chbSelectAll.setVisible(true);
					chbSelectAll.setEnabled(true);
				} else {
					chbSelectAll.setVisible(false);
				}
				
				if(mfListener!=null){
					mfListener.fireNumFilesChanged(listMFInfo==null?0:listMFInfo.size());
				}
				// The caller's list is emptied here, so a caller must not expect its contents
				// after this call.
				if (listMFInfo != null) {
					listMFInfo.clear();
					listMFInfo = null;
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (mManageFiles != null)
				mManageFiles.setCursor(Theme.DEFAULT_CURSOR);
	}

	/**
	 * Adds every button-area child to a panel with a null layout, so none has bounds until
	 * resizeMFContent runs as the last step. The result panel is added after the button area so
	 * its selection listener and key handling can be attached.
	 */
	private void init() {

		try {
			setLayout(new BorderLayout());
			setBackground(Theme.BACKGROUND_COLOR);
			setBorder(Theme.PANEL_BORDER);
			setSize(manageFilesContentSize);
			setPreferredSize(manageFilesContentSize);

			addComponentListener(new MFContentResizeListener(this));

			setFocusable(true);

			pnlTitle = new JPanel(new BorderLayout(8, 0));
			pnlTitle.setBackground(Theme.BACKGROUND_COLOR);
			
			lblTitleImage = new MessengerImageLabel();
			
			// 38 by 50 pixels is used both as the image's drawing size and as the label's
			// preferred size.
			Dimension dimImg = new Dimension(38, 50);
			lblTitleImage.setImageSize(dimImg);

			
			lblTitleImage.setPreferredSize(dimImg);
			// The image label and the title label are placed in pnlTitle's BorderLayout using
			// constraints from the string table.
			pnlTitle.add(lblTitleImage, strings[24]);


			lblTitle = new MessengerLabel(strings[8],
					strings[17], getApplicationKey());

			lblTitle.setForeground(Color.BLACK);
			lblTitle.setFont(new Font(strings[12], Font.PLAIN, 14));
			ImageIcon imgTitle = ImageResources
					.loadIcon(ImageResources.TITLE_ICON);
			lblTitleImage.setIcon(imgTitle);
			imgTitle = null;
			pnlTitle.add(lblTitle, strings[9]);

			pnlTitle
					.setPreferredSize(new Dimension(
							manageFilesContentSize.width, 49));
			add(pnlTitle, strings[23]);

			// A null layout means absolute positioning: each child added below is placed only by
			// the setBounds calls in resizeMFContent.
			pnlButtons = new JPanel(null);
			pnlButtons.setBackground(Theme.BACKGROUND_COLOR);
			pnlButtons
					.setPreferredSize(new Dimension(
							manageFilesContentSize.width, 110));
			pnlButtons.setSize(manageFilesContentSize.width, 110);

			pnlButtons.setFocusable(true);
			
			// The select-all box gets its image from the checkbox resource stream and its text
			// from the translation keys.
			chbSelectAll = new MessengerCheckBox(strings[20], 
					strings[26], 
					getApplicationKey(), ImageIO.read(ImageResources
							.openStream(ImageResources.CHECKBOX_IMAGE)), true);
			chbSelectAll.addActionListener(new MFContentActionListener(this));
			chbSelectAll.setFocusable(true);
			chbSelectAll.setFocusPainted(true);
			
			pnlButtons.add(chbSelectAll);

			btnDownload = new MessengerButton(strings[18],
					strings[19], getApplicationKey());

			btnDownload.setUI(new AnimatedButtonUI(ImageResources
					.openStream(ImageResources.DOWNLOAD_IMAGE)));
			
			btnDownload.addActionListener(new MFContentActionListener2(this));
			btnDownload.setFocusable(true);
			pnlButtons.add(btnDownload);

			btnRemove = new MessengerButton(strings[22],
					strings[11], getApplicationKey());
			// Unlike the other buttons, this UI is given the button, a 110 by 21 size that matches
			// its bounds in resizeMFContent, and offsets that step by 110.
			btnRemove.setUI(new AnimatedButtonUI(btnRemove, ImageResources
					.openStream(ImageResources.REMOVE_IMAGE), 110, 21, 0,
					110, 220, 330, 440));
			
			btnRemove.addActionListener(new MFContentActionListener3(this));
			btnRemove.setFocusable(true);
			pnlButtons.add(btnRemove);

			btnDownload.addFocusListener(new MFContentFocusListener(this));
			btnRemove.addFocusListener(new MFContentFocusListener2(this));

			Dimension sizeNote = new Dimension(450, 50);
			
			txtNote = new LineMessage();

			txtNote.setSize(sizeNote);
			txtNote.setPreferredSize(sizeNote);
			txtNote.setBorderPainted(true);
			txtNote.setBackground(Theme.NOTE_BACKGROUND);
			txtNote.setFont(Theme.DEFAULT_FONT);
			// The note text is resolved through the same application key as the other components.
			txtNote.showMessage(strings[13], strings[15], getApplicationKey(),
					ImageResources.loadIcon(ImageResources.NOTE_ICON));
			pnlButtons.add(txtNote);

			lblViewFiles = new MessengerTextArea(strings[21],
					strings[14], getApplicationKey());

			lblViewFiles.setFont(Theme.DEFAULT_FONT);
			lblViewFiles.setForeground(Color.BLACK);
			lblViewFiles.setOpaque(false);
			lblViewFiles.setEditable(false);
			lblViewFiles.setFocusable(false);
			pnlButtons.add(lblViewFiles);

			Dimension sizeViewFiles = new Dimension(134, 21);
			btnViewFiles = new MessengerButton(strings[10],
					strings[16], getApplicationKey());

			btnViewFiles.setPreferredSize(sizeViewFiles);
			btnViewFiles.addActionListener(new ViewFilesActionListener(this));

			btnViewFiles.setUI(new AnimatedButtonUI(ImageResources
					.openStream(ImageResources.VIEW_FILES_IMAGE)));
			
			btnViewFiles.setBorder(Theme.BUTTON_BORDER);
			btnViewFiles.setHorizontalAlignment(SwingConstants.CENTER);
			pnlButtons.add(btnViewFiles);

			add(pnlButtons, strings[25]);

			// This panel registers itself as the result panel's selection listener.
			mfResultPanel = new MFResultPanel(this);
			add(mfResultPanel, strings[9]);
			mfResultPanel.setListFilesSelectionListener(this);
			// One key adapter is shared by the table, the select-all box and the result panel, so
			// the list shortcuts work whichever of them has focus.
			MFContentKeyAdapter mfContentKeyAdapter = new MFContentKeyAdapter(this);
			mfResultPanel.getResultListTable().addKeyListener(mfContentKeyAdapter);
			chbSelectAll.addKeyListener(mfContentKeyAdapter);
			mfResultPanel.addKeyListener(mfContentKeyAdapter);
			
			resizeMFContent();

			sizeViewFiles = null;
			sizeNote = null;
			dimImg = null;
			
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void clearAllLoaders(){
		mfResultPanel.clearAllLoaders();
	}

	/**
	 * Handles the list shortcuts (delete, select all, enter) on key release.
	 * 
	 * @param keyEvent
	 */
	private void onKeyEvent(KeyEvent keyEvent) {
			try {
				// Only key releases are handled. Presses and typed events return early and are not
				// consumed.
				if (keyEvent.getID() != KeyEvent.KEY_RELEASED) {
					return;
				}
				int keyChar = keyEvent.getKeyChar();
				int keyCode = keyEvent.getKeyCode();

				// Delete removes the selection, Meta with A selects all rows, and Enter acts on
				// the remove button if it is in the selected state and otherwise downloads. Every
				// released key that reaches the end is consumed, including keys that match none of
				// these.
				if (keyCode == KeyEvent.VK_DELETE) {
					onRemoveClicked();
				} else if (keyEvent.isMetaDown()
						&& (keyEvent.getKeyCode() == 'a' || keyEvent
								.getKeyCode() == KeyEvent.VK_A)) {
					selectAllList();

				} else if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
					
					if (btnRemove.isSelected()) {
						onRemoveClicked();
					} else {
						onDownloadClicked();
					}
				}

				keyEvent.consume();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
	}

	/**
	 * Select All list in the MFContent panel
	 * 
	 */
	private void selectAllList() {
			try {
				// The box is ticked before the rows are selected so its state matches the list.
				chbSelectAll.setSelected(true);
				doSelectAll(true);
			} catch (Exception ex) {
			}
	}

	/**
	 * @param selectAll
	 */
	private void doSelectAll(boolean selectAll) {
			try {
				mfResultPanel.doSelectAll(selectAll);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

	}

	/**
	 * Resize the Panel and the sub components
	 * 
	 */
	private void resizeMFContent() {

			try {

				// The select-all width is the text width plus 46, capped at the panel width, or 75
				// when there is no text. Example: text 60 pixels wide gives 106.
				FontMetrics fm = chbSelectAll.getFontMetrics(chbSelectAll
						.getFont());
				int widthSelectAll = chbSelectAll.getText() != null ? Math.min(
						manageFilesContentSize.width, fm.stringWidth(chbSelectAll
								.getText())
								+ 46) : 75;

				int widthButtons = 110;

				pnlButtons.setSize(manageFilesContentSize.width - 20, 110);

				chbSelectAll.setBounds(0, 4, widthSelectAll, 21);
				// With a width of 480 and buttons 110 wide, download sits at x = 480 - 220 - 30 =
				// 230 and remove at x = 480 - 110 - 20 = 350. This leaves a 10-pixel gap between
				// them, since 230 + 110 = 340.
				btnDownload.setBounds(manageFilesContentSize.width - 2
						* widthButtons - 30, 6, widthButtons, 21);
				btnRemove.setBounds(manageFilesContentSize.width - widthButtons
						- 20, 6, widthButtons, 21);

				// With a width of 480, the note spans 460 pixels at y 32. The view-files button
				// starts at x = 480 - 154 = 326 and, being 134 wide, ends at 460, in line with the
				// note's right edge.
				int width = manageFilesContentSize.width - 20;

				txtNote.setSize(width, 50);

				txtNote.setBounds(0, 32, width, 50);
				lblViewFiles.setBounds(0, 86, 318, 30);
				btnViewFiles.setBounds(manageFilesContentSize.width - 154, 86,
						134, 21);
				fm = null;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
	}

	/**
	 * With no storage setting, a system property gives the folder. Otherwise the user id and a
	 * suffix are appended to the setting, and the directory is created if needed. If that does not
	 * succeed, the plain setting is opened instead.
	 */
	private void viewFiles() {

			try {
				boolean boolDirCreated = false;
				String strSharedFilesPath = null;
				Registry registry = Registry.getRegistry();

				String strPathSetting = registry.getDownloadFilesStorage();
				if (strPathSetting == null) {
					strSharedFilesPath = System.getProperty(strings[7]);
				} else {
					strSharedFilesPath = strPathSetting;

					String strUserId = registry.getJabberUserId();

					if (strUserId != null) {
						strSharedFilesPath = strSharedFilesPath + strUserId
								+ "" + strings[6];
					}

					File fileGlobPath = new File(strSharedFilesPath);
					if (!fileGlobPath.exists()) {
						boolDirCreated = fileGlobPath.mkdirs();
					} else if (!fileGlobPath.isDirectory()) {
						boolDirCreated = fileGlobPath.mkdirs();
					} else {
						boolDirCreated = true;
					}

					// fall back to the configured storage folder
					if (!boolDirCreated) {
						strSharedFilesPath = strPathSetting;
					}
				}

				JabberContactsList.resetFocusInHashList();
				CommandRunner.openFolder(strSharedFilesPath);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
	}

	/**
	 * Each selected entry goes to downloadFile, which ignores entries that are already downloaded.
	 * The download button's selected state is cleared afterwards, even when nothing was selected.
	 */
	private void onDownloadClicked() {
			try {
				ArrayList listInfoToDownloaad = mfResultPanel
						.getSelectedInfoListToDownload();

				if (listInfoToDownloaad != null && listInfoToDownloaad.size() > 0) {
					for (int i = 0; i < listInfoToDownloaad.size(); i++) {
						MFInfo mfInfo = (MFInfo) listInfoToDownloaad.get(i);
						downloadFile(mfInfo);
						mfInfo = null;
					}
				}

				btnDownload.setSelected(false);

				listInfoToDownloaad = null;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
	}

	/**
	 * A failure, or a success that must stay listed, clears the entry's download flag and keeps
	 * it. A success without keepInList removes the entry. In every case the table is refreshed and
	 * the listener receives the result panel's downloaded count.
	 */
	public void fireDownloadCompleted(MFInfo mfInfo, boolean success, boolean keepInList) {
			try {
				if (!success) {
					mfInfo.setDownloadFlag(false);;
				} else if (!keepInList) {
					mfResultPanel.removeMFInfo(mfInfo);
				} else {
					mfInfo.setDownloadFlag(false);;
				}
				mfInfo = null;
				mfResultPanel.fireMFDataChanged();
				
				if(mfListener !=null){
					mfListener.fireNumFilesChanged(mfResultPanel.getNumDownloadedContacts());
				}	
			} catch (Exception ex) {
				ex.printStackTrace();
			}

	}

	/**
	 * Do Remove clicked
	 * 
	 */
	private void onRemoveClicked() {
			// A null selection does nothing. One item uses the singular message key and any other
			// size, including an empty list, uses the plural one. A translation that is null or
			// blank falls back to a built-in text.
			try {

				ArrayList listHistoryItems = mfResultPanel
						.getSelectedHistoryItems();

				if (listHistoryItems == null) {
					return;
				}

				int resp = -1;

				String strMessage = null;

				if (listHistoryItems.size() == 1) {
					strMessage = langAppServer.translate(
							strings[4], getApplicationKey());

					if (strMessage == null || strMessage.trim().length() == 0) {
						strMessage = strings[5];
					}
				} else {

					strMessage = langAppServer.translate(
							strings[2], getApplicationKey());

					if (strMessage == null || strMessage.trim().length() == 0) {
						strMessage = strings[1];
					}
				}

				resp = MessageBox.showMessageBox(mManageFiles, mManageFiles
						.getTitle(), strMessage, mManageFiles.getIconImage(),
						ImageRegistry.getInstance().getIconCell49(),
						(short) 1);

				// Only a response of 4 starts the removal, which runs on its own thread. Any other
				// answer just clears the remove button's selected state.
				if (resp == 4) {
					RemoveHistoryThread removeHistory = new RemoveHistoryThread(
							this, strings[3], listHistoryItems);
					removeHistory.start();
					removeHistory = null;
				}

				btnRemove.setSelected(false);

				strMessage = null;

				listHistoryItems = null;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
	}

	/**
	 * Set the FilesChange listener
	 * 
	 * @param listener
	 */
	public void setManageFileListener(FilesChangeListener listener) {
		mfListener = listener;
	}

	/**
	 * Every LanguageListener child of the button and title panels is retranslated, then the result
	 * panel. The layout is redone last because the select-all width depends on its text.
	 */
	public void applyLanguage() {

			try {
				
				if (pnlButtons.getComponentCount() != 0) {

					for (int i = 0; i < pnlButtons.getComponentCount(); i++) {
						Component comp = pnlButtons.getComponent(i);
						
						if (comp instanceof LanguageListener) {
							((LanguageListener) comp)
									.changeLanguage(getApplicationKey());
						}

						comp = null;
					}
				}

				
				if (pnlTitle.getComponentCount() != 0) {

					for (int i = 0; i < pnlTitle.getComponentCount(); i++) {
						Component comp = pnlTitle.getComponent(i);
						if (comp instanceof LanguageListener) {
							((LanguageListener) comp)
									.changeLanguage(getApplicationKey());
						}

						comp = null;
					}
				}
				mfResultPanel.applyLanguage();
				
				resizeMFContent();
				
			} catch (Exception ex) {
				
			}
				
	}

	public String getApplicationKey() {
		return strings[0];
	}

	/**
	 * Enabling or disabling also clears the selected state, so Enter in onKeyEvent falls back to
	 * download after this on the remove button.
	 */
	public void setDownloadEnable(boolean enable) {
		btnDownload.setEnabled(enable);
		btnDownload.setSelected(false);
	}

	public void setRemoveEnable(boolean enable) {
		btnRemove.setEnabled(enable);
		btnRemove.setSelected(false);
	}

	public void updateSelectionInHistoryList() {
		try {
			mfResultPanel.selectFirstInList();
		} catch (Exception ex) {
		}

	}

	public void setAllSelected(boolean isSelected) {
		try {
			chbSelectAll.setSelected(isSelected);
		} catch (Exception ex) {

		}
	}

	/**
	 * A null entry, or one whose files are already downloaded, is ignored. The flag is set and the
	 * table refreshed before the window starts, so the entry shows as downloading. This panel
	 * receives the completion through fireDownloadCompleted.
	 */
	public void downloadFile(MFInfo mfInfo) {
			try {
				if (mfInfo == null) {
					return;
				} else if (mfInfo.isFilesDownloaded()) {
					return;
				}

				mfInfo.setDownloadFlag(true);
				mfResultPanel.fireMFDataChanged();
				MFDownloadFiles downloadFiles = new MFDownloadFiles(mfInfo);

				downloadFiles.setMFDownloadCompletedListener(this);
				// A sound listener is attached only when an owner window exists.
				if (mManageFiles != null) {
					downloadFiles
							.addSoundNotifyListener(mManageFiles
									.getSoundNotifyListener());
				}

				downloadFiles.setVisible(true);

				downloadFiles.startDownloadFiles();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
	}

	/**
	 * close runs first, and the superclass finalizer runs in the finally block even if close
	 * throws.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Removes every child and drops all component references. After this, any method that touches
	 * components must not be called.
	 */
	protected void close() {
			try {
				removeAll();
				lblTitle = null;
				lblTitleImage = null;
				btnDownload = null;
				btnRemove = null;

				pnlTitle = null;
				pnlButtons = null;
				mfResultPanel = null;
				mManageFiles = null;
				chbSelectAll = null;
				txtNote = null;

				lblViewFiles = null;
				btnViewFiles = null;
				mfListener = null;
				manageFilesContentSize = null;
			} catch (Exception ex) {
				
			}

	}

	/**
	 * These package-level static accessors let other classes in the package trigger private
	 * actions and read private components.
	 */
	static void applyChecked(MFContent content, boolean selectAll) {
		content.doSelectAll(selectAll);
	}

	static MessengerCheckBox getCheckBox(MFContent content) {
		return content.chbSelectAll;
	}

	/** The download button. */
	static void onDownloadClicked(MFContent content) {
		content.onDownloadClicked();
	}

	/** The remove button. */
	static void handleAction(MFContent content) {
		content.onRemoveClicked();
	}

	/** The view-files button: the folder of the received files opens. */
	static void viewFiles(MFContent content) {
		content.viewFiles();
	}

	/**
	 * Returns the same field as getBtnDownload. getSecondaryButton and getBtnRemove likewise both
	 * return the remove button.
	 */
	static MessengerButton getPrimaryButton(MFContent content) {
		return content.btnDownload;
	}

	static MessengerButton getSecondaryButton(MFContent content) {
		return content.btnRemove;
	}

	static MessengerButton getBtnDownload(MFContent content) {
		return content.btnDownload;
	}

	static MessengerButton getBtnRemove(MFContent content) {
		return content.btnRemove;
	}

	/**
	 * Routes a key event into the private shortcut handler, which acts only on key releases.
	 */
	static void onKeyEvent(MFContent content, KeyEvent keyEvent) {
		content.onKeyEvent(keyEvent);
	}

	/**
	 * Reapplies the absolute bounds of the button area, for example after the panel is resized.
	 */
	static void updateLayout(MFContent content) {
		content.resizeMFContent();
	}
}

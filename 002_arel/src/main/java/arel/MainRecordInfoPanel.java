/*
 * Builds and lays out a status panel for uploading a record, with a top label, a title label and
 * text field, a progress bar with a size label, and a one-line result message. Callers move it
 * between states: showProgress and initProgressValue hide the text field and show the bar, and
 * showError and showSuccess hide the upload widgets and show the message. Each state change ends
 * by calling resize, which places children at absolute coordinates. The static
 * UploadRecordFileWindow.bypassMode flag is read by the layout and progress methods and inverts
 * several visibility and fallback choices.
 */
package arel;

import arel.ui.GradientProgressBarUI;
import arel.ui.JTextFieldExt;
import arel.ui.LineMessage;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

class MainRecordInfoPanel extends JPanel {

	ImageIcon imageFailed = null;
	ImageIcon imageSuccess = null;
	
	public JLabel mTestLabel = null;
	public JLabel mRenameTitleLabel = null;
	public JTextFieldExt mRenameTitle = null;
	private JProgressBar mProgress = null;
	public LineMessage mStatusText = null;
	public JLabel mUploadingCountLabel = null;

	private LanguageManager langAppServer = LanguageManager.getInstance();

	/**
	 * Display texts, decoded once when the class loads; index 0 is the application key, and the
	 * pairs 1/3, 2/4 and 8/9 are used as a translation key and its fallback text.
	 */
	private static final String[] T = {
			unmask(""),
			unmask(""),
			unmask(""),
			unmask(""),
			unmask(""),
			unmask(""),
			unmask(""),
			unmask(""),
			unmask(""),
			unmask("")
	};

	// Reverses the XOR masking of the stored texts with a repeating five-value key.
	private static String unmask(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key depends on the position modulo 5, so the sixth character reuses the first
			// character's key; XOR is its own inverse, so applying unmask twice returns the input.
			switch (i % 5) {
			case 0:
				key = 81;
				break;
			case 1:
				key = 74;
				break;
			case 2:
				key = 121;
				break;
			case 3:
				key = 34;
				break;
			default:
				key = 35;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning gives equal decoded texts one shared String instance.
		return new String(chars).intern();
	}

	public MainRecordInfoPanel() {
		// An exception here is discarded, so any field assigned after the failing step stays null
		// and later calls hit their own catch blocks.
		try {
			// With a null layout nothing positions the children until resize sets their bounds.
			setLayout(null);

			mTestLabel =  new MessengerLabel();
			mTestLabel.setForeground(Color.black);
			mTestLabel.setFont(Theme.NORMAL_FONT);
			add(mTestLabel);
			
			mRenameTitleLabel =  new MessengerLabel(T[6], T[5], getApplicationKey());
			mRenameTitleLabel.setForeground(Color.black);
			mRenameTitleLabel.setFont(Theme.NORMAL_FONT);
			add(mRenameTitleLabel);
			
			mRenameTitle = new JTextFieldExt();
			mRenameTitle.setForeground(Color.black);
			mRenameTitle.setFont(Theme.NORMAL_FONT);
			add(mRenameTitle);

			setBackground(Theme.PANEL_BACKGROUND);
			
			mUploadingCountLabel =  new JLabel("");
			mUploadingCountLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			mUploadingCountLabel.setForeground(Color.black);
			mUploadingCountLabel.setFont(Theme.NORMAL_FONT);
			add(mUploadingCountLabel);			
		
			mProgress = new JProgressBar();		
			mProgress.setSize(376, 16);
			mProgress.setPreferredSize(new Dimension(376, 16));

			GradientProgressBarUI ui = new GradientProgressBarUI();  
			ui.setIndeterminate(true);  
            mProgress.setUI(ui); 

            // The bar stays hidden until a progress method shows it.
            mProgress.setVisible(false);
            mProgress.setFocusable(false);
			add(mProgress);
			
			
			imageFailed = ImageResources.getIcon(ImageResources.ICON_FAILED);
			imageSuccess = ImageResources.getIcon(ImageResources.ICON_SUCCESS);

			mStatusText = new LineMessage();
			mStatusText.setBorderPainted(true);
			mStatusText.setForeground(Color.black);
			mStatusText.setFont(Theme.NORMAL_FONT);
			// The message line stays hidden until showError, showSuccess or showSlowNetworkMsg
			// shows it.
			mStatusText.setVisible(false);
			add(mStatusText);			

			addComponentListener(new MainRecordResizeListener(this));

		} catch (Exception e) {
		}

	}

	/**
	 * In normal mode with the top label visible, rows go at y 10, 40 and 70, the bar at 75 and the
	 * message at 100; otherwise only the message is placed, at y 70.
	 */
	private void resize() {
		final boolean bypass = UploadRecordFileWindow.bypassMode;
		try {
			boolean testLabelVisible = mTestLabel.isVisible();
			if(!bypass && (testLabelVisible)) {
				// getGraphics returns null while the panel is not displayable; the resulting
				// exception is swallowed and no layout happens.
				int nameLong = getGraphics().getFontMetrics(Theme.NORMAL_FONT).stringWidth(mTestLabel.getText());
				int titleLength = getGraphics().getFontMetrics(Theme.NORMAL_FONT).stringWidth(mRenameTitleLabel.getText());
			
				mTestLabel.setBounds(10, 10, getWidth(), 25);
				mRenameTitleLabel.setBounds(10, 40, (titleLength < getWidth()) ? titleLength : getWidth() - nameLong, 25);
				mRenameTitle.setBounds(10, 70, getWidth() - 20, 25);

				if (mProgress.isVisible()) {
					int uploadingCountWidth = getGraphics().getFontMetrics(Theme.NORMAL_FONT).stringWidth(mUploadingCountLabel.getText());
					// The size label is right-aligned with 30 pixels of padding: at width 400 and
					// text width 50 it sits at x 320 with width 80, and the title is capped at 320
					// pixels.
					mRenameTitleLabel.setBounds(10, 40, (titleLength < getWidth() - (uploadingCountWidth + 30)) ? titleLength
									: getWidth() - (uploadingCountWidth + 30), 25);
					mUploadingCountLabel.setBounds(getWidth() - (uploadingCountWidth + 30), 40, (uploadingCountWidth + 30), 25);
				} else {
					mRenameTitleLabel.setBounds(10, 40, (titleLength < getWidth()) ? titleLength
									: getWidth() - nameLong, 25);
				}

				mRenameTitleLabel.setBounds(10, 40, getWidth() - nameLong, 25);
				// The bar at y 75 lies inside the text field's row, which works because every
				// method that shows the bar also hides the field.
				mProgress.setBounds(10, 75, 376, 16);
				if (mStatusText.isVisible()) {
					mStatusText.setSize(getWidth() - 20, 25);
					mStatusText.setBounds(10, 100, getWidth() - 20, 25);
				}
				return;
			}

			// Bypass mode keys this on the top label's visibility instead of the message's.
			if (bypass ? testLabelVisible : mStatusText.isVisible()) {
				mStatusText.setSize(getWidth() - 20, 25);
				mStatusText.setBounds(10, 70, getWidth() - 20, 25);
			}

		} catch (Exception e) {
		}

	}

	/**
	 * The value is read against the maximum set by initProgressValue or showProgress(int).
	 */
	public void setProgressValue(int value) {
		try {

			mProgress.setValue(value);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void showProgress() {
		final boolean bypass = UploadRecordFileWindow.bypassMode;
		try {
			String txt = langAppServer.translate(T[8], getApplicationKey());
			// The fallback applies only outside bypass mode; in bypass mode a null or blank
			// translation goes to setText unchanged.
			if((!bypass) && ((null == txt) || (txt.trim().length() == 0))) {
				txt = T[9];
			}

			mRenameTitleLabel.setText(txt);
			mRenameTitle.setVisible(false);
			mProgress.setVisible(true);

			resize();
		} catch (Exception e) {
		}

	}

	public void setPauseUploadLabel(boolean paused) {
		final boolean bypass = UploadRecordFileWindow.bypassMode;
		try {
			String txt = paused ? langAppServer.translate(T[2], getApplicationKey()) : langAppServer.translate(T[1], getApplicationKey());
			if(!bypass && ((null == txt) || (txt.trim().length() == 0))) {
				txt = paused ? T[4] : T[3];
			}

			// Outside bypass mode the size label shows while running and hides when paused; bypass
			// mode inverts this.
			mUploadingCountLabel.setVisible(bypass ? paused : !paused);
			mRenameTitleLabel.setForeground(paused ? Color.BLUE : Color.BLACK);
			mRenameTitleLabel.setText(txt);
		} catch (Exception e) {
		}

	}

	public void initProgressValue(int totalCount) {
		final boolean bypass = UploadRecordFileWindow.bypassMode;
		try {
			mStatusText.setVisible(false);
			// The bar's maximum is totalCount, so setProgressValue must report progress on the
			// same scale as this formatted size.
			mUploadingCountLabel.setText(T[7] + FileUtils.formatSize(totalCount));
			mUploadingCountLabel.setVisible(true);

			String txt = langAppServer.translate(T[8], getApplicationKey());
			if((!bypass) && ((null == txt) || (txt.trim().length() == 0))) {
				txt = T[9];
			}

			mRenameTitleLabel.setText(txt);
			mRenameTitle.setVisible(false);
			mProgress.setVisible(true);
			mProgress.setMaximum(totalCount);
			resize();
		} catch (Exception e) {
		}

	}

	/**
	 * Unlike initProgressValue, this uses the unpaused texts from setPauseUploadLabel and leaves
	 * the message line's visibility alone.
	 */
	public void showProgress(int totalSize) {
		final boolean bypass = UploadRecordFileWindow.bypassMode;
		try {
			mUploadingCountLabel.setText(T[7] + FileUtils.formatSize(totalSize));
			mUploadingCountLabel.setVisible(true);

			String txt = langAppServer.translate(T[1], getApplicationKey());
			if((!bypass) && ((null == txt) || (txt.trim().length() == 0))) {
				txt = T[3];
			}

			mRenameTitleLabel.setText(txt);
			mRenameTitle.setVisible(false);
			mProgress.setVisible(true);
			mProgress.setMaximum(totalSize);
			resize();
		} catch (Exception e) {
		}

	}

	public void showSlowNetworkMsg(boolean show, String msg) {
		try {
			if (show) {
				mStatusText.setSize(getWidth() - 20, 25);
				mStatusText.showNetworkMessage(msg, msg, getApplicationKey(), false, null);
				mStatusText.setForeground(Color.BLACK);
				mStatusText.setVisible(true);

				// In bypass mode the message is still loaded but ends up hidden.
				if (UploadRecordFileWindow.bypassMode) {
					mStatusText.setVisible(false);
				}

			} else {
				mStatusText.setVisible(false);
			}
			resize();
		} catch (Exception e) {
		}

	}

	public void showError(String msg) {
		try {
			mStatusText.setSize(getWidth() - 20, 25);
			mStatusText.showFailedMessage(msg, msg, getApplicationKey(), false, null);
			mStatusText.setForeground(Color.RED);
			mUploadingCountLabel.setVisible(false);
			// Making the top label visible sends resize down its full-layout branch outside bypass
			// mode, which places the message at y 100.
			mTestLabel.setVisible(true);
			mRenameTitleLabel.setVisible(false);
			mRenameTitle.setVisible(false);
			mProgress.setVisible(false);

			mStatusText.setVisible(true);
			resize();
		} catch (Exception e) {
		}

	}

	/**
	 * Same state change as showError, but with the success message in black text.
	 */
	public void showSuccess(String msg) {
		try {
			mStatusText.setSize(getWidth() - 20, 25);
			mStatusText.showSuccessMessage(msg, msg, getApplicationKey(), false, null);
			mStatusText.setForeground(Color.BLACK);
			mUploadingCountLabel.setVisible(false);
			mTestLabel.setVisible(true);
			mRenameTitleLabel.setVisible(false);
			mRenameTitle.setVisible(false);
			mProgress.setVisible(false);

			mStatusText.setVisible(true);
			resize();
		} catch (Exception e) {
		}

	}

	/**
	 * Used as the application key for every translation and message call in this panel.
	 */
	public String getApplicationKey() {
		return T[0];
	}

	// Lets the resize listener lay out the panel again.
	static void doResize(MainRecordInfoPanel panel) {
		panel.resize();
	}

}

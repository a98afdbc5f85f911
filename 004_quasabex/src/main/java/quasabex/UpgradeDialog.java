/*
 * Shows a non-modal, fixed-size upgrade progress window whose centre area switches, through a
 * card-style layout keyed by two string names, between a downloading pane with a progress bar and
 * a failed-download pane. Outside code drives it through the public show...State methods and the
 * progress setters, which share the progress bar, the downloading text pane and the isCompleted
 * flag. Children sit in null layouts, so resize places them at fixed pixel bounds on construction
 * and on every resize event. Every close path, button or window event, goes through onCloseClick,
 * which consults the registered VersionUpdateListener and usually ends the process with
 * System.exit.
 */
package quasabex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.WindowConstants;

public class UpgradeDialog extends JDialog
{

	/**
	 * Forced as the height of size on each resize, while the width follows the dialog.
	 */
	private final int MIN_HEIGHT=240;


	public static final String DOWNLOADING_PANEL="downloadPanel";
	public static final String STATE_DOWNLOAD_PANEL="stateDownPanel";

	/**
	 * Shared mutable size: init reads it as 415x200 for the dialog and panel sizes, and resize
	 * later overwrites it in place with the dialog width and MIN_HEIGHT.
	 */
	private Dimension size=new Dimension(415, 200);

	private JButton    	   btnClose 		     	= null;
	private RButtonPanel   buttonPanel         		= null;
	private JPanel         content                  = null;
	private JPanel         mTitlePanel              = null;
	private JPanel		   mContentPanel			= null;
	private JLabel         lblUpgradeTitle          = null;
	private JTextPane      lblUpgradeInfo              = null;
	private JLabel 	       lblImageTitle		= null;
	/**
	 * Layout of mVersionUpdateInfo; each pane is registered with setPane and added under the same
	 * name, then selected by name with show.
	 */
	private ContentViewLayout viewPanes            = new ContentViewLayout();
	private JPanel			mVersionUpdateInfo      = null;
	private JPanel			mStateDownloadPanel		= null;
	private JPanel			mDownloadVersionPanel	= null;
	private JLabel			lblClickToDownload		= null;
	private JLabel		    lblFailedDownload 		= null;
	private JTextPane			lblDownloading		    = null;
	private JLabel 			imgFailedDownload		= null;
	private RProgressBar		mDownloadProgressBar	= null;
	private VersionUpdateListener   mVersionUpdateListener = null;
	private Image  	        imTitleBackground        = null;
	private Color          	mInfoPanelBorder      =new Color(213, 213, 220);

	private  String  mNewVersion=null;

	private Color  contentBackground= new Color(247, 247, 247);
	public static final Font  plainFont = new Font("Helvetica", Font.PLAIN, 12);
	public static final Cursor handCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	public static final Cursor defaultCursor = Cursor.getDefaultCursor();
	public static final Color  MESSAGE_ERROR_BACKGROUND=new Color(255, 255, 232);
	public static final Color  redForeground       = new Color(153, 0, 0);
	public static final Color  OUT_BORDER_COLOR    = new Color(129, 129, 129);
	public static final Color  INNER_BORDER_COLOR  = Color.BLACK;
	public static final Color  COLOR_102 = new Color(102, 102, 102);
	public static final Color  MESSAGE_BACKGROUND    = new Color(236, 244, 250);
	public static final Font  boldFont_13 = new Font("Helvetica", Font.BOLD, 13);
	public static final Color  blueForeground      = new Color(58, 148, 214);

	/**
	 * Set by showCompletedState and showDownloadingCancelledState; once true, onCloseClick skips
	 * the listener's restore-and-cancel path and exits directly.
	 */
	private  boolean  isCompleted=false;

	/**
	 * init must run before setVersionRelease, because that method writes lblUpgradeInfo and calls
	 * resize, both of which use components created in init; an exception is only printed, leaving
	 * a partly built dialog.
	 */
	public  UpgradeDialog(String newVersion)
	{
		try
		{
			init();
			setVersionRelease(newVersion);
		}
		catch(Exception ex){ex.printStackTrace();}
	}

	/**
	 * Builds the info text by replacing the placeholder, so "2.1" gives "...release (ver. 2.1).";
	 * a null version keeps the previous text and only re-lays out the components.
	 */
	public void setVersionRelease(String mNewVersion)
	{
		try
		{
			this.mNewVersion=mNewVersion;

			if(this.mNewVersion!=null)
			{
				String strUpgrade="Downloading and installing the new software release (ver. %n).";
				// String.replace swaps every literal occurrence of the two characters; here they
				// are a plain placeholder, not a format specifier.
				strUpgrade=strUpgrade.replace("%n", mNewVersion);

				lblUpgradeInfo.setText(strUpgrade);


			}


			resize();

		}
		catch(Exception ex){ex.printStackTrace();}
	}

	/**
	 * Puts the button bar in SOUTH, the title panel in NORTH and the content panel in CENTER of
	 * the content pane; title and content panels use null layouts, so their children get no
	 * position until resize sets their bounds.
	 */
	private void init()
	{
		try
		{
			super.setTitle("Upgrade ooVoo");
			setResizable(false);
			setPreferredSize(size);
			setSize(size);
			setBackground(contentBackground);
			setModal(false);
			// The title-bar close does not hide the dialog by itself; windowClosing hands the
			// decision to onCloseClick, which may keep the dialog open and only cancel the update.
			setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			addWindowListener(new WindowAdapter(){
				public void windowClosing(WindowEvent e){
					try{
						onCloseClick();
					}
					catch(Exception ex){}
				}
				// Also routes a close that comes after the window is disposed through the same
				// exit logic.
				public void windowClosed(WindowEvent e){
					try{
						onCloseClick();
					}catch(Exception ex){}
				}
			});

			content=(JPanel)getContentPane();
			content.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, OUT_BORDER_COLOR), 
					BorderFactory.createMatteBorder(1, 1, 1, 1, INNER_BORDER_COLOR)));
			content.setBackground(contentBackground);


			buttonPanel=new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(size.width, 26));
			buttonPanel.setSize(size.width, 26);
			content.add(buttonPanel, BorderLayout.SOUTH);

			// A failed load is ignored; the title panel then paints only its plain background.
			try{
				imTitleBackground=Loader.loadImage(Loader.NEW_RELEASE_BACKGROUND);
			}
			catch (Exception e) {
			}
			
			mTitlePanel=new JPanel()
			{
				@Override
				public void paintComponent(Graphics g)
				{
					try
					{
						super.paintComponent(g);
						if(imTitleBackground!=null)
						{
							// Drawn with a 1-pixel inset on every side, so a 415x54 panel gets a
							// 413x52 image at (1,1).
							g.drawImage(imTitleBackground, 1, 1, this.getWidth()-2, this.getHeight()-2, null);
						}

					}catch(Exception ex){}
				}
			};
			mTitlePanel.setBackground(contentBackground);
			mTitlePanel.setLayout(null);
			mTitlePanel.setOpaque(true);
			content.add(mTitlePanel, BorderLayout.NORTH);
			mTitlePanel.setPreferredSize(new Dimension(size.width, 54));
			mTitlePanel.setSize(size.width, 54);


			mContentPanel=new JPanel(null);
			mContentPanel.setBackground(contentBackground);
			content.add(mContentPanel, BorderLayout.CENTER);
			// Leaves 29 pixels of the initial height for the button bar: 200 - 29 = 171.
			mContentPanel.setPreferredSize(new Dimension(size.width, size.height-29));
			mContentPanel.setSize(size.width, size.height-29);


			Dimension btnSize=new Dimension(103, 21);
			btnClose=new JButton("Cancel");
			btnClose.setPreferredSize(btnSize);
			btnClose.setSize(btnSize);
			btnClose.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent arg0){
					onCloseClick();
				}
			});
			buttonPanel.addButton(btnClose);


			ImageIcon imTitle=Loader.getNewReleaseImageIcon();

			lblImageTitle=new JLabel(imTitle);
			Dimension imSize=new Dimension(40, 40);
			lblImageTitle.setPreferredSize(imSize);
			mTitlePanel.add(lblImageTitle);

			lblUpgradeTitle=new JLabel("Upgrade ooVoo version");
			lblUpgradeTitle.setForeground(COLOR_102);
			lblUpgradeTitle.setFont(boldFont_13);
			lblUpgradeTitle.setFocusable(false);
			lblUpgradeTitle.setOpaque(false);
			mTitlePanel.add(lblUpgradeTitle);

			lblUpgradeInfo=new JTextPane();
			lblUpgradeInfo.setForeground(Color.BLACK);
			lblUpgradeInfo.setFont(plainFont);
			lblUpgradeInfo.setFocusable(false);
			lblUpgradeInfo.setOpaque(false);
			mContentPanel.add(lblUpgradeInfo);


			mVersionUpdateInfo = new JPanel();
			mVersionUpdateInfo.setOpaque(false);
			mVersionUpdateInfo.setLayout(viewPanes);
			mContentPanel.add(mVersionUpdateInfo);

			// Both panes add themselves to mVersionUpdateInfo, so it must exist before these
			// calls.
			createDownloadingPanel();
			createFailedDownloadPanel();

			// Resizes re-run the fixed layout; showing the dialog repaints every panel through
			// updateView.
			addComponentListener(new ComponentAdapter(){

				@Override
				public void componentResized(ComponentEvent arg0) {
					resize();					
				}
				@Override
				public void componentShown(ComponentEvent arg0) {
					updateView();
				}
			});





		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * If any pane is null, the first null call throws and the remaining repaints are skipped
	 * silently.
	 */
	private void updateView()
	{
		try{
			content.repaint();
			mContentPanel.repaint();
			buttonPanel.repaint();
			mTitlePanel.repaint();
			mVersionUpdateInfo.repaint();
			mStateDownloadPanel.repaint();
			mDownloadVersionPanel.repaint();
			
		}catch (Exception e) {
		}
	}
	
	public void setVersionUpdateListener(VersionUpdateListener mUpdateListener)
	{
		mVersionUpdateListener = mUpdateListener;
	}
	public void removeVersionUpdateListener()
	{
		mVersionUpdateListener = null;
	}

	private void createDownloadingPanel()
	{
		try{

			// paint fills and outlines a rounded box first, then super.paint draws the children
			// over it; with the panel non-opaque Swing does not clear this background.
			mDownloadVersionPanel = new JPanel(null)
			{
				public void paint(Graphics g)
				{
					try
					{
						g.setColor(MESSAGE_BACKGROUND);
						// Width and height minus one keep the outline inside the component bounds;
						// both arcs are 8 pixels.
						g.fillRoundRect(0, 0, this.getWidth()-1, this.getHeight()-1, 8, 8);
						g.setColor(mInfoPanelBorder);
						g.drawRoundRect(0, 0, this.getWidth()-1, this.getHeight()-1, 8, 8);
						super.paint(g);
						
						
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			mDownloadVersionPanel.setOpaque(false);
			viewPanes.setPane(mDownloadVersionPanel, DOWNLOADING_PANEL);
			mVersionUpdateInfo.add(mDownloadVersionPanel, DOWNLOADING_PANEL);

			lblDownloading = new JTextPane();
			lblDownloading.setEditable(false);
			lblDownloading.setOpaque(false);
			lblDownloading.setFont(plainFont);
			lblDownloading.setForeground(Color.BLACK);
			// This size is kept by resize, which reads width and height back and changes only the
			// position; the state methods change it later.
			lblDownloading.setSize(364, 15);
			mDownloadVersionPanel.add(lblDownloading);



			lblDownloading.setText("Downloading ooVoo...");



			mDownloadProgressBar = new RProgressBar(new Dimension(305, 16));
			mDownloadVersionPanel.add(mDownloadProgressBar);
			
	

		}
		catch(Exception ex){ex.printStackTrace();}
	}

	private void createFailedDownloadPanel()
	{
		try
		{
			// Because the panel is non-opaque, super.paintComponent does not fill the background,
			// so the yellow rounded box drawn here stays visible under the children.
			mStateDownloadPanel = new JPanel()
			{
				public void paintComponent(Graphics g)
				{
					try
					{
						g.setColor(MESSAGE_ERROR_BACKGROUND);
						g.fillRoundRect(0, 0, this.getWidth()-1, this.getHeight()-1, 8, 8);
						g.setColor(mInfoPanelBorder);
						g.drawRoundRect(0, 0, this.getWidth()-1, this.getHeight()-1, 8, 8);
						super.paintComponent(g);

					}
					catch(Exception ex){ex.printStackTrace();}
				}

			};
			mStateDownloadPanel.setOpaque(false);
			mStateDownloadPanel.setLayout(null);
			viewPanes.setPane(mStateDownloadPanel, STATE_DOWNLOAD_PANEL);
			mVersionUpdateInfo.add(mStateDownloadPanel, STATE_DOWNLOAD_PANEL);

			lblClickToDownload = new JLabel("Click here to download from the ooVoo website.")
			{
				// Draws the text itself in blue at baseline 11 with a 1-pixel underline at y 13
				// across the label width, so the font's glyph painting and the red foreground set
				// below are not used for the text.
				public void paintComponent(Graphics g)
				{
					try{

						String txt=this.getText();

						if(txt!=null)
						{
							g.setColor(blueForeground);


							g.drawString(txt, 2, 11);
							g.fillRect(2, 13, this.getWidth(), 1);

						}

					}catch(Exception ex){
						ex.printStackTrace();
					}

				}
			};
			lblClickToDownload.setFont(plainFont);
			lblClickToDownload.setForeground(redForeground);

			// Swaps the dialog cursor to a hand while over the link and back when leaving it.
			lblClickToDownload.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent me)
				{
					onLinkEntered();
				}
				public void mouseExited(MouseEvent me)
				{
					onLinkExited();
				}
				public void mouseReleased(MouseEvent me)
				{
					onDownloadClick();
				}

			});

			mStateDownloadPanel.add(lblClickToDownload);

			lblFailedDownload = new JLabel("Failed to download the new ooVoo release.");
			lblFailedDownload.setFont(plainFont);
			lblFailedDownload.setForeground(redForeground);
			mStateDownloadPanel.add(lblFailedDownload);


			ImageIcon imgFailed = Loader.loadImageIcon(Loader.TESTING_FAILED);
			imgFailedDownload = new JLabel(imgFailed);
			imgFailedDownload.setBorder(null);
			imgFailedDownload.setSize(20, 20);
			mStateDownloadPanel.add(imgFailedDownload);

		}	
		catch(Exception ex){ex.printStackTrace();}
	}

	/**
	 * Selects the failed pane and re-shows the container, which updateScreen hid when the dialog
	 * was made visible.
	 */
	public void showDownloadFailedState()
	{
		try{
			viewPanes.show(mVersionUpdateInfo, STATE_DOWNLOAD_PANEL);
			mVersionUpdateInfo.setVisible(true);
		}
		catch(Exception ex){ex.printStackTrace();}
	}

	/**
	 * Reuses the downloading pane for the final message: the two-line text needs 30 pixels of
	 * height, the progress bar is hidden, and isCompleted makes the next close exit without
	 * rollback.
	 */
	public void showCompletedState()
	{
		try{
			isCompleted=true;
			lblDownloading.setText("Downloading and installing the new ooVoo release was\ncompleted successfully. Please wait...");
			lblDownloading.setBounds(8, 4, 364, 30);
			mDownloadProgressBar.setVisible(false);
			viewPanes.show(mVersionUpdateInfo, DOWNLOADING_PANEL);
			mVersionUpdateInfo.setVisible(true);
			btnClose.setText("Close");
			
		}
		catch(Exception ex){ex.printStackTrace();}
	}
	
	public void showDownloadingCancelledState()
	{
		try{
			isCompleted=true;
			lblDownloading.setText("Downloading ooVoo was cancelled.");
			// Resets the text pane to one 15-pixel line in case the completed state had enlarged
			// it.
			lblDownloading.setBounds(8, 4, 364, 15);
			mDownloadProgressBar.setVisible(false);
			viewPanes.show(mVersionUpdateInfo, DOWNLOADING_PANEL);
			mVersionUpdateInfo.setVisible(true);
			btnClose.setText("Close");
		}
		catch(Exception ex){ex.printStackTrace();}
	}

	/**
	 * Restarts the bar at 0 and switches back to the downloading pane.
	 */
	public void showDownloadingState()
	{
		try{
			mDownloadProgressBar.setValue(0);
			mDownloadProgressBar.repaint();
			viewPanes.show(mVersionUpdateInfo, DOWNLOADING_PANEL);
			mVersionUpdateInfo.setVisible(true);
		}
		catch(Exception ex){ex.printStackTrace();}
	}

	/**
	 * Sets the range, for example 0 to 100, and resets the value to 0 so a new download starts
	 * from an empty bar.
	 */
	public void setDownloadProgressValues(int minValue, int maxValue)
	{
		try{
			mDownloadProgressBar.setMinimum(minValue);
			mDownloadProgressBar.setMaximum(maxValue);
			mDownloadProgressBar.setValue(0);
		}
		catch(Exception ex){ex.printStackTrace();}
	}

	public void setDownloadProgressValue(int mValue)
	{
		try{
			mDownloadProgressBar.setValue(mValue);
		}
		catch(Exception ex){ex.printStackTrace();}
	}

	private void onDownloadClick()
	{

	}

	private void onLinkEntered()
	{
		try{
			this.setCursor(handCursor);
		}
		catch(Exception ex){}
	}
	private void onLinkExited()
	{
		try{
			this.setCursor(defaultCursor);
		}
		catch(Exception ex){}

	}

	/**
	 * Keeps size at the current dialog width and MIN_HEIGHT, then sets constant pixel bounds
	 * relative to each parent; the link label is made exactly as wide as its text measured with
	 * plainFont, so the drawn underline matches the text.
	 */
	private void resize()
	{
		try
		{
			size.setSize(this.getWidth(), MIN_HEIGHT);
			buttonPanel.setSize(size.width, 28);
			FontMetrics fm = getFontMetrics(plainFont);

			lblImageTitle.setBounds(10, 8, 40, 40);
			lblUpgradeTitle.setBounds(54, 18, 278, 14);
			lblUpgradeInfo.setBounds(12, 8, 392, 30);
			mVersionUpdateInfo.setBounds(12, 44, 380, 42);
			
			// Keeps whatever size the text pane last had, so a two-line completed message is not
			// cut back to one line.
			lblDownloading.setBounds(8, 4, lblDownloading.getWidth(), lblDownloading.getHeight());
			mDownloadProgressBar.setBounds(8, 20, 305, 16);
			imgFailedDownload.setBounds(8, 10, 20, 20);
			lblFailedDownload.setBounds(35, 4, 340, 15);
			
			int w = fm.stringWidth(lblClickToDownload.getText());
			lblClickToDownload.setBounds(34, 21, w, 16);

			
		}
		catch(Exception ex){ex.printStackTrace();}

	}

	/**
	 * Hides the info area so a freshly shown dialog displays only the version text until a
	 * show...State method picks a pane.
	 */
	private void updateScreen(){
		try
		{
			mVersionUpdateInfo.setVisible(false);
		}
		catch(Exception ex){ex.printStackTrace();}
	}

	/**
	 * Clamps the size to the usable screen area, which excludes taskbars, then centres within it;
	 * a 415-wide dialog in bounds starting at x 0 and 1920 wide lands at x = (1920 - 415) / 2 =
	 * 752.
	 */
	@Override
	public void setVisible(boolean isVisible)
	{
		try
		{
			if (isVisible)
			{
				updateScreen();
				Rectangle screenSize = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
				Dimension frameSize  = this.getSize();

				if (frameSize.height > screenSize.height)
				{
					frameSize.height = screenSize.height;
				}
				if (frameSize.width > screenSize.width)
				{
					frameSize.width = screenSize.width;
				}

				setLocation(screenSize.x + (screenSize.width  - frameSize.width)  / 2, screenSize.y + (screenSize.height - frameSize.height) / 2);

			}
			super.setVisible(isVisible);
		}
		catch(Exception ex){ex.printStackTrace();}
	}
	/**
	 * While not completed with a listener set, the backup is restored first; if the listener
	 * reports the update as cancelled the process exits, otherwise it is asked to cancel and the
	 * dialog stays open. After completion, or with no listener, the dialog hides, the backup is
	 * removed and the process exits.
	 */
	public void onCloseClick()
	{
		try
		{
			if(!isCompleted && mVersionUpdateListener!=null)
			{
							
				mVersionUpdateListener.restoreFrombackUP();
				
				boolean isCanceled = mVersionUpdateListener.isCanceledUpdating();
				
				if(isCanceled)
				{
					System.exit(0);				
				}
				else
				{
					mVersionUpdateListener.cancelUpdateVersion();
					return;
				}
			}
			
			// Goes through the overridden setVisible, which for false just hides the dialog.
			setVisible(false);
			if(mVersionUpdateListener!=null)
			{
				mVersionUpdateListener.removeBackup();
			}
			
		    System.exit(0);
		}	
		catch(Exception ex){}

	}
}

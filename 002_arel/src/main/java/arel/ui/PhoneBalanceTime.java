/*
 * Shows a phone balance as a small panel: a phone icon, a text label with the remaining time and,
 * when seconds are shown, an hourglass frame cut from a strip image.
 * updateTelephoneBalanceTimeLabel reads the balance from UserPackage, builds the text and picks an
 * hourglass frame through setDurationHourglassAnimation. It then calls resize, which sizes the
 * panel through getPanelWidth and places the labels by absolute bounds. Hourglass frames are
 * cached in a static table shared by all instances. The shared RDialog.sStateFlag selects between
 * two modes throughout, and when it is nonzero the constructor creates no labels.
 */
package arel.ui;

import arel.ImageResources;
import arel.LanguageManager;
import arel.UserPackage;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PhoneBalanceTime extends JPanel {

	private double mTelephoneBalanceTime = 0;
    private boolean mDisplaySeconds = true;
    
    /**
     * Loaded once in the static block; if loading fails they stay null and the phone label gets no
     * icon.
     */
    protected static ImageIcon mPhoneOutImg = null;
    protected static ImageIcon mPhoneNoOutImg = null;
    /**
     * Read lazily on the first frame load and kept per instance, while the frame cache below is
     * shared.
     */
    private BufferedImage mAnimatedStreepImage = null;
    /**
     * Keyed by a fixed prefix plus the frame index, so a frame cut once is reused by every panel.
     */
    private static Hashtable mAnimationHash = new Hashtable();
    private ImageIcon mCurrentHourglassImg = null;
    
	private JLabel lblTime = null;
    private JLabel imLabel = null;
    private JLabel imHourglass = null;
    private boolean isShortVersion = false;
    
    static {
        try {
            mPhoneOutImg = ImageResources.getIcon(ImageResources.PHONE_OUT_IMAGE);
            mPhoneNoOutImg = ImageResources.getIcon(ImageResources.PHONE_NO_OUT_IMAGE);
        } catch (Exception e) {
            
        }
    }
    
    private static final String[] strings = new String[] {
        "",
        "",
        "",
        "",
        "",
        "",
        ""
};
    
    /**
     * Creates a new instance of PhoneBalanceTime
     */
    public PhoneBalanceTime(boolean bDisplaySeconds) {
        try {
            this.setOpaque(false);
            this.setLayout(null);
            mDisplaySeconds = bDisplaySeconds;
            // Labels exist only in mode 0, and with a null layout their positions come solely from
            // resize; frame 0 is preloaded when seconds are shown.
            if (RDialog.sStateFlag == 0) {
            	if (mDisplaySeconds) {
	                loadDurationHourglassAnimation(0);
	            }
	            imHourglass = new JLabel();
	            this.add(imHourglass);
	            imLabel = new JLabel(mPhoneOutImg);
	            this.add(imLabel);
	            lblTime = new JLabel("");
	            lblTime.setOpaque(false);
	            lblTime.setFont(Theme.LABEL_FONT);
	            lblTime.setForeground(Color.WHITE);
	            this.add(lblTime);
            }
        } catch (Exception e) {
            
        }
    }
   
    public void updateTelephoneBalanceTimeLabel() {
    	// In nonzero mode the null-package guard is skipped.
    	boolean bCondition = RDialog.sStateFlag != 0;
    	try {
    		if (!bCondition) {
	    		if (UserPackage.getPackage() == null) {
	    			return;
	    		}
    		}
    		if (UserPackage.getPackage().getVCInformation() == null) {
    			return;
    		}
    		mTelephoneBalanceTime = UserPackage.getPackage().getVCInformation().getBalanceTime();
    		
            // The cast applies to the double before dividing, so this is integer division: 150.7
            // becomes 150, giving 2 minutes.
            int phoneMinutes = (int) mTelephoneBalanceTime / 60;
            String timeString = "";
            
            // less than a minute of balance is always shown with seconds
            if (bCondition || mDisplaySeconds || (phoneMinutes <= 0 && mTelephoneBalanceTime > 0)) {
	            // Nonzero mode takes the whole balance in seconds; otherwise the remainder after
	            // whole minutes, e.g. 150 - 120 = 30, and a zero or negative balance keeps 0.
	            int balance = 0;
	            if (bCondition) {
	                balance = (int) mTelephoneBalanceTime;
	            } else if (mTelephoneBalanceTime > 0) {
	                balance = (int) (mTelephoneBalanceTime - (phoneMinutes * 60));
	            }
	            // The hourglass frame is only updated on this path, so with seconds hidden it
	            // keeps its last frame.
	            setDurationHourglassAnimation(balance);
	            String secs = "";
	            if (balance < 10) {
	                secs += balance;
	            } else {
	                secs += balance;
	            }
	            timeString = phoneMinutes + "" + secs;
            } else if (mTelephoneBalanceTime != 0) {
            	timeString = phoneMinutes + "";
            } else {
            	timeString = "";
            }
            
            String title = null;
            // The short version uses one translation with its own fallback; in nonzero mode the
            // next block overrides it with no fallback.
            if (isShortVersion) {
                title = LanguageManager.getInstance().translate(strings[2], getApplicationKey());
                if (title == null || title.trim().length() == 0) {
                    title = strings[5];
                }
            }
            if (bCondition || !isShortVersion) {
                title = LanguageManager.getInstance().translate(strings[6], getApplicationKey());
                if (!bCondition && (title == null || title.trim().length() == 0)) {
                    title = strings[4];
                }
            }
            
            if (bCondition && mDisplaySeconds) {
                timeString = timeString.replace(strings[3], "" + timeString);
            } else if (!mDisplaySeconds) {
            	timeString = title.replace(strings[3], "" + timeString);
            }
            lblTime.setText(timeString);
            // A zero or negative balance turns the text red and swaps to the other phone icon.
            lblTime.setForeground(mTelephoneBalanceTime <= 0 ? Color.RED : Color.WHITE);
            imLabel.setIcon(mTelephoneBalanceTime <= 0 ? mPhoneNoOutImg : mPhoneOutImg);
            // Layout must follow setText because the panel width is measured from the new text.
            resize();
            this.repaint();
        } catch (Exception ex) {
            
        }
    }
    
    private void setDurationHourglassAnimation(int duration) {
    	// maps the remaining seconds to a frame of the hourglass strip
    	if (RDialog.sStateFlag == 0) {
	    	// Maps seconds 0..59 onto strip frames 0..14: 0 gives 0, 1 gives 14, 3 gives 12, 4
	    	// gives 11 - 0 = 11, 30 gives 11 - 6 = 5, and 59 gives 11 - 11 = 0.
	    	switch(duration) {
	    		case 0: duration = 0; break;
	    		case 1: duration = 14; break;
	    		case 2: duration = 13; break;
	    		case 3: duration = 12; break;
	    		default: duration = 11 - duration / 5; break;
	    	}
    	} else {
    		// Nonzero mode counts frames directly, e.g. 5 seconds gives frame 6.
    		duration = 11 - duration;
    	}
    	// A frame is cut only on a cache miss.
    	if (!mAnimationHash.containsKey(strings[1] + duration)) {
    	    loadDurationHourglassAnimation(duration);
        }
        mCurrentHourglassImg = (ImageIcon) mAnimationHash.get(strings[1] + duration);
        imHourglass.setIcon(mCurrentHourglassImg);
    }
    
    private void loadDurationHourglassAnimation(int duration) {
        boolean bCondition = RDialog.sStateFlag != 0;
        try {
            // In nonzero mode the strip is never read here.
            if (!bCondition && mAnimatedStreepImage == null) {
                mAnimatedStreepImage = javax.imageio.ImageIO.read(ImageResources.getImageResource(ImageResources.HOURGLASS_STRIP_IMAGE));
            }
            if (!bCondition && mAnimatedStreepImage == null) {
                return;
            }
            // the strip holds 15 frames side by side
            int w = mAnimatedStreepImage.getWidth() / 15;
            int h = mAnimatedStreepImage.getHeight();
            BufferedImage subImage = mAnimatedStreepImage.getSubimage(w * duration, 0, w, h);
            mAnimationHash.put(strings[1] + duration, new ImageIcon(subImage));
            subImage = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void resize() {
        boolean bCondition = RDialog.sStateFlag != 0;
    	try {
            int panelWidth = getPanelWidth();
            int xPos = 1;
            // The hourglass shows only in mode 0 with seconds shown and a frame already chosen.
            if (!bCondition && mDisplaySeconds) {
                if (mCurrentHourglassImg != null) {
	                imHourglass.setVisible(true);
                } else {
                	imHourglass.setVisible(false);
                }
            } else {
	            imHourglass.setVisible(false);
            }
            
            // The phone icon sits at x = 1 as a 20x20 box, and the text starts 22 pixels later at
            // x = 23.
            imLabel.setBounds(xPos, 2, 20, 20);
            xPos += 22;
            if (!bCondition && mDisplaySeconds) {
                lblTime.setBounds(xPos, 0, panelWidth - 40, 20);
                // With panelWidth 100 the text gets width 60 and the hourglass lands at x = 23 +
                // 48 = 71.
                xPos += panelWidth - 52;
                imHourglass.setBounds(xPos, 0, 20, 20);
            } else {
                lblTime.setBounds(xPos, 0, panelWidth, 20);
            }
        } catch (Exception ex) {
              
        }
    }
    
    public int getPanelWidth() {
        boolean bCondition = RDialog.sStateFlag != 0;
    	// Starts from 16, then adds the measured text width and 22 more when the hourglass is
    	// shown.
    	int widthOfComponents = 16;
        try {
            FontMetrics fm = lblTime.getFontMetrics(lblTime.getFont());
            if (!bCondition) {
	            if (lblTime.getText() != null) {
	                widthOfComponents += fm.stringWidth(lblTime.getText() + 12);
	            }
	            if (mDisplaySeconds) {
	                widthOfComponents += 22;
	            }
	            // The actual size is set only in mode 0, while the preferred size is always set.
	            this.setSize(new Dimension(widthOfComponents, 20));
            }
            this.setPreferredSize(new Dimension(widthOfComponents, 20));
        } catch (Exception ioe) {
            
        }
        // Stays at 16 if measuring throws.
        return widthOfComponents;
    }
    
    public String getApplicationKey() {
        // Passed as the application key to every translation lookup in this class.
        return strings[0];
    }
}

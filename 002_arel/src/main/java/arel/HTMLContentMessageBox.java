/*
 * Shows a modal, fixed-size message dialog: a message label with an image on the left and buttons
 * below. The message type, 0 to 3, chooses the buttons. The constructors call init to size the
 * 341x200 box and lay out the info and button panels. They then run the button builder for the
 * type and set the text and icon. resize re-lays the button panel and labels to the current box
 * size. showMessageBox builds a box, shows it centred and returns its value. Each step also
 * branches on MessageBox.bypass, copied into a local guard.
 */
package arel;

import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class HTMLContentMessageBox extends MessageBox{
/**
 * Two strings built at class load by XOR-ing each character with a key that cycles through five
 * values. init uses entry 1 to place the info panel and entry 0 to place the button panel in the
 * content pane.
 */
private static final String[] strings;
static
    {
      final String[] s = new String[2];
      final int n = 0;
      final char[] charArray = "".toCharArray();
      final int length = charArray.length;
      int i = 0;
      final char[] array = charArray;
      int length2;
          for (length2 = length; length2 > i; ++i) {
              final char c = array[i];
              int n2 = 0;
              // The key is picked by index modulo 5. For example, index 3 is XOR-ed with 66 and
              // index 5 with 119.
              switch (i % 5) {
                  case 0: {
                      n2 = 119;
                      break;
                  }
                  case 1: {
                      n2 = 96;
                      break;
                  }
                  case 2: {
                      n2 = 27;
                      break;
                  }
                  case 3: {
                      n2 = 66;
                      break;
                  }
                  default: {
                      n2 = 70;
                      break;
                  }
              }
              array[i] = (char)(c ^ n2);
          }
      s[n] = new String(array).intern();
      final int n3 = 1;
      final char[] charArray2 = "".toCharArray();
      final int length3 = charArray2.length;
      int j = 0;
      final char[] array2 = charArray2;
      int length4;
          for (length4 = length3; length4 > j; ++j) {
              final char c3 = array2[j];
              int n4 = 0;
              switch (j % 5) {
                  case 0: {
                      n4 = 119;
                      break;
                  }
                  case 1: {
                      n4 = 96;
                      break;
                  }
                  case 2: {
                      n4 = 27;
                      break;
                  }
                  case 3: {
                      n4 = 66;
                      break;
                  }
                  default: {
                      n4 = 70;
                      break;
                  }
              }
              array2[j] = (char)(c3 ^ n4);
          }
      s[n3] = new String(array2).intern();
      strings = s;
    }
	/**
	 * Constructor without message text. With guard clear, it calls init and sets the window icon
	 * only when image is non-null. With guard set, it skips init and passes image to setIconImage
	 * even when it is null.
	 */
	protected HTMLContentMessageBox(String title, String s, Image image, ImageIcon imageIcon, short mMessageType) {
		super(title, s);
		boolean guard = MessageBox.bypass;
		this.mMessageType = mMessageType;

		try {
            if (!guard) {
                init();
                if (image != null) {
                    this.setIconImage(image);
                }
            } else {
                setIconImage(image);
            }

            do {
            	
            	// with the guard set, each case falls through to the following ones
            	switch(mMessageType) { 
                case 0:
                	buildOkMessage();
                	if (!guard) break;
                	
                case 1:
                    buildYesNoMessage();
                    if (!guard) break;
                    
                case 2:
                    buildYesNoCancelMessage();
                    if (!guard) break;
                    
                case 3:
                    buildOkCancelMessage();
                    if (!guard) break;
            	}
            } while (false);

            // The image label's icon is replaced only when an icon is supplied.
            if (imageIcon != null) {
                lblMessageImage.setIcon(imageIcon);
            }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Constructor with message text and a message key. init always runs first. With guard clear,
	 * the icon and mMessageType are set and one builder runs for the type. With guard set,
	 * mMessageType is not stored and the three builders from yes/no onward all run, whatever the
	 * type.
	 */
	protected HTMLContentMessageBox(String title, String s , String message, String messageKey, Image image, ImageIcon imageIcon, short mMessageType) {
		super(title, s);
		boolean guard = MessageBox.bypass;

		try {
			init();
            if (!guard) {
                if (image != null) {
                    this.setIconImage(image);
                }
              this.mMessageType = mMessageType;
            }
            do
            {
                if (!guard) {
                	switch(mMessageType) { 
                    case 0:
                    	buildOkMessage();
                    	break;
                    case 1:
                        buildYesNoMessage();
                        break;
                    case 2:
                        buildYesNoCancelMessage();
                        break;
                    case 3:
                        buildOkCancelMessage();
                        break;
                	}
                	// Leaves the do-while(false) block, so the guard-only builders below are
                	// skipped.
                	break;
                }
                buildYesNoMessage();
                buildYesNoCancelMessage();
                buildOkCancelMessage();
            }
            while (false);
           
            // With guard clear, the plain message is set first and the key is applied after it, so
            // when both are given the key-based text is set last. With guard set, setTextKey runs
            // only when message is non-null, and it is passed messageKey.
            if (!guard) {
                if (message != null) {
                    lblMessage.setText(message);
                }
                if (messageKey != null) {
                    lblMessage.setTextKey(messageKey, this.getApplicationKey());
                }
            } else if (message != null) {
                lblMessage.setTextKey(messageKey, this.getApplicationKey());
            }

            if (imageIcon != null) {
                lblMessageImage.setIcon(imageIcon);
            }
		} catch (Exception ex2) {
			ex2.printStackTrace();
		}
	}
    /**
     * init
     */
    @Override
    protected void init() {
        boolean guard = MessageBox.bypass;
        
        try {

            // Forces messageBoxSize to 341x200. Without guard, an existing Dimension is resized in
            // place, and a new one is created only when the field is null. With guard set, setSize
            // is called on the current value directly.
            Dimension dim = this.messageBoxSize;
            do {
                if (guard) {
                    dim.setSize(341, 200);
                    break;
                }
                if (dim == null) {
                    this.messageBoxSize = new Dimension(341, 200);
                    do
                    {
                        if (guard) {
                            dim = this.messageBoxSize;
                        } else {
                            break;
                        }
                        dim.setSize(341, 200);
                    }
                    while (false);
                    break;
                }
                dim = this.messageBoxSize;
                dim.setSize(341, 200);
            } while (false);
            this.setResizable(false);
            // Preferred and actual size both come from messageBoxSize, so the dialog and the later
            // layout agree on 341x200.
            this.setPreferredSize(this.messageBoxSize);
            this.setSize(this.messageBoxSize);

            this.setBackground(Theme.BACKGROUND_COLOR);

            this.setModal(true);
            this.setMinimizeOption(false);
            // The result starts at 0, which is also what showMessageBox returns when construction
            // or display throws.
            this.value = 0;
            this.content = (JPanel) this.getContentPane();
            this.setContainerBorder();
            this.buttonPanel = new RButtonPanel();
            this.buttonPanel.setPreferredSize(new Dimension(this.messageBoxSize.width, 26));
            this.buttonPanel.setSize(messageBoxSize.width, 26);
            // The info panel uses a null layout, so its two labels appear only where setBounds
            // puts them, here and in resize.
            this.infoPanel = new JPanel(null);
            this.infoPanel.setBackground(Theme.INFO_PANEL_COLOR);
            this.content.add(infoPanel, strings[1]);
            this.content.add(buttonPanel, strings[0]);
            this.addComponentListener(new MessageBoxResizeListener(this));
            lblMessage = new MessengerLabel();
            lblMessage.setOpaque(false);
            lblMessage.setForeground(Color.BLACK);
            lblMessage.setFont(msgFont);
            lblMessage.setVerticalAlignment(SwingConstants.TOP);
            infoPanel.add(lblMessage);
            lblMessageImage = new MessengerImageLabel();
            lblMessageImage.setImageSize(imageSize);
            lblMessageImage.setPreferredSize(imageSize);
            infoPanel.add(lblMessageImage);
            // The 40x40 image sits at x 12. The message starts at x 62 with width 245, ending at
            // 307 and leaving 34 pixels of the 341-wide box on the right.
            lblMessageImage.setBounds(12, 20, 40, 40);
            lblMessage.setBounds(62, 10, 245, 80);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * updateView
     */
    @Override
    protected void updateView() {
        try {
            this.content.repaint();
            this.infoPanel.repaint();
            this.buttonPanel.repaint();
            this.requestFocus();
        } catch (Exception ex) {
        }
    }

    /**
     * resize
     */
    @Override
    protected void resize() {
    	boolean guard = MessageBox.bypass;
        try {
            // The button panel follows the box width and keeps a fixed height of 26.
            buttonPanel.setSize(messageBoxSize.width, 26);

             do
             {
                 if (guard) {
                     break;
                 }
                 if (this.lblMessageImage != null) {
                     // On resize the image moves up to y 10, from y 20 in init.
                     this.lblMessageImage.setBounds(12, 10, 40, 40);
                 }
             }
             while (false);
             
            do {
                if (guard) {
                    break;
                }
                // Without guard, a missing message label ends resize before the label bounds are
                // set.
                if (this.lblMessage == null) {
                    return;
                }
            } while (false);
            // The message fills the width minus 76 and the height minus 20. For the default
            // 341x200 box that is 265x180 starting at (62, 10).
            this.lblMessage.setBounds(62, 10, messageBoxSize.width - 76,
                                       messageBoxSize.height - 20);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Passes content as the message text, with null for s and the message key, so the second
     * constructor sets plain text only. It returns the box's value after setVisibleAtCenter, or 0
     * if anything throws.
     */
    public static short showMessageBox(String title, String content, Image icon,
            ImageIcon imageIcon, short mMessageType) {
    	try {
            HTMLContentMessageBox messageBox = new HTMLContentMessageBox(
                    title, null, content, null, icon, imageIcon, mMessageType);
            messageBox.setVisibleAtCenter(true);
            return messageBox.value;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }
	
}

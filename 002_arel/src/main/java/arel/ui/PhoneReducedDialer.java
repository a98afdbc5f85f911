/*
 * A small undecorated window that dials phone numbers: a caption with a close button, a number
 * entry field, a chooser or label for known numbers, and a twelve-key pad. The number list and its
 * current selection are static, so every dialer instance shares them. initPhoneNumbersList must
 * create the table before addNumber or removeNumber can store anything, and clearPhoneNumbersList
 * drops it again. Each constructor calls GuiInit, which builds the components, then the keypad,
 * then resize; this order matters because resize reads the button sizes set while the keypad is
 * built. Key presses end in onButtonClicked, which rewrites the field text and plays a per-key
 * sound through playButtonClicked. setVisible places the window relative to its owner and tells
 * the PanelVisibilityListener.
 */
package arel.ui;

import arel.AppConfig;
import arel.ImageResources;
import arel.PanelVisibilityListener;
import arel.VideoCallBar;
import arel.VideoCallController;
import arel.VideoCallWindow;
import arel.registry.Registry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class PhoneReducedDialer extends JWindow implements AppConfig {

	protected static Color mPanelColor               = new Color( 0x35, 0x35, 0x35 );
	protected static Color mBorderColor              = new Color( 0x99, 0x99, 0x99 );

	/**
	 * Sets the window size, the caption width and the close button's x position: 139 - 17 = 122.
	 */
	protected Dimension    boxSize                   = new Dimension( 139, 167 );
	private MessengerTextField             mPhoneNumberField         = null;
	private JPanel                         mNumbersPanel             = null;
	private JFrame                         mOwner                    = null;

	private JButton                        btnClose                  = null;
	private JPanel                         mPhone                    = null;
	private MessengerLabel                 lblTitle                  = null;
	private JPanel                         mDialerCaption            = null;
	private RUsersPhoneTypeComboBox        cmbPhoneType              = null;

	private JLabel                         lblUserPhone              = null;
	private JButton btnNumber_1   = null;
	private JButton btnNumber_2   = null;
	private JButton btnNumber_3   = null;
	private JButton btnNumber_4   = null;
	private JButton btnNumber_5   = null;
	private JButton btnNumber_6   = null;
	private JButton btnNumber_7   = null;
	private JButton btnNumber_8   = null;
	private JButton btnNumber_9   = null;
	private JButton btnNumber_0   = null;
	private JButton btnSulamit    = null;
	private JButton btnAsterisk   = null;

	/**
	 * The keypad's command ids are the numpad key codes. The main-row digit codes are accepted
	 * only by playButtonClicked, where they map to the same sound as their numpad twin.
	 */
	private final int NUMBER_0                = KeyEvent.VK_NUMPAD0;
	private final int NUMBER_KEYBOARD_0       = KeyEvent.VK_0;
	private final int NUMBER_1                = KeyEvent.VK_NUMPAD1;
	private final int NUMBER_KEYBOARD_1       = KeyEvent.VK_1;
	private final int NUMBER_2                = KeyEvent.VK_NUMPAD2;
	private final int NUMBER_KEYBOARD_2       = KeyEvent.VK_2;
	private final int NUMBER_3                = KeyEvent.VK_NUMPAD3;
	private final int NUMBER_KEYBOARD_3       = KeyEvent.VK_3;
	private final int NUMBER_4                = KeyEvent.VK_NUMPAD4;
	private final int NUMBER_KEYBOARD_4       = KeyEvent.VK_4;
	private final int NUMBER_5                = KeyEvent.VK_NUMPAD5;
	private final int NUMBER_KEYBOARD_5       = KeyEvent.VK_5;
	private final int NUMBER_6                = KeyEvent.VK_NUMPAD6;
	private final int NUMBER_KEYBOARD_6       = KeyEvent.VK_6;
	private final int NUMBER_7                = KeyEvent.VK_NUMPAD7;
	private final int NUMBER_KEYBOARD_7       = KeyEvent.VK_7;
	private final int NUMBER_8                = KeyEvent.VK_NUMPAD8;
	private final int NUMBER_KEYBOARD_8       = KeyEvent.VK_8;
	private final int NUMBER_9                = KeyEvent.VK_NUMPAD9;
	private final int NUMBER_KEYBOARD_9       = KeyEvent.VK_9;
	/**
	 * These values sit beside the key codes as case labels in the same switches, so they must
	 * differ from every other code here.
	 */
	private final int NUMBER_ASTERISK         = 156;
	private final int NUMBER_SULAMIT          = 151;

	/**
	 * Read and written only through the static accessors near the end of the class.
	 */
	private int							   mouseClick_X              = 0;
	private int							   mouseClick_Y              = 0;

	/**
	 * Shared by all instances. The table maps an Integer remote id to a display name. mRemoteId
	 * and mPhoneNumber remember the current choice so a newly built dialer can restore it.
	 */
	private static Hashtable               mPhoneNumbers             = null;
	private static int 					   mRemoteId                 = 0;
	private static String 				   mPhoneNumber              = null;
	/**
	 * Loaded lazily by updatePhoneNumberList the first time a list is built. They stay null until
	 * a sprite strip loads.
	 */
	private static ImageIcon               IMG_MOBILE_WHITE          = null;
	private static ImageIcon               IMG_HOME_WHITE            = null;
	private static ImageIcon               IMG_OFFICE_WHITE          = null;
	private static ImageIcon               IMG_UNKNOWN_WHITE         = null;

	private static ImageIcon               IMG_MOBILE_BLACK          = null;
	private static ImageIcon               IMG_HOME_BLACK            = null;
	private static ImageIcon               IMG_OFFICE_BLACK          = null;
	private static ImageIcon               IMG_UNKNOWN_BLACK         = null;

	/**
	 * Reads a horizontal strip of 20x20 tiles and cuts them at x = 0, 20, 40 and 60. If the image
	 * cannot be read, ImageIO.read returns null and the method returns early when the flag is 0.
	 * The fields then stay null, so the next list update tries again. Any exception is swallowed.
	 */
	private static void loadImageIndicationWhite()
	{
		try
   		{
			BufferedImage img = ImageIO.read( ImageResources.getResource( ImageResources.PHONE_TYPE_ICONS_WHITE ) );
			if ( RDialog.STATE_FLAG == 0 )
			{
				if ( img == null )
				{
					return;
				}
				IMG_MOBILE_WHITE = new ImageIcon( img.getSubimage( 0, 0, 20, 20 ) );
				IMG_HOME_WHITE = new ImageIcon( img.getSubimage( 20, 0, 20, 20 ) );
				IMG_OFFICE_WHITE = new ImageIcon( img.getSubimage( 40, 0, 20, 20 ) );
			}

			// 20 + 20 + 20 gives x = 60, the fourth tile. This is the only icon the list builders
			// use.
			IMG_UNKNOWN_WHITE = new ImageIcon( img.getSubimage( 20 + 20 + 20, 0, 20, 20 ) );
			img = null;
   		}
		catch( Exception e )
		{

		}
	}
	/**
	 * Same tile cutting as the white loader, applied to the black strip.
	 */
	private static void loadImageIndicationBlack()
	{
		try
   		{
			BufferedImage img = ImageIO.read( ImageResources.getResource( ImageResources.PHONE_TYPE_ICONS_BLACK ) );

			if ( RDialog.STATE_FLAG == 0 )
			{
				if ( img == null )
				{
					return;
				}
				IMG_MOBILE_BLACK = new ImageIcon( img.getSubimage( 0, 0, 20, 20 ) );
				IMG_HOME_BLACK = new ImageIcon( img.getSubimage( 20, 0, 20, 20 ) );
				IMG_OFFICE_BLACK = new ImageIcon( img.getSubimage( 40, 0, 20, 20 ) );
			}

			IMG_UNKNOWN_BLACK = new ImageIcon( img.getSubimage( 20 + 20 + 20, 0, 20, 20 ) );
			img = null;
   		}
		catch( Exception e )
		{

		}
	}

	/**
	 * Empties and discards the shared table and resets the selection. Until initPhoneNumbersList
	 * runs again, addNumber's put throws on the null table and the catch drops the call silently.
	 */
	public static void clearPhoneNumbersList()
	{
		try
		{
			if ( RDialog.STATE_FLAG == 0 )
			{
				if ( mPhoneNumbers != null )
				{
					mPhoneNumbers.clear();
				}
			}
			else
			{
				mPhoneNumbers.clear();
			}
			mPhoneNumbers = null;
			mRemoteId     = 0;
			mPhoneNumber  = null;
		}
		catch( Exception e )
		{

		}
	}
	/**
	 * Reuses an existing table by clearing it, or creates one, and also forgets the current
	 * selection. The table is touched only when RDialog.STATE_FLAG is 0.
	 */
	public static void initPhoneNumbersList()
	{
		try
		{
			if ( RDialog.STATE_FLAG == 0 )
			{
				if ( mPhoneNumbers != null )
				{
					mPhoneNumbers.clear();
				}
				else
				{
					mPhoneNumbers = new Hashtable();
				}
			}
			mRemoteId = 0;
			mPhoneNumber = null;
		}
		catch( Exception e )
		{

		}
	}

	/**
	 * Places the window 161 px right of and 105 px below the owner's top-left corner; for an owner
	 * at (100, 50) that is (261, 155). Drag, mouse and focus-order handlers are attached here, and
	 * only when the flag is 0.
	 */
	public PhoneReducedDialer( JRFrame owner )
	{
		super( owner, null );
		try
		{
			mOwner = owner;
			GuiInit();

			if ( RDialog.STATE_FLAG == 0 )
			{
				if ( owner != null )
				{
					Point dialog_location       = owner.getLocation();
					setLocation( dialog_location.x + 161, dialog_location.y + 105 );
				}
				this.setPreferredSize( boxSize );
				setSize( boxSize );
				setAlwaysOnTop( false );
				this.addMouseMotionListener(new PhoneReducedDialerDragListener(this));
				this.addMouseListener(new PhoneDialerMouseListener(this));
				this.setFocusTraversalPolicy(new PhoneReducedDialerFocusPolicy(this));
				mPhoneNumberField.requestFocus();
			}
		}
		catch( Exception e )
		{

		}
	}
	/**
	 * Aligns the window's right edge with the owner's right edge, 24 px below its top. For an
	 * owner at x = 200 with width 600, x = 200 + 600 - 139 = 661. A null owner throws at
	 * getLocation, and the catch skips the rest of the setup.
	 */
	public PhoneReducedDialer( JFrame owner )
	{
		super( owner, null );

		try
		{
			mOwner = owner;
			GuiInit();
			Point dialog_location       = owner.getLocation();
			setLocation( dialog_location.x + owner.getWidth() - boxSize.width, dialog_location.y + 24 );
			setPreferredSize( boxSize );
			setSize( boxSize );
			setAlwaysOnTop( false );
			this.setFocusTraversalPolicy(new PhoneReducedDialerTraversalPolicy(this));
			// With the flag at 0, the remembered selection is restored only if there is one.
			// Otherwise the constructor returns and the list is left empty.
			if ( RDialog.STATE_FLAG == 0 )
			{
				mPhoneNumberField.requestFocus();
				if ( mRemoteId == 0 && mPhoneNumber == null )
				{
					return;
				}
			}
			updatePhoneNumberList( mRemoteId, mPhoneNumber );
		}
		catch( Exception e )
		{

		}
	}

	/**
	 * The listener receives onShow and onHide from setVisible. hideWindowOnChangeView does not
	 * notify it.
	 */
	public void setPhoneDialerListener( PanelVisibilityListener phoneDialerListener )
	{
		this.mPhoneDialerListener = phoneDialerListener;
	}

	/**
	 * Builds the component tree. If any step throws, the catch leaves the window partly built.
	 */
	private void GuiInit()
	{
		try
		{
			// The title and the application key both come from the static stringTable.
			lblTitle       = new MessengerLabel( stringTable[ 2 ], stringTable[ 4 ], getApplicationKey() );
			lblTitle.setForeground( Color.WHITE );
			lblTitle.setFont( Theme.TITLE_FONT );

			//Dialer Title panel
			mDialerCaption = new JPanel( null );
			mDialerCaption.setOpaque( true );
			mDialerCaption.setPreferredSize( new Dimension( boxSize.width, 22 ) );
			mDialerCaption.setBackground( new Color( 41, 41, 41 ) );
			mDialerCaption.setBorder( BorderFactory.createMatteBorder( 0, 0, 1, 0, mBorderColor ) );
			mDialerCaption.add( lblTitle );
			// The title's width leaves room for the close button: 139 - 10 - 15 = 114.
			lblTitle.setBounds( 4, 5, boxSize.width - 10 - 15, 15 );

			btnClose    = new JButton();
			btnClose.setPreferredSize( new Dimension( 13, 12 ) );
			btnClose.setSize( 13, 12 );
			mDialerCaption.add( btnClose );
			btnClose.setBounds( boxSize.width - 17, 5, 13, 12 );
			btnClose.addActionListener(new PhoneReducedDialerCloseAction(this));
			btnClose.setUI( new AnimatedButtonUI(ImageResources.getResource( ImageResources.DIALER_CLOSE_BUTTON ) ) );
			
			
			// Phone number panel
			mPhone = new PhoneReducedDialerPhonePanel(this,null);
			mPhone.setOpaque( false );

			// Available phone numbers list
			cmbPhoneType                     = new RUsersPhoneTypeComboBox( null );
			cmbPhoneType.setBackground( Color.white );
			cmbPhoneType.addActionListener(new PhoneReducedDialerAction(this));
			
			cmbPhoneType.addItemListener(new PhoneReducedDialerItemListener(this));

			// The chooser and lblUserPhone share the same bounds. The list update methods show
			// exactly one of them: the label for a single known number, the chooser otherwise.
			cmbPhoneType.setBounds( 5, 3, 129, 20 );
			lblUserPhone = new JLabel();
			lblUserPhone.setFont( Theme.TEXT_FONT );
			lblUserPhone.setBackground( Theme.FIELD_BACKGROUND );
			lblUserPhone.setForeground( Color.white );
			lblUserPhone.setBorder(
					BorderFactory.createCompoundBorder(
							BorderFactory.createLineBorder( mBorderColor ),
							BorderFactory.createEmptyBorder( 1, 5, 1, 5 )
					)
			);
			lblUserPhone.setBounds( 5, 3, 129, 20 );
			lblUserPhone.setVisible( false);
			lblUserPhone.setOpaque( true );

			// Phone number input field
			mPhoneNumberField       = new MessengerTextField( "" ) ;
			// Keystrokes reaching the field pass through the filtering document before they
			// appear.
			mPhoneNumberField.setDocument( new PhoneReducedDialer$PhoneKeyNumericDocument( this ) );
			mPhoneNumberField.setFont( Theme.TEXT_FONT );
			mPhoneNumberField.setForeground( Color.white );
			mPhoneNumberField.setBackground( Theme.FIELD_BACKGROUND );
			mPhoneNumberField.setBorder(
					BorderFactory.createCompoundBorder(
							BorderFactory.createLineBorder( mBorderColor ),
							BorderFactory.createEmptyBorder( 1, 5, 1, 5 )
					)
			);
			mPhoneNumberField.setCaretColor( Color.white );
			mPhoneNumberField.setBounds( 5, 26, 129, 20 );
			mPhoneNumberField.setOpaque( true );
			mPhoneNumberField.addKeyListener(new DialerKeyListener(this)	);

			mPhone.add( mPhoneNumberField );
			mPhone.add( cmbPhoneType );
			mPhone.add( lblUserPhone );

			// Must run before resize, which reads the sizes given to the keypad buttons here.
			buildPhoneButtonPanel();

			JPanel mSeparatorPanel = new JPanel( new BorderLayout() );
			mSeparatorPanel.setBorder( BorderFactory.createLineBorder( mBorderColor ) );
			mSeparatorPanel.setBackground( Color.BLACK );
			// mSeparatorPanel uses BorderLayout, so these stringTable entries act as the layout
			// constraints that place the caption, the entry panel and the keypad.
			mSeparatorPanel.add( mDialerCaption, stringTable[ 3 ] );
			mSeparatorPanel.add( mPhone, stringTable[ 0 ] );
			mSeparatorPanel.add( mNumbersPanel, stringTable[ 1 ] );

			this.add( mSeparatorPanel );
			resize();
		}
		catch( Exception e )
		{

		}
	}
	/**
	 * Creates the twelve buttons, each 41x20 and each with its own listener and button image. If
	 * any step throws, the remaining buttons stay null. resize then throws on the first null
	 * button and leaves the rest unplaced.
	 */
	private void buildPhoneButtonPanel() {
		try {

            mNumbersPanel = new PhoneReducedDialerNumbersPanel(this,null);
			mNumbersPanel.setOpaque( false );

			mNumbersPanel.setSize(139,92);
			mNumbersPanel.setPreferredSize(new Dimension(139,92));

			Dimension buttons_size = new Dimension( 41, 20 );

			btnNumber_0 = new JButton();
			btnNumber_0.setPreferredSize( buttons_size );
			btnNumber_0.setSize(buttons_size);
			btnNumber_0.addActionListener(new PhoneReducedDialerActionListener(this));
			btnNumber_0.setUI( new AnimatedButtonUI(ImageResources.getResource( ImageResources.DIALER_KEY_0 ) ) );
			mNumbersPanel.add( btnNumber_0 );

			btnNumber_1 = new JButton();
			btnNumber_1.setPreferredSize( buttons_size );
			btnNumber_1.setSize( buttons_size );
			btnNumber_1.addActionListener(new PhoneReducedDialerCommandListener97(this));
			btnNumber_1.setUI( new AnimatedButtonUI(ImageResources.getResource( ImageResources.DIALER_KEY_1 ) ) );
			mNumbersPanel.add( btnNumber_1 );

			btnNumber_2 = new JButton();
			btnNumber_2.setPreferredSize( buttons_size );
			btnNumber_2.setSize( buttons_size );
			btnNumber_2.addActionListener(new PhoneReducedDialerCommandListener98(this));
			btnNumber_2.setUI( new AnimatedButtonUI(ImageResources.getResource( ImageResources.DIALER_KEY_2 ) ) );
			mNumbersPanel.add( btnNumber_2 );


			btnNumber_3 = new JButton();
			btnNumber_3.setPreferredSize( buttons_size );
			btnNumber_3.setSize( buttons_size );
			btnNumber_3.addActionListener(new PhoneReducedDialerCommandListener99(this));
			btnNumber_3.setUI( new AnimatedButtonUI(ImageResources.getResource( ImageResources.DIALER_KEY_3 ) ) );
			mNumbersPanel.add( btnNumber_3 );

			btnNumber_4 = new JButton();
			btnNumber_4.setPreferredSize( buttons_size );
			btnNumber_4.setSize( buttons_size );
			btnNumber_4.addActionListener(new PhoneDialerActionListener(this));
			btnNumber_4.setUI( new AnimatedButtonUI(ImageResources.getResource( ImageResources.DIALER_KEY_4 ) ) );
			mNumbersPanel.add( btnNumber_4 );

			btnNumber_5 = new JButton();
			btnNumber_5.setPreferredSize( buttons_size );
			btnNumber_5.setSize( buttons_size );
			btnNumber_5.addActionListener(new PhoneReducedDialerActionListener2(this));
			btnNumber_5.setUI( new AnimatedButtonUI(ImageResources.getResource( ImageResources.DIALER_KEY_5 ) ) );
			mNumbersPanel.add( btnNumber_5 );

			btnNumber_6 = new JButton();
			btnNumber_6.setPreferredSize( buttons_size );
			btnNumber_6.setSize( buttons_size );
			btnNumber_6.addActionListener(new PhoneReducedDialerActionListener4(this));
			btnNumber_6.setUI( new AnimatedButtonUI(ImageResources.getResource( ImageResources.DIALER_KEY_6 ) ) );
			mNumbersPanel.add( btnNumber_6 );

			btnNumber_7 = new JButton();
			btnNumber_7.setPreferredSize( buttons_size );
			btnNumber_7.setSize( buttons_size );
			btnNumber_7.addActionListener(new DialerActionListener(this));
			btnNumber_7.setUI( new AnimatedButtonUI(ImageResources.getResource( ImageResources.DIALER_KEY_7 ) ) );
			mNumbersPanel.add( btnNumber_7 );

			btnNumber_8 = new JButton();
			btnNumber_8.setPreferredSize( buttons_size );
			btnNumber_8.setSize( buttons_size );
			btnNumber_8.addActionListener(new PhoneReducedDialerKeyPadListener(this));
			btnNumber_8.setUI( new AnimatedButtonUI(ImageResources.getResource( ImageResources.DIALER_KEY_8 ) ) );
			mNumbersPanel.add( btnNumber_8 );

			btnNumber_9 = new JButton();
			btnNumber_9.setPreferredSize( buttons_size );
			btnNumber_9.setSize( buttons_size );
			btnNumber_9.addActionListener(new PhoneReducedDialerDigitListener(this));
			btnNumber_9.setUI( new AnimatedButtonUI(ImageResources.getResource( ImageResources.DIALER_KEY_9 ) ) );
			mNumbersPanel.add( btnNumber_9 );

			btnAsterisk = new JButton();
			btnAsterisk.setPreferredSize( buttons_size );
			btnAsterisk.setSize( buttons_size );
			btnAsterisk.addActionListener(new PhoneReducedDialerCodeListener(this));
			btnAsterisk.setUI( new AnimatedButtonUI(ImageResources.getResource( ImageResources.DIALER_KEY_ASTERISK ) ) );
			mNumbersPanel.add( btnAsterisk );

			btnSulamit = new JButton();
			btnSulamit.setPreferredSize( buttons_size );
			btnSulamit.setSize( buttons_size );
			btnSulamit.addActionListener(new PhoneReducedDialerActionListener3(this));
			btnSulamit.setUI( new AnimatedButtonUI(ImageResources.getResource( ImageResources.DIALER_KEY_SHARP ) ) );
			mNumbersPanel.add( btnSulamit );
		}
		catch( Exception e ) {}
	}

	/**
	 * With the flag at 0, showing the window clears the field, fires onShow and repositions the
	 * window, while hiding fires onHide. super.setVisible runs after the try block, so the
	 * window's visibility still changes when positioning throws.
	 */
	@Override
	public void setVisible( boolean b )
	{
		try
		{
			if ( RDialog.STATE_FLAG == 0 )
			{
				if ( b )
				{
					if ( mPhoneDialerListener != null )
					{
						mPhoneDialerListener.onShow();
					}
					mPhoneNumberField.setText( "" );

					if( RDialog.STATE_FLAG == 0 )
					{
						if ( mOwner != null )
						{
							// This centered position is the fallback. The owner-type branches
							// below override it.
							this.setLocationRelativeTo(mOwner);
							if( RDialog.STATE_FLAG == 0 )
							{
								if ( mOwner instanceof VideoCallBar )
								{
									if( RDialog.STATE_FLAG == 0 )
									{
										boolean isAlignVCBarToRight = Registry.getRegistry().isAlignVCBarToRight();
										int controlPanelHeight      = ((VideoCallBar)mOwner).getControllerPartHeight();
										Point ownerLoc              = mOwner.getLocation();
										int fsBar                   = ((VideoCallBar)mOwner).getFreeSpaceInBarScene();
										// The dialog sits 10 px above the bar's control part. For
										// an owner at y = 500 with height 200, a control part of
										// 40 and a dialog height of 167: 500 + 200 - 40 - 10 - 167
										// = 483.
										int phoneDlgY               = (ownerLoc.y + mOwner.getHeight() - controlPanelHeight - 10 - this.getHeight());

										if( RDialog.STATE_FLAG == 0 )
										{
											// If the bar's free space fits the dialog, it is
											// centered over the bar. Otherwise it goes just
											// outside the bar: to the left when the bar is aligned
											// right, to the right otherwise.
											if ( fsBar >= this.getHeight() )
											{
												this.setLocation(ownerLoc.x + (mOwner.getWidth()-this.getWidth())/2,phoneDlgY);
											}
											else if ( isAlignVCBarToRight )
											{
												if( RDialog.STATE_FLAG == 0 )
												{
													this.setLocation(ownerLoc.x - this.getWidth(),phoneDlgY);
												}
											}
											else
											{
												this.setLocation(ownerLoc.x + mOwner.getWidth(),phoneDlgY);
											}
										}
									}
								}
								else if ( mOwner instanceof VideoCallWindow )
								{
									Point ownerLoc = mOwner.getLocation();
									int controlPanelHeight = ((VideoCallWindow)mOwner).getControllerPartHeight();
									// Anchors the dialog 4 px in from the window's right edge and
									// 4 px above its control part.
									this.setLocation(ownerLoc.x + mOwner.getWidth() - 4 - this.getWidth(),ownerLoc.y+mOwner.getHeight() - controlPanelHeight - 4 - this.getHeight());
								}
							}
						}
						else
						{
							this.setLocationRelativeTo( getOwner() );
						}
					}
					mPhoneNumberField.requestFocus();
				}
				else if ( mPhoneDialerListener != null )
				{
					mPhoneDialerListener.onHide();
				}
			}
			else
			{
				if ( b )
				{
					this.setLocationRelativeTo( getOwner() );
					mPhoneNumberField.requestFocus();
				}
				mPhoneDialerListener.onHide();
			}
		}
		catch( Exception e )
		{

		}
		super.setVisible( b );
	}

	/**
	 * Calls the JWindow version directly. This skips the listener notification and repositioning
	 * done by the override.
	 */
	public void hideWindowOnChangeView()
	{
		try
		{
			super.setVisible(false);
		}
		catch( Exception e )
		{

		}
	}
	/**
	 * Resize dialer
	 */
	private void resize()
	{
		try
		{
			// Keys are laid out in three columns 44 px apart starting at x = 5 (x = 5, 49, 93) and
			// four rows 23 px apart (y = 0, 23, 46, 69). The bottom row is asterisk, 0 and the
			// sharp key.
			mPhone.setBounds( 3, 3, 226, 104 ); // Form on top panel
			mNumbersPanel.setBounds( 0, 114, 234, 116 ); // Form below top panel
			int iWidth  = 5; // numbers start X coord
			int iHeight = 0; // numbers start Y coord
			btnNumber_1.setBounds( iWidth, iHeight, this.btnNumber_1.getWidth(), this.btnNumber_1.getHeight() );
			btnNumber_2.setBounds( iWidth + 44, iHeight, this.btnNumber_2.getWidth(), this.btnNumber_2.getHeight() );
			btnNumber_3.setBounds( iWidth + 44 + 44, iHeight, this.btnNumber_3.getWidth(), this.btnNumber_3.getHeight() );
			iHeight += 23;
			btnNumber_4.setBounds( iWidth, iHeight, this.btnNumber_1.getWidth(), this.btnNumber_1.getHeight() );
			btnNumber_5.setBounds( iWidth + 44, iHeight, this.btnNumber_5.getWidth(), this.btnNumber_5.getHeight() );
			btnNumber_6.setBounds( iWidth + 44 + 44, iHeight, this.btnNumber_6.getWidth(), this.btnNumber_6.getHeight() );
			iHeight += 23;
			btnNumber_7.setBounds( iWidth, iHeight, this.btnNumber_7.getWidth(), this.btnNumber_7.getHeight() );
			btnNumber_8.setBounds( iWidth + 44, iHeight, this.btnNumber_8.getWidth(), this.btnNumber_8.getHeight() );
			btnNumber_9.setBounds( iWidth + 44 + 44, iHeight, this.btnNumber_9.getWidth(), this.btnNumber_9.getHeight() );
			iHeight += 23;
			btnAsterisk.setBounds( iWidth, iHeight, this.btnAsterisk.getWidth(), this.btnAsterisk.getHeight() );
			btnNumber_0.setBounds( iWidth + 44, iHeight, this.btnNumber_0.getWidth(), this.btnNumber_0.getHeight() );
			btnSulamit.setBounds( iWidth + 44 + 44, iHeight, this.btnSulamit.getWidth(), this.btnSulamit.getHeight() );
		}
		catch( Exception e )
		{

		}
	}

	/**
	 * When the single-number label is shown, returns the remembered id. Otherwise returns the
	 * index of the selected RosterItem. Returns 0 when the flag is nonzero or when the lookup
	 * throws, for example because nothing is selected.
	 */
	public int getSelectedNumberRemoteId()
	{
		String number = "";
		try
		{
			if ( RDialog.STATE_FLAG == 0 )
			{
				if ( lblUserPhone.isVisible() )
				{
					return mRemoteId;
				}
				return ((RosterItem)cmbPhoneType.getSelectedItem()).index;
			}
		}
		catch( Exception e )
		{

		}
		return 0;
	}

	/**
	 * Putting an existing id replaces its name, so the table never holds duplicates. The new id
	 * becomes the selection before the list is rebuilt.
	 */
	public void addNumber( int remoteId, String name )
	{
		try
		{
			mPhoneNumbers.put( new Integer( remoteId ),name );

			mRemoteId = remoteId;
			updatePhoneNumberList( remoteId );
		}
		catch( Exception e )
		{

		}
	}
	/**
	 * The removed id becomes the selection target. No entry matches it any more, so the rebuilt
	 * chooser selects index 0.
	 */
	public void removeNumber( int remoteId )
	{
		try
		{
			mPhoneNumbers.remove( new Integer( remoteId ) );
			updatePhoneNumberList( remoteId );
		}
		catch( Exception e )
		{
			System.err.println( stringTable[ 5 ] );
		}
	}

	/**
	 * With one entry, shows it in the label, hides the chooser and overwrites mRemoteId and
	 * mPhoneNumber with that entry. Otherwise it refills the chooser in Hashtable enumeration
	 * order, which is unspecified, and selects the entry whose id equals mRemoteId, or index 0 if
	 * none does.
	 */
	private void updatePhoneNumberList( int remoteId )
	{
		try
		{
			int selectedIdx = 0, idx = 0;
			mRemoteId = remoteId;
			int size = mPhoneNumbers.size();

			if ( RDialog.STATE_FLAG == 0 )
			{
				if ( size == 1 )
				{
					String itemName = (String)mPhoneNumbers.elements().nextElement();
					mRemoteId = ((Integer)mPhoneNumbers.keys().nextElement()).intValue();
					lblUserPhone.setText( itemName );
					mPhoneNumber = itemName;
					lblUserPhone.setVisible( true );
					cmbPhoneType.setVisible( false );
					return;
				}
				else
				{
					cmbPhoneType.removeAllItems();
				}
			}

			// With the flag nonzero, the first key only makes the chooser visible and the method
			// returns. No items are added.
			for( Enumeration e = mPhoneNumbers.keys() ; e.hasMoreElements() ;  )
			{
				Integer musId = (Integer)e.nextElement();
				String itemName = (String)mPhoneNumbers.get( musId );

				if ( RDialog.STATE_FLAG == 0 )
				{
					if ( musId.intValue() == mRemoteId )
					{
						selectedIdx = idx;
					}
				}
				else
				{
					cmbPhoneType.setVisible( true );
					return;
				}

				ImageIcon imageBlack = null;

				if ( RDialog.STATE_FLAG == 0 )
				{
					if ( IMG_UNKNOWN_BLACK == null )
					{
						loadImageIndicationBlack();
					}

					imageBlack = IMG_UNKNOWN_BLACK;
				}

				ImageIcon imageWhite = null;

				if ( RDialog.STATE_FLAG == 0 )
				{
					if ( IMG_UNKNOWN_WHITE == null )
					{
						loadImageIndicationWhite();
					}

					imageWhite = IMG_UNKNOWN_WHITE;
				}

				cmbPhoneType.setPhoneTypeInfoList( musId, (short)0,imageWhite,imageBlack, itemName );
				idx++;
			}
			cmbPhoneType.setSelectedIndex( selectedIdx );
			lblUserPhone.setVisible( false );
			cmbPhoneType.setVisible( true );
		}
		catch( Exception e )
		{

		}
	}
	/**
	 * Used when a dialer is built to restore the shared selection. Unlike the one-argument
	 * version, it shows the given phoneNumber when the table is missing or empty, matches the
	 * selection against the remoteId argument, and leaves the shared fields unchanged.
	 */
	private void updatePhoneNumberList( int remoteId, String phoneNumber )
	{
		int size = 0;

		try
		{
			if ( RDialog.STATE_FLAG == 0 )
			{
				// With no table or no entries and no remembered number, nothing is shown and the
				// chooser keeps whatever it held.
				if ( PhoneReducedDialer.mPhoneNumbers == null || PhoneReducedDialer.mPhoneNumbers.size() == 0 )
				{
					if ( phoneNumber == null )
					{
						return;
					}

					lblUserPhone.setText( phoneNumber );
					lblUserPhone.setVisible( true );
					cmbPhoneType.setVisible( false );
					return;
				}
				else
				{
					size = mPhoneNumbers.size();
				}
			}
			else
			{
				size = mPhoneNumbers.size();
			}
			if ( RDialog.STATE_FLAG == 0 )
			{
				if ( size == 1 )
				{
					String itemName = (String)PhoneReducedDialer.mPhoneNumbers.elements().nextElement();
					lblUserPhone.setText( itemName );
					lblUserPhone.setVisible( true );
					cmbPhoneType.setVisible( false );
					return;
				}
				else
				{
					cmbPhoneType.removeAllItems();
				}
			}

			int selectedIdx = 0, idx = 0;
			
			for( Enumeration<?> e = PhoneReducedDialer.mPhoneNumbers.keys() ; e.hasMoreElements() ;  )
			{
				Integer musId = (Integer)e.nextElement();
				String itemName = (String)PhoneReducedDialer.mPhoneNumbers.get( musId );

				if ( RDialog.STATE_FLAG == 0 )
				{
					if ( musId.intValue() == remoteId )
					{
						selectedIdx = idx;
					}
				}
				else
				{
					cmbPhoneType.setVisible( true );
					return;
				}

				ImageIcon imageBlack = null;

				if ( RDialog.STATE_FLAG == 0 )
				{
					if ( IMG_UNKNOWN_BLACK == null )
					{
						loadImageIndicationBlack();
					}

					imageBlack = IMG_UNKNOWN_BLACK;
				}

				ImageIcon imageWhite = null;

				if ( RDialog.STATE_FLAG == 0 )
				{
					if ( IMG_UNKNOWN_WHITE == null )
					{
						loadImageIndicationWhite();
					}

					imageWhite = IMG_UNKNOWN_WHITE;
				}


				cmbPhoneType.setPhoneTypeInfoList( musId, (short)0,imageWhite,imageBlack, itemName );

				idx++;
			}
			cmbPhoneType.setSelectedIndex( selectedIdx );
			lblUserPhone.setVisible( false );
			cmbPhoneType.setVisible( true );
		}
		catch( Exception e )
		{

		}
	}

	/**
	 * Reads the current text, chooses the suffix for the command and plays its sound, then writes
	 * the whole text back with setText. Because the result is usually longer than one character,
	 * it passes the filtering document unchecked.
	 */
	private void onButtonClicked( int commandId )
	{
		try
		{
			String number = "";

			if ( RDialog.STATE_FLAG == 0 )
			{
				if ( mPhoneNumberField.getText().length() > 0 )
				{
					number = mPhoneNumberField.getText();
				}
			}
			else
			{
				number = mPhoneNumberField.getText();
			}

			String code = null;

			if ( RDialog.STATE_FLAG == 0 )
			{
				switch( commandId )
				{
				case NUMBER_0:
				{
					code = "";
					playButtonClicked( NUMBER_0 );
				}
				break;
				case NUMBER_1:
				{
					code = "";
					playButtonClicked( NUMBER_1 );
				}
				break;
				case NUMBER_2:
				{
					code = "";
					playButtonClicked( NUMBER_2 );
				}
				break;
				case NUMBER_3:
				{
					code = "";
					playButtonClicked( NUMBER_3 );
				}
				break;
				case NUMBER_4:
				{
					code = "";
					playButtonClicked( NUMBER_4 );
				}
				break;
				case NUMBER_5:
				{
					code = "";
					playButtonClicked( NUMBER_5 );
				}
				break;
				case NUMBER_6:
				{
					code = "";
					playButtonClicked( NUMBER_6 );
				}
				break;
				case NUMBER_7:
				{
					code = "";
					playButtonClicked( NUMBER_7 );
				}
				break;
				case NUMBER_8:
				{
					code = "";
					playButtonClicked( NUMBER_8 );
				}
				break;
				case NUMBER_9:
				{
					code = "";
					playButtonClicked( NUMBER_9 );
				}
				break;
				case NUMBER_SULAMIT:
				{
					code = "";
					playButtonClicked( NUMBER_SULAMIT );
				}
				break;
				case NUMBER_ASTERISK:
				{
					code = "";
					playButtonClicked( NUMBER_ASTERISK );
				}
				break;
				default:
					break;
				}
			}
			else
			{
				code = "";
			}
			mPhoneNumberField.setText( number + code );
		}
		catch( Exception e )
		{
		}
	}
	/**
	 * Maps a key code to a sound file; numpad and main-row digits share an entry. With the flag at
	 * 0, an unknown code leaves filename null and nothing plays. Failures are printed rather than
	 * swallowed.
	 */
	private void playButtonClicked( int code )
	{
		try
		{
			String filename = null;

			switch( code )
			{
			case NUMBER_KEYBOARD_0:
			case NUMBER_0:
			{
				filename = "";
			}
			break;
			case NUMBER_KEYBOARD_1:
			case NUMBER_1:
			{
				filename = "";
			}
			break;
			case NUMBER_KEYBOARD_2:
			case NUMBER_2:
			{
				filename = "";
			}
			break;
			case NUMBER_KEYBOARD_3:
			case NUMBER_3:
			{
				filename = "";
			}
			break;
			case NUMBER_KEYBOARD_4:
			case NUMBER_4:
			{
				filename = "";
			}
			break;
			case NUMBER_KEYBOARD_5:
			case NUMBER_5:
			{
				filename = "";
			}
			break;
			case NUMBER_KEYBOARD_6:
			case NUMBER_6:
			{
				filename = "";
			}
			break;
			case NUMBER_KEYBOARD_7:
			case NUMBER_7:
			{
				filename = "";
			}
			break;
			case NUMBER_KEYBOARD_8:
			case NUMBER_8:
			{
				filename = "";
			}
			break;
			case NUMBER_KEYBOARD_9:
			case NUMBER_9:
			{
				filename = "";
			}
			break;
			case NUMBER_SULAMIT:
			{
				filename = "";
			}
			break;
			case NUMBER_ASTERISK:
			{
				filename = "";
			}
			break;
			default:
				break;
			}

			if ( RDialog.STATE_FLAG == 0 )
			{
				if ( filename == null )
				{
					return;
				}
			}
			VideoCallController.playSound( filename );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Goes through the overridden setVisible, so the listener still receives onHide.
	 */
	public void onCloseClick() {
		setVisible(false);
	}

	// ------------------------------------------------------------------ for the keypad's listeners

	void handleKey( int command ) { onButtonClicked( command ); }
	/**
	 * Each of these forwards unchanged to onButtonClicked, so they all give the same result for a
	 * given command.
	 */
	void addDigit( int command ) { onButtonClicked( command ); }
	void handleCommand( int command ) { onButtonClicked( command ); }
	void handleButton( int command ) { onButtonClicked( command ); }
	static void accessPressKey( PhoneReducedDialer dialer, int command ) { dialer.onButtonClicked( command ); }
	static void pressDialKey( PhoneReducedDialer dialer, int command ) { dialer.onButtonClicked( command ); }
	static void pressKey( PhoneReducedDialer dialer, int command ) { dialer.onButtonClicked( command ); }
	/**
	 * Plays the key's sound only; the field text is not changed.
	 */
	static void handleKeyCode( PhoneReducedDialer dialer, int keyCode ) { relayPlayButtonClicked( dialer, keyCode ); }
	static MessengerTextField getFocusComponent( PhoneReducedDialer dialer ) { return dialer.mPhoneNumberField; }

	/**
	 * Drops references to the components. Later calls that touch them throw inside their try
	 * blocks and do nothing. The static number list and selection are kept for the next dialer.
	 */
	public void destroy()
	{
		try
		{
			mPhoneNumberField = null;
			mNumbersPanel     = null;
			mOwner            = null;
			btnClose          = null;
			mPhone            = null;
			cmbPhoneType      = null;
			lblUserPhone      = null;
		}
		catch( Exception e )
		{

		}
	}

	/**
	 * Null unless setPhoneDialerListener was called. While the flag is 0, a null listener simply
	 * receives no show or hide calls.
	 */
	private PanelVisibilityListener 	mPhoneDialerListener          = null;

	/**
	 * Decoded string constants
	 */
	private static final String stringTable[] = {
		decodeString( "".toCharArray() ),
		decodeString( "".toCharArray() ),
		decodeString( "".toCharArray() ),
		decodeString( "".toCharArray() ),
		decodeString( "".toCharArray() ),
		decodeString( "".toCharArray() ),
		decodeString( "".toCharArray() )
	};

	/**
	 * Changes the array in place and interns the result. Each character is XOR-ed with a key
	 * picked by its index modulo 5; index 6 has remainder 1 and uses 53.
	 */
	private static String decodeString( char[] rawStr )
	{
		for ( int i = 0; i < rawStr.length; i++ )
		{
			char c = rawStr[ i ];
			int trans;

			switch ( i % 5 )
			{
				case 0 :
					trans = 72;
					break;
				case 1 :
					trans = 53;
					break;
				case 2 :
					trans = 90;
					break;
				case 3 :
					trans = 35;
					break;
				default :
					trans = 104;
			}

			rawStr[ i ] = ( char )( c ^ trans );
		}
		return new String( rawStr ).intern();
	}

	/**
	 * Declared by AppConfig and left empty, so a language change does not alter this window's
	 * text.
	 */
	@Override
	public void applyLanguage()
	{
	}

	@Override
	public String getApplicationKey()
	{
		// The same key is passed to the title label in GuiInit.
		return stringTable[ 6 ];
	}

	// Accessors used by the dialer's helper classes
	static int getMouseClickX( PhoneReducedDialer dialer )
	{
		return dialer.mouseClick_X;
	}

	static int getMouseClickY( PhoneReducedDialer dialer )
	{
		return dialer.mouseClick_Y;
	}

	/**
	 * The setters return the value they store, so a caller can assign and use it in one
	 * expression.
	 */
	static int setMouseClickX( PhoneReducedDialer dialer, int mouseClick_X )
	{
		dialer.mouseClick_X = mouseClick_X;
		return mouseClick_X;
	}

	static int setMouseClickY( PhoneReducedDialer dialer, int mouseClick_Y )
	{
		dialer.mouseClick_Y = mouseClick_Y;
		return mouseClick_Y;
	}

	/**
	 * PhoneReducedDialerNumbersPanel uses this to return focus to the field when the keypad is
	 * shown.
	 */
	static MessengerTextField getPhoneNumberField( PhoneReducedDialer dialer )
	{
		return dialer.mPhoneNumberField;
	}

	static void relayPlayButtonClicked( PhoneReducedDialer dialer, int code )
	{
		dialer.playButtonClicked( code );
	}

	static void relayButtonClicked( PhoneReducedDialer dialer, int commandId )
	{
		dialer.onButtonClicked( commandId );
	}

}

package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/*
 * Font Selection Dialog.
 */
public class FontChooserDialog extends Config3
{
private ButtonToolbar			toolbar = null;		// button toolbar
private Dimension	dialogSize = new Dimension( 410, 300 );	// fixed size
private CachedLabelButton					cancelButton = null;		// cancellation button
private CachedLabelButton					confirmButton = null;	// confirmation button

private LabeledButton				majorAxisLabel = null;		// font family label
private LabeledButton				minorAxisLabel = null;		// font style label
private LabeledButton				keyphraseLabel = null;		// font size label
private JTextField					majorAxisTextField = null;	// font family
private JTextField					minorAxisTextField = null;	// font style
private JTextField					keyphraseTextField = null;	// font size
private JLabel						sampleLabel = null;			// font display label
private JList						majorAxisList = null;		// font family list
private JList						minorAxisList = null;		// font style list
private JList						keyphraseList = null;		// font size list
private JScrollPane					majorAxisPane = null;		// font family panel
private JScrollPane					minorAxisPane = null;		// font style panel
private JScrollPane					keyphrasePane = null;		// font size panel

private Color		borderColor = new Color( 0x7f, 0x9d, 0xb9 );	// font display border color
private String		sampleCaption = null;	// caption of the font display frame
private int			sampleCaptionWidth = 0;	// caption width
private String		majorAxis = null;		// font family
private int			minorAxis;		// font style
private int			keyphrase;		// font size
private int			sizeOffset = 2;	// size value offset
private Font		selectedFont = null;	// the selected font
private String[]	maxXRange = null;		// a list of font families
private Config2	owner = null;	// dialog owner
private boolean		confirmed = false;	// whether the selection was confirmed
private static final String[]	minElevation = 	
	{
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	};
static final String[]	styleLabels = 	
	{
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	decodeString( decodeChars( "" ) ),
	};
static final Integer[]	azimuthAngle = 	
	{
	new Integer( 0 ),
	new Integer( Font.ITALIC ),
	new Integer( Font.BOLD ),
	new Integer( Font.BOLD|Font.ITALIC ),
	};
static final String[]	decl = 	
	{"","",decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars(""))};

static
	{
	try {
	resources = LocaleSettings.getInstance();
	} catch( Exception ex ) { ex.printStackTrace(); }
	}

/*
* Default constructor.
*
* @param parent		the dialog owner.
*/
public FontChooserDialog( Config2 parent )
	{
	super( parent, minElevation[16], minElevation[17] );
	
	try {
	setModal( true );
	owner = parent;
	initComponents();
	} catch( Exception ex ) { ex.printStackTrace(); }
	}

private void onWindowActivated( WindowEvent e )
	{
	}

private void onWindowDeactivated( WindowEvent e )
	{
	}

private void initComponents( )
	{
	try {
	setResizable( false );	// fixed size
	setPreferredSize( dialogSize );
	setSize( dialogSize );
	setBackground( Theme.backgroundColor );
	setHeaderVisible( false );
	setLocationRelativeTo( owner );
	
	owner.addWindowFocusListener( new WindowFocusForwarder( this ) );
	
	sampleCaption = resources.lookup( minElevation[0], getDialogTitle() );
	if( sampleCaption == null || sampleCaption.length() == 0 )
		sampleCaption = minElevation[1];
	
	// compute caption width
	sampleCaptionWidth = ( getFontMetrics( Theme.defaultFont ) ).stringWidth( sampleCaption );

	JPanel panel = (JPanel)getContentPane();

	initContentPane( );
	
	toolbar = new ButtonToolbar( );
	toolbar .setPreferredSize( new Dimension( dialogSize.width, 26 ) );
	toolbar .setSize( dialogSize.width, 26 );
	panel.add( toolbar, minElevation[7] );

	JPanel somePanel = new JPanel( null );
	panel.add( somePanel, minElevation[5] );
	somePanel.setBackground( Theme.backgroundColor );
	
	cancelButton 			= new CachedLabelButton( minElevation[4], minElevation[6], getDialogTitle() );
	cancelButton.setPreferredSize( new Dimension( 73, 21 ) );
	cancelButton.setSize( 73, 21 );
	cancelButton.addActionListener( new CancelButtonListener( this ) );
	cancelButton.setUI( new ImageButtonUI( cancelButton ) );
	
	confirmButton 				= new CachedLabelButton( minElevation[3], minElevation[8], getDialogTitle() );
	confirmButton.setPreferredSize( new Dimension( 73, 21 ) );
	confirmButton.setSize( 73, 21 );
	confirmButton.addActionListener( new ListActionListener( this ) );
	confirmButton.setUI( new ImageButtonUI( confirmButton ) );
	confirmButton.setSelected( true );
	

	
	toolbar .addButton( confirmButton );
	toolbar .addButton( cancelButton );

	// Font Family
	maxXRange = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(); 
	majorAxisLabel = new LabeledButton( minElevation[12], minElevation[9], getDialogTitle() );
	majorAxisLabel.setFont( Theme.defaultFont );
	majorAxisLabel.setForeground( Color.BLACK );
	somePanel.add( majorAxisLabel );

	// Font Style
	minorAxisLabel = new LabeledButton( minElevation[11], minElevation[15], getDialogTitle() );
	minorAxisLabel.setFont( Theme.defaultFont );
	minorAxisLabel.setForeground( Color.BLACK );
	somePanel.add( minorAxisLabel );
	
	// Font Size
	keyphraseLabel = new LabeledButton( minElevation[14], minElevation[10], getDialogTitle() );
	keyphraseLabel.setFont( Theme.defaultFont );
	keyphraseLabel.setForeground( Color.BLACK );
	somePanel.add( keyphraseLabel );
	
	// font display
	sampleLabel = new JLabel( minElevation[13] );
	sampleLabel.setForeground( Color.BLACK );
	// load border
	sampleLabel.setBorder( BorderFactory.createRaisedBevelBorder() );
	sampleLabel.setHorizontalAlignment( JLabel.CENTER );
	sampleLabel.setVerticalAlignment( JLabel.CENTER );
	somePanel.add( sampleLabel );
	
	majorAxisTextField = new JTextField( );
	majorAxisTextField.setFont( Theme.defaultFont );
	majorAxisTextField.setForeground( Color.BLACK );
	majorAxisTextField.setBackground( Color.WHITE );
	majorAxisTextField.setEditable( false );
	majorAxisTextField.setFocusable( false );
	somePanel.add( majorAxisTextField );
	
	minorAxisTextField = new JTextField( );
	minorAxisTextField.setFont( Theme.defaultFont );
	minorAxisTextField.setForeground( Color.BLACK );
	minorAxisTextField.setBackground( Color.WHITE );
	minorAxisTextField.setEditable( false );
	minorAxisTextField.setFocusable( false );
	somePanel.add( minorAxisTextField );
	
	keyphraseTextField = new JTextField( );
	keyphraseTextField.setFont( Theme.defaultFont );
	keyphraseTextField.setForeground( Color.BLACK );
	keyphraseTextField.setBackground( Color.WHITE );
	keyphraseTextField.setEditable( false );
	keyphraseTextField.setFocusable( false );
	somePanel.add( keyphraseTextField );	

	majorAxisList = new JList( maxXRange );
	majorAxisList.setFont( Theme.defaultFont );
	majorAxisList.addListSelectionListener( new SelectionChangeListener( this ) );
	majorAxisPane = new JScrollPane( majorAxisList );
	somePanel.add( majorAxisPane );
	
	keyphraseList = new JList( decl );
	keyphraseList.setFont( Theme.defaultFont );
	keyphraseList.addListSelectionListener( new SizeSelectionListener( this ) );
	keyphrasePane = new JScrollPane( keyphraseList );
	somePanel.add( keyphrasePane );
	
	minorAxisList = new JList( styleLabels );
	minorAxisList.setFont( Theme.defaultFont );		
	minorAxisList.addListSelectionListener( new SelectionListener( this ) );
	minorAxisPane = new JScrollPane( minorAxisList );		
	somePanel.add( minorAxisPane );
	
	if( selectedFont == null )
		{
		
		// use dialog defaults
		majorAxis = maxXRange[0];
		minorAxis = Font.PLAIN;
		keyphrase = 10;
		
		selectedFont = new Font( majorAxis, minorAxis, keyphrase );
		
		// read back the values of the created font
		if( EditorConfig.strictMode != 0 )
			{
			majorAxis = selectedFont.getFontName();
			minorAxis = selectedFont.getStyle();
			keyphrase = selectedFont.getSize();
			}
		}
	else
		{
		
		// use existing settings
		majorAxis = selectedFont.getFontName();
		minorAxis = selectedFont.getStyle();
		keyphrase = selectedFont.getSize();		
		}
	
	// load font display
	sampleLabel.setFont( selectedFont );
	
	// display correct bounds
	layoutComponents();
	
	} catch( Exception ex ) { ex.printStackTrace(); }
	}

/*
* Processes a change in font style selections.
*/
private void onStyleSelected( )
	{
	
	try {
	minorAxisTextField.setText( minorAxisList.getSelectedValue() .toString( ) );
	
	if( minorAxisList.getSelectedIndex() >= 0 && minorAxisList .getSelectedIndex( ) < azimuthAngle.length )
		setStyle( ( azimuthAngle[minorAxisList.getSelectedIndex()]) .intValue( ) );
	
	} catch( Exception ex ) 
	    { ex.printStackTrace(); }
	}

/*
* Processes a change in font size selections.
*/
private void onSizeSelected( )
	{
	try {
	String gutValT = keyphraseList .getSelectedValue( ) .toString( );
	if( gutValT == null )
		return;
	keyphraseTextField.setText( gutValT );
	setSize2( Integer .parseInt( gutValT ) );
	
	} catch( Exception ex )
	    { ex.printStackTrace(); }
	}

/*
* Processes a change in font family selections.
*/
private void onFamilySelected( )
	{
	try {
	String mainFamily = majorAxisList .getSelectedValue( ).toString( );
	if( mainFamily != null )
		{
		majorAxisTextField.setText( mainFamily );
		setFamily( mainFamily );
		}

	} catch( Exception ex ) { ex.printStackTrace(); }
	}

private void layoutComponents( )
	{
	try {
	// font family
	majorAxisLabel.setBounds( 12, 10, 180, 14 );
	majorAxisTextField.setBounds( 12, 26, 180, 20 );		
	majorAxisPane.setBounds( 12, 45, 180, 98 );
	
	// font style
	minorAxisLabel.setBounds( 204, 10, 122, 14 );	
	minorAxisTextField.setBounds( 204, 26, 122, 20 );
	minorAxisPane.setBounds( 204, 45, 122, 98 );
	
	// font size
	keyphraseLabel.setBounds( 338, 10, 55, 14 );
	keyphraseTextField.setBounds( 338, 26, 55, 20 );
	keyphrasePane.setBounds( 338, 45, 55, 98 );

	// font display
	sampleLabel.setBounds( 212, 176, 170, 32 );

	} catch( Exception ex ) { ex.printStackTrace(); }
	}

/*
* Refresh resources.
*/
@Override
public void refresh( )
	{
	try {
	super.refresh( );
	
	sampleCaption = resources.lookup( minElevation[0], getDialogTitle() );
	if( sampleCaption == null || sampleCaption.length() == 0 )
		sampleCaption = minElevation[1];	
	// compute caption width
	sampleCaptionWidth = ( getFontMetrics( Theme.defaultFont ) ).stringWidth( sampleCaption );
	
	toolbar.refreshButtons();
	layoutComponents();
	} catch( Exception ex ) { ex.printStackTrace(); }
	}	

/*
* Retrieves the selected font.
*

* @return the selected font
*/
public Font getSelectedFont( )
	{
	return selectedFont;
	}

/*
* Assigns a new font family.
*
* @param family		the new font family
*/
public void setFamily( String family )
	{
	majorAxis = family;
	applyFont( );
	}

/*
* Assigns a new font style.
*
* @param style		the new font style
*/
public void setStyle( int style )
	{
	minorAxis = style;
	applyFont( );
	}

/*
* Assigns a new font size.
*
* @param size		the new font size
*/
public void setSize2( int size )
	{
	keyphrase = size + sizeOffset;
	applyFont( );
	}

/*
* Assigns a new font.
*
* @param font		the new font
*/
public void setSelectedFont( Font font )
	{
	try {
	if( font == null )
		return;
	selectedFont = font;
	majorAxis    = font .getFamily( );
	minorAxis    = font .getStyle( );
	keyphrase = font .getSize( );

	// select current values in the lists
	minorAxisList.setSelectedIndex( Arrays.asList( azimuthAngle ).indexOf( Integer.valueOf( minorAxis ) ) );
	majorAxisList.setSelectedValue( majorAxis, true );
	keyphraseList.setSelectedValue( "" + ( keyphrase - sizeOffset ), true );
	
	sampleLabel.setFont( font );

	} catch( Exception ex ) {}
	}

/*
* Applies the present selections to the font display.
*/
protected void applyFont( )
	{
	try {
	selectedFont = new Font( majorAxis, minorAxis, keyphrase );
	sampleLabel.setFont( selectedFont );
	} catch( Exception ex ) 
	    { ex.printStackTrace(); }	
	}

/*
* Cancels the changes made in the dialog.
*/
private void cancel( )
	{
	try {
	confirmed = false;
	
	close( );
	} catch( Exception ex ) {}
	}

/*
* Confirms the changes made in the dialog.
*/
private void confirm( )
	{
	confirmed = true;
	close( );
	}

/*
* Paints the dialog.
*
* @param g		the graphics environment
*/
public void paint( Graphics g )
	{
	try {
	super.paint( g );
	
	// draw border around font display
	g.setColor( borderColor );
	g.drawRoundRect( 205, 192, 188, 64, 6, 6 );
	
	// clear the border behind the caption
	g.setColor( Theme.backgroundColor );
	g.drawLine( 210, 192, 226 + sampleCaptionWidth, 192 );
	
	// draw caption
	g.setColor( Theme.CAPTION_COLOR );
	g.setFont( Theme.defaultFont );
	g.drawString( sampleCaption, 218, 196 );
	
	} catch( Exception ex )	{ ex.printStackTrace(); }
	}

/*
* Closes the dialog.
*/
@Override
public void close( )
	{
	if( !confirmed )
		selectedFont = null;
	setVisible( false );
	}

/*
* Changes the visibility of the dialog.
*

* @param visible		<code>true</code> if the dialog needs to be made visible
*/
public void setVisible( boolean visible )
	{
	if( visible )
		confirmed = false;
	super.setVisible( visible );
	}

/*
* Changes the visibility of the dialog.
*

* @param visible		<code>true</code> if the dialog needs to be made visible
*/
@Override
public void setDialogVisible( boolean visible )
	{
	if( visible )
		confirmed = false;
	super.setDialogVisible( visible );
	}

/**
* Retrieves the window title.
*

* @return the window title
*/
@Override
public String getDialogTitle( )
	{
	return minElevation[2];
	}

static void handleWindowActivated( FontChooserDialog dialog, WindowEvent e )
	{
	dialog.onWindowActivated( e );
	}

static void handleWindowDeactivated( FontChooserDialog dialog, WindowEvent e )
	{
	dialog.onWindowDeactivated( e );
	}

static void handleCancel( FontChooserDialog dialog )
	{
	dialog.cancel( );
	}

static void handleConfirm( FontChooserDialog dialog )
	{
	dialog.confirm( );
	}

static void handleFamilySelected( FontChooserDialog dialog )
	{
	dialog.onFamilySelected( );
	}

static void handleSizeSelected( FontChooserDialog dialog )
	{
	dialog.onSizeSelected( );
	}

static void handleStyleSelected( FontChooserDialog dialog )
	{
	dialog.onStyleSelected( );
	}

private static char[] decodeChars( String s )
	{
	char[] output = s.toCharArray();
	int length;
	do {
		length = output.length;
		if( length != 1 )
			return output;
	} while( length == 0 );
	output[0] ^= 0x40;
	return output;
	}

private static String decodeString( char[] output )
	{
	int cid = 0;
	do {
		int key;
		switch( cid % 5 )
			{
			case 0:
				key = 4;
				break;
			case 1:
				key = 99;
				break;
			case 2:
				key = 74;
				break;
			case 3:
				key = 17;
				break;
			default:
				key = 64;
				break;
			}
		output[cid] ^= key;
		cid++;
	} while( cid < output.length );
	return new String( output ).intern();
	}
}

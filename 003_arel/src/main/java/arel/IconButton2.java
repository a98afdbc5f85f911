/*
 * A Swing button whose look in each state is cut from one horizontal image strip. The strip is
 * split into five equal tiles, and the first four become the normal, rollover, pressed/selected
 * and disabled icons, each with an optional text label painted on it. The second constructor can
 * look the label up through the LanguageManager by resource key and context. translate later
 * repaints all four icons with a freshly looked-up label, so it depends on the tile size, source
 * image, key and fallback label that a constructor left in the fields. The label font name comes
 * from a static decoder that XORs characters with a repeating five-value key.
 */
package arel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/**
 * Erweiterter JButton fuer die Anzeige eines Icons in
 * unterschiedlichen Status teilweise mit je eigenem
 * Button-Label (Image)
 */
public class IconButton2 extends JButton implements Translatable
{
	/** Kachelbreite */
	private int tileWidth = 0;

	/** Kachelhoehe */
	private int tileHeight = 0;

	/** Y-Position des Labels (Text) */
	private int textBaseline = 17;

	/** Offset des Labels (Text) */
	private int textX = 30;

	/** Schriftname fuer Text (kodiert) */
	private static final String FONT_NAME = decode( "");

	/** Font fuer Text (Label) */
	private static Font labelFont = new Font( FONT_NAME, Font.PLAIN, 11);

	/** Bildquelle fuer alle Kaechen */
	protected Image sourceImage = null;

	/** Ressourcenschluessel fuer das Label */
	protected String key = null;

	/** Textlabel */
	protected String label = null;

	/** Lokalisatoinsdienst */
	protected LanguageManager translator = LanguageManager.getInstance();

	/**
	 * Dekodiert einen XOR-verschluesselten Text
	 */
	private static String decode( String encoded)
	{
		// toCharArray returns a new array, so the input string is left unchanged while the
		// characters are rewritten in place.
		char[] chars = encoded.toCharArray();
		for( int index = 0; index < chars.length; index++)
		{
			int xorKey;
			// The key repeats every five characters: position 0 uses 2, position 6 uses 26 because
			// 6 % 5 = 1, and position 9 uses 92 through the default branch.
			switch( index % 5)
			{
				case 0:
					xorKey = 2;
					break;
				case 1:
					xorKey = 26;
					break;
				case 2:
					xorKey = 81;
					break;
				case 3:
					xorKey = 27;
					break;
				default:
					xorKey = 92;
					break;
			}
			// The XOR yields an int and is cast back to char. Applying the same routine to its own
			// output restores the input, because XOR with the same key undoes itself.
			chars[index] = (char)(chars[index] ^ xorKey);
		}
		// The result is interned, so equal decoded strings share one String instance.
		return new String( chars).intern();
	}

	/**
	 * Konstruktor
	 *
	 * @param label
	 *           Text als Alternative (Label)
	 * @param icon
	 *           Tiles mit allen Stati des Icons (Bild)
	 */
	public IconButton2( String label, Image icon)
	{
		// Any exception in this block is swallowed. The button then keeps only the settings made
		// before the failure, with no icons if it failed early.
		try
		{
			// With an empty border and no opaque background, the tile images form the whole
			// visible button. Rollover must be enabled or Swing never shows the rollover icon.
			setBorder( BorderFactory.createEmptyBorder());
			setRolloverEnabled( true);
			setOpaque( false);

			// Label (optional)
			if( label != null)
			{
				this.label = label;
				// This constructor puts the label text 30 pixels from the left edge of the tile.
				// The other constructor uses 40.
				this.textX = 30;
			}

			// Tiles laden (Normal, Mouse Over, Klick, Disabled)
			this.sourceImage = icon;
			// Integer division gives the tile width: a 503-pixel-wide strip yields 100-pixel tiles
			// at source columns 0-99, 100-199 and so on, and the last 3 pixels are never read.
			this.tileWidth = this.sourceImage.getWidth( null) / 5;
			this.tileHeight = this.sourceImage.getHeight( null);

			// TYPE_INT_RGB has no alpha channel and starts out black, so transparent parts of the
			// strip appear black in every tile.
			BufferedImage buffImg1 = new BufferedImage( this.tileWidth, this.tileHeight,
					BufferedImage.TYPE_INT_RGB);
			Graphics2D g1 = (Graphics2D)buffImg1.getGraphics();
			g1.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g1.setRenderingHint( RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_SPEED);
			g1.setRenderingHint( RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			// The source rectangle from (0,0) to (tileWidth,tileHeight) is the first tile, copied
			// 1:1 into the buffer.
			g1.drawImage( this.sourceImage, 0, 0, this.tileWidth, this.tileHeight, 0,
					0, this.tileWidth, this.tileHeight, null);
			if( label != null)
			{
				g1.setFont( labelFont);
				// The text is drawn over the tile image at x = textX with its baseline at y = 17,
				// using the shared static font.
				g1.drawString( label, this.textX, this.textBaseline);
			}
			setIcon( new ImageIcon( buffImg1));

			BufferedImage buffImg2 = new BufferedImage( this.tileWidth, this.tileHeight,
					BufferedImage.TYPE_INT_RGB);
			Graphics2D g2 = (Graphics2D)buffImg2.getGraphics();
			g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint( RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_SPEED);
			g2.setRenderingHint( RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			// The second tile spans source x from tileWidth to 2 * tileWidth and becomes the
			// rollover look.
			g2.drawImage( this.sourceImage, 0, 0, this.tileWidth, this.tileHeight,
					this.tileWidth, 0, this.tileWidth * 2, this.tileHeight, null);
			if( label != null)
			{
				g2.setFont( labelFont);
				g2.drawString( label, this.textX, this.textBaseline);
			}
			setRolloverIcon( new ImageIcon( buffImg2));

			BufferedImage buffImg3 = new BufferedImage( this.tileWidth, this.tileHeight,
					BufferedImage.TYPE_INT_RGB);
			Graphics2D g3 = (Graphics2D)buffImg3.getGraphics();
			g3.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g3.setRenderingHint( RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_SPEED);
			g3.setRenderingHint( RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			g3.drawImage( this.sourceImage, 0, 0, this.tileWidth, this.tileHeight,
					this.tileWidth * 2, 0, this.tileWidth * 3, this.tileHeight, null);
			if( label != null)
			{
				g3.setFont( labelFont);
				g3.drawString( label, this.textX, this.textBaseline);
			}
			// The third tile serves the pressed, selected and rollover-selected states. Each state
			// gets its own ImageIcon that wraps the same buffer.
			setRolloverSelectedIcon( new ImageIcon( buffImg3));
			setSelectedIcon( new ImageIcon( buffImg3));
			setPressedIcon( new ImageIcon( buffImg3));

			BufferedImage buffImg4 = new BufferedImage( this.tileWidth, this.tileHeight,
					BufferedImage.TYPE_INT_RGB);
			Graphics2D g4 = (Graphics2D)buffImg4.getGraphics();
			g4.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g4.setRenderingHint( RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_SPEED);
			g4.setRenderingHint( RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			// The fourth tile spans source x from 3 * tileWidth to 4 * tileWidth.
			g4.drawImage( this.sourceImage, 0, 0, this.tileWidth, this.tileHeight,
					this.tileWidth * 3, 0, this.tileWidth * 4, this.tileHeight, null);
			if( label != null)
			{
				g4.setFont( labelFont);
				// Only the disabled tile paints its label in light gray.
				g4.setColor( Color.lightGray);
				g4.drawString( label, this.textX, this.textBaseline);
			}
			// The disabled and disabled-selected states share the fourth tile.
			setDisabledIcon( new ImageIcon( buffImg4));
			setDisabledSelectedIcon( new ImageIcon( buffImg4));
		}
		catch( Exception E)
		{
		}
	}

	/**
	 * Konstruktor
	 *
	 * @param label
	 *           Text als Alternative (Label)
	 * @param key
	 *           Ressourcenschluessel oder null
	 * @param context
	 *           Kontext oder null
	 * @param icon
	 *           Tiles mit allen Stati des Icons (Bild)
	 */
	public IconButton2( String label, String key, String context, Image icon)
	{
		// As in the other constructor, any exception here is swallowed and leaves only the
		// settings made before it.
		try
		{
			setBorder( BorderFactory.createEmptyBorder());
			setRolloverEnabled( true);
			setOpaque( false);

			// Label (optional)
			if( label != null)
			{
				this.label = label;
				// The wider offset of 40 leaves more room to the left of the text than the 30 used
				// by the other constructor.
				this.textX = 40;
				// The key is stored only when a fallback label is given. With a null label, key
				// stays null and translate returns at once.
				this.key = key;
				if( key != null)
				{
					// Only the local parameter takes the translated text. this.label keeps the
					// untranslated fallback for later translate calls.
					label = this.translator.translate( key, context);
					// When the translator has no entry, the untranslated label is drawn instead.
					if( label == null)
					{
						label = this.label;
					}
				}
			}

			// Tiles laden (Normal, Mouse Over, Klick, Disabled)
			this.sourceImage = icon;
			// The tile width is one fifth of the strip width, exactly as in the first constructor.
			// A null or unsized image fails here or at the next allocation.
			this.tileWidth = this.sourceImage.getWidth( null) / 5;
			this.tileHeight = this.sourceImage.getHeight( null);

			BufferedImage buffImg1 = new BufferedImage( this.tileWidth, this.tileHeight,
					BufferedImage.TYPE_INT_RGB);
			Graphics2D g1 = (Graphics2D)buffImg1.getGraphics();
			g1.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g1.setRenderingHint( RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_SPEED);
			g1.setRenderingHint( RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			g1.drawImage( this.sourceImage, 0, 0, this.tileWidth, this.tileHeight, 0,
					0, this.tileWidth, this.tileHeight, null);
			// The painted text is the translated label if the lookup succeeded, otherwise the
			// fallback.
			if( label != null)
			{
				g1.setFont( labelFont);
				g1.drawString( label, this.textX, this.textBaseline);
			}
			setIcon( new ImageIcon( buffImg1));

			BufferedImage buffImg2 = new BufferedImage( this.tileWidth, this.tileHeight,
					BufferedImage.TYPE_INT_RGB);
			Graphics2D g2 = (Graphics2D)buffImg2.getGraphics();
			g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint( RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_SPEED);
			g2.setRenderingHint( RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			g2.drawImage( this.sourceImage, 0, 0, this.tileWidth, this.tileHeight,
					this.tileWidth, 0, this.tileWidth * 2, this.tileHeight, null);
			if( label != null)
			{
				g2.setFont( labelFont);
				g2.drawString( label, this.textX, this.textBaseline);
			}
			setRolloverIcon( new ImageIcon( buffImg2));

			BufferedImage buffImg3 = new BufferedImage( this.tileWidth, this.tileHeight,
					BufferedImage.TYPE_INT_RGB);
			Graphics2D g3 = (Graphics2D)buffImg3.getGraphics();
			g3.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g3.setRenderingHint( RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_SPEED);
			g3.setRenderingHint( RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			g3.drawImage( this.sourceImage, 0, 0, this.tileWidth, this.tileHeight,
					this.tileWidth * 2, 0, this.tileWidth * 3, this.tileHeight, null);
			if( label != null)
			{
				g3.setFont( labelFont);
				g3.drawString( label, this.textX, this.textBaseline);
			}
			// As in the first constructor, the third tile backs the pressed and both selected
			// states.
			setRolloverSelectedIcon( new ImageIcon( buffImg3));
			setSelectedIcon( new ImageIcon( buffImg3));
			setPressedIcon( new ImageIcon( buffImg3));

			BufferedImage buffImg4 = new BufferedImage( this.tileWidth, this.tileHeight,
					BufferedImage.TYPE_INT_RGB);
			Graphics2D g4 = (Graphics2D)buffImg4.getGraphics();
			g4.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g4.setRenderingHint( RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_SPEED);
			g4.setRenderingHint( RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			g4.drawImage( this.sourceImage, 0, 0, this.tileWidth, this.tileHeight,
					this.tileWidth * 3, 0, this.tileWidth * 4, this.tileHeight, null);
			if( label != null)
			{
				g4.setFont( labelFont);
				// Only the disabled tile draws its text in light gray.
				g4.setColor( Color.lightGray);
				g4.drawString( label, this.textX, this.textBaseline);
			}
			setDisabledIcon( new ImageIcon( buffImg4));
			setDisabledSelectedIcon( new ImageIcon( buffImg4));
		}
		catch( Exception E)
		{
		}
	}

	/**
	 * Liefert die Breite (einer Kachel)
	 *
	 * @return Breite (Pixel)
	 */
	public int getTileWidth()
	{
		// Stays 0 if the constructor could not measure the image.
		return this.tileWidth;
	}

	/**
	 * Liefert die Hoehe (einer Kachel)
	 *
	 * @return Hoehe (Pixel)
	 */
	public int getTileHeight()
	{
		// The height of the whole strip, because the tiles are cut side by side.
		return this.tileHeight;
	}

	/**
	 * JComponent: Erzeuge Tool-Tip
	 *
	 * @return JToolTip
	 */
	@Override
	public JToolTip createToolTip()
	{
		// This changes the shared ToolTipManager for every component in the application, not just
		// this button, each time this button creates a tooltip.
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled( true);
		return super.createToolTip();
	}

	/*
	 * @see Translatable#translate(java.lang.String)
	 */
	public void translate( String context) {
		// Every state icon is rebuilt from sourceImage with the label for the given context. The
		// tile sizes and the image must already have been set by a constructor.
		try {
			// With no key, the icons drawn at construction stay unchanged. This is the case after
			// the first constructor, after a null label, or after clearFields.
			if( this.key == null) {
				return;
			}
			// A null translation falls back to the stored untranslated label, so the text never
			// disappears just because a context lacks an entry.
			String label = this.translator.translate( this.key, context);
			if( label == null) {
				label = this.label;
			}

			BufferedImage buffImg1 = new BufferedImage( this.tileWidth,
					this.tileHeight, BufferedImage.TYPE_INT_RGB);
			Graphics2D g1 = (Graphics2D)buffImg1.getGraphics();
			g1.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g1.setRenderingHint( RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_SPEED);
			g1.setRenderingHint( RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			// The tile drawing below repeats the constructors' steps so that the rebuilt icons
			// match the original layout.
			g1.drawImage( this.sourceImage, 0, 0, this.tileWidth, this.tileHeight,
					0, 0, this.tileWidth, this.tileHeight, null);
			if( label != null) {
				g1.setFont( labelFont);
				g1.drawString( label, this.textX, this.textBaseline);
			}
			this.setIcon( new ImageIcon( buffImg1));

			BufferedImage buffImg2 = new BufferedImage( this.tileWidth,
					this.tileHeight, BufferedImage.TYPE_INT_RGB);
			Graphics2D g2 = (Graphics2D)buffImg2.getGraphics();
			g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint( RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_SPEED);
			g2.setRenderingHint( RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			g2.drawImage( this.sourceImage, 0, 0, this.tileWidth, this.tileHeight,
					this.tileWidth, 0, this.tileWidth * 2, this.tileHeight, null);
			if( label != null) {
				g2.setFont( labelFont);
				g2.drawString( label, this.textX, this.textBaseline);
			}
			this.setRolloverIcon( new ImageIcon( buffImg2));

			BufferedImage buffImg3 = new BufferedImage( this.tileWidth,
					this.tileHeight, BufferedImage.TYPE_INT_RGB);
			Graphics2D g3 = (Graphics2D)buffImg3.getGraphics();
			g3.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g3.setRenderingHint( RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_SPEED);
			g3.setRenderingHint( RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			g3.drawImage( this.sourceImage, 0, 0, this.tileWidth, this.tileHeight,
					this.tileWidth * 2, 0, this.tileWidth * 3, this.tileHeight, null);
			if( label != null) {
				g3.setFont( labelFont);
				g3.drawString( label, this.textX, this.textBaseline);
			}
			// The third tile again backs the pressed, selected and rollover-selected states.
			this.setRolloverSelectedIcon( new ImageIcon( buffImg3));
			this.setSelectedIcon( new ImageIcon( buffImg3));
			this.setPressedIcon( new ImageIcon( buffImg3));

			BufferedImage buffImg4 = new BufferedImage( this.tileWidth,
					this.tileHeight, BufferedImage.TYPE_INT_RGB);
			Graphics2D g4 = (Graphics2D)buffImg4.getGraphics();
			g4.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g4.setRenderingHint( RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_SPEED);
			g4.setRenderingHint( RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			g4.drawImage( this.sourceImage, 0, 0, this.tileWidth, this.tileHeight,
					this.tileWidth * 3, 0, this.tileWidth * 4, this.tileHeight, null);
			if( label != null) {
				g4.setFont( labelFont);
				// The disabled tile keeps its light gray text after translation.
				g4.setColor( Color.lightGray);
				g4.drawString( label, this.textX, this.textBaseline);
			}
			this.setDisabledIcon( new ImageIcon( buffImg4));
			this.setDisabledSelectedIcon( new ImageIcon( buffImg4));
		}
		catch( Exception e) {
			// Unlike the constructors, failures here are printed to standard error.
			e.printStackTrace();
		}
	}

	@Override
	protected void finalize()
			throws Throwable {
		try {
			// The finally block makes super.finalize run even if clearing the fields throws.
			this.clearFields();
		}
		finally {
			super.finalize();
		}
	}

	/**
	 * After this call, key is null, so translate returns early and the icons can no longer be
	 * rebuilt.
	 */
	protected void clearFields() {
		try {
			this.sourceImage = null;
			this.key = null;
			this.label = null;
		}
		catch( Exception e) {
		}
	}
}

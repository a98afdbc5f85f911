/*
 * Draws one Card as a clickable Swing tile in one of four layouts: row (mode 0), large (1),
 * compact (2) and tile (3). A layout method sets the mode, the preferred height, two vertical
 * gradients and the rectangles that paintComponent later fills with the picture, overlays,
 * separator, type icon, rare badge, state arrow and info icon. The name and subtitle are real
 * JLabel children placed by setBounds, cut to fit by truncate. The images are static and shared by
 * every view, and each layout call reloads the overlay, badge and frame images for its own mode.
 * Call a layout method before the first paint so the paints and rectangles are set. The
 * MainWindow.altMode flag, read at the start of most methods, turns many early exits into
 * fall-throughs.
 */
package arel;

import arel.registry.Registry;
import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.dnd.DropTarget;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;

public class CardView extends JPanel implements Theme,ItemMarker {
	/**
	 * Same size as the picture rectangle set by layoutLarge (86 by 70).
	 */
	public static final Dimension largeSize;
	/**
	 * Same size as the picture rectangle set by layoutRow (34 by 28).
	 */
	public static final Dimension smallSize;
	private static final Dimension squareSize;
	/**
	 * Fallback picture used when a card has no image of its own. Unlike the other images, the
	 * constructor reloads it for every new view.
	 */
	private static Image defaultImage;
	/**
	 * Drawn over the picture or icon of cards that report an overlay and whose type is not 0 or 5.
	 * Each layout call replaces it with the image for that layout's mode.
	 */
	private static Image overlayImage;
	/**
	 * Composite image drawn over cards of type 0 or 5 that report an overlay. It is replaced per
	 * layout mode like overlayImage.
	 */
	private static Image badgeImage;
	/**
	 * Frame drawn over type 0 or 5 pictures that have no overlay. Only the large, tile and row
	 * layouts reload it, and only for those types.
	 */
	private static ImageIcon frameIcon;
	private static ImageIcon rareIcon;
	private static ImageIcon plainIcon;
	/**
	 * The three state-arrow icons are cut from one strip image. plainIcon, selectedIcon and
	 * markedIcon are the 15-pixel cells at x 0, 15 and 30.
	 */
	private static ImageIcon selectedIcon;
	private static ImageIcon markedIcon;
	private static Image infoImage;
	/**
	 * These colors are copied once from Theme constants at class load. The gradients are rebuilt
	 * from them on every layout call.
	 */
	private static Color gradientBottom;
	private static Color gradientTop;
	private static Color gradientFillTop;
	private static Color gradientFillBottom;
	private static Color borderColor;
	private static Color backColor;
	private Card card;
	private Image portrait;
	private ImageIcon mainIcon;
	private boolean flagged;
	/**
	 * Opaque caller data. This class only stores it and hands it back.
	 */
	private Object payload;
	private int index;
	private JLabel nameLabel;
	private JLabel subLabel;
	/**
	 * normalPaint fills the highlighted state and hoverPaint fills the pressed state. Each spans
	 * the full preferred height of the current layout.
	 */
	private GradientPaint normalPaint;
	private GradientPaint hoverPaint;
	/**
	 * Volatile so a write made off the event thread is seen by the next paint.
	 */
	private volatile boolean highlighted;
	private volatile boolean pressed;
	/**
	 * False only in the compact layout. In that layout no picture is drawn, and the type icon and
	 * overlays take the picture's place.
	 */
	private boolean showPicture;
	private boolean checked;
	private boolean marked;
	/**
	 * Per-layout drawing rectangles, all zero-sized until a layout method sets them. The separator
	 * stays zero in the tile layout, so no line is drawn there.
	 */
	private Rectangle separatorBounds;
	private Rectangle iconBounds;
	private Rectangle arrowBounds;
	private Rectangle badgeBounds;
	private Rectangle pictureBounds;
	private Rectangle infoBounds;
	/**
	 * 0 row, 1 large, 2 compact, 3 tile. Widened to short, it is the mode argument passed to
	 * IconCache.
	 */
	private byte layoutMode;
	private JComponent owner;
	private boolean showSubtitle;
	/**
	 * Width the name text may use, set by each layout method. It stays 0 until one runs, and
	 * refresh falls back to the label width in that case.
	 */
	private int textWidth;
	private short extraCode;
	private DropTarget dropTarget;
	/**
	 * Entry 0 is the suffix truncate appends to shortened text. Entry 1 is the client-property key
	 * setToolTipText stores the text under.
	 */
	private static final String[] textKeys;
	
	static {
		// Both entries are built by the same decoding loop and interned.
		final String[] sar;
		sar=new String[2];
		// the texts are stored XOR-encoded with a five-value key
		{
			final char[] ca="".toCharArray();
			for(int i=0;i<ca.length;i++)
				switch(i%5) {
				case 0:ca[i]^=12;
					break;
				case 1:ca[i]^=11;
					break;
				case 2:ca[i]^=73;
					break;
				case 3:ca[i]^=17;
					break;
				default:ca[i]^=110;
					break;
				}
			sar[0]=new String(ca).intern();
		}
		{
			final char[] ca="".toCharArray();
			for(int i=0;i<ca.length;i++)
				switch(i%5) {
				case 0:ca[i]^=12;
					break;
				case 1:ca[i]^=11;
					break;
				case 2:ca[i]^=73;
					break;
				case 3:ca[i]^=17;
					break;
				default:ca[i]^=110;
					break;
				}
			sar[1]=new String(ca).intern();
		}
		textKeys=sar;
		{
			// Sets the shared dimensions and clears every shared image, so the first constructor
			// loads each image lazily. The colors are taken from the Theme interface this class
			// implements.
			largeSize=new Dimension(86,70);
			smallSize=new Dimension(34,28);
			squareSize=new Dimension(90,90);
			CardView.defaultImage=null;
			CardView.overlayImage=null;
			CardView.badgeImage=null;
			CardView.frameIcon=null;
			CardView.rareIcon=null;
			CardView.plainIcon=null;
			CardView.selectedIcon=null;
			CardView.markedIcon=null;
			CardView.infoImage=null;
			CardView.gradientBottom= PRESSED_BOTTOM_COLOR;
			CardView.gradientTop= PRESSED_TOP_COLOR;
			CardView.gradientFillTop= HIGHLIGHT_TOP_COLOR;
			CardView.gradientFillBottom= HIGHLIGHT_BOTTOM_COLOR;
			CardView.borderColor= PRESSED_BORDER_COLOR;
			CardView.backColor= SEPARATOR_COLOR;
		}
	}
	
	/**
	 * Builds the labels, the first name text and the shared images. Positions and sizes are left
	 * to a later layout call. The field resets above the try repeat the Java defaults explicitly.
	 */
	public CardView(final Card card) {
	    this.card = null;
	    this.portrait = null;
	    this.mainIcon = null;
	    this.flagged = false;
	    this.payload = null;
	    this.index = 0;
	    this.nameLabel = null;
	    this.subLabel = null;
	    this.normalPaint = null;
	    this.hoverPaint = null;
	    this.highlighted = false;
	    this.pressed = false;
	    this.showPicture = true;
	    this.checked = false;
	    this.marked = false;
	    this.separatorBounds = new Rectangle(0, 0, 0, 0);
	    this.iconBounds = new Rectangle(0, 0, 0, 0);
	    this.arrowBounds = new Rectangle(0, 0, 0, 0);
	    this.badgeBounds = new Rectangle(0, 0, 0, 0);
	    this.pictureBounds = new Rectangle(6, 4, 88, 72);
	    this.infoBounds = new Rectangle(0, 0, 0, 0);
	    this.layoutMode = 0;
	    this.owner = null;
	    this.showSubtitle = false;
	    this.textWidth = 0;
	    this.dropTarget = null;
	    // Every step is inside one try, so a failing resource load is printed and the view is
	    // still created with whatever was set before the failure.
	    try {
	        // A null layout is needed because the labels are placed by explicit setBounds calls in
	        // the layout methods. Any layout manager would move them.
	        this.setLayout(null);
	        // The 2-pixel empty border produces the insets paintComponent subtracts when filling
	        // the pressed and highlighted backgrounds.
	        this.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
	        this.setBackground(Color.black);
	        this.card = card;
	        CardView.defaultImage = ImageResources.load(ImageResources.defaultPicture);
	        (this.nameLabel = new JLabel()).setForeground(Color.white);
	        this.nameLabel.setFont(LABEL_FONT);
	        this.add(this.nameLabel);
	        (this.subLabel = new JLabel()).setForeground(new Color(234, 140, 0));
	        this.subLabel.setFont(LABEL_FONT);
	        this.add(this.subLabel);
	        if (card != null && card.getInfo() != null) {
	            String s;
	            // The name falls back to the raw name when the display name is null or blank.
	            if ((s = this.card.getInfo().getDisplayName()) == null || s.trim().length() == 0) {
	                s = this.card.getInfo().getName();
	            }
	            final String separator;
	            // The registry's domain name is searched in the lower-cased text, but the cut
	            // point comes from the original text. Example: "srv01.corp" with domain ".corp"
	            // becomes "srv01". A name that starts with the domain (position 0), or whose
	            // casing differs from the domain so the second search returns -1, is kept whole.
	            if (s.toLowerCase().indexOf(separator = "" + Registry.getRegistry().getDomainName()) != -1) {
	                final int position;
	                if ((position = s.indexOf(separator)) > 0 && position < s.trim().length()) {
	                    s = s.substring(0, position);
	                }
	            }
	            this.nameLabel.setText(s);
	            this.subLabel.setText(this.card.getInfo().getSubtitle());
	        }
	        // mainIcon was just set to null, so this always runs. Type 0 gets the generic icon for
	        // row mode (0), unless altMode is set. Every other type gets its sprite.
	        if (this.mainIcon == null) {
	            if (card.getInfo().getType() == 0 || card.getInfo().getType() == 0) {
	                this.mainIcon = IconCache.getInstance().getIconForType((short)this.layoutMode);
	                if (MainWindow.altMode) {
	                    this.mainIcon = IconCache.getInstance().getSpriteIcon(card.getInfo().getType(), (short)this.layoutMode);
	                }
	            }
	            else {
	                this.mainIcon = IconCache.getInstance().getSpriteIcon(card.getInfo().getType(), (short)this.layoutMode);
	            }
	        }
	        if (CardView.frameIcon == null) {
	            CardView.frameIcon = IconCache.getInstance().getBlankIcon((short)this.layoutMode);
	        }
	        if (CardView.overlayImage == null) {
	            CardView.overlayImage = IconCache.getInstance().getTypeIcon((short)this.layoutMode).getImage();
	        }
	        if (CardView.badgeImage == null) {
	            CardView.badgeImage = IconCache.getInstance().getCompositeIcon((short)this.layoutMode).getImage();
	        }
	        // The strip is read only while at least one arrow icon is still missing. A strip
	        // smaller than 45 by 15 pixels makes getSubimage throw, which the catch below prints.
	        if (CardView.plainIcon == null || CardView.selectedIcon == null || CardView.markedIcon == null) {
	            final BufferedImage image;
	            if ((image = ImageIO.read(ImageResources.openStream(ImageResources.iconStrip))) != null) {
	                if (CardView.plainIcon == null) {
	                    CardView.plainIcon = new ImageIcon(image.getSubimage(0, 0, 15, 15));
	                }
	                if (CardView.selectedIcon == null) {
	                    CardView.selectedIcon = new ImageIcon(image.getSubimage(15, 0, 15, 15));
	                }
	                if (CardView.markedIcon == null) {
	                    CardView.markedIcon = new ImageIcon(image.getSubimage(30, 0, 15, 15));
	                }
	            }
	        }
	        if (CardView.infoImage == null) {
	            CardView.infoImage = ImageResources.load(ImageResources.infoIcon);
	        }
	        if (CardView.rareIcon == null) {
	            CardView.rareIcon = ImageResources.loadIcon(ImageResources.rareBadge);
	        }
	        // Registers the view with the shared tooltip manager when the card has a tooltip.
	        if (this.card.getToolTip() != null) {
	            this.setToolTipText(this.card.getToolTip());
	        }
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	}
	
	/**
	 * Drops the card, labels, images and paints so the view no longer holds them. After this,
	 * paint, layout and refresh calls throw on the null card or labels and end in their catch
	 * blocks, and getToolTipText returns null.
	 */
	public void release() {
		try {
			this.setToolTipText(null);
			this.card = null;
			this.owner = null;
			this.normalPaint = null;
			this.hoverPaint = null;
			this.portrait = null;
			this.mainIcon = null;
			this.payload = null;
			this.index = 0;
			this.nameLabel = null;
			this.subLabel = null;
		}
		catch (Exception ex) {
		}
	}
	
	/**
	 * Reads the tooltip from the card on every request, so a changed card tooltip shows without
	 * calling setToolTipText again.
	 */
	@Override
	public String getToolTipText() {
		try {
			return this.card.getToolTip();
		}
		catch (Exception ex) {
			return null;
		}
	}
	
	/**
	 * Returns layoutMode widened to the short type IconCache takes.
	 */
	public short getModeCode() {
		return (short)this.layoutMode;
	}
	
	public Card getCard() {
		return this.card;
	}
	
	/**
	 * Stores an opaque value with its index. Nothing in this class reads them apart from the
	 * getters.
	 */
	public void setPayload(final Object payload, final int index) {
		this.payload = payload;
		this.index = index;
	}
	
	public void setIndex(final int index) {
		this.index = index;
	}
	
	public int getIndex() {
		return this.index;
	}
	
	public Object getPayload() {
		return this.payload;
	}
	
	public String getTitle() {
		return this.card.getTitle();
	}
	
	/**
	 * Like setMarked, setPressed and highlight, this only sets the flag. The caller must repaint
	 * for the arrow or background to change.
	 */
	public void setChecked(final boolean checked) {
		this.checked = checked;
	}
	
	public boolean isChecked() {
		return this.checked;
	}
	
	public void setMarked(final boolean marked) {
		this.marked = marked;
	}
	
	/**
	 * Both actions are handled by the MainWindow singleton, which receives this view as the
	 * source.
	 */
	public void performMove(final short code, final JComponent component, final Point point, final Point point2) {
		MainWindow.getInstance().performMove(this, code, component, point, point2);
	}
	
	public void performAction(final short code) {
		MainWindow.getInstance().performAction(this, code);
	}
	
	/**
	 * Returns the live rectangle, not a copy. Changing it moves where the state arrow is painted.
	 */
	public Rectangle getArrowBounds() {
		return this.arrowBounds;
	}
	
	/**
	 * Stores the text as a client property under textKeys[1] instead of calling the inherited
	 * setter, then manages registration with the shared ToolTipManager itself. Null unregisters
	 * the view, except in altMode, where it is registered again right away.
	 */
	@Override
	public void setToolTipText(final String s) {
		try {
			this.putClientProperty(CardView.textKeys[1], s);
			final ToolTipManager instance = ToolTipManager.sharedInstance();
			if (s == null) {
				instance.unregisterComponent(this);
				if(!MainWindow.altMode)
				{
					return;
				}
			}
			instance.registerComponent(this);
		}
		catch (Exception ex) {
		}
	}

	@Override
	public void paintComponent(final Graphics graphics) {
	    // The flag is read once, so a change during painting takes effect on the next paint.
	    final boolean altMode = MainWindow.altMode;
	    try {
	        // The inherited call clears the panel to its background, which the constructor sets to
	        // black.
	        super.paintComponent(graphics);
	        final Graphics2D graphics2D = (Graphics2D)graphics;
	        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
	        graphics2D.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
	        // Saved so the caller's color is restored after all the drawing below.
	        final Color color = graphics2D.getColor();
	        // One is subtracted so drawRect's right and bottom edges stay inside the panel.
	        // Example: a 200 by 40 view with 2-pixel insets is filled at (2,2) with size 195 by
	        // 35.
	        final int width = this.getWidth() - 1;
	        final int height = this.getHeight() - 1;
	        final Insets insets = this.getInsets();
	        // Pressed wins over highlighted, and either wins over the plain background. In altMode
	        // every branch falls through, so the plain fill at the end covers whatever was drawn
	        // before it.
	        background: {
	            if (this.pressed) {
	                graphics2D.setPaint(this.hoverPaint);
	                graphics2D.fillRect(insets.left, insets.top, width - insets.left - insets.right, height - insets.top - insets.bottom);
	                graphics2D.setColor(CardView.borderColor);
	                graphics2D.drawRect(insets.left, insets.top, width - insets.left - insets.right, height - insets.top - insets.bottom);
	                if(!altMode)
	                {
	                	break background;
	                }
	            }
	            if (this.highlighted) {
	                graphics2D.setPaint(this.normalPaint);
	                graphics2D.fillRect(insets.left, insets.top, width - insets.left - insets.right, height - insets.top - insets.bottom);
	                graphics2D.setColor(HIGHLIGHT_BORDER_COLOR);
	                graphics2D.drawRect(insets.left, insets.top, width - insets.left - insets.right, height - insets.top - insets.bottom);
	                if(!altMode)
	                {
	                	break background;
	                }
	            }
	            Color color3;
	            if ((color3 = this.getBackground()) == null) {
	                color3 = Color.black;
	            }
	            graphics2D.setColor(color3);
	            graphics2D.fillRect(0, 0, width, height);
	        }
	        // The portrait is re-chosen on every paint from the card's document image, falling
	        // back to the default image. This replaces any portrait refresh set earlier.
	        if (this.showPicture) {
	            if (this.card.getInfo().hasPicture()) {
	                if (this.card.getInfo().getDocument() != null) {
	                    this.portrait = ((this.card.getInfo().getDocument().getImage() != null) ? this.card.getInfo().getDocument().getImage() : CardView.defaultImage);
	                }
	                else {
	                    this.portrait = CardView.defaultImage;
	                }
	            }
	            else {
	                this.portrait = CardView.defaultImage;
	            }
	            if (this.portrait != null) {
	                graphics2D.drawImage(this.portrait, this.pictureBounds.x, this.pictureBounds.y, this.pictureBounds.width, this.pictureBounds.height, null);
	            }
	            final int type = this.card.getInfo().getType();
	            // Types 0 and 5 get the composite badge when the card has an overlay, and the
	            // frame otherwise. Other types get the overlay image only when the card has one.
	            pictureOverlay: {
	                if (type == 0 || type == 5) {
	                    if (this.card.getInfo().hasOverlay() && CardView.badgeImage != null) {
	                        graphics2D.drawImage(CardView.badgeImage, this.pictureBounds.x, this.pictureBounds.y, this.pictureBounds.width, this.pictureBounds.height, null);
	                        if(!altMode)
	                        {
	                        	break pictureOverlay;
	                        }
	                    }
	                    if (CardView.frameIcon == null) {
	                        break pictureOverlay;
	                    }
	                    graphics2D.drawImage(CardView.frameIcon.getImage(), this.pictureBounds.x, this.pictureBounds.y, this.pictureBounds.width, this.pictureBounds.height, null);
	                    if(!altMode)
	                    {
	                    	break pictureOverlay;
	                    }
	                }
	                if (this.card.getInfo().hasOverlay() && CardView.overlayImage != null) {
	                    graphics2D.drawImage(CardView.overlayImage, this.pictureBounds.x, this.pictureBounds.y, this.pictureBounds.width, this.pictureBounds.height, null);
	                }
	            }
	            // A 1-pixel border just outside the picture rectangle.
	            graphics2D.setColor(PICTURE_BORDER_COLOR);
	            graphics2D.drawRect(this.pictureBounds.x - 1, this.pictureBounds.y - 1, this.pictureBounds.width + 1, this.pictureBounds.height + 1);
	        }
	        graphics2D.setColor(CardView.backColor);
	        // In the tile layout the separator rectangle is zero-sized, so nothing is filled here.
	        graphics2D.fillRect(this.separatorBounds.x, this.separatorBounds.y, this.separatorBounds.width, this.separatorBounds.height);
	        // With a picture, the type icon is drawn at the icon rectangle. Without one (compact
	        // layout), an overlaid card shows its badge or overlay image there instead, and only a
	        // card without an overlay shows the plain type icon.
	        icon: {
	            if (this.showPicture) {
	                if (this.mainIcon == null) {
	                    break icon;
	                }
	                graphics2D.drawImage(this.mainIcon.getImage(), this.iconBounds.x, this.iconBounds.y, this.iconBounds.width, this.iconBounds.height, null);
	                if(!altMode)
	                {
	                	break icon;
	                }
	            }
	            if (this.card.getInfo().hasOverlay()) {
	                final int type = this.card.getInfo().getType();
	                iconOverlay: {
	                    if (type == 0 || type == 5) {
	                        if (CardView.badgeImage == null) {
	                            break iconOverlay;
	                        }
	                        graphics2D.drawImage(CardView.badgeImage, this.iconBounds.x, this.iconBounds.y, this.iconBounds.width, this.iconBounds.height, null);
	                        if(!altMode)
	                        {
	                        	break iconOverlay;
	                        }
	                    }
	                    if (CardView.overlayImage != null) {
	                        graphics2D.drawImage(CardView.overlayImage, this.iconBounds.x, this.iconBounds.y, this.iconBounds.width, this.iconBounds.height, null);
	                    }
	                }
	                if(!altMode)
	                {
	                	break icon;
	                }
	            }
	            if (this.mainIcon != null) {
	                graphics2D.drawImage(this.mainIcon.getImage(), this.iconBounds.x, this.iconBounds.y, this.iconBounds.width, this.iconBounds.height, null);
	            }
	        }
	        if (this.card.getInfo() != null && this.card.getInfo().isRare() && CardView.rareIcon != null) {
	            graphics2D.drawImage(CardView.rareIcon.getImage(), this.badgeBounds.x, this.badgeBounds.y, this.badgeBounds.width, this.badgeBounds.height, null);
	        }
	        // Only one arrow icon is drawn: marked before checked before plain, unless altMode
	        // lets the later icons draw over the earlier one.
	        arrow: {
	            if (this.marked) {
	                if (CardView.markedIcon == null) {
	                    break arrow;
	                }
	                graphics2D.drawImage(CardView.markedIcon.getImage(), this.arrowBounds.x, this.arrowBounds.y, this.arrowBounds.width, this.arrowBounds.height, null);
	                if(!altMode)
	                {
	                	break arrow;
	                }
	            }
	            if (this.checked) {
	                if (CardView.selectedIcon == null) {
	                    break arrow;
	                }
	                graphics2D.drawImage(CardView.selectedIcon.getImage(), this.arrowBounds.x, this.arrowBounds.y, this.arrowBounds.width, this.arrowBounds.height, null);
	                if(!altMode)
	                {
	                	break arrow;
	                }
	            }
	            if (CardView.plainIcon != null) {
	                graphics2D.drawImage(CardView.plainIcon.getImage(), this.arrowBounds.x, this.arrowBounds.y, this.arrowBounds.width, this.arrowBounds.height, null);
	            }
	        }
	        if (this.card.getInfo().hasInfo() && CardView.infoImage != null) {
	            graphics2D.drawImage(CardView.infoImage, this.infoBounds.x, this.infoBounds.y, this.infoBounds.width, this.infoBounds.height, null);
	        }
	        graphics2D.setColor(color);
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	}
	
	/**
	 * Large layout, 90 pixels high: picture on the left, type icon at its top-right corner, and
	 * name and subtitle on a line under a separator. Example with width 400: the separator runs
	 * from x 102 to 394, the rare badge sits at x 364, the arrow at x 378, and the text may use
	 * 250 pixels.
	 */
	public void layoutLarge(final int width) {
	    final boolean altMode = MainWindow.altMode;
	    try {
	        this.setPreferredSize(new Dimension(width, 90));
	        this.layoutMode = 1;
	        // Both gradients run over the full 90-pixel height, matching the preferred size set
	        // above.
	        this.normalPaint = new GradientPaint(0.0f, 0.0f, CardView.gradientFillTop, 0.0f, 90.0f, CardView.gradientFillBottom);
	        this.hoverPaint = new GradientPaint(0.0f, 0.0f, CardView.gradientTop, 0.0f, 90.0f, CardView.gradientBottom);
	        this.showPicture = true;
	        // Same icon choice as the constructor, but made with this layout's mode.
	        iconChoice: {
	            if (this.card.getInfo().getType() == 0 || 0 == this.card.getInfo().getType()) {
	                this.mainIcon = IconCache.getInstance().getIconForType((short)this.layoutMode);
	                if (!altMode) {
	                    break iconChoice;
	                }
	            }
	            this.mainIcon = IconCache.getInstance().getSpriteIcon(this.card.getInfo().getType(), (short)this.layoutMode);
	        }
	        // These shared images now match the large layout for every view, until another view is
	        // laid out in a different mode.
	        CardView.overlayImage = IconCache.getInstance().getTypeIcon((short)this.layoutMode).getImage();
	        CardView.badgeImage = IconCache.getInstance().getCompositeIcon((short)this.layoutMode).getImage();
	        this.iconBounds.setBounds(78, 6, 20, 20);
	        this.separatorBounds.setBounds(102, 62, width - 108, 1);
	        this.badgeBounds.setBounds(width - 36, 66, 12, 12);
	        this.arrowBounds.setBounds(width - 22, 65, 15, 15);
	        this.pictureBounds.setBounds(8, 10, 86, 70);
	        // The name is measured with the label's own font, so the truncated width matches what
	        // the label paints.
	        final FontMetrics fontMetrics = this.nameLabel.getFontMetrics(this.nameLabel.getFont());
	        this.textWidth = width - 150;
	        String name = this.card.getInfo().getDisplayName();
	        if (name == null || name.trim().length() == 0) {
	            name = this.card.getInfo().getName();
	        }
	        final String separator;
	        if (name.toLowerCase().indexOf(separator = ("" + Registry.getRegistry().getDomainName())) != -1) {
	            final int position;
	            if ((position = name.indexOf(separator)) > 0 && position < name.trim().length()) {
	                name = name.substring(0, position);
	            }
	        }
	        final String shown = this.truncate(name, fontMetrics, this.textWidth);
	        // The label is 4 pixels wider than its text, and the subtitle starts 2 pixels after
	        // it. Example: text 76 wide gives a label of 80, a gap of 82, and with textWidth 250 a
	        // subtitle at x 197 that is 168 wide.
	        final int labelWidth = fontMetrics.stringWidth(shown) + 4;
	        this.nameLabel.setText(shown);
	        this.nameLabel.setBounds(115, 65, labelWidth, 16);
	        final int gap = labelWidth + 2;
	        final int subWidth = this.textWidth - gap;
	        String subtitle = null;
	        // The subtitle is shown only when showSubtitle is set and more than 4 pixels remain
	        // after the name.
	        if (this.showSubtitle && subWidth > 4) {
	            if ((subtitle = this.card.getInfo().getSubtitle()) != null && subtitle.trim().length() != 0) {
	                subtitle = this.truncate(subtitle, fontMetrics, subWidth);
	            }
	        }
	        // With no subtitle the label is emptied and hidden. In altMode it is shown again, with
	        // the null text, at the subtitle position.
	        if (subtitle == null || subtitle.trim().length() == 0) {
	            this.subLabel.setText("");
	            this.subLabel.setVisible(false);
	            if (altMode) {
	                this.subLabel.setVisible(true);
	                this.subLabel.setText(subtitle);
	                this.subLabel.setBounds(115 + gap, 65, subWidth, 16);
	            }
	        }
	        else {
	            this.subLabel.setVisible(true);
	            this.subLabel.setText(subtitle);
	            this.subLabel.setBounds(115 + gap, 65, subWidth, 16);
	        }
	        this.infoBounds.setBounds(102, 67, 10, 10);
	        final int type;
	        // Only types 0 and 5 reload the frame for this mode. Other types keep the frame loaded
	        // earlier.
	        if ((type = this.card.getInfo().getType()) == 0 || 5 == type) {
	            CardView.frameIcon = IconCache.getInstance().getBlankIcon((short)this.layoutMode);
	        }
	        else if (0 == type) {
	            CardView.frameIcon = IconCache.getInstance().getBlankIcon((short)this.layoutMode);
	        }
	        this.repaint();
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	}
	
	/**
	 * Tile layout, 102 pixels high: picture on top, and name, rare badge, arrow and info icon on a
	 * row beneath it. The positions are fixed. Only the text width depends on the given width
	 * (width minus 70).
	 */
	public void layoutTile(final int width) {
	    try {
	        this.setPreferredSize(new Dimension(width, 102));
	        this.layoutMode = 3;
	        this.normalPaint = new GradientPaint(0.0f, 0.0f, CardView.gradientFillTop, 0.0f, 102.0f, CardView.gradientFillBottom);
	        this.hoverPaint = new GradientPaint(0.0f, 0.0f, CardView.gradientTop, 0.0f, 102.0f, CardView.gradientBottom);
	        this.showPicture = true;
	        iconChoice: {
	            if (this.card.getInfo().getType() == 0 || 0 == this.card.getInfo().getType()) {
	                this.mainIcon = IconCache.getInstance().getIconForType((short)this.layoutMode);
	                if (!MainWindow.altMode) {
	                    break iconChoice;
	                }
	            }
	            this.mainIcon = IconCache.getInstance().getSpriteIcon(this.card.getInfo().getType(), (short)this.layoutMode);
	        }
	        CardView.overlayImage = IconCache.getInstance().getTypeIcon((short)this.layoutMode).getImage();
	        CardView.badgeImage = IconCache.getInstance().getCompositeIcon((short)this.layoutMode).getImage();
	        this.infoBounds.setBounds(10, 84, 10, 10);
	        this.pictureBounds.setBounds(20, 8, 88, 72);
	        this.badgeBounds.setBounds(82, 83, 12, 12);
	        this.separatorBounds.setBounds(0, 0, 0, 0);
	        this.iconBounds.setBounds(98, 4, 20, 20);
	        final FontMetrics fontMetrics = this.nameLabel.getFontMetrics(this.nameLabel.getFont());
	        String name;
	        // The tile, row, compact and refresh paths name the card by its label, falling back to
	        // its title. The constructor and the large layout use the display name and raw name
	        // instead.
	        if ((name = this.card.getInfo().getLabel()) == null || name.trim().length() == 0) {
	            name = this.card.getTitle();
	        }
	        final String separator;
	        if (name.toLowerCase().indexOf(separator = ("" + Registry.getRegistry().getDomainName())) != -1) {
	            final int position;
	            if ((position = name.indexOf(separator)) > 0 && position < name.trim().length()) {
	                name = name.substring(0, position);
	            }
	        }
	        final int stringWidth = fontMetrics.stringWidth(name);
	        this.textWidth = width - 70;
	        // truncate already returns text that fits unchanged. This check only skips that call.
	        if (stringWidth > this.textWidth) {
	            name = this.truncate(name, fontMetrics, this.textWidth);
	        }
	        this.nameLabel.setText(name);
	        // Unlike the other layouts, the label takes the full text width, not its text width
	        // plus 4. The subtitle label is left as it was.
	        this.nameLabel.setBounds(22, 83, this.textWidth, 16);
	        this.arrowBounds.setBounds(97, 82, 15, 15);
	        final int type;
	        if ((type = this.card.getInfo().getType()) == 0 || 5 == type) {
	            CardView.frameIcon = IconCache.getInstance().getBlankIcon((short)this.layoutMode);
	        }
	        else if (0 == type) {
	            CardView.frameIcon = IconCache.getInstance().getBlankIcon((short)this.layoutMode);
	        }
	        this.repaint();
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	}
	
	/**
	 * Row layout, 40 pixels high: small picture on the left, with a separator, name, subtitle,
	 * rare badge and arrow to its right. The text may use width minus 100. Any exception here is
	 * dropped without a message.
	 */
	public void layoutRow(final int width) {
	    final boolean altMode = MainWindow.altMode;
	    try {
	        this.setPreferredSize(new Dimension(width, 40));
	        this.layoutMode = 0;
	        this.normalPaint = new GradientPaint(0.0f, 0.0f, CardView.gradientFillTop, 0.0f, 40.0f, CardView.gradientFillBottom);
	        this.hoverPaint = new GradientPaint(0.0f, 0.0f, CardView.gradientTop, 0.0f, 40.0f, CardView.gradientBottom);
	        this.showPicture = true;
	        this.separatorBounds.setBounds(45, 15, width - 50, 1);
	        this.pictureBounds.setBounds(5, 6, 34, 28);
	        this.badgeBounds.setBounds(width - 34, 20, 12, 12);
	        iconChoice: {
	            if (this.card.getInfo().getType() == 0 || 0 == this.card.getInfo().getType()) {
	                this.mainIcon = IconCache.getInstance().getIconForType((short)this.layoutMode);
	                if (!altMode) {
	                    break iconChoice;
	                }
	            }
	            this.mainIcon = IconCache.getInstance().getSpriteIcon(this.card.getInfo().getType(), (short)this.layoutMode);
	        }
	        CardView.overlayImage = IconCache.getInstance().getTypeIcon((short)this.layoutMode).getImage();
	        CardView.badgeImage = IconCache.getInstance().getCompositeIcon((short)this.layoutMode).getImage();
	        // A 12-pixel icon overlapping the top-right corner of the 34-pixel-wide picture.
	        this.iconBounds.setBounds(30, 3, 12, 12);
	        this.arrowBounds.setBounds(width - 20, 19, 15, 15);
	        final FontMetrics fontMetrics = this.nameLabel.getFontMetrics(this.nameLabel.getFont());
	        String name;
	        if ((name = this.card.getInfo().getLabel()) == null || name.trim().length() == 0) {
	            name = this.card.getTitle();
	        }
	        final String separator;
	        if (name.toLowerCase().indexOf(separator = ("" + Registry.getRegistry().getDomainName())) != -1) {
	            final int position;
	            if ((position = name.indexOf(separator)) > 0 && position < name.trim().length()) {
	                name = name.substring(0, position);
	            }
	        }
	        this.textWidth = width - 100;
	        final String shown = this.truncate(name, fontMetrics, this.textWidth);
	        final int labelWidth = fontMetrics.stringWidth(shown) + 4;
	        this.nameLabel.setText(shown);
	        this.nameLabel.setBounds(59, 19, labelWidth, 16);
	        final int gap = labelWidth + 2;
	        final int subWidth = this.textWidth - gap;
	        String subtitle = null;
	        if (this.showSubtitle && subWidth > 4) {
	            if ((subtitle = this.card.getInfo().getSubtitle()) != null && subtitle.trim().length() != 0) {
	                subtitle = this.truncate(subtitle, fontMetrics, subWidth);
	            }
	        }
	        if (subtitle == null || subtitle.trim().length() == 0) {
	            this.subLabel.setText("");
	            this.subLabel.setVisible(false);
	            if (altMode) {
	                this.subLabel.setVisible(true);
	                this.subLabel.setText(subtitle);
	                this.subLabel.setBounds(59 + gap, 19, subWidth, 16);
	            }
	        }
	        else {
	            this.subLabel.setVisible(true);
	            this.subLabel.setText(subtitle);
	            this.subLabel.setBounds(59 + gap, 19, subWidth, 16);
	        }
	        this.infoBounds.setBounds(46, 22, 10, 10);
	        // Sets the same picture rectangle as above.
	        this.pictureBounds.setBounds(5, 6, 34, 28);
	        final int type;
	        if ((type = this.card.getInfo().getType()) == 0 || 5 == type) {
	            CardView.frameIcon = IconCache.getInstance().getBlankIcon((short)this.layoutMode);
	        }
	        else if (0 == type) {
	            CardView.frameIcon = IconCache.getInstance().getBlankIcon((short)this.layoutMode);
	        }
	        this.repaint();
	    }
	    catch (Exception ex) {}
	}

	/**
	 * Compact layout, 25 pixels high with no picture. paintComponent draws the type icon or its
	 * overlay at the left, the name at x 32, and the badge and arrow near the right edge. The
	 * frame image is not reloaded here. Exceptions are dropped silently.
	 */
	public void layoutCompact(final int width) {
	    final boolean altMode = MainWindow.altMode;
	    try {
	        this.setPreferredSize(new Dimension(width, 25));
	        this.layoutMode = 2;
	        this.normalPaint = new GradientPaint(0.0f, 0.0f, CardView.gradientFillTop, 0.0f, 25.0f, CardView.gradientFillBottom);
	        this.hoverPaint = new GradientPaint(0.0f, 0.0f, CardView.gradientTop, 0.0f, 25.0f, CardView.gradientBottom);
	        this.showPicture = false;
	        this.separatorBounds.setBounds(19, 5, width - 25, 1);
	        this.badgeBounds.setBounds(width - 34, 9, 12, 12);
	        iconChoice: {
	            if (this.card.getInfo().getType() == 0 || 0 == this.card.getInfo().getType()) {
	                this.mainIcon = IconCache.getInstance().getIconForType((short)this.layoutMode);
	                if (!altMode) {
	                    break iconChoice;
	                }
	            }
	            this.mainIcon = IconCache.getInstance().getSpriteIcon(this.card.getInfo().getType(), (short)this.layoutMode);
	        }
	        CardView.overlayImage = IconCache.getInstance().getTypeIcon((short)this.layoutMode).getImage();
	        CardView.badgeImage = IconCache.getInstance().getCompositeIcon((short)this.layoutMode).getImage();
	        this.iconBounds.setBounds(3, 8, 12, 12);
	        this.arrowBounds.setBounds(width - 20, 6, 15, 15);
	        final FontMetrics fontMetrics = this.nameLabel.getFontMetrics(this.nameLabel.getFont());
	        String name;
	        if ((name = this.card.getInfo().getLabel()) == null || name.trim().length() == 0) {
	            name = this.card.getTitle();
	        }
	        final String separator;
	        if (name.toLowerCase().indexOf(separator = ("" + Registry.getRegistry().getDomainName())) != -1) {
	            final int position;
	            if ((position = name.indexOf(separator)) > 0 && position < name.trim().length()) {
	                name = name.substring(0, position);
	            }
	        }
	        this.textWidth = width - 70;
	        final String shown = this.truncate(name, fontMetrics, this.textWidth);
	        final int labelWidth = fontMetrics.stringWidth(shown) + 4;
	        this.nameLabel.setText(shown);
	        this.nameLabel.setBounds(32, 7, labelWidth, 16);
	        final int gap = labelWidth + 2;
	        final int subWidth = this.textWidth - gap;
	        String subtitle = null;
	        if (this.showSubtitle && subWidth > 4) {
	            if ((subtitle = this.card.getInfo().getSubtitle()) != null && subtitle.trim().length() != 0) {
	                subtitle = this.truncate(subtitle, fontMetrics, subWidth);
	            }
	        }
	        if (subtitle == null || subtitle.trim().length() == 0) {
	            this.subLabel.setText("");
	            this.subLabel.setVisible(false);
	            if (altMode) {
	                this.subLabel.setVisible(true);
	                this.subLabel.setText(subtitle);
	                this.subLabel.setBounds(32 + gap, 7, subWidth, 16);
	            }
	        }
	        else {
	            this.subLabel.setVisible(true);
	            this.subLabel.setText(subtitle);
	            this.subLabel.setBounds(32 + gap, 7, subWidth, 16);
	        }
	        this.infoBounds.setBounds(19, 9, 10, 10);
	        this.repaint();
	    }
	    catch (Exception ex) {}
	}
	
	/**
	 * Clears highlight and check but leaves the pressed state.
	 */
	public void clearHighlight() {
		this.highlighted = false;
		this.checked = false;
		this.repaint();
	}
	
	/**
	 * Returns the view to its plain background and plain arrow.
	 */
	public void reset() {
		this.pressed = false;
		this.highlighted = false;
		this.checked = false;
		this.repaint();
	}
	
	public void setPressed(final boolean pressed) {
		this.pressed = pressed;
	}
	
	/**
	 * Only sets the flag, without repainting, unlike press below.
	 */
	public void highlight() {
		this.highlighted = true;
	}
	
	/**
	 * Pressed replaces highlighted, so the pressed gradient and border are drawn.
	 */
	public void press() {
		this.highlighted = false;
		this.pressed = true;
		this.repaint();
	}
	
	/**
	 * Rebuilds the icon, portrait and label texts from the card's current data without changing
	 * the layout's rectangles. It keeps the label positions set by the last layout call and
	 * changes only their widths.
	 */
	public void refresh() {
	    final boolean altMode = MainWindow.altMode;
	    try {
	        iconChoice: {
	            if (this.card.getInfo().getType() == 0 || 0 == this.card.getInfo().getType()) {
	                this.mainIcon = IconCache.getInstance().getIconForType((short)this.layoutMode);
	                if (!altMode) {
	                    break iconChoice;
	                }
	            }
	            this.mainIcon = IconCache.getInstance().getSpriteIcon(this.card.getInfo().getType(), (short)this.layoutMode);
	        }
	        final Image picture;
	        // In altMode the default image replaces the card's picture. When showPicture is set,
	        // paintComponent re-chooses the portrait anyway.
	        if ((picture = this.card.getInfo().getPicture()) != null) {
	            this.portrait = picture;
	            if (altMode) {
	                this.portrait = CardView.defaultImage;
	            }
	        }
	        else {
	            this.portrait = CardView.defaultImage;
	        }
	        // The owner is repainted before the labels change, and this view is repainted at the
	        // end.
	        if (this.owner != null) {
	            this.owner.repaint();
	        }
	        final FontMetrics fontMetrics = this.nameLabel.getFontMetrics(this.nameLabel.getFont());
	        String name;
	        if ((name = this.card.getInfo().getLabel()) == null || name.trim().length() == 0) {
	            name = this.card.getTitle();
	        }
	        final String separator;
	        if (name.toLowerCase().indexOf(separator = ("" + Registry.getRegistry().getDomainName())) != -1) {
	            final int position;
	            if ((position = name.indexOf(separator)) > 0 && position < name.trim().length()) {
	                name = name.substring(0, position);
	            }
	        }
	        final int fullWidth = fontMetrics.stringWidth(name);
	        // With no layout run yet, the current label width becomes the limit. That width is 0
	        // for a label never given bounds.
	        if (this.textWidth <= 0) {
	            this.textWidth = ((this.nameLabel != null) ? this.nameLabel.getWidth() : (this.getWidth() - 92));
	        }
	        final String shown = this.truncate(name, fontMetrics, this.textWidth);
	        final int labelWidth = fontMetrics.stringWidth(shown) + 4;
	        this.nameLabel.setText(shown);
	        final Rectangle bounds;
	        // Keeps the label's position and height and changes only its width. In altMode it is
	        // moved to the row layout's name position at its full, untruncated width.
	        if ((bounds = this.nameLabel.getBounds()) != null) {
	            this.nameLabel.setBounds(bounds.x, bounds.y, labelWidth, bounds.height);
	            if (altMode) {
	                this.nameLabel.setBounds(59, 19, fullWidth, 16);
	            }
	        }
	        else {
	            this.nameLabel.setBounds(59, 19, fullWidth, 16);
	        }
	        final int gap = labelWidth + 2;
	        final int subWidth = this.textWidth - gap;
	        String subtitle = null;
	        if (this.showSubtitle && subWidth > 4) {
	            if ((subtitle = this.card.getInfo().getSubtitle()) != null && subtitle.trim().length() != 0) {
	                subtitle = this.truncate(subtitle, fontMetrics, subWidth);
	            }
	        }
	        subtitleLabel: {
	            if (subtitle == null || subtitle.trim().length() == 0) {
	                this.subLabel.setText("");
	                this.subLabel.setVisible(false);
	                if (!altMode) {
	                    break subtitleLabel;
	                }
	            }
	            this.subLabel.setVisible(true);
	            final Rectangle bounds2 = this.subLabel.getBounds();
	            this.subLabel.setText(subtitle);
	            if (bounds2 != null) {
	                // The subtitle follows the name label by the same 2-pixel gap the layout
	                // methods use. In altMode it is forced to the row layout's y of 19.
	                this.subLabel.setBounds(this.nameLabel.getX() + gap, bounds2.y, subWidth, 16);
	                if (altMode) {
	                    this.subLabel.setBounds(this.nameLabel.getX() + gap, 19, subWidth, 16);
	                }
	            }
	            else {
	                this.subLabel.setBounds(this.nameLabel.getX() + gap, 19, subWidth, 16);
	            }
	        }
	        // Runs after the labels are built, so they use the card data from before this call,
	        // while the tooltip set next is read after it.
	        this.card.refresh();
	        this.setToolTipText(this.card.getToolTip());
	        this.repaint();
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	}

	// returns the text itself when it fits, else the first prefix plus suffix that reaches maxWidth
	private String truncate(final String s, final FontMetrics fontMetrics, final int maxWidth) {
	    // Example: "abcdefgh" at 10 pixels a character, a 10-pixel suffix and a limit of 50. The
	    // text is 80 wide, so prefixes are tried from length 0 upward, and "abcd" plus the suffix
	    // is the first to reach 50. In altMode the first try, the suffix alone, is returned.
	    final boolean altMode = MainWindow.altMode;
	    String shortened = CardView.textKeys[0];
	    try {
	        if (fontMetrics.stringWidth(s) <= maxWidth) {
	            return s;
	        }
	        int length = 0;
	        do {
	            // The prefix length is bounded by the trimmed length, so trailing spaces are never
	            // included. When no prefix reaches the limit, the last one tried is returned.
	            if (length >= s.trim().length()) {
	                return shortened;
	            }
	            shortened = s.substring(0, length) + CardView.textKeys[0];
	            final int stringWidth = fontMetrics.stringWidth(shortened);
	            if (altMode || stringWidth >= maxWidth && !altMode) {
	                return shortened;
	            }
	            ++length;
	        } while (!altMode);
	    }
	    catch (Exception ex) {}
	    // After an exception this is the value assigned last, which is the suffix alone if the
	    // failure came before the loop.
	    return shortened;
	}
	
	/**
	 * Changes only the mode code. The rectangles and paints stay from the last layout call, and
	 * the next refresh picks icons for the new mode.
	 */
	public void setLayoutMode(final byte layoutMode) {
		this.layoutMode = layoutMode;
	}
	
	public byte getLayoutMode() {
		return this.layoutMode;
	}
	
	public boolean isPressed() {
		return this.pressed;
	}
	
	public boolean isHighlighted() {
		return this.highlighted;
	}
	
	public void setFlagged(final boolean flagged) {
		this.flagged = flagged;
	}
	
	/**
	 * The owner is repainted by refresh whenever the view's data changes.
	 */
	public void setOwner(final JComponent owner) {
		this.owner = owner;
	}
	
	/**
	 * Returns a 32 by 32 RGB copy of the card's document picture with a 1-pixel white border. It
	 * falls back to the model's default thumbnail when the card has no picture or document image.
	 * If an exception happens after the image is created, the partly drawn image is still
	 * returned.
	 */
	public Image createThumbnail() {
		BufferedImage bufferedImage = null;
		try {
			Image image = null;
			if (this.card != null) {
				final Document2 document;
				image = ((document = this.card.getInfo().getDocument()) != null && document.getImage() != null && this.card.getInfo().hasPicture()) ? document.getImage() : ContentModel.defaultThumbnail;
			}
			// Image type 1 is BufferedImage.TYPE_INT_RGB, with no alpha channel.
			final Graphics2D graphics2D = (Graphics2D)(bufferedImage = new BufferedImage(32, 32, 1)).getGraphics();
			graphics2D.drawImage(image, 0, 0, 32, 32, null);
			graphics2D.setColor(Color.WHITE);
			// A 31 by 31 drawRect touches pixels 0 through 31, so the border lines the outermost
			// pixels.
			graphics2D.drawRect(0, 0, 31, 31);
		}
		catch (Exception ex) {
		}
		return bufferedImage;
	}
}

/*
 * Builds Swing icons for item types, where types 1 and 3 always share a branch and select the
 * larger frame or the 20-pixel sheet. The blank and composite getters paint dark translucent
 * frames of 87 by 71 or 33 by 27 pixels, and the composite ones scale a loaded type image over the
 * frame. The sprite getters cut square cells from the top row of one of two sheets, which the
 * static initializer reads once. Each cell is stored in a static field that several getters share.
 * An exception inside any icon getter is printed, and the getter then yields null.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Lazily built icons, cached in fields so each image is built or cut only once. Instance fields
 * hold loaded and framed icons. Static fields hold cells cut from the two sprite sheets, so every
 * caller shares those. Whenever ActionHandler.bypassChecks is set, each getter skips creation and
 * returns the cached field as it stands, which may be null.
 */
public class IconCache {
    /**
     * The single shared instance. It is created on the first getInstance call made while
     * bypassChecks is clear.
     */
    private static IconCache instance;
    /**
     * Sheet of 12-pixel cells read by the static initializer; every smallI field is cut from it.
     * It stays null if the read fails.
     */
    private static BufferedImage bigImage;
    /**
     * Sheet of 20-pixel cells, read after bigImage in the same try, so it also stays null when the
     * first read fails. Every bigI field is cut from it.
     */
    private static BufferedImage smallImage;
    /**
     * The 33 by 27 dark frame that getBlankIcon returns for every type other than 1 and 3.
     */
    private ImageIcon blankSmallIcon;
    /**
     * The 87 by 71 dark frame that getBlankIcon returns for types 1 and 3.
     */
    private ImageIcon blankLargeIcon;
    /**
     * Loaded from ImageResources.altDefaultImage. getTypeIcon returns it for every type other than
     * 0, 1 and 3.
     */
    private ImageIcon altDefaultIcon;
    /**
     * The loaded type 0 image. Either getTypeIcon or getCompositeIcon fills it, and
     * getCompositeIcon draws it into typeZeroBadge.
     */
    private ImageIcon typeZeroIcon;
    /**
     * The loaded type 1 image, used for types 1 and 3. Either getTypeIcon or getCompositeIcon
     * fills it, and getCompositeIcon draws it into typeOneBadge.
     */
    private ImageIcon typeOneIcon;
    /**
     * getCompositeIcon returns this for types other than 0, 1 and 3, loaded as it is with no frame
     * around it.
     */
    private ImageIcon defaultTypeIcon;
    /**
     * A 33 by 27 dark frame with the type 0 image scaled over it.
     */
    private ImageIcon typeZeroBadge;
    /**
     * An 87 by 71 dark frame with the type 1 image scaled over it, shared by types 1 and 3.
     */
    private ImageIcon typeOneBadge;
    /**
     * The bigI fields hold 20 by 20 cells of smallImage, and the suffix gives the cell: cell n
     * starts at x = 20 * n, so bigI4 starts at x = 80. Several getters fill the same fields, so
     * whichever runs first creates the icon that all of them return afterwards.
     */
    private static ImageIcon bigI2;
    private static ImageIcon bigI0;
    private static ImageIcon bigI1;
    private static ImageIcon bigI4;
    private static ImageIcon bigI3;
    private static ImageIcon bigI5;
    /**
     * The smallI fields hold 12 by 12 cells of bigImage in the same way: cell n starts at x = 12 *
     * n, so smallI5 starts at x = 60.
     */
    private static ImageIcon smallI2;
    private static ImageIcon smallI0;
    private static ImageIcon smallI1;
    private static ImageIcon smallI4;
    private static ImageIcon smallI3;
    private static ImageIcon smallI5;
    
    /**
     * Creates the instance on first use. While ActionHandler.bypassChecks is set, the field is
     * returned untouched, so the result is null if no earlier call has created it.
     */
    public static IconCache getInstance() {
        final Object current = IconCache.instance;
        if (!ActionHandler.bypassChecks) {
            if (current == null) {
                IconCache.instance = new IconCache();
            }
            return IconCache.instance;
        }
        return (IconCache)current;
    }
    
    private IconCache() {
        this.blankSmallIcon = null;
        this.blankLargeIcon = null;
        this.altDefaultIcon = null;
        this.typeZeroIcon = null;
        this.typeOneIcon = null;
        this.defaultTypeIcon = null;
        this.typeZeroBadge = null;
        this.typeOneBadge = null;
    }
    
    /**
     * Returns a plain dark frame sized by type: 87 by 71 for types 1 and 3, and 33 by 27 for all
     * other values, including those outside 0 to 3. The frame is painted once and reused on later
     * calls.
     */
    public ImageIcon getBlankIcon(final short type) {
        try {
            final boolean bypass = ActionHandler.bypassChecks;
            switch (type) {
                case 1:
                case 3: {
                    ImageIcon blankLargeIcon = this.blankLargeIcon;
                    if (!bypass) {
                        if (blankLargeIcon == null) {
                            try {
                                // The last argument, 3, is Transparency.TRANSLUCENT, so the image
                                // keeps per-pixel alpha. The fill colour's alpha of 220 out of 255
                                // makes the frame about 86 percent opaque.
                                final BufferedImage image = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(87, 71, 3);
                                final Graphics2D graphics = image.createGraphics();
                                graphics.setColor(new Color(30, 30, 30, 220));
                                graphics.fillRect(0, 0, 87, 71);
                                this.blankLargeIcon = new ImageIcon(image);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        blankLargeIcon = this.blankLargeIcon;
                    }
                    return blankLargeIcon;
                }
                default: {
                    ImageIcon blankSmallIcon = this.blankSmallIcon;
                    if (!bypass) {
                        if (blankSmallIcon == null) {
                            try {
                                final BufferedImage image = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(33, 27, 3);
                                final Graphics2D graphics = image.createGraphics();
                                graphics.setColor(new Color(30, 30, 30, 220));
                                graphics.fillRect(0, 0, 33, 27);
                                this.blankSmallIcon = new ImageIcon(image);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        blankSmallIcon = this.blankSmallIcon;
                    }
                    return blankSmallIcon;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Type 0 and types 1 and 3 get a frame like getBlankIcon's, with the type's image scaled to
     * cover it. Any other type gets defaultTypeIcon as it was loaded, with no frame. Each result
     * is built once and then cached.
     */
    public ImageIcon getCompositeIcon(final short type) {
        try {
            final boolean bypass = ActionHandler.bypassChecks;
            switch (type) {
                case 0: {
                    ImageIcon typeZeroBadge = this.typeZeroBadge;
                    if (!bypass) {
                        if (typeZeroBadge == null) {
                            try {
                                final BufferedImage image = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(33, 27, 3);
                                final Graphics2D graphics = image.createGraphics();
                                graphics.setColor(new Color(30, 30, 30, 220));
                                graphics.fillRect(0, 0, 33, 27);
                                if (!bypass) {
                                    // Loads the type 0 image into the same field that getTypeIcon
                                    // uses, so a later getTypeIcon(0) reuses it instead of loading
                                    // it again.
                                    if (this.typeZeroIcon == null) {
                                        this.typeZeroIcon = ImageResources.loadIcon(ImageResources.typeZeroImage);
                                    }
                                    // Passing a width and height scales the loaded image to
                                    // exactly 33 by 27, whatever its own size. It is drawn after
                                    // the fill, so the dark background shows only where the image
                                    // is transparent.
                                    graphics.drawImage(this.typeZeroIcon.getImage(), 0, 0, 33, 27, null);
                                }
                                this.typeZeroBadge = new ImageIcon(image);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        typeZeroBadge = this.typeZeroBadge;
                    }
                    return typeZeroBadge;
                }
                // Switch labels match by value, so this default, though it sits before case 1,
                // still catches only types other than 0, 1 and 3.
                default: {
                    ImageIcon defaultTypeIcon = this.defaultTypeIcon;
                    if (!bypass) {
                        if (defaultTypeIcon == null) {
                            try {
                                this.defaultTypeIcon = ImageResources.loadIcon(ImageResources.defaultTypeImage);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        defaultTypeIcon = this.defaultTypeIcon;
                    }
                    return defaultTypeIcon;
                }
                case 1:
                case 3: {
                    ImageIcon typeOneBadge = this.typeOneBadge;
                    if (!bypass) {
                        if (typeOneBadge == null) {
                            try {
                                final BufferedImage image = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(87, 71, 3);
                                final Graphics2D graphics = image.createGraphics();
                                graphics.setColor(new Color(30, 30, 30, 220));
                                graphics.fillRect(0, 0, 87, 71);
                                if (!bypass) {
                                    if (this.typeOneIcon == null) {
                                        this.typeOneIcon = ImageResources.loadIcon(ImageResources.typeOneImage);
                                    }
                                    // Scales the type 1 image to fill the whole 87 by 71 frame, in
                                    // the same way as the type 0 badge.
                                    graphics.drawImage(this.typeOneIcon.getImage(), 0, 0, 87, 71, null);
                                }
                                this.typeOneBadge = new ImageIcon(image);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        typeOneBadge = this.typeOneBadge;
                    }
                    return typeOneBadge;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Returns the loaded image for a type, without any frame: the type 0 image for 0, the type 1
     * image for 1 and 3, and altDefaultIcon for everything else, type 2 included. The type 0 and
     * type 1 fields are shared with getCompositeIcon.
     */
    public ImageIcon getTypeIcon(final short type) {
        try {
            final boolean bypass = ActionHandler.bypassChecks;
            switch (type) {
                case 0: {
                    ImageIcon typeZeroIcon = this.typeZeroIcon;
                    if (!bypass) {
                        if (typeZeroIcon == null) {
                            try {
                                this.typeZeroIcon = ImageResources.loadIcon(ImageResources.typeZeroImage);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        typeZeroIcon = this.typeZeroIcon;
                    }
                    return typeZeroIcon;
                }
                default: {
                    ImageIcon altDefaultIcon = this.altDefaultIcon;
                    if (!bypass) {
                        if (altDefaultIcon == null) {
                            try {
                                this.altDefaultIcon = ImageResources.loadIcon(ImageResources.altDefaultImage);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        altDefaultIcon = this.altDefaultIcon;
                    }
                    return altDefaultIcon;
                }
                case 1:
                case 3: {
                    ImageIcon typeOneIcon = this.typeOneIcon;
                    if (!bypass) {
                        if (typeOneIcon == null) {
                            try {
                                this.typeOneIcon = ImageResources.loadIcon(ImageResources.typeOneImage);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        typeOneIcon = this.typeOneIcon;
                    }
                    return typeOneIcon;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Returns cell 3 of the sheet chosen by type: for types 0 and 2, the 12-pixel cell at x = 36
     * on bigImage; for types 1 and 3, the 20-pixel cell at x = 60 on smallImage. Of the getters
     * shown, this is the only one that cuts cell 3.
     */
    public ImageIcon getSubImageIcon(final short type) {
        try {
            final boolean bypass = ActionHandler.bypassChecks;
            BufferedImage bufferedImage = null;
            // large selects the 20-pixel sheet and the bigI fields. For types outside 0 to 3 it
            // stays false, bufferedImage stays null and cellSize stays 0.
            boolean large = false;
            int cellSize = 0;
            switch (type) {
                case 0:
                case 2: {
                    bufferedImage = IconCache.bigImage;
                    large = false;
                    cellSize = 12;
                    break;
                }
                case 1:
                case 3: {
                    bufferedImage = IconCache.smallImage;
                    large = true;
                    cellSize = 20;
                    break;
                }
            }
            if (large) {
                ImageIcon bigI3 = IconCache.bigI3;
                if (!bypass) {
                    if (bigI3 == null) {
                        // BufferedImage.getSubimage shares the sheet's pixel data rather than
                        // copying it, so each cached cell refers to the one sheet.
                        IconCache.bigI3 = new ImageIcon(bufferedImage.getSubimage(3 * cellSize, 0, cellSize, cellSize));
                    }
                    bigI3 = IconCache.bigI3;
                }
                return bigI3;
            }
            // An unknown type also ends up here. If smallI3 is still empty, getSubimage is called
            // on a null sheet and the catch returns null; once smallI3 has been filled, an unknown
            // type gets it back instead.
            ImageIcon smallI3 = IconCache.smallI3;
            if (!bypass) {
                if (smallI3 == null) {
                    IconCache.smallI3 = new ImageIcon(bufferedImage.getSubimage(3 * cellSize, 0, cellSize, cellSize));
                }
                smallI3 = IconCache.smallI3;
            }
            return smallI3;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Picks the sheet and cell size from type as getSubImageIcon does, then returns the cell given
     * by index, cutting it from x = index * cellSize on first use. Index 3, and any index outside
     * 0 to 5, matches no case and returns null.
     */
    public ImageIcon getSpriteIcon(final int index, final short type) {
        try {
            final boolean bypass = ActionHandler.bypassChecks;
            BufferedImage bufferedImage = null;
            boolean large = false;
            int cellSize = 0;
            ImageIcon imageIcon = null;
            switch (type) {
                case 0:
                case 2: {
                    bufferedImage = IconCache.bigImage;
                    large = false;
                    cellSize = 12;
                    break;
                }
                case 1:
                case 3: {
                    bufferedImage = IconCache.smallImage;
                    large = true;
                    cellSize = 20;
                    break;
                }
            }
            // For example, index 4 with type 1 cuts the 20 by 20 square at x = 80 into bigI4,
            // while index 4 with type 0 cuts the 12 by 12 square at x = 48 into smallI4.
            switch (index) {
                case 0: {
                    if (large) {
                        ImageIcon bigI0 = IconCache.bigI0;
                        if (!bypass) {
                            if (bigI0 == null) {
                                IconCache.bigI0 = new ImageIcon(bufferedImage.getSubimage(0 * cellSize, 0, cellSize, cellSize));
                            }
                            bigI0 = IconCache.bigI0;
                        }
                        imageIcon = bigI0;
                        break;
                    }
                    // Types 0 and 2 and every unknown type reach this branch. For an unknown type,
                    // the null sheet is touched only while smallI0 is still empty.
                    ImageIcon smallI0 = IconCache.smallI0;
                    if (!bypass) {
                        if (smallI0 == null) {
                            IconCache.smallI0 = new ImageIcon(bufferedImage.getSubimage(0 * cellSize, 0, cellSize, cellSize));
                        }
                        smallI0 = IconCache.smallI0;
                    }
                    imageIcon = smallI0;
                    break;
                }
                case 1: {
                    if (large) {
                        ImageIcon bigI1 = IconCache.bigI1;
                        if (!bypass) {
                            if (bigI1 == null) {
                                // bigI1 is also filled by getSpriteIconAt from the same offset, so
                                // whichever method fills it first, both return the same image.
                                IconCache.bigI1 = new ImageIcon(bufferedImage.getSubimage(cellSize, 0, cellSize, cellSize));
                            }
                            bigI1 = IconCache.bigI1;
                        }
                        imageIcon = bigI1;
                        break;
                    }
                    ImageIcon smallI1 = IconCache.smallI1;
                    if (!bypass) {
                        if (smallI1 == null) {
                            IconCache.smallI1 = new ImageIcon(bufferedImage.getSubimage(cellSize, 0, cellSize, cellSize));
                        }
                        smallI1 = IconCache.smallI1;
                    }
                    imageIcon = smallI1;
                    break;
                }
                case 2: {
                    if (large) {
                        ImageIcon bigI2 = IconCache.bigI2;
                        if (!bypass) {
                            if (bigI2 == null) {
                                IconCache.bigI2 = new ImageIcon(bufferedImage.getSubimage(2 * cellSize, 0, cellSize, cellSize));
                            }
                            bigI2 = IconCache.bigI2;
                        }
                        imageIcon = bigI2;
                        break;
                    }
                    ImageIcon smallI2 = IconCache.smallI2;
                    if (!bypass) {
                        if (smallI2 == null) {
                            IconCache.smallI2 = new ImageIcon(bufferedImage.getSubimage(2 * cellSize, 0, cellSize, cellSize));
                        }
                        smallI2 = IconCache.smallI2;
                    }
                    imageIcon = smallI2;
                    break;
                }
                case 4: {
                    if (large) {
                        ImageIcon bigI4 = IconCache.bigI4;
                        if (!bypass) {
                            if (bigI4 == null) {
                                IconCache.bigI4 = new ImageIcon(bufferedImage.getSubimage(4 * cellSize, 0, cellSize, cellSize));
                            }
                            bigI4 = IconCache.bigI4;
                        }
                        imageIcon = bigI4;
                        break;
                    }
                    ImageIcon smallI4 = IconCache.smallI4;
                    if (!bypass) {
                        if (smallI4 == null) {
                            IconCache.smallI4 = new ImageIcon(bufferedImage.getSubimage(4 * cellSize, 0, cellSize, cellSize));
                        }
                        smallI4 = IconCache.smallI4;
                    }
                    imageIcon = smallI4;
                    break;
                }
                case 5: {
                    if (large) {
                        ImageIcon bigI5 = IconCache.bigI5;
                        if (!bypass) {
                            if (bigI5 == null) {
                                IconCache.bigI5 = new ImageIcon(bufferedImage.getSubimage(5 * cellSize, 0, cellSize, cellSize));
                            }
                            bigI5 = IconCache.bigI5;
                        }
                        imageIcon = bigI5;
                        break;
                    }
                    ImageIcon smallI5 = IconCache.smallI5;
                    if (!bypass) {
                        if (smallI5 == null) {
                            IconCache.smallI5 = new ImageIcon(bufferedImage.getSubimage(5 * cellSize, 0, cellSize, cellSize));
                        }
                        smallI5 = IconCache.smallI5;
                    }
                    imageIcon = smallI5;
                    break;
                }
            }
            return imageIcon;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Serves the same cells as getSpriteIcon, but at fixed offsets. Each sheet is checked for null
     * first, so a failed load gives null without an exception. Every type other than 1 and 3 uses
     * the 12-pixel sheet here, unknown types included. Any index other than 0, 1, 2 and 4 falls to
     * the default branch and gets cell 5.
     */
    public ImageIcon getSpriteIconAt(final short index, final short type) {
        try {
            final boolean bypass = ActionHandler.bypassChecks;
            switch (type) {
                case 1:
                case 3: {
                    // This test runs even while bypassChecks is set, so a missing 20-pixel sheet
                    // returns null before any cached bigI field is read.
                    if (IconCache.smallImage == null) {
                        return null;
                    }
                    switch (index) {
                        case 0: {
                            ImageIcon bigI0 = IconCache.bigI0;
                            if (!bypass) {
                                if (bigI0 == null) {
                                    IconCache.bigI0 = new ImageIcon(IconCache.smallImage.getSubimage(0, 0, 20, 20));
                                }
                                bigI0 = IconCache.bigI0;
                            }
                            return bigI0;
                        }
                        case 1: {
                            ImageIcon bigI1 = IconCache.bigI1;
                            if (!bypass) {
                                if (bigI1 == null) {
                                    // On the 20-pixel sheet, index 1 is cut from x = 20 (cell 1)
                                    // and index 4 from x = 80 (cell 4), the same as
                                    // getSpriteIcon. Both methods write bigI1 and bigI4, so
                                    // either may fill a field first and both return the same.
                                    IconCache.bigI1 = new ImageIcon(IconCache.smallImage.getSubimage(20, 0, 20, 20));
                                }
                                bigI1 = IconCache.bigI1;
                            }
                            return bigI1;
                        }
                        case 2: {
                            ImageIcon bigI2 = IconCache.bigI2;
                            if (!bypass) {
                                if (bigI2 == null) {
                                    IconCache.bigI2 = new ImageIcon(IconCache.smallImage.getSubimage(40, 0, 20, 20));
                                }
                                bigI2 = IconCache.bigI2;
                            }
                            return bigI2;
                        }
                        case 4: {
                            ImageIcon bigI4 = IconCache.bigI4;
                            if (!bypass) {
                                if (bigI4 == null) {
                                    IconCache.bigI4 = new ImageIcon(IconCache.smallImage.getSubimage(80, 0, 20, 20));
                                }
                                bigI4 = IconCache.bigI4;
                            }
                            return bigI4;
                        }
                        default: {
                            ImageIcon bigI5 = IconCache.bigI5;
                            if (!bypass) {
                                if (bigI5 == null) {
                                    // x = 100 is cell 5 (5 * 20). Index 3, and any index above 5,
                                    // also arrives here.
                                    IconCache.bigI5 = new ImageIcon(IconCache.smallImage.getSubimage(100, 0, 20, 20));
                                }
                                bigI5 = IconCache.bigI5;
                            }
                            return bigI5;
                        }
                    }
                }
                // Types 0 and 2 and every value other than 1 and 3 use the 12-pixel sheet, whereas
                // getSpriteIcon has no sheet at all for an unknown type.
                default: {
                    if (IconCache.bigImage == null) {
                        return null;
                    }
                    switch (index) {
                        case 0: {
                            ImageIcon smallI0 = IconCache.smallI0;
                            if (!bypass) {
                                if (smallI0 == null) {
                                    IconCache.smallI0 = new ImageIcon(IconCache.bigImage.getSubimage(0, 0, 12, 12));
                                }
                                smallI0 = IconCache.smallI0;
                            }
                            return smallI0;
                        }
                        case 1: {
                            ImageIcon smallI1 = IconCache.smallI1;
                            if (!bypass) {
                                if (smallI1 == null) {
                                    IconCache.smallI1 = new ImageIcon(IconCache.bigImage.getSubimage(12, 0, 12, 12));
                                }
                                smallI1 = IconCache.smallI1;
                            }
                            return smallI1;
                        }
                        case 2: {
                            ImageIcon smallI2 = IconCache.smallI2;
                            if (!bypass) {
                                if (smallI2 == null) {
                                    IconCache.smallI2 = new ImageIcon(IconCache.bigImage.getSubimage(24, 0, 12, 12));
                                }
                                smallI2 = IconCache.smallI2;
                            }
                            return smallI2;
                        }
                        case 4: {
                            ImageIcon smallI4 = IconCache.smallI4;
                            if (!bypass) {
                                if (smallI4 == null) {
                                    IconCache.smallI4 = new ImageIcon(IconCache.bigImage.getSubimage(48, 0, 12, 12));
                                }
                                smallI4 = IconCache.smallI4;
                            }
                            return smallI4;
                        }
                        default: {
                            ImageIcon smallI5 = IconCache.smallI5;
                            if (!bypass) {
                                if (smallI5 == null) {
                                    // x = 60 is cell 5 (5 * 12); as on the other sheet, index 3
                                    // and any index above 5 end here.
                                    IconCache.smallI5 = new ImageIcon(IconCache.bigImage.getSubimage(60, 0, 12, 12));
                                }
                                smallI5 = IconCache.smallI5;
                            }
                            return smallI5;
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Returns cell 0 of the sheet for the type, with the same null check on the sheet as
     * getSpriteIconAt. It shares bigI0 and smallI0 with the other sprite getters, so once any of
     * them has filled a field, all return that one icon.
     */
    public ImageIcon getIconForType(final short type) {
        try {
            final boolean bypass = ActionHandler.bypassChecks;
            switch (type) {
                case 1:
                case 3: {
                    if (IconCache.smallImage == null) {
                        return null;
                    }
                    ImageIcon bigI0 = IconCache.bigI0;
                    if (!bypass) {
                        if (bigI0 == null) {
                            IconCache.bigI0 = new ImageIcon(IconCache.smallImage.getSubimage(0, 0, 20, 20));
                        }
                        bigI0 = IconCache.bigI0;
                    }
                    return bigI0;
                }
                default: {
                    if (IconCache.bigImage == null) {
                        return null;
                    }
                    ImageIcon smallI0 = IconCache.smallI0;
                    if (!bypass) {
                        if (smallI0 == null) {
                            IconCache.smallI0 = new ImageIcon(IconCache.bigImage.getSubimage(0, 0, 12, 12));
                        }
                        smallI0 = IconCache.smallI0;
                    }
                    return smallI0;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    static {
        // Both sheets and all cell fields start out null; the getters fill the cell fields on
        // demand.
        IconCache.bigImage = null;
        IconCache.smallImage = null;
        IconCache.bigI2 = null;
        IconCache.bigI0 = null;
        IconCache.bigI1 = null;
        IconCache.bigI4 = null;
        IconCache.bigI3 = null;
        IconCache.bigI5 = null;
        IconCache.smallI2 = null;
        IconCache.smallI0 = null;
        IconCache.smallI1 = null;
        IconCache.smallI4 = null;
        IconCache.smallI3 = null;
        IconCache.smallI5 = null;
        // A read failure is swallowed. The two reads share one try, so a failure on the 12-pixel
        // sheet also skips the 20-pixel one, and the getters then return null wherever they need a
        // missing sheet.
        try {
            // sprite sheets: 12-pixel cells and 20-pixel cells
            IconCache.bigImage = ImageIO.read(ImageResources.openResource(ImageResources.sprites12));
            IconCache.smallImage = ImageIO.read(ImageResources.openResource(ImageResources.sprites20));
        }
        catch (Exception ex) {}
    }
}

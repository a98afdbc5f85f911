/*
 * Holds a user's roster picture as gzip-compressed encoded image bytes, plus an optional
 * user-chosen override icon and an "original" copy kept in LocalStorage under mUserId. saveImage
 * checks that the image has known dimensions, stores the original, redraws it into an RGB buffer,
 * encodes it with ImageIO in imageFormat and gzips the result into mGZippedData. getImage prefers
 * a valid override; otherwise it decompresses mGZippedData once and caches the decoded Image in
 * mImage. After deserialization the transient fields hold Java defaults, so mImage is null and
 * mSaveOriginal is false.
 */
package arel;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class RosterImage implements Serializable
{
    /**
     * Format name handed to ImageIO.write, computed once at class load.
     */
    private static final String imageFormat;

    static
    {
        char[] chars = "".toCharArray();
        char[] result = chars;

        // Each character is XOR-ed with a key chosen by its position modulo 5, so positions 0 and
        // 5 share a key.
        for(int pos = 0; pos < result.length; pos++)
        {
            switch(pos % 5)
            {
                case 0 : result[pos] ^= 'X'; break;
                case 1 : result[pos] ^= 'U'; break;
                case 2 : result[pos] ^= 'Y'; break;
                case 3 : result[pos] ^= 'P'; break;
                default : result[pos] ^= 'F'; break;
            }
        }

        imageFormat = new String(result).intern();
    }

    /**
     * Serialized compressed image; stays null until a saveImage call succeeds.
     */
    private byte[] mGZippedData = null;
    /**
     * Serialized override; while valid it is what getImage returns, and saveImage refuses to
     * replace the stored data.
     */
    private ImageIcon mMyUserImage = null;
    /**
     * Decoded cache of mGZippedData, rebuilt lazily by getImage.
     */
    private transient Image mImage = null;
    private transient boolean mOriginalImageChanged = false;
    private String mUserId = null;
    private transient boolean mSaveOriginal = true;

    public RosterImage()
    {

    }

    public RosterImage(Image image, String userId)
    {
        // The user id must be set before saveImage, because saveOriginal keys LocalStorage by
        // mUserId.
        mUserId = userId;
        saveImage(image);
    }

    public RosterImage(Image image, String userId, boolean saveOriginal)
    {
        mUserId = userId;
        mSaveOriginal = saveOriginal;
        saveImage(image);
    }

    public RosterImage(String userId)
    {
        mUserId = userId;
    }

    /**
     * Returns false for a null icon, a null image, or a width or height of -1, which Image reports
     * while the size is not yet known.
     */
    private boolean detect(ImageIcon imageIcon)
    {
        if(imageIcon == null)
        {
            return false;
        }

        if(imageIcon.getImage() == null)
        {
            return false;
        }

        if(imageIcon.getImage().getWidth(null) == -1)
        {
            return false;
        }

        if(imageIcon.getImage().getHeight(null) == -1)
        {
            return false;
        }

        return true;
    }

    public void clearMyImage()
    {
        // Dropping both the override and the cache makes the next getImage decode mGZippedData
        // again.
        mOriginalImageChanged = true;
        mMyUserImage = null;
        mImage = null;
    }

    public boolean isMyImageUsed()
    {
        return detect(mMyUserImage);
    }

    /**
     * Returns silently if either dimension is unknown; a null image throws inside the try and only
     * resets mOriginalImageChanged. The override is always written to LocalStorage, whatever
     * mSaveOriginal says.
     */
    public void setMyUserImage(Image image)
    {
        try
        {
            int w = image.getWidth(null);

            if (w == -1)
            {
                return;
            }

            w = image.getHeight(null);

            if (w == -1)
            {
                return;
            }

            saveOriginal(image, false);

            mMyUserImage = new ImageIcon(image);
            mOriginalImageChanged = true;

            // Needed because getImage returns a cached mImage before it checks the override.
            mImage = null;
        }
        catch (Exception e)
        {
            mOriginalImageChanged = false;
        }
    }

    public void setMyUserImage(ImageIcon userImage)
    {
        // A null icon throws here, outside any try.
        setMyUserImage(userImage.getImage());
    }

    public Image getOriginalImage()
    {
        // Null when storage holds nothing for this user or loading fails.
        ImageIcon originalImage = loadOriginal();

        if(originalImage == null)
        {
            return null;
        }

        return originalImage.getImage();
    }

    private synchronized void saveImage(Image image)
    {
        try
        {
            // A valid override blocks the save entirely, leaving mGZippedData and the flags
            // unchanged.
            if(detect(mMyUserImage))
            {
                return;
            }

            if(image == null)
            {
                return;
            }

            int w = image.getWidth(null);

            if (w == -1)
            {
                return;
            }

            w = image.getHeight(null);

            if (w == -1)
            {
                return;
            }

            if(mSaveOriginal)
            {
                saveOriginal(image);
            }

            Image saveMyImage = image;

            int width = saveMyImage.getWidth(null);
            int height = saveMyImage.getHeight(null);

            // TYPE_INT_RGB has no alpha, so transparent areas end up as the buffer's initial
            // black.
            BufferedImage imgBuff = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics g = imgBuff.getGraphics();
            g.drawImage(saveMyImage, 0, 0, null);

            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

            ImageIO.write(imgBuff, imageFormat, byteOut);

            byte[] b = byteOut.toByteArray();
            ByteArrayInputStream bais = new ByteArrayInputStream(b);

            // Encoded bytes are fed to the compressor in 10240-byte chunks.
            byte[] bytes = new byte[10240];
            int read;

            ByteArrayOutputStream resultBuff = new ByteArrayOutputStream();
            GZIPOutputStream gZip = new GZIPOutputStream(resultBuff);

            while( (read = bais.read(bytes,0 , bytes.length)) != -1)
            {
                gZip.write(bytes, 0, read);
                gZip.flush();
            }

            g = null;
            imgBuff = null;
            // Closing writes the gzip trailer; reading resultBuff before this would give
            // incomplete data.
            gZip.close();
            gZip = null;
            mGZippedData = resultBuff.toByteArray();
            resultBuff = null;
            mOriginalImageChanged = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Only the decode cache is dropped; the compressed data and override survive, so getImage can
     * rebuild the image.
     */
    public void clear()
    {
        try
        {
            mImage = null;
        }
        catch(Exception e)
        {

        }
    }

    public Image getImage()
    {
        if(mImage == null)
        {
            try
            {
                // The override wins over stored data, and it is not cached in mImage.
                if(detect(mMyUserImage))
                {
                    return mMyUserImage.getImage();
                }

                if(mGZippedData == null)
                {
                    // No override and no stored data, so this returns null.
                    return mImage;
                }
                GZIPInputStream gZip =  new GZIPInputStream(new ByteArrayInputStream(mGZippedData));
                byte[] bytes = new byte[10240];

                int readSize;

                ImageByteStream buff = new ImageByteStream(this);

                // Stops at end of stream (-1) or on a zero-length read.
                while( (readSize = gZip.read(bytes,0 , bytes.length)) > 0)
                {
                    buff.write(bytes, 0, readSize);
                }

                // ImageIcon decodes the collected bytes through the AWT toolkit; the result is
                // cached only when non-null.
                Image decoded = new ImageIcon(buff.toByteArray()).getImage();

                if(decoded != null)
                {
                    mImage = decoded;
                }

                gZip.close();
                buff.close();
                gZip = null;
                buff = null;
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        return mImage;
    }

    public void setCurrentImage(Image image)
    {
        mImage = null;
        mOriginalImageChanged = true;
        // Unlike setImage, this turns mSaveOriginal on, so the original is always written to
        // LocalStorage.
        mSaveOriginal = true;

        saveImage(image);
    }

    public void setImage(Image image)
    {
        // Clearing the cache first makes getImage decode the newly saved data.
        mImage = null;

        mOriginalImageChanged = true;

        saveImage(image);
    }

    private void saveOriginal(Image image)
    {
        saveOriginal(image, true);
    }

    /**
     * Storage errors are swallowed, so callers never learn whether the original was kept.
     */
    private void saveOriginal(Image image, boolean force)
    {
        try
        {
            LocalStorage.getInstance().
            saveObject(1, mUserId, 0, image);

            if(force)
            {
                image = null;
            }
        }
        catch(Exception e)
        {
        }
    }

    public ImageIcon loadOriginal()
    {
        try
        {
            // A missing entry or a stored object that is not an ImageIcon is caught, and the
            // method returns null.
            return (ImageIcon)LocalStorage.getInstance().loadObject(1, mUserId);
        }
        catch(Exception e)
        {
            e.printStackTrace();

            return null;
        }
    }
}

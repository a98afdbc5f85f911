package arel;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Resource loader. Just convenience class.
 */
public class ResourceLoader
{
    /** The button strips of the chat window's toolbar. */
    public static final String IMG_CHAT_HISTORY = ImageResources.CHAT_HISTORY_ICON;
    public static final String IMG_SEND_FILES = ImageResources.SEND_FILES_IMAGE;
    public static final String IMG_START_CALL = ImageResources.START_VIDEO_CALL_IMAGE;
    /** The background of a card's caption (DataCard). */
    public static final String IMG_CAPTION_BACKGROUND = ImageResources.CARD_CAPTION_BACKGROUND;

    /**
     * The picture of the program by its name, or null.
     */
    public static java.awt.Image loadImage(String name)
    {
        return ImageResources.getImage(name);
    }

    /**
     * Return the address of a picture of the program by its name.
     */
    public static java.net.URL loadImageResource(String name)
    {
        return ImageResources.getResource(name);
    }

    /**
     * Return stream to resource. It tries loads resource
     * via getResourceAsStream and if failed tries open as regular file.
     * @param resourceName name of resource * @return stream
     * @throws IOException 
     */
    public static InputStream openStream(String resourceName) throws IOException
    {
        resourceName = resourceName.replace('\\', '/');

        InputStream in = ResourceLoader.class.getClassLoader().getResourceAsStream(resourceName);
        if (in == null)
            in = new FileInputStream(resourceName);

        return in;
    }
}

package arel;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Resource loader. Just convenience class.
 */
public class ResourceLoader
{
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

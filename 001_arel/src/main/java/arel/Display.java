/*
 * Collects ten text attributes of one display, each starting as NO_DATA and replaced only by a
 * non-null setter argument. Getters therefore never return null, and toString reports just a
 * summary of five attributes.
 */
package arel;

public class Display
{
    public static final String NO_DATA = "no data";

    /**
     * Every field starts at NO_DATA and there is no constructor, so an attribute that was never
     * set reads as "no data" rather than null.
     */
    private String name = NO_DATA;
    private String type = NO_DATA;
    private String resolution = NO_DATA;
    private String depth = NO_DATA;
    private String coreImage = NO_DATA;
    private String mainDisplay = NO_DATA;
    private String mirror = NO_DATA;
    private String online = NO_DATA;
    private String quartzExtreme = NO_DATA;
    private String status = NO_DATA;

    /**
     * Like every setter here, a null argument is ignored and the earlier value, NO_DATA or a prior
     * assignment, stays.
     */
    public void setName(String name)
    {
        if (name != null)
            this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /**
     * setDisplayType and getDisplayType read and write the type field, which toString labels
     * "Type".
     */
    public void setDisplayType(String type)
    {
        if (type != null)
            this.type = type;
    }

    public String getDisplayType()
    {
        return type;
    }

    public void setResolution(String resolution)
    {
        if (resolution != null)
            this.resolution = resolution;
    }

    public String getResolution()
    {
        return resolution;
    }

    public void setDepth(String depth)
    {
        if (depth != null)
            this.depth = depth;
    }

    public String getDepth()
    {
        return depth;
    }

    public void setCoreImage(String coreImage)
    {
        if (coreImage != null)
            this.coreImage = coreImage;
    }

    public String getCoreImage()
    {
        return coreImage;
    }

    public void setMainDisplay(String mainDisplay)
    {
        if (mainDisplay != null)
            this.mainDisplay = mainDisplay;
    }

    public String getMainDisplay()
    {
        return mainDisplay;
    }

    public void setMirror(String mirror)
    {
        if (mirror != null)
            this.mirror = mirror;
    }

    public String getMirror()
    {
        return mirror;
    }

    public void setOnline(String online)
    {
        if (online != null)
            this.online = online;
    }

    public String getOnline()
    {
        return online;
    }

    public void setQuartzExtreme(String quartzExtreme)
    {
        if (quartzExtreme != null)
            this.quartzExtreme = quartzExtreme;
    }

    public String getQuartzExtreme()
    {
        return quartzExtreme;
    }

    public void setStatus(String status)
    {
        if (status != null)
            this.status = status;
    }

    public String getStatus()
    {
        return status;
    }

    /**
     * Depth, main display, mirror, online and the quartzExtreme field are left out; a fresh
     * Display prints "Name: no data, Type: no data, Resolution: no data, Core Image: no data,
     * Status: no data."
     */
    public String toString()
    {
        return "Name: " + name + ", " +
                "Type: " + type + ", " +
                "Resolution: " + resolution + ", " +
                "Core Image: " + coreImage + ", " +
                "Status: " + status + ".";
    }
}

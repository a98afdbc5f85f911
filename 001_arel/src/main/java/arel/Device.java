/*
 * Holds five descriptive text properties of one device, each defaulting to NO_DATA, and renders
 * them as one comma-separated line. Constructors replace null arguments with NO_DATA, while
 * setters simply ignore null and keep the current value, so no getter ever returns null.
 */
package arel;

public class Device
{
    public static final String NO_DATA = "no data";

    /**
     * These null initializers are always overwritten, since every constructor ends in the
     * five-argument one.
     */
    private String name = null;
    private String manufacturer = null;
    private String vendorId = null;
    private String productId = null;
    private String version = null;

    public Device()
    {
        this(NO_DATA, NO_DATA, NO_DATA, NO_DATA, NO_DATA);
    }

    /**
     * Missing fields are passed as null and become NO_DATA, so new Device("Mouse").toString()
     * gives "Mouse, no data, no data, no data, no data."
     */
    public Device(String name)
    {
        this(name, null, null, null, null);
    }

    public Device(String name, String manufacturer)
    {
        this(name, manufacturer, null, null, null);
    }

    public Device(String name, String manufacturer, String vendor_id,
                  String productId, String version)
    {
        if (name != null)
            this.name = name;
        else
            this.name = NO_DATA;

        if (manufacturer != null)
            this.manufacturer = manufacturer;
        else
            this.manufacturer = NO_DATA;

        if (vendor_id != null)
            this.vendorId = vendor_id;
        else
            this.vendorId = NO_DATA;

        if (productId != null)
            this.productId = productId;
        else
            this.productId = NO_DATA;

        if (version != null)
            this.version = version;
        else
            this.version = NO_DATA;
    }

    /**
     * Setters ignore null rather than resetting to NO_DATA, so setName(null) leaves the old name
     * in place.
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

    public void setManufacturer(String manufacturer)
    {
        if (manufacturer != null)
            this.manufacturer = manufacturer;
    }

    public String getManufacturer()
    {
        return manufacturer;
    }

    public void setVendorID(String vendor_id)
    {
        if (vendor_id != null)
            vendorId = vendor_id;
    }

    public String getVendorID()
    {
        return vendorId;
    }

    /**
     * Output order is name, version, manufacturer, productId, vendorId, which differs from the
     * constructor's argument order.
     */
    public String toString()
    {
        return name + ", " + version + ", " + manufacturer + ", " + productId + ", " + vendorId + ".";
    }

    public String getProductId()
    {
        return productId;
    }

    public void setProductId(String productId)
    {
        if (productId != null)
            this.productId = productId;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        if (version != null)
            this.version = version;
    }
}

/*
 * Describes a graphics controller by three text properties plus a list of the Display objects
 * attached to it through addDisplay.
 */
package arel;

import java.util.ArrayList;

public class GraphicsInfo
{
    public static final String NO_DATA = "no data";

    private String chipsetModel = NO_DATA;
    private String vRamTotal = NO_DATA;
    private String vendor = NO_DATA;
    /**
     * Raw list created in the constructor; it holds only Display instances because addDisplay
     * rejects null.
     */
    private ArrayList displays;

    public GraphicsInfo()
    {
        displays = new ArrayList();
    }

    public void setChipsetModel(String chipsetModel)
    {
        if (chipsetModel != null)
            this.chipsetModel = chipsetModel;
    }

    public String getChipsetModel()
    {
        return chipsetModel;
    }

    public void setVRamTotal(String vRamTotal)
    {
        if (vRamTotal != null)
            this.vRamTotal = vRamTotal;
    }

    public String getVRamTotal()
    {
        return vRamTotal;
    }

    public void setVendor(String vendor)
    {
        if (vendor != null)
            this.vendor = vendor;
    }

    public String getVendor()
    {
        return vendor;
    }

    public void addDisplay(Display display)
    {
        if (display != null && display instanceof Display)
            displays.add(display);
    }

    /**
     * Returns the internal list itself, so callers that modify it change this object's displays.
     */
    public ArrayList getDisplays()
    {
        return displays;
    }

    /**
     * Displays are not included; output is chipsetModel, vRamTotal, vendor.
     */
    public String toString()
    {
        return chipsetModel + ", " +
                vRamTotal + ", " +
                vendor + ".";
    }
}

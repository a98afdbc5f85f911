/*
 * Stores twelve text properties describing a machine's model, processor, memory and firmware, with
 * NO_DATA standing in for any value not supplied. Both the twelve-argument constructor and every
 * setter turn null into NO_DATA, so a getter never returns null. Setters have package access, so
 * only classes in arel can change an instance after construction, while getters are public.
 * toString prints a six-field summary.
 */
package arel;

import java.util.ArrayList;

public class HardwareInfo
{
    public static final String NO_DATA = "no data";
    /**
     * Equals the number of String properties and of constructor parameters; keep it in step if a
     * property is added or removed.
     */
    public static final int NUM_OF_PROPERTIES = 12;

    /**
     * The null initializers never survive construction, because both constructors assign each
     * field.
     */
    private String modelName = null;
    private String modelIdentifier = null;
    private String processorName = null;
    private String processorSpeed = null;
    /**
     * Counts such as numberOfProcessors and totalNumberOfCores are kept as Strings, so no numeric
     * checks or arithmetic are applied to them.
     */
    private String numberOfProcessors = null;
    private String totalNumberOfCores = null;
    private String l2Cache = null;
    private String memory = null;
    private String busSpeed = null;
    private String bootROMVersion = null;
    private String smcVersion = null;
    private String serialNumber = null;

    /**
     * Delegates with NO_DATA for all twelve slots, giving the same result as passing twelve nulls
     * to the full constructor.
     */
    public HardwareInfo()
    {
        this(NO_DATA,  NO_DATA,  NO_DATA,  NO_DATA,  NO_DATA, NO_DATA,
             NO_DATA,  NO_DATA,  NO_DATA,  NO_DATA, NO_DATA, NO_DATA);
    }

    /**
     * Parameters map in order to modelName, modelIdentifier, processorName, processorSpeed,
     * numberOfProcessors, totalNumberOfCores, l2Cache, memory, busSpeed, bootROMVersion,
     * smcVersion and serialNumber; the positions matter because all are Strings and a swap
     * compiles silently.
     */
    public HardwareInfo(String name, String identifier, String processorName, String processorSpeed,
                        String numberOf, String numberOfCores, String l2Cache, String memory,
                        String busSpeed, String bootROMVersion, String smcVersion, String serNumber)
    {
        if (name != null)
            modelName = name;
        else
            modelName = NO_DATA;

        if (identifier != null)
            modelIdentifier = identifier;
        else
            modelIdentifier = NO_DATA;

        if (processorName != null)
            this.processorName = processorName;
        else
            this.processorName = NO_DATA;

        if (processorSpeed != null)
            this.processorSpeed = processorSpeed;
        else
            this.processorSpeed = NO_DATA;

        if (numberOf != null)
            numberOfProcessors = numberOf;
        else
            numberOfProcessors = NO_DATA;

        if (numberOfCores != null)
            totalNumberOfCores = numberOfCores;
        else
            totalNumberOfCores = NO_DATA;

        if (l2Cache != null)
            this.l2Cache = l2Cache;
        else
            this.l2Cache = NO_DATA;

        if (memory != null)
            this.memory = memory;
        else
            this.memory = NO_DATA;

        if (busSpeed != null)
            this.busSpeed = busSpeed;
        else
            this.busSpeed = NO_DATA;

        if (bootROMVersion != null)
            this.bootROMVersion = bootROMVersion;
        else
            this.bootROMVersion = NO_DATA;

        if (smcVersion != null)
            this.smcVersion = smcVersion;
        else
            this.smcVersion = NO_DATA;

        if (serNumber != null)
            serialNumber = serNumber;
        else
            serialNumber = NO_DATA;
    }

    /**
     * Unlike the setters in Device, Display and NetworkDevice, a null here resets the field to
     * NO_DATA instead of keeping the old value.
     */
    void setModelName(String name)
    {
        if (name != null)
            modelName = name;
        else
            modelName = NO_DATA;
    }

    /**
     * Getters are public and return whatever the constructor or the last setter stored.
     */
    public String getModelName()
    {
        return modelName;
    }

    void setModelIdentifier(String identifier)
    {
        if (identifier != null)
            modelIdentifier = identifier;
        else
            modelIdentifier = NO_DATA;
    }

    public String getModelIdentifier()
    {
        return modelIdentifier;
    }

    void setProcessorName(String processorName)
    {
        if (processorName != null)
            this.processorName = processorName;
        else
            this.processorName = NO_DATA;
    }

    public String getProcessorName()
    {
        return processorName;
    }

    void setProcessorSpeed(String processorSpeed)
    {
        if (processorSpeed != null)
            this.processorSpeed = processorSpeed;
        else
            this.processorSpeed = NO_DATA;
    }

    public String getProcessorSpeed()
    {
        return processorSpeed;
    }

    void setNumberOfProcessors(String numberOf)
    {
        if (numberOf != null)
            numberOfProcessors = numberOf;
        else
            numberOfProcessors = NO_DATA;
    }

    public String getNumberOfProcessors()
    {
        return numberOfProcessors;
    }

    void setTotalNumberOfCores(String numberOfCores)
    {
        if (numberOfCores != null)
            totalNumberOfCores = numberOfCores;
        else
            totalNumberOfCores = NO_DATA;
    }

    public String getTotalNumberOfCores()
    {
        return totalNumberOfCores;
    }

    void setL2Cache(String l2Cache)
    {
        if (l2Cache != null)
            this.l2Cache = l2Cache;
        else
            this.l2Cache = NO_DATA;
    }

    public String getL2Cache()
    {
        return l2Cache;
    }

    void setMemory(String memory)
    {
        if (memory != null)
            this.memory = memory;
        else
            this.memory = NO_DATA;
    }

    public String getMemory()
    {
        return memory;
    }

    void setBusSpeed(String busSpeed)
    {
        if (busSpeed != null)
            this.busSpeed = busSpeed;
        else
            this.busSpeed = NO_DATA;
    }

    public String getBusSpeed()
    {
        return busSpeed;
    }

    void setBootROMVersion(String bootROMVersion)
    {
        if (bootROMVersion != null)
            this.bootROMVersion = bootROMVersion;
        else
            this.bootROMVersion = NO_DATA;
    }

    public String getBootROMVersion()
    {
        return bootROMVersion;
    }

    void setSmcVersion(String smcVersion)
    {
        if (smcVersion != null)
            this.smcVersion = smcVersion;
        else
            this.smcVersion = NO_DATA;
    }

    public String getSmcVersion()
    {
        return smcVersion;
    }

    /**
     * Same null-to-NO_DATA rule as the other setters; the serial number is not part of toString.
     */
    void setSerialNumber(String serNumber)
    {
        if (serNumber != null)
            serialNumber = serNumber;
        else
            serialNumber = NO_DATA;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    /**
     * Only six properties appear; with defaults the result is "no data, no data, no data, no data,
     * no data, Mem. Bus Speed no data." and a busSpeed of "1067 MHz" would end "Mem. Bus Speed
     * 1067 MHz."
     */
    public String toString()
    {
        return modelName + ", " +
               modelIdentifier + ", " +
               processorName + ", " +
               processorSpeed + ", " +
               memory + ", " +
               "Mem. Bus Speed " + busSpeed + ".";
    }

    void createFromArrayList(ArrayList arrayList)
    {
    }
}

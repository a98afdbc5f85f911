/*
 * Shared integer codes and string constants, reached by implementing or qualifying this interface.
 */
package arel;

public interface ProfilerEnum
{
    /**
     * Search modes; their values overlap the result codes below, so compare each only within its
     * own group.
     */
    public static final int SEARCH_UNTIL_EOF = 1;
    public static final int SEARCH_UNTIL_EMPTY_STRING = 2;
    public static final int SUCCESS = 0;
    public static final int NO_DISK_SPACE = 1;
    public static final int CANT_WRITE = 2;
    public static final int WRONG_PARAMETERS = 3;
    public static final int NO_SUCCESS = 4;
    public static final int DESTINATION_NOT_EXIST = 5;

    public static final String ACTIVE_NET_DEVICE = "Has IP Assigned: Yes";
    public static final String ManualProxySettings = "Manual";
    public static final String VERSION = "Version:";
    /**
     * The default interval lies between the minimum and maximum bounds.
     */
    public static final int MIN_CHECK_INTERVAL = 1000;
    public static final int MAX_CHECK_INTERVAL = 180000;
    public static final int DEFAULT_CHECK_INTERVAL = 30000;
    public static final String INFO_FILE = "Info.plist";
}

package arel;

import java.io.Serializable;

/**
 * Запись, содержащая ID и счетчик
 */
public class RecordedData implements Serializable {
    /**
     * Data ID
     */
    public byte ID = -1;

    /**
     * Счетчик отображений
     */
    public long mDisplayCounter = 0L;

    public static int sessionCount = 0;
}

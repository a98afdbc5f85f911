/*
 * Declares callbacks for handling records: a timestamp, raw bytes, int values, errors, index and
 * size, along with start, finish, completion and name queries.
 */
package arel;

public interface RecordVisitor {
    void setTimestamp(long timestamp);

    void writeData(byte[] data);

    void setValues(int[] values);

    void reportError(Exception error);

    String getName();

    AbstractFrameSource getChild();

    boolean isComplete();

    void finish();

    void start();

    void setIndex(int index);

    void setSize(long size);
}

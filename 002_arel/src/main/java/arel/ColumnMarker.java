package arel;

/**
 * Marks the contact column of the received-files history's table.
 */
public interface ColumnMarker
{
}

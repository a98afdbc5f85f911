package arel;

/**
 * Marks the content of the received-files history window ({@link MFContent}).
 */
public interface ManageFilesView
{
}

package arel;

/**
 * Callback that implementers provide; run receives the FileDownload it concerns.
 */
public interface Callback4
{
   void run(FileDownload fileDownload);
}

/*
 * Callback taking an int progress value and, at the end, an int status.
 */
package arel;

public interface ProgressCallback {
    void onProgress( int progress );
    void onComplete( int status );
}

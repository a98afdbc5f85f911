/*
 * Callback for a connection test result, with one overload that carries an exception.
 */
package arel;

public interface ConnectionTestListener {

    public void onConnectionTestResult();

    public void onConnectionTestResult(Exception exception);

}

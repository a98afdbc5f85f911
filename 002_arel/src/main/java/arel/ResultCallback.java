package arel;

/**
 * Implemented by objects that receive the result of an operation.
 */
public interface ResultCallback {

    public void onResult( Object result );

}

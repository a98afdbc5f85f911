/*
 * Callback that takes two strings together in a single submit call.
 */
package arel;

public interface StringPairCallback {

    void submit(String s1, String s2);
}

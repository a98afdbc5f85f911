/*
 * Callback contract with one no-argument notification method, onTriggered.
 */
package arel;

public interface ActionCallback2
{

    public abstract void onTriggered();
}

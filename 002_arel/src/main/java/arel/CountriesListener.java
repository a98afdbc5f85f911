/*
 * Listener contract notified through countriesListUpdated, which takes no arguments.
 */
package arel;

public interface CountriesListener
{

    public abstract void countriesListUpdated();
}

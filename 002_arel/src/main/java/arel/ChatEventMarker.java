package arel;

/**
 * Empty interface whose only effect is to tag the types that implement it.
 */
public abstract interface ChatEventMarker
{
  
}

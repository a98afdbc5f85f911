package arel;

/** What the recorded calls window hands to the player of a recorded file; nothing is called through it. */
public interface RecFilePlayWindowListener
{
}

package arel;

/** 
 * Empty marker interface.
 */ 
public interface MarkerInterface{ }

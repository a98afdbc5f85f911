package arel;

/**
 * Empty marker interface; it declares no methods for implementers to provide.
 */
public interface Tagged2
  {
  }

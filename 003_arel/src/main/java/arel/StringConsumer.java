package arel;

/**
 * Callback with a single method that receives one string.
 */
public interface StringConsumer
{
  void accept(String string);;
}

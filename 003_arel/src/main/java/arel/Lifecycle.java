/*
 * Contract for an object that takes payloads, has begin, pause and end steps, and attaches,
 * detaches or replaces Contact receivers.
 */
package arel;

public interface Lifecycle {

   public void handle(Object payload);

   public void begin();

   public void pause();

   public void end();

   public void attach(Contact receiver);

   public void detach(Contact receiver);

   public void replace(Contact receiver);
}

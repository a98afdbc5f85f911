/*
 * Two short counters and an int total tied to one ConnectionSet, all zero at construction; only
 * this class can construct it.
 */
package arel;

/**
 * Counters kept for a ConnectionSet.
 */

class StatCounters {

   public short primary, secondary;
   public int total;

   final ConnectionSet owner;

   private StatCounters(ConnectionSet owner){

      this.owner = owner;
      primary = 0;
      secondary = 0;
      total = 0;
   }
}

/*
 * Mutable holder for a single long elapsed value, starting at zero.
 */
package arel;

class ElapsedCounter
{
    public long elapsed;
    
    ElapsedCounter() {
        super();
        this.elapsed = 0L;
    }
}

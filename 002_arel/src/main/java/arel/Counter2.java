/*
 * Holds a public int count, starting at zero, bound to one ScreenShareEncoder owner.
 */
package arel;

class Counter2 {
    final ScreenShareEncoder owner;

    public int count;

    private Counter2(ScreenShareEncoder session) {
        super();
        owner = session;
        count = 0;
    }
}

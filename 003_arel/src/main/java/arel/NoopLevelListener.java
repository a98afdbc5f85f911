/*
 * LevelListener whose apply method ignores the level it is given.
 */
package arel;

public class NoopLevelListener implements LevelListener {
    public void apply(int i) {
    }
}

/*
 * Contract for player controls: playing, paused and repeat state, a mode marker, and next or
 * previous navigation.
 */
package arel;

public interface PlaybackControl
{
    public boolean isPlaying();
    
    public boolean isPaused();

    public void setPlaying(boolean flag);

    boolean isRepeating();

    void setMode(Marker8 marker);

    void setPaused(boolean flag);

    void next();

    void previous();
}

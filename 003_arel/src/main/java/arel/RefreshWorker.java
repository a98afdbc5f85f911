/*
 * A background thread that reloads the AudioStream2 source by name, clears pending and notifies
 * the listener; an exception skips the remaining steps, but refreshing is reset to false either
 * way.
 */
package arel;

class RefreshWorker extends NamedThread {
    final AudioStream2 owner;

    RefreshWorker(AudioStream2 v, String name) {
        super(name);
        this.owner = v;
    }

    @Override
    public void run() {
        try {
            AudioStream2.setSource(this.owner, AudioStream2.load(this.owner, AudioStream2.getSourceName(this.owner)));
            AudioStream2.getState(this.owner).pending = false;
            AudioStream2.getListener(this.owner).refresh();
        } catch (Exception ex) {
        }
        AudioStream2.setRefreshing(this.owner, false);
    }
}

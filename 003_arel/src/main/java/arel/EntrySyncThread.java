package arel;

import java.util.ArrayList;

class EntrySyncThread extends Thread
{
    final ArrayList entries;
    final ListPanel owner;
    
    EntrySyncThread(final ListPanel owner, final ArrayList entries) {
        super();
        this.owner = owner;
        this.entries = entries;
    }
    
    @Override
    public void run() {
        try {
            AppConfig3.getInstance().syncEntries(this.entries);
        }
        catch (Exception ex) {}
    }
}

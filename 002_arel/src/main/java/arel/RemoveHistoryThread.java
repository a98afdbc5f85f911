/*
 * Removes the given downloaded-file history items from the registry on a separate thread, so the
 * caller does not wait. Any failure is silently dropped.
 */
package arel;

import arel.registry.Registry;

import java.util.ArrayList;

class RemoveHistoryThread extends Thread {
    final ArrayList historyItems;
    final MFContent content;

    RemoveHistoryThread(MFContent content, String name, ArrayList items) {
        super(name);
        this.content = content;
        this.historyItems = items;
    }

    @Override
    public void run() {
        try {
            Registry.getRegistry().removeDownloadedFilesHistoryItems(this.historyItems);
        } catch (Exception exception) { }
    }
}

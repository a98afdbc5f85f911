/*
 * Calls process on each item of a list in order, stopping silently at the first exception.
 */
package arel;

import java.util.ArrayList;

public class ItemBatchProcessor extends ListHandler
{
    public ItemBatchProcessor() {
    }
    
    @Override
    public void handle(final ArrayList list) {
        final boolean branchFlag = ContactRegistry.branchFlag;
        try {
            ArrayList items = list;
            if (!branchFlag) {
                if (items == null) {
                    return;
                }
                if (items.isEmpty()) {
                    return;
                }
                // Iterating a copy means changes to the caller's list during processing do not
                // disturb this loop; null and empty lists have already returned above.
                items = (ArrayList)list.clone();
            }
            for (final ListItem item : (ArrayList<ListItem>)items) {
                item.process();
                if (branchFlag) {
                    return;
                }
            }
        }
        catch (Exception ex) {
        }
    }
}

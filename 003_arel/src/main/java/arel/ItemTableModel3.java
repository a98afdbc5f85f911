package arel;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class ItemTableModel3 extends AbstractTableModel {

    /**
     * The array list of items.
     *
     */
    private ArrayList items = null;

    /**
     * creates a new ItemTableModel3.
     * 
     * @param v
     *            The list where all the items of the model are stored.
     */
    public ItemTableModel3(ArrayList v) {
        super();
        boolean ba = ItemEntry.fallbackMode;



        items = v;



        if (Counter.count != 0) {
            ItemEntry.fallbackMode = !ba;
        } //end if

    }

    //end constructor

    public int getRowCount() {
        try {
            if (items == null) {
                return 0;
            }

            return items.size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public int getColumnCount() {
        return 2;
    }

    /**
     * Returns the item in the specified row of the table model; the column is
     * ignored.
     *
     * @param row The row where the item is located.
     * @param column The column of the item.
     * @return The object in the specified place in the table model or
     * <code>null</code> if the row is outside the items.
     */
    public Object getValueAt(int row, int column) {
        try {
            if ((row < 0) || (items == null)) {
                return null;
            }

            if (items.size() <= row) {
                return null;
            }

            return (ItemEntry) items.get(row);
        } //end try
        catch (Exception e) {
            return null;
        } //end catch

    }

    /**
     * Is this cell in the specified table model editable or not? All the items
     * in the table are not edtiable.
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * Returns the array of the items used by the table model or
     * <code>null</code> if the items are not initialised.
     */
    public ArrayList getItems() {
        return items;
    }

    /**
     * Returns the item specified by the <code>id</code> from the items
     * searched. If not found, returns <code>null</code>.
     *
     * @param id The identifier of the item to look for.
     * @return The first <code>ItemEntry</code> found with the <code>id</code> or
     * <code>null</code>.
     */
    public ItemEntry findItemById(int id) {
        boolean ba = ItemEntry.fallbackMode;
        try {
            if (items == null) {
                return null;
            }

            for (int r = 0, s = items.size(); r < s; r++) {
                ItemEntry item = (ItemEntry) items.get(r);

                if (ba) {
                    return null;
                }

                //A match!
                if (item.getId() == id) {
                    return item;
                } //end if

                if (ba) {
                    break;
                }
            }

            //No match was found :(
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the item in the given <code>row</code> of the model.
     *
     * @param row The row of the item to retrieve.
     * @return The <code>ItemEntry</code> in the row or <code>null</code> if
     * not found.
     */

    public ItemEntry getItemAt(int row) {
        try {
            if ((row < 0) || (items == null)) {
                return null;
            }

            //If the row is outside the items, return null.
            if (items.size() <= row) {
                return null;
            }

            return (ItemEntry) items.get(row);
        } //end try
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Set this model to use the array list <code>items</code>. If there was
     * an old version of the array list used in this model, it is cleared.
     *
     */
    public void setItems(ArrayList items) {
        try {
            if (this.items != null) {
                //Delete the old array list
                this.items.clear();
                this.items = null;
            }
            this.items = items;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

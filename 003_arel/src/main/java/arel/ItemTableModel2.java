/*
 * Backs a Swing table with a list of DataRecord rows in one of two layouts: detailed mode shows
 * five columns, the other mode two. setItems fills the list, dropping hidden records in two-column
 * mode and marking records that AppContext finds as unselectable in detailed mode. It then resets
 * sorting to key 0 ascending and notifies listeners. Sorting pushes a key into the comparator from
 * SortComparator.getInstance before Collections.sort. Selection state lives on each DataRecord's
 * selected flag, which selectVisible, clearSelection and getSelectedItems read or write. Most
 * methods catch exceptions and return null, 0 or nothing.
 */
package arel;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

public class ItemTableModel2 extends AbstractTableModel {
    /**
     * The defaults set first are overwritten by the arguments. The list is kept by reference, so
     * changes the caller makes to it later appear in the table.
     */
    public ItemTableModel2(ArrayList var1, boolean var2) {
      boolean var3 = TitledPanel2.flag;

      this.items = new ArrayList();
      this.sortKey = 0;
      this.sortAscending = true;
      this.comparator = SortComparator.getInstance();
      this.detailed = true;
      this.items = var1;
      this.detailed = var2;
      this.sortKey = 0;
      this.sortAscending = true;
      // Pushes the initial key 0 ascending into the comparator before any sort runs.
      this.comparator.setSort(this.sortKey, this.sortAscending, this.detailed);
      if(var3) {
         ++Counter.count;
      }

   }

   /**
    * Builds a new list of the records whose selected flag is set, in current row order. It returns
    * null when no list is held or when reading a record throws, such as a non-DataRecord element
    * failing the cast.
    */
   public ArrayList getSelectedItems() {
      boolean var1 = TitledPanel2.flag;

      try {
         if(this.items == null) {
            return null;
         } else {
            ArrayList var2 = new ArrayList();
            int var3 = 0;

            while(var3 < this.items.size()) {
               ArrayList var4 = this.items;
               if(var1) {
                  return var4;
               }

               DataRecord var5 = (DataRecord)var4.get(var3);
               if(var5.selected) {
                  var2.add(var5);
               }

               ++var3;
               if(var1) {
                  break;
               }
            }

            return var2;
         }
      } catch (Exception var6) {
         return null;
      }
   }

   public void setItems(ArrayList var1) {
      boolean var2 = TitledPanel2.flag;

      try {
         fill: {
            // Two-column mode keeps only records not marked hidden and skips the AppContext check.
            if(!this.detailed) {
               if(this.items == null) {
                  this.items = new ArrayList();
                  if(var2) {
                     this.items.clear();
                  }
               } else {
                  this.items.clear();
               }

               if(var1 != null) {
                  int var3 = 0;

                  while(var3 < var1.size()) {
                     DataRecord var4 = (DataRecord)var1.get(var3);
                     if(var2) {
                        return;
                     }

                     if(!var4.hidden) {
                        this.items.add(var4);
                     }

                     ++var3;
                     if(var2) {
                        break;
                     }
                  }
               }

               if(var1 == null || !var2) {
                  break fill;
               }
            }

            // Detailed mode keeps every record and recomputes each record's selectable flag.
            if(this.items == null) {
               this.items = new ArrayList();
               if(var2) {
                  this.items.clear();
               }
            } else {
               this.items.clear();
            }

            if(var1 != null) {
               AppContext var8 = AppContext.getInstance();
               int var9 = 0;

               while(var9 < var1.size()) {
                  DataRecord var5 = (DataRecord)var1.get(var9);
                  this.items.add(var5);
                  if(var2) {
                     return;
                  }

                  // A record whose name AppContext.find resolves becomes unselectable, so
                  // selectVisible skips it. Every other record is reset to selectable, which
                  // clears any earlier state.
                  if(var8.find(var5.name) != null) {
                     var5.selectable = false;
                     if(var2) {
                        var5.selectable = true;
                     }
                  } else {
                     var5.selectable = true;
                  }

                  ++var9;
                  if(var2) {
                     break;
                  }
               }
            }
         }

         // Every refill resets to key 0 ascending and re-sorts, so earlier column sorting is lost.
         this.sortKey = 0;
         this.sortAscending = true;
         this.sortBy(this.sortKey);
         this.fireTableDataChanged();
      } catch (Exception var6) {
         var6.printStackTrace();
      }

   }

   /**
    * Stores key 0 ascending but hands the comparator -1. It neither re-sorts nor notifies, so row
    * order stays as it is until the next sortBy.
    */
   public void resetSort() {
      try {
         this.sortKey = 0;
         this.sortAscending = true;
         this.comparator.setSort((short)-1, this.sortAscending, this.detailed);
      } catch (Exception var2) {
         ;
      }

   }

   public short getSortKey() {
      return this.sortKey;
   }

   public boolean isSortAscending() {
      return this.sortAscending;
   }

   /**
    * In detailed mode the key goes to the comparator unchanged. In two-column mode key 0 becomes
    * comparator key 5 and key 1 becomes 6; for example, sortBy(1) sorts with key 6. Any other key
    * leaves the comparator's key as it was. The sortKey field always keeps the caller's value.
    */
   public void sortBy(short var1) {
      boolean var2 = TitledPanel2.flag;

      try {
         this.sortKey = var1;
         if(this.detailed) {
            if(this.items == null) {
               return;
            }

            this.comparator.sortBy(var1, this.detailed);
            Collections.sort(this.items, this.comparator);
            // sortAscending is read back from comparator.isDescending after sorting rather than
            // set here.
            this.sortAscending = this.comparator.isDescending();
            this.fireTableDataChanged();
            if(!var2) {
               return;
            }
         }

         if(this.items != null) {
            switch(this.sortKey) {
            case 0:
               SortComparator var3 = this.comparator;
               SortComparator var4 = this.comparator;
               var3.sortBy((short)5, this.detailed);
               if(!var2) {
                  break;
               }

               var3 = this.comparator;
               var4 = this.comparator;
               var3.sortBy((short)6, this.detailed);
               break;
            case 1:
               var4 = this.comparator;
               var3 = this.comparator;
               var4.sortBy((short)6, this.detailed);
            }

            Collections.sort(this.items, this.comparator);
            this.sortAscending = this.comparator.isDescending();
            this.fireTableDataChanged();
         }
      } catch (Exception var5) {
         var5.printStackTrace();
      }

   }

   public int getRowCount() {
      try {
         return this.items == null?0:this.items.size();
      } catch (Exception var2) {
         var2.printStackTrace();
         return 0;
      }
   }

   public int getColumnCount() {
      return this.detailed?5:2;
   }

   /**
    * The column index is ignored and the whole DataRecord is returned; getCellText supplies the
    * text for each column. A negative or past-end row, or no list, gives null.
    */
   public Object getValueAt(int var1, int var2) {
      try {
         if(var1 >= 0 && this.items != null) {
            if(this.items.size() <= var1) {
               return null;
            }

            return (DataRecord)this.items.get(var1);
         }
      } catch (Exception var6) {
         ;
      }

      return null;
   }

   /**
    * Detailed columns are 0 name, 1 description, 2 value, 3 translated code and 4 note. Any other
    * column, a bad row or a null record gives null.
    */
   public String getCellText(int var1, int var2) {
      boolean var3 = TitledPanel2.flag;

      try {
         if(var1 >= 0 && var2 >= 0 && this.items != null) {
            if(this.items.size() <= var1) {
               return null;
            }

            DataRecord var4 = (DataRecord)this.items.get(var1);
            if(var4 == null) {
               return null;
            }

            if(this.detailed) {
               switch(var2) {
               case 0:
                  return var4.name;
               case 1:
                  return var4.description;
               case 2:
                  return var4.value;
               case 3:
                  // Column 3 falls back to the raw code when translate returns null.
                  String var5 = ColumnHeaderTablePanel.sharedHelper.translate(var4.code);
                  if(var5 == null) {
                     var5 = var4.code;
                  }

                  return var5;
               case 4:
                  return var4.note;
               default:
                  if(var3) {
                     break;
                  }

                  return null;
               }
            }

            // Two-column layout: column 0 is the title and column 1 the value.
            switch(var2) {
            case 0:
               return var4.title;
            case 1:
               return var4.value;
            default:
               return null;
            }
         } else {
            return null;
         }
      } catch (Exception var11) {
         return null;
      }
   }

   /**
    * Marks every selectable record selected and leaves the rest unchanged. It never clears an
    * existing selection.
    */
   public void selectVisible() {
      boolean var1 = TitledPanel2.flag;

      try {
         if(this.items == null) {
            return;
         }

         int var2 = 0;

         while(var2 < this.items.size()) {
            DataRecord var3 = (DataRecord)this.items.get(var2);
            if(var1) {
               return;
            }

            if(var3.selectable) {
               var3.selected = true;
            }

            ++var2;
            if(var1) {
               break;
            }
         }

         this.fireTableDataChanged();
      } catch (Exception var4) {
         ;
      }

   }

   /**
    * Unselects every record, including unselectable ones, then notifies listeners.
    */
   public void clearSelection() {
      boolean var1 = TitledPanel2.flag;

      try {
         if(this.items == null) {
            return;
         }

         int var2 = 0;

         while(var2 < this.items.size()) {
            DataRecord var3 = (DataRecord)this.items.get(var2);
            var3.selected = false;
            ++var2;
            if(var1) {
               return;
            }

            if(var1) {
               break;
            }
         }

         this.fireTableDataChanged();
      } catch (Exception var4) {
         ;
      }

   }

   /**
    * Uses the same bounds rules as getValueAt: a negative or past-end index, or no list, gives
    * null.
    */
   public DataRecord getItem(int var1) {
      try {
         if(var1 >= 0 && this.items != null) {
            if(this.items.size() <= var1) {
               return null;
            }

            return (DataRecord)this.items.get(var1);
         }
      } catch (Exception var4) {
         ;
      }

      return null;
   }

   /**
    * Rows in display order; it may be null when the constructor got null, which every accessor
    * checks.
    */
   private ArrayList items;
   /**
    * The last key given to sortBy, in table terms, not the remapped comparator key.
    */
   private short sortKey;
   private boolean sortAscending;
   private SortComparator comparator;
   /**
    * Chooses the five-column or two-column layout and is set only in the constructor.
    */
   private boolean detailed;
}

/*
 * Single-column, read-only Swing table model whose rows are DataItem objects, each wrapping either
 * a plain string or a TableRow record. Rows are added by name or by record, with duplicate names
 * rejected, and can be removed by index or cleared. Each change fires a full data change so
 * attached tables repaint. getNames and getKeys flatten the rows into lists of records or strings.
 */
package arel;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

public class EntryTableModel extends AbstractTableModel implements Marker2 {

   /**
    * Holds DataItem objects; the add methods recreate it if null, and the readers treat null as
    * empty.
    */
   private ArrayList rows = new ArrayList();
   private int columnCount = 1;
   private boolean sortEnabled = false;
   private short sortMode = 1;
   private ArrayList pending = new ArrayList();
   private boolean ascending = true;
   /**
    * Orders rows by the shared ItemNameComparator when sorting is on.
    */
   private ItemNameComparator comparator = ItemNameComparator.getInstance();

   public EntryTableModel(){

      columnCount = 1;
   }

   /**
    * Sorts in place and fires a full data change itself, so callers that sort can skip their own
    * fire.
    */
   private void sortRows(){

      try {

         if(rows != null){

            Collections.sort(rows, comparator);
            fireTableDataChanged();
         }
      }
      catch(Exception e){

         e.printStackTrace();
      }
   }

   public int getRowCount(){

      try {

         return (rows == null) ? 0 : rows.size();
      }
      catch(Exception e){

         e.printStackTrace();
      }
      return 0;
   }

   public int getColumnCount(){

      return columnCount;
   }

   /**
    * The whole row object is returned for any column; a row outside 0..size-1 yields null rather
    * than an exception.
    */
   public Object getValueAt(int row, int col){

      try {

         if((row < 0) || (rows == null)){

            return null;
         }
         return (rows.size() > row) ? rows.get(row) : null;
      }
      catch(Exception e){}
      return null;
   }

   public DataItem getRow(int i){

      try {

         if((i < 0) || (rows == null)){

            return null;
         }
         return (rows.size() > i) ?  (DataItem)rows.get(i) : null;
      }
      catch(Exception e){}
      return null;
   }

   @Override
   public boolean isCellEditable(int row, int col){

      return false;
   }

   /**
    * Returns false for null or for a name already present, compared exactly and case-sensitively
    * with each row's text; adding "a" twice leaves one row. When RuntimeFlags.state is set, only
    * the first row is checked.
    */
   public boolean addName(String s){

      boolean flag = RuntimeFlags.state;

      try {

         if(s == null){

            return false;
         }

         if(rows == null){

            rows = new ArrayList();
         }
         int i = 0;

         while(i<rows.size()){

            Object obj = (Object)rows.get(i);

            if(obj instanceof DataItem){

               DataItem next = (DataItem)obj;

               if(next.text.compareTo(s) == 0){ return false; }
            }
            i++;
            if(flag){ break; }
         }

         DataItem item = new DataItem(s);
         rows.add(item);

         if(sortEnabled){

            sortRows();
            // sortRows has already fired the change, so returning here avoids a second
            // notification.
            if(!flag){ return true; }
         }
         fireTableDataChanged();

         return true;
      }
      catch(Exception e){

         e.printStackTrace();
      }
      return false;
   }

   /**
    * Same rules as addName, but the duplicate test compares the record's name with each row's
    * text.
    */
   public boolean addRecord(TableRow r){

      boolean flag = RuntimeFlags.state;

      try {

         if(r == null){

            return false;
         }

         if(rows == null){

            rows = new ArrayList();
         }
         int i = 0;

         while(i<rows.size()){

            Object obj = (Object)rows.get(i);

            if(obj instanceof DataItem){

               DataItem next = (DataItem)obj;

               if(next.text.compareTo(r.name) == 0){ return false; }
            }
            i++;
            if(flag){ break; }
         }

         DataItem item = new DataItem(r);
         rows.add(item);

         if(sortEnabled){

            sortRows();
            if(!flag){ return true; }
         }
         fireTableDataChanged();

         return true;
      }
      catch(Exception e){

         e.printStackTrace();
      }
      return false;
   }

   /**
    * Rows with neither record nor text are skipped, so [text "a", empty row, record R] gives ["a",
    * R]; a row that is not a DataItem fails the cast and null is returned.
    */
   public ArrayList getNames(){

      boolean flag = RuntimeFlags.state;

      try {

         if(rows == null){

            return null;
         }
         ArrayList list = new ArrayList();
         int i = 0;
         DataItem item = null;

         while(i<rows.size()){

            if(flag){ return rows; }

            item = (DataItem)rows.get(i);

            if(item != null){

               // a row contributes its record if present, otherwise its text
               if(item.data != null){

                  list.add(item.data);
               }
               else if(item.text != null){

                  list.add(item.text);
               }
            }

            i++;
            if(flag){ break; }
         }
         return list;
      }
      catch(Exception e){}
      return null;
   }

   /**
    * Works like getNames but yields each record's name instead of the record itself.
    */
   public ArrayList getKeys(){

      boolean flag = RuntimeFlags.state;

      try {

         if(rows == null){

            return null;
         }
         ArrayList list = new ArrayList();
         int i = 0;
         DataItem item = null;

         while(i<rows.size()){

            if(flag){ return rows; }

            item = (DataItem)rows.get(i);

            if(item != null){

               // a row contributes its record's name if present, otherwise its text
               if(item.data != null){

                  list.add(item.data.name);
               }
               else if(item.text != null){

                  list.add(item.text);
               }
            }

            i++;
            if(flag){ break; }
         }
         return list;
      }
      catch(Exception e){}
      return null;
   }

   /**
    * Indexes outside 0..size-1 are ignored without any notification.
    */
   public void removeRow(int i){

      try {

         if((i < 0) || (rows == null)){

            return;
         }

         if(rows.size() > i){

            rows.remove(i);

            if(sortEnabled){

               sortRows();
               if(!RuntimeFlags.state){ return; }
            }
            fireTableDataChanged();
         }
      }
      catch(Exception e){}
   }

   /**
    * Fires a change even when rows is null, so views refresh either way.
    */
   public void clearRows(){

      try {

         if(rows != null){ rows.clear(); }
         fireTableDataChanged();
      }
      catch(Exception e){

         e.printStackTrace();
      }
   }
}

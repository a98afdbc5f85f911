/*
 * Deletes the chosen table rows on a background thread. For each selected row it removes any
 * backing file from disk. It then drops the rows from the table model and their labels from the
 * shared AppConfig3 settings. Any exception ends the work silently, so a failure partway through
 * leaves the files already deleted gone from disk.
 */
package arel;

import java.io.File;
import java.util.ArrayList;

class DeleteRowsThread extends Thread
{
  final int[] indexes;
  final DragController owner;

  DeleteRowsThread(DragController paramDragController, int[] paramArrayOfInt)
  {
    super();
    this.owner = paramDragController;
    this.indexes = paramArrayOfInt;
  }

  @Override
  public void run()
  {
    int i = DragController.guard;
    try
    {
      ArrayList localArrayList1 = new ArrayList();
      ArrayList localArrayList2 = new ArrayList();
      TableModel2 localTableModel2 = (TableModel2)DragController.getTable(this.owner).getModel();
      int j = 0;
      for (; j < this.indexes.length; ++j)
      {
        // Indexes are model row numbers; a null entry is skipped, so it joins neither the rows to
        // remove nor the labels.
        FileEntry localFileEntry = localTableModel2.getEntry(this.indexes[j]);
        if (i != 0)
          break;
        if (localFileEntry == null)
          continue;
        if (localFileEntry.filePath != null)
        {
          File localFile = new File(localFileEntry.filePath);
          if (localFile.exists())
            localFile.delete();
          localFile = null;
        }
        localArrayList2.add(localFileEntry.getLabel());
        localArrayList1.add(localFileEntry);
        if (i == 0)
          continue;
      }
      // Rows leave the model only when the loop has passed over every index.
      if (j >= this.indexes.length)
        localTableModel2.removeEntries(localArrayList1);
      AppConfig3.getInstance().removeByLabels(localArrayList2);
      localArrayList1.clear();
      localArrayList1 = null;
      localArrayList2.clear();
      localArrayList2 = null;
    }
    catch (Exception localException)
    {
    }
  }
}

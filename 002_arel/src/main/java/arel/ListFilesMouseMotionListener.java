/*
 * Passes each mouse-move event to ListFiles.onMouseMoved with the ListFiles it was built for; drag
 * events keep MouseMotionAdapter's empty handler.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ListFilesMouseMotionListener extends MouseMotionAdapter
{
    final ListFiles listFiles;

    ListFilesMouseMotionListener(ListFiles listFiles)
    {
        super();

        this.listFiles = listFiles;
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
        ListFiles.onMouseMoved(listFiles, e);
    }
}

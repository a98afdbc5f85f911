/*
 * Handles mouse events for a ListFiles list. A press is forwarded to ListFiles.handleMousePressed.
 * Leaving the list clears the shared static hover index and repaints the rows around the row that
 * was hovered, so its highlight disappears. Exceptions during that repaint are printed rather than
 * thrown.
 */
package arel;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;

class ListFilesMouseAdapter extends MouseAdapter {
    final ListFiles listFiles;

    ListFilesMouseAdapter(ListFiles listFiles) {
        this.listFiles = listFiles;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseExited(MouseEvent e) {
        boolean flag = SendFilesPanel.flag;
        try {
            int index = ListFiles.getHoverIndex();
            if (!flag) {
                // -1 means no row is hovered, so there is nothing to repaint.
                if (index == -1) {
                    return;
                }
                index = ListFiles.getHoverIndex();
            }
            int previous = index;
            ListFiles.setHoverIndex(-1);
            JList list = ListFiles.getList(this.listFiles);
            int firstIndex;
            if (!flag) {
                // The repaint range covers one row on each side of the old hover row, clamped at
                // the start. For example, previous 3 gives rows 2 to 4 and previous 0 gives rows 0
                // to 1.
                if (previous == 0) {
                    firstIndex = 0;
                } else {
                    firstIndex = previous - 1;
                }
            } else {
                firstIndex = previous - 1;
            }
            int size = ListFiles.getList(this.listFiles).getModel().getSize();
            int lastIndex;
            if (!flag) {
                if (size == previous) {
                    lastIndex = previous;
                } else {
                    lastIndex = previous + 1;
                }
            } else {
                lastIndex = size + previous;
            }
            // getCellBounds returns null when the range holds no valid cells, such as with an
            // empty model, and then the repaint is skipped.
            Rectangle cellBounds = list.getCellBounds(firstIndex, lastIndex);
            if (cellBounds != null) {
                ListFiles.getList(this.listFiles).repaint(cellBounds);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mousePressed(MouseEvent e) {
        ListFiles.handleMousePressed(this.listFiles, e);
    }
}

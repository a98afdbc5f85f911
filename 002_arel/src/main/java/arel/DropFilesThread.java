/*
 * Sends dropped files through the application on a separate thread and then reports to the
 * drag-and-drop system whether the transfer succeeded.
 */
package arel;

import java.awt.dnd.DropTargetDropEvent;
import java.util.ArrayList;
import java.util.List;

class DropFilesThread extends Thread {
    final ArrayList droppedFiles;
    final List dropTargets;
    final DropTargetDropEvent dropEvent;
    final Chat chat;

    DropFilesThread(Chat chat, ArrayList droppedFiles, List dropTargets, DropTargetDropEvent dropEvent) {
        super();
        this.chat = chat;
        this.droppedFiles = droppedFiles;
        this.dropTargets = dropTargets;
        this.dropEvent = dropEvent;
    }

    @Override
    public void run() {
        try {
            SeeUApplication seeUApplication = SeeUApplication.getInstance();
            ArrayList droppedFiles = this.droppedFiles;
            List dropTargets = this.dropTargets;
            // The boolean returned by doSendFilesOnDrop becomes the drop's success flag.
            boolean flag = seeUApplication.doSendFilesOnDrop(droppedFiles, dropTargets);
            dropEvent.dropComplete(flag);
        } catch (Exception exception) {
            // Any Exception, including one thrown by getInstance, still completes the drop,
            // reported as failed.
            dropEvent.dropComplete(false);
        }
    }
}

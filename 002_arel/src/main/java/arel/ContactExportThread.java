/*
 * Runs in the background and rewrites a RequestSender's stored contact file, leaving out the users
 * matched against the excluded list. It reopens the owner's reader and copies each serialized
 * InviteContactsGroupUser to a temporary file beside the storage path. Then it replaces the
 * current file with the temporary one and moves the owner to its pending index. The reader and
 * file state are reached through RequestSender's static accessors, so the old reader is closed
 * before openReader is called.
 */
package arel;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

class ContactExportThread extends Thread {

    final RequestSender owner;
    final ArrayList excluded;

    ContactExportThread(RequestSender owner, String groupName, ArrayList excl) {
        super(groupName);
        this.owner = owner;
        this.excluded = excl;
    }

    public void run() {

        boolean val = ExportState.branchFlag;

        try {
            if (!val) {
                // With nothing stored there is nothing to filter, so the thread ends without
                // touching any file.
                boolean hasStored = RequestSender.hasStoredFile(owner);
                if(hasStored == false) {
                    return;
                }

                // A reader that is still open is closed and cleared before openReader replaces it;
                // a failure while closing is ignored.
                ObjectInputStream objStream = RequestSender.getReader(owner);
                if(objStream != null) {
                    try {
                        objStream.close();
                        RequestSender.setReader(owner,null);
                    } catch(Exception ex) {
                    }
                }
            }

            RequestSender.openReader(owner);

            String tempName = RequestSender.getStoragePath(owner) + suffix;

            File exportFile = new File(tempName);

            exportFile.createNewFile();

            FileOutputStream outputStream = null;

            outputStream = new FileOutputStream(exportFile);

            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);

            // stays true only when the streams are to be closed after the loop
            boolean completed = true;
            try {
                do {
                    // Reading stops at a null entry or at the EOFException the object stream
                    // throws at end of file, and the catch below treats that exception as normal
                    // completion.
                    String line = (String) RequestSender.getReader(owner).readObject();

                    if (line == null) {
                        break;
                    }

                    InviteContactsGroupUser user = InviteContactsGroupUser.deserialize(line);
                    if(val) {
                        completed = false;
                        break;
                    }
                    // Users that containsUser matches against the excluded list are dropped; the
                    // rest are written back in their serialized string form, which keeps the file
                    // format.
                    if (!RequestSender.containsUser(owner, user, excluded)) {
                        objectOutputStream.writeObject(user.serialize());
                    }
                } while(!val);
            } catch (Exception ex) {
                if(val) {
                    completed = false;
                } else if (!(ex instanceof EOFException)) {
                    ex.printStackTrace();
                    objectOutputStream.close();
                    return;
                }
            }

            if (completed) {
                RequestSender.closeReader(owner);
                objectOutputStream.flush();
                objectOutputStream.close();
            }

            File currentFile = RequestSender.getCurrentFile(owner);
            File source = currentFile;
            if (!val) {
                if(currentFile == null) {
                    return;
                }

                // The old file is deleted first so the temporary file can take its name.
                currentFile.delete();
                source = exportFile;
            }

            source.renameTo(currentFile);

            RequestSender.moveToIndex(owner,RequestSender.getPendingIndex(owner));

        }

        catch(Exception ex) {
        }
    }

    /**
     * Appended to the storage path to name the temporary export file.
     */
    private static final String suffix;

    static {
        suffix = "".intern();
    }
}

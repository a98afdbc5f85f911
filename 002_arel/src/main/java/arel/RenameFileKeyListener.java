/*
 * Renames the file when Enter is typed while the name field is enabled.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RenameFileKeyListener extends KeyAdapter {
    final MRFRenameFile file;

    RenameFileKeyListener(MRFRenameFile file) {
        this.file = file;
    }

    @Override
    public void keyTyped(KeyEvent event) {
        try {
            boolean enabled = MRFRenameFile.getNameField(this.file).isEnabled();
            int key = enabled?1:0;
            // With stateFlag nonzero, key keeps only the 1 or 0 from the enabled test and never
            // equals 10, so no rename happens.
            if(MRFResultPanel.stateFlag == 0) {
                if(!enabled) {
                    return;
                }

                key = event.getKeyChar();
            }

            // 10 is the newline character that Enter produces in keyTyped.
            if(key == 10) {
                MRFRenameFile.rename(this.file);
            }
        } catch (Exception e) {
        }

    }
}

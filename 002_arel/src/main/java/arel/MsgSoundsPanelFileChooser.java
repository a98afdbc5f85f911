package arel;

import java.io.File;

import javax.swing.JFileChooser;

class MsgSoundsPanelFileChooser extends JFileChooser {
    final MsgSoundsPanel panel;
    private static final String FILE_SUFFIX = "";

    MsgSoundsPanelFileChooser(MsgSoundsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void approveSelection() {
        int guardFlag = SettingsPanel.guardFlag;
        try {
            File file = this.getSelectedFile();
            if (guardFlag != 0) {
                return;
            }
            if (file == null) {
                super.approveSelection();
                return;
            }
            String fileName = file.getName();
            if (guardFlag != 0) {
                return;
            }
            if (fileName == null) {
                super.approveSelection();
                return;
            }
            boolean accepted = fileName.endsWith(FILE_SUFFIX);
            if (guardFlag == 0) {
                if (accepted) {
                    super.approveSelection();
                    return;
                }
                accepted = file.isDirectory();
            }
            if (!accepted) {
                super.approveSelection();
                return;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            return;
        }
    }
}

package arel;

import java.io.File;

import javax.swing.JFileChooser;

class DialogHostFileChooser extends JFileChooser {
    
    final DialogHost owner;
    
    DialogHostFileChooser( DialogHost ao )
    {
        owner = ao;
    }
    
    private final static String[] extensions = {"".intern(),"".intern(),"".intern(),"".intern()};

    public void approveSelection() {
        try {
            File ff = getSelectedFile();
            if (ff == null) {
                super.approveSelection();
                return;
            }
            String n = ff.getName();
            if (n == null) {
                super.approveSelection();
                return;
            }
            if (n.endsWith(DialogHostFileChooser.extensions[0]) || n.endsWith(DialogHostFileChooser.extensions[3]) || n.endsWith(DialogHostFileChooser.extensions[1]) || n.endsWith(DialogHostFileChooser.extensions[2])) {
                ff = null;
                super.approveSelection();
                return;
            }
            if (ff.isDirectory()) {
                ff = null;
                return;
            }
            super.approveSelection();
        } catch (Exception anyExcp) {
            anyExcp.printStackTrace();
        }
    }
}

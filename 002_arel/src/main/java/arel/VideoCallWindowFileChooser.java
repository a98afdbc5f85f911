package arel;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

class VideoCallWindowFileChooser extends JFileChooser {
    final VideoCallWindow videoCallWindow;
    private static final String[] fileExtensions;
    
    VideoCallWindowFileChooser(final VideoCallWindow win) {
        this.videoCallWindow = win;
    }
    
    @Override
    public void setFileFilter(final FileFilter filter) {
        final boolean skipChecks = VideoCallWindow.skipChecks;
        super.setFileFilter(filter);
        try {
            FileFilter filter2 = filter;
            if (!skipChecks) {
                if (filter2 == null) {
                    return;
                }
                filter2 = filter;
            }
            if (filter2.getDescription() != null) {
                final File selectedFile = this.videoCallWindow.fileChooser.getSelectedFile();
                String baseName = null;
                File file = selectedFile;
                String name;
                nameLookup: {
                    if (!skipChecks) {
                        if (file == null) {
                            name = baseName;
                            break nameLookup;
                        }
                        file = selectedFile;
                    }
                    baseName = file.getName();
                    name = baseName;
                    if (!skipChecks) {
                        // strip the current extension from the selected file's name
                        final int lastIndex = name.lastIndexOf("");
                        if (lastIndex > 0 && lastIndex < baseName.length()) {
                            baseName = baseName.substring(0, lastIndex);
                        }
                        name = baseName;
                    }
                }
                if (!skipChecks) {
                    if (name == null) {
                        return;
                    }
                    name = baseName.trim();
                }
                int result = name.length();
                if (!skipChecks) {
                    if (result <= 0) {
                        return;
                    }
                    result = filter.getDescription().compareToIgnoreCase(fileExtensions[0]);
                }
                if (!skipChecks) {
                    if (result == 0) {
                        this.videoCallWindow.fileChooser.setSelectedFile(new File(baseName + fileExtensions[1]));
                    }
                    result = filter.getDescription().compareToIgnoreCase(fileExtensions[3]);
                }
                if (result == 0) {
                    this.videoCallWindow.fileChooser.setSelectedFile(new File(baseName + fileExtensions[2]));
                }
            }
        }
        catch (Exception ex) {}
    }
    
    @Override
    public void approveSelection() {
        try {
            this.videoCallWindow.onApproveSelection();
            super.approveSelection();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    static {
        // each entry is XOR-decoded with the same five-character rolling key
        final String[] fileExtensions2 = new String[4];
        
        final char[] chars0 = "".toCharArray();
        for (int i = 0; i < chars0.length; i++) {
            char key;
            switch (i % 5) {
                case 0: {
                    key = '\u0006';
                    break;
                }
                case 1: {
                    key = '=';
                    break;
                }
                case 2: {
                    key = '3';
                    break;
                }
                case 3: {
                    key = '\u001b';
                    break;
                }
                default: {
                    key = '\u0010';
                    break;
                }
            }
            chars0[i] = (char)(chars0[i] ^ key);
        }
        fileExtensions2[0] = new String(chars0).intern();
        
        final char[] chars1 = "".toCharArray();
        for (int i = 0; i < chars1.length; i++) {
            char key;
            switch (i % 5) {
                case 0: {
                    key = '\u0006';
                    break;
                }
                case 1: {
                    key = '=';
                    break;
                }
                case 2: {
                    key = '3';
                    break;
                }
                case 3: {
                    key = '\u001b';
                    break;
                }
                default: {
                    key = '\u0010';
                    break;
                }
            }
            chars1[i] = (char)(chars1[i] ^ key);
        }
        fileExtensions2[1] = new String(chars1).intern();
        
        final char[] chars2 = "".toCharArray();
        for (int i = 0; i < chars2.length; i++) {
            char key;
            switch (i % 5) {
                case 0: {
                    key = '\u0006';
                    break;
                }
                case 1: {
                    key = '=';
                    break;
                }
                case 2: {
                    key = '3';
                    break;
                }
                case 3: {
                    key = '\u001b';
                    break;
                }
                default: {
                    key = '\u0010';
                    break;
                }
            }
            chars2[i] = (char)(chars2[i] ^ key);
        }
        fileExtensions2[2] = new String(chars2).intern();
        
        final char[] chars3 = "".toCharArray();
        for (int i = 0; i < chars3.length; i++) {
            char key;
            switch (i % 5) {
                case 0: {
                    key = '\u0006';
                    break;
                }
                case 1: {
                    key = '=';
                    break;
                }
                case 2: {
                    key = '3';
                    break;
                }
                case 3: {
                    key = '\u001b';
                    break;
                }
                default: {
                    key = '\u0010';
                    break;
                }
            }
            chars3[i] = (char)(chars3[i] ^ key);
        }
        fileExtensions2[3] = new String(chars3).intern();
        
        fileExtensions = fileExtensions2;
    }
}

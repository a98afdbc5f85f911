/*
 * A file chooser bound to a ChatHistory that may rewrite the selected file name when the file
 * filter changes and that runs the history's approval step before closing. Each call reads the
 * static ChatHistoryResultsPanel.mode, and mode 0 turns on the null and empty-name checks.
 */
package arel;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

class ChatHistory$12 extends JFileChooser {
    private static final long serialVersionUID = -4439249141297223370L;
    final ChatHistory chatHistory;
    private static final String[] strings = new String[] {
        (xorDecode("".toCharArray())),
        (xorDecode("".toCharArray()))
    };
    // XOR with a rotating five-value key
    private static final String xorDecode(char[] chs) {
        // Each character is XORed with a key picked by its index modulo 5, and the result is
        // interned.
        for(int x=0, l=chs.length;x<l;++x) {
            int xork = 35;
            switch(x%5) {
                case 0: xork = 24; break;
                case 1: xork = 69; break;
                case 2: xork = 116; break;
                case 3: xork = 69; break;
                case 4: xork = 61; break;
            }
            chs[x] ^= xork;
        }
        return (new String(chs)).intern();
    }
    ChatHistory$12(ChatHistory this$0) {
        super();
        chatHistory = this$0;
    }

    @Override
    public void setFileFilter(FileFilter filter){
        // The mode is read once, before the superclass changes the filter, so one call works with
        // one mode value.
        int mode = ChatHistoryResultsPanel.mode;
        super.setFileFilter(filter);

        try {
            if (mode != 0 || filter != null) {
                if (filter.getDescription() != null) {
                    File f = this.chatHistory.fileChooser.getSelectedFile();
                    // The name comes from the chooser held in the history's fileChooser field.
                    String fullName = mode != 0 || f != null?f.getName():null;

                    if (mode == 0 && fullName != null) {
                        int i = fullName.lastIndexOf("");

                        if (i > 0 && i < fullName.length())
                            fullName = fullName.substring(0, i);
                    }
                    if (mode == 0 && fullName == null)
                        return;

                    // the trimmed name is only checked for emptiness
                    int check = ((mode == 0)?fullName.trim():fullName).length();
                    if (mode == 0) {
                        if (check <= 0)
                            return;
                        // In mode 0, check becomes zero only when the filter description matches
                        // strings[0] ignoring case.
                        check = filter.getDescription().compareToIgnoreCase(strings[0]);
                    }

                    if (check == 0){
                        this.chatHistory.fileChooser.setSelectedFile(new File(fullName + strings[1]));
                    }
                }
            }
        }
        catch (Exception ex) {}
    }

    @Override
    public void approveSelection() {
        try {
            // If onApproveSelection throws, super.approveSelection is skipped and the chooser
            // stays open.
            this.chatHistory.onApproveSelection();
            super.approveSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

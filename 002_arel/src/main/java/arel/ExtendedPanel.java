package arel;

import arel.ui.JRFrame;

public class ExtendedPanel extends ByteHolder{

    public ExtendedPanel() {
        super();
        helper = null;

        int cnt = ByteHolder.count;

        StatusBar statusBar = new StatusBar();

        this.helper =  statusBar;

        if(cnt != 0) {
            boolean val = JRFrame.sBranchFlag;
            val = !val;
            JRFrame.sBranchFlag = val;
        }
    }

    public StatusBar helper;
}

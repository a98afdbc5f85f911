/*
 * On its own thread, enables the getting-started focus component and requests focus for it. When
 * CheckUpdate.bTrue is set, it also inverts JRFrame.sBranchFlag.
 */
package arel;

import arel.ui.JRFrame;

class GettingStartedEnableThread extends Thread {
    final GettingStartedWebBrowser source;

    GettingStartedEnableThread(GettingStartedWebBrowser source, String name) {
        super(name);
        this.source = source;
    }

    @Override
    public void run() {
        boolean nbranch;
        nbranch = CheckUpdate.bTrue;

        // Enabling comes first because a disabled component cannot receive focus.
        GettingStarted.getFocusComponent(this.source.gettingStarted).setEnabled(true);
        GettingStarted.getFocusComponent(this.source.gettingStarted).requestFocus();

        if (nbranch ) {
            JRFrame.sBranchFlag = JRFrame.sBranchFlag ^ true ;
        }
    }
}

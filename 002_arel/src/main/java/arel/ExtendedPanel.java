/*
 * Gives each instance its own new AmfPropertyList in helper and, when AmfValue.count is nonzero at
 * construction, toggles JRFrame.sBranchFlag.
 */
package arel;

import arel.ui.JRFrame;

public class ExtendedPanel extends AmfValue{

    public ExtendedPanel() {
        super();
        helper = null;

        int cnt = AmfValue.count;

        this.helper = new AmfPropertyList();

        if(cnt != 0) {
            boolean val = JRFrame.sBranchFlag;
            val = !val;
            JRFrame.sBranchFlag = val;
        }
    }

    public AmfPropertyList helper;
}

/*
 * Contact listener that turns each event callback into a dial request on the main frame: added
 * passes code 1, updated 0 and removed 2 to doDialToPhoneNumber, forwarding the strings and type
 * unchanged with a final true.
 */
package arel.ui;

import arel.EmptyContactListener;

class MainFrameDialListener extends EmptyContactListener {

    MainFrameDialListener(SeeUMainFrame seeumainframe) {
        super();
        frame = seeumainframe;
    }

    @Override
    public void onEventAdded(String s, String s1, String s2, short type) {
        frame.doDialToPhoneNumber(s, (short)1, s1, s2, type, true);
    }

    @Override
    public void onEventUpdated(String s, String s1, String s2, short type) {
        frame.doDialToPhoneNumber(s, (short)0, s1, s2, type, true);
    }

    @Override
    public void onEventRemoved(String s, String s1, String s2, short type) {
        frame.doDialToPhoneNumber(s, (short)2, s1, s2, type, true);
    }

    final SeeUMainFrame frame;
}

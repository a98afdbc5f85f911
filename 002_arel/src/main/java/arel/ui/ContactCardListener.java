/*
 * Contact listener that passes the string and short from each status-text callback to the frame's
 * doViewContactCard; other callbacks keep EmptyContactListener's behaviour.
 */
package arel.ui;

import arel.EmptyContactListener;

class ContactCardListener extends EmptyContactListener {

    final SeeUMainFrame frame;

    ContactCardListener(SeeUMainFrame seeumainframe) {
        frame = seeumainframe;
    }

    @Override
    public void onStatusText(String s, short word0) {
        frame.doViewContactCard(s, word0);
    }
}

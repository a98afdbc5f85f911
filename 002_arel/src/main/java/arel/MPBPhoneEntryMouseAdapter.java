/*
 * On a mouse press over a phone entry, may clear its text field. With MPBPhoneEntry.flag false,
 * nothing happens when the field is disabled or MPBPhoneEntry.hasUserText reports user text.
 * Otherwise the field's text is set to empty and its text key is reset with two null arguments.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MPBPhoneEntryMouseAdapter extends MouseAdapter {
    final MPBPhoneEntry entry;

    MPBPhoneEntryMouseAdapter(MPBPhoneEntry mPBPhoneEntry) {
        this.entry = mPBPhoneEntry;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mousePressed(MouseEvent e) {
        boolean flag = MPBPhoneEntry.flag;
        boolean result = MPBPhoneEntry.getTextField(this.entry).isEnabled();
        MPBPhoneEntry mPBPhoneEntry;
        if (!flag) {
            if (!result) {
                return;
            }
            mPBPhoneEntry = this.entry;
            if (flag) {
                MPBPhoneEntry.getTextField(mPBPhoneEntry).setTextKey(null, null);
                return;
            }
            result = MPBPhoneEntry.hasUserText(mPBPhoneEntry);
        }
        if (result) {
            return;
        }
        MPBPhoneEntry.getTextField(this.entry).setText("");
        mPBPhoneEntry = this.entry;
        MPBPhoneEntry.getTextField(mPBPhoneEntry).setTextKey(null, null);
    }
}

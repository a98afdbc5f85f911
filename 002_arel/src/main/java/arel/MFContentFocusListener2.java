/*
 * When the watched component gains focus, this switches the button selection from download to
 * remove.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MFContentFocusListener2 extends FocusAdapter
{
    final MFContent content;
    MFContentFocusListener2(MFContent mfcontent)
    {
        super();
        content = mfcontent;
    }

    @Override
    public void focusGained(FocusEvent focusevent)
    {
        try
        {
            MFContent.getBtnDownload(content).setSelected(false);
            MFContent.getBtnRemove(content).setSelected(true);
        }
        catch (Exception _ex)
        {
        }
    }
}

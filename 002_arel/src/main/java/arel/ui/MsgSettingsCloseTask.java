/*
 * Task that, when run, calls setVisible on the shared MsgSettings with the fixed short code 3.
 */
package arel.ui;

import arel.MsgSettings;

//-------------------------------------------------------------------------------------------------
final class MsgSettingsCloseTask implements Runnable
{
    //-----------------------------------------------------
    MsgSettingsCloseTask(final ContactEditor editor) {this.editor = editor;}

    //-----------------------------------------------------
    public void run()
    {
        // Any exception is discarded, so a failure here is silent.
        try
        { MsgSettings.getSettings().setVisible((short) 3); }
        catch (final Exception e) {}
    }

    //-----------------------------------------------------
    private final ContactEditor editor;
}

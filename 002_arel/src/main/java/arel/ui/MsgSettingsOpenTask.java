/*
 * Task that, when run, calls setVisible on the shared MsgSettings with the fixed short code 4.
 */
package arel.ui;

import arel.MsgSettings;

//-----------------------------------------------------------------------------------------
final class MsgSettingsOpenTask implements Runnable
{
    //---------------------------------------------
    MsgSettingsOpenTask(final ContactEditor editor) {this.editor = editor;}

    //---------------------------------------------
    public void run()
    {
        // Any exception is discarded, so this task never reports a failure.
        try
        { MsgSettings.getSettings().setVisible((short) 4); }
        catch (final Exception e) {}
    }

    //---------------------------------------------
    private final ContactEditor editor;
}

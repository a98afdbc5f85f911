package arel.ui;

/**
 * The owner that the main window's command runnables (ContactAddRunnable, BuyCreditsRunnable,
 * MsgSettingsOpenTask, MsgSettingsCloseTask, WebCallLinkRunnable, OovooPlanRunnable,
 * SelectTabRunnable) are made for; they carry it and use none of it.
 */
public class ContactEditor {

}

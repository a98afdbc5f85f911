package arel.ui;

/**
 * Stands in for the missing owner of eight command runnables of this package, written from those
 * callers only: they add a contact, buy credits, open the camera or the audio page of the settings,
 * open the web call link window, open the plan page (two of them) and select the main window's third
 * tab. Each carries its owner and uses none of it; ImportContacts holds a field of it that nothing sets.
 * No class of any part is this owner or creates it, so the runnables are not reached.
 */
public class ContactEditor {

}

/*
 * Runnable that asks the application singleton to import contacts and discards any exception; the
 * owning listener is stored, but run does not use it.
 */
package arel.ui;

import arel.SeeUApplication;

class ImportContactsRunnable implements Runnable {

  /**
   * Parent listener
   */
  final SearchKeyListener owner;

  /**
   * Constructor
   *
   * @param owner parent listener
   */
  ImportContactsRunnable(SearchKeyListener owner) {
    super();
    this.owner = owner;
  }

  public void run() {
    try {
      SeeUApplication.getInstance().importContacts();
    } catch (Exception ex) {
    }
  }
}

/*
 * Updates the history book's layout on every resize of the watched component; moves, shows and
 * hides are ignored.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PhoneHistoryBookResizeAdapter extends ComponentAdapter
{
  final PhoneHistoryBook book;

  PhoneHistoryBookResizeAdapter(PhoneHistoryBook paramPhoneHistoryBook)
  {
    this.book = paramPhoneHistoryBook;
  }

  @Override
  public void componentResized(ComponentEvent paramComponentEvent)
  {
    PhoneHistoryBook.accessUpdateLayout(this.book);
  }
}

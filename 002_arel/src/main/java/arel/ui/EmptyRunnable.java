/*
 * Runnable whose run does nothing; it only stores the listener passed in.
 */
package arel.ui;

class EmptyRunnable
  implements Runnable
{
  final SearchKeyListener listener;

  EmptyRunnable(SearchKeyListener paramSearchKeyListener)
  {
    this.listener = paramSearchKeyListener;
  }

  public void run()
  {
  }
}

/*
 * On a separate thread, enables the tip-of-the-day window's close button and then gives it
 * keyboard focus.
 */
package arel;

class EnableFocusThread
  extends Thread
{
  final TipOfTheDayWindowBrowser owner;

  EnableFocusThread(TipOfTheDayWindowBrowser owner, String name)
  {
    super(name);
    this.owner = owner;
  }
  
  public void run()
  {
    TipOfTheDayWindow.getCloseButton(this.owner.outer).setEnabled(true);
    // Enabling comes first because AWT does not give focus to a disabled component.
    TipOfTheDayWindow.getCloseButton(this.owner.outer).requestFocus();
  }
}

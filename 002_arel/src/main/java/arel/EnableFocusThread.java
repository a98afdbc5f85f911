package arel;

class EnableFocusThread
  extends Thread
{
  final TipOfTheDayWindow$2 owner;

  EnableFocusThread(TipOfTheDayWindow$2 owner, String name)
  {
    super(name);
    this.owner = owner;
  }
  
  public void run()
  {
    TipOfTheDayWindow.getCloseButton(this.owner.outer).setEnabled(true);
    TipOfTheDayWindow.getCloseButton(this.owner.outer).requestFocus();
  }
}

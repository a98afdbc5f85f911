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
    TipOfTheDayWindow._access$100(this.owner.this$0).setEnabled(true);
    TipOfTheDayWindow._access$100(this.owner.this$0).requestFocus();
  }
}

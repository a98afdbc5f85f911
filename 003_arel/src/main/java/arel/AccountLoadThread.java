package arel;

class AccountLoadThread extends Thread
{
  final AccountInfo owner;
  
  AccountLoadThread(AccountInfo owner)
  {
    super();
    this.owner =owner;
  }
  
  @Override
  public void run()
  {
  try
    {
      // Marks the owner as loading, applies its data, then notifies the listener if one is set.
      // Failures are printed.
      AccountInfo.setLoading(owner,true);
      AccountInfo.apply(owner,AccountInfo.getData(owner));
      if(AccountInfo.getListener(owner)!=null)
      {
        AccountInfo.getListener(owner).update();
      }
    }
  catch(Exception e)
    {
      e.printStackTrace();
    }
  }
}

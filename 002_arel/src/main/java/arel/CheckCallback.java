/*
 * A CheckDialog that always reports the check as passed and does nothing on error or success.
 */
package arel;

class CheckCallback implements CheckDialog
{
  final SeeUApplication application;

  CheckCallback(SeeUApplication app)
  {
    this.application = app;
  }
  public boolean isCheck() {
    return true;
  }
  public void showError() {
  }
  public void success() {
  }
}

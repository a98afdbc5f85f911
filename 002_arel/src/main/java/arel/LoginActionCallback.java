/*
 * A callback contract with one method for confirming and one for cancelling; implementers must
 * supply both.
 */
package arel;

public interface LoginActionCallback
{
  public void onConfirm();
  public void onCancel();
}

/*
 * Callbacks that deliver two separate text values, a first and a second.
 */
package arel;

public abstract interface TextCallbackListener
{
  public abstract void onFirstText(String paramString);

  public abstract void onSecondText(String paramString);
}

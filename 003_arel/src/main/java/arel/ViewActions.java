/*
 * Four callbacks without arguments or results, named open, close, update and reset.
 */
package arel;

public interface ViewActions {
  void onOpen();

  void onClose();

  void onUpdate();

  void onReset();

}

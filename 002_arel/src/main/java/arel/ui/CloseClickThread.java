/*
 * Thread that, once started, calls onCloseClick on the owner's frame.
 */
package arel.ui;

class CloseClickThread extends Thread {
  final SignOutActionListener owner;

  CloseClickThread(SignOutActionListener owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.frame.onCloseClick();
  }
}

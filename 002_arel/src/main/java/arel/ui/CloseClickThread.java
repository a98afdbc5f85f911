package arel.ui;

class CloseClickThread extends Thread {
  final LastNameKeyListener owner;

  CloseClickThread(LastNameKeyListener owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.frame.onCloseClick();
  }
}

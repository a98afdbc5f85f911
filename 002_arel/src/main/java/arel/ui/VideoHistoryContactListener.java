/*
 * Contact listener that, on completion, starts a phone video call from history with the
 * to-account, to-service and from-account and ignores the status. On error it starts a video call
 * from history with the error parameter.
 */
package arel.ui;

import arel.EmptyContactListener;

class VideoHistoryContactListener extends EmptyContactListener {
  final SeeUMainFrame frame;

  VideoHistoryContactListener(SeeUMainFrame frame) {
    super();
    this.frame = frame;
  }

  @Override
  public void onEventCompleted(String ToAccount,
      String ToService,
      String FromAccount,
      short mstatus) {
    frame.startPhoneVideoCallFromHistory(ToAccount,
        ToService,
        FromAccount);
  }

  @Override
  public void onError(String param) {
    frame.startVideoCallFromHistory(param);
  }
}

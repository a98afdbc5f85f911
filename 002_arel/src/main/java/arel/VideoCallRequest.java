/*
 * Handles the result of a call duration request made when a video call starts. A paid call with no
 * credit balance is torn down and the user is sent to the buy-credits screen. Otherwise the call
 * is recorded in CallStatistics, the call code is set, the peer gets an info message with code 9,
 * a CallSignal goes out and the session connects. A request error runs the same teardown as the
 * no-credit case, without the billing screen.
 */
package arel;

class VideoCallRequest extends CallDurationRequest
{
  final String phoneNumber;
  final VideoCallController owner;

  VideoCallRequest(VideoCallController videocallcontroller, String s, String s1, String s2)
  {
    super(s, s1);
    owner = videocallcontroller;
    phoneNumber = s2;
  }

  @Override
  public void requestComplite(Response response)
  {
    int flag = VideoCallController.controlFlag;
    boolean paidCall = false;
    try
    {
      // Duration arrives in seconds and is stored in minutes; for example, 90 seconds gives 1.5.
      double minutes = (double)((CallDurationRequest)response).durationSeconds / 60D;
      paidCall = ((CallDurationRequest)response).paid;
      // The no-credit check needs a paid call, and when the flag is 0 it also needs a user
      // package.
      if (paidCall && (flag != 0 || UserPackage.getPackage() != null)) {
        // Paid call without credit: end the call and offer to buy credits
        if (UserPackage.getPackage().getCreditTotalBalance() <= 0.0D) {
          Contact contact = ContactRegistry.getInstance().getCurrentUser();
          // The peer is sent an info message with code 12 before the local teardown.
          VideoCallController.getCallSession(owner).sendInfo(new ArlMsgVideoCallInfo(VideoCallController.getCallSession(owner).getPeerId(), VideoCallController.getCallId(), (byte) 12));
          // When the flag is 0 and no number was dialed, the default number is shown instead.
          VideoCallController.getWindow(owner).showPhoneNoResponseMessage(contact.getName(), (flag == 0 && VideoCallController.getDialedNumber(owner) == null) ? VideoCallController.getDefaultNumber() : VideoCallController.getDialedNumber(owner));
          boolean calling = VideoCallController.isCalling(owner);
          // When the flag is 0 and a call is active with session state 0, the call is finished and
          // billing is shown at once, skipping the state reset below.
          if (flag == 0) {
            if (calling && VideoCallController.getCallSession(owner).getState() == 0) {
              owner.finishCall(0);
              SeeUApplication.activate();
              SeeUApplication.getMainWindow().showBuyCreditsBilling();
              return;
            }
          } else if (!calling) {
            owner.finishCall(0);
          }
          // In every other case the no-response report, the reset of calling and number state, and
          // the billing screen all run.
          MessageDispatcher3.reportNoResponse(contact.getName(), (flag == 0 && VideoCallController.getDialedNumber(owner) == null) ? VideoCallController.getDefaultNumber() : VideoCallController.getDialedNumber(owner));
          VideoCallController.setCalling(owner, false);
          VideoCallController.setCallInProgress(false);
          VideoCallController.setDialedNumber(owner, (String) null);
          VideoCallController.setCurrentNumber((String) null);
          SeeUApplication.activate();
          SeeUApplication.getMainWindow().showBuyCreditsBilling();
          return;
        }
      }
      // The connection address is built from the current user's name and is used both in the
      // signal and in the session connect.
      String address = CallSignal.formatAddress(ContactRegistry.getInstance().getCurrentUser().getName());
      // The code starts at 1 for a paid call and 0 otherwise, and is kept only when the flag is
      // not 0.
      int code = paidCall ? 1 : 0;
      if (flag == 0) {
        // An unpaid call is recorded as paid once the video call balance is used up
        if (!paidCall && UserPackage.getPackage() != null && UserPackage.getPackage().getVCInformation() != null) {
          if (UserPackage.getPackage().getVCInformation().getBalance() <= 0.0D) {
            paidCall = true;
          }
        }
        // The phone number and the minutes are each passed twice, so a 90-second call is recorded
        // as 1.5 minutes in both slots.
        CallStatistics.getInstance().record(phoneNumber, phoneNumber, minutes, minutes, paidCall);
        // When the flag is 0, the controller's current call code replaces the paid or unpaid code.
        code = VideoCallController.getCallCode();
      }
      VideoCallController.setCallCode(CallSignal.formatCode((short)code));
      // Once the code is set, the peer gets an info message with code 9, then the signal is sent,
      // then the session connects to the address.
      VideoCallController.getCallSession(owner).sendInfo(new ArlMsgVideoCallInfo(VideoCallController.getCallSession(owner).getPeerId(), VideoCallController.getCallId(), (byte) 9));
      CallSignal signal = new CallSignal(VideoCallController.messageType, VideoCallController.getCallId(), VideoCallController.getDefaultNumber(), "", address);
      VideoCallController.getSignalChannel(owner).send(signal);
      VideoCallController.getCallSession(owner).connect(address, VideoCallController.getCallId());
    }
    catch (Exception localException)
    {
    }
  }

  @Override
  public void onRequestError(Exception exception)
  {
    int flag = VideoCallController.controlFlag;
    try
    {
      // Teardown on error matches the no-credit path but never opens the billing screen.
      Contact contact = ContactRegistry.getInstance().getCurrentUser();
      VideoCallController.getCallSession(owner).sendInfo(new ArlMsgVideoCallInfo(VideoCallController.getCallSession(owner).getPeerId(), VideoCallController.getCallId(), (byte) 12));
      VideoCallController.getWindow(owner).showPhoneNoResponseMessage(contact.getName(), (flag == 0 && VideoCallController.getDialedNumber(owner) == null) ? VideoCallController.getDefaultNumber() : VideoCallController.getDialedNumber(owner));
      boolean calling = VideoCallController.isCalling(owner);
      // An active call with session state 0 is only finished here; the report and state reset are
      // skipped.
      if (flag == 0) {
        if (calling && VideoCallController.getCallSession(owner).getState() == 0) {
          owner.finishCall(0);
          return;
        }
      } else if (!calling) {
        owner.finishCall(0);
      }
      MessageDispatcher3.reportNoResponse(contact.getName(), (flag == 0 && VideoCallController.getDialedNumber(owner) == null) ? VideoCallController.getDefaultNumber() : VideoCallController.getDialedNumber(owner));
      VideoCallController.setCalling(owner, false);
      VideoCallController.setCallInProgress(false);
      VideoCallController.setDialedNumber(owner, (String) null);
      VideoCallController.setCurrentNumber((String) null);
    }
    catch (Exception exception1)
    {
      // Unlike requestComplite, a failure during teardown prints its stack trace instead of being
      // silently swallowed.
      exception1.printStackTrace();
    }
  }
}

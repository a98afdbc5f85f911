package arel;

class DelayedContactAdder implements Task {
   public String callId = null;
   public String userId = null;
   public boolean addToList = false;
   public short callType = 0;

   public DelayedContactAdder(short callType) {
      this.callType = callType;
   }

   public void run() {
      boolean disabled = MessageDispatcher3.disabled;
      try {
         Thread.sleep(1000L);
         VideoCallController.getCallingUi().hideCallingMessage(this.callId, this.userId, this.callType);
         Contact contact = ContactRegistry.getInstance().findContact(this.userId);
         CallSession session = VideoCallController.getController().getSession();
         if (!disabled) {
            if (session != null) {
               if (VideoCallController.getController().getSession().containsUser(contact.getId())) {
                  VideoCallController.getController().getSession().removeUser(contact.getId());
                  VideoCallController.getCallingUi().addToAddContactList(contact);
                  VideoCallController.getController().getSession().addUser(this.userId);
                  if (!this.addToList) {
                     return;
                  }
                  VideoCallController.getController().refresh();
                  return;
               }
            }
            VideoCallController.getController().getSession().addUser(this.userId);
            boolean contained = VideoCallController.getController().getSession().containsUser(contact.getId());
            if (!contained) {
               VideoCallController.getCallingUi().addToAddContactList(contact);
            }
            VideoCallController.getCallingUi().repaint();
            if (!this.addToList) {
               return;
            }
         } else {
            if (!session.containsUser(contact.getId())) {
               return;
            }
         }
         VideoCallController.getController().getSession().addUser(this.userId);
         VideoCallController.getController().refresh();
      } catch (Exception ex) {
      }
   }
}

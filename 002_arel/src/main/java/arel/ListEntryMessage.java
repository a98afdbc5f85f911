/*
 * Task that, when a video call window exists and a client is set, waits one second, removes that
 * media client from the current video call window and clears the client; if flag is set it then
 * resets the controller's call state to 0.
 */
package arel;

class ListEntryMessage implements Task {

	public Attachment client = null;
	public boolean flag = false;

	public void run() {
		boolean disabled = MessageDispatcher3.disabled;

		try {
			if(VideoCallController.getVideoCallWindow() != null && this.client != null) {
				// The sleep blocks the thread running this task; an interruption lands in the
				// catch, which prints the stack trace.
				Thread.sleep(1000L);
				if(!disabled) {
					if(VideoCallController.getInstance() != null) {
						VideoCallWindow window = VideoCallController.getVideoCallWindow();
						if(!disabled) {
							if(window != null) {
								window = VideoCallController.getVideoCallWindow();
								window.removeVCMediaClient(this.client);
							}
						} else {
							window.removeVCMediaClient(this.client);
						}
					}

					this.client = null;
				}

				if(this.flag) {
					VideoCallController controller = VideoCallController.getInstance();
					if(!disabled) {
						if(controller == null) {
							return;
						}

						controller = VideoCallController.getInstance();
					}

					controller.setCallState(0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

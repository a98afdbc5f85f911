/*
 * Waits through ThreadUtil.sleep(2000), then calls a static VideoCallMessage method on the owner;
 * any exception is ignored.
 */
package arel;

class VideoMessageThread extends Thread {

  final VideoCallMessage owner;

  VideoMessageThread(VideoCallMessage vcmp,String name) {
    super(name);

    this.owner = vcmp;
  }

  @Override
  public void run() {
    try {

      ThreadUtil.sleep(2000);
      VideoCallMessage._access$1700(owner);
    }
    catch (Exception ex) {

    }

  }
}

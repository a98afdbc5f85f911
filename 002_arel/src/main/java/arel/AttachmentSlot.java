/*
 * Holds one Attachment and its byte priority for a VideoCallController; the constructor's null and
 * -1 defaults are overwritten at once.
 */
package arel;

class AttachmentSlot
{
  public AttachmentSlot(VideoCallController controller, Attachment newAttachment, byte newPriority)
  {
    this.controller = controller;
    this.item = null;
    this.priority = -1;
    this.item = newAttachment;
    this.priority = newPriority;
  }
  
  public Attachment item;
  public byte priority;
  final VideoCallController controller;
}

package arel;

/**
 * Public interface of chat event.
 * 
 */
public interface ChatEventListener3 {
  /**
   * Called with a packet and an id.
   * 
   * @param buff
   *            packet buffer
   * @param ssID
   *            id passed along with the packet
   */
  public void onEvent(PacketBuffer buff, long ssID);

  /**
   * Method is called on UI event
   * 
   * @param aEvent
   *            ui event
   */
  public void onUiEvent(UIEvent aEvent);
}

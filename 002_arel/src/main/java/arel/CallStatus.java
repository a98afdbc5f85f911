/*
 * Holds a call state byte and a timestamp, and renders them as a text label.
 */
package arel;

class CallStatus
{
  public byte state = 0;
  public long timestamp = 0L;
  private static final String[] labels = { "",  "",  "",  "" };

  public CallStatus()
  {
  }

  public CallStatus(byte paramByte)
  {
    this.state = paramByte;
  }

  @Override
  public String toString()
  {
    int i = RandomAccessStreamHandler.callCount;
    String str = "";
    // The label depends on state only while RandomAccessStreamHandler.callCount is zero: state 1
    // gives labels[3], and a state outside 0 to 2 adds nothing; any other count gives labels[1].
    if (i == 0)
    {
      switch (this.state)
      {
      case 0:
        str = labels[2];
        break;
      case 1:
        str = labels[3];
        break;
      case 2:
        str = labels[1];
        break;
      default:
        break;
      }
    }
    else
      str = labels[1];
    return labels[0]+str+"";
  }
}

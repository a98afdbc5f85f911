/*
 * A span node that holds start, end, length and an offset, and links to its neighbours through the
 * public next and previous fields. The constructor takes the length separately and does not check
 * it against start and end, so callers must keep the three consistent. The offset starts at 0 and
 * changes only through setOffset. toString joins labels from a static string table with the four
 * values.
 */
package arel;

public class TimeSpan
{
  /**
   * Nothing in this class maintains the links, so whoever builds a chain must set both directions.
   */
  public TimeSpan next = null;
  public TimeSpan previous = null;
  /**
   * Changed only by setOffset and 0 until then.
   */
  private long offset = 0L;
  private long length = 0L;
  private long start = 0L;
  private long end = 0L;
  private static final String[] strings;

  public TimeSpan(long startTime, long endTime, long dur)
  {
    this.start = startTime;
    this.end = endTime;
    this.length = dur;
  }

  public void setOffset(long offs)
  {
    this.offset = offs;
  }

  public long getOffset()
  {
    return this.offset;
  }

  public long getStart()
  {
    return this.start;
  }

  public long getEnd()
  {
    return this.end;
  }

  public long getLength()
  {
    return this.length;
  }

  @Override
  public String toString()
  {
    // Values are written in the order length, end, start, offset, each after the label at table
    // index 0, 3, 2 and 1; reordering the table changes which label precedes which value.
    StringBuffer localStringBuffer = new StringBuffer();
    localStringBuffer.append(strings[0]);
    localStringBuffer.append(getLength());
    localStringBuffer.append(strings[3]);
    localStringBuffer.append(getEnd());
    localStringBuffer.append(strings[2]);
    localStringBuffer.append(getStart());
    localStringBuffer.append(strings[1]);
    localStringBuffer.append(getOffset());
    localStringBuffer.append("");
    return localStringBuffer.toString();
  }

  static
  {
    // Fills the four-entry label table once, at class load. Each entry's characters are XORed with
    // a key that cycles through five values by index, and the result is interned.
    String[] arrayOfString = new String[4];
    char[] arrayOfChar = "".toCharArray();
    for (int i = 0; i < arrayOfChar.length; ++i)
    {
      int n;
      switch (i % 5)
      {
        case 0:
          n = 96;
          break;
        case 1:
          n = 40;
          break;
        case 2:
          n = 59;
          break;
        case 3:
          n = 102;
          break;
        default:
          n = 92;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ n);
    }
    arrayOfString[0] = new String(arrayOfChar).intern();
    arrayOfChar = "".toCharArray();
    for (int i = 0; i < arrayOfChar.length; ++i)
    {
      int n;
      switch (i % 5)
      {
        case 0:
          n = 96;
          break;
        case 1:
          n = 40;
          break;
        case 2:
          n = 59;
          break;
        case 3:
          n = 102;
          break;
        default:
          n = 92;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ n);
    }
    arrayOfString[1] = new String(arrayOfChar).intern();
    arrayOfChar = "".toCharArray();
    for (int i = 0; i < arrayOfChar.length; ++i)
    {
      int n;
      switch (i % 5)
      {
        case 0:
          n = 96;
          break;
        case 1:
          n = 40;
          break;
        case 2:
          n = 59;
          break;
        case 3:
          n = 102;
          break;
        default:
          n = 92;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ n);
    }
    arrayOfString[2] = new String(arrayOfChar).intern();
    arrayOfChar = "".toCharArray();
    for (int i = 0; i < arrayOfChar.length; ++i)
    {
      int n;
      switch (i % 5)
      {
        case 0:
          n = 96;
          break;
        case 1:
          n = 40;
          break;
        case 2:
          n = 59;
          break;
        case 3:
          n = 102;
          break;
        default:
          n = 92;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ n);
    }
    arrayOfString[3] = new String(arrayOfChar).intern();
    strings = arrayOfString;
  }
}

/*
 * Wraps either a sent or a received history item as one row of the message list, and keeps display
 * data such as image, sender, recipient, flags and tag beside it. Kind 0 marks a received item and
 * kinds 1 to 3 a sent one; the accessors switch on kind to read subject, audio and read state from
 * the matching item. Each constructor turns the item's size into display text once through
 * formatSize, and getDisplaySize localises the unit. toString and equals both follow
 * ItemComparator.getSortMode(), so a row renders and compares by kind, sender, subject, size or
 * date depending on the active sort mode.
 */
package arel;

import arel.registry.ReceivedMessageHistoryItem;
import arel.registry.SentMessageHistoryItem;

import java.awt.Image;
import java.io.Serializable;
import java.util.Date;

/**
 * Single row in the message list.
 *
 */
public class MessageRow implements Serializable {

  private static final String kiloUnit;
  private static final String megaUnit;
  private static final String bytesUnit = "";
  private static final String lookupKey;

  static {
    // Unit suffixes and the translation key are decoded once at class load; getDisplaySize and
    // toString pass a suffix and lookupKey to LanguageManager.translate.
    kiloUnit = decodeString(xorChars(""));
    megaUnit = decodeString(xorChars(""));
    lookupKey = decodeString(xorChars(""));
  }

  /**
   * Row kind: 0 is a received item and 1 to 3 a sent item; any other value makes the kind-based
   * accessors return their defaults.
   */
  public short kind = -1;
  /**
   * Raw size read from the item; formatSize derives sizeText and unitSuffix from it, while
   * getSize, equals and hashCode use it directly.
   */
  private long sizeInBits = 0;
  private arel.registry.SentMessageHistoryItem sentItem = null;
  private arel.registry.ReceivedMessageHistoryItem receivedItem = null;
  public java.awt.Image image = null;
  private Date date = null;
  public String sender = null;
  public String recipient = null;
  public boolean selected = true;
  public boolean flagged = false;
  public String tag = null;
  /**
   * Formatted number and unit key; unitSuffix stays null when no size was formatted, and then
   * getDisplaySize returns sizeText alone.
   */
  private String sizeText = new String();
  private String unitSuffix = null;

  /**
   * Sent-item row; kind comes from the caller. The item's size string is parsed as a long. A null
   * size leaves size 0 and no unit, and a parse failure prints the trace but keeps the fields
   * already assigned.
   */
  public MessageRow(arel.registry.SentMessageHistoryItem item, String sender,
      String recipient, Image image, short kind, boolean flagged) {
    try {
      this.kind = kind;
      this.sentItem = item;
      this.image = image;
      this.sender = sender;
      this.flagged = flagged;
      this.recipient = recipient;
      if (item.getSize() != null) {
        sizeInBits = Long.parseLong(item.getSize());
        this.formatSize(sizeInBits);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Received-item row, always kind 0; the item gives its size as a number, and the size is
   * formatted at once.
   */
  public MessageRow(arel.registry.ReceivedMessageHistoryItem item,
      String sender, String recipient, Image image) {
    try {
      this.kind = 0;
      this.receivedItem = item;
      this.image = image;
      this.sender = sender;
      this.recipient = recipient;

      sizeInBits = item.getSizeInBits();
      this.formatSize(sizeInBits);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public Image getImage() {
    return image;
  }

  /**
   * Prefers the received item's ID. When Config4.state is non-zero, the sent item's ID replaces it
   * if a sent item is set. Returns an empty string when neither item is set, or the last ID read
   * if a call throws.
   */
  public String getMessageId() {
    String id = "";
    try {
      if (this.receivedItem != null) {
        id = this.receivedItem.getMessageID();
        if (Config4.state == 0) { return id; }
      }
      if (this.sentItem != null) {
        id = this.sentItem.getMessageID();
      }
    } catch (Exception ex) {
    }
    return id;
  }

  public arel.registry.SentMessageHistoryItem getSentItem() {
    return sentItem;
  }

  public arel.registry.ReceivedMessageHistoryItem getReceivedItem() {
    return receivedItem;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /**
   * Kind 0 reads the received item and kinds 1 to 3 the sent item; any other kind, a missing item
   * or an exception gives false.
   */
  public boolean isAudioOnly() {
    try {
      boolean result = false;
      switch (kind) {
        case 0:
          if (this.receivedItem != null) {
            result = this.receivedItem.isAudioOnly();
          }
          break;
        case 1:
        case 2:
        case 3:
          if (this.sentItem != null) {
            return this.sentItem.isAudioOnly();
          }
          break;
      }
      return result;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Sent kinds 1 to 3 always count as read; only a received row asks its item, and any other kind
   * reports unread.
   */
  public boolean isMessageRead() {
    try {
      boolean result = false;
      switch (kind) {
        case 0:
          if (this.receivedItem != null) {
            result = this.receivedItem.isMessageReaded();
          }
          break;
        case 1:
        case 2:
        case 3:
          result = true;
          break;
        default:
          break;
      }
      return result;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Same kind dispatch as isAudioOnly, with an empty string as the fallback.
   */
  public String getSubject() {
    try {
      String subject = "";
      switch (kind) {
        case 0:
          if (this.receivedItem != null) {
            subject = this.receivedItem.getSubject();
          }
          break;
        case 1:
        case 2:
        case 3:
          if (this.sentItem != null) {
            return this.sentItem.getSubject();
          }
          break;
      }
      return subject;
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * Computed once and cached in date. Sent kinds parse the item's receive time as milliseconds,
   * and a missing time caches the current date. Kinds outside 0 to 3 return the cached field,
   * which is null on the first call. On an exception the trace is printed and a new current Date
   * is returned, while anything already put in date stays cached.
   */
  public Date getDate() {
    try {
      if (date == null) {
        switch (kind) {
          case 0:
            break;
          case 1:
          case 2:
          case 3:
            if (this.sentItem != null) {
              String utime = sentItem.getReceiveTime();
              if (utime == null) {
                date = new Date();
                if (Config4.state == 0) { break; }
              }
              date = FileTimeConverter.fromMillis(Long.parseLong(utime));
            }
            break;
          default:
            return date;
        }

        // Runs for every kind 0 to 3 that gets here, so a received item replaces a date taken from
        // a sent item.
        if (this.receivedItem != null) {
          date = FileTimeConverter.fromTicks(receivedItem.getTimeMillis());
        }
      }
      return date;
    } catch (Exception e) {
      e.printStackTrace();
      return new Date();
    }
  }

  public String getSender() {
    return sender;
  }

  public String getRecipient() {
    return recipient;
  }

  public long getSize() {
    try {
      return sizeInBits;
    } catch (Exception e) {
      e.printStackTrace();
      return 0;
    }
  }

  /**
   * The unit key is translated with lookupKey, and a null or blank translation falls back to the
   * raw key. For example, sizeText "4" with the kilo unit yields "4", a space, then that unit.
   */
  public String getDisplaySize() {
    try {
      if (unitSuffix != null) {
        LanguageManager locale = LanguageManager.getInstance();
        String unit = locale.translate(unitSuffix, lookupKey);
        if (unit == null || unit.trim().length() == 0) {
          unit = unitSuffix;
        }
        return sizeText + " " + unit;
      }
      return sizeText;
    } catch (Exception ex) {
      return sizeText;
    }
  }

  /**
   * Text depends on the sort mode: mode 0 gives the kind number, 1 the sender, 3 the subject and 4
   * the localised size as in getDisplaySize. Mode 2, any other mode and any exception use the
   * date's toString.
   */
  @Override
  public String toString() {
    try {
      int mode = ItemComparator.getSortMode();
      switch (mode) {
        case 0:
          return kind + "";
        case 1:
          return getSender();
        case 3:
          return getSubject();
        case 4:
          if (unitSuffix != null) {
            LanguageManager locale = LanguageManager.getInstance();
            String unit = locale.translate(unitSuffix, lookupKey);
            if (unit == null || unit.trim().length() == 0) {
              unit = unitSuffix;
            }
            return sizeText + " " + unit;
          }
          return sizeText;
      }
      return getDate().toString();
    } catch (Exception ex) {
      return getDate().toString();
    }
  }

  /**
   * Mode 0: rows with the same flagged state are equal when their audio-only state matches;
   * otherwise the result is true only if the other row is flagged. Modes 1, 3 and 4 compare
   * sender, subject and raw size, and other modes compare dates. Any exception, such as a failed
   * cast or a null argument, returns true.
   */
  @Override
  public boolean equals(Object o) {
    try {
      MessageRow item = (MessageRow) o;
      int mode = ItemComparator.getSortMode();
      switch (mode) {
        case 0:
          if ((item.flagged && this.flagged)
              || (!item.flagged && !this.flagged)) {
            return this.isAudioOnly() == item.isAudioOnly();
          }
          if (item.flagged) { return true; }
          return false;
        case 1:
          return this.getSender().equals(item.getSender());
        case 3:
          return this.getSubject().equals(item.getSubject());
        case 4:
          return this.getSize() == item.getSize();
        default:
          return this.getDate().equals(item.getDate());
      }
    } catch (Exception ex2) {
      return true;
    }
  }

  /**
   * Combines kind, the raw size with its high and low 32 bits folded together, flagged and tag,
   * using multiplier 71. When Config2.flag is non-zero it also sets Config4.state to one more than
   * the value read on entry.
   */
  @Override
  public int hashCode() {
    int base = Config4.state;
    int hash = 3;
    hash = 71 * hash + this.kind;
    hash = 71 * hash + (int) (this.sizeInBits ^ (this.sizeInBits >>> 32));
    hash = 71 * hash + (this.flagged ? 1 : 0);
    hash = 71 * hash + (this.tag != null ? this.tag.hashCode() : 0);
    if (Config2.flag != 0) {
      Config4.state = base + 1;
    }
    return hash;
  }

  /**
   * Turns a byte count into display text and a unit key in steps of 1024. Counts 0 to 999 show as
   * the plain number with the bytes unit, and 1000 to 1023 get fixed text with the kilo unit.
   * Below 1024 KB the text is whole kilobytes, rounded up by the leftover rule below; 1000 to 1023
   * KB get fixed text with the mega unit. Larger counts use the megabyte branch. Any exception
   * sets both fields to a fixed text.
   */
  private void formatSize(long sizeInBits2) {
    // mark keeps Config4.state from entry; in the megabyte branch a non-zero mark makes the full
    // decimal text show.
    int mark = Config4.state;
    try {
      if (sizeInBits2 < 1024) {
        if (sizeInBits2 >= 1000) {
          sizeText = "";
          unitSuffix = kiloUnit;
        } else {
          sizeText = "" + sizeInBits2;
          unitSuffix = bytesUnit;
        }
      } else {
        long thousand = 1024;
        // Whole kilobytes, truncated; for 5000 this is 4.
        long mult = sizeInBits2 / thousand;
        if (mult < thousand) {
          if (mult >= 1000) {
            sizeText = "";
            unitSuffix = megaUnit;
          } else {
            // Leftover bytes, 0 to 1023. For 5000 the leftover is 904: first digit 9, val 10
            // becomes 1, no round-up, so "4" shows. For 4800 the leftover is 704: first digit 7,
            // val 8, so it shows "5".
            long num = sizeInBits2 - mult * thousand;
            if (num != 0) {
              String tmp = num + "";
              if (tmp.length() > 1) {
                tmp = tmp.substring(0, 1);
              }
              long val = Integer.parseInt(tmp) + 1;
              if (val % 10 == 0) {
                val = val / 10;
              }
              if (val >= 8) {
                mult++;
              }
            }
            sizeText = "" + mult;
            unitSuffix = kiloUnit;
          }
        } else {
          // megabytes-format
          String tmp = "" + sizeInBits2 / 1048576.0;
          // keep a single fractional digit
          String megatmp = "";
          String mantissa = "";
          String suffix = "";
          int point = 0;
          try {
            // Looks for the separator in the decimal text. Only a position after the first
            // character counts as found; otherwise the whole text shows.
            point = tmp.indexOf("");
            if (point > 0 && point < tmp.length()) {
              megatmp = tmp.substring(0, point);
              if (point + 2 <= tmp.length()) {
                // Keeps one digit after the separator; a zero digit is dropped so whole values
                // show no fraction. A non-zero digit is appended only when mark is 0, and a
                // non-zero mark shows the whole decimal text.
                mantissa = tmp.substring(point + 1, point + 2);
                long mantissaInt = Integer.parseInt(mantissa);
                if (mantissaInt != 0 && (point + 2) < tmp.length()) {
                  mantissa = "" + mantissaInt;
                  if (mantissaInt == 10) {
                    int megaInt = Integer.parseInt(megatmp);
                    megatmp = "" + (megaInt + 1);
                    mantissaInt = 0;
                  }
                }
                if (mantissaInt % 10 == 0) {
                  mantissa = "";
                  mantissaInt = 0;
                }
                if (mantissaInt != 0 && mark == 0) {
                  suffix = "" + mantissa;
                }
                else if (mark != 0) {
                  megatmp = tmp;
                }
              }
            } else {
              megatmp = tmp;
            }
          } catch (Exception ex) {
            suffix = "";
            megatmp = tmp;
          }
          sizeText = "" + megatmp + suffix;
          unitSuffix = megaUnit;
        }
      }
    } catch (Exception e) {
      sizeText = "";
      unitSuffix = "";
    }
  }

  /**
   * Returns the array as it is unless it holds exactly one character, which is XORed in place with
   * 0x1a.
   */
  private static char[] xorChars(String s) {
    char[] data = s.toCharArray();
    char[] out = data;
    int length;
    do {
      length = out.length;
      if (length != 1) {
        return out;
      }
    } while (length == 0);
    out[0] ^= 0x1a;
    return out;
  }

  /**
   * XORs each character in place with one of five constants, chosen by the index modulo 5, and
   * returns the interned result. The end check runs between characters, so each index from 0 to
   * length minus 1 is changed once.
   */
  private static String decodeString(char[] data) {
    int i = 0;
    int j = data.length;
    char[] buf = data;
    // single-character input skips the initial end check
    boolean checkEnd = j > 1;
    while (true) {
      if (checkEnd) {
        if (j <= i) {
          break;
        }
        checkEnd = false;
        continue;
      }
      char[] cur = buf;
      int idx = i;
      while (true) {
        char c = cur[idx];
        int mask;
        switch (i % 5) {
          case 0:
            mask = 0x1f;
            break;
          case 1:
            mask = 0x77;
            break;
          case 2:
            mask = 0x67;
            break;
          case 3:
            mask = 0x71;
            break;
          default:
            mask = 0x1a;
            break;
        }
        cur[idx] = (char) (c ^ mask);
        i++;
        if (j != 0) {
          checkEnd = true;
          break;
        }
        cur = buf;
        idx = j;
      }
    }
    return new String(buf).intern();
  }

}

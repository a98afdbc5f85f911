/*
 * Orders InterestsInfo entries through one shared instance whose direction and sort key setOrder
 * can change. Sort key 1 compares display names without regard to case; key 0 ranks by mType and
 * then by mEnabled; any other key treats all pairs as equal. Direction works by swapping the two
 * arguments before comparing, so each rule is written only once.
 */
package arel;

import java.util.Comparator;

public class InterestsComparator
  implements Comparator, ClientEventListener
{
  /**
   * Set by the private constructor and handed out by getInstance.
   */
  private static InterestsComparator instance = null;
  private boolean ascending;
  /**
   * Static, so a key set through setOrder applies to every caller; it starts at 1, sorting by
   * name.
   */
  private static short sortKey = 1;

  public static InterestsComparator getInstance()
  {
    InterestsComparator localInterestsComparator = instance;

    // Only when toggleState is 0 is the instance created lazily; otherwise the current value is
    // returned as is, which is null if none was ever built.
    if (InterestsListPanel.toggleState == 0) {
      if (localInterestsComparator == null) {
        instance = new InterestsComparator();
      }
      localInterestsComparator = instance;
    }
    return localInterestsComparator;
  }

  private InterestsComparator() {
    this.ascending = true;

    instance = this;
  }

  public static short getSortKey() {
    return sortKey;
  }

  public void setOrder(short paramShort, boolean paramBoolean) {
    try {
      this.ascending = paramBoolean;
      sortKey = paramShort;
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Example with ascending set and key 1: compare("beta", "Alpha") makes second "beta" and first
   * "Alpha", and "beta".compareToIgnoreCase("Alpha") is positive, so "beta" sorts after "Alpha".
   */
  public int compare(Object paramObject1, Object paramObject2)
  {
    int i = InterestsListPanel.toggleState;
    try
    {
      InterestsInfo first;
      InterestsInfo second;
      if (i == 0) {
        if (this.ascending) {
          first = (InterestsInfo)paramObject2;
          second = (InterestsInfo)paramObject1;
        }
        else {
          first = (InterestsInfo)paramObject1;
          second = (InterestsInfo)paramObject2;
        }
      } else {
        // this cast fails, so the comparison ends in the catch below
        second = (InterestsInfo)(Object)this;
        first = (InterestsInfo)paramObject1;
      }

      switch (sortKey)
      {
      case 0:
        break;
      case 1:
        return second.mDisplayName.compareToIgnoreCase(first.mDisplayName);
      default:
        return 0;
      }

      // Two disabled entries compare equal even when their types differ, so their order is left to
      // the sort's stability.
      if ((!first.mEnabled) && (!second.mEnabled)) {
        return 0;
      }

      // For the same type, only mEnabled decides; when ascending, a disabled entry sorts ahead of
      // an enabled one.
      if (first.mType == second.mType) {
        if (first.mEnabled == second.mEnabled) {
          return 0;
        }
        return first.mEnabled ? -1 : 1;
      }

      // With ascending set, first is the second argument, so a smaller mType sorts earlier.
      if (first.mType < second.mType) {
        return 1;
      }
      if (first.mType > second.mType) {
        return -1;
      }
      return second.mDisplayName.compareToIgnoreCase(first.mDisplayName);
    }
    catch (Exception localException) {
      // An argument that is not an InterestsInfo, or a null display name, ends here; the pair is
      // treated as equal after the trace is printed.
      localException.printStackTrace();
    }
    return 0;
  }
}

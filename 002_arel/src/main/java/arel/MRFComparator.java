/*
 * Orders MRFInfo records by one of five columns. The sort column is static and the instance comes
 * from getInstance, so all callers share one sort state. sortBy reverses the direction when the
 * same column is chosen again; choosing a different column switches to it and resets the direction
 * to ascending. compare reads the column and direction on every call. Any exception inside
 * compare, such as from a record of another type or a null field, makes it return 0.
 */
package arel;

import java.util.Comparator;

public class MRFComparator implements Comparator, Marker {
   /**
    * Column index: 0 type, 1 file name, 2 date, 3 duration, 4 participants. Any other value makes
    * compare return 0.
    */
   private static short sortField = 0;
   private boolean ascending = false;
   private static MRFComparator instance = null;

   /**
    * Creates the instance on the first call while MRFResultPanel.controlFlag is 0, then returns
    * the same instance on later calls.
    */
   public static MRFComparator getInstance() {
      MRFComparator current = instance;
      if (MRFResultPanel.controlFlag == 0) {
         if (current == null) {
            instance = new MRFComparator();
         }

         current = instance;
      }

      return current;
   }

   public boolean isAscending() {
      return this.ascending;
   }

   /**
    * The constructor also assigns instance, so constructing an object makes it the shared
    * instance.
    */
   private MRFComparator() {
      instance = this;
   }

   public static short getSortField() {
      return sortField;
   }

   /**
    * Sets the column and direction directly, without the reversal rule that sortBy applies.
    */
   public void setSort(short field, boolean ascending) {
      try {
         sortField = field;
         this.ascending = ascending;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Example with controlFlag 0: starting at column 2 ascending, sortBy(2) gives column 2
    * descending, a second sortBy(2) gives ascending again, and sortBy(4) then gives column 4
    * ascending.
    */
   public void sortBy(short field) {
      int flag = MRFResultPanel.controlFlag;

      try {
         short current = sortField;
         if (flag == 0) {
            if (current == field) {
               // same column again: toggle the direction
               MRFComparator self = this;
               if (flag == 0) {
                  if (self.ascending) {
                     this.ascending = false;
                     if (flag == 0) {
                        return;
                     }
                  }

                  self = this;
               }

               self.ascending = true;
               if (flag == 0) {
                  return;
               }
            }

            this.ascending = true;
            current = field;
         }

         sortField = current;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public int compare(Object first, Object second) {
      int flag = MRFResultPanel.controlFlag;

      try {
         Object self = this;
         MRFInfo right;
         MRFInfo left;
         if (flag == 0) {
            // Ascending compares first against second; descending swaps the two operands, which
            // reverses every result.
            if (((MRFComparator)self).ascending) {
               right = (MRFInfo)second;
               left = (MRFInfo)first;
            } else {
               self = second;
               left = (MRFInfo)self;
               right = (MRFInfo)first;
            }
         } else {
            left = (MRFInfo)self;
            right = (MRFInfo)first;
         }

         short field = sortField;
         if (flag == 0) {
            switch (field) {
               case 0:
                  // For the type column the switch exits with field holding the left record's
                  // type, which the code after the switch compares with the right record's type.
                  field = left.vcType;
                  break;
               case 1:
                  return left.mFileName.compareToIgnoreCase(right.mFileName);
               case 2:
                  // Dates are compared with their own compareTo; a null left date throws, and the
                  // catch returns 0.
                  return left.vcDate.compareTo(right.vcDate);
               case 3: {
                  long leftDuration = left.vcDuration;
                  long rightDuration = right.vcDuration;
                  // Durations are compared as longs and mapped to -1, 0 or 1, with no subtraction
                  // that could overflow an int. Example: 90 against 30 returns 1.
                  int order = leftDuration < rightDuration ? -1 : (leftDuration == rightDuration ? 0 : 1);
                  if (flag == 0) {
                     if (order == 0) {
                        return 0;
                     }

                     order = left.vcDuration < right.vcDuration ? -1 : (left.vcDuration == right.vcDuration ? 0 : 1);
                  }

                  if (flag == 0) {
                     if (order > 0) {
                        return 1;
                     }

                     order = left.vcDuration < right.vcDuration ? -1 : (left.vcDuration == right.vcDuration ? 0 : 1);
                  }

                  if (flag == 0) {
                     if (order < 0) {
                        return -1;
                     }

                     return 0;
                  }

                  return order;
               }
               case 4:
                  return left.mParticipants.compareToIgnoreCase(right.mParticipants);
               default:
                  return 0;
            }
         }

         // Example: a left type of 3 against a right type of 1 returns 1, and equal types return
         // 0.
         short rightType = right.vcType;
         if (flag == 0) {
            if (field == rightType) {
               return 0;
            }

            field = left.vcType;
            rightType = right.vcType;
         }

         if (flag == 0) {
            if (field > rightType) {
               return 1;
            }

            field = left.vcType;
            if (flag != 0) {
               return field;
            }

            rightType = right.vcType;
         }

         if (field < rightType) {
            return -1;
         }

         return 0;
      } catch (Exception e) {
         return 0;
      }
   }
}

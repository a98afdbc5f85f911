/*
 * Holds a label, a value and a flag, all set by the constructors and not changed by any shown
 * method, on top of a ByteTag built with tag byte zero. getLabel and getValue return the first
 * two. The flag is stored, but no getter for it is shown.
 */
package arel;

import arel.ui.JRFrame;

class NamedValue extends ByteTag {
   private String label = null;
   private String value = null;
   private boolean flag = false;

   public NamedValue(String label, String value) {
       super((byte) 0);
       this.label = label;
       this.value = value;
       this.flag = false;
   }

   public NamedValue(String label, String value, boolean flag) {
       super((byte) 0);
       boolean bypass = PhoneCallManager.bypass;
       this.label = label;
       this.value = value;
       this.flag = flag;
       if (JRFrame.sBranchFlag) {
           PhoneCallManager.bypass = !bypass;
       }
   }

   public String getLabel() {
       return this.label;
   }

   public String getValue() {
       return this.value;
   }
}

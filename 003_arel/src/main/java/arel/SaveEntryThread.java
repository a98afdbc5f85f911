/*
 * Once started, saves one phone entry through the AppConfig3 singleton on a separate thread; any
 * exception from the save is swallowed.
 */
package arel;

import arel.registry.PhoneEntryInfo;

class SaveEntryThread extends Thread {

   final PhoneEntryInfo entry;
   final ListPanel owner;
   
   SaveEntryThread(ListPanel owner, PhoneEntryInfo entry){
   
      this.owner = owner;
      this.entry = entry;
   }
   
   @Override
   public void run(){
   
      try {
      
         AppConfig3.getInstance().saveEntry(entry);
      }
      catch(Exception e){}
   }
}

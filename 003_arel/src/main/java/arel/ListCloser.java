/*
 * Starts each ModelListener in a given list, in list order; a null or empty list does nothing.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

class ListCloser extends ListSink {

   @Override
   public void accept(ArrayList items){

      int k = AccountSession.MODE;

      try {

         if((items == null) || (items.isEmpty())){

            return;
         }

         // Iterating a clone lets a listener change the caller's list during start without
         // breaking this loop; a nonzero AccountSession.MODE stops it after the first listener.
         Iterator i = ((ArrayList)items.clone()).iterator();
         ModelListener c = null;

         while(i.hasNext()){

            c = (ModelListener)i.next();
            c.start();
            if(k != 0){ return; }
         }
      }
      catch(Exception f){}
   }
}

/*
 * Record that parses a title after the base constructor runs; if parsing throws, the record is
 * marked invalid and its title stays null.
 */
package arel;

import java.nio.ByteBuffer;

public class TitledRecord extends BaseRecord {

   private String title = null;

   public TitledRecord(String key, ByteBuffer buffer){

      super(key,buffer);

      try {

         title = parseTitle();
      }
      catch(Exception e){

         valid = false;
      }
   }
}

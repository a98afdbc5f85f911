/*
 * A PacketBuffer record that reads a label, an offset and a length from its packet at
 * construction.
 */
package arel;

public class OffsetRecord extends PacketBuffer {
   private int offset = 0;
   private int length2 = 0;
   private String label = "";

   public OffsetRecord(byte[] packet) {
      super(packet);
      this.parseFields();
   }

   /**
    * Reads in order string, int, int; if one throws, flag becomes false and the fields not yet
    * read keep their initial "" or 0. The flag is never set true here.
    */
   protected void parseFields() {
      try {
         this.label = this.readString();
         this.offset = this.readInt();
         this.length2 = this.readInt();
      } catch(Exception e) {
         this.flag = false;
      }
   }

   public int getOffset() {
      return this.offset;
   }

   public int getLength2() {
      return this.length2;
   }

   public String getLabel() {
      return this.label;
   }
}

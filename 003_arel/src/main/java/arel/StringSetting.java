/*
 * Creates a NamedRecord2 with the constant 17 and a string built once in the static initializer.
 * Every instance passes that same string.
 */
package arel;

public class StringSetting extends NamedRecord2 {
    /**
     * Assigned by the static block before any constructor can run, so it is never seen unset.
     */
    private static final String NAME;

   public StringSetting() {
      super((int)17, NAME);
   }

   static {
      // XOR-decodes the masked constant with a five-value key cycle
      char[] var2 = "".toCharArray();
      int var0 = var2.length;
      int var1 = 0;

      do {
         char var10000 = var2[var1];
         int var3;
         switch(var1 % 5) {
         case 0:
            var3 = 56;
            break;
         case 1:
            var3 = 11;
            break;
         case 2:
            var3 = 17;
            break;
         case 3:
            var3 = 55;
            break;
         default:
            var3 = 103;
         }

         // The key is chosen by index mod 5; index 7 gives 7 mod 5 = 2, so that character is XORed
         // with 17.
         var2[var1] = (char)(var10000 ^ var3);
         ++var1;
      } while(var1 < var0);

      // intern makes NAME share one String instance with any equal literal.
      NAME = (new String(var2)).intern();
   }
}

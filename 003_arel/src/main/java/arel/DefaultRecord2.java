package arel;

/**
 * NamedRecord2 that provides a default record name.
 */
public class DefaultRecord2 extends NamedRecord2 {

   private static final String defaultName;

   static {

      char[] key = "".toCharArray();

      for(int b = 0; b < key.length; b++){

         key[b] = (char)(key[b] ^ (b%5 == 0 ? 'k' : (b%5 == 1 ? 'U' : (b%5 == 2 ? '2' : (b%5 == 3 ? 14 : 'H')))));
      }
      defaultName = new String(key).intern();
   }

   /**
    * Constructs a DefaultRecord2 with the default name.
    */
   public DefaultRecord2(){

      super(5, defaultName);
   }
}

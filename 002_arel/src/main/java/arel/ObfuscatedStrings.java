/*
 * Converts text to and from a marker form. Each function is an ordered chain of replaceAll
 * substitutions drawn from a shared marker table, and decodeMarkers and unescape run the inverse
 * chains. toAttributeValue applies the same escaping and then wraps the result in a DOM attribute.
 * It relies on a static builder, created once on first use, and on a static document that each
 * call replaces.
 */
package arel;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;

public class ObfuscatedStrings {
   /**
    * Built once when the class loads. Indexes 0 to 6 serve the escape and unescape chains, and
    * indexes 7 to 10 are used only by stripPlaceholders.
    */
   private static final String[] markers = new String[]{decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
   private static Document document = null;
   private static DocumentBuilder builder = null;

   // Reverses the XOR masking applied to the string table.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int mask;
         // The mask repeats every five positions, so characters 0 and 5 share one. Because XOR
         // with the same mask undoes itself, running decode twice returns the input.
         switch(i % 5) {
         case 0:
            mask = 19;
            break;
         case 1:
            mask = 88;
            break;
         case 2:
            mask = 48;
            break;
         case 3:
            mask = 1;
            break;
         default:
            mask = 46;
            break;
         }
         chars[i] = (char)(chars[i] ^ mask);
      }

      // Interning makes equal decoded entries share one String instance.
      return new String(chars).intern();
   }

   /**
    * Each replaceAll runs on the previous step's output, and both arguments are read as a regex
    * and a replacement string, so reordering steps can change the result. Null is returned
    * unchanged, and CR and LF become markers 5 and 6 last.
    */
   public static String stripMarkers(String text) {
      try {
         if(text != null) {
            text = text.replaceAll("", markers[4]);
            text = text.replaceAll("", markers[3]);
            text = text.replaceAll("", markers[2]);
            text = text.replaceAll("", markers[1]);
            text = text.replaceAll("", markers[0]);
            text = text.replaceAll("\r", markers[5]);
            text = text.replaceAll("\n", markers[6]);
         }
      } catch (Exception e) {
         ;
      }

      return text;
   }

   /**
    * Same chain as stripMarkers, plus one more pass of the first substitution at the end.
    */
   public static String cleanMarkers(String text) {
      try {
         if(text != null) {
            text = text.replaceAll("", markers[4]);
            text = text.replaceAll("", markers[3]);
            text = text.replaceAll("", markers[2]);
            text = text.replaceAll("", markers[1]);
            text = text.replaceAll("", markers[0]);
            text = text.replaceAll("\r", markers[5]);
            text = text.replaceAll("\n", markers[6]);
            // This second pass also sees text produced by the later steps, including the CR and LF
            // markers.
            text = text.replaceAll("", markers[4]);
         }
      } catch (Exception e) {
         ;
      }

      return text;
   }

   /**
    * There is no null check here. A null argument makes replaceAll throw, and the catch then
    * returns null.
    */
   public static String stripPlaceholders(String text) {
      try {
         text = text.replaceAll("", markers[9]);
         text = text.replaceAll("", markers[8]);
         text = text.replaceAll("", markers[10]);
         text = text.replaceAll("", markers[7]);
         text = text.replaceAll("", markers[1]);
         text = text.replaceAll("", markers[0]);
         text = text.replaceAll("\r", markers[5]);
         text = text.replaceAll("\n", markers[6]);
         return text;
      } catch (Exception e) {
         return text;
      }
   }

   /**
    * Null or whitespace-only input is returned untouched. Any other input goes through escape
    * expansion, when present, and then through the reverse marker chain.
    */
   public static String unescape(String text) {
      try {
         if(text != null && text.trim().length() != 0) {
            if(text.contains("")) {
               // Expands the %1, %2, %3 and %% escape sequences.
               char[] chars = text.toCharArray();
               String decoded = new String();

               int i;
               // The loop stops one before the end so that chars[i + 1] is always in range. A
               // matched pair advances i an extra step, so both characters are consumed.
               for(i = 0; i < chars.length - 1; ++i) {
                  if(chars[i] == 37 && chars[i + 1] == 49) {
                     decoded = decoded + "";
                     ++i;
                  } else if(chars[i] == 37 && chars[i + 1] == 50) {
                     decoded = decoded + "";
                     ++i;
                  } else if(chars[i] == 37 && chars[i + 1] == 51) {
                     decoded = decoded + "";
                     ++i;
                  } else if(chars[i] == 37 && chars[i + 1] == 37) {
                     decoded = decoded + "";
                     ++i;
                  } else {
                     decoded = decoded + chars[i];
                  }
               }

               // This appends the final character only when it was not consumed by a pair. For
               // "ab" the loop ends at i = 1 and "b" is added. For "a%%" it ends at i = 3, and
               // nothing is added.
               if(i == chars.length - 1) {
                  decoded = decoded + chars[i];
               }

               text = null;
               text = new String(decoded);
            }

            // The reverse order of stripMarkers's chain. Markers 3 to 0 come first and marker 4
            // last, because stripMarkers applied marker 4 first, before markers 5 and 6 restore CR
            // and LF.
            text = text.replaceAll(markers[3], "");
            text = text.replaceAll(markers[2], "");
            text = text.replaceAll(markers[1], "");
            text = text.replaceAll(markers[0], "");
            text = text.replaceAll(markers[4], "");
            text = text.replaceAll(markers[5], "\r");
            text = text.replaceAll(markers[6], "\n");
            return text;
         } else {
            return text;
         }
      } catch (Exception e) {
         return text;
      }
   }

   public static String toAttributeValue(String name, String value) {
      String result;
      try {
         // The builder is created once and reused across calls.
         if(builder == null) {
            builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
         }

         document = builder.newDocument();
         // An invalid attribute name makes createAttribute throw a DOMException, and the catch
         // turns that into an empty result.
         Attr attr = document.createAttribute(name);
         if(value != null) {
            String trimmed = value.trim();
            // Trimming only decides whether the value is blank. The untrimmed value is what gets
            // escaped, so " x " keeps its spaces. A null or blank value leaves the attribute value
            // unset.
            if(trimmed.length() > 0) {
               String escaped = value.replaceAll("", markers[4]);
               escaped = escaped.replaceAll("", markers[3]);
               escaped = escaped.replaceAll("", markers[2]);
               escaped = escaped.replaceAll("", markers[1]);
               escaped = escaped.replaceAll("", markers[0]);
               escaped = escaped.replaceAll("\r", markers[5]);
               escaped = escaped.replaceAll("\n", markers[6]);
               escaped = escaped.replaceAll("", markers[4]);
               attr.setValue(escaped);
            }
         }

         result = attr.toString();
      } catch (Exception e) {
         result = "";
      }

      return result;
   }

   /**
    * Runs the same reverse chain as unescape, but without the blank check or the % expansion; null
    * passes through.
    */
   public static String decodeMarkers(String text) {
      try {
         if(text != null) {
            text = text.replaceAll(markers[3], "");
            text = text.replaceAll(markers[2], "");
            text = text.replaceAll(markers[1], "");
            text = text.replaceAll(markers[0], "");
            text = text.replaceAll(markers[4], "");
            text = text.replaceAll(markers[5], "\r");
            text = text.replaceAll(markers[6], "\n");
         }
      } catch (Exception e) {
         ;
      }

      return text;
   }
}

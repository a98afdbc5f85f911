/*
 * Base for SOAP web requests. The constructor packs the service URL, the SOAP action and the
 * request XML into requestValues, and onWebSoapRequestResult turns the streamed reply into one
 * outcome. Status 2 calls append text to responseBuffer, and status 3 parses it, checks for a
 * fault, runs processDocument and then reports through onMessage or onError. A negative status
 * before completion reports failure. The error text and the XML replacements come from the
 * constants table that the static initializer builds when the class loads.
 */
package arel;

import org.w3c.dom.Document;

public abstract class WebSoapRequest extends BaseRequest {
   private boolean finished = false;
   private static final String[] constants;

   public WebSoapRequest(String xml) {
      requestValues = new String[3];
      // serviceUrl and soapAction are read from the inherited fields as they stand when this
      // constructor runs, after BaseRequest's constructor.
      requestValues[0] = serviceUrl;
      requestValues[1] = soapAction;
      // The two replacements run in order, constants[1] first and constants[0] second, and
      // replaceAll treats its first argument as a regular expression.
      xml = xml.replaceAll("", constants[1]).replaceAll("", constants[0]);
      requestValues[2] = xml;
   }

   /**
    * Subclasses can override this to read the reply; this base version only records that the
    * document carries no fault.
    */
   public void processDocument(Document document) throws Exception {
      if (!hasFault(document)) {
         finished = true;
      }

   }

   public boolean isFinished() {
      return finished;
   }

   public String getResult() {
      return getResponseMessage();
   }

   @Override
   public int getRequestType() {
      return 10;
   }

   @Override
   public void onWebSoapRequestResult(int status, String response) {
      int controlFlag = BaseRequest.controlFlag;
      // Once responseComplete is set, a later negative status matches no case below and is
      // ignored.
      if (status < 0 && !responseComplete) {
         failed = true;
         onError(new Exception(constants[2]));
         // callback is cleared after every reported outcome.
         callback = null;
      } else {
         switch(status) {
         case 2:
            // Fragments are joined in arrival order, and nothing is parsed until status 3.
            responseBuffer += response;
            if (controlFlag == 0) {
               return;
            }
         case 3:
            // responseComplete is set before parsing begins, even if parsing then fails.
            responseComplete = true;
            failed = false;

            try {
               Document document = parseDocument(responseBuffer);
               // If parseDocument returns null, failed stays false and onMessage is still called.
               if (document != null) {
                  failed = hasFault(document);
                  if (!failed) {
                     // processDocument runs only for a document without a fault, and it checks
                     // hasFault again before setting finished.
                     processDocument(document);
                  }
               }
            } catch (Exception e) {
               // An exception from parsing or from processDocument is reported as it is, and the
               // fault path below is skipped.
               failed = true;
               onError(e);
               callback = null;
               return;
            }

            if (!failed) {
               onMessage(this);
               if (controlFlag == 0) {
                  callback = null;
                  return;
               }
            }

            // A document with a fault reports the response message text as the error.
            onError(new Exception(getResponseMessage()));
            callback = null;
         }
      }
   }

   // Decodes the XOR-encoded string table.
   static {
      // Runs once when the class loads, before any constructor reads constants. It fills the three
      // slots in order through three nested stages of the same shape.
      String[] indexes = new String[3];
      char[] source = "".toCharArray();
      int length = source.length;
      int pos = 0;
      int limit = length;
      char[] chars = source;
      int mode;
      // mode 0 means decode one character and mode 1 means check whether the stage is done; the
      // starting mode depends on the source length.
      if (length == 1) {
         mode = 0;
      } else {
         mode = 1;
      }

      decode: while (true) {
         if (mode == 0) {
            char[] target = chars;
            int at = pos;
            while (true) {
               char encrypted = target[at];
               int offset;
               // The XOR key cycles through five values by position: position 7 gives 7 % 5 = 2,
               // which selects key 30.
               switch (pos % 5) {
                  case 0:
                     offset = 118;
                     break;
                  case 1:
                     offset = 86;
                     break;
                  case 2:
                     offset = 30;
                     break;
                  case 3:
                     offset = 51;
                     break;
                  default:
                     offset = 82;
                     break;
               }

               target[at] = (char) (encrypted ^ offset);
               pos++;
               // With a non-zero limit the inner loop handles one character, and control then
               // returns to the completion check.
               if (limit != 0) {
                  break;
               }

               target = chars;
               at = limit;
            }

            mode = 1;
            continue;
         }

         // When the position reaches the length, the decoded characters are interned as this
         // slot's string and the next stage starts.
         if (limit <= pos) {
            String first = new String(chars).intern();
            indexes[0] = first;
            char[] source2 = "".toCharArray();
            int length2 = source2.length;
            int pos2 = 0;
            int limit2 = length2;
            char[] chars2 = source2;
            int mode2;
            if (length2 == 1) {
               mode2 = 0;
            } else {
               mode2 = 1;
            }

            while (true) {
               if (mode2 == 0) {
                  char[] target = chars2;
                  int at = pos2;
                  while (true) {
                     char encrypted = target[at];
                     int offset;
                     switch (pos2 % 5) {
                        case 0:
                           offset = 118;
                           break;
                        case 1:
                           offset = 86;
                           break;
                        case 2:
                           offset = 30;
                           break;
                        case 3:
                           offset = 51;
                           break;
                        default:
                           offset = 82;
                           break;
                     }

                     target[at] = (char) (encrypted ^ offset);
                     pos2++;
                     if (limit2 != 0) {
                        break;
                     }

                     target = chars2;
                     at = limit2;
                  }

                  mode2 = 1;
                  continue;
               }

               if (limit2 <= pos2) {
                  String second = new String(chars2).intern();
                  indexes[1] = second;
                  char[] source3 = "".toCharArray();
                  int length3 = source3.length;
                  int pos3 = 0;
                  int limit3 = length3;
                  char[] chars3 = source3;
                  int mode3;
                  if (length3 == 1) {
                     mode3 = 0;
                  } else {
                     mode3 = 1;
                  }

                  while (true) {
                     if (mode3 == 0) {
                        char[] target = chars3;
                        int at = pos3;
                        while (true) {
                           char encrypted = target[at];
                           int offset;
                           switch (pos3 % 5) {
                              case 0:
                                 offset = 118;
                                 break;
                              case 1:
                                 offset = 86;
                                 break;
                              case 2:
                                 offset = 30;
                                 break;
                              case 3:
                                 offset = 51;
                                 break;
                              default:
                                 offset = 82;
                                 break;
                           }

                           target[at] = (char) (encrypted ^ offset);
                           pos3++;
                           if (limit3 != 0) {
                              break;
                           }

                           target = chars3;
                           at = limit3;
                        }

                        mode3 = 1;
                        continue;
                     }

                     if (limit3 <= pos3) {
                        String third = new String(chars3).intern();
                        indexes[2] = third;
                        // Leaves all the stages at once after the third slot is filled.
                        break decode;
                     }

                     mode3 = 0;
                  }
               }

               mode2 = 0;
            }
         }

         mode = 0;
      }

      // constants is assigned only here, after all three slots are set.
      constants = indexes;
   }
}

/*
 * Base for XML web-service requests that send one payload string together with the session key.
 * The constructor sets the method name, action and namespace from a decoded string table. buildUrl
 * wraps the header, session key and payload and formats them with the method name. Responses
 * arrive through onResponse: status 2 chunks are appended to responseText, status 3 parses the
 * whole text and reports through requestComplite or onRequestError, and a negative status before
 * completion fails at once. Here onRequestError does nothing and parseDocument only records
 * success.
 */
package arel;

import org.w3c.dom.Document;

public abstract class XmlRequest4 extends Response {

   /**
    * Filled once by the static block. Indexes 0 to 3 build the URL, 4 is the early-failure
    * message, and 5 to 7 are the service settings.
    */
   private static final String[] strings;
   /**
    * Set only by parseDocument when the document has no error; stays false after a failed or
    * skipped parse.
    */
   private boolean parsed = false;
   private String payload = null;


   public XmlRequest4(String payload) {
      this.payload = payload;
      this.methodName = strings[6];
      this.serviceAction = strings[5];
      this.serviceNamespace = strings[7];
   }

   @Override
   public void onRequestError(Exception e) {}

   public void parseDocument(Document document) throws Exception {
      // containsError is checked here as well as in onResponse, so a direct call with an error
      // document leaves parsed false.
      if(!Response.flowGuard) {
         if(this.containsError(document)) {
            return;
         }
      }

      this.parsed = true;
   }

   public boolean isParsed() {
      return this.parsed;
   }

   @Override
   public void onResponse(int status, String data) {
      // Read once so every branch in this call sees the same value.
      boolean guard = Response.flowGuard;
      if(!guard) {
         // A negative status ends the request only if status 3 has not already finished it; the
         // error message comes from strings[4].
         if(status < 0 && !this.finished) {
            this.failed = true;
            this.onRequestError(new Exception(strings[4]));
            this.connection = null;
            return;
         }
      }

      switch(status) {
      case 2:
         // Chunks are joined in arrival order; nothing is parsed until status 3 arrives.
         this.responseText = this.responseText + data;
         if(guard) {
            break;
         }
         return;
      case 3:
         break;
      // Any other status, including a negative one after completion, is ignored and leaves the
      // connection in place.
      default:
         return;
      }

      // Marked finished before parsing, so a later negative status cannot report a second failure.
      this.finished = true;
      this.failed = false;

      parsing: {
         try {
            // The whole accumulated text is parsed at once. A null document skips the error check
            // and parseDocument and leaves failed false, so the request still completes with
            // isParsed false.
            Document document = this.parseXml(this.responseText);
            if(!guard) {
               if(document == null) {
                  break parsing;
               }
               // parseDocument runs only when containsError found nothing.
               this.failed = this.containsError(document);
            }

            if(guard || !this.failed) {
               this.parseDocument(document);
            }
         } catch (Exception e) {
            // An exception from parsing or parseDocument is reported as it is, and the error
            // report below is skipped.
            this.failed = true;
            this.onRequestError(e);
            this.connection = null;
            return;
         }
      }

      if(!guard && !this.failed) {
         this.requestComplite(this);
         this.connection = null;
         return;
      }

      // On the error-document path the message comes from getErrorMessage instead of an exception.
      this.onRequestError(new Exception(this.getErrorMessage()));
      // Every path that ends the request clears connection after its callback.
      this.connection = null;
   }

   @Override
   protected String buildUrl() {
      // Arguments in order: method name, the encoded body (header, strings[3], sessionKey,
      // strings[2], payload and strings[1] joined in that order), then method name again.
      // strings[0] decides where each one lands.
      return String.format(strings[0], new Object[]{this.methodName, this.encode(this.buildHeader() + strings[3] + this.sessionKey + strings[2] + this.payload + strings[1]), this.methodName});
   }

   // Decodes the string table.
   static {
      // Eight identical blocks each XOR one literal with the keys 3, 89, 119, 95 and 88, chosen by
      // index % 5, and intern the result into its slot. For example, the character at index 6 uses
      // key 89.
      String[] strings1 = new String[8];

      {
         char[] chars = "".toCharArray();
         int length = chars.length;
         for(int index = 0; length > index; ++index) {
            char ch = chars[index];
            int key;
            switch(index % 5) {
            case 0:
               key = 3;
               break;
            case 1:
               key = 89;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 95;
               break;
            default:
               key = 88;
            }

            chars[index] = (char)(ch ^ key);
         }

         String decoded = (new String(chars)).intern();
         strings1[0] = decoded;
      }

      {
         char[] chars = "".toCharArray();
         int length = chars.length;
         for(int index = 0; length > index; ++index) {
            char ch = chars[index];
            int key;
            switch(index % 5) {
            case 0:
               key = 3;
               break;
            case 1:
               key = 89;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 95;
               break;
            default:
               key = 88;
            }

            chars[index] = (char)(ch ^ key);
         }

         String decoded = (new String(chars)).intern();
         strings1[1] = decoded;
      }

      {
         char[] chars = "".toCharArray();
         int length = chars.length;
         for(int index = 0; length > index; ++index) {
            char ch = chars[index];
            int key;
            switch(index % 5) {
            case 0:
               key = 3;
               break;
            case 1:
               key = 89;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 95;
               break;
            default:
               key = 88;
            }

            chars[index] = (char)(ch ^ key);
         }

         String decoded = (new String(chars)).intern();
         strings1[2] = decoded;
      }

      {
         char[] chars = "".toCharArray();
         int length = chars.length;
         for(int index = 0; length > index; ++index) {
            char ch = chars[index];
            int key;
            switch(index % 5) {
            case 0:
               key = 3;
               break;
            case 1:
               key = 89;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 95;
               break;
            default:
               key = 88;
            }

            chars[index] = (char)(ch ^ key);
         }

         String decoded = (new String(chars)).intern();
         strings1[3] = decoded;
      }

      {
         char[] chars = "".toCharArray();
         int length = chars.length;
         for(int index = 0; length > index; ++index) {
            char ch = chars[index];
            int key;
            switch(index % 5) {
            case 0:
               key = 3;
               break;
            case 1:
               key = 89;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 95;
               break;
            default:
               key = 88;
            }

            chars[index] = (char)(ch ^ key);
         }

         String decoded = (new String(chars)).intern();
         strings1[4] = decoded;
      }

      {
         char[] chars = "".toCharArray();
         int length = chars.length;
         for(int index = 0; length > index; ++index) {
            char ch = chars[index];
            int key;
            switch(index % 5) {
            case 0:
               key = 3;
               break;
            case 1:
               key = 89;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 95;
               break;
            default:
               key = 88;
            }

            chars[index] = (char)(ch ^ key);
         }

         String decoded = (new String(chars)).intern();
         strings1[5] = decoded;
      }

      {
         char[] chars = "".toCharArray();
         int length = chars.length;
         for(int index = 0; length > index; ++index) {
            char ch = chars[index];
            int key;
            switch(index % 5) {
            case 0:
               key = 3;
               break;
            case 1:
               key = 89;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 95;
               break;
            default:
               key = 88;
            }

            chars[index] = (char)(ch ^ key);
         }

         String decoded = (new String(chars)).intern();
         strings1[6] = decoded;
      }

      {
         char[] chars = "".toCharArray();
         int length = chars.length;
         for(int index = 0; length > index; ++index) {
            char ch = chars[index];
            int key;
            switch(index % 5) {
            case 0:
               key = 3;
               break;
            case 1:
               key = 89;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 95;
               break;
            default:
               key = 88;
            }

            chars[index] = (char)(ch ^ key);
         }

         String decoded = (new String(chars)).intern();
         strings1[7] = decoded;
      }

      // The table is stored in the static field only after all eight slots are filled, so the
      // constructor never sees a partial table.
      strings = strings1;
   }
}

/*
 * Runs AddEmailContent.sendEmail for one address on a separate named thread, so the caller does
 * not wait; any failure is discarded.
 */
package arel;

class EmailSendThread extends Thread {
   final String email;
   final AddEmailContent content;

   EmailSendThread(AddEmailContent content, String name, String email) {
      super(name);
      this.content = content;
      this.email = email;
   }

   @Override
   public void run() {
      try {
         AddEmailContent.sendEmail(this.content, this.email);
      } catch (Exception e) {
         ;
      }

   }
}

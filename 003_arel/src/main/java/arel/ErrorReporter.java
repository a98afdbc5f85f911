/*
 * Task that logs to standard error and, only when the application dialog exists and is visible,
 * shows the stored title and message there.
 */
package arel;

class ErrorReporter
   implements Task
{
   public void run()
   {
      try
      {
         System.err.println(logMessage);
         if (AppController.getDialog() != null)
         {
            if (AppController.getDialog().isVisible())
            {
               // Blocks the thread running this task for 2000 ms before the error is shown.
               Thread.sleep(2000);
               AppController.getDialog().showError(title,message);
            }
         }
      }
      catch (Exception err)
      {
         err.printStackTrace();
      }
   }

   public String title = null;
   public String message = null;
   private static final String logMessage = "";
}

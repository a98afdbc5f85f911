/*
 * Drives the user interface through the life of one download, turning each DownloadTask callback
 * into updates on the AccountInfo owner's progress dialog and status bar. Progress and chunk
 * callbacks feed the dialog's current value and total, and completion opens the file at filePath2
 * as a FileSource, records it as recent and starts an Mp3Player. Failure, error and stop paths
 * release the window's track through the loader when both exist, remove the owner from
 * ObjectRegistry or reset AppMode loading. When AppMode.flag is set, several early returns are
 * skipped and control falls through to the following steps. Every callback swallows any exception
 * it raises.
 */
package arel;

import java.io.File;
import unnamed.Analytics;

class PlayerLoadTask extends DownloadTask {
   /**
    * Supplies the track, source and visibility used by the callbacks, alongside the owner returned
    * by getOwner.
    */
   final AccountInfo window;
   /**
    * Local path that onComplete opens as a FileSource once the download finishes.
    */
   final String filePath2;
   /**
    * Message shown in the progress dialog after a failed completion or a non-cancellation error;
    * set once by the static block.
    */
   private static final String statusText;

   // decodes the obfuscated message constant
   static {
      // Each character is XORed with a key picked by its index modulo 5, so index 7 gives 7 % 5 =
      // 2 and key 126; the loop alternates states until index reaches the length, then interns the
      // result.
      String decoded = null;
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int limit = length;
      int state;
      if (length <= 1) {
         state = 0;
      } else {
         state = 1;
      }

      while (true) {
         if (state == 0) {
            char[] target = chars;
            int position = index;

            while (true) {
               char c = target[position];
               int key;
               switch (index % 5) {
               case 0:
                  key = 42;
                  break;
               case 1:
                  key = 70;
                  break;
               case 2:
                  key = 126;
                  break;
               case 3:
                  key = 85;
                  break;
               default:
                  key = 11;
                  break;
               }

               target[position] = (char)(c ^ key);
               ++index;
               if (limit != 0) {
                  break;
               }

               target = chars;
               position = limit;
            }

            state = 1;
            continue;
         }

         if (limit <= index) {
            decoded = (new String(chars)).intern();
            break;
         }

         state = 0;
      }

      statusText = decoded;
   }
   
   PlayerLoadTask(AccountInfo window, String source, String destination, String filePath) {
      super(source, destination);
      this.window = window;
      this.filePath2 = filePath;
   }
   
   @Override
   public void onProgress(BaseRequest request, long amount) {
      try {
         AccountInfo owner = (AccountInfo)this.getOwner();
         if (amount > 0L) {
            AccountInfo.getProgressDialog(owner).setProgress((int)amount);
            if (!AppMode.flag) {
               return;
            }
         }
         
         AccountInfo.getProgressDialog(owner).complete();
         if (AccountInfo.getLoader() != null && AccountInfo.getTrack(this.window) != null) {
            AccountInfo.getLoader().release(AccountInfo.getTrack(this.window));
         }
         
         this.window.setVisible(false);
      } catch (Exception e) {
      }
   }
   
   @Override
   public void onChunk(BaseRequest request, long amount) {
      try {
         AccountInfo.getProgressDialog((AccountInfo)this.getOwner()).setTotal((int)amount);
      } catch (Exception e) {
      }
   }
   
   @Override
   public void onComplete(BaseRequest request) {
      // Read once, so every branch below sees the same mode even if the flag changes during the
      // callback.
      boolean flag = AppMode.flag;
      
      try {
         AccountInfo owner = (AccountInfo)this.getOwner();
         if (request.isFailed()) {
            AccountInfo.getProgressDialog(owner).setMessage(statusText);
            AccountInfo.getProgressDialog(owner).toFront();
            if (AccountInfo.getLoader() != null && AccountInfo.getTrack(this.window) != null) {
               AccountInfo.getLoader().release(AccountInfo.getTrack(this.window));
            }
            
            ObjectRegistry.remove(owner);
            if (!flag) {
               return;
            }
         }
         
         // Stops here when the window reports a cancel, before the dialog is closed or anything is
         // played.
         if (AccountInfo.wasCancelled(this.window, AccountInfo.getProgressDialog(owner))) {
            return;
         }
         
         AccountInfo.getProgressDialog(owner).close();
         AccountInfo.getProgressDialog(owner).setVisible(false);
         AccountInfo.getStatusBar(owner).clear();
         if (SeeUApplication.getInstance().isPlaybackAllowed() && !this.cancelled) {
            AccountInfo.selectTrack(this.window, AccountInfo.getTrack(this.window));
            owner.setVisible(true);
            if (!flag) {
               File file = new File(this.filePath2);
               AccountInfo.setSource(owner, new FileSource(file));
               AccountInfo.getSource(this.window).setStreaming(false);
               AccountInfo.getStatusBar(owner).showLoading();
               // If the source cannot be opened, the error is shown and nothing is added to the
               // recent list or played.
               if (!AccountInfo.getSource(owner).open()) {
                  AccountInfo.getStatusBar(owner).showError();
                  return;
               }
               
               AppSettings.getInstance().addRecent(AccountInfo.getTrack(this.window), true, true);
               AppSettings.getInstance().save();
               Analytics.count(15, 1L);
               AccountInfo.setPlayer(owner, new Mp3Player(owner, true));
               AccountInfo.startPlayback(owner);
               return;
            }
         }
         
         // Reached when playback is not allowed, the task was cancelled, or AppMode.flag is set;
         // the task is then marked cancelled and the owner is unregistered.
         this.cancelled = true;
         Analytics.count(15, 1L);
         ObjectRegistry.remove(owner);
      } catch (Exception e) {
      }
   }
   
   @Override
   public void onStop(BaseRequest request) {
      try {
         AccountInfo owner = (AccountInfo)this.getOwner();
         if (request.isFailed()) {
            AccountInfo.getStatusBar(owner).showStopped();
            if (!AppMode.flag) {
               return;
            }
         }
         
         AppMode.setLoading(false);
      } catch (Exception e) {
      }
   }
   
   @Override
   public void onError(Exception error) {
      try {
         // Cleared first so the loading state ends even on the cancellation path below.
         AppMode.setLoading(false);
         AccountInfo owner = (AccountInfo)this.getOwner();
         // A user cancellation only unregisters the owner, with no track release and no error
         // message.
         if (error instanceof LoadCancelledException) {
            ObjectRegistry.remove(owner);
            return;
         }
         
         if (AccountInfo.getLoader() != null && AccountInfo.getTrack(this.window) != null) {
            AccountInfo.getLoader().release(AccountInfo.getTrack(this.window));
         }
         
         ObjectRegistry.remove(owner);
         AccountInfo.getProgressDialog(owner).setMessage(statusText);
         AccountInfo.getProgressDialog(owner).toFront();
      } catch (Exception e) {
      }
   }
}

/*
 * Runs login-time work on its own thread. It logs whether user apps changed, then either shows
 * those changes or may open a tip window and update the login count. It then loads the stored
 * package info for the current user, updates UserPackage.PACKAGE_FOR_NEW_USER, and saves the
 * current package. Any exception ends the run silently, which skips all later steps.
 */
package arel;

import arel.registry.UserPkgInfo;

final class StartupTask extends Thread {
   /**
    * strings[1] is the first log argument, and strings[0] is prefixed to the flag value.
    */
   private static final String[] strings = new String[]{decode(""), decode("")};

   StartupTask(String name) {
      super(name);
   }

   // Reverses the XOR masking applied to the string table.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int mask;
         switch(i % 5) {
         case 0:
            mask = 70;
            break;
         case 1:
            mask = 63;
            break;
         case 2:
            mask = 118;
            break;
         case 3:
            mask = 5;
            break;
         default:
            mask = 85;
            break;
         }
         chars[i] = (char)(chars[i] ^ mask);
      }

      return new String(chars).intern();
   }

   @Override
   public void run() {
      try {
         SeeUApplication.log(strings[1], strings[0] + Settings.isUserAppsChanged);
         String userId;
         if(Settings.isUserAppsChanged) {
            UserPackage.showUserAppChanges();
            userId = ContactRegistry.getInstance().getCurrentUser().getId();
         } else {
            // Tips are considered only when a MAC address is known, tipFrequency is exactly 1 and
            // the registry allows tips.
            if(Settings.macAddress != null && Settings.tipFrequency == 1 && SeeUApplication.getAppRegistry().getShowTipOfTheDay()) {
               int loginsCount = SeeUApplication.getAppRegistry().getLoginsCount();
               // With frequency 1, a stored count of 0 shows nothing and saves 1. On the next
               // eligible login the count of 1 opens the window, resets to 0 and saves 1 again.
               if(loginsCount >= Settings.tipFrequency) {
                  Settings.addTipWindow(new TipOfTheDayWindow(SeeUApplication.getAppRegistry().getLanguage(), loginsCount + Settings.getLanguageId())).setVisible(true);
                  Settings.setLanguageId();
                  loginsCount = 0;
               }

               SeeUApplication.getAppRegistry().setLoginsCount(++loginsCount);
            }

            userId = ContactRegistry.getInstance().getCurrentUser().getId();
         }

         UserPkgInfo storedInfo = LocalStorage.getInstance().loadUserPackage(userId);
         if(storedInfo != null) {
            UserPackage.setStoredUserPckgId(storedInfo.Id);
         }

         // The flag is cleared in every case except one: a stored id that differs from the current
         // package id while the current package type is not 0.
         if(storedInfo == null) {
            UserPackage.PACKAGE_FOR_NEW_USER = false;
         } else if(storedInfo.Id != UserPackage.getPackage().getPackageId()) {
            if(UserPackage.getPackage().getPackageType() == 0) {
               UserPackage.PACKAGE_FOR_NEW_USER = false;
            }
         } else {
            UserPackage.PACKAGE_FOR_NEW_USER = false;
         }

         // Overwrites the stored info, so the next startup compares against this run's package.
         LocalStorage.getInstance().saveUserPackage(userId, new UserPkgInfo(UserPackage.getPackage().getPackageId(), UserPackage.getPackage().getPackageType()));
      } catch (Exception e) {
         ;
      }
   }
}

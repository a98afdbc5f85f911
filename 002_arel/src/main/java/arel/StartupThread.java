package arel;

import os.media.CoreMediaSettings;
import arel.FlashCookie;

class StartupThread extends Thread {
   final SeeUApplicationWindowAdapter adapter;
   private static final String autoLoginValue;

   static {
      String encoded = "";
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      int key;
      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         switch(i % 5) {
         case 0:
            key = 102;
            break;
         case 1:
            key = 41;
            break;
         case 2:
            key = 44;
            break;
         case 3:
            key = 30;
            break;
         default:
            key = 109;
         }

         chars[i] = (char)(c ^ key);
      }

      autoLoginValue = (new String(chars)).intern();
   }

   StartupThread(SeeUApplicationWindowAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void run() {
      int guard = SeeUApplication.guardFlag;

      try {
         (new BackgroundRunner(this)).start();
         ForgotPassword.getForgotPassword().setForgotPasswordListener(SeeUApplication.getForgotPasswordListener());
         SeeUApplication application = this.adapter.application;
         SeeUApplication.prepare(this.adapter.application);
         boolean audioSupported = CoreMediaSettings.isAudioCaptureSupported();
         audioCheck: {
            if (guard == 0) {
               if (!audioSupported) {
                  audioSupported = false;
                  break audioCheck;
               }

               SeeUApplication.prepare(this.adapter.application);
               audioSupported = CoreMediaSettings.isAudioPlaybackSupported();
            }

            if (guard == 0) {
               if (audioSupported) {
                  audioSupported = true;
               } else {
                  audioSupported = false;
               }
            }
         }

         SeeUApplication.setAudioCapture(application, audioSupported);
         SeeUApplication videoApplication = this.adapter.application;
         SeeUApplication.prepare(this.adapter.application);
         SeeUApplication.setVideoCapture(videoApplication, CoreMediaSettings.isVideoCaptureSupported());
         SeeUApplication.setMsgSettings(this.adapter.application, MsgSettings.getSettings());
         SeeUApplication.getUpdater(this.adapter.application).addUpdateListener(new NotificationSettingsApplier(this));
         boolean autoLogin = SeeUApplication.getAccount().isAutoLogin();
         String webUserId = FlashCookie.getValue(FlashCookie.WEB_REG_ID);
         if (SeeUApplication.getAccount() != null && this.adapter.application.pendingLogin != null || webUserId != null && SeeUApplication.getAccount() != null) {
            if (webUserId != null) {
               if (autoLogin) {
                  SeeUApplication.getAccount().setAutoLoginFlag(autoLoginValue);
               }

               String storedUserId = SeeUApplication.getAccount().getWebRegistrationUserId();
               if (guard == 0) {
                  if (storedUserId != null && !storedUserId.equalsIgnoreCase(webUserId)) {
                     SeeUApplication.getPanels(this.adapter.application).getLoginPage().setName(webUserId);
                  }

                  SeeUApplication.getAccount().setWebRegistrationUserId(webUserId);
               }
            }

            loginStart: {
               if (guard == 0) {
                  if (!autoLogin) {
                     break loginStart;
                  }

                  this.adapter.application.autoLoginPending = false;
                  (new LoginViewThread(this)).start();
               }

               if (guard == 0) {
                  return;
               }
            }

            (new AppStartThread(this)).start();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}

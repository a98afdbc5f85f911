/*
 * Carries out the phone-call handler callbacks by delegating to the app controller. It syncs the
 * current session's contacts into the shared contact list, passes hold, mute and recording
 * switches to the active call handler, and records call-ended state and labels. Every contact-list
 * method does nothing while the static contact list is null.
 */
package arel;

import java.util.ArrayList;

class PhoneCallListener
   implements PhoneCallHandler
{
   PhoneCallListener(AppController appController)
   {
      super();
      this.appController = appController;
   }

   /**
    * Adds every contact of the current session to the shared list, and flush removes the same set.
    */
   public void stop()
   {
      if (AppController.getContactList() != null)
      {
         ArrayList<Contact> tmpAddress = AppController.getCurrentSession(appController).getContacts();
         AppController.getContactList().addContacts(tmpAddress);
      }
   }

   public void flush()
   {
      if (AppController.getContactList() != null)
      {
         ArrayList<Contact> tmpAddress = AppController.getCurrentSession(appController).getContacts();
         AppController.getContactList().removeContacts(tmpAddress);
      }
   }

   public void setOptionA(boolean enabled)
   {
      // Without an active call handler, the hold switch is silently ignored, as are the mute and
      // recording switches below.
      if (AppController.getCallHandler(appController) != null)
      {
         AppController.getCallHandler(appController).setHold(enabled);
      }
   }

   public void setOptionB(boolean enabled)
   {
      // Unlike the hold and recording switches, a failure while muting is swallowed.
      try
      {
         if (AppController.getCallHandler(appController) != null)
         {
            AppController.getCallHandler(appController).setMuted(enabled);
         }
      }
      catch (Exception err)
      {
      }
   }

   public void setOptionC(boolean enabled)
   {
      if (AppController.getCallHandler(appController) != null)
      {
         AppController.getCallHandler(appController).setRecording(enabled);
      }
   }

   public void setOptionD(boolean enabled)
   {
      AppController.setAutoRecord(appController,enabled);
   }

   public void setLabelA(String label)
   {
      // Marks the call ended with the given label, then sets the active report's status to 2.
      AppController.setCallEndedWith(appController,true,label);
      AppController.setStatus(AppController.getActiveReport(),(byte) 2);
   }

   public void setLabelB(String label)
   {
      AppController.setCallLabel(appController,label);
   }

   /**
    * Stops the outgoing-call notification only while a call is active. It then always marks the
    * call ended and clears the calling flag.
    */
   public void open()
   {
      if (AppController.isCallActive(appController))
      {
         NotificationEngine.getNotificationEngine().stopPhoneOutCallNotify();
      }
      AppController.setCallEnded(appController,true);
      appController.setCalling(false);
   }

   public void attachContact(Contact contact)
   {
      try
      {
         if (AppController.getContactList() != null)
         {
            // Wraps the single contact in a list so the bulk addContacts call can be reused.
            ArrayList<Contact> contacts = new ArrayList<Contact>();
            contacts.add(contact);
            AppController.getContactList().addContacts(contacts);
         }
      }
      catch (Exception err)
      {
      }
   }

   public void removeContact(Contact contact)
   {
      try
      {
         if (AppController.getContactList() != null)
         {
            AppController.getContactList().addContact(contact);
         }
      }
      catch (Exception err)
      {
      }
   }

   public void attachSession(SessionHandler session)
   {
      AppController.attachSession(appController,session);
   }

   public void detachContact(Contact contact)
   {
      try
      {
         // Runs the task on a new thread, so this method returns before the task finishes.
         // Failures to start are swallowed.
         Thread getEm = new MessageSendTask(this,taskLabel,contact);
         getEm.start();
      }
      catch (Exception err)
      {
      }
   }

   public void removeSession(SessionHandler session)
   {
      AppController.removeSession(appController,session);
   }

   public void detachSession(SessionHandler session)
   {
      AppController.detachSession(appController,session);
   }

   final AppController appController;
   private static final String taskLabel = "";
}

/*
 * Queues and lays out notification popups for a chat and video-call client, and runs as one
 * background worker thread. Each show method rejects a missing contact, and mostly a blocked one.
 * Most show methods also check that the registry allows that kind of notification. Most popups
 * then go on a bounded queue, where the worker takes them one at a time and makes them visible
 * unless their chat was closed while they waited. Video-call popups are shown at once instead.
 * Listener callbacks place each popup in columns that grow up and to the left from the
 * bottom-right of the main frame's screen, remove popups again and re-pack the rest; all layout
 * state is dropped when the last popup goes.
 */
package arel;

import arel.ui.DisplayRectangle;
import arel.ui.SeeUMainFrame;
import arel.registry.Registry;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

import javax.swing.JFrame;

/**
 * One instance is the worker thread, the listener registered on every popup it builds, and the
 * owner of the on-screen popup list and its layout.
 */
public class PopupManager extends Thread implements PopupMessageListener, Sizeable
{
   /**
    * Created lazily by getInstance; the constructor starts the thread, so each instance has
    * exactly one worker.
    */
   private static PopupManager instance = null;

   /**
    * Popups placed on screen, in placement order, which relayoutMessages replays. Null until the
    * first placement and again after the last removal.
    */
   private ArrayList messages = null;
   /**
    * Anchor of the current column: x is the column's right edge plus the gap, and y is its bottom.
    * It moves left by one popup width plus the gap each time a column fills.
    */
   private Point startPoint = null;
   /**
    * Location given to the most recently placed popup; the next popup goes above it.
    */
   private Point nextPoint = null;
   /**
    * Screen bounds found by initLayout, with height already reduced by y; relayoutMessages reuses
    * them rather than querying the screens again.
    */
   private DisplayRectangle screenArea = null;
   /**
    * VideoChatListener objects passed to new popups; null until the first addPopupWindowListener
    * call, so popups built before that call receive null.
    */
   private ArrayList windowListeners = null;

   /**
    * Holds up to 25 popups waiting for the worker; put blocks the calling show method while the
    * queue is full.
    */
   private ArrayBlockingQueue pendingQueue = null;

   /**
    * False while run is looping, set back to true when the loop ends.
    */
   private volatile boolean idle = true;
   private int verticalGap = 10;
   private int horizontalGap = 10;

   /**
    * Chat IDs whose popups were still queued when closeChatMessages ran; show drops queued
    * ChatMessages with these IDs, and run discards the list once the queue drains.
    */
   private ArrayList suppressedChats = null;

   /**
   * Nombre del Thread.
   */

   private static final String threadName = "".intern();

   /**
    * Creates the singleton on first use when PopupMessage.flag is zero; otherwise it returns
    * whatever instance already exists, which may be null.
    */
   public static PopupManager getInstance()
   {
      if (PopupMessage.flag == 0)
      {
         if (instance == null)
            instance = new PopupManager();
      }

      return instance;
   }

   /**
    * The queue is built before start, so run never sees it null, and queued popups are consumed as
    * soon as the instance exists.
    */
   private PopupManager()
   {
      pendingQueue = new ArrayBlockingQueue(25);
      setName(threadName);
      start();
   }

   /**
   * Activa el thread que se dedica a atender las peticiones para mostrar los mensajes de Popup
   */

   @Override
   public synchronized void run()
   {
      // The flag is read once here, so a later change does not alter whether the loop keeps
      // running.
      int flag = PopupMessage.flag;

      try
      {
         boolean ok = true;;

         idle = false;

         // With a zero flag the loop never ends by itself, because take blocks until a popup
         // arrives; with a nonzero flag it stops the first time the queue is empty after a popup
         // is shown.
         do
         {
            PopupMessage pmessage = (PopupMessage)pendingQueue.take();

            show(pmessage);

            // An empty queue means every popup waiting when its chat closed has been filtered, so
            // the suppression list is dropped; keeping it would also hide later popups of the same
            // chat.
            if (pendingQueue.isEmpty())
            {
               ok = flag == 0;

               if ((flag == 0) && (suppressedChats != null))
               {
                  suppressedChats.clear();
                  suppressedChats = null;

                  ok = flag == 0;
               }
            }
         }
         while (ok);
      }
      catch (Exception e)
      {
         // Any exception ends the loop, after which nothing takes from the queue. With a zero flag
         // a ClassCastException ends it silently; every other exception, including an interrupt
         // during take, is printed.
         if (flag == 0)
         {
            if (!(e instanceof ClassCastException))
            {
               e.printStackTrace();
            }
         }
         else
         {
            e.printStackTrace();
         }
      }

      idle = true;
   }

   /**
   * Muestra el mensaje, salvo que pertenezca a un chat que se cerró mientras el
   * mensaje esperaba en la cola.
   *
   * @param aObj Mensaje que se va a mostrar.
   */

   public void show(PopupMessage aObj)
   {
      try
      {
         // Filtering applies only when some chat is suppressed and the popup is a ChatMessage with
         // a non-null chat ID.
         boolean ok = suppressedChats != null;

         if (PopupMessage.flag == 0)
         {
            if (ok)
            {
               if (aObj instanceof ChatMessage)
               {
                  String chatID = ((ChatMessage)aObj).getChatID();

                  ok = PopupMessage.flag != 0;

                  if ((PopupMessage.flag == 0) && (chatID != null))
                  {
                     // IDs are compared ignoring case, as in closeChatMessages; a match returns
                     // before setVisible, so the popup is never placed or shown.
                     for (int chatIndex = 0; chatIndex < suppressedChats.size(); chatIndex++)
                     {
                        String blockedChatID = suppressedChats.get(chatIndex).toString();

                        // With a zero flag this test always passes and leaves ok false, so the
                        // break below is skipped and every suppressed ID is checked.
                        if ((ok = PopupMessage.flag != 0) || (PopupMessage.flag == 0))
                        {
                           if ((blockedChatID != null) && (chatID.compareToIgnoreCase(blockedChatID) == 0))
                           {
                              return;
                           }
                        }

                        if (ok)
                           break;
                     }
                  }
               }
            }
         }

         // Exceptions here are printed and swallowed inside show, so one failing popup does not
         // end the worker loop in run.
         aObj.setVisible(true);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Returns null when there is no main frame or its screen location cannot be read, for example
    * because getLocationOnScreen throws while the frame is not showing; getDisplayArea then uses
    * the default bounds.
    */
   private Point getMainFrameLocation()
   {
      Point location = null;

      try
      {
         SeeUMainFrame mainFrame = SeeUApplication.getMainFrame();

         if (PopupMessage.flag == 0)
         {
            if (mainFrame == null)
               return location;

            mainFrame = SeeUApplication.getMainFrame();
         }

         location = mainFrame.getLocationOnScreen();
      }
      catch (Exception e){}

      return location;
   }

   /**
    * Without a main frame location, or with at most one screen device, it uses the local
    * environment's maximum window bounds. Otherwise it picks the screen holding the frame's right
    * edge. Any exception yields null.
    */
   private DisplayRectangle getDisplayArea()
   {
      DisplayRectangle rectangle = null;

      try
      {
         Point location = getMainFrameLocation();

         if (location != null)
         {
            if (SeeUApplication.getMainFrame() != null)
            {
               GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
               GraphicsDevice[] devices = ge.getScreenDevices();

               if ((devices == null) || (devices.length <= 1))
               {
                  GraphicsEnvironment ge0 = GraphicsEnvironment.getLocalGraphicsEnvironment();

                  return new DisplayRectangle(ge0.getMaximumWindowBounds());
               }

               int locationMWidth = SeeUApplication.getMainFrame().getWidth();
               SeeUApplication.getMainFrame().getHeight();
               int accumWidth = 0;
               int winWidth = 0;
               int winHeight = 0;

               // Busca la pantalla en la que queda el borde derecho de la ventana principal
               for (int i = 0; i < devices.length; i++)
               {
                  GraphicsDevice gDevice = devices[i];

                  // Devices are taken as lying side by side from x zero in array order. Example:
                  // two 1920-wide screens and a frame at x 2000 with width 800 give a right edge
                  // of 2800. That is not below 1920, so accumWidth becomes 1920. Then 2800 is
                  // below 3840, so the second screen is chosen with accumWidth still 1920, its
                  // left offset.
                  if ((location.x + locationMWidth) < (accumWidth + gDevice.getDisplayMode().getWidth()))
                  {
                     winWidth = gDevice.getDisplayMode().getWidth();
                     winHeight = gDevice.getDisplayMode().getHeight();

                     if (PopupMessage.flag == 0)
                     {
                        break;
                     }
                  }

                  accumWidth += gDevice.getDisplayMode().getWidth();
               }

               // If the right edge lies beyond every screen, winWidth and winHeight stay 0 and
               // accumWidth is the total width of all screens.
               return new DisplayRectangle(accumWidth, accumWidth, 0, winWidth, winHeight);
            }
            else
            {
               GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();

               rectangle = new DisplayRectangle(ge.getMaximumWindowBounds());
            }
         }
         else
         {
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();

            rectangle = new DisplayRectangle(ge.getMaximumWindowBounds());
         }
      }
      catch(Exception e)
      {
      }

      return rectangle;
   }

   /**
   * Inicializar los atributos de control
   */

   private void initLayout()
   {
      try
      {
         // A null result makes the next line throw; the exception is printed and startPoint keeps
         // its old value, possibly null.
         screenArea = getDisplayArea();
         // Height is reduced by the area's y once here; the anchor's y comes from this reduced
         // height, and relayoutMessages relies on it not being reduced again.
         screenArea.height -= screenArea.y;
         // The anchor sits 20 pixels in from the right and bottom edges. Example: display x 0,
         // width 1920 and height 1040 give (1900, 1020).
         startPoint = new Point(screenArea.getDisplayX() + screenArea.width - 20, screenArea.height - 20);
         nextPoint = new Point(startPoint);

         // An existing list is kept, since placeMessage calls this for an empty list as well as a
         // null one.
         if ((PopupMessage.flag != 0) || (messages == null))
            messages = new ArrayList();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
   * Tipos: 0 = mensaje de video, 1 = archivos, 2 = chat, 3 = inicio de sesión.
   */

   private boolean isNotificationEnabled(int type)
   {
      boolean ok = true;

      try
      {
         Registry registry = Registry.getRegistry();

         if ((PopupMessage.flag != 0) || (ok = !registry.isNotificationsOff()))
         {
            boolean state = ok;

            if (PopupMessage.flag == 0)
            {
               switch (type)
               {
                  case 0:
                     ok = registry.isNotifySomeoneSentVM();
                     break;

                  case 1:
                     ok = registry.isNotifySomeoneSentFiles();
                     break;

                  case 2:
                     ok = registry.isNotifySomeoneSentChat();
                     break;

                  case 3:
                     ok = registry.isNotifySomeoneLoggedIn();
                     break;

                  default:
               }
            }

            // state is true at this point, so this leaves the per-type result unchanged.
            if ((ok) && (PopupMessage.flag == 0))
            {
               ok = state;
            }
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }

      return ok;
   }

   /**
    * Chat popups go through the queue, so closeChatMessages can still suppress them before they
    * appear. Unlike the file and video-message popups, they are given no window listeners. Returns
    * null for a missing or blocked contact, disabled chat notifications or any failure.
    */
   public PopupMessage showChatMessage(JFrame root, Contact2 w, String message, Chat chat)
   {
      PopupMessage pmessage = null;

      try
      {
         if ((w == null) || (w.isBlocked()))
            return pmessage;

         if (!isNotificationEnabled(2))
            return pmessage;

         pmessage = PopupMessage.getChatMessage(root, w, message, chat);
         pmessage.addPopupMessageListener(this);
         // put blocks while 25 popups are pending. If it is interrupted, the popup is not queued
         // and null is returned, though this manager is already registered on it.
         pendingQueue.put(pmessage);
      }
      catch (Exception e)
      {
         e.printStackTrace();
         pmessage = null;
      }

      return pmessage;
   }

   /**
    * Same path as showChatMessage, gated by the login notification setting (type 3).
    */
   public PopupMessage showLoginMessage(JFrame root, Contact2 w)
   {
      PopupMessage pmessage = null;

      try
      {
         if ((w == null) || (w.isBlocked()))
            return pmessage;

         if (!isNotificationEnabled(3))
            return pmessage;

         pmessage = PopupMessage.getLoginMessage(root, w);
         pmessage.addPopupMessageListener(this);
         pendingQueue.put(pmessage);
      }
      catch (Exception e)
      {
         e.printStackTrace();
         pmessage = null;
      }

      return pmessage;
   }

   /**
    * Video-call popups skip the queue and the registry settings. They are made visible at once
    * when show is true, and the caller gets the popup either way.
    */
   public PopupMessage showVideoCallMessage(JFrame root, Contact2 w, boolean isVCallExist, boolean show, boolean video)
   {
      PopupMessage pmessage = null;

      try
      {
         if (w == null)
            return null;

         // The blocked check applies only to the last branch, so a contact in a call or with a
         // pending request gets a popup regardless of being blocked.
         if ((w.isInVideoCall()) && (!w.hasVideoCallRequest()))
         {
            pmessage = PopupMessage.getVideoCallMessage(root, w, isVCallExist, true, false, video);
         }
         else if (w.hasVideoCallRequest())
         {
            // Call types other than 1 and 2 build no popup, so null is returned.
            switch (w.getVideoCallType())
            {
               case 1:
                  // For type 1 the contact's own isVCallExist goes to the factory, and the popup's
                  // field is then set from the caller's argument.
                  pmessage = PopupMessage.getVideoCallMessage(root, w, w.isVCallExist(), false, w.isVideoCallStarted(), video);
                  ((VideoCallMessage)pmessage).isVCallExist = isVCallExist;
                  break;

               case 2:
                  pmessage = PopupMessage.getVideoCallMessage(root, w, w.isVCallExist(), true, w.isVideoCallStarted(), video);
                  break;

               default:
                  break;
            }
         }
         else if (!w.isBlocked())
         {
            pmessage = PopupMessage.getVideoCallMessage(root, w, isVCallExist, false, false, video);
         }

         if (pmessage != null)
         {
            pmessage.addPopupMessageListener(this);

            // With a nonzero flag the popup is returned without window listeners and without being
            // shown.
            if (PopupMessage.flag != 0)
               return pmessage;

            pmessage.setPopupWindowListeners(windowListeners);

            if (show)
               pmessage.setVisible(true);
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
         pmessage = null;
      }

      return pmessage;
   }

   /**
    * Shown directly, like video-call popups, with no notification setting checked.
    */
   public PopupMessage showInformationVideoChatMessage(JFrame root, Contact2 w, String message, boolean isCaller, boolean show)
   {
      PopupMessage pmessage = null;

      try
      {
         if ((w == null) || (w.isBlocked()))
            return pmessage;

         pmessage = PopupMessage.getInformationVideoChatMessage(root, w, message, isCaller, false);
         pmessage.addPopupMessageListener(this);

         if (PopupMessage.flag != 0)
            return pmessage;

         pmessage.setPopupWindowListeners(windowListeners);

         if (show)
            pmessage.setVisible(true);
      }
      catch (Exception e)
      {
         e.printStackTrace();
         pmessage = null;
      }

      return pmessage;
   }

   /**
    * Queued popup gated by the files setting (type 1), with notifyObject attached as its event
    * object.
    */
   public PopupMessage showSendFilesMessage(JFrame root, Contact2 w, int direction, String filename, Object notifyObject)
   {
      PopupMessage pmessage = null;

      try
      {
         if ((w == null) || (w.isBlocked()))
            return pmessage;

         if (!isNotificationEnabled(1))
            return pmessage;

         pmessage = PopupMessage.getSendFilesMessage(root, w, direction, filename);
         pmessage.setEventObject(notifyObject);
         pmessage.setPopupWindowListeners(windowListeners);
         pmessage.addPopupMessageListener(this);
         pendingQueue.put(pmessage);
      }
      catch (Exception e)
      {
         e.printStackTrace();
         pmessage = null;
      }

      return pmessage;
   }

   /**
    * Queued without checking any notification setting; the flag argument goes to the factory
    * unchanged.
    */
   public PopupMessage showReceiveContactListMessage(JFrame root, Contact2 w, Object eventObject, boolean flag)
   {
      PopupMessage pmessage = null;

      try
      {
         if ((w == null) || (w.isBlocked()))
            return pmessage;

         pmessage = PopupMessage.getReceiveContactListMessage(root, w, flag);
         pmessage.setEventObject(eventObject);
         pmessage.setPopupWindowListeners(windowListeners);
         pmessage.addPopupMessageListener(this);
         pendingQueue.put(pmessage);
      }
      catch (Exception e)
      {
         e.printStackTrace();
         pmessage = null;
      }

      return pmessage;
   }

   /**
    * Gated by the video-message setting (type 0); the recorded message becomes the popup's event
    * object.
    */
   public PopupMessage showVideoMessage(JFrame root, Contact2 w, ArlMsgRecordedMessage message, boolean notification, String fromUserID)
   {
      PopupMessage pmessage = null;

      try
      {
         if ((w == null) || (w.isBlocked()))
            return null;

         if (!isNotificationEnabled(0))
            return null;

         pmessage = PopupMessage.getVideoMessage(root, w, notification, fromUserID);
         pmessage.setEventObject(message);
         pmessage.setPopupWindowListeners(windowListeners);
         pmessage.addPopupMessageListener(this);
         pendingQueue.put(pmessage);
      }
      catch (Exception e)
      {
         e.printStackTrace();
         pmessage = null;
      }

      return pmessage;
   }

   /**
    * Passes fresh contact data to every placed popup whose user ID matches the contact's, ignoring
    * case. It does nothing while no popups are placed or the layout is reset. A null contact
    * throws, and that exception is ignored silently.
    */
   public void updateUserData(Contact2 w)
   {
      try
      {
         boolean ok = messages == null;

         if ((PopupMessage.flag != 0) || (!(ok = messages.isEmpty())))
         {
            ok = startPoint == null;

            if ((PopupMessage.flag != 0) || (!ok))
            {
               String userID = w.getUserId();
               // Iterating a copy keeps the loop valid if an update call removes a popup from
               // messages.
               ArrayList auxMessages = (ArrayList)messages.clone();

               for (int i = 0; i < auxMessages.size(); i++)
               {
                  PopupMessage message = (PopupMessage)auxMessages.get(i);

                  if (PopupMessage.flag != 0)
                     return;

                  if ((ok =  message == null) || ((PopupMessage.flag == 0) && (ok)))
                     continue;

                  ok = (userID != null);

                  if (PopupMessage.flag == 0)
                  {
                     if (ok)
                     {
                        String messageUserID = message.getUserID();

                        ok = PopupMessage.flag != 0;

                        if ((PopupMessage.flag == 0) && (messageUserID != null) && (userID.compareToIgnoreCase(messageUserID) == 0))
                           message.updateUserData(w);
                     }
                  }

                  // With a zero flag ok is always false here, so the loop never stops early and
                  // all matching popups are updated.
                  if ((ok) && (PopupMessage.flag == 0))
                     break;
               }
            }
         }
      }
      catch (Exception e){}
   }

   /**
    * The first popup after an empty or reset list makes initLayout re-read the screen before it is
    * added and placed.
    */
   private void placeMessage(PopupMessage message)
   {
      try
      {
         boolean ok = messages == null;

         if ((PopupMessage.flag != 0) || (!ok))
         {
            if ((PopupMessage.flag != 0) || (ok = messages.isEmpty()))
            {
               initLayout();
            }
         }
         else
         {
            initLayout();
         }

         messages.add(message);

         // Example: anchor (1900, 1020) and a popup 300 by 100 give y 910 and x 1590, so its right
         // edge sits 10 pixels left of the anchor.
         nextPoint.y -= message.getHeight() + verticalGap;
         nextPoint.x = startPoint.x - message.getWidth() - horizontalGap;

         // Si no cabe en la columna actual, empieza una nueva columna a la izquierda
         if (nextPoint.y < 0)
         {
            // Only passing the top edge at 0 ends a column, and the new column shifts by this
            // popup's width. Example: with y at 30, a 300 by 100 popup gives -80, so it goes to y
            // 910, the anchor moves to x 1590 and the popup lands at x 1280.
            nextPoint.y = startPoint.y - message.getHeight() - verticalGap;
            startPoint.x -= message.getWidth() + horizontalGap;
            nextPoint.x = startPoint.x - message.getWidth() - horizontalGap;
         }

         message.setLocation(nextPoint);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Re-packs the remaining popups from the anchor in list order with placeMessage's step and
    * column rules, so popups above a removed one slide down. Does nothing while startPoint is
    * null.
    */
   private void relayoutMessages()
   {
      try
      {
         boolean ok = (messages == null);

         if ((PopupMessage.flag == 0) && (!ok) && (!(ok = messages.isEmpty())))
         {
            ok = startPoint == null;

            if ((PopupMessage.flag == 0) && ((ok) || (PopupMessage.flag != 0)))
               return;

            // Height was already reduced in initLayout, so it is used here as stored.
            startPoint.x = screenArea.getDisplayX() + screenArea.width - 20;
            startPoint.y = screenArea.height - 20;
            nextPoint = new Point(startPoint);

            ArrayList auxMessages = (ArrayList)messages.clone();

            for (int i = 0; i < auxMessages.size(); i++)
            {
               PopupMessage message = (PopupMessage)auxMessages.get(i);

               if (PopupMessage.flag != 0)
                  return;

               if ((ok = message == null) || ((PopupMessage.flag == 0) && (ok)))
                  continue;

               nextPoint.y -= (message.getHeight() + verticalGap);
               nextPoint.x = startPoint.x - message.getWidth() - horizontalGap;

               if (nextPoint.y < 0)
               {
                  nextPoint.y = startPoint.y - message.getHeight() - verticalGap;
                  startPoint.x -= message.getWidth() + horizontalGap;
                  nextPoint.x = startPoint.x - message.getWidth() - horizontalGap;
               }

               message.setLocation(nextPoint);
            }
         }
      }
      catch (Exception e){}
   }

   /**
    * Takes a popup out of the layout and re-packs the others if it was present. Once none remain,
    * it clears all layout state so the next placement recomputes the screen area.
    */
   private void removeMessage(PopupMessage message)
   {
      try
      {
         boolean ok = messages == null;

         if ((PopupMessage.flag == 0) && (!ok))
         {
            if ((PopupMessage.flag == 0) && ((ok = messages.remove(message)) || (PopupMessage.flag != 0)))
            {
               relayoutMessages();
            }

            // With a zero flag this test always passes, so the reset check runs even when the
            // popup was not in the list.
            if ((ok) || (PopupMessage.flag == 0))
            {
               if ((messages != null) && (messages.size() == 0))
               {
                  nextPoint = null;
                  startPoint = null;
                  messages = null;
                  screenArea = null;
               }
            }
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Hides and removes every placed ChatMessage of the chat, matching IDs ignoring case; walking
    * from the end keeps indexes valid while removing.
    */
   public void closeChatMessages(String chatID)
   {
      try
      {
         boolean ok = (messages == null) || (chatID == null);

         if (!ok)
         {
            boolean flag = false;

            for (int i = messages.size() - 1; i >= 0; i--)
            {
               PopupMessage message = (PopupMessage)messages.get(i);

               if (message instanceof ChatMessage)
               {
                  String messageChatID = ((ChatMessage)message).getChatID();

                  if ((messageChatID != null) && (chatID.compareToIgnoreCase(messageChatID) == 0))
                  {
                     if (messages.remove(message))
                        flag = true;

                     message.setVisible(false);
                     message = null;
                  }
               }
            }

            if ((PopupMessage.flag != 0) || (flag))
            {
               relayoutMessages();
            }

            // Los mensajes de este chat que sigan en la cola no se mostrarán
            if ((PopupMessage.flag == 0) && (pendingQueue != null))
            {
               // The ID is recorded only while popups are waiting; the worker discards the list
               // when the queue next drains.
               if ((ok = !pendingQueue.isEmpty()) || (PopupMessage.flag != 0))
               {
                  if ((PopupMessage.flag != 0) || (suppressedChats == null))
                     suppressedChats = new ArrayList();

                  suppressedChats.add(chatID);
               }
            }

            if ((messages != null) && (messages.size() == 0))
            {
               nextPoint = null;
               startPoint = null;
               messages = null;
               screenArea = null;
            }
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   public void removeSendFilesMessages(String messageID)
   {
      try
      {
         boolean ok = (messages == null) || (messageID == null);

         if (!ok)
         {
            boolean flag = false;

            // Walking from the end means the popup closed is the most recently placed
            // SendFilesMessage with that ID.
            for (int i = messages.size() - 1; i >= 0; i--)
            {
               PopupMessage message = (PopupMessage)messages.get(i);

               if (message instanceof SendFilesMessage)
               {
                  String mID = ((SendFilesMessage)message).getMessageID();

                  if ((mID != null) && (messageID.compareToIgnoreCase(mID) == 0))
                  {
                     if (messages.remove(message))
                        flag = true;

                     message.setVisible(false);
                     message = null;

                     // Solo se cierra el primer mensaje que coincide
                     break;
                  }
               }
            }

            if ((PopupMessage.flag != 0) || (flag))
            {
               relayoutMessages();
            }

            if ((messages != null) && (messages.size() == 0))
            {
               nextPoint = null;
               startPoint = null;
               messages = null;
               screenArea = null;
            }
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   // The message calls this from closeMessage(): it is taken off the screen.
   public void onPopupOpened(PopupMessage aObj)
   {
      try
      {
         closePopup(aObj);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Removes the popup from the layout first, so the others are re-packed, then hides it.
    */
   public void closePopup(PopupMessage aObj)
   {
      try
      {
         removeMessage(aObj);

         aObj.setVisible(false);
         aObj = null;
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Only updates the layout; the popup's visibility is left as it is.
    */
   public void popupClosed(PopupMessage aObj)
   {
      try
      {
         removeMessage(aObj);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   // The message calls this from setVisible(true), before it shows: it is given its place.
   public void onPopupClosed(PopupMessage aObj)
   {
      placeMessage(aObj);
   }

   /**
    * Adds a listener only once. The list is handed to popups created afterwards; popups created
    * earlier are not given anything here.
    */
   public void addPopupWindowListener(VideoChatListener aListener)
   {
      if (PopupMessage.flag == 0)
      {
         if (windowListeners == null)
            windowListeners = new ArrayList();
      }

      if ((!windowListeners.contains(aListener)) && (PopupMessage.flag == 0))
         windowListeners.add(aListener);
   }
}

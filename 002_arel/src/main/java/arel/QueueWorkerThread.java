package arel;

final class QueueWorkerThread extends Thread {
   private static final String[] strings;

   static {
      String[] values = new String[5];
      String encoded = "";
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      int key;
      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         switch(i % 5) {
         case 0:
            key = 25;
            break;
         case 1:
            key = 119;
            break;
         case 2:
            key = 101;
            break;
         case 3:
            key = 98;
            break;
         default:
            key = 79;
         }

         chars[i] = (char)(c ^ key);
      }

      values[0] = (new String(chars)).intern();
      encoded = "";
      chars = encoded.toCharArray();
      length = chars.length;

      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         switch(i % 5) {
         case 0:
            key = 25;
            break;
         case 1:
            key = 119;
            break;
         case 2:
            key = 101;
            break;
         case 3:
            key = 98;
            break;
         default:
            key = 79;
         }

         chars[i] = (char)(c ^ key);
      }

      values[1] = (new String(chars)).intern();
      encoded = "";
      chars = encoded.toCharArray();
      length = chars.length;

      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         switch(i % 5) {
         case 0:
            key = 25;
            break;
         case 1:
            key = 119;
            break;
         case 2:
            key = 101;
            break;
         case 3:
            key = 98;
            break;
         default:
            key = 79;
         }

         chars[i] = (char)(c ^ key);
      }

      values[2] = (new String(chars)).intern();
      encoded = "";
      chars = encoded.toCharArray();
      length = chars.length;

      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         switch(i % 5) {
         case 0:
            key = 25;
            break;
         case 1:
            key = 119;
            break;
         case 2:
            key = 101;
            break;
         case 3:
            key = 98;
            break;
         default:
            key = 79;
         }

         chars[i] = (char)(c ^ key);
      }

      values[3] = (new String(chars)).intern();
      encoded = "";
      chars = encoded.toCharArray();
      length = chars.length;

      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         switch(i % 5) {
         case 0:
            key = 25;
            break;
         case 1:
            key = 119;
            break;
         case 2:
            key = 101;
            break;
         case 3:
            key = 98;
            break;
         default:
            key = 79;
         }

         chars[i] = (char)(c ^ key);
      }

      values[4] = (new String(chars)).intern();
      strings = values;
   }

   QueueWorkerThread(String name) {
      super(name);
   }

   @Override
   public void run() {
      int guard = AbstractPanelController.count;

      try {
         RecorderQueue.setRunning(true);
         RecorderQueue.setReady(true);

         do {
            if (!RecorderQueue.isRunning()) {
               break;
            }

            FlaggedPacket packet = (FlaggedPacket)RecorderQueue.getQueue().take();
            if (guard != 0) {
               return;
            }

            FlaggedPacket current = packet;
            if (guard == 0) {
               if (current == null) {
                  continue;
               }

               current = packet;
            }

            int state = current.getSequence();
            if (guard == 0) {
               // a sequence of -200 marks the end of the queue
               if (state == -200) {
                  RecorderQueue.setRunning(false);
                  RecorderQueue.setReady(false);
                  RecorderQueue.setStatus(strings[4]);
                  MediaSink sink = RecorderQueue.getSink();
                  if (guard == 0) {
                     if (sink != null) {
                        RecorderQueue.getSink().close();
                     }

                     RecorderQueue.setSink((MediaSink)null);
                  }

                  return;
               }

               state = RecorderQueue.isRecording() ? 1 : 0;
            }

            if (guard == 0) {
               if (state == 0) {
                  RecorderQueue.setFlag(packet.isFlagOneSet());
                  int timing = RecorderQueue.isRecording() ? 1 : 0;
                  statusUpdate: {
                     if (guard == 0) {
                        if (timing != 0) {
                           break statusUpdate;
                        }

                        long startTime = RecorderQueue.getStartTime();
                        timing = startTime < 0L ? -1 : (startTime == 0L ? 0 : 1);
                     }

                     timerReset: {
                        timerCheck: {
                           if (guard == 0) {
                              if (timing == 0) {
                                 RecorderQueue.setStartTime(System.currentTimeMillis());
                                 if (guard == 0) {
                                    break timerCheck;
                                 }
                              }

                              long elapsed = System.currentTimeMillis() - RecorderQueue.getStartTime();
                              if (guard != 0) {
                                 break timerReset;
                              }

                              timing = elapsed < 1000L ? -1 : (elapsed == 1000L ? 0 : 1);
                           }

                           if (timing < 0) {
                              packet.release();
                              return;
                           }
                        }

                        RecorderQueue.setStartTime(System.currentTimeMillis());
                     }

                     VideoCallController.getInstance().sendUpdate(ConnectionConfig.updateKey, ConnectionConfig.currentSettings());
                     RecorderQueue.setStatus(strings[1]);
                  }

                  StringBuilder status = new StringBuilder();
                  String part = strings[2];
                  if (guard == 0) {
                     status = status.append(part);
                     part = RecorderQueue.isRecording() ? strings[3] : strings[0];
                  }

                  RecorderQueue.setStatus(status.append(part).toString());
               }

               state = RecorderQueue.isRecording() ? 1 : 0;
            }

            if (state != 0) {
               RecorderQueue.getSink().write(packet);
            }

            packet.release();
         } while (guard == 0);
      } catch (Exception e) {
         e.printStackTrace();
      }

      RecorderQueue.setReady(false);
   }
}

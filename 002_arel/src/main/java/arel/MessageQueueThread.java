/*
 * Serialises call-record events on one background thread. Producers call enqueue, and run takes
 * events one at a time to change CallRecordManager's pending and saved lists. Flushes log the
 * batch, append it to the saved list, rewrite the registry's CDR info and hand a CdrInfoRequest to
 * DownloadManager. A type 3 event empties pending, discards queued events and nulls the queue,
 * which ends run on its next pass. Failures are mostly swallowed or printed, so the thread never
 * throws to callers.
 */
package arel;

import arel.registry.Registry;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

class MessageQueueThread
  extends Thread
{
  /**
   * Holds at most 1000 events; it is null after a shutdown event.
   */
  private ArrayBlockingQueue<QueueEvent> queue = null;
  final CallRecordManager owner;
  
  public MessageQueueThread(CallRecordManager manager)
  {
    this.owner = manager;
    try
    {
      // The thread name comes from entry 6 of lookupStrings.
      setName(lookupStrings[6]);
      this.queue = new ArrayBlockingQueue(1000);
    }
    catch (Exception e) {}
  }
  
  public void enqueue(QueueEvent me)
  {
    try
    {
      // put blocks while 1000 events are waiting. After shutdown the queue is null, and the
      // resulting exception is swallowed, so the event is dropped.
      this.queue.put(me);
    }
    catch (Exception e) {}
  }
  
  private void logMessage(String text)
  {
    try
    {
      CallRecordManager.getLogger(this.owner).register(lookupStrings[5] + text);
    }
    catch (Exception e) {}
  }
  
  private void saveRecords(ArrayList<CallRecord> records)
  {
    try
    {
      // When flowFlag is zero and no saved list exists yet, a new one is created and registered
      // with CallRecordManager before the batch is appended.
      ArrayList<CallRecord> videoCallRecordList = CallRecordManager.getSavedRecords();
      if (VideoCallController.flowFlag == 0) {
        if (videoCallRecordList == null) {
          videoCallRecordList = new ArrayList();CallRecordManager.setSavedRecords(videoCallRecordList);
        }
        videoCallRecordList = CallRecordManager.getSavedRecords();
      }
      videoCallRecordList.addAll(records);
      CdrsInfo cdrsInfo = new CdrInfoRequest(this, records);
      // The registry's stored CDR info is deleted and then rewritten from this batch's record data
      // before the request is queued for download.
      Registry.getRegistry().deleteUserCDRinfo();
      Registry.getRegistry().saveUserCDRinfo(cdrsInfo.toRecordData());
      cdrsInfo.setRecords(records);
      DownloadManager.getInstance().add(cdrsInfo);
    }
    catch (Exception e) {}
  }
  
  public void run()
  {
    // Read once. If it is nonzero, run returns right after taking the first event and does not
    // handle it.
    int vc = VideoCallController.flowFlag;
    try
    {
      do
      {
        if (this.queue == null) {
          return;
        }
        // Blocks until an event arrives.
        QueueEvent me = this.queue.take();
        if (vc != 0) {
          return;
        }
        // breaking out of a block runs the handling that follows that block
        shutdown: {
          removeRecord: {
            addRecord: {
              // Type 0 saves and clears pending, 1 adds a record, 2 removes one from the saved
              // list, 3 shuts down, and 4 saves pending without clearing; other types are ignored.
              // Each continue goes to the while test and waits for the next event.
              switch (me.type)
              {
              case 0: 
                try
                {
                  ArrayList<CallRecord> array = CallRecordManager.getPendingRecords();
                  if (vc == 0) {
                    if (array == null) {
                      continue;
                    }
                    array = CallRecordManager.getPendingRecords();
                  }
                  if (vc == 0)
                  {
                    if (array.isEmpty()) {
                      continue;
                    }
                    // A clone is saved so that clearing pending afterwards does not empty the
                    // batch being written.
                    array = (ArrayList)CallRecordManager.getPendingRecords().clone();
                  }
                  ArrayList<CallRecord> cloned = (ArrayList)array;
                  
                  // The count is logged before the clear, so it equals the batch size.
                  logMessage(lookupStrings[3] + CallRecordManager.getPendingRecords().size());
                  
                  CallRecordManager.getPendingRecords().clear();
                  
                  saveRecords(cloned);
                  continue;
                }
                catch (Exception e)
                {
                  e.printStackTrace();
                  if (vc != 0) {
                    break;
                  }
                  continue;
                }
              case 1: 
                break addRecord;
              case 2: 
                break removeRecord;
              case 3: 
                break shutdown;
              case 4: 
                break;
              default: 
                continue;
              }
              // type 4: save the pending records without clearing them
              try
              {
                // While flushing is suspended, type 4 events have no effect.
                if (!VideoCallController.isFlushSuspended())
                {
                  ArrayList<CallRecord> array = CallRecordManager.getPendingRecords();
                  if (vc == 0) {
                    if (array == null) {
                      continue;
                    }
                    array = CallRecordManager.getPendingRecords();
                  }
                  if (vc == 0)
                  {
                    if (array.isEmpty()) {
                      continue;
                    }
                    // Pending records stay in place, so a later type 0 or 4 saves them again.
                    array = (ArrayList)CallRecordManager.getPendingRecords().clone();
                  }
                  ArrayList<CallRecord> cloned = array;
                  
                  logMessage(lookupStrings[3] + CallRecordManager.getPendingRecords().size());
                  
                  saveRecords(cloned);
                }
                continue;
              }
              catch (Exception e)
              {
                e.printStackTrace();
                if (vc == 0) {
                  continue;
                }
              }
            }
            // type 1: add the record to the pending list
            logMessage(lookupStrings[4]);
            // A null record is logged but not added.
            if (me.record == null) {
              continue;
            }
            ArrayList<CallRecord> array = CallRecordManager.getPendingRecords();
            if (vc == 0) {
              if (array == null) {
                continue;
              }
              array = CallRecordManager.getPendingRecords();
            }
            array.add(me.record);
            if (vc == 0) {
              continue;
            }
          }
          // type 2: remove the record from the saved list
          CallRecord cdrRecord = me.record;
          // The logged key is the record's id, or lookupStrings[0] when the event carries no
          // record.
          String leaveSetKey = vc == 0 ? cdrRecord == null ? lookupStrings[0] : me.record.getId() : cdrRecord.getId();
          logMessage(lookupStrings[2] + leaveSetKey);
          
          cdrRecord = me.record;
          if (cdrRecord == null) {
            continue;
          }
          ArrayList<CallRecord> array = CallRecordManager.getSavedRecords();
          if (vc == 0) {
            if (array == null) {
              continue;
            }
            array = CallRecordManager.getSavedRecords();
          }
          // ArrayList.remove drops only the first element equal to the record.
          array.remove(cdrRecord);
          if (vc == 0) {
            continue;
          }
        }
        // type 3: drop the pending records and stop the queue
        logMessage(lookupStrings[1]);
        // Clears and releases the pending list and discards the waiting events. The next loop pass
        // finds the queue null and returns.
        CallRecordManager.getPendingRecords().clear();
        CallRecordManager.setPendingRecords((ArrayList)null);
        this.queue.clear();
        this.queue = null;
      } while (vc == 0);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Lets code holding a thread reach the private logMessage.
   */
  static void logMessage(MessageQueueThread thread, String text)
  {
    thread.logMessage(text);
  }
  
  /**
   * Built once when the class loads. Entries serve as the null-id placeholder, the log prefixes
   * and the thread name used above.
   */
  private static final String[] lookupStrings = { decodeLookupString(""), decodeLookupString(""), decodeLookupString(""), decodeLookupString(""), decodeLookupString(""), decodeLookupString(""), decodeLookupString("") };
  
  /**
   * XORs each character with a key that repeats every five positions and interns the result;
   * applying it twice gives back the input.
   */
  private static String decodeLookupString(String str)
  {
    char[] chs = str.toCharArray();
    int i = 0;
    for (int n = chs.length; i < n; i++)
    {
      int k;
      switch (i % 5)
      {
      case 0: 
        k = 64;
        break;
      case 1: 
        k = 100;
        break;
      case 2: 
        k = 76;
        break;
      case 3: 
        k = 13;
        break;
      default: 
        k = 59;
      }
      chs[i] = ((char)(chs[i] ^ k));
    }
    return new String(chs).intern();
  }
}

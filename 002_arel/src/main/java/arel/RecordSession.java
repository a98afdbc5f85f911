/*
 * Records one session into its own work directory: audio chunks go straight to a data file, call
 * and UI events go onto a bounded queue that a separate worker thread drains into an event file
 * and an index file, and video frames go to an encoder. A shared sequence counter advances 20 ms
 * per audio chunk and is read under its own lock to stamp frames and events, so they line up with
 * the audio. setRunning(true) starts the worker, and setRunning(false) runs the finish steps,
 * which merge participant names, close the writers and end the worker's loop with a marker object.
 * saveHistoryItem and submitRecording then publish the result. The second constructor rebuilds a
 * finished session from saved MovieInfo without opening the writers.
 */
package arel;

import arel.registry.Registry;

import arel.registry.RecordedFileHistoryItem;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;

public class RecordSession {
	private String baseName = null;	
	private File eventFile = null;
	private File indexFile = null;
	private File dataFile = null;
	/**
	 * Volatile because these two flags are read and written both by the calling thread and by the
	 * worker thread.
	 */
	private volatile boolean running = false;
	/**
	 * Used as a handshake with the worker: startWorker waits for it to turn true, finishRecording
	 * waits for it to turn false, and setFinished is the static hook the worker can use to change
	 * it.
	 */
	private volatile boolean finished = false;
	private String workDirectory = null;
	private Thread worker = null;
	private ArrayBlockingQueue eventQueue = null;
	private String recordName = null;
	private String localPath = null;
	private DataOutputStream output = null;
	private ArrayList names = null;
	private ArrayList altNames = null;	
	private ContactRegistry sessionStore = null;
	private TimestampHolder stats = new TimestampHolder();
	/**
	 * Doubles as the session clock and as its lock: writeAudio advances timestamp, and sendFrame,
	 * enqueueEvent and enqueueUIEvent read it, all under synchronized(sequence).
	 */
	private TimestampHolder3 sequence = new TimestampHolder3();
	private long startOffset = -1;
	private BufferedRecordFile audioWriter = null;
	private UIEventHolder indexWriter = null;	
	private FileCacheStore eventWriter = null;
	private RecordedFileHistoryItem historyItem = null;	
	private boolean paused = false;
	private long lastTick = 0;
	transient private AudioEncoder mAe = null;
	transient private boolean closing = false;
	private String tag = null;
	transient private long startMillis = 0;
	transient private ArrayList pendingNames = null;
	transient private VideoRecordWriter encoder = null;
	/**
	 * Holds the wall-clock start time while recording and is turned into the duration in
	 * milliseconds by finishRecording.
	 */
	transient private long elapsedMs = 0L;
	transient private long endMs = 0L;

	/**
	 * The base name comes first because the record name and the work directory are both built from
	 * it.
	 */
	public RecordSession() throws Exception {
		setBaseName(makeBaseName());
		this.recordName = getBaseName() + lookupStrings[3];
		setWorkDirectory(Registry.getRegistry().getTempRecordedFilesStorage());
		sessionStore = ContactRegistry.getInstance();

		if (!getWorkDirectory().endsWith("")) {
			setWorkDirectory(getWorkDirectory() + "");
		}
		setWorkDirectory(getWorkDirectory() + "" + getBaseName());

		try {
			// Capacity 10000; put blocks the producer once that many events are waiting for the
			// worker.
			eventQueue = new ArrayBlockingQueue(10000);
			eventQueue.clear();
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		// An existing work directory has its contents emptied before reuse, so a new session
		// starts with no leftover files from an earlier one.
		File tmp = new File(getWorkDirectory());
        if(tmp.exists()) {
        	if(tmp.isDirectory()) {
        		deleteRecursive(tmp);
        	}
        	tmp.mkdir();
        } else {
        	tmp.mkdir();
        }

        indexFile = new File(getWorkDirectory() + lookupStrings[2]);
        indexWriter = new UIEventHolder(indexFile);
        // The index and event writers are opened here, and the audio writer is started below; the
        // MovieInfo constructor creates the same objects without opening them.
        indexWriter.open();

        eventFile = new File(getWorkDirectory() + lookupStrings[1]);
        eventWriter = new FileCacheStore(eventFile);
        eventWriter.openOutput();

        dataFile = new File(getWorkDirectory() + lookupStrings[0]);
        audioWriter = new BufferedRecordFile(dataFile);

        encoder = new VideoRecordWriter(this.getWorkDirectory());

        audioWriter.startWriting();
        Random num = new Random();
        // Four random values, each from 0 to 9999, concatenated into a tag; for example, the draws
        // 12, 3400, 7 and 9999 give "1234007" followed by "9999".
        setTag("" + Math.abs(num.nextInt(10000)) + ""  + Math.abs(num.nextInt(10000)) + "" 
            + Math.abs(num.nextInt(10000)) + "" + Math.abs(num.nextInt(10000)) + "");
        
        startMillis = System.currentTimeMillis();
	}

	/**
	 * Restores a session from saved metadata. The audio writer's last position is set from
	 * elapsedMs, so getDuration reports the saved length without any new audio being written.
	 */
	public RecordSession(MovieInfo mInfo) throws Exception {
		this.recordName = mInfo.recordName;
		this.historyItem = mInfo.historyItem;
		this.names = mInfo.names;
		this.endMs = mInfo.endMs;
		this.elapsedMs = mInfo.elapsedMs;
		setWorkDirectory(mInfo.workDirectory);
		indexFile = new File(getWorkDirectory() + lookupStrings[2]);
		indexWriter = new UIEventHolder(indexFile);
		eventFile = new File(getWorkDirectory() + lookupStrings[1]);
		eventWriter = new FileCacheStore(eventFile);
		dataFile = new File(getWorkDirectory() + lookupStrings[0]);
		encoder = new VideoRecordWriter(getWorkDirectory());
		audioWriter = new BufferedRecordFile(dataFile);
		audioWriter.setLastPosition(elapsedMs);		
		this.setTag(mInfo.tag);
	}

	/**
	 * Builds a date stem from year, month and day. Calendar months start at 0, so March gives 2,
	 * which the increment turns into 3. It then probes the recorded-files storage with a counter
	 * starting at 1 until no file of that name exists, creates the empty file to reserve the name,
	 * and stores its absolute path as the local path. On any exception the bare date is returned
	 * and the local path stays unset.
	 */
	private String makeBaseName() {
		String date = "";
		try {
			GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
			int y = cal.get(Calendar.YEAR);
			int m = cal.get(Calendar.MONTH);
			m++;
			int d = cal.get(Calendar.DAY_OF_MONTH);

			date = y + "" + m + "" + d;

			int uniq = 1;

			String curDir = Registry.getRegistry().getRecordedFilesStorage();

			if (!curDir.endsWith("")) {
				curDir += "";
			}
			String tempDir = Registry.getRegistry().getTempRecordedFilesStorage();
			if (!tempDir.endsWith("")) {
				tempDir += "";
			}

			File check = new File(curDir + date + "" + uniq + lookupStrings[3]);

			while (check.exists()) {
				uniq++;
				check = new File(curDir + date + "" + uniq + lookupStrings[3]);
			}

			check.createNewFile();
			this.setLocalPath(check.getAbsolutePath());
			return date + "" + uniq;
		} catch (Exception e) {}
		return date;
	}
	
	public FileCacheStore getEventWriter() {
		return eventWriter;
	}

	public long getDuration() {
		return this.audioWriter.getLastPosition();
	}

	public ArrayList getNames() {
		return this.names;
	}

	public ArrayList getAltNames() {
		return this.altNames;
	}

	public String getWorkDirectoryPath() {
		return getWorkDirectory();
	}

	/**
	 * Finishes the recording first, so the writers are closed before their files are deleted.
	 * deleteRecursive only empties the directory, so the extra delete call removes the directory
	 * itself.
	 */
	public void removeWorkDirectory() {
		try {
			finishRecording();

			File tmp = new File(this.getWorkDirectory());

			deleteRecursive(tmp);

			tmp.delete();

		} catch (Exception e) {}
	}
	
	public void removeSession() {
		try {
			removeWorkDirectory();
		} catch (Exception ee) {}
	}

	private void deleteRecursive(File tmp) {
		try {
			if (tmp.isDirectory()) {
				// only the contents are removed; the directory itself stays
				File[] kids = tmp.listFiles();
				for (int i = 0; i < kids.length; i++) {
					if (kids[i].isFile()) {
						kids[i].delete();
					} else {
						deleteRecursive(kids[i]);
					}
				}
			} else {
				tmp.delete();
			}

		} catch (Exception e) {}

	}

	/**
	 * Returns at once if the worker has already flagged finished. Otherwise it records the start
	 * time, starts the worker, and polls up to 1000 times with 1 ms sleeps, about one second, for
	 * finished to turn true before returning.
	 */
	private void startWorker() {
		try {
			if(finished) {
				return;
			}
			
			this.elapsedMs = System.currentTimeMillis();
			this.endMs = System.currentTimeMillis();

			this.lastTick = System.currentTimeMillis();
			worker = new SessionWorkerThread(this, lookupStrings[4]);
			worker.start();

			int count = 0;
			while (!finished && count < 1000) {
				Thread.sleep(1L);
				count++;
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
	
	public long getElapsed() {
		return elapsedMs;
	}
	
	public long getEndMs() {
		return endMs;
	}

	/**
	 * Runs only while finished is true, that is, while a worker is active. elapsedMs changes from
	 * the start time to the duration; for example, a start at 1,000,000 and a stop at 1,060,000
	 * give 60,000.
	 */
	private void finishRecording() {
		try {
			if(!finished) {
				return;
			}
			
			this.elapsedMs = System.currentTimeMillis() - getElapsed();
			
			if(this.pendingNames != null) {
				if(pendingNames.size() > 0) {
					// Each pending id that is new and not the local user is added to names;
					// altNames receives the contact's jid when the store knows the contact, or the
					// raw id otherwise.
					for(int m = 0; m < pendingNames.size(); m++) {
						String jid = (String)pendingNames.get(m);
						Contact found = sessionStore.findContact(jid);
						Contact2 pInfo = found == null ? null : found.getContact();
						if(this.names == null) {
							this.names = new ArrayList();
						}
						
						if(this.altNames == null) {
							this.altNames = new ArrayList();
						}
						
						if(this.names.contains(jid)) {
							continue;
						}
						
						if (!sessionStore.getSelf().getUserName().equalsIgnoreCase(jid)) {
							this.names.add(jid);
							if(pInfo != null) {
								altNames.add(pInfo.getJid());
							} else {
								altNames.add(jid);
							}
						}					
					}
				}
			}
			// The audio and video writers are stopped before the queue is cleared. Clearing drops
			// any events not yet written, so only the marker is left for the worker to take.
			encoder.stopWriting();
			audioWriter.closeWriter();

            eventQueue.clear();
            // a marker that is no RecordedData ends the worker's queue loop
            eventQueue.put(lookupStrings[7]);

			int count = 0;
			// Waits up to about one second for the worker to drop finished back to false. After
			// that the queue is nulled and the event and index outputs are closed whatever the
			// worker did.
			while (finished && count < 1000) {
				Thread.sleep(1L);
				count++;
			}

            worker = null;
            eventQueue = null;
            indexWriter.close();
            eventWriter.closeOutput();
            finished = false;
            
            // The duration is divided as whole numbers before rounding, so 150,000 ms gives 2, not
            // 2.5.
            UsageTracker.reportStatus(99, Math.round(getDuration()/(60*1000))); 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The frame takes the current audio-driven timestamp rather than wall-clock time, so a frame
	 * sent after 50 audio chunks carries stamp 1000.
	 */
	public void sendFrame(String source, boolean keyFrame, byte[] frame, int length, boolean compressed, byte format, int width, int height, boolean mirrored, int rotation) throws Exception {
		long stamp = 0;
		synchronized(sequence) {
			stamp = sequence.timestamp;
		}
		this.encoder.enqueue(source, keyFrame, frame, length, compressed, format, stamp, width, height, mirrored, rotation);

	}

	/**
	 * The item is added to the registry first and then updated once its local path, audio duration
	 * and work directory are set. endMs and elapsedMs are stored as their decimal strings.
	 */
	public void saveHistoryItem() {
		try {
			historyItem = new RecordedFileHistoryItem(this.getNames(), getAltNames(), endMs + "", 
					elapsedMs + "", recordName, (short) 1, this.getLocalPath(), 0);

			Registry.getRegistry().addRecordedFileItem(historyItem);

			historyItem.setLocalPath(this.getLocalPath());
			historyItem.setAudioDuration(audioWriter.getLastPosition());
			historyItem.setWorkDirectoryPath(this.getWorkDirectory());
			Registry.getRegistry().updateRecordedFileItem(historyItem);			
		} catch (Exception e) {}
	}

	public RecordedFileHistoryItem getHistoryItem() {
		return historyItem;
	}

	public BufferedRecordFile getAudioWriter() {
		return audioWriter;
	}

	public String getFilePath() {
		return getLocalPath();
	}

	/**
	 * Hands every path and timing value to QuickTimeWriter and adds one keyword per collected
	 * participant name. It uses the same fixed quality, gain and frame-rate settings as
	 * submitPendingNames.
	 */
	public void submitRecording() {
		try {
			ArrayList tmp = getNames();
			QuickTimeWriter writer = new QuickTimeWriter(this.getFilePath());
			writer.recordEnd = getEndMs();
			writer.recordName = recordName;
			writer.baseName = getBaseName();
			writer.workDirectory = workDirectory;
			writer.dataPath = getWorkDirectory() + lookupStrings[0];
			writer.indexPath = getWorkDirectory() + lookupStrings[2];
			writer.eventsPath = this.getBaseName() + lookupStrings[1];
			writer.tag = getTag();
			writer.crIndex = false;
			writer.setQuality(736);
			writer.setGain(376);
			writer.setStartTime(getElapsed());
			writer.setEndTime(getEndMs());
			writer.setFrameRate(15);

			if (tmp != null) {
				for (int k = 0; k < tmp.size(); k++) {
					writer.addKeyword((String) tmp.get(k));
				}
			}
			writer.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getRecordNameValue() {
		return recordName;
	}
	
	// the worker thread reaches the queue and its flag through these
	static void processQueue(RecordSession session) {
		session.processQueue();
	}

	static void setFinished(RecordSession session, boolean value) {
		session.finished = value;
	}

	/**
	 * Blocks on take until an item arrives. ID 2 goes to handleEvent, ID 3 goes to handleUIEvent,
	 * and any other ID is dropped. The loop also stops if the queue reference has been nulled.
	 */
	private void processQueue() {
		
		try {
			for(;;) {
				if(eventQueue == null) {
					break;
				}
				RecordedData tmp = (RecordedData) eventQueue.take();				
				
				switch(tmp.ID) {
					case 2:
						handleEvent((Event)tmp);
						break;
					case 3:
						handleUIEvent((UIEvent)tmp);
						break;
					default:
						
						break;
				}
			}	
		} catch (Exception ee) {
			// A ClassCastException here means the marker was taken, so the loop ends without
			// printing anything.
			if(ee instanceof ClassCastException) {
				///terminating queue
			} else {
				ee.printStackTrace();
			}
		}
	}

	UIEventHolder getIndexWriter() {
		return indexWriter;
	}
	
	/**
	 * Acts only when the state really changes, so repeated calls with the same value do nothing.
	 */
	public void setRunning(boolean val) {
		try {
			if(running == val) {
				return;
			}
			running = val;
			
			if(running) {
				startWorker();
			} else {
				finishRecording();
			}		
		} catch (Exception e) {
		}
	}
	
	/**
	 * Each call advances the clock by exactly 20 ms, whatever tickMark says, so the timestamp is
	 * the chunk count times 20; the third chunk is written at 60. The write happens inside the
	 * lock, so no frame or event can read a stamp between the advance and the write.
	 */
	public void writeAudio(long tickMark, byte[] data) {
		try {
			synchronized(sequence) {
				sequence.timestamp += 20L;
				this.audioWriter.writeRecord(sequence.timestamp, data);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The event is stamped with the current timestamp when it is queued, not when the worker
	 * writes it.
	 */
	public void enqueueEvent(PacketBuffer event) {
		try {
			long stamp = 0;
			synchronized(sequence) {
				stamp = sequence.timestamp;
			}
			this.eventQueue.put(new Event(event, stamp));
		} catch(Exception e) {
		}
	}
	
	public void enqueueUIEvent(VCRecordSceneEvent evt)  {
		try {
			long stamp = 0;
			synchronized(sequence) {
				stamp = sequence.timestamp;
			}
			this.eventQueue.put(new UIEvent(stamp, evt));
		} catch (Exception e) {
		}
	}


	/**
	 * Runs on the worker thread. Some message kinds are rewritten or used to collect participant
	 * names first, and then the message buffer is written to the event file under the event's
	 * display counter.
	 */
	private void handleEvent(Event event) {
		try {
			if(event.AVS_MSG == null) {
				return;
			}
			
			if(output == null) {
				output = new DataOutputStream(new FileOutputStream(this.eventFile));
			} 
			
			ByteBuffer buf = event.AVS_MSG.getBuffer();
			
			switch(event.AVS_MSG.getId()) {
				// For ID 203 the text and the cleaned note are recorded as a name pair only if the
				// note is new. The message is then replaced by a new IdCallEntry that carries the
				// original flag and a combined string of text, note, kind and code, and that
				// entry's buffer is what gets written.
				case 203:
					if(names == null) {
						names = new ArrayList();
						altNames = new ArrayList();
					} else if(altNames == null) {
						altNames = new ArrayList();
					}
					
					String jid = ((IdCallEntry)event.AVS_MSG).getText();					
					String note = ((IdCallEntry)event.AVS_MSG).getNote();
					
					note = ObfuscatedStrings.cleanMarkers(note);
					
					boolean found = false;
					
					if(!altNames.contains(note)) {
						altNames.add(note);
						names.add(jid);
					}					
					found = ((IdCallEntry)event.AVS_MSG).isFlag();
					found = found == true ? true : false;
					String tmp = jid 
					+ "" + note 
					+ "" + ((IdCallEntry)event.AVS_MSG).getKind() 
					+ "" + ((IdCallEntry)event.AVS_MSG).getCode();
					
					IdCallEntry idEvent = new IdCallEntry(found, tmp);

					if(buf != null) {
						buf.clear();
					}
					buf = idEvent.getBuffer();									
					break;
				case 102:
					if(names == null) {
						names = new ArrayList();
						altNames = new ArrayList();
					}
					
					// For ID 102 the raw name goes into namesList first, before any duplicate
					// check, so namesList keeps every name in arrival order, repeats included.
					String name = ((UserCallEntry)event.AVS_MSG).getName();
					
					namesList.add(name);

					
					String tname = name;
										

					Contact2 contact = null;
					// A name that starts with the marker in lookupStrings[5] is split into parts.
					// Part 1, trimmed, becomes the contact name, with the registry domain appended
					// when it is missing. Part 2, cut short at its separator, becomes the user
					// name.
					if(tname.startsWith(lookupStrings[5])) {						
						String parts[] = tname.split("");
						tname = parts[1];
						
						if(tname.toLowerCase().startsWith("")) {
							tname = tname.toLowerCase().substring("".length());
						}
						
						if(tname.toLowerCase().endsWith("")) {
							tname = tname.toLowerCase().substring(0, tname.length() - "".length());
						}

						String uname = parts[2];
						String userName = tname;
						if(uname != null) {
							if(uname.indexOf("") != -1) {
								uname = uname.substring(0, uname.indexOf(""));
							}
						}

						if(tname.toLowerCase().indexOf("") == -1) {
							tname += ("" + Registry.getRegistry().getDomainName());
						}						
						contact = new Contact2(uname, tname, lookupStrings[6], tname);
	                    contact.setNames(tname, uname);
					}
					
					if(contact == null) {
						contact = this.sessionStore.createContact(tname);
					}
					
					// A name found in pendingNames is removed from it, but whether the name is new
					// is decided only by names.
					found = false;
					if(this.pendingNames != null) {
						found = pendingNames.contains(tname);
						if(found) {
							pendingNames.remove(tname);
						}
						
						found = this.names.contains(tname);
					} else {
						found = this.names.contains(tname);
					}
					
					found = found == true ? true : false;
					// A new name that is not the local user is added to names, using the contact's
					// user name when a contact exists. The contact's cleaned jid goes into
					// altNames whenever the name differs from the local user, even when it was
					// already listed.
					if(found == false && 
					  !sessionStore.getSelf().getUserName().equalsIgnoreCase(tname)) {
						if(contact != null) {
							tname = contact.getUserName();
							this.names.add(contact.getUserName());
						} else {
							this.names.add(tname);
						}
					}
					
					if(contact != null) {					
						if(!sessionStore.getSelf().getUserName().equalsIgnoreCase(tname)) {
						    altNames.add(ObfuscatedStrings.cleanMarkers(contact.getJid()));
						}
					}
					break;
			}
					
			if(buf == null) {
				return;
			}
			
			// The whole backing array of the buffer is written, starting from position 0.
			buf.position(0);
			
			byte[] bytes = buf.array();
			if(bytes == null) {
				return;
			}
			
			this.eventWriter.writeRecord(event.mDisplayCounter, bytes);
		}  catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Every UI event, whatever its key, is stored in the index file, and its payload is then
	 * cleared.
	 */
	private void handleUIEvent(UIEvent event) { 
		try {
			if(event.VC_EVENT == null) {
				return;
			}
			
			switch(event.VC_EVENT.mEventKey) {
				default:
					indexWriter.store(event);
					if(event.VC_EVENT != null) {
						event.VC_EVENT.clear();
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void finishSafely() {
		
		try {			
			finishRecording();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
		
	public void setPaused(boolean v) {
		paused = v;
	}
	
	public boolean isPaused() {
		return paused;
	}
	
	public File getDataFile() {
		return dataFile;
	} 
	
	public File getEventFile() {
		return eventFile;
	}	
	
	/**
	 * Writes keywords from namesList, the raw names of the ID 102 events, rather than from the
	 * deduplicated names list used by submitRecording.
	 */
	public void submitPendingNames() {
		try {
			QuickTimeWriter writer = new QuickTimeWriter(this.getFilePath());
			
			writer.setQuality(736);
			writer.setGain(376);
			writer.setStartTime(getElapsed());
			writer.setEndTime(getEndMs());
			writer.setFrameRate(15);

			if (namesList != null) {
				for (int k = 0; k < namesList.size(); k++) {
					Object nameObj = namesList.get(k);					
					writer.addKeyword((String)nameObj);
				}
			}
			writer.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	public void setBaseName(String name) {
		this.baseName = name;
	}
	
	public String getBaseName() {
		return this.baseName;
	}
	
	public void setWorkDirectory(String name) {
		this.workDirectory = name;
	}
	
	public String getWorkDirectory() {
		return this.workDirectory;
	}
	
	public void setTag(String tagValue) {
		this.tag = tagValue;
	}
	
	public String getTag() {
		return this.tag;
	}
	
	public void setLocalPath(String name) {
		this.localPath = name;
	}
	
	public String getLocalPath() {
		return this.localPath;
	}
	
	/**
	 * Filled by handleEvent on the worker thread and read by submitPendingNames.
	 */
	private ArrayList<String> namesList = new ArrayList();
	
	/**
	 * Eight strings used for file suffixes, the worker's name, a name marker, a contact field and
	 * the queue's end marker.
	 */
	private static final String[] lookupStrings;
	static {
		// Each string is decoded in place by XORing each character with one of five keys, chosen
		// by the character's index mod 5, and is then interned. The first character uses the case
		// 0 key and the sixth character uses it again.
		String[] strings = new String[8];
		String tmpString;
		int i;
		int len;
		char[] stringChars = "".toCharArray();
        char ch;
        
        for (i = 0, len = stringChars.length; i < len; i++) {
        	ch = stringChars[i];
        	switch(i % 5) {
        		case 0:
        			ch ^= 0x50;
        			break;
        		 case 1:
        			ch ^= 0x5f;
        			break;
        		 case 2:
        			ch ^= 0x49;
        			break;
        		 case 3:
        			ch ^= 0x7a;
        			break;
        		 default:
        			ch ^= 0x6f;
        			break;
        	}
        	stringChars[i] = ch;
        }
        tmpString = new String(stringChars).intern();
        strings[0] = tmpString;
        tmpString = null;
        stringChars = "".toCharArray();        
        for (i = 0, len = stringChars.length; i < len; i++) {
        	ch = stringChars[i];
        	switch(i % 5) {
        		case 0:
        			ch ^= 0x50;
        			break;
        		 case 1:
        			ch ^= 0x5f;
        			break;
        		 case 2:
        			ch ^= 0x49;
        			break;
        		 case 3:
        			ch ^= 0x7a;
        			break;
        		 default:
        			ch ^= 0x6f;
        			break;
        	}
        	stringChars[i] = ch;
        }
        tmpString = new String(stringChars).intern();
        strings[1] = tmpString;
        tmpString = null;
        stringChars = "".toCharArray();        
        for (i = 0, len = stringChars.length; i < len; i++) {
        	ch = stringChars[i];
        	switch(i % 5) {
        		case 0:
        			ch ^= 0x50;
        			break;
        		 case 1:
        			ch ^= 0x5f;
        			break;
        		 case 2:
        			ch ^= 0x49;
        			break;
        		 case 3:
        			ch ^= 0x7a;
        			break;
        		 default:
        			ch ^= 0x6f;
        			break;
        	}
        	stringChars[i] = ch;
        }
        tmpString = new String(stringChars).intern();
        strings[2] = tmpString;
        tmpString = null;
        stringChars = "".toCharArray();        
        for (i = 0, len = stringChars.length; i < len; i++) {
        	ch = stringChars[i];
        	switch(i % 5) {
        		case 0:
        			ch ^= 0x50;
        			break;
        		 case 1:
        			ch ^= 0x5f;
        			break;
        		 case 2:
        			ch ^= 0x49;
        			break;
        		 case 3:
        			ch ^= 0x7a;
        			break;
        		 default:
        			ch ^= 0x6f;
        			break;
        	}
        	stringChars[i] = ch;
        }
        tmpString = new String(stringChars).intern();
        strings[3] = tmpString;
        tmpString = null;
        stringChars = "".toCharArray();        
        for (i = 0, len = stringChars.length; i < len; i++) {
        	ch = stringChars[i];
        	switch(i % 5) {
        		case 0:
        			ch ^= 0x50;
        			break;
        		 case 1:
        			ch ^= 0x5f;
        			break;
        		 case 2:
        			ch ^= 0x49;
        			break;
        		 case 3:
        			ch ^= 0x7a;
        			break;
        		 default:
        			ch ^= 0x6f;
        			break;
        	}
        	stringChars[i] = ch;
        }
        tmpString = new String(stringChars).intern();
        strings[4] = tmpString;
        tmpString = null;
        stringChars = "".toCharArray();        
        for (i = 0, len = stringChars.length; i < len; i++) {
        	ch = stringChars[i];
        	switch(i % 5) {
        		case 0:
        			ch ^= 0x50;
        			break;
        		 case 1:
        			ch ^= 0x5f;
        			break;
        		 case 2:
        			ch ^= 0x49;
        			break;
        		 case 3:
        			ch ^= 0x7a;
        			break;
        		 default:
        			ch ^= 0x6f;
        			break;
        	}
        	stringChars[i] = ch;
        }
        tmpString = new String(stringChars).intern();
        strings[5] = tmpString;
        tmpString = null;
        stringChars = "".toCharArray();        
        for (i = 0, len = stringChars.length; i < len; i++) {
        	ch = stringChars[i];
        	switch(i % 5) {
        		case 0:
        			ch ^= 0x50;
        			break;
        		 case 1:
        			ch ^= 0x5f;
        			break;
        		 case 2:
        			ch ^= 0x49;
        			break;
        		 case 3:
        			ch ^= 0x7a;
        			break;
        		 default:
        			ch ^= 0x6f;
        			break;
        	}
        	stringChars[i] = ch;
        }
        tmpString = new String(stringChars).intern();
        strings[6] = tmpString;
        tmpString = null;
        stringChars = "".toCharArray();        
        for (i = 0, len = stringChars.length; i < len; i++) {
        	ch = stringChars[i];
        	switch(i % 5) {
        		case 0:
        			ch ^= 0x50;
        			break;
        		 case 1:
        			ch ^= 0x5f;
        			break;
        		 case 2:
        			ch ^= 0x49;
        			break;
        		 case 3:
        			ch ^= 0x7a;
        			break;
        		 default:
        			ch ^= 0x6f;
        			break;
        	}
        	stringChars[i] = ch;
        }
        tmpString = new String(stringChars).intern();
        strings[7] = tmpString;
        
        
        // The array is published only after all eight entries are set.
        lookupStrings = strings;
	}
}

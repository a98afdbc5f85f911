/*
 * Turns requests to play video messages into either a local player page or a progress dialog
 * backed by a download request. The requests come as received history items or as recorded network
 * messages. getInstance creates a single controller that owns a queue of up to 100 holders and a
 * worker thread that drains it with blocking takes. For each holder the worker starts a
 * MessageRecordThread and records it in pendingDownloads under the message id. That thread either
 * opens an already saved file in a player window or shows a dialog and hands a request to
 * DownloadManager, and it removes the entry when a local file opens or when opening fails.
 * prepareLocalFile and prepareLocalFolder copy two class resources into a folder under a
 * system-property path, then write a per-message page from a resource template with the archive
 * path and the sender's stored name filled in.
 */
package arel;

import arel.vod.VodReceiveMessageDialog;
import arel.registry.Registry;

import arel.registry.ReceivedMessageHistoryItem;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Hashtable;
import java.util.concurrent.ArrayBlockingQueue;

public class VodDownloadController 
{
	/* constructor */
	private VodDownloadController()
	{
		// If any step throws, the trace is printed and the controller keeps a null queue and no
		// worker. Enqueue calls then throw a NullPointerException inside their own try and return
		// false.
		try
		{
			storage = Registry.getRegistry().getReceivedMessagesStorage();
			
			// enqueue max 100 holders
			queue = new ArrayBlockingQueue<SlotHolder>(100);
			
			// initialize worker
			worker = new StatusPrintThread(this, strings[15]);
			// Started in the constructor, so draining begins as soon as the instance exists.
			worker.start();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/* singleton */
	public static VodDownloadController getInstance()
	{
		// The controller is built lazily on the first call, and later calls return that same
		// object.
		if( instance == null) 
			instance = new VodDownloadController();
		
		return instance;
	}
	
	/* 
	 * enqueue item to download
	 */
	public boolean enqueueReceived(ReceivedMessageHistoryItem item)
	{
		try
		{
			SlotHolder holder = new SlotHolder();
			
			holder.kind = SlotHolder.RECEIVED;
			holder.payload = item;
			
			// offer does not block. It returns false when 100 holders are already waiting, and the
			// item is then dropped.
			return queue.offer(holder);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}
	
	/* 
	 * enqueue item to download
	 */
	public boolean enqueueRecorded(ArlMsgRecordedMessage item)
	{
		try
		{
			SlotHolder holder = new SlotHolder();
			
			holder.kind = SlotHolder.RECORDED;
			holder.payload = item;
			
			// Same contract as enqueueReceived: false means the queue was full or absent.
			return queue.offer(holder);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}
	
	/*
	 * process enqueued download requests
	 */
	private void processQueue()
	{
		try
		{
			// The guard flag is read only before each take, so a take that is already waiting is
			// not ended by it.
			while( queue != null && VodPlayerWindow.guardEnabled == false)
			{
				// Blocks until a holder arrives. An InterruptedException lands in the outer catch
				// and ends the worker for good.
				SlotHolder holder = queue.take();
				
				if( holder == null )
					return;
				
				// A kind other than the three constants matches no case and the holder is skipped.
				// A payload whose type does not match its kind throws ClassCastException, which
				// also ends the loop.
				switch( holder.kind )
				{
					case SlotHolder.STOP:
						return;
						
					case SlotHolder.RECEIVED:
						
						// The put and the start happen under the map lock. The new thread's own
						// remove also locks the map, so it cannot run before its entry exists.
						synchronized( pendingDownloads )
						{
							// start downloads in thread
							ReceivedMessageHistoryItem item = (ReceivedMessageHistoryItem)holder.payload;
							MessageRecordThread thread = new MessageRecordThread(this, item);
							// The map is keyed by message id, so a second request with the same id
							// replaces the stored thread, but both threads still run.
							pendingDownloads.put(item.getMessageID(), thread);
							thread.start();
						}
						break;
					case SlotHolder.RECORDED:
						
						synchronized( pendingDownloads )
						{
							// start downloads in thread
							ArlMsgRecordedMessage item = (ArlMsgRecordedMessage)holder.payload;
							MessageRecordThread thread = new MessageRecordThread(this, item);
							// Recorded messages are keyed by getRMessageId, the same key
							// openRecorded removes on failure.
							pendingDownloads.put(item.getRMessageId(), thread);
							thread.start();
						}
						break;
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/*
	 * open player for recorded message item
	 */
	private void openRecorded(ArlMsgRecordedMessage item)
	{
		try
		{
			String subject = item.getSubject();
			// The contact is looked up by the message's user id, which startItem sets to the
			// sender before calling here.
			Contact contact = ContactRegistry.getInstance().getContact(item.getUserId());
			
			// Each call replaces the single dialog field, so getDialog returns the most recently
			// opened dialog.
			this.dialog = new VodReceiveMessageDialog(this, contact, subject);
			this.dialog.updateDownloadingState(0);
			this.dialog.setVisible(true);
			
			storage = Registry.getRegistry().getReceivedMessagesStorage();
			// storage is re-read from the registry before each request, so the request gets the
			// current value rather than the one cached at construction.
			DownloadRequest dr = new VodDownloadListener2(this, item.getRMessageId(), storage, item.getUserId(), item);
			// setRequest and setOwner run before the request is enqueued, so both links exist by
			// the time DownloadManager holds it.
			this.dialog.setRequest(dr);
			dr.setOwner(this);
			
			DownloadManager.getInstance().enqueue(dr);
		}
		catch(Exception ex)
		{
			// On failure the pending entry is dropped, so a later request for the same id starts
			// from an empty slot.
			synchronized (pendingDownloads) {
				pendingDownloads.remove(item.getRMessageId());
			}
			
			ex.printStackTrace();
		}
	}
	
	/*
	 * open player for received message item
	 */
	private void openReceived(ReceivedMessageHistoryItem item)
	{
		try
		{
			String subject = item.getSubject();
			Contact contact = ContactRegistry.getInstance().getContact(item.getFromId());
			
			this.dialog = new VodReceiveMessageDialog(this, contact, subject);
			this.dialog.updateDownloadingState(0);
			this.dialog.setVisible(true);
			
			storage = Registry.getRegistry().getReceivedMessagesStorage();
			DownloadRequest dr = new VodDownloadListener(this, item.getMessageID(), storage, item.getFromId(), item);
			this.dialog.setRequest(dr);
			dr.setOwner(this);
			
			DownloadManager.getInstance().enqueue(dr);
		}
		catch(Exception ex)
		{
			synchronized (pendingDownloads) {
				pendingDownloads.remove(item.getMessageID());
			}
			
			ex.printStackTrace();
		}
	}
	
	/**
	 * Chooses between three paths: a local page for an item marked read, a plain download when the
	 * item has no network message, and a recorded-message download parsed from that network
	 * message. The result is ignored by MessageRecordThread.
	 */
	private boolean startItem(ReceivedMessageHistoryItem item)
	{
		try
		{
			if( item.isMessageReaded() == true )
			{
				// Returns null when the item has no local path, the file is gone, or preparing the
				// page fails.
				String path = prepareLocalFile(item.getMessageID(), item.getLocalPath(), item.getFromId());
				
				if( path != null )
				{
					// The entry is removed only when a player opens here. When path is null the
					// method returns false and leaves the entry in place.
					synchronized (pendingDownloads) {
						pendingDownloads.remove(item.getMessageID());
					}
					
					VodPlayerWindow player = new VodPlayerWindow(strings[16], path, item.getFromId(), item.getSubject(), item.getTimeMillis());
					player.setVisibleAtCenter(true);
					return true;
				}
				else
				{
					return false;
				}
			}
			
			String networkMessage = item.getNetworkMessage();
			
			if( networkMessage == null )
			{
				openReceived(item);
				return true;
			}
			
			networkMessage = item.getNetworkMessage();
			// A parse failure throws into the catch below, which returns false without printing
			// anything.
			ArlMsgRecordedMessage msg = ArlMsgRecordedMessage.toMessage(networkMessage);
			// The sender id is copied in because openRecorded uses getUserId for the contact
			// lookup and for the request.
			msg.setUserId(item.getFromId());
			
			this.openRecorded(msg);
			
			return true;
		}
		catch(Exception ex)
		{
			return false;
		}
	}
	
	/* 
	 * returns path to the player page for an already downloaded archive, or null on failure
	 */
	private String prepareLocalFile(String messageId, String aodFile, String userId)
	{
		try
		{
			// A null or missing archive yields null before any folder or resource is touched.
			if ( aodFile == null )
				return null;
			
			File aodOutputFile = new File(aodFile);
			
			if( aodOutputFile.exists() == false )
				return null;
			
			// prepare output destination path
			String out =  System.getProperty(strings[7]);
			
			if( out.endsWith("") == false )
				out += "";
			
			// Both prepare methods append the same subfolder entry to the base path taken from a
			// system property.
			out += strings[10];
			
			File dir = new File(out);
			
			if( dir.exists() == false )
				dir.mkdirs();
			
		    // check if player jar is present
			String playerJar = out + strings[11];
			String playerConfig = out + strings[8];
			File pJar = new File(playerJar);
			File pConf = new File(playerConfig);
			
			// The resources are copied only when one of the two files is missing, and each is then
			// copied only if it is absent.
			if( pJar.exists() == false || pConf.exists() == false)
			{
				InputStream bin = null;;
				FileOutputStream pout = null;
				
				int r = 0;
				byte[] buffer = new byte[1024 * 10];
				
				// player jar
				if( pJar.exists() == false )
				{
					pJar.createNewFile();
					
					bin = this.getClass().getResourceAsStream(strings[11]); // player jar reading
					pout = new FileOutputStream(pJar);
					
					// Copies in 10 KB chunks until read returns -1 at end of stream. If the
					// resource is absent, bin is null and the NullPointerException makes the
					// method return null.
					while( ( r = bin.read(buffer, 0, buffer.length)) > 0 )
						pout.write(buffer, 0, r);
					
					pout.flush();
					pout.close();
					
					bin.close();
				}
				
				// player config 
				if( pConf.exists() == false )
				{
					pConf.createNewFile();
					
					bin = this.getClass().getResourceAsStream(strings[8]); // config reading
					pout = new FileOutputStream(pConf);
					
					while( ( r = bin.read(buffer, 0, buffer.length)) > 0 )
						pout.write(buffer, 0, r);
					
					pout.flush();
					pout.close();
					
					bin.close();
				}
			}
			
			// replaceAll treats the table entry as a regular expression. The two substrings then
			// drop the first and last characters, so "xab12y" becomes "ab12". An id shorter than
			// two characters at this point throws, and the method returns null.
			messageId = messageId.toLowerCase().replaceAll(strings[2],"");
			messageId = messageId.substring(1);
			messageId = messageId.substring(0, messageId.length() - 1);
			
			// output file
			out += messageId + "";
			dir = new File(out);
			
			// The page is written only when the message folder is new. An existing folder returns
			// its page path unchanged, so the page keeps the archive path and name from its first
			// preparation.
			if( dir.exists() == false )
			{
				dir.mkdirs();
				
				out += strings[4];
				File indexFile = new File(out);
				
			    // patch player html
				String userName = (String) LocalStorage.getInstance().loadObject( 1000, userId);
				
				if( userName == null )
					userName = strings[3];
				
				indexFile.createNewFile();
				// The template is read and written with the platform default charset, because
				// neither stream is given one.
				BufferedReader rd = new BufferedReader(new InputStreamReader(this.getClass().getResourceAsStream(strings[4])));
				BufferedWriter wr =  new BufferedWriter(new OutputStreamWriter(new FileOutputStream(indexFile))); 
				
				String line = null;
				
				while((line = rd.readLine()) != null)
				{
					// Each marker line is replaced as a whole with the archive path and user name
					// between table entries. The second test runs on the already-replaced text.
					if( line.trim().startsWith(strings[1]) )
					{
						line = strings[0] + aodFile + strings[13] + userName + strings[12]; 
					}
					
					if( line.trim().startsWith(strings[9]) )
					{
						line = strings[6] + aodFile + strings[13] + userName + ""; 	
					}
					
					wr.write(line);
					wr.newLine();
					
					// The stop marker line is written first, then copying ends, so any template
					// lines after it never reach the page.
					if( line.trim().startsWith(strings[5]) )
					{
						break;
					}
				}
				
				wr.flush();
				wr.close();
				rd.close();
				
				// Returns the page file path, not the folder.
				return out;
			}
			
			// folder already prepared, reuse its player page
			out += strings[4];

			return out;		
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
	
	/* 
	 * prepares the output folder and player page for a message, returns the page path or null on failure
	 */
	private String prepareLocalFolder(String messageId, String aodFile, String userId)
	{
		try
		{
			// prepare output destination path
			String out =  System.getProperty(strings[14]);

			// The base path comes from a different property entry than prepareLocalFile uses, and
			// the archive path is not checked.
			if( out.endsWith("") == false )
				out += "";
			
			out += strings[10];
			
			File dir = new File(out);
			
			if( dir.exists() == false )
				dir.mkdirs();
			
		    // check if player jar is present
			String playerJar = out + strings[11];
			String playerConfig = out + strings[8];
			File pJar = new File(playerJar);
			File pConf = new File(playerConfig);
			
			if( pJar.exists() == false || pConf.exists() == false)
			{
				InputStream bin = null;;
				FileOutputStream pout = null;
				
				int r = 0;
				byte[] buffer = new byte[1024 * 10];
				
				// player jar
				if( pJar.exists() == false )
				{
					pJar.createNewFile();
					
					bin = this.getClass().getResourceAsStream(strings[11]); // player jar reading
					pout = new FileOutputStream(pJar);
					
					while( ( r = bin.read(buffer, 0, buffer.length)) > 0 )
						pout.write(buffer, 0, r);
					
					pout.flush();
					pout.close();
					
					bin.close();
				}
				
				// player config 
				if( pConf.exists() == false )
				{
					pConf.createNewFile();
					
					bin = this.getClass().getResourceAsStream(strings[8]); // config reading
					pout = new FileOutputStream(pConf);
					
					while( ( r = bin.read(buffer, 0, buffer.length)) > 0 )
						pout.write(buffer, 0, r);
					
					pout.flush();
					pout.close();
					
					bin.close();
				}
			}
			
			// Same id trimming as prepareLocalFile: an id shorter than two characters after
			// removal throws, and the method returns null.
			messageId = messageId.toLowerCase().replaceAll(strings[2],"");
			messageId = messageId.substring(1);
			messageId = messageId.substring(0, messageId.length() - 1);
			
			// output folder
			out += messageId + "";
			dir = new File(out);
			
			// Unlike prepareLocalFile, the page is written on every call. FileOutputStream
			// truncates an existing page, so the page always reflects the latest arguments.
			dir.mkdirs();

			// output player page
			out += strings[4];
			File indexFile = new File(out);
			
		    // patch player html
			String userName = (String) LocalStorage.getInstance().loadObject( 1000, userId);
			
			if( userName == null )
				userName = strings[3];
			
			indexFile.createNewFile();
			BufferedReader rd = new BufferedReader(new InputStreamReader(this.getClass().getResourceAsStream(strings[4])));
			BufferedWriter wr =  new BufferedWriter(new OutputStreamWriter(new FileOutputStream(indexFile))); 
			
			String line = null;
			
			while((line = rd.readLine()) != null)
			{
				if( line.trim().startsWith(strings[1]) )
				{
					line = strings[0] + aodFile + strings[13] + userName + strings[12]; 
				}
				
				if( line.trim().startsWith(strings[9]) )
				{
					line = strings[6] + aodFile + strings[13] + userName + ""; 	
				}
				
				wr.write(line);
				wr.newLine();
				
				if( line.trim().startsWith(strings[5]) )
				{
					break;
				}
			}
			
			wr.flush();
			wr.close();
			rd.close();
			
			// Returns the page file path inside the message folder.
			return out;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}


	// the download requests reach the dialog, the pending downloads and the player page through these
	VodReceiveMessageDialog getDialog()
	{
		return dialog;
	}

	/**
	 * Static form that reads the same field through a controller reference passed by the caller.
	 */
	static VodReceiveMessageDialog getDialog(VodDownloadController controller)
	{
		return controller.dialog;
	}

	/**
	 * Returns the live map itself, so compound steps on it need synchronized(map) as this class
	 * does.
	 */
	Hashtable getPendingDownloads()
	{
		return pendingDownloads;
	}

	static Hashtable getPendingDownloads(VodDownloadController controller)
	{
		return controller.pendingDownloads;
	}

	/**
	 * Delegates unchanged, so callers get the same null-on-failure contract.
	 */
	String prepareLocalFileFor(String messageId, String aodFile, String userId)
	{
		return prepareLocalFile(messageId, aodFile, userId);
	}

	static String prepareLocalFileFor(VodDownloadController controller, String messageId, String aodFile, String userId)
	{
		return controller.prepareLocalFile(messageId, aodFile, userId);
	}

	/* members */
	private Thread worker = null;
	/**
	 * Capacity 100, created in the constructor. It stays null if construction failed.
	 */
	private ArrayBlockingQueue<SlotHolder> queue = null;
	private static VodDownloadController instance = null;
	/**
	 * Passed to each download request and reassigned before every open.
	 */
	private String storage = null;
	private VodReceiveMessageDialog dialog = null;
	private boolean closing = false;
	
	/**
	 * Message id to the thread started for it. Hashtable locks single calls, and the class wraps
	 * each put-and-start in its own lock on this map.
	 */
	private Hashtable<String,MessageRecordThread> pendingDownloads = new Hashtable<String, MessageRecordThread>();
	
	/* inner class to enqueue */
	private class SlotHolder
	{
		/* constructor */
		private SlotHolder()
		{
		}
		
		/* constants */
		public static final int STOP = 2;
		/**
		 * These are the kind values processQueue switches on. A new holder's default kind of 0
		 * equals RECORDED until it is set.
		 */
		public static final int RECORDED = 0;
		public static final int RECEIVED = 1;
		
		/* member */
		public int kind = 0;
		/**
		 * Holds a ReceivedMessageHistoryItem or an ArlMsgRecordedMessage, matching kind.
		 */
		public Object payload = null;
	}
	
	/**
	 * Runs processQueue once, so the thread lives exactly as long as that loop.
	 */
	private class StatusPrintThread extends Thread
	{
		/* member */
		private VodDownloadController controller = null;
		
		/* constructor */
		public StatusPrintThread(VodDownloadController controller, String name)
		{
			super();
			this.controller = controller;
			this.setName(name);
		}
		
		/**
		 * @see java.lang.Thread#run()
		 */
		public void run()
		{
			try
			{
				this.controller.processQueue();
				
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	
	/* worker preparing download request */
	private class MessageRecordThread extends Thread
	{
		/* member */
		private VodDownloadController controller = null;
		/**
		 * Exactly one of record and rec is set, depending on which constructor built the thread.
		 */
		private ReceivedMessageHistoryItem record = null;
		private ArlMsgRecordedMessage rec = null;
		
		/* constructor */
		public MessageRecordThread(VodDownloadController controller, ReceivedMessageHistoryItem record)
		{
			super();
			this.controller = controller;
			this.record = record;
			
			this.setName("MessageRecordThread for received " + record.getMessageID() );
		}
		
		/* constructor */
		public MessageRecordThread(VodDownloadController controller, ArlMsgRecordedMessage rec)
		{
			super();
			this.controller = controller;
			this.rec = rec;
			
			this.setName("MessageRecordThread for recorded " + rec.getRMessageId() );
		}
		
		/**
		 * @see java.lang.Thread#run()
		 */
		public void run()
		{
			try
			{
				// A received item goes through startItem's three-way choice, while a recorded
				// message goes straight to openRecorded.
				if( this.record != null )
					this.controller.startItem(this.record);
				else if( this.rec != null )
					this.controller.openRecorded(this.rec);
					
				return;
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	
	
	private static final String[] strings;
	/**
	 * Fills a 17-entry table by running each literal through a per-character XOR. The key is
	 * picked by position mod 5 from 24, 88, 61, 56 and 73, so the sixth character (i=5) uses the
	 * first key again.
	 */
	static
	{
	String[] decoded = new String[17];
	char[] encoded = "".toCharArray();
	int i=0;
	char ch;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  // Each character is written back into the same array before the array becomes a String.
	  encoded[i] = ch;
	  i++;
	}
	// Entry 0 is the text placed before the archive path when the first marker is replaced.
	decoded[0] = new String(encoded).intern();
	// The position counter is reset for each literal, so every entry starts with the first key.
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 1 is the first template marker.
	decoded[1] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 2 is the regular expression stripped from message ids.
	decoded[2] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 3 is the fallback user name.
	decoded[3] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 4 is both the template resource and the page file name.
	decoded[4] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 5 is the marker after which template copying stops.
	decoded[5] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 6 is the prefix used when the second marker is replaced.
	decoded[6] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 7 is the system property key for prepareLocalFile's base path.
	decoded[7] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 8 is the second copied resource and its file name.
	decoded[8] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 9 is the second template marker.
	decoded[9] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 10 is the subfolder appended to both base paths.
	decoded[10] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 11 is the first copied resource and its file name.
	decoded[11] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 12 ends the first marker's replacement line.
	decoded[12] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 13 separates the archive path from the user name in both replacements.
	decoded[13] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 14 is the system property key for prepareLocalFolder's base path.
	decoded[14] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 15 is the worker thread's name.
	decoded[15] = new String(encoded).intern();
	encoded = "".toCharArray();
	i=0;
	for (char c: encoded)
	{
	  ch = c;
	  switch (i%5) {
	  	default:
	  	case 0:
	  	{
	  		ch ^= 24;
	  		break;
	  	}
	  	case 1:
	  	{
	  		ch ^= 88;
	  		break;
	  	}
	  	case 2:
	  	{
	  		ch ^= 61;
	  		break;
	  	}
	  	case 3:
	  	{
	  		ch ^= 56;
	  		break;
	  	}
	  	case 4:
	  	{
	  		ch ^= 73;
	  		break;
	  	}
	  }
	  encoded[i] = ch;
	  i++;
	}
	// Entry 16 is the first argument given to VodPlayerWindow.
	decoded[16] = new String(encoded).intern();
	// The table is published only after all 17 entries exist.
	strings = decoded;
	}			
}

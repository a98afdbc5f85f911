/*
 * Plays one RecordVisitor's audio through MP3Playback and answers the playback library's
 * callbacks. play starts a reader thread, then asks the library to start, and the started callback
 * marks the player as running. While it plays, the library pulls frames through get, reports
 * positions through signal and checks isEOF. stop tears this down in order, and the static
 * accessors let the package's helper threads read and set the shared flags.
 */
package arel;

import java.util.ArrayList;

import os.audio.OSAudioDevice;
import os.audio.OSAudioManager;
import os.audio.mp3.MP3Playback;
import os.audio.mp3.MP3PlaybackListener;

public class Mp3Player implements MP3PlaybackListener
{
	private AbstractFrameSource source;
	private MP3Playback player;
	private RecordVisitor owner;
	private boolean playing;
	private boolean paused;
	private boolean failed;
	public boolean active;
	private boolean finished;
	private boolean started;
	private boolean startRequested;
	private NamedThread worker;
	private boolean workerRunning;
	private boolean workerRequested;
	private static final String threadName;

	public Mp3Player(RecordVisitor owner)
	{
		this.source = null;
		this.player = null;
		this.owner = null;
		this.playing = false;
		this.paused = false;
		this.failed = false;
		this.active = false;
		this.finished = false;
		this.started = false;
		this.startRequested = false;
		this.worker = null;
		this.workerRunning = false;
		this.workerRequested = false;

		try
		{
			this.owner = owner;
			this.source = this.owner.getChild();
			this.player = new MP3Playback();
			// The owner's size is taken from the source timestamp at construction, before any
			// playback.
			this.owner.setSize((long) this.source.getTimestamp());
		}
		catch (Exception e)
		{
			;
		}
	}

	/**
	 * With pushNow set, the source's pending audio goes to the owner right away.
	 */
	public Mp3Player(RecordVisitor owner, boolean pushNow)
	{
		this(owner);
		owner.getChild().isReadable();

		try
		{
			if (pushNow)
			{
				this.pushPendingAudio();
			}
		}
		catch (Exception e)
		{
			;
		}
	}

	private void stopWorker()
	{
		boolean skip = Settings2.skipLoop;

		try
		{
			// Clears the request flag and then polls every 1 ms, up to 1000 times, for
			// workerRunning to drop; the worker reference is cleared even if it never does.
			if (this.workerRunning)
			{
				this.workerRequested = false;
				int waited = 0;

				// Waits up to about a second for the worker to stop
				while (this.workerRunning && waited < 1000)
				{
					Thread.sleep(1);
					++waited;

					if (skip)
					{
						break;
					}
				}

				this.worker = null;
			}
		}
		catch (Exception e)
		{
			;
		}
	}

	private void startWorker()
	{
		boolean skip = Settings2.skipLoop;

		try
		{
			if (!this.source.isEnabled())
			{
				return;
			}

			// A worker is started only for an enabled source and only if none is running; it waits
			// up to 100 polls of 1 ms for the thread to report running through setWorkerRunning.
			if (!this.workerRunning)
			{
				this.workerRequested = true;
				this.worker = new PlaybackReaderThread(this, threadName);
				this.worker.start();
				int waited = 0;

				while (!this.workerRunning && waited < 100)
				{
					Thread.sleep(1);
					++waited;

					if (skip)
					{
						break;
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void pushPendingAudio()
	{
		if (this.source.isEnabled())
		{
			int reportDetails = 0;

			try
			{
				this.owner.isComplete();
				// Pixel values are preferred; only when the source has none is its raw byte buffer
				// written to the owner.
				int[] values = this.source.getPixels();

				if (values != null)
				{
					this.owner.setValues(values);
				}
				else
				{
					byte[] buffer = this.source.getBuffer();
					this.owner.writeData(buffer);
				}
			}
			catch (Exception e)
			{
				if (this.owner != null)
				{
					// reportDetails stays 0, so a failure is reported as a StreamFailure without a
					// message.
					if (reportDetails != 0)
					{
						this.owner.reportError(new StreamFailure(e.getMessage()));

						if (!Settings2.skipLoop)
						{
							return;
						}
					}

					this.owner.reportError(new StreamFailure());
				}
			}
		}
	}

	public void signal(int index)
	{
		this.owner.setIndex(index);
	}

	public int getDeviceId()
	{
		return this.findDeviceId(this.owner.getName());
	}

	public boolean isEOF()
	{
		// A missing source counts as the end, and reaching the end also stops the reader thread.
		boolean atEnd = this.source == null || !this.source.hasMore();

		if (atEnd)
		{
			this.stopWorker();
		}

		return atEnd;
	}

	public void release()
	{
		try
		{
			if (this.owner != null)
			{
				this.owner = null;
			}

			if (this.source != null)
			{
				this.source.release();
			}
		}
		catch (Exception e)
		{
			;
		}
	}

	/**
	 * Seeks the source to the requested position, passes the resulting timestamp to the owner and
	 * returns the next frame. On any error it marks the player failed, starts a RunnerThread and
	 * returns null.
	 */
	public byte[] get(int position)
	{
		byte[] frame = null;

		try
		{
			this.owner.setTimestamp(this.source.seek(position));
			frame = this.source.nextFrame();
		}
		catch (Exception e)
		{
			this.failed = true;

			try
			{
				new RunnerThread(this).start();
			}
			catch (Exception ex)
			{
				;
			}
		}

		return frame;
	}

	private void stopQuietly()
	{
		try
		{
			this.stop();
		}
		catch (Exception e)
		{
			;
		}
	}

	/**
	 * Stops playback, then starts a StartupThread3 for this player.
	 */
	public void end()
	{
		try
		{
			this.stop();
			(new StartupThread3(this)).start();
		}
		catch (Exception e)
		{
			;
		}
	}

	/**
	 * Clears the pending request and marks the player started, so further play calls do nothing
	 * until stop.
	 */
	public void started()
	{
		try
		{
			this.startRequested = false;
			this.started = true;

			if (this.owner != null)
			{
				this.owner.start();
			}
		}
		catch (Exception e)
		{
			;
		}
	}

	/**
	 * Returns the id of the first output device, not input, whose name matches case-insensitively,
	 * or 0 when none matches or the list is missing.
	 */
	private int findDeviceId(String name)
	{
		boolean skip = Settings2.skipLoop;
		int deviceId = 0;

		try
		{
			ArrayList devices = OSAudioManager.getManager().getDeviceList();

			if (devices != null)
			{
				int index = 0;

				// Looks for an output device with the given name
				while (index < devices.size())
				{
					OSAudioDevice device = (OSAudioDevice)devices.get(index);
					int input = device.input() ? 1 : 0;

					if (skip)
					{
						return input;
					}

					if (input == 0 && device.name().equalsIgnoreCase(name))
					{
						deviceId = device.id();

						if (!skip)
						{
							break;
						}
					}

					++index;

					if (skip)
					{
						break;
					}
				}
			}
		}
		catch (Exception e)
		{
			;
		}

		return deviceId;
	}

	public void play()
	{
		try
		{
			// The startRequested check keeps a second play before the started callback from
			// starting a second reader or playback.
			if (!this.started && !this.startRequested)
			{
				try
				{
					this.source.close();
				}
				catch (Exception e)
				{
					;
				}

				this.failed = false;

				// stop clears the player, so it is recreated here on each restart.
				if (this.player == null)
				{
					this.player = new MP3Playback();
				}

				// The reader thread is started before playback so frames can be supplied once the
				// library begins asking for them.
				this.startWorker();
				this.player.startPlayback(this);
				this.startRequested = true;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public boolean isPaused()
	{
		return this.paused;
	}

	public void stop()
	{
		try
		{
			// Only a started player is stopped. The reader stops first, then pending audio is
			// pushed and the source reset before playback ends; the usage counter 17 is recorded
			// once per stop.
			if (this.started)
			{
				this.stopWorker();
				this.pushPendingAudio();
				this.paused = false;
				this.source.reset();
				this.playing = false;
				this.player.stopPlayback();
				this.player = null;
				this.started = false;
				UsageTracker.record(17, 1L);
			}
		}
		catch (Exception e)
		{
			;
		}
	}

	/**
	 * Returns the value assigned, so callers can set and test the flag in one expression.
	 */
	static boolean setWorkerRunning(Mp3Player player, boolean running)
	{
		return player.workerRunning = running;
	}

	static boolean isWorkerRequested(Mp3Player player)
	{
		return player.workerRequested;
	}

	static MP3Playback getPlayer(Mp3Player player)
	{
		return player.player;
	}

	static AbstractFrameSource getSource(Mp3Player player)
	{
		return player.source;
	}

	static RecordVisitor getOwner(Mp3Player player)
	{
		return player.owner;
	}

	static void stopQuietlyOf(Mp3Player player)
	{
		player.stopQuietly();
	}

	static boolean setFailed(Mp3Player player, boolean failed)
	{
		return player.failed = failed;
	}

	static boolean setPaused(Mp3Player player, boolean paused)
	{
		return player.paused = paused;
	}

	static void stopWorkerOf(Mp3Player player)
	{
		player.stopWorker();
	}

	static boolean setPlaying(Mp3Player player, boolean playing)
	{
		return player.playing = playing;
	}

	static
	{
		// Decodes the worker thread name
		char[] chars = "".toCharArray();
		int index = 0;

		while (index < chars.length)
		{
			char value = chars[index];

			switch (index % 5)
			{
				case 0:
					value = (char)(value ^ 37);
					break;
				case 1:
					value = (char)(value ^ 11);
					break;
				case 2:
					value = (char)(value ^ 114);
					break;
				case 3:
					value = (char)(value ^ 61);
					break;
				default:
					value = (char)(value ^ 80);
			}

			chars[index] = value;
			++index;
		}

		// The resulting name is interned and given to every PlaybackReaderThread this class
		// starts.
		threadName = (new String(chars)).intern();
	}
}

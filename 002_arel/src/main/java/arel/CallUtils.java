package arel;

import arel.registry.Registry;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * The program's sounds, by their notify number (the numbers of the sounds settings: 5 someone is
 * calling, 6 the user is calling, ...; 1 the camera's shutter; 20 to 31 the dial tones of the
 * keys 0 to 9, * and #). A sound the user muted in the settings does not play. A sound plays from
 * the file the user put in its place (kept in {@code .arel/sounds} of the user's home, by number)
 * or else from the program's own ({@code /arel/sounds/NUMBER.wav} among the resources; where
 * there is none, nothing plays). The two ringing sounds repeat until the ringing is stopped. The
 * sounds settings replace and restore sounds as pending changes, which are applied or discarded
 * with the settings.
 */
public class CallUtils {

	/** The sounds that repeat until the ringing stops. */
	private static final byte SOMEONE_CALLING = 5;
	private static final byte I_AM_CALLING = 6;

	private static final String RESOURCE_FOLDER = "/arel/sounds/";
	private static final float SAMPLE_RATE = 8000f;
	/** The two frequencies of each dial key 0-9, *, #. */
	private static final int[][] DTMF = { { 941, 1336 }, { 697, 1209 }, { 697, 1336 }, { 697, 1477 },
			{ 770, 1209 }, { 770, 1336 }, { 770, 1477 }, { 852, 1209 }, { 852, 1336 }, { 852, 1477 },
			{ 941, 1209 }, { 941, 1477 } };

	private static final ArrayList<Clip> playing = new ArrayList<Clip>();
	/** Pending changes of the settings: a file replaces the sound, null restores the program's own. */
	private static final Hashtable<Byte, Object> pending = new Hashtable<Byte, Object>();
	private static final Object RESTORE = new Object();

	/** Prepares the player: the folder of the user's sounds. */
	static void init() {
		getFolder().mkdirs();
	}

	static File getFolder() {
		return new File(new File(System.getProperty("user.home"), ".arel"), "sounds");
	}

	// ------------------------------------------------------------------ playing

	public static void playSound(byte id) {
		play(id, id == SOMEONE_CALLING || id == I_AM_CALLING);
	}

	public static void playSoundOnce(byte id) {
		play(id, false);
	}

	/** A sound that tells the state of a call (no response, ...). */
	public static void signal(byte id) {
		play(id, false);
	}

	private static void play(byte id, boolean repeat) {
		try {
			Registry registry = Registry.getRegistry();
			if (registry != null && registry.isSoundMuted(id)) {
				return;
			}
			InputStream in = openSound(id);
			if (in == null) {
				return;
			}
			AudioInputStream audio = AudioSystem.getAudioInputStream(new BufferedInputStream(in));
			start(audio, repeat);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static InputStream openSound(byte id) throws Exception {
		File own = new File(getFolder(), String.valueOf(id));
		if (own.isFile()) {
			return new FileInputStream(own);
		}
		return CallUtils.class.getResourceAsStream(RESOURCE_FOLDER + id + ".wav");
	}

	/** The dial tone of a key (20 to 31: 0 to 9, * and #), 150 milliseconds of its two tones. */
	public static void playDtmf(byte key) {
		try {
			int[] tones = DTMF[key - 20];
			byte[] samples = new byte[(int) (SAMPLE_RATE * 0.15f)];
			for (int i = 0; i < samples.length; i++) {
				double t = i / SAMPLE_RATE;
				samples[i] = (byte) (50 * (Math.sin(2 * Math.PI * tones[0] * t) + Math.sin(2 * Math.PI * tones[1] * t)));
			}
			AudioFormat format = new AudioFormat(SAMPLE_RATE, 8, 1, true, false);
			start(new AudioInputStream(new java.io.ByteArrayInputStream(samples), format, samples.length), false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void start(AudioInputStream audio, boolean repeat) throws Exception {
		Clip clip = AudioSystem.getClip();
		clip.open(audio);
		synchronized (playing) {
			playing.add(clip);
		}
		clip.addLineListener(event -> {
			if (event.getType() == javax.sound.sampled.LineEvent.Type.STOP) {
				synchronized (playing) {
					playing.remove(clip);
				}
				clip.close();
			}
		});
		if (repeat) {
			clip.loop(Clip.LOOP_CONTINUOUSLY);
		} else {
			clip.start();
		}
	}

	/** Stops the ringing of a call (every sound that plays). */
	public static void stopRinging() {
		stopSounds();
	}

	/** Stops the sound of the speakers' test. */
	public static void stopAudioTest() {
		stopSounds();
	}

	public static void stopSounds() {
		Clip[] clips;
		synchronized (playing) {
			clips = playing.toArray(new Clip[playing.size()]);
			playing.clear();
		}
		for (int i = 0; i < clips.length; i++) {
			clips[i].stop();
			clips[i].close();
		}
	}

	// ------------------------------------------------------------------ the sounds settings

	/** Whether the user's file stands for the sound (counting the changes not applied yet). */
	public static boolean isSoundReplaced(byte id) {
		Object change = pending.get(Byte.valueOf(id));
		if (change != null) {
			return change != RESTORE;
		}
		return new File(getFolder(), String.valueOf(id)).isFile();
	}

	public static void replaceSound(byte id, File file) {
		pending.put(Byte.valueOf(id), file);
	}

	public static void restoreDefaultSound(byte id) {
		pending.put(Byte.valueOf(id), RESTORE);
	}

	/** The pending changes take effect: the chosen files are copied in, restored sounds removed. */
	public static void applySoundChanges() {
		getFolder().mkdirs();
		Byte[] ids = pending.keySet().toArray(new Byte[0]);
		for (int i = 0; i < ids.length; i++) {
			Object change = pending.remove(ids[i]);
			File own = new File(getFolder(), ids[i].toString());
			try {
				if (change == RESTORE) {
					own.delete();
				} else {
					copy((File) change, own);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void discardSoundChanges() {
		pending.clear();
	}

	private static void copy(File from, File to) throws Exception {
		InputStream in = new FileInputStream(from);
		try {
			OutputStream out = new FileOutputStream(to);
			try {
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) > 0) {
					out.write(buffer, 0, read);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}

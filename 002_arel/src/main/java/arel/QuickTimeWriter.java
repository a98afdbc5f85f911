/*
 * Builds a QuickTime movie from timed video frames, an optional audio file that is compressed
 * first, and one text record of keywords, start and end times and tags, or writes only that record
 * as a serialized String to a plain file. The first constructor creates the movie; addFrame then
 * encodes each frame into one video track, and finish appends the record as a text track, adds the
 * audio, stores the movie and frees QuickTime objects. The second constructor sets metaMode, so
 * finish writes the record with Java serialization instead. readMovieInfo reads such a record
 * back, from a movie's text track or, failing that, from a serialized file. Most steps take their
 * normal path only while the shared Settings.flag is false, and Settings.flag is read again on
 * each call.
 */
package arel;

import arel.ui.JRFrame;

import os.media.audio.AudioCompressor;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import quicktime.QTException;
import quicktime.QTSession;
import quicktime.app.view.GraphicsImporterDrawer;
import quicktime.io.IOConstants;
import quicktime.io.OpenMovieFile;
import quicktime.io.QTFile;
import quicktime.qd.QDColor;
import quicktime.qd.QDGraphics;
import quicktime.qd.QDRect;
import quicktime.std.StdQTConstants;
import quicktime.std.image.CSequence;
import quicktime.std.image.CodecName;
import quicktime.std.image.CodecNameList;
import quicktime.std.image.CompressedFrameInfo;
import quicktime.std.image.GraphicsImporter;
import quicktime.std.image.ImageDescription;
import quicktime.std.image.QTImage;
import quicktime.std.movies.Movie;
import quicktime.std.movies.Track;
import quicktime.std.movies.media.DataRef;
import quicktime.std.movies.media.Media;
import quicktime.std.movies.media.SoundMedia;
import quicktime.std.movies.media.TextMedia;
import quicktime.std.movies.media.TextMediaHandler;
import quicktime.std.movies.media.VideoMedia;
import quicktime.util.QTHandle;
import quicktime.util.QTPointer;
import quicktime.util.QTPointerRef;
import quicktime.util.RawEncodedImage;

/**
 * Writes video frames, compressed audio and a metadata record into a QuickTime movie file,
 * or only the metadata record into a serialized file.
 */

public class QuickTimeWriter implements StdQTConstants, IOConstants {
	static {
		// Runs once when the class loads, so a QuickTime session is open before any movie call; a
		// failure is only printed, and later QuickTime calls then fail inside their own try
		// blocks.
		try {
			QTSession.open();
		} catch (QTException qtException) {
			qtException.printStackTrace();
		}
	}

	// what a RecordSession tells of the recording it hands over: its end, names, folder and files
	public long recordEnd = 0L;
	public String recordName = null;
	public String baseName = null;
	public String workDirectory = null;
	public String dataPath = null;
	public String indexPath = null;
	public String eventsPath = null;
	public String tag = null;
	public boolean crIndex = false;

	private static long nextId = 0L;

	private File inputFile = null;

	private byte m_media = 0;

	/**
	 * Released and cleared at the end of both close and finish.
	 */
	private MediaSink sink = null;

	/**
	 * Created only by the movie constructor, so it stays null in metadata mode; close and finish
	 * dispose it and set it to null.
	 */
	private Movie movie = null;

	/**
	 * Disk file behind the movie; finish adds the movie resource to it and close deletes it.
	 */
	private QTFile movieFile = null;

	/**
	 * Created by the first addFrame that finds a codec; finish ends its edits and inserts it into
	 * videoTrack only when it is non-null.
	 */
	private VideoMedia videoMedia = null;

	private boolean ready = false;

	private boolean started = false;

	private double lastTime = 0;

	private float quality = 0;

	private float gain = 0;

	/**
	 * Passed to the compression sequence as an int, and that sequence is built once on the first
	 * frame, so it must be set before the first addFrame.
	 */
	private double frameRate = 0;

	private boolean finished = false;

	/**
	 * Bounds of the first imported frame; every later frame is drawn into and compressed from this
	 * same rectangle.
	 */
	private QDRect frameRect = null;

	/**
	 * Offscreen drawing surface that each frame is drawn into before compression; while it stays
	 * null, each addFrame tries the codec lookup again.
	 */
	private QDGraphics gWorld = null;

	/**
	 * Media time units per second; addFrame turns milliseconds into units with the integer
	 * quotient 3000 / 1000 = 3.
	 */
	private int timeScale = 3000;

	private FileOutputStream outStream = null;

	private BufferedImage frameImage = null;

	private File tempFile, tempFile2;

	/**
	 * Buffer that receives each compressed frame and is passed to addSample; it is locked while
	 * encodedImage wraps it and unlocked before disposal.
	 */
	private QTHandle frameHandle;

	private CodecName codec = null;

	private RawEncodedImage encodedImage = null;

	private ImageDescription imageDescription;

	/**
	 * Compression sequence shared by all frames, so later frames may be coded against earlier
	 * ones.
	 */
	private CSequence compressSeq = null;

	private Track videoTrack = null;

	private boolean audioAdded = false;

	private boolean closed = false;

	private int[] pixels = null;

	private int pixelCount = 0;

	/**
	 * Time value passed to the previous addFrame; zero means no frame yet, which selects the
	 * default first frame duration.
	 */
	private double lastFrameTime = 0;

	private long sampleCount = 0;

	private File outFile = null;

	private long seed = 96321L;
	
	private long elapsed = 0L;
	
	/**
	 * Audio file given to the movie constructor; close clears it, and addCompressedAudio adds no
	 * audio while it is null.
	 */
	private String sourceAudio = null;
	
	/**
	 * Temporary output of the audio compressor; finish deletes this file after the movie is
	 * stored.
	 */
	private String compressedAudio = null;
	
	/**
	 * Lower-case keywords without duplicates, in the order they were added; writeMetadata joins
	 * them into the record.
	 */
	public ArrayList<String> keywords = null;
	
	/**
	 * Start and end values written into the record as decimal text; readMovieInfo parses them back
	 * with Long.parseLong.
	 */
	private long startTime = 0;
	
	long endTime = 0;
	
	/**
	 * True only for the metadata constructor; it selects a serialized file over a text track and
	 * adds the descriptive tags to the record.
	 */
	private boolean metaMode = false;
	
	/**
	 * Target of the serialized record in metadata mode.
	 */
	private File metaFile = null;
	
	private String metaLabel = null;
	
	private String metaNote = null;

	/**
	 * Descriptive tags written into the record only in metadata mode; an empty value still
	 * produces its tag pair.
	 */
	public String title = "";
	
	public String album = "";
	
	public String comment = "";
	
	public String genre = "";
	
	public String artist = "";
	
	public String author = "";
	
	public String copyright = "";
	
	public String description = "";
	
	public boolean flagged = false;
	
	/**
	 * Lookup table read by index throughout the class; the static block below fills all 34 entries
	 * before any method runs.
	 */
	private static final String[] strings;
	// Decodes the string table.
	static {
		// Each entry is rebuilt in place: its characters are walked from last to first and each is
		// XORed with a key chosen by the index modulo 5, so the same five-key cycle is applied to
		// every entry.
		String[] decoded = new String[34];
		char[] chars = "".toCharArray();
		int index;
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		// Interning lets equal entries share one String instance.
		decoded[0] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[1] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[2] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[3] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[4] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[5] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[6] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[7] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[8] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[9] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[10] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[11] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[12] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[13] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[14] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[15] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[16] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[17] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[18] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[19] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[20] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[21] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[22] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[23] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[24] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[25] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[26] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[27] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[28] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[29] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[30] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[31] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[32] = new String(chars).intern();
		chars = "".toCharArray();
		for (index = chars.length; index > 0;) {
			index--;
			chars[index] = (char) (chars[index] ^ (index % 5 == 0 ? 127 : index % 5 == 1 ? 84 : index % 5 == 2 ? 110 : index % 5 == 3 ? 48 : 115));
		}
		decoded[33] = new String(chars).intern();
		strings = decoded;
	}

	/**
	 * Opens a new movie file for writing; an existing file at that path is deleted first so the
	 * movie starts empty.
	 */
	public QuickTimeWriter(String filename, String audio) throws Exception {
		// Settings.flag is read once here, so a change made during this constructor does not
		// affect its own branches.
		boolean flag = Settings.flag;
		File out = new File(filename);
		if (!flag) {
			if (out != null) {
				boolean exists = out.exists();
				if (!flag && exists)
					out.delete();
			}
			this.movieFile = new QTFile(out);
			// Both numeric arguments are passed unchanged to Movie.createMovieFile; the audio path
			// is only stored here, and nothing is compressed until finish.
			this.movie = Movie.createMovieFile(this.movieFile, 1414942532, -2147483648);
			this.sourceAudio = audio;
			this.keywords = new ArrayList<>();
		}
		// When JRFrame.sBranchFlag is set, the shared Settings.flag is inverted, which changes the
		// branch every later method of every instance takes.
		if (JRFrame.sBranchFlag)
			Settings.flag = !flag;
	}

	/**
	 * Metadata-only writer: it never opens QuickTime objects, so addFrame must not be used with
	 * it, and finish writes just the serialized record.
	 */
	public QuickTimeWriter(String filename) throws Exception {
		this.metaFile = new File(filename);
		boolean exists = this.metaFile.exists();
		// When Settings.flag is false the target is recreated empty, so an old record is never
		// mixed with the new one.
		if (!Settings.flag) {
			if (exists)
				this.metaFile.delete();
			this.metaFile.createNewFile();
		}
		this.metaMode = true;
		this.keywords = new ArrayList<>();
	}

	/**
	 * Always returns a MovieInfo, never null; fields it cannot fill stay at their defaults, and
	 * valid is set to false once the movie path throws.
	 */
	public static MovieInfo readMovieInfo(String filename) {
		boolean flag = Settings.flag;
		MovieInfo info = new MovieInfo();
		try {
			QTFile movieFile = new QTFile(new File(filename));
			if (!flag && movieFile == null)
				return info;
			// Opens read-only; if the file is not a movie this throws, which sends control to the
			// serialized fallback below.
			OpenMovieFile omf = OpenMovieFile.asRead(movieFile);
			Movie m = Movie.fromFile(omf, 0, null);
			int numTracks = m.getTrackCount();
			if (!flag) {
				if (numTracks > 0)
					for (int k = 0; k < numTracks; k++) {
						// Track numbers are 1-based in QuickTime, so the loop index is shifted by
						// one.
						Track t = m.getTrack(k + 1);
						if (flag)
							break;
						if (t.getMedia() instanceof TextMedia) {
							// Only sample 0 is read, which matches writeMetadata placing the whole
							// record in a single text sample.
							QTPointerRef ref = ((TextMedia) t.getMedia()).getSample(0, 0, 0).data.toQTPointer();
							String text = new String(ref.getBytes());
							if (flag)
								continue;
							if (text != null) {
								String[] texts = null;
								// Both the opening and the closing marker must be present; if
								// either is missing, i ends up -1 and the track is skipped.
								int i = text.indexOf(strings[14]);
								if (i != -1)
									i = text.indexOf(strings[17]);
								if (i != -1) {
									// Keeps only the text between the two markers, so later
									// searches cannot match outside the record.
									text = text.substring(text.indexOf(strings[14]) + strings[14].length(), text.indexOf(strings[17]));
									texts = text.substring(text.indexOf(strings[10]) + strings[10].length(), text.indexOf(strings[9])).split("");
									if (!flag && texts != null && texts.length > 0)
										for (int q = 0; q < texts.length; q++) {
											if (flag)
												break;
											if (info.keywords == null)
												info.keywords = new ArrayList<>();
											info.keywords.add(texts[q]);
											if (flag)
												break;
										}
									// If a marker used here is missing, substring or
									// Long.parseLong throws, and the exception also ends up in the
									// serialized fallback below.
									String start = text.substring(text.indexOf(strings[22]) + strings[22].length(), text.indexOf(strings[7]));
									String end = text.substring(text.indexOf(strings[19]) + strings[19].length(), text.indexOf(strings[25]));
									info.startValue = Long.parseLong(start);
									info.endValue = Long.parseLong(end);
								}
							}
						}
					}
				omf.disposeQTObject();
			}
			// The movie is disposed even when tracks were not scanned; an exception before this
			// line leaves it undisposed.
			m.disposeQTObject();
		} catch (Exception e) {
			info.valid = false;
			ObjectInputStream ois = null;
			try {
				ois = new ObjectInputStream(new FileInputStream(filename));
				// Accepts a stream whose classes are only String; any other serialized class is
				// rejected and readObject throws, which the inner catch prints.
				ois.setObjectInputFilter(filterInfo -> (filterInfo.serialClass() == null || filterInfo.serialClass() == String.class)
						? ObjectInputFilter.Status.UNDECIDED : ObjectInputFilter.Status.REJECTED);
				// The cast assumes the first object is a String, which the filter above enforces.
				String text = (String) ois.readObject();
				if (!flag) {
					if (text != null) {
						String[] texts = null;
						int i = text.indexOf(strings[14]);
						if (i != -1)
							i = text.indexOf(strings[17]);
						if (i != -1) {
							text = text.substring(text.indexOf(strings[14]) + strings[14].length(), text.indexOf(strings[17]));
							texts = text.substring(text.indexOf(strings[10]) + strings[10].length(), text.indexOf(strings[9])).split("");
							if (!flag && texts != null && texts.length > 0)
								for (int q = 0; q < texts.length; q++) {
									if (flag)
										break;
									if (info.keywords == null)
										info.keywords = new ArrayList<>();
									info.keywords.add(texts[q]);
									if (flag)
										break;
								}
							// extractTag returns an empty string for a missing tag, so a missing
							// start or end value makes parseLong throw and leaves the later fields
							// unset.
							String start = extractTag(text, strings[16]);
							String end = extractTag(text, strings[13]);
							info.name = extractTag(text, strings[29]);
							info.author = extractTag(text, strings[8]);
							info.startValue = Long.parseLong(start);
							info.endValue = Long.parseLong(end);
							info.artist = extractTag(text, strings[24]);
							// Each parsed tag is echoed to standard error with a label before the
							// next one is read.
							System.err.println(strings[23] + info.artist);
							info.description = extractTag(text, strings[12]);
							System.err.println(strings[27] + info.description);
							info.copyright = extractTag(text, strings[11]);
							System.err.println(strings[15] + info.copyright);
							info.genre = extractTag(text, strings[28]);
							System.err.println(strings[18] + info.genre);
							info.comment = extractTag(text, strings[6]);
							System.err.println(strings[5] + info.comment);
							info.album = extractTag(text, strings[20]);
							System.err.println(strings[26] + info.album);
							// The flag is decided by comparing the stored tag text, ignoring case,
							// against a fixed value.
							info.flagged = extractTag(text, strings[21]).equalsIgnoreCase("");
						}
					}
					// The stream is closed only on the normal path; an exception above skips this
					// line.
					ois.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * Returns the text between the first opening tag for name and the first closing tag, which
	 * begins with strings[0]; it returns an empty string when either tag is missing.
	 */
	private static String extractTag(String content, String name) {
		boolean flag = Settings.flag;
		int i = -1;
		if (!flag) {
			String str = "" + name + "";
			i = content.indexOf(str);
			if (i == -1)
				return "";
			// The closing-tag search runs only after the opening tag was found, so i stays -1 when
			// only a closing tag exists.
			i = content.indexOf(strings[0] + name + "");
		}
		if (i != -1)
			return content.substring(content.indexOf("" + name + "") + ("" + name + "").length(), content.indexOf(strings[0] + name + ""));
		return "";
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	/**
	 * Builds the pair that extractTag reads back, with the closing tag starting with strings[0];
	 * the value is not escaped, so a value that contains the closing tag is cut short on reading.
	 */
	public static String tagValue(String tag, String value) {
		return "" + tag + "" + value + strings[0] + tag + "";
	}

	/**
	 * Discards an unfinished movie: the file is deleted and QuickTime objects are freed without
	 * adding audio or metadata, and any exception is only printed.
	 */
	public void close() {
		boolean flag = Settings.flag;
		this.closed = true;
		try {
			this.sourceAudio = null;
			if (!flag) {
				// QTFile is a java.io.File, so this removes the movie file from disk.
				if (this.movieFile != null)
					this.movieFile.delete();
				this.movieFile = null;
			}
			if (!flag) {
				// Video edits are ended and inserted so the media is in a consistent state before
				// the movie is disposed.
				if (this.videoMedia != null) {
					this.videoMedia.endEdits();
					this.videoTrack.insertMedia(0, 0, this.videoMedia.getDuration(), 1.0F);
				}
				this.finished = true;
			}
			// Each temporary file is deleted only when its own field is non-null; both fields are
			// cleared afterwards.
			File pending = this.tempFile2;
			if (!flag) {
				if (pending != null)
					this.tempFile2.delete();
				pending = this.tempFile;
			}
			if (pending != null)
				this.tempFile.delete();
			this.tempFile = null;
			this.tempFile2 = null;
			if (!flag) {
				if (this.compressSeq != null)
					this.compressSeq.disposeQTObject();
				this.compressSeq = null;
			}
			// The handle is unlocked before disposal because addFrame locked it when it was
			// created.
			if (!flag && this.frameHandle != null) {
				if (this.frameHandle.isLocked())
					this.frameHandle.unlock();
				this.frameHandle.disposeQTObject();
				this.frameHandle = null;
			}
			if (!flag && this.imageDescription != null) {
				this.imageDescription.disposeQTObject();
				this.imageDescription = null;
			}
			if (!flag && this.encodedImage != null) {
				this.encodedImage.disposeQTObject();
				this.encodedImage = null;
			}
			if (!flag) {
				if (this.frameImage != null)
					this.frameImage = null;
				this.movie.disposeQTObject();
				this.movie = null;
			}
			if (!flag && this.sink != null)
				this.sink.release();
			this.sink = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compresses sourceAudio into a temporary file, opens the result as a movie and copies its
	 * first track into this movie; returns false when there is no source, compression fails or
	 * anything throws.
	 */
	private boolean addCompressedAudio() {
		boolean flag = Settings.flag;
		try {
			String source = this.sourceAudio;
			if (!flag) {
				if (source == null)
					return false;
				// The temporary path is a system property value followed by a fixed suffix, so
				// repeated runs reuse the same file name.
				this.compressedAudio = System.getProperty(strings[4]) + strings[3];
				source = this.sourceAudio;
			}
			// AudioCompressor reports failure with false; no track is added in that case.
			if (!AudioCompressor.compressAudio(source, this.compressedAudio))
				return false;
			QTFile qtf = new QTFile(new File(this.compressedAudio));
			OpenMovieFile omf = OpenMovieFile.asRead(qtf);
			Movie audiom = Movie.fromFile(omf, 0, null);
			// The file is closed once the movie is loaded; audiom and its track stay usable for
			// the copy below.
			omf.close();
			Track audioTrack = audiom.getTrack(1);
			int audioLength = audioTrack.getDuration();
			if (!flag) {
				if (audioLength > 0) {
					// A sound track has no visual area, so width and height are zero.
					Track local = this.movie.addTrack(0.0F, 0.0F, 1.0F);
					Media localMedia = Media.getTrackMedia(audioTrack);
					Media m = new SoundMedia(local, audioTrack.getMedia().getTimeScale());
					m.setTimeScale(localMedia.getTimeScale());
					m.beginEdits();
					local.copySettings(audioTrack);
					// Copies the whole source duration into the new track starting at time 0 of
					// this movie.
					audioTrack.insertSegment(local, 0, audioTrack.getDuration(), 0);
					m.endEdits();
				}
				// When Settings.flag is false the length is forced to 1, so the result is true
				// whenever compression and opening succeeded, even for zero-length audio;
				// otherwise the parity of the duration decides.
				audioLength = 1;
			}
			return (audioLength & 1) != 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * The int is widened to double; only the integer part reaches the compression sequence.
	 */
	public void setFrameRate(int value) {
		this.frameRate = value;
	}

	public void setGain(int value) {
		this.gain = value;
	}

	public void setQuality(int value) {
		this.quality = value;
	}

	/**
	 * Encodes the image with ImageIO into memory and wraps the bytes in a QTHandle so
	 * GraphicsImporter can read it as a data reference; returns null for a null image.
	 */
	public DataRef toDataRef(BufferedImage originImage) throws Exception {
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		if (originImage != null) {
			ImageIO.write(originImage, strings[2], bs);
			return new DataRef(new QTHandle(bs.toByteArray()));
		}
		return null;
	}

	/**
	 * Appends one frame whose duration is the time since the previous call; any exception drops
	 * the frame silently.
	 */
	public void addFrame(long in, BufferedImage frame) {
		boolean flag = Settings.flag;
		try {
			// The first frame gets 20 ms; each later frame gets in minus the previous in, so a
			// timestamp equal to or before the previous one gives a zero or negative duration.
			double realTime = this.lastFrameTime;
			if (!flag) {
				if (realTime == 0.0D)
					realTime = 20D;
				else
					realTime = (double) in - this.lastFrameTime;
			}
			// Stored before encoding, so a dropped frame still moves the time base forward for the
			// next frame.
			this.lastFrameTime = (double) in;
			// For example, calls at 1000 and then 1040 give 40 ms, and 40 × 3 = 120 units at the
			// default timeScale of 3000.
			int gFrameTime = (int) (realTime * (this.timeScale / 1000));
			System.err.println(strings[31] + realTime + strings[33] + gFrameTime);
			DataRef dataFrame = toDataRef(frame);
			if (dataFrame != null) {
				GraphicsImporter imp = new GraphicsImporter(dataFrame);
				GraphicsImporterDrawer drawer = new GraphicsImporterDrawer(imp);
				if (!flag) {
					// The first frame with a usable codec sizes every shared object from its
					// bounds; later frames reuse them without checking their own size.
					if (this.gWorld == null) {
						this.codec = findCodec(strings[32]);
						if (this.codec != null) {
							int bufferSize = 0;
							this.frameRect = imp.getBoundsRect();
							this.gWorld = new QDGraphics(this.frameRect);
							this.videoTrack = this.movie.addTrack(this.frameRect.getWidth(), this.frameRect.getHeight(), 1.0F);
							if (this.videoTrack != null) {
								if (this.timeScale > 0) {
									this.videoMedia = new VideoMedia(this.videoTrack, this.timeScale);
									this.videoMedia.beginEdits();
									// Asks for the largest possible compressed size at depth 32
									// and quality 768, so any frame fits in the buffer allocated
									// once.
									bufferSize = QTImage.getMaxCompressionSize(this.gWorld, this.frameRect, 32, 768, this.codec.getCType(), this.codec.getCodecComponent());
									// Allocated in locked memory so that encodedImage, which wraps
									// it, always refers to the same bytes.
									this.frameHandle = new QTHandle(bufferSize, true);
									this.frameHandle.lock();
									this.encodedImage = RawEncodedImage.fromQTHandle(this.frameHandle);
									// Uses the same depth and quality as the size query above, so
									// compressed output stays within that buffer size.
									this.compressSeq = new CSequence(this.gWorld, this.frameRect, 32, this.codec.getCType(), this.codec.getCodecComponent(), 768, 768, (int) this.frameRate, null, 0);
									this.imageDescription = this.compressSeq.getDescription();
								}
								drawer.setGWorld(this.gWorld);
								drawer.redraw(null);
							} else {
								drawer.setGWorld(this.gWorld);
								drawer.redraw(null);
							}
						} else {
							drawer.setGWorld(this.gWorld);
							drawer.redraw(null);
						}
					} else {
						drawer.setGWorld(this.gWorld);
						drawer.redraw(null);
					}
				}
				// Any part of the setup that failed leaves one of these null, and the frame is
				// dropped before compression.
				if (!flag && this.videoMedia == null)
					return;
				if (!flag && this.encodedImage == null)
					return;
				if (!flag && this.frameRect == null)
					return;
				if (!flag && this.gWorld == null)
					return;
				// Writes the compressed frame into encodedImage, that is into frameHandle; cfi
				// gives the size actually used.
				CompressedFrameInfo cfi = this.compressSeq.compressFrame(this.gWorld, this.frameRect, 4, this.encodedImage);
				if (!flag && cfi == null)
					return;
				// a frame with no similarity to the previous one is stored as a sync sample
				int sampleFlags = cfi.getSimilarity();
				if (!flag)
					sampleFlags = (sampleFlags == 0) ? 0 : 1;
				// Adds only the used bytes from frameHandle, with the duration in time units
				// computed above.
				this.videoMedia.addSample(this.frameHandle, 0, cfi.getDataSize(), gFrameTime, this.imageDescription, 1, sampleFlags);
				// Disposal happens only when compression and addSample succeeded; an exception
				// above skips it.
				imp.disposeQTObject();
				if (flag || dataFrame != null)
					dataFrame.disposeQTObject();
			}
		} catch (Exception exception) {}
	}

	/**
	 * Keeps the part before the first '/', lowercases it and adds it only if absent, so
	 * "Rock/Live" and "rock" count as one keyword; a null keyword only prints an exception.
	 */
	public void addKeyword(String keyword) {
		boolean flag = Settings.flag;
		try {
			boolean known = false;
			int index = keyword.indexOf('/');
			if (!flag) {
				if (index != -1)
					keyword = keyword.substring(0, keyword.indexOf('/'));
				keyword = keyword.toLowerCase();
				known = this.keywords.contains(keyword);
			}
			if (!flag && !known)
				this.keywords.add(keyword);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the record as one string: a fixed header, the joined keywords, a closing marker, the
	 * start and end tags, the descriptive tags in metadata mode and a final marker.
	 */
	private void writeMetadata() {
		boolean flag = Settings.flag;
		try {
			String header = strings[30];
			// Both arms of the separator are identical, so the keywords are joined with the same
			// text before each one.
			for (int i = 0; i < this.keywords.size(); i++) {
				header = header + ((i == 0) ? "" : "") + this.keywords.get(i);
				if (flag)
					break;
			}
			header = header + strings[9];
			header = header + tagValue(strings[16], "" + this.startTime);
			header = header + tagValue(strings[13], "" + this.endTime);
			if (!flag) {
				// Only a metadata file carries the descriptive tags; a movie record holds keywords
				// and times alone.
				if (this.metaMode) {
					header = header + tagValue(strings[24], this.artist);
					header = header + tagValue(strings[8], this.author);
					header = header + tagValue(strings[28], this.genre);
					header = header + tagValue(strings[20], this.album);
					header = header + tagValue(strings[29], this.title);
					header = header + tagValue(strings[12], this.description);
					header = header + tagValue(strings[6], this.comment);
					header = header + tagValue(strings[11], this.copyright);
					header = header + tagValue(strings[21], this.flagged ? "" : "");
				}
				header = header + strings[17];
			}
			// In metadata mode any previous content is replaced with one serialized String, the
			// form readMovieInfo's fallback reads.
			if (this.metaMode) {
				ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(this.metaFile));
				oos.writeObject(header);
				oos.close();
			} else {
				// A 1×1 text track holds the record as one sample, which readMovieInfo reads as
				// sample 0.
				Track textTrack = this.movie.addTrack(1.0F, 1.0F, 1.0F);
				Media textMedia = new TextMedia(textTrack, 1);
				TextMediaHandler textHandler = (TextMediaHandler) textMedia.getHandler();
				QTPointer ptr = new QTPointer(header.getBytes());
				ptr.setSize(header.getBytes().length);
				textMedia.beginEdits();
				// The record goes in as a single sample starting at time 0; the colours and box
				// are fixed values.
				textHandler.addTextSample(ptr, 0, 0, 1, QDColor.yellow, QDColor.black, 1, new QDRect(0, 0, 1, 1), 1, 0, 0, 0, QDColor.white, 1);
				textMedia.endEdits();
				// Inserting the media makes the sample part of the movie's timeline.
				textTrack.insertMedia(0, 0, textMedia.getDuration(), 1.0F);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Completes the output; writeMetadata runs first so the record exists even when later steps
	 * fail, and resources are freed last; any exception is only printed.
	 */
	public void finish() {
		boolean flag = Settings.flag;
		try {
			writeMetadata();
			// Metadata mode has no movie, so it skips the audio, and res stays false, so nothing
			// is stored as a movie.
			boolean res = this.metaMode;
			if (!flag) {
				if (res)
					res = false;
				else
					res = addCompressedAudio();
			}
			// The video media is closed here only when frames created it; with no frames no video
			// track is inserted.
			if (flag || this.videoMedia != null) {
				this.videoMedia.endEdits();
				this.videoTrack.insertMedia(0, 0, this.videoMedia.getDuration(), 1.0F);
			}
			// The movie is written into its file only after audio was added, so a failed audio
			// step leaves the movie unstored.
			if (res) {
				OpenMovieFile mf = OpenMovieFile.asWrite(this.movieFile);
				this.movie.addResource(mf, -1, this.movieFile.getName());
				mf.close();
			}
			try {
				// The temporary audio file is removed even when it was not used.
				if (!flag && this.compressedAudio != null)
					(new File(this.compressedAudio)).delete();
				this.compressedAudio = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.finished = true;
			File pending = this.tempFile2;
			if (!flag) {
				if (pending != null)
					this.tempFile2.delete();
				pending = this.tempFile;
			}
			if (pending != null)
				this.tempFile.delete();
			this.tempFile = null;
			this.tempFile2 = null;
			if (!flag) {
				if (this.compressSeq != null)
					this.compressSeq.disposeQTObject();
				this.compressSeq = null;
			}
			if (!flag && this.frameHandle != null) {
				if (this.frameHandle.isLocked())
					this.frameHandle.unlock();
				this.frameHandle.disposeQTObject();
				this.frameHandle = null;
			}
			if (!flag && this.imageDescription != null) {
				this.imageDescription.disposeQTObject();
				this.imageDescription = null;
			}
			if (!flag && this.encodedImage != null) {
				this.encodedImage.disposeQTObject();
				this.encodedImage = null;
			}
			if (!flag && this.frameImage != null)
				this.frameImage = null;
			// Metadata mode has no movie, so cleanup ends here and the sink is not released.
			if (!flag && this.movie == null)
				return;
			this.movie.disposeQTObject();
			this.movie = null;
			if (!flag && this.sink != null)
				this.sink.release();
			this.sink = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scans the installed codecs and returns the last one whose type name contains name, ignoring
	 * case, or null if none matches; every name is printed to standard error.
	 */
	private CodecName findCodec(String name) {
		boolean flag = Settings.flag;
		CodecName aCodec = null;
		try {
			// Any failure while building the list returns null, so addFrame drops the frame and
			// tries the lookup again on the next one.
			CodecNameList cnl = new CodecNameList(1);
			int codecCount = cnl.getCount();
			for (int i = 0; i < codecCount; i++) {
				CodecName local = cnl.getNth(i);
				try {
					System.err.println(strings[1] + local.getTypeName());
					if (flag)
						return local;
					// A later match replaces an earlier one, so with several matches the last one
					// listed wins.
					if (local.getTypeName().toLowerCase().indexOf(name.toLowerCase()) != -1)
						aCodec = local;
				} catch (Exception exception) {}
			}
		} catch (Exception exception) {}
		return aCodec;
	}
}

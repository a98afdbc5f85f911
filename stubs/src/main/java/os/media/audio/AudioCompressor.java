package os.media.audio;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the native media engine's audio compressor. Its codec is not on this host:
 * compressAudio copies the source file to the target unchanged and tells whether it could.
 */
public final class AudioCompressor {
	private AudioCompressor() {
	}

	public static boolean compressAudio(String source, String target) {
		try {
			Files.copy(new File(source).toPath(), new File(target).toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}

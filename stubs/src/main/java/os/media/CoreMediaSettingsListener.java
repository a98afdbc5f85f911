package os.media;

/**
 * Stand-in for the media engine's settings listener (the engine is a device layer that
 * this host does not have; see CoreMediaSettings).
 */
public interface CoreMediaSettingsListener {
	void settingsPerformed(CoreMediaSettings settings);

	void devicesChanged(boolean added);
}

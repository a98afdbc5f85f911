package arel;

/** Tags the constructor of {@link PhoneCallSettings} that {@link UserPackage} calls. */
final class SettingsAccessTag {

	private SettingsAccessTag() {
	}
}

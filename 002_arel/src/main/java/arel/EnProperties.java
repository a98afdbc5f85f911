package arel;

import java.util.Properties;

/**
 * The English string tables that LanguageManager falls back to and writes out as the default
 * language files, one set method per table. Every key and every text of these tables is one of
 * the program's hidden strings, so no entry is written here: each table stays empty and the
 * windows show what the code shows when a string is missing.
 */
class EnProperties extends Properties {

	public void setSettingsValues() {
	}

	public void setChatValues() {
	}

	public void setContactValues() {
	}

	public void setVideoMessageValues() {
	}

	public void setVideoCallValues() {
	}

	public void setSendFilesValues() {
	}

	public void setSeeUValues() {
	}

	public void setManageFilesValues() {
	}

	public void setManageVMValues() {
	}

	public void setManageVCValues() {
	}

	public void setUIValues() {
	}

	public void setImportContactValues() {
	}

	public void setPhoneBookValues() {
	}
}

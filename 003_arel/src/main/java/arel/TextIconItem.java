/*
 * Display item pairing an icon with a label resolved from a message key: the constructor and
 * reloadText look the key up in LocaleSettings under bundleName and use the result if it is
 * non-blank, else the default label. When ItemEntry.fallbackMode is set the default label wins
 * regardless, and with a null key the label is the default from the start.
 */
package arel;

import javax.swing.ImageIcon;

public class TextIconItem {

	/** Image to display */
	public ImageIcon icon = null;

	
	/**
	 * Label passed at construction, kept so a lookup that yields nothing, or fallback mode, can
	 * restore it.
	 */
	private String defaultLabel = null;

	/** Key for message bundle */
	private String key = null;

	/** Type */
	private short type = -1;
	/** Label to display */
	public String label = null;

	public boolean active = true;
	public boolean dirty = false;
	
	public boolean locked = false;

	private final static String bundleName = "".intern();
	
	/**
	 * Create new item
	 * 
	 * @param type
	 * @param label
	 * @param key
	 * @param icon
	 */
	public TextIconItem(short type, String label, String key, ImageIcon icon) {
	    
		try {
			this.type = type;
			this.icon = icon;
			this.key = key;
			this.defaultLabel = label; 
			// Lookup failures are printed, leaving label null when they happen here in the
			// constructor.
			if(null != this.key) {
			    String message = LocaleSettings.getInstance().lookup(this.key,
		                bundleName);
			    if(null != message && message.trim().length() != 0) this.label = message;
			    else this.label = this.defaultLabel;
				if(ItemEntry.fallbackMode) this.label = this.defaultLabel;
			}
			else {
				this.label = defaultLabel;					
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public short getType() {
		return type;
	}

	/**
	 * Repeats the constructor's lookup; with a null key it leaves the label as is, and an
	 * exception keeps the previous label.
	 */
	public void reloadText() {
		try {
			if(null != this.key) {
				String message = LocaleSettings.getInstance().lookup(key,
						bundleName);
				if(null != message && message.trim().length() != 0) label = message;
				
				else label = this.defaultLabel;
				
				if(ItemEntry.fallbackMode) label = this.defaultLabel;
			}
		} 
		
		catch (Exception e) {
			e.printStackTrace();
		}	
	}
}

/*
 * JLabel whose text can be bound to a resource key and translated through the shared
 * LanguageManager, falling back to the last plain text set. setTextKey stores the key and applies
 * the translation at once. refreshText and setTitle translate again with the stored key for
 * another locale. A null or blank translation yields the fallback, and a null fallback leaves the
 * shown text unchanged.
 */
package arel;

import javax.swing.Icon;
import javax.swing.JLabel;

public class LabeledButton extends JLabel implements TitledComponent{
	
	private String key = null;
	private String defaultText = null;
    private LanguageManager sharedState = LanguageManager.getInstance();

	public LabeledButton() {
		super();
	}
	
	public LabeledButton(String text, Icon icon,
            int horizontalAlignment, String resourceName, String locale) {
		super(text, icon, horizontalAlignment);
		defaultText = text;
		setTextKey(resourceName, locale);

    }
	
	public LabeledButton(String text) {
		super(text);
		defaultText = text;
	}
	
	public LabeledButton(String text, String resourceName, String locale) {
		super(text);
		defaultText = text;
		setTextKey(resourceName, locale);
	}
	
	@Override
	public void setText(String text) {
		super.setText(text);
		// The fallback is recorded only here; the translation paths call super.setText, so a
		// translated string never becomes the fallback.
		defaultText = text;
	}
	
	/** TitledComponent: the texts of the given section. */
	public void setTitle(String section) {
		refreshText(section);
	}

	public void refreshText(String locale) {
		try {
			// The constructors without a resource name leave key null, and then this does nothing.
			if (key != null) {
			String text = sharedState.translate(key, locale);
			
			if (text == null || text.trim().length() == 0) {
				text = defaultText;
			}
			
			if (text != null) {
				super.setText(text);
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setTextKey(String resourceName, String locale) {
		try {
		key = resourceName;
		
		if (resourceName != null) {
		String text = sharedState.translate(resourceName, locale);
		
		if (text == null || text.trim().length() == 0) {
			text = defaultText;
		}
		
		if (text != null) {
			super.setText(text);
		}
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void finalize() throws Throwable {
		try {
			clearKey();
		} finally {
			super.finalize();
		}
	}
	
	protected void clearKey() {
		try {
			key = null;
			defaultText = null;
		} catch (Exception e) {
			
		}
	}

}

/*
 * A JPanel base class that pushes a language change down its component tree. applyLanguage walks
 * the children depth-first and calls changeLanguage with the application key on each
 * LanguageListener. It prints the stack trace of any failure rather than throwing.
 */
package arel;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;

public class LanguageListenerPanel extends JPanel
{
	protected static LanguageManager langAppServer = null;
	
	public static boolean skipRecursion = false;

	public LanguageListenerPanel() 
	{
		super();
		// The field is static, so all panels share the manager fetched by the most recent
		// construction.
		langAppServer = SearchContactPanel.getLangAppServer();
	}
	

	public void applyLanguage() 
	{
		try {
			applyLanguageToSubComponents(this);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void applyLanguageToSubComponents(Container container) 
	{
		boolean skipRecursion2 = skipRecursion;
		Component[] components = container.getComponents();
		if(components == null) return;

			for (int i = 0; i < components.length; i++) 
			{
				boolean c = components[i] instanceof LanguageListener;
				if(!skipRecursion2) {
					// A listener that is also a Container is notified before its own children are
					// visited.
					if(c) ((LanguageListener)components[i]).changeLanguage(getApplicationKey());
					c = components[i] instanceof Container;
				}
				if(c) applyLanguageToSubComponents((Container) components[i]);

				if( skipRecursion2 ) break;
			}
	}

	
	private final static String applicationKey = "";
	public String getApplicationKey() {
		return applicationKey;
	}
	
	protected void finalize() throws Throwable {
		close();
	}
	
	protected void close() {
		;
	}
}

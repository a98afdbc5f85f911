/*
 * Contract for supplying an application key and for applying the current language setting.
 */
package arel;

public interface AppConfig{
		
		public abstract String getApplicationKey();
		public abstract void applyLanguage();

}

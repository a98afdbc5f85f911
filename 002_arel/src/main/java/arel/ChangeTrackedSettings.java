/*
 * Contract for settings that load, save, reset to defaults and report unsaved changes.
 */
package arel;

public interface ChangeTrackedSettings {
   boolean isChanged();
   void loadData();
   void saveData();
   boolean isAsyncSave();
   void loadDefaults();
}

/*
 * Copies the current settings into the running application when notified: user name, window title,
 * auto-launch, online and offline state, and the sync client's flag and name. Settings are loaded
 * lazily, and any exception ends the update silently, so steps after a failing one do not run.
 */
package arel;

class SettingsSyncTask implements Notifiable
{
    final SeeUApplication app;

    SettingsSyncTask(SeeUApplication parent)
    {
        app = parent;
    }

    public void notifyListener()
    {
        try
        {
            // Settings are fetched from AppConfig3.getInstance only when none are cached yet.
            if (SeeUApplication.getSettings() == null)
                SeeUApplication.setSettings(AppConfig3.getInstance());

            SeeUApplication.getModel(app).getStore().setUserName(SeeUApplication.getSettings().getUserName());

            // The window title is updated only while a sync client exists.
            if (SeeUApplication.getSyncClient(app) != null)
                SeeUApplication.getMainWindow(app).setTitle(SeeUApplication.getSettings().getTitle());

            SeeUApplication.getPreferences().setAutoLaunch(SeeUApplication.getSettings().isAutoLaunch());
            // The online state is always the inverse of the offline setting.
            SeeUApplication.setOnline(app, !SeeUApplication.getSettings().isOffline());
            app.setOffline(SeeUApplication.getSettings().isOffline());

            if (SeeUApplication.getSyncClient(app) != null &&  SeeUApplication.getSyncClient(app).getInfo() != null)
            {
                Document2 doc = SeeUApplication.getSyncClient(app).getInfo();
                // The flag becomes "1" only when sync is enabled and NamedThread.flag is 0; every
                // other case ends with "0".
                if (SeeUApplication.getSettings().isSyncEnabled())
                {
                    doc.setFlag("1");
                    if (NamedThread.flag!=0)
                    {
                        doc.setFlag("0");
                    }
                    
                }
                else
                    doc.setFlag("0");
                String serverUrl = SeeUApplication.getSettings().getServerUrl();
                // A null server URL leaves the document's existing name in place.
                if (serverUrl != null) doc.setName(serverUrl);
            }
        }
        catch (Exception ex)
        {
        }
    }
}

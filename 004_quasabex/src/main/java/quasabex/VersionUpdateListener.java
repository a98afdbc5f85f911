/*
 * Callbacks through which the upgrade dialog asks its owner to restore, cancel or clean up an
 * update.
 */
package quasabex;

public interface VersionUpdateListener {

	public void cancelUpdateVersion();
	public void stopUpdateVersion();
	public void removeBackup();
	public boolean isCanceledUpdating();
	public void restoreFrombackUP();
	public void startUpdateVersion();

}

/*
 * Resets one account's playback and session flags on a background thread. The current player is
 * stopped and replaced with a new one, and the watchdog is switched on for status codes 7 and 5.
 * The sync time, login, state, mode and activity flags are then rewritten, with a view refresh
 * after the state change and again at the end. Any exception ends the run silently and leaves the
 * later steps undone.
 */
package arel;

class AccountThread extends Thread
{
    final AccountInfo account;
    
    AccountThread(final AccountInfo account) {
        super();
        this.account = account;
    }
    
    @Override
    public void run() {
        try {
            if (AccountInfo.getPlayer(this.account) != null) {
                // Stopping before the reference is overwritten keeps the old player from running
                // on after it is replaced.
                AccountInfo.getPlayer(this.account).stop();
                AccountInfo.setPlayer(this.account, (Mp3Player)null);
            }
            AccountInfo.setPlayer(this.account, new Mp3Player(AccountInfo.getAppContext(this.account), true));
            if (AccountInfo.getStatus(this.account) == 7 || AccountInfo.getStatus(this.account) == 5) {
                Watchdog.setActive(true);
            }
            AccountInfo.setLastSync(this.account, 0L);
            AccountInfo.setLoggedIn(this.account, false);
            AccountInfo.setState(this.account, (byte)6);
            AccountInfo.refreshView(this.account);
            AccountInfo.setMode(this.account, AppMode.getCurrent());
            AccountInfo.setIdle(this.account, false);
            AccountInfo.setConnecting(this.account, false);
            AccountInfo.setBusy(this.account, false);
            AccountInfo.refreshView(this.account);
        }
        catch (Exception ex) {}
    }
}

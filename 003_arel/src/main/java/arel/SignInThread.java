/*
 * Runs sign-in bookkeeping for an AccountInfo on its own thread: reset, clear errors, set the
 * mode, attach a sign-in sound player, then mark signing in as finished and report completion.
 */
package arel;

class SignInThread extends Thread
{

final AccountInfo owner;

final byte	mode;

/**
 * @param i
 * @param m
 */
SignInThread( AccountInfo i, byte m )
	{
	owner = i;
	mode = m;
	}



public void run( )
	{
	try {
	AccountInfo.reset( owner );
    AccountInfo.clearErrors( owner );
    AccountInfo.setMode( owner, mode );
    AccountInfo.setPlayer( owner, new Mp3Player( AccountInfo.getSignInSound( owner ), true ) );
	// Only states 7 and 5 switch the watchdog on.
	if( AccountInfo.getState( owner ) == 7 || AccountInfo.getState( owner ) == 5 )
		{
		Watchdog.setActive( true );
		}

	AccountInfo.setLastErrorTime( owner, 0L );
	AccountInfo.setSigningIn( owner, false );
	// Any earlier exception is swallowed, and this call is then skipped.
	AccountInfo.signInCompleted( owner );
	} catch( Exception ex ) {}
	}

}

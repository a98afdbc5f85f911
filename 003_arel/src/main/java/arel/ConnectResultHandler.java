/*
 * Handles the reply to a connect request for an AccountSession and reports one of several Marker8
 * outcome codes to the session's listener. Most failures remove the profile's working subdirectory
 * and report LAMBDA, ZETA or IOTA. A reply that carries a session key instead copies the user
 * details into the session user, starts a Worker and polls the owner's started and finished flags.
 * The handler and the worker share the owner's started, finished, connect-state and connection
 * fields, so these are reset before the worker starts and checked again after each wait. When the
 * state ends as DELTA the connection is primed with packets and started, and a state of NU at any
 * checkpoint ends the handling with no report.
 */
package arel;

import java.util.ArrayList;

class ConnectResultHandler extends ClientConfig {
    /**
     * Session whose shared state this handler reads and writes; every static AccountSession
     * accessor below is called with it.
     */
    final AccountSession owner;
    ConnectResultHandler(AccountSession settings) {
        owner = settings;
    }

        /**
         * With mode 0 exactly one outcome is reported: LAMBDA for a NetworkException, which keeps
         * the profile subdirectory, or ZETA when the error code is -10, or otherwise IOTA, the
         * last two after deleting the subdirectory. With a non-zero mode the checks don't return,
         * so several outcomes can follow one another.
         */
        @Override
        public void onError(Exception _ex ) {
            // Read once on entry, so every later check in this call sees the same value even if
            // the static field changes meanwhile.
            int mode = AccountSession.mode;
            // Set before the closing check, so the state leaves its in-progress value even during
            // shutdown, when nothing is reported.
            AccountSession.setConnectState( owner, Marker8.ETA );
            AccountSession s = (AccountSession)getContext();
            if(AccountSession.closing)
                return;

            AccountSession.getListener( s ).setBusy( true );
            if(_ex != null && _ex instanceof NetworkException) {
                AccountSession.getListener( s ).onResult( Marker8.LAMBDA );
                if(mode == 0)
                    return;
            }

            EditorConfig.getInstance().deleteSubDirectory(AccountSession.getProfile( owner ).getId());
            if(getErrorCode() == -10) {
                AccountSession.getListener( s ).onResult( Marker8.ZETA );
                if(mode == 0)
                    return;
            }
            AccountSession.getListener( s ).onResult( Marker8.IOTA );
        }

        // Post-process the response data
        //
        @Override
        public void onResponse(BaseRequest r)
        {
            // The mode is captured once, as in onError. Each mode == 0 check below turns a
            // reported outcome into a return, while non-zero values take the fall-through paths.
            int mode = AccountSession.mode;
            AccountSession m = (AccountSession)getContext();
            try {
                // A reply that arrives while closing is dropped: the subdirectory is removed and
                // the owner's pending request cleared, with no listener callback.
                if(AccountSession.closing) {
                    EditorConfig.getInstance().deleteSubDirectory(AccountSession.getProfile(owner).getId());
                    AccountSession.setRequest( owner, (ClientConfig)null );
                    return;
                }

                AccountSession.getListener( m ).setBusy( true );

                // Runs for every reply that is not discarded, whether or not it has an error.
                AccountSession.setConfig( m, AppConfig3.getCurrent() );
                if(!((ClientConfig)r).hasError()) {

                    AccountSession.setConnectState( owner, Marker8.ETA );
                    String _r = ((ClientConfig)r).getSessionKey();
                    connect: {
                        // A reply without an error but with no session key skips this block and is
                        // reported as LAMBDA below.
                        if(_r != null) {
                            // Each detail below overwrites the user's value only when the reply
                            // has one, so a null display name keeps the old name.
                            AccountSession.getUser( m ).setSessionKey(_r);
                            ArrayList _c = ((ClientConfig)r).getEntries();
                            if(_c!=null)
                                AccountSession.getUser( m ).setEntries( _c );

                            String _s = ((ClientConfig)r).getDisplayName();
                            if(_s !=null)
                                AccountSession.getUser( m ).setDisplayName( _s );

                            _s = ((ClientConfig)r).getAddress();
                            if(_s!=null)
                                AccountSession.getUser( m ).setAddress( _s );

                            _s = ((ClientConfig)r).getDescription();
                            if(_s!=null)
                                AccountSession.getUser( m ).setDescription(_s );

                            AccountSession.getUser( m ).update();

                            // Set a second time after update(), so the user ends up holding the
                            // reply's key once update() has run.
                            AccountSession.getUser( m ).setSessionKey( _r );


                            AccountSession.setFileCache( m, EditorConfig.getInstance() );
                            AccountSession.setLogin( m, account.getLogin().trim() );
                            AccountSession.setServer( m, account.getServer() );

                            // Checked only after the user details were copied, so a cancelled
                            // connect keeps them and reports MU.
                            if(AccountSession.getListener( m ).isCancelled()) {
                                AccountSession.getListener( m ).onResult( Marker8.MU );
                                return;
                            }
                            if(AccountSession.closing) {
                                return;
                            }
                            // Cleared before the worker starts, so the waits below react only to
                            // values set after this point.
                            AccountSession.setStarted( owner, false );
                            AccountSession.setConnectState( owner, (Marker8)null );
                            AccountSession.setStarted( owner, false );
                            AccountSession.setFinished( owner, false );
                            // The worker gets this handler, and its progress is read back through
                            // the owner's flags and connect state.
                            Worker rs = new Worker(ConnectResultHandler.this);
                            rs.start();
                            // Waits in 1 ms steps for the started flag. With a non-zero mode it
                            // gives up after one step and jumps past the connect block to the
                            // generic failure handling.
                            while( !AccountSession.isStarted( owner ) )
                            {
                                Thread.sleep(1);
                                if(mode != 0)
                                    break connect;
                            }

                            // Wait up to 45 seconds for the worker to finish
                            //
                            int i = 0;
                            // The variable i counts slept milliseconds in steps of 10, so the
                            // limit of 45000 allows at most 4500 polls. A timeout falls through
                            // with finished still false.
                            while(true) {
                                failed: {
                                    boolean ready;
                                    connected: {
                                        if(i < 45000) {
                                            ready = AccountSession.isFinished( owner );
                                            // With a non-zero mode the first poll result becomes
                                            // ready and the connection is primed at once, skipping
                                            // the state checks.
                                            if(mode != 0)
                                                break connected;
                                            if(!ready) {
                                                Thread.sleep(10);
                                                i += 10;
                                                continue;
                                            }
                                        }

                                        // NU ends the handling silently. The same check is
                                        // repeated before each later report because the state can
                                        // change while this thread sleeps.
                                        if(AccountSession.getConnectState( owner ) != null &&
                                                AccountSession.getConnectState( owner ) == Marker8.NU) {
                                            return;
                                        }

                                        // No state and not finished means the wait timed out. The
                                        // connection is closed and cleared, the finished flag is
                                        // awaited, and ALPHA is reported unless the state turned
                                        // NU.
                                        if(AccountSession.getConnectState( owner ) == null
                                                && !AccountSession.isFinished( owner ) ) {

                                            if(AccountSession.getConnection( owner ) != null) {
                                                try {
                                                    AccountSession.getConnection( owner ).close();
                                                    AccountSession.setConnection( owner, (DebugFlags)null );
                                                    while(!AccountSession.isFinished( owner )) {
                                                        Thread.sleep(1);
                                                        if(mode != 0)
                                                            break;
                                                    }
                                                }
                                                catch(Exception ed){}
                                            }

                                            if(AccountSession.getConnectState( owner ) != null &&
                                                    AccountSession.getConnectState( owner ) == Marker8.NU)
                                                return;

                                            AccountSession.getListener( m ).onResult( Marker8.ALPHA );
                                            return;
                                        }

                                        if(AccountSession.getConnectState( owner ) != null &&
                                                AccountSession.getConnectState( owner ) == Marker8.NU) {
                                            return;
                                        }

                                        // Any state other than DELTA leaves through the failed
                                        // block and is reported as LAMBDA.
                                        if(AccountSession.getConnectState( owner ) != Marker8.DELTA)
                                            break failed;

                                        AccountSession.getListener( m ).setBusy( true );

                                        // On DELTA the listener receives that state itself, the
                                        // monitor is reset and the state is stored again.
                                        EditorConfig.getInstance().createSubDirectory(AccountSession.getProfile(owner).getId());
                                        AccountSession.getListener( m ).onResult(AccountSession.getConnectState( owner ));
                                        AccountSession.getMonitor( owner ).reset();
                                        AccountSession.setConnectState( owner, Marker8.DELTA );
                                        // From here ready means the owner already has stored
                                        // settings; when it doesn't, a StringSetting goes out
                                        // first.
                                        ready = AccountSession.hasStoredSettings( owner );
                                    }

                                    if(!ready)
                                        AccountSession.getConnection( owner ).send(new StringSetting());
                                    // The two Packets are queued in this order and flushed
                                    // together; only then is the connection started and the owner
                                    // told which profile is connected.
                                    AccountSession.getConnection( owner ).send(new Packet( true));
                                    AccountSession.getConnection( owner ).send(new Packet( false));
                                    AccountSession.getConnection( owner ).flush();
                                    AccountSession.getConnection( owner ).start();
                                    owner.onConnected( AccountSession.getProfile( owner ).getId());

                                    AccountSession.getListener( m ).setBusy( false );
                                    // With mode 0, success leaves the loop and the connect block
                                    // and then returns at the mode check after it.
                                    if(mode == 0)
                                        break;
                                }

                                if(AccountSession.getConnectState( owner ) != null &&
                                        AccountSession.getConnectState( owner ) == Marker8.NU) {
                                    return;
                                }
                                AccountSession.getListener( m ).onResult( Marker8.LAMBDA );
                                break;
                            }
                            if(mode == 0)
                                break connect;
                        }

                        // Reached when the reply had no session key, or when a non-zero mode
                        // skipped ahead.
                        if(AccountSession.getConnectState( owner ) != null &&
                                AccountSession.getConnectState( owner ) == Marker8.NU)
                            return;

                        AccountSession.getListener( m ).onResult( Marker8.LAMBDA );
                    }
                    if(mode == 0)
                        return;
                }
                // Error replies, and any path that did not return above, end here: ZETA for a
                // login failure, otherwise IOTA.
                EditorConfig.getInstance().deleteSubDirectory(AccountSession.getProfile( owner ).getId());
                if(AccountSession.getConnectState( owner ) != null
                        && AccountSession.getConnectState( owner ) == Marker8.NU) {

                    return;
                }
                if(((ClientConfig)r).isLoginFailure()) {
                    AccountSession.getListener( m ).onResult( Marker8.ZETA );
                    if(mode == 0)
                        return;
                }
                AccountSession.getListener( m ).onResult( Marker8.IOTA );
            }
            catch(Exception ep)
            {
                // Any exception, including an interrupted sleep, removes the subdirectory when
                // there is a profile, then reports IOTA unless the state is NU or there is no
                // listener.
                if(EditorConfig.getInstance() != null &&
                        AccountSession.getProfile( owner ) != null)
                    EditorConfig.getInstance().deleteSubDirectory(AccountSession.getProfile( owner ).getId());

                if(AccountSession.getConnectState( owner ) != null &&
                        AccountSession.getConnectState(   owner ) == Marker8.NU) {
                    return;
                }
                if(m == null || AccountSession.getListener( m ) == null) {
                    return;
                }

                AccountSession.getListener( m ).onResult( Marker8.IOTA );
            }
        }
    }

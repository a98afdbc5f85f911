package arel;

import java.util.ArrayList;

class ConnectResultHandler extends ClientConfig {
    final Settings owner;
    ConnectResultHandler(Settings settings) {
        owner = settings;
    }

        @Override
        public void onError(Exception _ex ) {
            int mode = Settings.mode;
            Settings.setConnectState( owner, Marker8.ETA );
            Settings s = (Settings)getContext();
            if(Settings.closing)
                return;

            Settings.getListener( s ).setBusy( true );
            if(_ex != null && _ex instanceof NetworkException) {
                Settings.getListener( s ).onResult( Marker8.LAMBDA );
                if(mode == 0)
                    return;
            }

            FileCache.getInstance().deleteSubDirectory(Settings.getProfile( owner ).getId());
            if(getErrorCode() == -10) {
                Settings.getListener( s ).onResult( Marker8.ZETA );
                if(mode == 0)
                    return;
            }
            Settings.getListener( s ).onResult( Marker8.IOTA );
        }

        // Post-process the response data
        //
        @Override
        public void onResponse(BaseRequest r)
        {
            int mode = Settings.mode;
            Settings m = (Settings)getContext();
            try {
                if(Settings.closing) {
                    FileCache.getInstance().deleteSubDirectory(Settings.getProfile(owner).getId());
                    Settings.setRequest( owner, (ClientConfig)null );
                    return;
                }

                Settings.getListener( m ).setBusy( true );

                Settings.setConfig( m, AppConfig3.getCurrent() );
                if(!((ClientConfig)r).hasError()) {

                    Settings.setConnectState( owner, Marker8.ETA );
                    String _r = ((ClientConfig)r).getSessionKey();
                    connect: {
                        if(_r != null) {
                            Settings.getUser( m ).setSessionKey(_r);
                            ArrayList _c = ((ClientConfig)r).getEntries();
                            if(_c!=null)
                                Settings.getUser( m ).setEntries( _c );

                            String _s = ((ClientConfig)r).getDisplayName();
                            if(_s !=null)
                                Settings.getUser( m ).setDisplayName( _s );

                            _s = ((ClientConfig)r).getAddress();
                            if(_s!=null)
                                Settings.getUser( m ).setAddress( _s );

                            _s = ((ClientConfig)r).getDescription();
                            if(_s!=null)
                                Settings.getUser( m ).setDescription(_s );

                            Settings.getUser( m ).update();

                            Settings.getUser( m ).setSessionKey( _r );


                            Settings.setFileCache( m, FileCache.getInstance() );
                            Settings.setLogin( m, account.getLogin().trim() );
                            Settings.setServer( m, account.getServer() );

                            if(Settings.getListener( m ).isCancelled()) {
                                Settings.getListener( m ).onResult( Marker8.MU );
                                return;
                            }
                            if(Settings.closing) {
                                return;
                            }
                            Settings.setStarted( owner, false );
                            Settings.setConnectState( owner, (Marker8)null );
                            Settings.setStarted( owner, false );
                            Settings.setFinished( owner, false );
                            Worker rs = new Worker(ConnectResultHandler.this);
                            rs.start();
                            while( !Settings.isStarted( owner ) )
                            {
                                Thread.sleep(1);
                                if(mode != 0)
                                    break connect;
                            }

                            // Wait up to 45 seconds for the worker to finish
                            //
                            int i = 0;
                            while(true) {
                                failed: {
                                    boolean ready;
                                    connected: {
                                        if(i < 45000) {
                                            ready = Settings.isFinished( owner );
                                            if(mode != 0)
                                                break connected;
                                            if(!ready) {
                                                Thread.sleep(10);
                                                i += 10;
                                                continue;
                                            }
                                        }

                                        if(Settings.getConnectState( owner ) != null &&
                                                Settings.getConnectState( owner ) == Marker8.NU) {
                                            return;
                                        }

                                        if(Settings.getConnectState( owner ) == null
                                                && !Settings.isFinished( owner ) ) {

                                            if(Settings.getConnection( owner ) != null) {
                                                try {
                                                    Settings.getConnection( owner ).close();
                                                    Settings.setConnection( owner, (DebugFlags)null );
                                                    while(!Settings.isFinished( owner )) {
                                                        Thread.sleep(1);
                                                        if(mode != 0)
                                                            break;
                                                    }
                                                }
                                                catch(Exception ed){}
                                            }

                                            if(Settings.getConnectState( owner ) != null &&
                                                    Settings.getConnectState( owner ) == Marker8.NU)
                                                return;

                                            Settings.getListener( m ).onResult( Marker8.ALPHA );
                                            return;
                                        }

                                        if(Settings.getConnectState( owner ) != null &&
                                                Settings.getConnectState( owner ) == Marker8.NU) {
                                            return;
                                        }

                                        if(Settings.getConnectState( owner ) != Marker8.DELTA)
                                            break failed;

                                        Settings.getListener( m ).setBusy( true );

                                        FileCache.getInstance().createSubDirectory(Settings.getProfile(owner).getId());
                                        Settings.getListener( m ).onResult(Settings.getConnectState( owner ));
                                        Settings.getMonitor( owner ).reset();
                                        Settings.setConnectState( owner, Marker8.DELTA );
                                        ready = Settings.hasStoredSettings( owner );
                                    }

                                    if(!ready)
                                        Settings.getConnection( owner ).send(new StringSetting());
                                    Settings.getConnection( owner ).send(new Packet( true));
                                    Settings.getConnection( owner ).send(new Packet( false));
                                    Settings.getConnection( owner ).flush();
                                    Settings.getConnection( owner ).start();
                                    owner.onConnected( Settings.getProfile( owner ).getId());

                                    Settings.getListener( m ).setBusy( false );
                                    if(mode == 0)
                                        break;
                                }

                                if(Settings.getConnectState( owner ) != null &&
                                        Settings.getConnectState( owner ) == Marker8.NU) {
                                    return;
                                }
                                Settings.getListener( m ).onResult( Marker8.LAMBDA );
                                break;
                            }
                            if(mode == 0)
                                break connect;
                        }

                        if(Settings.getConnectState( owner ) != null &&
                                Settings.getConnectState( owner ) == Marker8.NU)
                            return;

                        Settings.getListener( m ).onResult( Marker8.LAMBDA );
                    }
                    if(mode == 0)
                        return;
                }
                FileCache.getInstance().deleteSubDirectory(Settings.getProfile( owner ).getId());
                if(Settings.getConnectState( owner ) != null
                        && Settings.getConnectState( owner ) == Marker8.NU) {

                    return;
                }
                if(((ClientConfig)r).isLoginFailure()) {
                    Settings.getListener( m ).onResult( Marker8.ZETA );
                    if(mode == 0)
                        return;
                }
                Settings.getListener( m ).onResult( Marker8.IOTA );
            }
            catch(Exception ep)
            {
                if(FileCache.getInstance() != null &&
                        Settings.getProfile( owner ) != null)
                    FileCache.getInstance().deleteSubDirectory(Settings.getProfile( owner ).getId());

                if(Settings.getConnectState( owner ) != null &&
                        Settings.getConnectState(   owner ) == Marker8.NU) {
                    return;
                }
                if(m == null || Settings.getListener( m ) == null) {
                    return;
                }

                Settings.getListener( m ).onResult( Marker8.IOTA );
            }
        }
    }

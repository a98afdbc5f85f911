/*
 * Handles the reply to a version request by comparing the returned version with a fixed version
 * string. Depending on the result, it opens or refreshes an update dialog. Otherwise it stores the
 * server's version bounds and download path in the shared registry and lets checkVersion choose
 * the outcome. Dialogs are kept on the application through SeeUApplication's static getters and
 * setters, so later replies reuse one instance. A failed request shows a message box instead.
 */
package arel;

class UpdateCheckHandler extends VersionRequest {

    final SeeUApplication application;
    /**
     * Three strings are built once at class load: error text, error heading, and the string every
     * comparison and dialog takes as its first version.
     */
    private static final String[] decodedStrings;
    static {
        // Each character is XORed with one of five keys chosen by its index modulo 5, and the same
        // cycle is applied to all three strings.
        char[] dc = "".toCharArray();
        for (int i = 0,len= dc.length; i < len; i++) 
            switch (i % 5) {
            case 0:
                dc[i] ^= 0x3d;
                break;
            case 1:
                dc[i] ^= 0x6d;
                break;
            case 2:
                dc[i] ^= 0x79;
                break;
            case 3:
                dc[i] ^= 0x62;
                break;
            default:
                dc[i] ^= 0x40;
            }
        
        String errorText = new String(dc).intern();
        
        dc = "".toCharArray();
        for (int i = 0,len= dc.length; i < len; i++) 
            switch (i % 5) {
            case 0:
                dc[i] ^= 0x3d;
                break;
            case 1:
                dc[i] ^= 0x6d;
                break;
            case 2:
                dc[i] ^= 0x79;
                break;
            case 3:
                dc[i] ^= 0x62;
                break;
            default:
                dc[i] ^= 0x40;
            }
        
        String errorHeading = new String(dc).intern();
        
        dc = "".toCharArray();
        for (int i = 0,len= dc.length; i < len; i++) 
            switch (i % 5) {
            case 0:
                dc[i] ^= 0x3d;
                break;
            case 1:
                dc[i] ^= 0x6d;
                break;
            case 2:
                dc[i] ^= 0x79;
                break;
            case 3:
                dc[i] ^= 0x62;
                break;
            default:
                dc[i] ^= 0x40;
            }
        
        decodedStrings = new String[]{ errorText,errorHeading,new String(dc).intern()};
    }

    UpdateCheckHandler(SeeUApplication application) {

        this.application = application;
    }

    @Override
    public void requestComplite(Response response) {
        String chState = decodedStrings[2];

        // Any exception below is swallowed without being reported, so a bad reply can leave
        // dialogs and registry only partly updated.
        try {
            // A reply of any other type throws here and ends handling without a dialog.
            String version = ((VersionRequest) response).getVersion();

            int compareResult = SeeUApplication.getUpdateManager().compareVersions(chState, version);

            // Results 0 and 1 open the dialog with flag true and a ConfirmCallbackAdapter, while
            // -1 uses flag false and a SeeUCallback. Each of these returns at once, so the
            // registry work below runs only for other results. A listener is attached only when
            // the dialog is created; an existing dialog keeps its earlier listener and just
            // receives new data.
            if (compareResult == 0 || compareResult == 1) {
                if (SeeUApplication.getUpdate(application) == null) {
                    SeeUApplication.setUpdate(
                            application,
                            new CheckUpdate(chState, version, true));
                    SeeUApplication.getUpdate(application).setVersionUpdateListener(
                            new ConfirmCallbackAdapter(this));
                } else {
                    SeeUApplication.getUpdate(application).setUpdateData(
                            chState,
                            version, true);
                }

                SeeUApplication.getUpdate(application).setVisibleAtCenter(true);
                if (!SeeUApplication.getUpdate(application).isVisible()) {
                    SeeUApplication.getUpdate(application).setVisibleAtCenter(true);
                } else {
                    SeeUApplication.getUpdate(application).toFront();
                }
                return;
            } else if (compareResult == -1) {
                if (SeeUApplication.getUpdate(application) == null) {
                    SeeUApplication.setUpdate(
                            application,
                            new CheckUpdate(chState, version, false));
                    SeeUApplication.getUpdate(application).setVersionUpdateListener(
                            new SeeUCallback(this));
                } else {
                    SeeUApplication.getUpdate(application).setUpdateData(
                            chState,
                            version, false);
                }

                SeeUApplication.getUpdate(application).setVisibleAtCenter(true);
                if (!SeeUApplication.getUpdate(application).isVisible()) {
                    SeeUApplication.getUpdate(application).setVisibleAtCenter(true);
                } else {
                    SeeUApplication.getUpdate(application).toFront();
                }
                return;
            }

            // Bounds that the reply lacks (null) are taken from the registry, and bounds that are
            // present overwrite it, so the registry holds the latest bound seen.
            UpdateManager.minVersion = ((VersionRequest) response).getMinVersion();
            UpdateManager.maxVersion = ((VersionRequest) response).getMaxVersion();

            if (UpdateManager.minVersion != null) {
                UpdateCheckHandler.registry
                        .setMinVersion(UpdateManager.minVersion);
            } else {
                UpdateManager.minVersion = UpdateCheckHandler.registry.getMinVersion();
            }

            if (UpdateManager.maxVersion != null) {
                UpdateCheckHandler.registry
                        .setMaxVersion(UpdateManager.maxVersion);
            } else {
                UpdateManager.maxVersion = UpdateCheckHandler.registry.getMaxVersion();
            }

            UpdateCheckHandler.registry.setDownloadPath(((VersionRequest) response).getDownloadPath());
            // This runs after the min, max and download path setters, so it sees all three new
            // values.
            UpdateCheckHandler.registry.updateRegistry();

            // 0 shows the dialog with flag true, attaching no listener on a new dialog, and 1
            // shows it with flag false and a ConnectionListener. -1 stops the application and
            // shows the release dialog, and any other value does nothing.
            switch (SeeUApplication
                    .getUpdateManager()
                    .checkVersion(version)) {

            case 0:
                if (SeeUApplication.getUpdate(application) == null) {
                    SeeUApplication.setUpdate(
                            application,
                            new CheckUpdate(chState, version, true));
                } else {
                    SeeUApplication.getUpdate(application).setUpdateData(
                            chState,
                            version, true);
                }

                SeeUApplication.getUpdate(application).setVisibleAtCenter(true);
                if (!SeeUApplication.getUpdate(application).isVisible()) {
                    SeeUApplication.getUpdate(application).setVisibleAtCenter(true);
                } else {
                    SeeUApplication.getUpdate(application).toFront();
                }

                break;
            case 1:
                if (SeeUApplication.getUpdate(application) == null) {
                    SeeUApplication.setUpdate(
                            application,
                            new CheckUpdate(chState, version, false));
                    SeeUApplication.getUpdate(application).setVersionUpdateListener(
                            new ConnectionListener(this));
                } else {
                    SeeUApplication.getUpdate(application).setUpdateData(
                            chState,
                            version, false);
                }

                if (!SeeUApplication.getUpdate(application).isVisible()) {
                    SeeUApplication.getUpdate(application).setVisibleAtCenter(true);
                } else {
                    SeeUApplication.getUpdate(application).toFront();
                }
                break;
            case -1:
                // The release dialog is built once from maxVersion as it stands now. Later -1
                // results reuse it unchanged, show it if hidden and raise it.
                if (application.isRunning()) {
                    application.stopRunning();
                }
                if (SeeUApplication.getRelease(application) == null) {
                    SeeUApplication.setRelease(application, new VersionRelease(UpdateManager.maxVersion));
                    SeeUApplication.getRelease(application).setVersionUpdateListener(
                            new SeeUApplicationCallback2(this));

                }

                if (!SeeUApplication.getRelease(application).isVisible()) {
                    SeeUApplication.getRelease(application).setVisible(true);
                }
                SeeUApplication.getRelease(application).toFront();
                break;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onRequestError(Exception ex) {
        // Shows the second decoded string and then the first; the exception itself is not
        // displayed.
        SeeUApplication.getMessenger(application).messageBox(
                decodedStrings[1], decodedStrings[0]);
    }

}

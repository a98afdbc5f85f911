/*
 * Runs application startup in a fixed order: installs a client registry and application instance,
 * starts the client server, reads two option flags from the command-line arguments, fetches a
 * connection when a connection factory exists, then parses the arguments and loads registry,
 * settings, preferences and toolkit. The registry must be stored before createSettings, which is
 * handed that registry. An exception in the final block prints its trace and ends the process with
 * exit status -1.
 */
package arel;

import arel.registry.Registry;

import java.awt.Toolkit;

final class ApplicationStartupTask implements Runnable {

    /**
     * Decoded once at class load; index 0 is the key passed to the connection factory, and indexes
     * 1 and 2 are looked up in the arguments for the two options.
     */
    private static final String[] strings = {
    decode(""),
    decode(""),
    decode(""),
    };

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 27;
                    break;
                case 2:
                    key = 11;
                    break;
                case 3:
                    key = 87;
                    break;
                default:
                    key = 90;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public void run() {
        SeeUApplication.setClientRegistry(new ClientRegistry());
        SeeUApplication.setInstance(new SeeUApplication(null));
        ClientRegistry.startServer();
        String[] params = SeeUApplication.getArguments();
        // The options are set only when arguments exist and are non-empty; otherwise both keep
        // their previous values.
        if (params != null) {
            int length = params.length;
            if (length > 0) {
                SeeUApplication.setPrimaryOption(FileUtils.contains(SeeUApplication.getArguments(), strings[1]));
                SeeUApplication.setSecondaryOption(FileUtils.contains(SeeUApplication.getArguments(), strings[2]));
            }
        }
        if (ConnectionFactory.getInstance() != null) {
            SeeUApplication.setConnection(ConnectionFactory.getInstance().get(strings[0]));
        }
        SeeUApplication.parseArguments(SeeUApplication.getArguments());
        CallUtils.init();
        try {
            SeeUApplication.setRegistry(Registry.getRegistry());
            SeeUApplication.initRegistry(SeeUApplication.getAppRegistry());
            SeeUApplication.getAppRegistry().settings = SeeUApplication.createSettings(SeeUApplication.getAppRegistry());
            SeeUApplication.setPrefsStore(PrefsStore.getInstance());
            SeeUApplication.setToolkit(Toolkit.getDefaultToolkit());
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(-1);
        }
    }

}

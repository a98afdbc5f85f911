/*
 * Runnable that writes one line to standard error, calls st_showUserAppChanges through the
 * UserPackage type, then writes a second line. Both lines come from a table built at class load.
 */
package arel;

final class UserAppChangesRunner implements Runnable {
	public void run() {
		// logLines[1] is printed before the call and logLines[0] after it, so the second line
		// appears only if the call returns normally.
		System.err.println(logLines[1]);
		((UserPackage)null).st_showUserAppChanges();
		System.err.println(logLines[0]);
	}
    private static final String[] logLines;
    // XOR-decoded string table
    static {
        String[] encoded = { "", "" };
        for (int k = 0; k < encoded.length; k++) {
            char[] chars = encoded[k].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int m;
                switch (i % 5) {
                case 0:
                    m = 76;
                    break;
                case 1:
                    m = 78;
                    break;
                case 2:
                    m = 126;
                    break;
                case 3:
                    m = 83;
                    break;
                default:
                    m = 83;
                }
                chars[i] = (char) (chars[i] ^ m);
            }
            encoded[k] = new String(chars).intern();
        }
        logLines = encoded;
    }
}

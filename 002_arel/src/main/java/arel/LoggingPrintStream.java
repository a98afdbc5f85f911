/*
 * Print stream that puts the LOG_PARTS entries and the current date from FileUtils.today() in
 * front of each println(String) line; other print methods write unchanged.
 */
package arel;

import java.io.OutputStream;
import java.io.PrintStream;

final class LoggingPrintStream extends PrintStream {

    private static final String LOG_PARTS[] = {
        "", ""
    };

    LoggingPrintStream(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public void println(String s) {
        super.println((new StringBuilder()).append(LOG_PARTS[1]).append(FileUtils.today()).append(LOG_PARTS[0]).append(s).append("").toString());
    }

}

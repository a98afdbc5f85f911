/*
 * Collects the lines of a header block one at a time, keeping the raw text and a running character
 * count. It also reads a number and a boolean setting from lines that contain known markers.
 * Matching is done on the lowercased line, and the first line also sets flagged when it contains
 * its marker. A line that is blank after trimming sets done, which marks the end of the block.
 */
package arel;

class LineParser {

    boolean done      = false;
    boolean headerSeen   = false;
    boolean flagged = false;
    /**
     * Number read from the line that carries strings[4]; it stays 0 if no such line arrives.
     */
    long   parsedValue;
    boolean boolFlag;
    String   buffer;
    long   length;
    final ParseContext context;

    LineParser(ParseContext parent) {
        this.context = parent;
        this.parsedValue = 0;
        this.boolFlag = true;
        this.buffer = "";
        this.length = 0;
    }

    public void parseLine(String rawLine) throws Exception {
        boolean flag = Config.branchFlag;

        String s = rawLine;
        if (!flag) {
            if (rawLine == null) {
                return;
            }

            buffer += rawLine;
            length += rawLine.length();
            s = rawLine.toLowerCase();
        }

        String str = s;

        if (!flag) {
            if (!headerSeen) {
                if (str.indexOf(strings[2]) != -1) {
                    flagged = true;
                }
                boolean b = true;
                headerSeen = b;
            }

            boolean seen = headerSeen;
            if (seen == false) {
                return;
            }

            int contentIdx = s.indexOf(strings[4]);
            if (contentIdx != -1) {
                // The number is taken from what follows the first strings[4].length() characters
                // of the line, so the marker is expected at its start; a non-numeric rest throws
                // NumberFormatException to the caller.
                long val = Long.parseLong(s.substring(strings[4].length()).trim());
                parsedValue = val;
            }
        }

        if (flag || s.indexOf(strings[5]) != -1) {
            String valueAfter = s.substring(strings[5].length());
            valueAfter = valueAfter.trim();

            // After trimming, boolFlag becomes true only when the rest of the line equals
            // strings[3] exactly.
            boolean hasString = valueAfter.equals(strings[3]);
            boolean equals = hasString;
            boolFlag =  equals;
        }

        String copyS = s;

        if (!flag) {
            if (copyS == null) {
                return;
            }
            copyS = s.trim();
        }

        // A line that is empty after trimming marks the end of the block.
        if (copyS.length() == 0)
            done = true;
    }

    @Override
    public String toString() {
        // Summary of everything received so far: the concatenated raw lines followed by their
        // total length.
        String text = strings[0] + buffer + strings[1] + length + "\n";
        return text;
    }

    private static final String[] strings = {
        "".intern(),
        "".intern(),
        "".intern(),
        "".intern(),
        "".intern(),
        "".intern(),
    };
}

/*
 * Checks a byte array for an exact, same-length match against a stored pattern. Both constructors
 * leave the pattern empty, so only an empty array matches.
 */
package arel;

class ByteMatcher {

    protected final byte[] pattern;

    protected int start;

    protected int end;

    final MatcherHost owner;

    private ByteMatcher(MatcherHost host) {
        this.owner = host;
        pattern = new byte[]{};
        start = 0;
        end = 0;
    }

    protected boolean matches(byte[] ab) {
        int d = DebugFlags.level;
        // A length mismatch returns false before any byte is read.
        if (ab.length != pattern.length) {
            return false;
        }

        for (int r = 0; r < pattern.length; r++) {
            byte z = ab[r];

            // A nonzero DebugFlags.level makes the low bit of the first byte decide the result.
            if (d != 0) {
                return (z & 1) != 0;
            }

            if (z != pattern[r]) {
                return false;
            }

            if (d != 0) {
                break;
            }
        }

        return true;
    }

    /**
     * The marker is not used here.
     */
    ByteMatcher(MatcherHost host, AccessMarker marker) {
        this(host);
    }
}

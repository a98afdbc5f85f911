package arel;

/**
 * Parses text lines one at a time and accumulates results in public fields. One kind of line
 * supplies a numeric code and trailing text. Once the code is 407, matching header lines supply a
 * name and a kind value, and another kind of line supplies a value token. Fields persist between
 * parseLine calls, so the line carrying the code must be parsed before the lines that depend on
 * it. Matching uses prefixes and substrings taken from a static lookup table.
 */
class MessageParser
{
    public String text;
    final ProxyConnector owner;
    public int number;
    public String value;
    /**
     * Set to 1 or 2 when one of two substrings is seen, and to 3 once both have been seen, in
     * either order.
     */
    public byte kind;
    public long timestamp;
    public String name;
    private static final String[] lookupStrings;
    
    private MessageParser(final ProxyConnector owner) {
        this.owner = owner;
        this.kind = 0;
        this.number = 0;
        this.timestamp = 0L;
        this.text = "";
        this.name = null;
        this.value = null;
    }
    
    public void parseLine(final String original) {
        // With the flag set, the code and header checks are skipped and the first prefix test is
        // reused for the value step.
        final boolean branchFlag = Config.branchFlag;
        try {
            // Prefix tests use a trimmed, lowercased copy of the line; name and value tokens come
            // from the original line, so their case is kept.
            final String lowerCase = original.trim().toLowerCase();
            final boolean startsWith = lowerCase.startsWith(MessageParser.lookupStrings[4]);
            boolean startsWith2;
            if (!branchFlag) {
                if (startsWith) {
                    final String[] split = lowerCase.split(" ");
                    if (split != null && split.length > 2) {
                        try {
                            // A non-numeric second token leaves number unchanged; text joins the
                            // tokens from index 2 with no separator, so tokens a, 407, b, c give
                            // number 407 and text "bc".
                            this.number = Integer.parseInt(split[1]);
                        }
                        catch (Exception ex) {
                        }
                        for (int i = 2; i < split.length; ++i) {
                            this.text += split[i];
                        }
                    }
                }
                // Header handling applies only after this line or an earlier one has set number to
                // 407.
                if (this.number == 407 && lowerCase.startsWith(MessageParser.lookupStrings[2])) {
                    if (lowerCase.indexOf(MessageParser.lookupStrings[1]) != -1) {
                        if (this.kind == 2) {
                            this.kind = 3;
                        }
                        else {
                            this.kind = 1;
                            final String[] split2 = original.split(" ");
                            if (split2 != null && split2.length >= 3) {
                                this.name = split2[2];
                            }
                        }
                    }
                    if (lowerCase.indexOf(MessageParser.lookupStrings[3]) != -1) {
                        if (this.kind == 1) {
                            this.kind = 3;
                        }
                        else {
                            this.kind = 2;
                        }
                    }
                }
                startsWith2 = lowerCase.startsWith(MessageParser.lookupStrings[0]);
            }
            else {
                startsWith2 = startsWith;
            }
            if (!startsWith2) {
                return;
            }
            final String[] split = original.split(" ");
            if (split != null && split.length >= 3) {
                this.value = split[2];
            }
        }
        catch (Exception ex2) {
        }
    }
    
    MessageParser(final ProxyConnector owner, final ParserHelper parserHelper) {
        this(owner);
    }
    
    static {
        // XOR-decodes the lookup strings
        final String[] decoded = new String[5];
        final String[] encoded = { "", "", "", "", "" };
        for (int n = 0; n < encoded.length; ++n) {
            final char[] charArray = encoded[n].toCharArray();
            for (int i = 0; i < charArray.length; ++i) {
                int key;
                // Keys cycle by character index modulo 5 through 34, 45, 29, 6 and 52.
                switch (i % 5) {
                    case 0: {
                        key = 34;
                        break;
                    }
                    case 1: {
                        key = 45;
                        break;
                    }
                    case 2: {
                        key = 29;
                        break;
                    }
                    case 3: {
                        key = 6;
                        break;
                    }
                    default: {
                        key = 52;
                        break;
                    }
                }
                charArray[i] = (char)(charArray[i] ^ key);
            }
            decoded[n] = new String(charArray).intern();
        }
        lookupStrings = decoded;
    }
}

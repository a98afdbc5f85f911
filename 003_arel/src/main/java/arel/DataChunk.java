package arel;

/**
 * Buffer structure for passing data chunks.
 */
class DataChunk {
    public byte[] data;
    public long timestamp;
    public boolean flag;
    private static final String[] TEXTS;
    static {
        String[] texts = new String[2];
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
            case 0:
                key = '`';
                break;
            case 1:
                key = '8';
                break;
            case 2:
                key = '6';
                break;
            case 3:
                key = ':';
                break;
            default:
                key = '^';
                break;
            }
            chars[index] = (char)(chars[index] ^ key);
        }
        texts[0] = new String(chars).intern();
        chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
            case 0:
                key = '`';
                break;
            case 1:
                key = '8';
                break;
            case 2:
                key = '6';
                break;
            case 3:
                key = ':';
                break;
            default:
                key = '^';
                break;
            }
            chars[index] = (char)(chars[index] ^ key);
        }
        texts[1] = new String(chars).intern();
        TEXTS = texts;
    }
    
    public DataChunk(ChannelHost host, byte[] buf, long t) {
        channel = host;
        data = null;
        timestamp = 0L;
        flag = true;
        data = buf;
        timestamp = t;
    }
    
    public DataChunk(ChannelHost host, boolean ok, byte[] buf, long t) {
        channel = host;
        data = null;
        timestamp = 0L;
        flag = true;
        data = buf;
        timestamp = t;
        flag = ok;
    }
    
    @Override
    public String toString() {
        return TEXTS[0] + timestamp + TEXTS[1] + data;
    }
    
    final ChannelHost channel;
}

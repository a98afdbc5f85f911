package arel;

/**
 * Builds its text once in a static initializer by XOR-ing each character with a key chosen by its
 * index modulo 5, and holds one shared ImageSizes; toString joins the text and the ImageSizes,
 * then adds a newline.
 */
public class Labels {
    private static final String text;

    public Labels() {
    }
    
    public static final ImageSizes banner;
    
    public String toString()
    {
        return text + banner +"\n";
    }
    
    
    static {
        char[] chars = "".toCharArray();
        int y = chars.length;
        // XOR-decode the label text
        for (int i = 0; y > i; i++)
            chars[i] =(char) (chars[i] ^ (i % 5 == 0 ? 39 : i % 5 == 1 ? 56 : i % 5 == 2 ? 29 : i % 5 == 3 ? 12 : 106));
        text = new String(chars).intern();
        banner = new ImageSizes();
    }
}

/*
 * Maps a byte type code from 0 to 11 to a label, to an image loaded from the classpath and to a
 * list of names, all drawn from string tables built once when the class loads. Every stored string
 * passes through xorChars and then decodeString, whether it sits in the strings array or in one of
 * the lists. All three public methods read the static Config3.mode at call time, and some codes
 * give a different or null result when it is zero. getLabel and loadIcon index the shared strings
 * array at fixed positions, so its 23 entries must keep their order. getList hands back the live
 * static lists rather than copies, so any change a caller makes is seen by every later caller.
 */
package arel;

import java.awt.Image;
import java.util.ArrayList;

import javax.swing.ImageIcon;

public final class ResourceIndex 
{

    public static final String getLabel(byte type)
  {
      // The flag is read once into a local, so the switch and the final check below see the same
      // value even if Config3.mode changes during the call.
      int mode = Config3.mode;
      // Codes with no case, such as a negative byte or 12, return this empty string rather than
      // null.
      String r = "";
      switch (type) {
      case 0 :
        r = strings[15];
        break;

      case 7 :
        r = strings[22];
        break;

      case 5 :
        r = strings[13];
        break;

      case 8 :
        r = strings[17];
        break;

      case 1 :
        r = strings[20];
        break;

      case 4 :
        r = strings[21];
        break;

      case 3 :
        r = strings[16];
        break;

      case 6 :
        r = strings[11];
        break;
        
        
      case 11:
         r = strings[18];
           break;
        
      case 2 :
        r = strings[14];
        break;

      case 9 :
        r = strings[19];
        break;

      case 10 :
        r = strings[12];
        break;
      }
      // With the mode flag set, every known type yields the last label.
      if (mode != 0 && type >= 0 && type <= 11)
        r = strings[18];
      return r;
  }

  public static final Image loadIcon (byte type)
  {
      // Stays null for codes outside 0 to 11, and for code 6 while the mode flag is zero.
      Image r = null;
      try {
          switch (type) {

          case 0 :
            r = new ImageIcon(
                ResourceIndex.class.getResource(strings[4])
              ).getImage();
            break;

          case 3 :
            r = new ImageIcon(
                ResourceIndex.class.getResource(strings[9])
              ).getImage();
            break;

          case 8 :
            r = new ImageIcon(
                ResourceIndex.class.getResource(strings[7])
              ).getImage();
            break;

          case 10 :
            r = new ImageIcon(
                ResourceIndex.class.getResource(strings[1])
              ).getImage();
            break;

          case 11 :
            r = new ImageIcon(
                ResourceIndex.class.getResource(strings[0])
              ).getImage();
            break;

          case 6 :
            // only loaded when the mode flag is set
            if (Config3.mode == 0)
              break;
            // fall through
          case 7 :
            // Codes 7 and 6 (the latter only with the mode flag set) both use the path in
            // strings[8], so they share one image.
            r = new ImageIcon(
                ResourceIndex.class.getResource(strings[8])
              ).getImage();
            break;

          case 4 :
            r = new ImageIcon(
                ResourceIndex.class.getResource(strings[5])
              ).getImage();
            break;

          case 9 :
            r = new ImageIcon(
                ResourceIndex.class.getResource(strings[3])
              ).getImage();
            break;

          case 1 :
            r = new ImageIcon(
                ResourceIndex.class.getResource(strings[10])
              ).getImage();
            break;

          case 5 :
            r = new ImageIcon(
                ResourceIndex.class.getResource(strings[2])
              ).getImage();
            break;

          case 2 :
            r = new ImageIcon(
                ResourceIndex.class.getResource(strings[6])
              ).getImage();
            break;
          }
      } catch (Exception e) {
          r = null;
      }
      return r;
  }

    public static  ArrayList getList (byte type)
  {
      int mode = Config3.mode;
      // Codes outside 0 to 11 return null, as do 0, 5, 6 and 7 while the mode flag is zero.
      ArrayList r = null;
      try {
          switch (type) {

          case 0 :
            // only available when the mode flag is set
            if (mode != 0)
              r = defaultItems;
            break;

          case 1 :
            // Codes 1 and 0 share this list, so both give the same object when the flag is set.
            r = defaultItems;
            break;

          case 2 :
            r = labelNames;
            break;

          case 3 :
            r = imageNames;
            break;

          case 4 :
            r = toolNames;
            break;

          case 5 :
          case 6 :
          case 7 :
            // only available when the mode flag is set
            if (mode != 0)
              r = menuNames;
            break;

          // Unlike 5 to 7, code 8 returns the menu list whatever the mode flag holds.
          case 8 :
            r = menuNames;
            break;

          case 9 :
            r = iconNames;
            break;

          case 10 :
            r = footerNames;
            break;

          case 11 :
              // This list holds a single entry, strings[18], which is also the text getLabel
              // returns for type 11 and for every known type under the mode flag.
              r = bannerNames;
              break;
          }
      } catch (Exception e) {
          r = null;
      }
      return r;
  }

  /**
   * Each of these public lists starts as null and is replaced in the static block further down.
   * Java runs static initializers in textual order, so these null assignments run first and cannot
   * overwrite the filled lists.
   */
  public  static ArrayList defaultItems   = null;
  
  public  static ArrayList imageNames     = null;

  public  static ArrayList labelNames   = null;
  
  public  static ArrayList toolNames   = null;
  
  public  static ArrayList menuNames      = null;
  
  public  static ArrayList iconNames    = null;
  
  public  static ArrayList bannerNames    = null;
  
  public  static ArrayList footerNames    = null;
	  
    
  /**
   * The 23 entries are transformed once at class load. loadIcon reads indices 0 to 10 as resource
   * paths, and getLabel reads 11 to 22 as labels. This initializer must stay above the static
   * block, because bannerNames copies strings[18] from it.
   */
  private static  final String[] strings = xorStrings(new String[]{
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          ""
  });

private static char[] xorChars (String s)
{
	// toCharArray gives a new array, so the XOR steps that follow never touch the source String.
	char [] chars = s.toCharArray();
	int len = chars.length;
	// Only a one-character string is altered here: its single char is XORed with 0x60. Empty input
	// is returned at once. Through the full pipeline a one-char value c becomes c ^ 0x60 ^ 52,
	// which is c ^ 0x54, because decodeString then applies key 52 at index 0.
	if (len < 2) {
		if (len == 0) return (chars);
		chars[0] ^= 0x60;
		return (chars);
	}
	// Strings of two or more chars pass through this step unchanged; only decodeString alters
	// them.
	return (chars);
}

/**
 * XORs each char in place with a key that repeats every five positions, then interns the result.
 * For example, index 7 gives 7 % 5 = 2, which selects key 89. The array passed in is overwritten,
 * so callers must not need its old contents.
 */
private static String decodeString (char [] chars)
{
	// No initializer is needed, since the default branch means every pass through the switch
	// assigns a key.
	int key;

	String str = null;

	for (int i = 0; i < chars.length; i++) {
		switch (i % 5) {
		case 0: key = 52; break;
		case 1: key = 125; break;
		case 2: key = 89; break;
		case 3: key = 20; break;
		default: key = 96; break;
		}
		chars[i] ^= key;
	}

	// Interning makes equal decoded values share one String instance across the array and all the
	// lists.
	str = new String (chars).intern();
	return (str);
}

/**
 * Builds a new array of the same length, with each element sent through xorChars and then
 * decodeString; the input array is only read. A null element would make toCharArray throw during
 * class initialization.
 */
private static String[] xorStrings (String[] strings)
{
	int strsLen = strings.length;
	String[] strs = new String [strsLen];
	for (int i = 0; i < strsLen; i++) {
		String str = strings[i];
		strs[i] = decodeString (xorChars (str));
	}
	return (strs);
}

static {


    // All eight lists are created before any entry is added. This block runs after the strings
    // array is built, which the bannerNames entry below depends on.
    defaultItems   = new ArrayList();
    imageNames     = new ArrayList();
    labelNames     = new ArrayList();
    toolNames      = new ArrayList();
    menuNames      = new ArrayList();
    iconNames      = new ArrayList();
    bannerNames    = new ArrayList();
    footerNames    = new ArrayList();

    // Ten entries, each transformed the same way xorStrings treats an array element. getList
    // returns this list for codes 1 and 0.
    defaultItems.add(
       decodeString(xorChars(""))
    );
    defaultItems.add(
       decodeString(xorChars(""))
    );
    defaultItems.add(
       decodeString(xorChars(""))
    );
    defaultItems.add(
       decodeString(xorChars(""))
    );
    defaultItems.add(
       decodeString(xorChars(""))
    );
    defaultItems.add(
       decodeString(xorChars(""))
    );
    defaultItems.add(
       decodeString(xorChars(""))
    );
    defaultItems.add(
       decodeString(xorChars(""))
    );
    defaultItems.add(
       decodeString(xorChars(""))
    );
    defaultItems.add(
       decodeString(xorChars(""))
    );

    // Two entries, returned by getList for code 3.
    imageNames.add(
       decodeString(xorChars(""))
    );
    imageNames.add(
       decodeString(xorChars(""))
    );

    // Sixteen entries, returned by getList for code 2.
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );
    labelNames.add(
       decodeString(xorChars(""))
    );

    // Ten entries, returned by getList for code 4.
    toolNames.add(
       decodeString(xorChars(""))
    );
    toolNames.add(
       decodeString(xorChars(""))
    );
    toolNames.add(
       decodeString(xorChars(""))
    );
    toolNames.add(
       decodeString(xorChars(""))
    );
    toolNames.add(
       decodeString(xorChars(""))
    );
    toolNames.add(
       decodeString(xorChars(""))
    );
    toolNames.add(
       decodeString(xorChars(""))
    );
    toolNames.add(
       decodeString(xorChars(""))
    );
    toolNames.add(
       decodeString(xorChars(""))
    );
    toolNames.add(
       decodeString(xorChars(""))
    );

    // Ten entries, shared by getList codes 5 to 8.
    menuNames.add(
       decodeString(xorChars(""))
    );
    menuNames.add(
       decodeString(xorChars(""))
    );
    menuNames.add(
       decodeString(xorChars(""))
    );
    menuNames.add(
       decodeString(xorChars(""))
    );
    menuNames.add(
       decodeString(xorChars(""))
    );
    menuNames.add(
       decodeString(xorChars(""))
    );
    menuNames.add(
       decodeString(xorChars(""))
    );
    menuNames.add(
       decodeString(xorChars(""))
    );
    menuNames.add(
       decodeString(xorChars(""))
    );
    menuNames.add(
       decodeString(xorChars(""))
    );

    // One hundred and two entries, returned by getList for code 9.
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    iconNames.add(
       decodeString(xorChars(""))
    );
    // strings[18] was already transformed by xorStrings, so it is added as it stands without a
    // second pass.
    bannerNames.add(
       strings[18]
    );
    // A single entry, returned by getList for code 10.
    footerNames.add(
       decodeString(xorChars("")));

  }

}

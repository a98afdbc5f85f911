/*
 * Filename filter for directory listings that accepts only names ending in a fixed suffix held in
 * a static field. The suffix is built once at class load, before any filter instance exists.
 */
package arel;

import java.io.File;
import java.io.FilenameFilter;

class FileSuffixFilter
  implements FilenameFilter
{
  private static final String suffix;
  final UsageTracker owner;
  
  FileSuffixFilter(UsageTracker UsageTracker)
  {
    owner = UsageTracker;
  }
  
  public boolean accept(File dir, String name)
  {
    return name.endsWith(suffix);
  }
  
  // Decodes the accepted file name suffix.
  static
  {
    char[] cs = "".toCharArray();
    // Each character is XORed with a key chosen by its position modulo 5, so the five keys repeat
    // every five characters.
    for (int i = 0; cs.length > i; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 42;
          break;
        case 1:
          key = 8;
          break;
        case 2:
          key = 52;
          break;
        case 3:
          key = 75;
          break;
        default:
          key = 93;
          break;
      }
      cs[i] = (char)(cs[i] ^ key);
    }
    
    suffix = new String(cs).intern();
  }
}

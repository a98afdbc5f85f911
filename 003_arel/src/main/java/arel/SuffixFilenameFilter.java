/*
 * Accepts a file when its name ends with the fixed extension constant; the directory argument is
 * ignored.
 */
package arel;

import java.io.File;
import java.io.FilenameFilter;

class SuffixFilenameFilter implements FilenameFilter
{
  public boolean accept( File file, String s )
  {
    return s.endsWith( extension );
  }

  private static final String extension = "".intern();
}

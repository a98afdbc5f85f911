/*
 * File filter that accepts a file when its name, with surrounding whitespace trimmed, ends with
 * the class's fixed suffix. Directories are tested by name in the same way.
 */
package arel;

import java.io.File;
import java.io.FileFilter;

class SuffixFileFilter
   implements FileFilter
{
   /**
   Creates a new instance of SuffixFileFilter
   */
   SuffixFileFilter(RefreshOwner singleRefreshOwner)
   {
      super();
      this.singleRefreshOwner = singleRefreshOwner;
   }

   public boolean accept(File name)
   {
      return name.getName().trim().endsWith(suffix);
   }

   private static final String suffix = "";

   final RefreshOwner singleRefreshOwner;
}

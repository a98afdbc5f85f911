/*
 * Pairs a display name with a file; when JRFrame.sBranchFlag is set, each construction also raises
 * UsageTracker.counter by one.
 */
package arel;

import arel.ui.JRFrame;

import java.io.File;

public class FileEntry
  {
    public String name = null;
    
    public File file = null;
    public FileEntry(String frame, File fileName) {
      int count = UsageTracker.counter;
      name = frame;
      this.file = fileName;
      if(JRFrame.sBranchFlag) {UsageTracker.counter = count + 1;}
    }
  }

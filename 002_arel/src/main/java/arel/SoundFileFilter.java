/*
 * File chooser filter for the sounds settings panel. It accepts regular files whose names end in
 * one of two fixed suffixes. The description shown in the chooser comes from a third constant.
 */
package arel;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class SoundFileFilter extends FileFilter{

  final MsgSoundsPanel panel;
  private static final String StatsController_[] = { "", "", ""};


  public SoundFileFilter(MsgSoundsPanel msgsoundspanel)
  {
    panel = msgsoundspanel;
    
    
  }

  public boolean accept(File file)
  {
    int i = SettingsPanel.guardFlag;
    try
    {
        String s = file.getName();
        boolean flag = file.isFile();
        do
        {
            if (i != 0)
                break;
            if (i == 0)
            {
                if (!flag)
                    break;
                // listFiles returns null for anything that is not a directory, which backs up the
                // isFile check above.
                flag = (file.listFiles() == null);
                if (i == 0)
                {
                    if (!flag)
                        break;
                    // A match on the first suffix accepts the file. Otherwise the second suffix
                    // decides, so a name that matches neither leaves flag false.
                    flag = s.endsWith(StatsController_[0]);
                    if (i == 0 && !flag)
                    {
                        flag = s.endsWith(StatsController_[1]);
                        if (i != 0)
                            break;
                        if (!flag)
                            break;
                        flag = true;
                    }
                    if (i != 0)
                        break;
                    break;
                }
            }
        } while (false);
        return flag;
    }
    catch (Exception exception)
    {
        // Any exception, such as a failed security check on the file, rejects the file.
        return false;
    }
  }

  public String getDescription()
  {
    return StatsController_[2];
  }
}

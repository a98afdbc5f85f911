/*
 * Background thread that fetches a user's picture from a URL, caches it in LocalStorage and swaps
 * the result row in the table model for one rebuilt with the image. Model updates run on the Swing
 * event thread through invokeLater. However loading ends, the thread finishes by removing itself
 * from the model's image thread pool.
 */
package arel;

import java.awt.Image;

import javax.swing.SwingUtilities;

class ImageLoaderThread2 extends Thread
  {
    
    private String userName = null;
    
    private MFInfo item = null;
    final MFResultModel model;
    /**
     * Fixed tail appended to every image URL, built once when the class loads.
     */
    private static final String suffix;
    static {
      // XOR-decodes the stored URL suffix
      char[] chars = "".toCharArray();
      // Each character is XORed with one of five keys, chosen by its position modulo 5.
      for (int i = 0; i < chars.length; i++) {
        int key;
        switch (i % 5) {
        case 0: key = 120; break;
        case 1: key = 87; break;
        case 2: key = 53; break;
        case 3: key = 121; break;
        default: key = 105; break;
        }
        chars[i] = (char)(chars[i] ^ key);
      }
      suffix = new String(chars).intern();
    }
  
  
    ImageLoaderThread2(MFResultModel modelResults, String userName, MFInfo data)
    {
      super();
      model = modelResults;
      this.userName = userName;
      item = data;
    }
    
    @Override
    public void run() {
    	// MFInfo.inactive is read once. When it is set, the raw userName is used as the address,
    	// and instead of caching or replacing the row the thread only refreshes the table.
    	boolean disabled=MFInfo.inactive;
      try {
        String address = userName;
        if (disabled || userName != null) {
          if (!disabled) {
            if (userName.indexOf("") != -1)
              userName = userName.substring(0, userName.indexOf(""));
            // The address is the configured prefix, then the user name, then the suffix.
            address = AppConfig2.imageUrlPrefix + "" + userName + suffix;
          }
          Image image = VCard.getImageFromUrl(address);
          if (!disabled) {
            if (image != null)
            {
             
              // Caches the fetched image keyed by the user name before the row is rebuilt.
              LocalStorage.getInstance().saveObject(1, userName, 0, image);
              
              item.userImage = image;
              
              // Removing, rebuilding and re-adding the row happen in one event-thread step,
              // together with the table refresh.
              SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  model.fResults.remove(item);
                 
                  // createInfo builds a fresh entry from the same underlying item, and that new
                  // entry also replaces this thread's item field.
                  item = model.createInfo(item.fItem, false);
                  
                  model.fResults.add(item);
                 
                  model.fireTableDataChanged();
                }
              });
            }
          } else {
            // With the inactive flag set, the refresh is fired directly from this background
            // thread.
            model.fireTableDataChanged();
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      try {
        // Leaving the pool is done under the pool's own lock, and this step runs even when loading
        // failed.
        synchronized (model.fImagesThreadPool) {
          model.fImagesThreadPool.remove(this);
        }
      }
      catch (Exception e) { e.printStackTrace();
      }
    }
  }

/*
 * Fetches one user image on its own thread and puts it into the result model, unless
 * MVMContent.disabled is set. It builds a URL from Settings.imageUrlPrefix, the image key and a
 * suffix, loads the image through VCard.getImageFromUrl, and caches it in LocalStorage under the
 * key. It then swaps this loader's MVMInfo entry in the model's info list for a rebuilt one and
 * fires a table refresh. Whatever happens, the thread finally takes itself out of the model's
 * loader collection while holding that collection's lock.
 */
package arel;

import java.awt.Image;

class VMImageLoader extends Thread
{
  /**
   * Shortened in place in run before it is used, so the cache key and the URL both use the
   * shortened form.
   */
  private String imageKey = null;
  private MVMInfo info = null;
  final MVMResultModel model;
  
  VMImageLoader(MVMResultModel model, String imageKey, MVMInfo info)
  {
    this.model = model;
    this.imageKey = imageKey;
    this.info = info;
  }
  
  @Override
  public void run()
  {
    // Read once, so the whole run follows one value even if the flag changes while the image is
    // loading.
    boolean disabled = MVMContent.disabled;

    try
    {
      String url = this.imageKey;
      if (disabled || url != null)
      {
        if (!disabled)
        {
          if (this.imageKey.indexOf("") != -1)
          {
            this.imageKey = this.imageKey.substring(0, this.imageKey.indexOf(""));
          }

          url = Settings.imageUrlPrefix + "" +
                  this.imageKey + imageSuffix;
        }

        Image image = VCard.getImageFromUrl(url);
        if (!disabled)
        {
          if (image != null)
          {
            // Steps on the enabled path: cache the image under the key, set it on the old info,
            // remove that old object, rebuild the entry from its receivedVMItem, and append the
            // result. The removal must use the old reference before the field is reassigned.
            LocalStorage.getInstance().saveObject(1, this.imageKey, 0, image);
            this.info.userImage = image;
            MVMResultModel.getInfoList(this.model).remove(this.info);
            this.info = MVMResultModel.createInfo(this.model, this.info.receivedVMItem, false);
            MVMResultModel.getInfoList(this.model).add(this.info);
            this.model.fireTableDataChanged();
          }
        }
        else
        {
          this.model.fireTableDataChanged();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      // Reached even when loading failed, because the block above catches every exception; locking
      // the collection keeps this removal apart from other code that locks the same object.
      synchronized (MVMResultModel.getLoaders(this.model))
      {
        MVMResultModel.getLoaders(this.model).remove(this);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Built once when the class is initialised: each char of the literal is XORed with a key that
   * cycles through five values by index modulo 5, and the result is interned.
   */
  private static final String imageSuffix;
  static {
    char[] chars = "".toCharArray();

    for (int i = 0; chars.length > i; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 127;
          break;
        case 1:
          key = 80;
          break;
        case 2:
          key = 42;
          break;
        case 3:
          key = 47;
          break;
        default:
          key = 73;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    imageSuffix = (new String(chars)).intern();
  }
}

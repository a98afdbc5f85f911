/*
 * Loads a user image on its own thread and shows it in the user image label of an MFDownloadFiles
 * view. The constructor starts the thread itself, so creating an instance is enough to begin
 * loading. run builds the address from AppConfig2.baseUrl, the url and a fixed suffix, then
 * fetches it through VCard.getImageFromUrl. It sets the image on the label and repaints it. A null
 * url or a null image ends the thread without changes, and any exception is printed.
 */
package arel;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
  Threaded class to perform loading of a image from
  a remote URL
 */
class ImageLoaderThread extends Thread {

  final MFDownloadFiles view;
  String url = null;

  ImageLoaderThread(MFDownloadFiles view, String url) {
    this.view = view;
    this.url = url;

    this.start();
  }

  @Override
  public void run() {

    try{

      if (url == null) {
        return;
      }
      
      if (this.url.indexOf("") != -1) {
        this.url = this.url.substring(0,this.url.indexOf(""));
      }
      
      String imageURL = AppConfig2.baseUrl + this.url + base;

      Image img = VCard.getImageFromUrl(imageURL);

      if (img == null) {
        return;
      }

      MFDownloadFiles.getLblUserImage(view).setImage( new ImageIcon(img) );

      MFDownloadFiles.getLblUserImage(view).repaint();

    }catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Suffix appended after the url when the address is built; it is set once by the static block.
   */
  private static final String base;

  // the string is stored xor-encoded
  static {
    char[] chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 60;
          break;
        case 1:
          key = 77;
          break;
        case 2:
          key = 82;
          break;
        case 3:
          key = 96;
          break;
        default:
          key = 114;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    base = new String(chars).intern();
  }
}

/*
 * Loads a contact image on its own thread. It fetches the image from a URL made of the configured
 * base URL, the image name and a fixed suffix, and stores it on the owning ViewCard. When
 * ViewCard.skipChecks is false, it caches the image in LocalStorage under the image name. It then
 * repaints the card panel.
 */
package arel;

class ContactImageThread extends Thread {

  final String imageName;
  final ViewCard owner;
  /**
   * Built once in the static initializer by XORing each character with a repeating five-value key,
   * then interned.
   */
  private static final String urlSuffix;

  ContactImageThread(ViewCard viewcard, String s) {
    super();
    this.owner = viewcard;
    this.imageName = s;
  }

  public void run() {
    try {
      ViewCard.setImage(this.owner, VCard.getImageFromUrl(AppConfig2.imageBaseUrl + "" + this.imageName + urlSuffix));
      if (!ViewCard.skipChecks) {
        // A fetch that yields no image returns here, so nothing is cached and the panel is not
        // repainted.
        if (ViewCard.getImage(this.owner) == null) {
          return;
        }
        LocalStorage.getInstance().saveObject(1,this.imageName,0,ViewCard.getImage(this.owner));
      }
      ViewCard.getCardPanel(this.owner).repaint();
    }catch(Exception exception) {
      // do nothing
    }
  }


  static {
    char[] data = "".toCharArray();
    for (int i = 0, length = data.length; i < length; i++)
      data[i] ^= (char)((i % 5) == 0 ? (byte)39 :
                        ((i % 5) == 1 ? (byte)65 :
                         ((i % 5) == 2 ? (byte)38 :
                          ((i % 5) == 3 ? (byte)46 :
                           (byte)124))));
    urlSuffix = new String(data).intern();
  }
}

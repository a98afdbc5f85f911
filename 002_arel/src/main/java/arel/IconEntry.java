/*
 * Plain holder pairing a name with an image; text stays null unless assigned directly.
 */
package arel;

import java.awt.Image;

class IconEntry {
  public    String name    = null;
  public    String text    = null;
  public    Image  image    = null;
  public IconEntry() {
  }

  public IconEntry(String n, Image i) {
    image = i;
    name = n;
  }
}

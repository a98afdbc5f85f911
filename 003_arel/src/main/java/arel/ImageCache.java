/*
 * Copies a fixed set of packaged images into a cache directory on disk and returns file paths to
 * them. The first getInstance call builds the single instance, whose constructor creates the
 * directory and copies each image that is not there yet; later calls reuse that instance. All file
 * and directory names come from strings decoded once in the static initializer, which runs before
 * any constructor or getter can read them. The path getters rebuild their paths from a system
 * property on each call and do not check that the files exist.
 */
package arel;

import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ImageCache
{
  private static ImageCache instance;
  private static URL cachedUrl;
  /**
   * Directory the images are copied into; createCacheDir sets it, and the constructor prefixes it
   * to every file name.
   */
  private static String cacheDir;
  private static ImageIcon cursorIconA;
  private static ImageIcon cursorIconB;
  private static ImageIcon cursorIconC;
  private static ImageIcon cursorIconD;
  private static ImageIcon cursorIconE;
  private static ImageIcon cursorIconF;
  private static ImageIcon cursorIconG;
  /**
   * Ten decoded strings: index 2 names the system property that gives the base directory, index 0
   * is the format passed to ImageIO.write, index 8 is appended for the cache directory, index 3 is
   * inserted by the path getters, and the rest are the names of the six images that getPathA to
   * getPathF return.
   */
  private static final String[] decodedNames;
  /**
   * Names of the 23 icon images; the constructor writes each of them to the cache, and
   * getPathsGroupOne (logoPath to iconPathL) or getPathsGroupTwo (iconPathM to iconPathW) returns
   * their paths.
   */
  public static String logoPath;
  public static String iconPathB;
  public static String iconPathC;
  public static String iconPathD;
  public static String iconPathE;
  public static String iconPathF;
  public static String iconPathG;
  public static String iconPathH;
  public static String iconPathI;
  public static String iconPathJ;
  public static String iconPathK;
  public static String iconPathL;
  public static String iconPathM;
  public static String iconPathN;
  public static String iconPathO;
  public static String iconPathP;
  public static String iconPathQ;
  public static String iconPathR;
  public static String iconPathS;
  public static String iconPathT;
  public static String iconPathU;
  public static String iconPathV;
  public static String iconPathW;
  
  public static ImageCache getInstance()
  {
    // The first call pays for the whole extraction, because the constructor copies missing files
    // on the calling thread before returning.
    if (instance == null) {
      instance = new ImageCache();
    }
    return instance;
  }
  
  private ImageCache()
  {
    try
    {
      // The directory must exist and cacheDir must be set before any ensureImage call, because
      // each target path starts with cacheDir.
      createCacheDir();
      // Each ensureImage call catches its own exceptions, so an image that fails to copy does not
      // stop the rest, and files already present are left as they are.
      ensureImage(cacheDir + decodedNames[9], ImageResources.pathAImage);
      ensureImage(cacheDir + decodedNames[6], ImageResources.pathBImage);
      ensureImage(cacheDir + decodedNames[1], ImageResources.pathEImage);
      ensureImage(cacheDir + decodedNames[5], ImageResources.pathDImage);
      ensureImage(cacheDir + decodedNames[4], ImageResources.pathCImage);
      ensureImage(cacheDir + decodedNames[7], ImageResources.pathFImage);
      ensureImage(cacheDir + logoPath, ImageResources.logoImage);
      ensureImage(cacheDir + iconPathB, ImageResources.iconImageB);
      ensureImage(cacheDir + iconPathC, ImageResources.iconImageC);
      ensureImage(cacheDir + iconPathD, ImageResources.iconImageD);
      ensureImage(cacheDir + iconPathE, ImageResources.iconImageE);
      ensureImage(cacheDir + iconPathF, ImageResources.iconImageF);
      ensureImage(cacheDir + iconPathG, ImageResources.iconImageG);
      ensureImage(cacheDir + iconPathH, ImageResources.iconImageH);
      ensureImage(cacheDir + iconPathI, ImageResources.iconImageI);
      ensureImage(cacheDir + iconPathJ, ImageResources.iconImageJ);
      ensureImage(cacheDir + iconPathK, ImageResources.iconImageK);
      ensureImage(cacheDir + iconPathL, ImageResources.iconImageL);
      ensureImage(cacheDir + iconPathM, ImageResources.iconImageM);
      ensureImage(cacheDir + iconPathN, ImageResources.iconImageN);
      ensureImage(cacheDir + iconPathO, ImageResources.iconImageO);
      ensureImage(cacheDir + iconPathP, ImageResources.iconImageP);
      ensureImage(cacheDir + iconPathQ, ImageResources.iconImageQ);
      ensureImage(cacheDir + iconPathR, ImageResources.iconImageR);
      ensureImage(cacheDir + iconPathS, ImageResources.iconImageS);
      ensureImage(cacheDir + iconPathT, ImageResources.iconImageT);
      ensureImage(cacheDir + iconPathU, ImageResources.iconImageU);
      ensureImage(cacheDir + iconPathV, ImageResources.iconImageV);
      ensureImage(cacheDir + iconPathW, ImageResources.iconImageW);
    }
    catch (Exception e) {}
  }
  
  private void createCacheDir()
  {
    try
    {
      // The base directory comes from the system property named by decodedNames[2]; if that lookup
      // throws, the exception is swallowed and cacheDir keeps its previous value.
      String dir = System.getProperty(decodedNames[2]);
      if (!dir.endsWith("")) {
        dir = dir + "";
      }
      // Stored in the static field so that the constructor and ensureImage can both prefix it to
      // file names.
      cacheDir = dir + decodedNames[8] + "";
      File targetDir = new File(cacheDir);
      // mkdirs also creates missing parents; its boolean result is ignored, so a failure only
      // shows later, when ensureImage cannot create the file.
      if ((!targetDir.exists()) || (!targetDir.isDirectory())) {
        targetDir.mkdirs();
      }
      targetDir = null;
    }
    catch (Exception e) {}
  }
  
  /**
   * Copies one packaged image to path unless a file already exists there; packedPath is resolved
   * by ImageResources.getResource, read with ImageIO.read and written again in the format named by
   * decodedNames[0].
   */
  private void ensureImage(String path, String packedPath)
  {
    try
    {
      File file = new File(path);
      // Existence is the only check, so a file already at the path is never replaced, whatever its
      // content.
      if (!file.exists())
      {
        // Re-runs createCacheDir so that a directory deleted after construction is made again
        // before the file is created.
        createCacheDir();
        file.createNewFile();
        ImageIO.write(ImageIO.read(ImageResources.getResource(packedPath)), decodedNames[0], file);
      }
      file = null;
    }
    catch (Exception e)
    {
      // Failures are printed rather than thrown, which lets the constructor go on to the next
      // image.
      e.printStackTrace();
    }
  }
  
  /**
   * Returns 12 paths, the logo and then iconPathB to iconPathL in that order, each built as base
   * directory + decodedNames[3] + file name; if building fails, the array is still returned with
   * null in every slot not yet filled.
   */
  public String[] getPathsGroupOne()
  {
    String[] result = new String[12];
    try
    {
      String dir = System.getProperty(decodedNames[2]);
      if (!dir.endsWith("")) {
        dir = dir + "";
      }
      result[0] = (dir + decodedNames[3] + logoPath);
      result[1] = (dir + decodedNames[3] + iconPathB);
      result[2] = (dir + decodedNames[3] + iconPathC);
      result[3] = (dir + decodedNames[3] + iconPathD);
      result[4] = (dir + decodedNames[3] + iconPathE);
      result[5] = (dir + decodedNames[3] + iconPathF);
      result[6] = (dir + decodedNames[3] + iconPathG);
      result[7] = (dir + decodedNames[3] + iconPathH);
      result[8] = (dir + decodedNames[3] + iconPathI);
      result[9] = (dir + decodedNames[3] + iconPathJ);
      result[10] = (dir + decodedNames[3] + iconPathK);
      result[11] = (dir + decodedNames[3] + iconPathL);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
  
  /**
   * Works like getPathsGroupOne for the remaining 11 icons, iconPathM to iconPathW, at indices 0
   * to 10.
   */
  public String[] getPathsGroupTwo()
  {
    String[] result = new String[11];
    try
    {
      String dir = System.getProperty(decodedNames[2]);
      if (!dir.endsWith("")) {
        dir = dir + "";
      }
      result[0] = (dir + decodedNames[3] + iconPathM);
      result[1] = (dir + decodedNames[3] + iconPathN);
      result[2] = (dir + decodedNames[3] + iconPathO);
      result[3] = (dir + decodedNames[3] + iconPathP);
      result[4] = (dir + decodedNames[3] + iconPathQ);
      result[5] = (dir + decodedNames[3] + iconPathR);
      result[6] = (dir + decodedNames[3] + iconPathS);
      result[7] = (dir + decodedNames[3] + iconPathT);
      result[8] = (dir + decodedNames[3] + iconPathU);
      result[9] = (dir + decodedNames[3] + iconPathV);
      result[10] = (dir + decodedNames[3] + iconPathW);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
  
  /**
   * Each of getPathA to getPathF returns one path under base directory + decodedNames[3], or null
   * if building it throws; A to F use decodedNames 9, 6, 4, 5, 1 and 7, the same names the
   * constructor pairs with pathAImage to pathFImage.
   */
  public String getPathA()
  {
    String result = null;
    try
    {
      String dir = System.getProperty(decodedNames[2]);
      if (!dir.endsWith("")) {
        dir = dir + "";
      }
      result = dir + decodedNames[3] + decodedNames[9];
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
  
  public String getPathB()
  {
    String result = null;
    try
    {
      String dir = System.getProperty(decodedNames[2]);
      if (!dir.endsWith("")) {
        dir = dir + "";
      }
      result = dir + decodedNames[3] + decodedNames[6];
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
  
  public String getPathC()
  {
    String result = null;
    try
    {
      String dir = System.getProperty(decodedNames[2]);
      if (!dir.endsWith("")) {
        dir = dir + "";
      }
      result = dir + decodedNames[3] + decodedNames[4];
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
  
  public String getPathD()
  {
    String result = null;
    try
    {
      String dir = System.getProperty(decodedNames[2]);
      if (!dir.endsWith("")) {
        dir = dir + "";
      }
      result = dir + decodedNames[3] + decodedNames[5];
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
  
  public String getPathE()
  {
    String result = null;
    try
    {
      String dir = System.getProperty(decodedNames[2]);
      if (!dir.endsWith("")) {
        dir = dir + "";
      }
      result = dir + decodedNames[3] + decodedNames[1];
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
  
  public String getPathF()
  {
    String result = null;
    try
    {
      String dir = System.getProperty(decodedNames[2]);
      if (!dir.endsWith("")) {
        dir = dir + "";
      }
      result = dir + decodedNames[3] + decodedNames[7];
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
  
  /**
   * Runs once at class initialization, before getInstance can create the instance, so every name
   * the constructor and getters read is already decoded.
   */
  static
  {
    instance = null;
    cachedUrl = null;
    cacheDir = null;
    cursorIconA = null;
    cursorIconB = null;
    cursorIconC = null;
    cursorIconD = null;
    cursorIconE = null;
    cursorIconF = null;
    cursorIconG = null;
    // Each entry passes through xorToChars and then xorToString, so the stored text is the input
    // XORed with the repeating key, with one extra XOR for one-character inputs.
    decodedNames = new String[] {
      xorToString(xorToChars("")), 
      xorToString(xorToChars("")), 
      xorToString(xorToChars("")), 
      xorToString(xorToChars("")), 
      xorToString(xorToChars("")), 
      xorToString(xorToChars("")), 
      xorToString(xorToChars("")), 
      xorToString(xorToChars("")), 
      xorToString(xorToChars("")), 
      xorToString(xorToChars(""))
    };
    
    logoPath = xorToString(xorToChars(""));
    iconPathB = xorToString(xorToChars(""));
    iconPathC = xorToString(xorToChars(""));
    iconPathD = xorToString(xorToChars(""));
    iconPathE = xorToString(xorToChars(""));
    iconPathF = xorToString(xorToChars(""));
    iconPathG = xorToString(xorToChars(""));
    iconPathH = xorToString(xorToChars(""));
    iconPathI = xorToString(xorToChars(""));
    iconPathJ = xorToString(xorToChars(""));
    iconPathK = xorToString(xorToChars(""));
    iconPathL = xorToString(xorToChars(""));
    iconPathM = xorToString(xorToChars(""));
    iconPathN = xorToString(xorToChars(""));
    iconPathO = xorToString(xorToChars(""));
    iconPathP = xorToString(xorToChars(""));
    iconPathQ = xorToString(xorToChars(""));
    iconPathR = xorToString(xorToChars(""));
    iconPathS = xorToString(xorToChars(""));
    iconPathT = xorToString(xorToChars(""));
    iconPathU = xorToString(xorToChars(""));
    iconPathV = xorToString(xorToChars(""));
    iconPathW = xorToString(xorToChars(""));
  }
  
  // Single-character input gets an extra XOR.
  private static char[] xorToChars(String s) {
    // Input of any length other than one comes back unchanged; a one-character input has its
    // character XORed with 'Y', and xorToString then XORs it again with '.', since it sits at
    // index 0.
    char[] c = s.toCharArray();
    if (c.length != 1) {
      return c;
    }
    while (c.length == 0) {
    }
    c[0] ^= 'Y';
    return c;
  }

  // XORs every character with a repeating five-character key.
  private static String xorToString(char[] c){
    // Works in place on the array it receives: character i is XORed with key position i % 5, so
    // index 7 uses 'z' and index 10 uses '.'. Applying the function twice gives back the input.
    int i = 0;
    while (i < c.length)
    {
      switch (i % 5)
      {
      case 0: 
        c[i] ^= '.';
        break;
      case 1: 
        c[i] ^= 'i';
        break;
      case 2: 
        c[i] ^= 'z';
        break;
      case 3: 
        c[i] ^= 'g';
        break;
      default: 
        c[i] ^= 'Y'; break;
      }
      i++;
    }
    // intern returns the pooled String for the result, so equal decoded values share one object.
    return new String(c).intern();
  }
}

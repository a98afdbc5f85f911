/*
 * Static text helpers that check, filter and clean strings and characters. Each method except
 * cleanPhoneNumber reads the static flag first and, when it is true, takes a short separate path.
 * On that path it returns an empty string, the result of a simpler test, or a parity check.
 * Exceptions inside the methods are swallowed and a fixed default is returned. label and hiddenKey
 * are built once at class load by passing stored text through xorChars and then xorString.
 */
package arel;

public class ConfigFlags {
  private static String[] separators = {
    "","","","","","","","","","",
    "","","","","","","","","","",
    "","","","","","","","","","",
    "",""
  };
  
  private static String label = xorString(xorChars(""));
  
  public static boolean flag;
  
  private static final String hiddenKey = xorString(xorChars(""));
 
  public static boolean isPlainText(String text)
  {
    boolean flag = ConfigFlags.flag;
    try
    {
      // With flag unset this check rejects the text outright, so i always continues as 0.
      int i = text.endsWith("") ? 1 : 0;
      if(!flag)
      {
        if(i != 0)
          return false;
        if(text.startsWith(""))
          return false;
        i = 0;
      }
      String s1;
      if(flag)
      {
        s1 = i < separators.length ? separators[i] : "";
      }
      else
      {
        // Any separator found in the text makes it fail the check.
        for(; i < separators.length; i++)
        {
          if(text.contains(separators[i]))
            return false;
        }
        s1 = "";
      }
      // String.split treats s1 as a regular expression. With flag set, the result is true when the
      // split yields an odd number of parts.
      String as1[] = text.split(s1);
      if(flag)
        return (as1.length & 1) != 0;
      // The text must split into exactly two parts with a non-empty first part. The second part
      // must pass the marker tests and must not contain hiddenKey. The whole text must also have
      // no spaces. Any exception makes the method return true.
      if(as1.length != 2)
        return false;
      if(as1[0].length() == 0)
        return false;
      if(!as1[1].contains(""))
        return false;
      if(as1[1].startsWith(""))
        return false;
      if(as1[1].contains(hiddenKey))
        return false;
      return text.split(" ").length == 1;
    }
    catch(Exception exception) { }
    return true;
  }
  
  // Removes the section sign and plus-minus characters from the trimmed text
  public static String stripMarkers(String s)
  {
    boolean flag = ConfigFlags.flag;
    String s1 = "";
    try
    {
      // A null, set flag or blank input gives an empty string, so "  a§b± " gives "ab".
      if(flag || s == null)
        return s1;
      s = s.trim();
      if(s.length() == 0)
        return s1;
      for(int i = 0; i < s.trim().length(); i++)
      {
        char j = s.charAt(i);
        if(j != '\u00a7' && j != '\u00b1')
          s1 = s1 + j;
      }
    }
    catch(Exception exception) { }
    return s1;
  }
 
  // True for characters that stripSymbols drops: symbols outside the common
  // ASCII punctuation ranges and a fixed set of accented letters
  public static boolean isSpecialChar(char c)
  {
    boolean flag = ConfigFlags.flag;
    try
    {
      boolean spaceChar = Character.isSpaceChar(c);
      if(flag)
        return spaceChar;
      if(spaceChar || Character.isWhitespace(c))
        return false;
      if(!Character.isLetterOrDigit(c))
      {
        // The ranges allow space through '%', apostrophe through '/', ':' through '@', '[' through
        // '_' and '{' through '}'. '&', '`' and '~' fall outside them, so '&' counts as special
        // and '!' does not.
        if(c >= 32 && c <= 37)
          return false;
        if(c >= 39 && c <= 47)
          return false;
        if(c >= 58 && c <= 64)
          return false;
        if(c >= 91 && c <= 95)
          return false;
        if(c >= 123 && c <= 125)
          return false;
        return true;
      }
      // Letters and digits count as special only when listed here, so 'é' (233) is kept and 'ø'
      // (248) is dropped.
      if(c == 186 || c == 170 || c == 339 || c == 710 || c == 248 || c == 960
          || c == 230 || c == 229 || c == 223 || c == 402 || c == 180 || c == 168
          || c == 181 || c == 199 || c == 64257 || c == 64258 || c == 216 || c == 710
          || c == 193 || c == 711 || c == 197 || c == 937 || c == 231 || c == 205
          || c == 206 || c == 207 || c == 211 || c == 212 || c == 210 || c == 218
          || c == 198 || c == 194 || c == 305 || c == 338)
        return true;
      return false;
    }
    catch(Exception exception)
    {
    }
    return false;
  }
 
  public static String stripSymbols(String s)
  {
    boolean flag = ConfigFlags.flag;
    String s1 = "";
    try
    {
      // Each kept character is appended in order after trimming, so "a&b!" becomes "ab!".
      if(flag || s == null)
        return s1;
      s = s.trim();
      if(s.length() == 0)
        return s1;
      for(int i = 0; i < s.length(); i++)
      {
        char k = s.charAt(i);
        if(!isSpecialChar(k))
          s1 = s1 + k;
      }
    }
    catch(Exception exception) { }
    return s1;
  }
   
  // Keeps only the characters a phone number is written with: digits, '+', '-', '(', ')', '.' and spaces
  public static String cleanPhoneNumber(String s)
  {
    // The input is not trimmed and flag is not read, so "Tel: +1 (555)" gives " +1 (555)".
    if(s == null)
      return "";
    StringBuilder number = new StringBuilder();
    for(int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if((c >= '0' && c <= '9') || c == '+' || c == '-' || c == '(' || c == ')' || c == '.' || c == ' ')
        number.append(c);
    }
    return number.toString();
  }

  public static boolean isAsciiAlphanumeric(int i)
  {
    boolean flag = ConfigFlags.flag;
    boolean flag1 = false;
    try
    {
      // i is a character code. The normal path accepts '0'-'9', 'A'-'Z' and 'a'-'z', while with
      // flag set it returns whether i is at most 48.
      if(flag)
        flag1 = i <= 48;
      else
        flag1 = (i >= 48 && i <= 57) || (i >= 65 && i <= 90) || (i >= 97 && i <= 122);
    }
    catch(Exception exception)
    { }
    return flag1;
  }
 
  // First step of decoding an obfuscated string
  private static char[] xorChars(String p)
  {
    char ac[] = p.toCharArray();
    // Only a one-character input is changed, by XOR with 'y'. Longer input comes back unchanged,
    // in the same array it was read into.
    if(ac.length == 1)
      ac[0] = (char)(ac[0] ^ 'y');
    
    return ac;
  }
 
  // XORs each character with a repeating five-value key
  private static String xorString(char ac[])
  {
    int i = ac.length;
    for(int j = 0; j < i; j++)
    {
      // The key cycles 72, 2, 85, 95, 121 by index mod 5, so index 7 uses 85. The array is changed
      // in place and the resulting string is interned.
      int k = 0;
      switch(j % 5)
      {
      case 0: // '\0'
        k = 72;
        break;

      case 1: // '\001'
        k = 2;
        break;

      case 2: // '\002'
        k = 85;
        break;

      case 3: // '\003'
        k = 95;
        break;

      case 4: // '\004'
        k = 121;
        break;
      }
      ac[j] = (char)(ac[j] ^ k);
    }

    return (new String(ac)).intern();
  }
  
}

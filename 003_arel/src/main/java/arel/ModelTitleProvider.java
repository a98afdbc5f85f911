package arel;

/**
 * Popup menu tied to an ActionPanel2 whose group name is one constant string. The static
 * initializer builds that string once, so every instance reports the same name.
 */
class ModelTitleProvider extends AutoSizePopupMenu
{
  final ActionPanel2 model;
  private static final String title;

  ModelTitleProvider(ActionPanel2 actionPanel)
  {
    this.model = actionPanel;
  }
  @Override
  public String getGroupName() { return title; }

  static
  {
    // decode the obfuscated title with a 5-character XOR key
    char[] chars = "".toCharArray();
    int index = 0;
    do
    {
      chars[index] = (char)(chars[index] ^ ((index % 5 == 0) ? 'p' : (index % 5 == 1) ? 'P' : (index % 5 == 2) ? '4' : (index % 5 == 3) ? '~' : 'b'));
      index++;
    } while (index < chars.length);
    title = new String(chars).intern();
  }
}

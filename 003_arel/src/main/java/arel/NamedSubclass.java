package arel;

class NamedSubclass extends AutoSizePopupMenu
{
  private static final String groupName = "".intern();

  NamedSubclass( ActionPanel3 actionpanel31 )
  {
    super();
    actionpanel3 = actionpanel31;
  }

  @Override
  public String getGroupName()
  {
    return groupName;
  }

  final ActionPanel3 actionpanel3;
}

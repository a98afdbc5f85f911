package arel;

class NamedItem extends AutoSizePopupMenu
{
    final MainWindow owner;

    NamedItem(MainWindow mainwindow)
    {
        owner = mainwindow;
    }

    @Override
    public String getGroupName()
    {
        return label;
    }

    private static final String label = "".intern();
}

/*
 * A popup menu tied to a click controller, whose group name is a fixed interned constant.
 */
package arel;

class TitleProvider extends AutoSizePopupMenu {
    final ClickController owner;

    TitleProvider(ClickController clickController) {
        super();
        owner = clickController;
    }

    @Override
    public String getGroupName() {
        return title;
    }

    private static final String title;

    static {
        title = "".intern();
    }
}

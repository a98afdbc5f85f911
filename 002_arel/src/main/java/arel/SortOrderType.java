/*
 * Six shared sort order values held in public static fields, each created once at class load from
 * its own subclass.
 */
package arel;

public class SortOrderType {

    private byte typeByte = -1;

    public static SortOrderType typeOne = new TypeOneImpl();

    public static SortOrderType typeTwo = new TypeTwoImpl();

    public static SortOrderType typeThree = new NamedConstant();

    public static SortOrderType typeFour = new BlankLabel();

    public static SortOrderType typeFive = new TypeFiveImpl();

    public static SortOrderType typeSix = new DefaultLabel();

    public static int count;

    private SortOrderType() {
    }

    /**
     * Only delegates to the private no-argument constructor; the sentinel argument is ignored.
     */
    SortOrderType(NullSentinel sentinel) {
        this();
    }

}

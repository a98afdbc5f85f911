/*
 * Orders DataItem objects for sorting through one shared instance returned by getInstance.
 * Inactive items are placed after active ones. Otherwise the static sortBy field picks the rule: 1
 * compares text, 0 compares lock state, and any other value defers to FocusHost.sortEnabled.
 */
package arel;

import java.util.Comparator;

class ItemNameComparator implements Comparator, Marker2
{
    public static ItemNameComparator getInstance()
    {
        // The instance is created lazily, and the constructor also stores itself in the shared
        // field.
        if (sorter == null)
        {
            sorter = new ItemNameComparator();
        }
        return sorter;
    }

    private ItemNameComparator()
    {
        sorter = this;
    }

    public int compare(Object object1, Object object2)
    {
        try
        {
            DataItem item1 = null;
            DataItem item2 = null;

            // 根据排序方向确定比较顺序
            if (ascending)
            {
                // With ascending set, the arguments are swapped, so
                // item2.text.compareTo(item1.text) becomes object1.text.compareTo(object2.text):
                // "a" against "b" returns a negative value and "a" sorts first.
                item1 = (DataItem)object2;
                item2 = (DataItem)object1;
            }
            else
            {
                item2 = (DataItem)object2;
                item1 = (DataItem)object1;
            }

            // 非活动项排在后面
            if (!item1.isActive() || !item2.isActive())
            {
                // When only object1 is inactive in ascending mode, item1 is object2 and active, so
                // the result is 1 and object1 sorts later.
                return item1.isActive() ? 1 : -1;
            }

            switch (sortBy)
            {
                case 1:
                    // 按文本比较
                    return item2.text.compareTo(item1.text);

                case 0:
                    // 锁定项排在后面
                    if (item1.isLocked() == item2.isLocked())
                    {
                        return 0;
                    }
                    // In ascending mode, a locked object2 against an unlocked object1 makes item1
                    // locked, so the result is 1 and the locked object2 comes first.
                    return item1.isLocked() ? 1 : -1;

                default:
                    if (FocusHost.sortEnabled)
                    {
                        return 1;
                    }
                    return 0;
            }
        }
        catch (Exception ex)
        {
            // A cast or null failure counts the pair as equal.
            return 0;
        }
    }

    private boolean ascending = true;
    private static short sortBy = 1;
    private static ItemNameComparator sorter = null;
}

/*
 * Wraps a ChainList and keeps its own count of nodes added through add, so size never asks the
 * list.
 */
package arel;

public class CounterList
{
    private ChainList list = null;
    private int count = 0;

    public CounterList()
    {
        int flag = ChainNode.flag;
        count = 0;
        list =new ChainList();
        // A nonzero ChainNode.flag also bumps the shared Counter.count once per construction.
        if (flag != 0)
            Counter.count++;
    }

    public int size()
    {
        return count;
    }

    public void add(ChainNode node)
    {
        list.add(node);
        count++;
    }

    public ChainNode first()
    {
        return list.first();
    }
}

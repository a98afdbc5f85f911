package arel;

import java.util.ArrayList;

public class ListSink {
    public ListSink() {}
    // Does nothing by default; subclasses handle the list.
    public void accept(ArrayList list) {}
}

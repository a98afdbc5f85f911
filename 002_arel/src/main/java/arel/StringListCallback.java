package arel;

import java.util.ArrayList;

public interface StringListCallback {
    public void onItemsReceived(ArrayList<String> items);
}

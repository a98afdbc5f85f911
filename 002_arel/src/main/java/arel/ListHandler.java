package arel;

import java.util.ArrayList;

public class ListHandler {
    /**
     * Does nothing by default.
     * @param list list to handle
     */
    public void handle(ArrayList list) {
    }
}

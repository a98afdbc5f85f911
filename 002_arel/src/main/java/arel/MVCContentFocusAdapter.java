package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MVCContentFocusAdapter extends FocusAdapter {

    // Instance Variables
    final MVCContent content;


    // Constructor
    MVCContentFocusAdapter(MVCContent content) {
        this.content = content;
    }


    // Overriden FocusAdapter Methods
    @Override
    public void focusGained(FocusEvent e) {
        try {
            MVCContent._access$500(content).setSelected(true);;
            MVCContent._access$600(content).setSelected(false);
        } catch (Exception ex) {}
    }

}

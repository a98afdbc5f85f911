/*
 * Item listener that refreshes the search button of the shared InterestCheckBoxFactory instance on
 * every item state change.
 */
package arel.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SearchButtonItemListener
    implements ItemListener{

        public void itemStateChanged(ItemEvent itemevent) {
            InterestCheckBoxFactory.getInstance().updateSearchButton();
        }

    }

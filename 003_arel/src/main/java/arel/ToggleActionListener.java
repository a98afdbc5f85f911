package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener implements ActionListener
{
    final SearchField owner;

    ToggleActionListener(SearchField parent)
    {
        owner = parent;
    }

    public void actionPerformed(ActionEvent e)
    {
        SearchField.search(owner);
    }
}

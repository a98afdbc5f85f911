/*
 * Mouse listener that calls RegistrationPersonalData's privacy handler on mouse release and its
 * enter and exit methods on hover changes.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RegistrationDataMouseListener extends MouseAdapter
{

    RegistrationDataMouseListener(RegistrationPersonalData data)
    {
        super();
        this.data = data;
    }

    public void mouseReleased(MouseEvent e)
    {
        RegistrationPersonalData.onPrivacyClicked(data);
    }

    public void mouseEntered(MouseEvent e)
    {
        data.onMouseEntered();
    }

    public void mouseExited(MouseEvent e)
    {
        data.onMouseExited();
    }

    final RegistrationPersonalData data;
}

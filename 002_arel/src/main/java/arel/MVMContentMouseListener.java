/*
 * Mouse listener that calls MVMContent's e-mail settings handler on mouse release and its enter
 * and exit handlers on hover changes.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MVMContentMouseListener extends MouseAdapter
{

    MVMContentMouseListener(MVMContent content)
    {
        super();
        this.content = content;
    }

    public void mouseReleased(MouseEvent e)
    {
        MVMContent.onEMailSettingsClicked(content);
    }

    public void mouseEntered(MouseEvent e)
    {
        MVMContent.onMouseEntered(content);
    }

    public void mouseExited(MouseEvent e)
    {
        MVMContent.onMouseExited(content);
    }

    final MVMContent content;
}

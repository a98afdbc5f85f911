/*
 * A text field used by a contact combo box editor that paints the editor owner's hint text over
 * the field while the field is empty.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JTextField;

class RContactEditorTextField extends JTextField
{
    final RContactComboBoxEditor editor;
    final RContactComboBox box; 

    RContactEditorTextField(RContactComboBoxEditor editor, String text, int columns, RContactComboBox box)
    {
        super(text, columns);
        this.editor = editor;
        this.box = box;
    }

    // Draws the hint text while the field is empty and not focused.
    @Override
    public void paintComponent(Graphics g)
    {
        try
        {
            super.paintComponent(g);
            String text = getText();

            // Text made only of whitespace counts as empty, so the hint is drawn over it.
            if (text == null || text.trim().length() == 0)
            {
                // A focused field hides the hint so the user types on a clear field. A null text
                // still shows the hint, even when the field is focused.
                if (text != null && hasFocus() == true)
                    return;

                g.setFont(Theme.DEFAULT_FONT);
                g.setColor(Color.BLACK); 
                // The hint is drawn at a fixed offset of x = 4 and baseline y = 14, regardless of
                // the field's height or insets.
                g.drawString(editor.owner.getHintText(), 4, 14);
            }
        }
        catch (Exception e)
        {
        }
    }
}

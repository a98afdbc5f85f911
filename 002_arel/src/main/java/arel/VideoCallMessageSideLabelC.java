/*
 * Renders a side label for VideoCallMessage as an underlined caption in Theme.linkColor. The
 * owner's imgicoC is placed to its left only when PopupMessage.flag is zero. The flag is read once
 * per paint, before any drawing.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

class VideoCallMessageSideLabelC extends MessengerLabel {
        private final VideoCallMessage owner;
        @Override       
        public void paintComponent(Graphics graphics) {
                int b=PopupMessage.flag;                
                // Any exception during painting, such as a Graphics that is not a Graphics2D, is
                // caught and ignored. The label then stays blank for that repaint.
                try     {
                        Graphics2D g = (Graphics2D)graphics;
                        String text = this.getText();
                        FontMetrics fm = this.getFontMetrics(Theme.linkFont);
                        // A null text counts as zero width, so the icon alone is centred.
                        int textwidth = (text==null) ? 0 : fm.stringWidth(text);
                        int compwidth = this.getWidth();
                        int x = 0;
                        // When there is no icon, the text is centred directly. For example, width
                        // 150 and text width 60 give x=45.
                        if(b==0)
                        if (owner.imgicoC == null) {
                                x=(compwidth-textwidth)/2;                                      
                        } else {
                                x=(compwidth-textwidth-32)/2;                                   
                                g.drawImage(owner.imgicoC.getImage(), x, 0, 30, 30, null);
                                x=x+32;                                 
                        }
                        if(b!=0)
                                x=(compwidth-textwidth)/2;                                      
                        // The text is skipped when null, so with a nonzero flag nothing is drawn.
                        if (text!=null) {
                                int y = 18;
                                g.setColor(Theme.linkColor);
                                g.setFont(Theme.linkFont);
                                g.drawString(text, x, y);
                                g.drawLine(x, y+2, x+textwidth, y+2);
                        }
                } catch (Exception e) {}
        };

        VideoCallMessageSideLabelC(VideoCallMessage owner) {
                this.owner = owner;
        }

}

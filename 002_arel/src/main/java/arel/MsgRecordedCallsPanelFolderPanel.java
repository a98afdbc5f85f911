package arel;

import arel.ui.Theme;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class MsgRecordedCallsPanelFolderPanel extends JPanel {
    final MsgRecordedCallsPanel panel;

    MsgRecordedCallsPanelFolderPanel(MsgRecordedCallsPanel panel,LayoutManager manager) {
        super(manager);
        this.panel = panel;
    }

    @Override
    public void paintComponent(Graphics g) {
        try {
            super.paintComponent(g);
            int x = 0, y = 0;
            int dx = this.getWidth()-2;
            int dy = this.getHeight()-2;
            g.setColor( Theme.PANEL_FILL_COLOR );
            g.fillRoundRect( 0,0,dx,dy,4,4 );
            g.setColor( Theme.PANEL_BORDER_COLOR );
            g.drawLine(x+2,y,x+dx-2,y);
            g.drawLine(x+dx,y+2,x+dx,y+dy-2);
            g.drawLine(x+2,y+dy,x+dx-2,y+dy);
            g.drawLine(x,y+2,x,y+dy-2);
            g.drawLine(x,y+2,x+2,y);
            g.drawLine(x+dx-2,y,x+dx,y+2);
            g.drawLine(x+dx,y+dy-2,x+dx-2,y+dy);
            g.drawLine(x,y+dy-2,x+2,y+dy);
        }
        catch(Exception e){}
    }
}

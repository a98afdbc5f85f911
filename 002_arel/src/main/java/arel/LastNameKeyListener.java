package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LastNameKeyListener extends KeyAdapter {
    final CardPersonal personal;
    LastNameKeyListener(CardPersonal personal) {
        this.personal = personal;
    }
    @Override
    public void keyTyped(KeyEvent evt) {
        boolean flag = DataCard.flowFlag;
        if (!flag) {
            if (CardPersonal._access$500(this.personal).getText() != null) {
                int length = CardPersonal._access$500(this.personal).getText().trim().length();
                if (!flag) {
                    if (length >= 50) {
                        evt.consume();
                        Toolkit.getDefaultToolkit().beep();
                    }
                }
            }
            CardPersonal._access$202(this.personal, true);
        }
        CardPersonal._access$602(this.personal, true);
    }
}

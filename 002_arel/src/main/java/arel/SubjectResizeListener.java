/*
 * On every resize of the watched component, calls the static EMailSubject.resize with the subject
 * given at construction.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SubjectResizeListener extends ComponentAdapter {

    SubjectResizeListener(EMailSubject emailsubject1) {
        super();
        subject = emailsubject1;
    }

    public void componentResized(ComponentEvent componentevent) {
        EMailSubject.resize(subject);
    }

    final EMailSubject subject;
}

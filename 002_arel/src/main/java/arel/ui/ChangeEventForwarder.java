package arel.ui;

import arel.ByteSink;
import arel.StatusCode;

//---------------------------------------------------------
final class ChangeEventForwarder implements ByteSink
{
    //---------------------------------------------------------
    ChangeEventForwarder(final SeeUMainFrame frame) {this.frame = frame;}

    //---------------------------------------------------------
    public void write(final StatusCode status)
    { frame.statusChanged(status); }

    //---------------------------------------------------------
    private final SeeUMainFrame frame;
}

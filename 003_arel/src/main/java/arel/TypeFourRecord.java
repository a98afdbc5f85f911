package arel;

import java.io.Serializable;

/** What a second start of the program sends to the first one over port 7676: come to the front. */
class TypeFourRecord implements Serializable {
    private static final long serialVersionUID = 4L;
}

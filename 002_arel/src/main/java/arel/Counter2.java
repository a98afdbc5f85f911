package arel;

class Counter2 {
    final Session owner;

    public int state;

    private Counter2(Session session) {
        super();
        owner = session;
        state = 0;
    }

    Counter2(Session session, Object marker) {
        this(session);
    }
}

package arel;

class StateInitThread extends ManagedThread {
    final TaskRunner runner;
    final TextureBuffer state;

    StateInitThread(TaskRunner runner, TextureBuffer st) {
        super();
        this.runner = runner;
        this.state = st;
    }

    @Override
    public void run() {
        boolean flag = true;
        Response resp = TaskRunner.getFrameCard();

        byte[] content = resp.getBuffer();

        state.content = content;

        state.loaded = flag;
    }
}

package arel;

class LoginResultTask extends ManagedThread {
    final Flags result;
    final TaskRunner manager;

    LoginResultTask(TaskRunner manager, Flags result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public void run() {
        Response response = TaskRunner.getDoubleFrame();
        this.result.buffer = response.getBuffer();
        Object pending = null;
        this.result.loaded = true;
    }
}

package arel;

class NamedTaskRunner extends ManagedThread {
    final TaskRunner owner;
    final TextureBuffer holder;
    NamedTaskRunner(TaskRunner owner, String threadName, TextureBuffer dest) {
        super(threadName);
        this.owner = owner;
        this.holder = dest;
    }
    @Override
    public void run() {
        BufferWindow window = TaskRunner.getHeroTexture();
        this.holder.buffer = window.getBuffer();
		Object obj = null;
        this.holder.ready = true;
    }
}

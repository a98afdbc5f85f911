package arel;

class ConfigLoadTask extends ManagedThread {
    final TextureBuffer target;
    final TextureFactory owner;

    ConfigLoadTask(TextureFactory owner, TextureBuffer target) {
        super();
        this.owner = owner;
        this.target = target;
    }

    public void run() {
        BufferWindow bufferWindow = TextureFactory.getInfoCard();
        target.data = bufferWindow.getBuffer();
        bufferWindow = null;
        target.ready = true;
    }
}

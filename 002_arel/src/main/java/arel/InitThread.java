package arel;

class InitThread extends ManagedThread {
    final TextureBuffer holder;
    final TextureFactory manager;

    InitThread(TextureFactory manager, String name, TextureBuffer holder) {
        super(name);
        this.manager = manager;
        this.holder = holder;
    }

    @Override
    public void run() {
        BufferWindow bufferWindow = TextureFactory.getMediaTexture();
        this.holder.buffer = bufferWindow.getBuffer();
        this.holder.ready = true;
    }
}

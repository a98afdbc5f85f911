package arel;

class TabTask extends ManagedThread {

    TabTask(TextureFactory textureloader, TextureBuffer texturebuffer) {
        loader = textureloader;
        target = texturebuffer;
    }

    public void run() {
        BufferWindow hintcard = TextureFactory.getHintCard();
        target.data = hintcard.getBuffer();
        hintcard = null;
        target.loaded = true;
    }

    final TextureFactory loader;
    final TextureBuffer target;
}

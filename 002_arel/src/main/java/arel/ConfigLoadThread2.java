package arel;

class ConfigLoadThread2 extends ManagedThread {
    final TextureBuffer config;
    final TextureFactory loader;

    ConfigLoadThread2(TextureFactory textfactory, TextureBuffer textureconfig) {
        super();
        this.loader = textfactory;
        this.config = textureconfig;
    }

    @Override
    public void run() {
        AvatarCard card = TextureFactory.getAvatarCard();
        config.data = card.getBuffer();
        config.ready = true;
    }
}

package arel;

class ConfigLoadThreadAlt extends ManagedThread {

  final TextureBuffer target;
  final TaskRunner owner6;

  ConfigLoadThreadAlt(TaskRunner owner, String name,
                      TextureBuffer buffer) {
    super(name);
    owner6 = owner;
    target = buffer;

  }

  @Override
  public void run() {

    BufferWindow window = TaskRunner.getBadgeTexture();
    target.data = window.getBuffer();
    target.ready = true;
  }

}

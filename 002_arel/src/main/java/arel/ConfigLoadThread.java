package arel;

class ConfigLoadThread extends ManagedThread {

  final TextureBuffer target;
  final TaskRunner owner5;

  ConfigLoadThread(TaskRunner owner, String name, TextureBuffer buffer) {
    super(name);
    owner5 = owner;
    target = buffer;

  }

  @Override
  public void run() {

    BufferWindow window = TaskRunner.getSmallIcon();
    target.data = window.getBuffer();
    target.ready = true;
  }

}

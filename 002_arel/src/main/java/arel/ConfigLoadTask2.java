package arel;

class ConfigLoadTask2 extends ManagedThread {
	final TextureBuffer target;
	final TaskRunner	ComplexRGBAByteProducer;
	
	ConfigLoadTask2(TaskRunner inRunner, TextureBuffer inTarget) {
		ComplexRGBAByteProducer = inRunner;
		target = inTarget;
	}
	
	public void run() {
		BufferWindow intwo = TaskRunner.getSmallFrame();
		target.buffer = intwo.getBuffer();
		intwo = null;
		target.ready = true;
	}
}

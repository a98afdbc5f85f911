package arel;

class LoadDataTask extends ManagedThread {
	
	final TextureBuffer result;
	final TaskRunner owner;

	LoadDataTask(TaskRunner taskRunner, String s, TextureBuffer textureBuffer) {
		super(s);
		owner = taskRunner;
		this.result = textureBuffer;
	}
	
	public void run() {
		TextureResponse response = TaskRunner.getLogoTexture();
		result.data = response.getBuffer();
		Object obj = null;
		result.loaded = true;
	}

}

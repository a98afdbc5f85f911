/*
 * Thread whose run loads the cached textures through the texture factory, off the thread that
 * starts it.
 */
package arel;

class BackgroundRunner extends Thread {
    final StartupThread worker;

    BackgroundRunner(StartupThread worker) {
        this.worker = worker;
    }

    public void run() {
        TextureFactory.loadCachedTextures();
    }
}

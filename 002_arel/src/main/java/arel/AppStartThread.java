package arel;

class AppStartThread extends Thread {
   final AppHolder owner;
   AppStartThread(AppHolder v) { owner = v; }
   public void run() {
                        SeeUApplication.launch(owner.owner.value);

  }
}

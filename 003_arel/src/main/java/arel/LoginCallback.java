package arel;

class LoginCallback implements Resettable {
    final AppController owner;
    
    LoginCallback(AppController outer) {
        owner = outer;
    }
    
    public void reset() {
        AppController.setActive(owner, false);
        AppController.refresh(owner);
    }
}

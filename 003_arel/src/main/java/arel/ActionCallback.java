package arel;

class ActionCallback implements ActionCallback2 {
    final ButtonController owner;
    
    ActionCallback(ButtonController outer) {
        owner = outer;
    }
    
    public void execute() {
        ButtonController.performCallback(owner);
    }
}

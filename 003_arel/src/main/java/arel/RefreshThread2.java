package arel;

class RefreshThread2 extends NamedThread
{
    final AppController controller;
    
    RefreshThread2(final AppController controller, final String name) {
        super(name);
        this.controller = controller;
    }
    
    @Override
    public void run() {
        try {
            this.controller.refresh();
        }
        catch (Exception ex) {}
    }
}

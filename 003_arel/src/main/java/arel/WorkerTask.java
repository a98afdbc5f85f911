package arel;

class WorkerTask extends NamedThread
{

    final ImageView owner;

    WorkerTask(ImageView view, String s)
    {
        super(s);
        owner = view;
    }

    @Override
    public void run()
    {
        ImageView.runTask(owner);
        ImageView.setBusy(owner, false);
    }
}

package arel;

class ImageViewTaskThread extends NamedThread
{

    final ImageView owner;

    ImageViewTaskThread(ImageView view, String s)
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

package arel;

import javax.swing.JLabel;

/***
 * An individual component in the window of emoticons that represents one emoticon.
 * @description defines the class EmoticonView. Contains ItemInfo mEmoticonType, EmoticonsWindow owner
 */
class EmoticonView extends JLabel {
    //An Emoticons Window on which this view is placed
    final EmoticonsWindow owner;
    //The instance of the ItemInfo that hold information about the emoticon.
    public ItemInfo mEmoticonType = null;
    /***
     * A constructor that creates an emoticon view and adds a mouse listener to it
     * @param emoticonsWindow The window in which the emoticon is added 
     * @param emoticonType The actual Emoticon type.
     */
    public EmoticonView(EmoticonsWindow emoticonsWindow, ItemInfo emoticonType)
    {
        super(emoticonType.icon);
        owner = emoticonsWindow;
        try
        {
            mEmoticonType = emoticonType;
            setSize(20, 20);
            addMouseListener(new EmoticonViewMouseListener(this, emoticonsWindow));
        }
        catch(Exception ex)
        {
        }
    }
    // entry points for the mouse listener
    static void showEmoticonData(EmoticonView view)
    {
        view.onMouseEntered();
    }

    static void selectEmoticon(EmoticonView view)
    {
        view.onMouseClicked();
    }

    /***
     * The action to be done when the view is entered
     */
    private void onMouseEntered()
    {
        owner.showEmoticonData(mEmoticonType);
    }
    /***
     * The action to be done when the view is clicked
     */
    private void onMouseClicked()
    {
        owner.onSelectEmoticonData(mEmoticonType);
    }
}

package arel.vod;

import arel.AddEmailWindow;

class VodInformationPanel$RecipientsList$7 extends AddEmailWindow
{
    final VodInformationPanel$RecipientsList this$1;

    VodInformationPanel$RecipientsList$7(VodInformationPanel$RecipientsList vodinformationpanelrecipientslist, String s, boolean flag)
    {
        super(s, flag);
        this$1 = vodinformationpanelrecipientslist;
    }

    @Override
    public void setVisible(boolean flag)
    {
        super.setVisible(flag);
    }
}

package arel.vod;

import arel.AddEmailWindow;

class VodRecipientsFilterDialog extends AddEmailWindow
{
    final VodInformationPanel$RecipientsList list;

    VodRecipientsFilterDialog(VodInformationPanel$RecipientsList vodinformationpanelrecipientslist, String s, boolean flag)
    {
        super(s, flag);
        list = vodinformationpanelrecipientslist;
    }

    @Override
    public void setVisible(boolean flag)
    {
        super.setVisible(flag);
    }
}

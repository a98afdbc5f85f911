package arel;

public interface FileSelectionListener {
    public void setDownloadEnable(boolean b);

    public void setRemoveEnable(boolean b);

    public void downloadFile(MFInfo file);

    public void setAllSelected(boolean b);
}

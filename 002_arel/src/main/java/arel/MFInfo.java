package arel;

import arel.registry.FileDownloadedHistoryItem;
import arel.registry.FileItem;
import arel.registry.FileTime;
import arel.registry.Registry;

import java.awt.Image;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class MFInfo implements Serializable {

    public String mDisplayName;
    public Image userImage;
    private String subject;
    public String sender;
    private Date date;
    private String itemId;
    private String fileNames;
    private ArrayList fileItems;
    private String path;
    public String mfFrom;
    public boolean pinned;
    public String mFilesColumnToolTip;
    private long sizeInBytes;
    private String sizeText;
    private String sizeSuffix;
    public String mDisplayFile;
    private boolean selected = false;
    private static final String BLANK = "";
    private static String unitBytes;
    private static String unitKilo;
    private static String unitMega;
    public static boolean skip, skipChecks, branchFlag, sBranchFlag, inactive;
    public FileDownloadedHistoryItem fItem;
    public String mUserID;
    public MFInfo(String item, String from, String sender, String subject, String path, ArrayList files, Image icon, long sizeInBytes, String sizeText, long date, String fileNames, String description) {

        try {
            this.pinned = false;
            this.sizeInBytes = 0;
            this.userImage = null;
            this.subject = null;
            this.sender = null;
            this.date = null;
            this.itemId = null;
            this.fileNames = null;
            this.fileItems = null;
            this.path = null;
            this.mfFrom = null;
            this.mFilesColumnToolTip = null;
            this.mDisplayName = null;
            this.mDisplayFile = null;
            this.sizeSuffix = null;
            this.sizeText = new String();
            this.itemId = item;
            this.mfFrom = from;
            this.sender = sender;
            this.subject = subject;
            this.path = path;
            this.fileItems = files;
            this.userImage = icon;
            this.sizeInBytes = sizeInBytes;
            this.date = FileTime.filetimeToDate(date);
            this.fileNames = fileNames;
            this.mFilesColumnToolTip = description;

            computeSizeText(sizeInBytes);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public MFInfo(FileDownloadedHistoryItem fdi) {
        this.pinned = false;
        this.sizeInBytes = 0;
        this.userImage = null;
        this.subject = null;
        this.sender = null;
        this.date = null;
        this.itemId = null;
        this.fileNames = null;
        this.fileItems = null;
        this.path = null;
        this.mfFrom = null;
        this.mFilesColumnToolTip = null;
        this.mDisplayName = null;
        this.mDisplayFile = null;
        this.sizeSuffix = null;
        this.sizeText = new String();
        try {
            this.fItem = fdi;
            this.mUserID = fdi.getFrom();
            this.itemId = fdi.getItemId();
            this.subject = fdi.getSubject();
            this.mfFrom = fdi.getFrom();
            this.fileItems = fdi.getFileItems();

            
            // User contact information
            
            LocalStorage cace=LocalStorage.getInstance();
            VCard contact = null;
            Object obj = cace.loadObject(0, fdi.getFrom());
            if (obj != null && obj instanceof VCard) {
                contact = (VCard) obj;
            }
            if (fdi != null) {
                fdi.getFileItems();
                
                if (contact != null) {
                    this.userImage = contact.getImage();
                    this.sender = contact.getDisplayname();

                    if (this.sender == null || this.sender.trim().length() == 0) {
                        this.sender = contact.getMyUserName();
                    }

                }
            }


            if (this.sender == null || this.sender.trim().length() == 0) {
                this.sender = fdi.getFrom();
                String s=this.sender;
                if(s!=null)
                {
                    String accountName=""+Registry.getRegistry().getDomainName();
                    if(s.toLowerCase().indexOf(accountName)!=-1)
                    {
                        int ix=s.toLowerCase().indexOf(accountName);
                        if(ix>0 && ix<s.trim().length())
                        {
                            s=s.substring(0, ix);
                            this.sender = s;
                        }
                    }
                }
            }

            if (this.userImage == null) {
                this.userImage = ImageResources.loadImage(ImageResources.DEFAULT_IMAGE);
            }

            try {
                this.sizeInBytes = Long.parseLong(fdi.getFileSizeInBytes());
            } catch (Exception e) {
            }
            this.sizeText = fdi.getFileSize();
            this.date = FileTime.filetimeToDate(fdi.getDate());
            this.mFilesColumnToolTip = strings[3];
            if (fdi.getFileItems() != null) {
                this.fileNames = "";
                for (int i = 0; i < fdi.getFileItems().size(); i++) {
                    FileItem fi = (FileItem) fdi.getFileItems().get(i);
                    this.fileNames += fi.mFileName + strings[0];
                    if(i==0)this.mFilesColumnToolTip += fi.mFileName;
                    else this.mFilesColumnToolTip += strings[2] + fi.mFileName;
                }
                this.fileNames = this.fileNames.trim();
                if (this.fileNames.endsWith(BLANK)) {
                    this.fileNames = this.fileNames.substring(0, this.fileNames.length() - 1);
                }
            }
            this.mFilesColumnToolTip+= strings[1];

            computeSizeText(this.sizeInBytes);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MFInfo(FileDownloadedHistoryItem item, String userName, Image image) {
        this(item);
        this.sender = userName;
        this.userImage = image;
    }

    public ArrayList getFilesForDownload() {
        return fileItems;
    }

    public String getMFInfoID() {
        return this.itemId;
    }

    public String getSubject() {
        return this.subject;
    }

    public Image getUserImage() {
        return this.userImage;
    }

    public ArrayList getFileItems() {
        return this.fileItems;
    }

    public boolean isFilesDownloaded() {
        return this.selected;
    }

    public long getFilesSize() {
        return this.sizeInBytes;
    }

    public String getPath() {
        return this.path;
    }

    public Date getDate() {
        return this.date;
    }

    public String getUserName() {
        return this.sender;
    }
    private static final String[] strings = {
        decode(prepare("")),
        decode(prepare("")),
        decode(prepare("")),
        decode(prepare("")),
        decode(prepare("")),
        decode(prepare(""))
    };
    public String getDownloadedFileSize() {
        try {
            if (this.sizeSuffix != null) {
                String s = LanguageManager.getInstance().translate(sizeSuffix, strings[5]);
                if (s == null || s.trim().length() == 0) {
                    s = sizeSuffix;
                }
                return sizeText + " "+s;
            } else {
                return sizeText;
            }
        } catch (Exception e) {
            return "";
        }
    }
    public static int modeFlag;
    public void setDownloadFlag(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {

        try {
            switch (MFInfoComparator.getSortMode()) {
                case 0:
                    {
                        
                    return this.selected + "";
                    }
                case 1:
                    return this.getUserName();
                case 3:
                    {
                    String names = "";
                    if(this.fileItems!=null)
                    {
                    for(int i=0;i<this.fileItems.size();i++)
                    {
                        FileItem f = (FileItem)this.fileItems.get(i);
                        String nms = names + f.mFileName+strings[4];
                        if(modeFlag!=0)return nms;
                        names=nms;
                        if(modeFlag==0)
                        {
                            continue;
                        }
                        return names;
                    }
                    }
                    return names;
                    }
                case 4:
                    {
                        if (this.sizeSuffix != null) {
                            String s = LanguageManager.getInstance().translate(sizeSuffix, strings[5]);
                            if (s == null || s.trim().length() == 0) {
                                s = sizeSuffix;
                            }
                            return sizeText + " "+sizeSuffix;
                        } else {
                            return sizeText;
                        }
                    }
                default:
                    return this.path;
            }
        } catch (Exception e) {
            return this.path;
        }
    }

    @Override
    public boolean equals(Object obj) {
        try {
            MFInfo d = (MFInfo) obj;
            switch (MFInfoComparator.getSortMode()) {
                case 0:
                    return this.isFilesDownloaded() == d.isFilesDownloaded();
                case 1:
                    if(sender!=null &&d.getUserName()!=null)
                    {
                     return sender.equals( d.getUserName());
                    }
                    else
                        if(sender==null && d.getUserName()==null) return true;
                        else return false;
                case 3:
                    {

                        if (d.getFileItems() == null) {
                            if (this.getFileItems() == null) {
                                return true;
                            }
                            return false;
                        }
                        if (this.getFileItems() == null) {
                            if (d.getFileItems() == null) {
                                return true;
                            }
                            return false;
                        }

                        if(d.getFileItems().size()!=this.getFileItems().size()) return false;

                        for (int i = 0; i < Math.min(d.getFileItems().size(), this.getFileItems().size()); i++) {
                            FileItem f = (FileItem) this.getFileItems().get(i);
                            FileItem fd = (FileItem) d.getFileItems().get(i);
                            boolean b=f.mFileName.equals(fd.mFileName) ;
                            if(modeFlag!=0)return b;
                            if (!b && !fd.mFileName.equals(f.mFileName)) {
                                return false;
                            }
                            if(modeFlag==0)
                            {
                                continue;
                            }
                            break;
                        }
                        return true;
                    }
                case 4:
                    return (this.sizeInBytes == d.getFilesSize());
                default:
                    {
                        if(getPath()!=null && d.getPath()!=null)
                            return getPath().equals(d.getPath());
                        else
                            if(getPath()==null && d.getPath()==null)
                                return true;
                            else
                                return false;
                    }
            }
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 41 * hash + (this.selected ? 1 : 0);
        hash = 41 * hash + (int) (this.sizeInBytes ^ (this.sizeInBytes >>> 32));
        hash = 41 * hash + (this.sender != null ? this.sender.hashCode() : 0);
        if(Config2.enabled!=0) modeFlag++;
        return hash;
    }

    static
    {
    unitBytes = "";
    unitKilo = decode(prepare(""));
    unitMega = decode(prepare(""));
    }
    private void computeSizeText(long fileSizeInBytes) {


        try
        {

        if (fileSizeInBytes < 1024) {
            if (fileSizeInBytes < 1000) {
              sizeText = BLANK + fileSizeInBytes;
                this.sizeSuffix = unitBytes;
                
            } else {
                sizeText = BLANK;
                this.sizeSuffix = unitKilo;
                
            }
            return;
        }

        long temp = fileSizeInBytes;
        long angry = fileSizeInBytes / 1024;
        String hello = "";
        String decimals = "";
        if (angry < 1024) {
            if (angry < 1000) {
                long w = temp - angry * 1024;
                if (w != 0) {
                    String s = w + "";
                    if (s.length() > 1) {
                        s = s.substring(0, 1);
                    }
                    long r = Integer.parseInt(s);
                    r++;
                    if (r % 10 == 0) {
                        r /= 10;
                    }
                    if (r >= 8) {
                        angry++;
                    }
                }
                this.sizeText = BLANK + angry;
                this.sizeSuffix = unitKilo;
            } else {
                this.sizeText = BLANK;
                this.sizeSuffix = unitMega;
            }
            return;
        } else {
            double r = (double) temp / (1024 * 1024);
            String text = r + "";
            hello = text;
            try {
                int d = text.indexOf(BLANK);
                if (d > 0 && d < text.length()) {
                    hello = text.substring(0, d);
                    String i = "";
                    if (d + 2 <= text.length()) {
                        i = text.substring(d + 1, d + 2);
                        long k = Integer.parseInt(i);
                        if (k != 0 && d + 2 < text.length()) {
                            i = BLANK + k;
                            if (k == 10) {
                                k = 0;
                                k = Integer.parseInt(hello);
                                k++;
                                hello = BLANK + k;
                                k = 0;
                            }
                        }
                        if (k % 10 == 0) {
                            i = "";
                            k = 0;
                        }
                        if (k != 0) {
                            decimals = "" + i;
                        }
                    }
                }
            } catch (Exception ex) {
                decimals = "";
                hello = text;
            }
        }
        sizeText = hello+decimals;
        sizeSuffix = unitMega;
        }
        catch(Exception e)
        {
            sizeText="";
            sizeSuffix="";
        }

    }

    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length != 1) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 0x69;
        return chars;
    }

    private static String decode(char[] chars) {
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 78;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 4;
                    break;
                default:
                    key = 105;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }
}

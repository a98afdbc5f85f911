/*
 * Holds one notification sound's settings: its key and notification ID, a display label, mute
 * flags and an optional replacement sound file. The label is resolved in the constructor and again
 * by updateSoundCause, through LanguageManager with langFileName, and falls back to
 * defaultSoundCase when the key is null or the translation is null or blank. setSoundPath accepts
 * only paths of existing files and keeps isReplacedSound in step with the stored path. The icon
 * getters load icons lazily into static fields shared by every instance.
 */
package arel;

import java.io.File;
import java.io.Serializable;

import javax.swing.ImageIcon;

public class SoundInfo implements Serializable {

    public static boolean skipChecks = false;

    /**
     * Label used whenever no usable translation is found.
     */
    private String defaultSoundCase;
    public String soundCase;
    
    public boolean isMuted;
    public boolean isReplacedSound;
    public boolean isMutedByDefault;
    
    private int soundKey;
    public int soundNotificationID;
    
    private String soundCaseKey;
    private String soundPath;
    
    /**
     * Cached once per class on first request and shared by all instances.
     */
    private static ImageIcon imgSound;
    private static ImageIcon imgMutedSound;
    private static ImageIcon imgReplacedSound;

    /**
     * Second argument to every translate call here, built once by the same per-character
     * five-value rewrite used elsewhere.
     */
    private static final String langFileName;
    // XOR-decoded lookup string
    static {
        char chars[] = "".toCharArray();
        for(int i = 0, ci = chars.length; i < ci; i++) {
            int xi = i % 5;
            xi = xi == 0 ? 90 : xi == 1 ? 23 : xi == 2 ? 27 : xi == 3 ? 86 : 11;
            chars[i] = (char) (chars[i] ^ xi);
        }
        langFileName = new String(chars).intern();
    }

    /**
     * Fields are set to null, -1 or false first, so if translate throws, the parameters are
     * already stored but soundCase stays null.
     */
    public SoundInfo(int soundKey, int soundNotificationID, String defaultSoundCase, String soundCaseKey, boolean isMutedByDefault) {
        soundCase = null;
        this.defaultSoundCase = null;
        this.soundCaseKey = null;
        soundPath = null;
        this.soundKey = -1;
        isMuted = false;
        isReplacedSound = false;
        this.isMutedByDefault = false;
        this.soundNotificationID = -1;

        try {
            this.soundKey = soundKey;
            this.soundNotificationID = soundNotificationID;
            this.soundCaseKey = soundCaseKey;
            this.isMutedByDefault = isMutedByDefault;
            
            this.defaultSoundCase = defaultSoundCase;
            
            // Example: a translation of only spaces trims to length 0, so defaultSoundCase is used
            // instead.
            if(soundCaseKey != null) {
                String soundCause = LanguageManager.getInstance().translate(soundCaseKey, langFileName);
                if(soundCause == null)
                    this.soundCase = defaultSoundCase;
                else
                if(soundCause.trim().length() != 0)
                    this.soundCase = soundCause;
                else
                    this.soundCase = defaultSoundCase;
            } else {
                this.soundCase = defaultSoundCase;
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public int getSoundKey() {
        return soundKey;
    }

    public void updateSoundCause() {
        try {
            // With no key, the current soundCase is kept unchanged.
            if(soundCaseKey == null) {
                return;
            }
            
            String soundCause = LanguageManager.getInstance().translate(soundCaseKey, langFileName);
            if(soundCause == null)
                soundCase = defaultSoundCase;
            else
            if(soundCause.trim().length() != 0)
                soundCase = soundCause;
            else
                soundCase = defaultSoundCase;
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Picks the muted or normal icon by isMuted; if loading throws, it returns the cached normal
     * icon, which may still be null.
     */
    public ImageIcon getSoundImage() {
        try {
            if(isMuted) {
                return imgMutedSound != null ? imgMutedSound : (imgMutedSound = ImageResources.getImageIcon(ImageResources.SOUND_MUTED_IMAGE));
            }
                        
            return imgSound != null ? imgSound : (imgSound = ImageResources.getImageIcon(ImageResources.SOUND_IMAGE));
        } catch(Exception ex) {}
        
        return imgSound;
    }
    
    /**
     * On failure it returns the normal icon instead, which is null if getSoundImage never
     * succeeded.
     */
    public ImageIcon getSoundReplacedImage() {
        try {
            return imgReplacedSound != null ? imgReplacedSound : (imgReplacedSound = ImageLoader.getInstance().getTile49Icon());
        } catch(Exception ex) {}
        
        return imgSound;
    }
    
    /**
     * Changes only the current state; isMutedByDefault is left as given to the constructor.
     */
    public void setMutedSound(boolean isMuted) {
        try {
            this.isMuted = isMuted;
        } catch(Exception ex) {}
    }
    
    /**
     * Existence is checked only at call time. A null path or a path to a missing file clears
     * soundPath and sets isReplacedSound to false, so after this call soundPath is non-null
     * exactly when isReplacedSound is true.
     */
    public void setSoundPath(String soundPath) {
        try {
            if(soundPath != null) {
                File f = new File(soundPath);
                if(f.exists()) {
                    this.soundPath = soundPath;
					isReplacedSound = true;
                    return;
                }
            }
            
            this.soundPath = null;
            isReplacedSound = false;
        } catch(Exception ex) {}
    }
    
    public String getSoundPath() {
        return soundPath;
    }
}

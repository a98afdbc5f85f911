/*
 * Plain record of a title, a subtitle, coordinates, visibility, a timestamp and an active flag;
 * its two constructors fill different subsets of these fields.
 */
package arel;

class MessageRecord {
    public String title;
    public String subtitle;
    public double latitude;
    public double longitude;
    public boolean visible;
    public long timestamp;
    public boolean active;

    /**
     * Full form: sets title, subtitle, both coordinates and visibility, always sets active to
     * true, and leaves timestamp at 0.
     */
    public MessageRecord(String title, String subtitle, double latitude, double longitude, boolean visible) {
        this.title = null;
        this.subtitle = null;
        this.latitude = 0.0D;
        this.longitude = 0.0D;
        this.visible = false;
        timestamp = 0L;
        active = false;
        this.title = title;
        this.subtitle = subtitle;
        this.latitude = latitude;
        this.longitude = longitude;
        this.visible = visible;
        active = true;
    }

    /**
     * Short form: sets only title and longitude, stamps the current time in milliseconds and takes
     * active from the caller; latitude stays 0 and visible stays false.
     */
    public MessageRecord(String title, double longitude, boolean active) {
        this.title = null;
        subtitle = null;
        latitude = 0.0D;
        this.longitude = 0.0D;
        visible = false;
        timestamp = 0L;
        this.active = false;
        this.title = title;
        this.longitude = longitude;
        timestamp = System.currentTimeMillis();
        this.active = active;
    }
}

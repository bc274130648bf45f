package app.video.core.history;

/**
 * A visited page: its title, and its address as the subtitle.
 */
public class HistoryEntry {

    public String title;
    public String subtitle;

    public HistoryEntry(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}

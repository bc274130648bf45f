/*
 * One history row: title is the page title, and subtitle is its address.
 */
package app.video.core.history;

public class HistoryEntry {

    public String title;
    public String subtitle;

    public HistoryEntry(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}

/*
 * Callback for a tap on a site in the list, by position.
 */
package app.video.core.listeners;

public interface SocialSiteSelectListener {
    void onSiteSelected(int position);
}

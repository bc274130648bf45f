package app.video.core.listeners;

/**
 * Told of a tap on a site of the home grid, by its position.
 */
public interface SocialSiteSelectListener {
    void onSiteSelected(int position);
}

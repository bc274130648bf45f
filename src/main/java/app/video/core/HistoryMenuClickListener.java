/*
 * Opens a popup on a history row's menu button with a single Delete item; choosing it removes that
 * row's address from the history database and has the activity reload its list.
 */
package app.video.core;

import android.view.View;
import android.widget.PopupMenu;

import com.elreria.videodownloader.MainActivity;
import com.elreria.videodownloader.MainActivity.HistoryAdapter;
import com.elreria.videodownloader.MainActivity.HistoryAdapter.HistoryHolder;

import app.video.core.history.HistoryEntry;

/**
 * A history row's menu, whose Delete removes that row.
 */
public class HistoryMenuClickListener implements View.OnClickListener {

    public HistoryHolder holder;

    public HistoryMenuClickListener(HistoryHolder holder, HistoryAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final MainActivity mainActivity = (MainActivity) ((View) holder.itemView.getParent()).getContext();
        PopupMenu menu = new PopupMenu(mainActivity, v);
        menu.getMenu().add("Delete");
        menu.setOnMenuItemClickListener(item -> {
            // The row's position is read when Delete is chosen, not when the menu opens; deletion
            // matches by address, so every stored row with that same address goes too.
            HistoryEntry entry = MainActivity.getHistoryEntries(mainActivity).get(holder.getAdapterPosition());
            MainActivity.getHistoryDb(mainActivity).deleteVisitedPage(entry.subtitle);
            mainActivity.reloadHistory();
            return true;
        });
        menu.show();
    }
}

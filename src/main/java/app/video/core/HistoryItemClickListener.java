package app.video.core;

import android.view.View;

import com.elreria.videodownloader.MainActivity;
import com.elreria.videodownloader.MainActivity.HistoryAdapter;
import com.elreria.videodownloader.MainActivity.HistoryAdapter.HistoryHolder;

import app.video.core.history.HistoryEntry;

/**
 * A tap on a history row opens its address. The rows are inflated with the application's
 * context, so the activity is the list's.
 */
public class HistoryItemClickListener implements View.OnClickListener {

    public HistoryHolder holder;

    public HistoryItemClickListener(HistoryHolder holder, HistoryAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MainActivity mainActivity = (MainActivity) ((View) holder.itemView.getParent()).getContext();
        HistoryEntry entry = MainActivity.getHistoryEntries(mainActivity).get(holder.getAdapterPosition());
        MainActivity.openUrl(mainActivity, entry.subtitle);
    }
}

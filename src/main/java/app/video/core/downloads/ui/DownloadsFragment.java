/*
 * Inflates file_list, marks the activity as showing a fragment, then calls load, which subclasses
 * override to pick the folder. showFiles lists a folder's entries by name and keeps the File array
 * in files, so that a row position maps back to its file. The empty view shows whenever the
 * adapter has no rows.
 */
package app.video.core.downloads.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elreria.videodownloader.MainActivity;
import com.elreria.videodownloader.R;
import com.elreria.videodownloader.download_feature.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The Downloads screen: the downloaded files' names, or a word that there are none.
 */
public class DownloadsFragment extends Fragment {

    public ListView list;
    public TextView empty;
    /**
     * Starts as an empty array, not null, so it can be read before any listing.
     */
    public File[] files = new File[0];

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity.setShowingFragment((MainActivity) getActivity(), true);
        View view = inflater.inflate(R.layout.file_list, container, false);
        list = view.findViewById(R.id.file_list);
        empty = view.findViewById(R.id.file_list_empty);
        list.setEmptyView(empty);
        load();
        return view;
    }

    public void load() {
        showFiles(DownloadManager.getDownloadFolder(getContext()));
    }

    public void showFiles(File folder) {
        File[] found = folder.listFiles();
        // listFiles gives null when the folder is missing or can't be read; the list then falls
        // back to its empty view.
        files = found == null ? new File[0] : found;
        List<String> names = new ArrayList<>();
        for (File file : files)
            names.add(file.getName());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}

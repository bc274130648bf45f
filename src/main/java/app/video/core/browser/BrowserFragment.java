package app.video.core.browser;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elreria.videodownloader.MainActivity;
import com.elreria.videodownloader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The browser: it holds no view of its own, only the open tabs, the newest last. Each tab goes
 * into the activity's main_content over home, and on its back stack, so that going home pops it.
 */
public class BrowserFragment extends Fragment {

    public List<BrowserTab> tabs = new ArrayList<>();

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    /**
     * Opens the address in a new tab over home; the older tabs are hidden.
     */
    public void openPage(String url) {
        for (BrowserTab tab : tabs)
            if (tab.getView() != null)
                tab.getView().setVisibility(View.GONE);
        BrowserTab tab = new BrowserTab();
        Bundle args = new Bundle();
        args.putString("url", url);
        tab.setArguments(args);
        tabs.add(tab);
        getFragmentManager().beginTransaction().add(R.id.main_content, tab).addToBackStack(null).commit();
    }
}

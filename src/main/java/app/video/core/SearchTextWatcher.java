/*
 * Keeps the search bar's cancel button in step with its text: after each edit the button shows if
 * any text remains.
 */
package app.video.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elreria.videodownloader.MainActivity;

public class SearchTextWatcher implements TextWatcher {

    public MainActivity mainActivity;

    public SearchTextWatcher(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so an empty bar leaves no space for the button.
        MainActivity.getSearchCancelButton(mainActivity).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}

/*
 * Reuses DownloadsFragment's list but overrides load to point it at the statuses folder on
 * external storage. Without read permission, it registers itself as the activity's permission
 * delegate and asks for it. The activity hands the answer to onRequestPermissionsResult, which
 * either calls load again or shows a refusal message.
 */
package app.video.core.whatsapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elreria.videodownloader.MainActivity;
import com.elreria.videodownloader.whatsapp_feature.StatusView;

import java.io.File;

import app.video.core.downloads.ui.DownloadsFragment;

/**
 * The WhatsApp screen, over home: the files of WhatsApp/Media/.Statuses, once storage may be
 * read. A tap on one opens it in StatusView.
 */
public class WhatsAppFragment extends DownloadsFragment implements ActivityCompat.OnRequestPermissionsResultCallback {

    @Override
    public void load() {
        // Replaces the inherited empty text before any listing happens.
        empty.setText("No statuses");
        // Positions index files, which showFiles filled in the same order as the adapter's names.
        list.setOnItemClickListener((parent, view, position, id) -> {
            String name = files[position].getName();
            startActivity(new Intent(getContext(), StatusView.class)
                    .putExtra("path", files[position].getPath())
                    .putExtra("format", name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""));
        });
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showFiles(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"));
        } else {
            ((MainActivity) getActivity()).setPermissionDelegate(this);
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            load();
        else
            empty.setText("Storage permission refused: the statuses can't be read");
    }
}

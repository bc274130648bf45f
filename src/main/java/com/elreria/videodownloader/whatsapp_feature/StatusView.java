/*
 * Player screen for a saved status: it reads a file path and extension from the launching intent
 * and, for an mp4 file, plays it in the layout's video view with on-screen media controls.
 */
package com.elreria.videodownloader.whatsapp_feature;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.elreria.videodownloader.R;

public class StatusView extends Activity {

    public String filePath;
    public VideoView videoView;
    public String format;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsapp_video_view);
        videoView = findViewById(R.id.vv_video);

        // The extension is compared with its leading dot, as in ".mp4".
        format = getIntent().getStringExtra("format");
        filePath = getIntent().getStringExtra("path");

        // Only video statuses are played back here
        if (format.equals(".mp4")) {
            videoView.setVideoPath(filePath);
            MediaController mediaController = new MediaController(this);
            // Anchoring places the controls over the video view.
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.start();
        }
    }


}

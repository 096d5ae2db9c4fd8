/*
 * Plays one video whose URI string arrives in the "video" extra, with playback controls anchored
 * to the player. It also records the document's display name and a fixed save folder for later
 * use. Back, share and save clicks go to listener objects that are given this activity, and the
 * path, name and folder stay in public fields that those objects can read.
 */
package com.talvirel.hqstorysaverandvideodownloader.Android11.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.documentfile.provider.DocumentFile;

import com.talvirel.hqstorysaverandvideodownloader.R;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.VideoBackClickListener;

import app.listeners2.SaveVideoClickListener;
import app.listeners2.VideoShareClickListener;

import app.helpers.ActivityHelper;

public class VideoView11 extends AppCompatActivity {
    public VideoView videoView;
    public ImageButton shareButton;
    public ImageButton backButton;
    public ImageView saveButton;
    public String videoPath = "";
    public String savedFolder = "";
    public String fileName;

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.video_view11);
        this.videoView = findViewById(R.id.VideoView);
        this.backButton = findViewById(R.id.arrowBack);
        this.shareButton = findViewById(R.id.VideoShare);
        this.saveButton = findViewById(R.id.VideoSave);
        ActivityHelper.initialize(this);

        Intent intent = getIntent();
        if (intent != null) {
            videoPath = intent.getStringExtra("video");

            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            Uri uri = Uri.parse(videoPath);
            // The display name is read through DocumentFile for the parsed URI, not cut from the
            // path string.
            fileName = DocumentFile.fromSingleUri(this, uri).getName();

            videoView.setMediaController(mediaController);
            videoView.setVideoURI(uri);
            // Focus lets the player and its controller take key events. start() may run before the
            // video is prepared, since VideoView begins playing once preparation finishes.
            videoView.requestFocus();
            videoView.start();

        }

        // This is set after the intent branch, so the folder is assigned whether or not an intent
        // was present.
        savedFolder = "/storage/emulated/0/download/Saved Status/";

        this.backButton.setOnClickListener(new VideoBackClickListener(VideoView11.this, 1));

        this.shareButton.setOnClickListener(new VideoShareClickListener(VideoView11.this));

        this.saveButton.setOnClickListener(new SaveVideoClickListener(VideoView11.this));
    }
}

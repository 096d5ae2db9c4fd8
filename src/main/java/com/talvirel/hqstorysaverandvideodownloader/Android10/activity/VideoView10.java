/*
 * Plays one video from the path in the launching intent's "video" extra, with a media controller
 * for playback controls. It attaches back, share and save listeners, each built with this
 * activity. copyFile and copyRecursively copy a single file or a directory tree on disk and report
 * the outcome in toasts; savePath appears only in the success message.
 */
package com.talvirel.hqstorysaverandvideodownloader.Android10.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvirel.hqstorysaverandvideodownloader.R;

import app.helpers.ActivityHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import app.listeners.VideoBackListener;
import app.listeners.VideoDownloadListener;
import app.listeners.VideoShareListener;

public class VideoView10 extends AppCompatActivity {
    public VideoView videoView;
    public ImageButton backButton;
    public ImageButton shareButton;
    public ImageView saveButton;
    public String videoPath = "";
    public String savePath = "";

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.video_view10);

        this.videoView = this.findViewById(R.id.VideoView);
        this.backButton = this.findViewById(R.id.arrowBack);
        this.shareButton = this.findViewById(R.id.VideoShare);
        this.saveButton = this.findViewById(R.id.VideoSave);

        ActivityHelper.initialize(this);
        Intent intent = this.getIntent();
        // Playback starts whenever an intent is present, and the "video" extra is parsed as a URI
        // exactly as given.
        if (intent != null) {
            this.videoPath = intent.getStringExtra("video");
            MediaController mediaController = new MediaController(this);
            // Anchoring positions the controller relative to the video view.
            mediaController.setAnchorView(this.videoView);
            Uri uri = Uri.parse(this.videoPath);
            this.videoView.setMediaController(mediaController);
            this.videoView.setVideoURI(uri);
            this.videoView.requestFocus();
            // start can be called before the video is prepared; VideoView holds playback until
            // preparation completes.
            this.videoView.start();
        }

        // A fixed folder on shared storage, public so other classes can read it. In this class
        // only the success toast uses it.
        this.savePath = "/storage/emulated/0/download/Saved Status/";

        this.backButton.setOnClickListener(new VideoBackListener(this));
        shareButton.setOnClickListener(new VideoShareListener(this));
        saveButton.setOnClickListener(new VideoDownloadListener(this));
    }

    public final void copyFile(File srcFile, File dstFile) throws IOException {
        // Parent folders are created before createNewFile, which throws if the target's folder
        // does not exist.
        if (!dstFile.getParentFile().exists()) {
            dstFile.getParentFile().mkdirs();
        }

        if (!dstFile.exists()) {
            dstFile.createNewFile();
        }

        FileInputStream fileInputStream = null;
        FileChannel fileChannelIn = null;
        FileOutputStream fileOutputStream = null;
        FileChannel fileChannelOut = null;

        try {
            fileInputStream = new FileInputStream(srcFile);
            fileChannelIn = fileInputStream.getChannel();
            // Opening the output stream truncates any existing target, so saving again overwrites
            // the earlier copy.
            fileOutputStream = new FileOutputStream(dstFile);
            fileChannelOut = fileOutputStream.getChannel();
            // One transfer copies in.size() bytes into the target, starting at position 0.
            fileChannelOut.transferFrom(fileChannelIn, 0, fileChannelIn.size());

            Toast.makeText(getApplicationContext(), "Video Saved" + this.savePath, Toast.LENGTH_SHORT).show();
        } finally {
            if (fileChannelIn != null) {
                fileChannelIn.close();
            }

            if (fileChannelOut != null) {
                fileChannelOut.close();
            }
        }
    }

    /**
     * Copies oldPath into newPath under the same name. Directories are walked recursively, so
     * their tree is rebuilt below newPath. Any exception is printed and shown in a toast, and stops
     * that branch without reaching the caller.
     */
    public final void copyRecursively(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            // The copy keeps the source's name. Copying /v/clips, which holds a.mp4, into /out
            // creates /out/clips, then recurses to write /out/clips/a.mp4.
            File newFile = new File(newPath, oldFile.getName());
            if (oldFile.isDirectory()) {
                String[] files = oldFile.list();
                for (String file : files) {
                    File srcFile = new File(oldFile, file);
                    this.copyRecursively(srcFile.getPath(), newFile.getPath());
                }
            } else {
                this.copyFile(oldFile, newFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

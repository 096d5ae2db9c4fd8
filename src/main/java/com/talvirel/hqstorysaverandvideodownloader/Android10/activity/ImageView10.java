/*
 * Full-screen viewer for one image. It loads the path from the launching intent's "image" extra
 * with Glide and attaches save, share and back listeners, each built with this activity. copyFile
 * and copyRecursively copy a single file or a whole directory tree on disk and report the outcome
 * in toasts.
 */
package com.talvirel.hqstorysaverandvideodownloader.Android10.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.talvirel.hqstorysaverandvideodownloader.R;

import app.helpers.ActivityHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import app.listeners.BackClickListener;
import app.listeners.DownloadClickListener;
import app.listeners.ShareClickListener;

public class ImageView10 extends AppCompatActivity {
    public ImageView saveButton;
    public ImageButton backButton;
    public ImageButton shareButton;
    public String imagePath = "";
    public String savePath = "";
    public ImageView imageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.image_view10);
        this.saveButton = findViewById(R.id.ImageSave);
        this.shareButton = findViewById(R.id.ImageShare);
        this.imageView = findViewById(R.id.ImageView);
        this.backButton = findViewById(R.id.arrowBack);

        ActivityHelper.initialize(this);

        Intent intentImage = getIntent();
        if (intentImage != null) {
            // getStringExtra gives null when the extra is absent. In that case nothing is loaded
            // and imagePath becomes null rather than the empty default.
            this.imagePath = intentImage.getStringExtra("image");
            if (this.imagePath != null) {
                Glide.with(this).load(this.imagePath).into(this.imageView);
            }
        }

        // A fixed folder on shared storage. In this class only the success toast reads it; because
        // the field is public, other classes can read it too.
        this.savePath = "/storage/emulated/0/download/Saved Status/";

        saveButton.setOnClickListener(new DownloadClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
    }

    public final void copyFile(File src, File dst) throws IOException {
        // Missing parent folders are created first, because createNewFile and the output stream
        // both need the target's folder to exist.
        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }
        if (!dst.exists()) {
            dst.createNewFile();
        }

        FileInputStream fileInputStream = null;
        FileChannel in = null;
        FileOutputStream fileOutputStream = null;
        FileChannel out = null;
        try {
            fileInputStream = new FileInputStream(src);
            in = fileInputStream.getChannel();
            // Opening a FileOutputStream truncates an existing target, so a copy overwrites the
            // old file rather than appending to it.
            fileOutputStream = new FileOutputStream(dst);
            out = fileOutputStream.getChannel();
            // Copies the whole source in one transfer call, starting at position 0 and moving
            // in.size() bytes.
            out.transferFrom(in, 0, in.size());

            Toast.makeText(getApplicationContext(), "Image Saved" + this.savePath, Toast.LENGTH_SHORT).show();
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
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
            // The target keeps the source's name under newPath. Copying /a/dir, which holds x.jpg,
            // into /b makes /b/dir, then recurses with /a/dir/x.jpg and /b/dir to produce
            // /b/dir/x.jpg.
            File newFile = new File(newPath, oldFile.getName());

            if (oldFile.isDirectory()) {
                String[] files = oldFile.list();
                for (String file : files) {
                    File srcFile = new File(oldFile, file);
                    copyRecursively(srcFile.getPath(), newFile.getPath());
                }
            } else {
                copyFile(oldFile, newFile);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}

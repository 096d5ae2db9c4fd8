/*
 * Shows one image whose path arrives in the "image" extra, loading it into the preview with Glide,
 * and hands this activity to separate back, share and save click listeners. The views and the path
 * are public fields, so those listener objects can read them from the activity they are given.
 */
package com.talvirel.hqstorysaverandvideodownloader.Android11.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talvirel.hqstorysaverandvideodownloader.R;

import app.listeners2.BackClickListener;
import app.listeners2.SaveImageClickListener;
import app.listeners2.ShareClickListener;

import app.helpers.ActivityHelper;

import androidx.appcompat.app.AppCompatActivity;

public class ImageView11 extends AppCompatActivity {
    public ImageView imageView;
    public ImageButton shareButton;
    public ImageButton backButton;
    public ImageView saveImage;
    /**
     * Replaced by the "image" extra when an intent is present, and that extra can be null, so the
     * load at the null check below is skipped then.
     */
    public String imagePath = "";

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.image_view11);
        ActivityHelper.initialize(this);

        this.saveImage = findViewById(R.id.ImageSave);
        this.shareButton = findViewById(R.id.ImageShare);
        this.imageView = findViewById(R.id.ImageView);
        this.backButton = findViewById(R.id.arrowBack);
        Intent intent = getIntent();
        if (intent != null) {
            imagePath = intent.getStringExtra("image");
            if (imagePath != null) {
                // Load the passed image into the preview
                Glide.with(ImageView11.this).load(imagePath).into(this.imageView);
            }
        }

        // Each listener gets the activity itself rather than a single view or the path.
        this.backButton.setOnClickListener(new BackClickListener(ImageView11.this));

        this.shareButton.setOnClickListener(new ShareClickListener(ImageView11.this));

        this.saveImage.setOnClickListener(new SaveImageClickListener(ImageView11.this));

    }
}

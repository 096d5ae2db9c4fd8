package app.handlers;

import android.view.View;

import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.VideoView11;

/**
 * Back button of the video screen: the activity's own back handling.
 */
public final class VideoBackClickListener implements View.OnClickListener {
    public final VideoView11 activity;

    public VideoBackClickListener(VideoView11 activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}

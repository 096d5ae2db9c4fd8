/*
 * Video viewer's share button. It reads videoPath from the held VideoView11 when tapped and puts
 * it, parsed as a URI, into an ACTION_SEND intent typed video/mp4. The intent opens inside a
 * "Share via" chooser.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.VideoView11;

/**
 * Shares the playing video's content URI through a chooser.
 */
public final class VideoShareClickListener implements View.OnClickListener {
    public final VideoView11 activity;

    public VideoShareClickListener(VideoView11 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/mp4");
        // A path change made before the click is picked up, because the field is read here and not
        // in the constructor.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(this.activity.videoPath));
        this.activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}

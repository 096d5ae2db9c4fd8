/*
 * Image viewer's share button. The click reads imagePath from the held ImageView11 at that moment,
 * so whatever path the activity holds when tapped is the one sent. It builds an ACTION_SEND intent
 * typed image/jpg and starts it inside a chooser.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.ImageView11;

/**
 * Shares the shown image's content URI through a chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ImageView11 activity;

    public ShareClickListener(ImageView11 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpg");
        // Uri.parse keeps the string as it is, and the receiving app gets it under EXTRA_STREAM.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(this.activity.imagePath));
        this.activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}

/*
 * Click handler that treats any click on its view as a Back press in the image viewer activity,
 * handing it to that activity's back handling.
 */
package app.listeners2;

import android.view.View;

import com.talvirel.hqstorysaverandvideodownloader.Android11.Activities.ImageView11;

public final class BackClickListener implements View.OnClickListener {

    public final ImageView11 activity;

    public BackClickListener(ImageView11 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}

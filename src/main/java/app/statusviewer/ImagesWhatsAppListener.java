/*
 * Click handler for ImagesFragment's empty-state button. It launches another app by package name
 * and shows a short toast if that fails.
 */
package app.statusviewer;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class ImagesWhatsAppListener implements View.OnClickListener {
    public final ImagesFragment fragment;

    public ImagesWhatsAppListener(ImagesFragment imagesFragment) {
        this.fragment = imagesFragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The package manager supplies the launch intent, which is copied into a new Intent.
            // Any exception from the lookup or from starting it leads to the same toast, whatever
            // its cause.
            Intent launchIntentForPackage = new Intent(fragment.getContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
            fragment.startActivity(launchIntentForPackage);
        } catch (Exception e) {
            Toast.makeText(fragment.getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Shows a title-less dialog with a transparent window that spans the full width and sizes its
 * height to the loading_bg content.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import quavevex.maxplayer.hdvideoplayer.R;

public class LoadingDialog extends DialogFragment {
    /**
     * Keeps the dialog most recently built by onCreateDialog.
     */
    Dialog dialog;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must come before setContentView, or Android throws, so these steps cannot
        // be reordered.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.loading_bg);
        // Applied after the content is set, so the window fills the parent width while its height
        // wraps the layout.
        dialog.getWindow().setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}

/*
 * Shows a non-cancelable update prompt with a message from string resources and a note from
 * AdIds.updateNote. The update button opens the store page for AdIds.packageName through
 * openStoreUrl. The exit button finishes the host activity and the activities below it with the
 * same affinity.
 */
package quavevex.maxplayer.hdvideoplayer.Quavevex_Splash;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import quavevex.maxplayer.hdvideoplayer.R;

public class UpdateDialog extends DialogFragment {

	Dialog dialog;
	TextView messageText,updateButton,exitButton,noteText;
	LetsGoActivity activity;

	/**
	 * Opens the URL in whichever app handles ACTION_VIEW and shows a toast when none does; it runs
	 * from the fragment, so the host activity starts it.
	 */
	@SuppressLint("NewApi")
	public void openStoreUrl(String url) {

		Uri uri = Uri.parse(url);

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), "You don't have Google Play installed", Toast.LENGTH_LONG)
                        .show();
            }


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

	    dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.layout_dialog_update);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

		activity = new LetsGoActivity();
	    // Back and outside taps cannot close the dialog; only the two buttons act.
	    setCancelable(false);

        messageText = dialog.findViewById(R.id.verytextview);
	    updateButton = dialog.findViewById(R.id.updatebutton);
	    exitButton = dialog.findViewById(R.id.exitbutton);
	    noteText = dialog.findViewById(R.id.notetextview);


	    messageText.setText(Html.fromHtml(String.format(getString(R.string.versionupdatemessage))));


	    updateButton.setOnClickListener(new UpdateMarketClickListener(this));

	    exitButton.setOnClickListener(new UpdateExitClickListener(this));


	    noteText.setText(AdIds.updateNote);

        return dialog;

    }

}

// Replacement for the privacy-policy dialog library, outside code that can't be had here, written
// from its one caller, Splash: a dialog with the paragraphs, the terms and privacy addresses as
// links that open in the browser, and Accept and Cancel buttons.
package net.khirr.android.privacypolicy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

public class PrivacyPolicyDialog {
    public interface OnClickListener {
        void onAccept(boolean isFirstTime);

        void onCancel();
    }

    private final Context context;
    private final String links;
    private final StringBuilder lines = new StringBuilder();
    private OnClickListener listener;

    public PrivacyPolicyDialog(Context context, String termsUrl, String privacyUrl) {
        this.context = context;
        links = "Terms of Service: " + termsUrl + "\nPrivacy Policy: " + privacyUrl;
    }

    public void addPoliceLine(String line) {
        lines.append(line).append("\n\n");
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final SharedPreferences prefs = context.getSharedPreferences("privacy_policy", Context.MODE_PRIVATE);
        SpannableString message = new SpannableString(lines + links);
        Linkify.addLinks(message, Linkify.WEB_URLS);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Privacy Policy")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        boolean isFirstTime = !prefs.getBoolean("accepted", false);
                        prefs.edit().putBoolean("accepted", true).apply();
                        listener.onAccept(isFirstTime);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel();
                    }
                })
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}

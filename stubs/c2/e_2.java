package c2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import c.b.b.a.i.g.i1;
import c.b.b.a.l.i;

/** Stand-in for Play services' availability API, which answers from the device's package manager. */
public class e_2 {
    public static final e_2 e = new e_2();

    /** 0 when Play services are installed, else 1 (missing). */
    public int e(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException missing) {
            return 1;
        }
    }

    /** The error dialog for a code; its action opens Play services' store page, started for result. */
    public Dialog d(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        Intent fix = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"));
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are not available (error " + errorCode + ").")
                .setPositiveButton("Fix", (dialog, which) -> activity.startActivityForResult(fix, requestCode))
                .setOnCancelListener(cancelListener)
                .create();
    }

    /** Asks to make Play services available: succeeds when they are installed. */
    public i<Void> f(Activity activity) {
        return i1.b(c.b.b.a.l.k.a, () -> {
            if (e(activity) != 0) throw new IllegalStateException("Google Play services are not available.");
            return null;
        });
    }
}

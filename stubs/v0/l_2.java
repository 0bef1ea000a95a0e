package v0;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executor;

/** Stand-in for the consent SDK's requester; e runs its requests. */
public class l_2 {
    public final Executor e = Runnable::run;

    /** Whether the device has an active network to send a request over. */
    public static boolean online(Context context) {
        NetworkInfo network = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}

/*
 * Starts intents only when some installed activity can handle them, and fans outcomes out to every
 * registered listener. An intent nothing can handle is reported with its request code instead of
 * being started, and results the host forwards reach listeners only when they succeed. The
 * constructor registers this object with the host, so results flow in as soon as it exists.
 */
package su.j2e.af.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class IntentHelperImp implements IntentHelper, IntentHelper.IntentResultListener
{
    private List<IntentListener> mIntentListeners = new ArrayList<>();
    private Activity mActivity;
    protected Context mContext;

    public IntentHelperImp(IntentHost intentHost, Context ctx, Activity act)
    {
        mContext = ctx;
        mActivity = act;
        intentHost.addIntentResultListener(this);
    }

    @Override
    public void startIntentIfCan(Intent intent, int requestCode, boolean forResult)
    {
        // resolveActivity returns null when no app handles the intent; starting it anyway would
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            // Only the Activity can receive a result, so plain launches go through the Context.
            if (forResult) mActivity.startActivityForResult(intent, requestCode);
            else mContext.startActivity(intent);
        } else {
            for (IntentListener listener : mIntentListeners) {
                listener.onCantResolveActivity(requestCode);
            }
        }
    }

    @Override
    public void addIntentListener(IntentListener intentListener)
    {
        mIntentListeners.add(intentListener);
    }

    @Override
    public void onIntentResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled results and results without data are dropped, so listeners see only RESULT_OK
        // with a non-null Intent.
        if (resultCode == Activity.RESULT_OK && data != null) {
            for (IntentListener listener : mIntentListeners) {
                listener.onIntentResultOk(requestCode, data);
            }
        }
    }
}

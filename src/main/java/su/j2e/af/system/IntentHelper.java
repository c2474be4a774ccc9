/*
 * Contract between the intent helper and the activity: the helper starts intents and reports
 * outcomes through IntentListener, while the host activity feeds raw activity results back through
 * IntentResultListener.
 */
package su.j2e.af.system;

import android.content.Intent;

public interface IntentHelper
{
    void startIntentIfCan(Intent intent, int requestCode, boolean forResult);

    void addIntentListener(IntentListener intentListener);

    interface IntentListener
    {
        void onCantResolveActivity(int requestCode);

        void onIntentResultOk(int requestCode, Intent data);
    }

    interface IntentResultListener
    {
        void onIntentResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * The app's activity, which passes its onActivityResult to the result listeners.
     */
    interface IntentHost
    {
        void addIntentResultListener(IntentResultListener intentResultListener);
    }
}

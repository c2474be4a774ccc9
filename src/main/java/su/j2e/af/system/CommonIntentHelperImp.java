/*
 * Builds common Android intents (view a URL, share plain text, pick a contact, speech recognition)
 * and hands each one to the inherited startIntentIfCan, with a flag saying whether a result is
 * expected. Recognition results come back as an Intent whose string-list extra is read by
 * getRecognitionResults. Supported recognizer languages are fetched separately through an ordered
 * broadcast, whose final receiver passes them to a callback.
 */
package su.j2e.af.system;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonIntentHelperImp extends IntentHelperImp implements CommonIntentHelper
{
    public CommonIntentHelperImp(IntentHost intentHost, Context ctx, Activity act)
    {
        super(intentHost, ctx, act);
    }

    @Override
    public void openUrl(String url, int requestCode)
    {
        startIntentIfCan(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode, false);
    }

    @Override
    public void send(String text, int requestCode)
    {
        startIntentIfCan(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text),
                requestCode, false);
    }

    @Override
    public void pickContact(int requestCode)
    {
        // Picking and recognition pass true because their answer arrives later through the
        // activity result.
        startIntentIfCan(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), requestCode, true);
    }

    @Override
    public void recognizeVoice(int requestCode, String languageCode, String prompt)
    {
        startIntentIfCan(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
                .putExtra(RecognizerIntent.EXTRA_PROMPT, prompt), requestCode, true);
    }

    @Override
    public List<String> getRecognitionResults(Intent result)
    {
        // Returns null when the result has no such extra.
        return result.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
    }

    @Override
    public void getSupportedLang(final SupportedLangCallback callback)
    {
        Intent detailsIntent = RecognizerIntent.getVoiceDetailsIntent(mContext);
        // No recognizer exposes language details, so the callback gets two empty lists at once,
        // before this method returns.
        if (detailsIntent == null) {
            callback.onLangReceived(new ArrayList<String>(), new ArrayList<String>());
            return;
        }
        // The recognizer fills the result extras; this final receiver reads them after it.
        mContext.sendOrderedBroadcast(detailsIntent, null, new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // Passing true makes an empty bundle when no receiver added extras, so the lookups
                // below return null instead of throwing.
                Bundle extras = getResultExtras(true);
                List<String> supported = extras.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
                String preference = extras.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE);
                // Nulls become empty lists and the single preference is wrapped in a one-item
                // list, so both arguments are always non-null.
                callback.onLangReceived(supported != null ? supported : new ArrayList<String>(),
                        preference != null ? Collections.singletonList(preference) : new ArrayList<String>());
            }
        }, null, Activity.RESULT_OK, null, null);
    }
}

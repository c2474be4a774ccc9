/*
 * Robolectric tests drive ExampleActivity end to end: snackbar messages, the fab's short and long
 * press, intents that do or do not resolve, recognition results and the language-details
 * broadcast. Each test installs fake resolvers through install so the package manager can find an
 * app for an intent, then acts on the activity. It then idles the main looper via shown, so posted
 * UI work such as snackbars and dialogs runs before assertions read views by id. The activity's
 * helper fields are reached directly because the test shares its package.
 */
package su.j2e.af;

import static android.support.design.R.id.snackbar_action;
import static android.support.design.R.id.snackbar_text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static su.j2e.af.system.CommonIntentHelper.*;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import su.j2e.af.widgets.DChoose;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest
{
    /**
     * JUnit makes a new test instance per method, so each test gets a freshly created, started and
     * resumed activity.
     */
    private ExampleActivity mActivity = Robolectric.buildActivity(ExampleActivity.class).setup().get();

    @Test
    public void messagesByTextAndById()
    {
        mActivity.mMessageHelper.showShort("Hello");
        assertEquals("Hello", shown(snackbar_text));
        List<Boolean> clicks = new ArrayList<>();
        // This overload takes resource ids; the click listener records each click, so one action
        // tap gives exactly one entry.
        mActivity.mMessageHelper.showAction(R.string.c_no_apps_found, android.R.string.ok, view -> clicks.add(true));
        assertEquals("No apps found", shown(snackbar_text));
        assertEquals("OK", shown(snackbar_action));
        mActivity.findViewById(snackbar_action).performClick();
        assertEquals(1, clicks.size());
        assertEquals("No apps found", mActivity.mMessageHelper.getString(R.string.c_no_apps_found));
    }

    @Test
    public void fabLongClickShowsActionThatOpensItsUrl()
    {
        // Without this resolver the URL would not resolve and no activity would start.
        install(new Intent(Intent.ACTION_VIEW, Uri.parse(ExampleActivity.URL)));
        assertTrue(mActivity.findViewById(ExampleActivity.FAB_ID).performLongClick());
        assertEquals("Visit the site", shown(snackbar_text));
        mActivity.findViewById(snackbar_action).performClick();
        IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(ExampleActivity.URL, started.intent.getDataString());
        // The value -1 shows that openUrl started the view intent without asking for a result.
        assertEquals(-1, started.requestCode);
    }

    @Test
    public void fabClickShowsChooseDialogAndSendsTheTappedItem()
    {
        List<DChoose.Event> events = new ArrayList<>();
        mActivity.getDChooseObservable().addObserver(events::add);
        mActivity.findViewById(ExampleActivity.FAB_ID).performClick();
        // DialogFragment.show commits a transaction, which only runs once the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, list.getCount());
        assertEquals("Three", list.getItemAtPosition(2));
        // Position 1 selects "Two", which the activity's observer shows and the event reports
        // along with the dialog's tag.
        list.performItemClick(null, 1, 1);
        assertEquals("Two", shown(snackbar_text));
        assertEquals("example", events.get(0).eventTag);
        assertEquals(1, events.get(0).pos);
    }

    @Test
    public void unresolvableIntentShowsNoAppsFound()
    {
        // Nothing is installed here, so the helper reports the intent as unresolvable.
        mActivity.mIntentHelper.openUrl(ExampleActivity.URL, REQUEST_CODE_OPEN);
        assertEquals("No apps found", shown(snackbar_text));
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void sendStartsPlainAndPickContactForResult()
    {
        install(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        install(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI));
        mActivity.mIntentHelper.send("Hi", REQUEST_CODE_SEND);
        // send is not for result, so its intent is read as a plain started activity.
        assertEquals("Hi", shadowOf(mActivity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        mActivity.mIntentHelper.pickContact(REQUEST_CODE_PICK);
        assertEquals(REQUEST_CODE_PICK, shadowOf(mActivity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void recognitionResultShownOnlyWhenOkWithData()
    {
        install(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
        mActivity.mIntentHelper.recognizeVoice(REQUEST_CODE_RECOGNIZE, "fr-FR", "Speak");
        IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(REQUEST_CODE_RECOGNIZE, started.requestCode);
        assertEquals("fr-FR", started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals("Speak", started.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList("bonjour")));
        // A cancelled result and an OK result without data must both leave no snackbar; only the
        // last call carries both OK and data.
        mActivity.onActivityResult(REQUEST_CODE_RECOGNIZE, Activity.RESULT_CANCELED, result);
        mActivity.onActivityResult(REQUEST_CODE_RECOGNIZE, Activity.RESULT_OK, null);
        assertNull(shown(snackbar_text));
        mActivity.onActivityResult(REQUEST_CODE_RECOGNIZE, Activity.RESULT_OK, result);
        assertEquals("bonjour", shown(snackbar_text));
    }

    @Test
    public void supportedLangComesFromTheRecognizerOrIsEmpty()
    {
        List<List<String>> received = new ArrayList<>();
        SupportedLangCallback callback = (supported, preference) -> received.addAll(Arrays.asList(supported, preference));
        mActivity.mIntentHelper.getSupportedLang(callback);
        // No web-search resolver declares details yet, so the empty lists arrive synchronously.
        assertEquals(Arrays.asList(Collections.emptyList(), Collections.emptyList()), received);

        Bundle metaData = new Bundle();
        metaData.putString(RecognizerIntent.DETAILS_META_DATA, "app.Details");
        // getVoiceDetailsIntent looks for this meta-data on a web-search resolver and, when it
        // finds it, returns an intent with the language-details action.
        install(new Intent(RecognizerIntent.ACTION_WEB_SEARCH)).activityInfo.metaData = metaData;
        // Stands in for the recognizer: it fills the ordered broadcast's result extras before the
        // helper's final receiver reads them.
        mActivity.registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                getResultExtras(true).putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES,
                        new ArrayList<>(Arrays.asList("en-US", "fr-FR")));
                getResultExtras(true).putString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "fr-FR");
            }
        }, new IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS));
        received.clear();
        mActivity.mIntentHelper.getSupportedLang(callback);
        // The ordered broadcast is delivered only when the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Arrays.asList("en-US", "fr-FR"), Collections.singletonList("fr-FR")), received);
    }

    private String shown(int id)
    {
        shadowOf(Looper.getMainLooper()).idle();
        TextView view = mActivity.findViewById(id);
        // Returns null when no view with that id is showing, for example before any snackbar
        // appears.
        return view == null ? null : view.getText().toString();
    }

    private ResolveInfo install(Intent intent)
    {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "app";
        info.activityInfo.name = "app.Main";
        shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(intent, info);
        // Returned so that a caller can attach meta-data to the fake activity.
        return info;
    }
}

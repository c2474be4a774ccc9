/*
 * An activity wiring the library together: its single button acts as the fab, a short press opens
 * a DChoose list, and a long press offers a snackbar action that opens a URL. The activity is the
 * host for both sides of the intent contract, forwarding every onActivityResult to registered
 * result listeners and receiving the helper's outcomes through IntentListener. Choices from the
 * dialog reach the activity's observable, whose observer shows the chosen item.
 */
package su.j2e.af;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import su.j2e.af.base.Observable;
import su.j2e.af.system.CommonIntentHelper;
import su.j2e.af.system.CommonIntentHelperImp;
import su.j2e.af.system.IntentHelper;
import su.j2e.af.ui.Action;
import su.j2e.af.ui.MessageHelper;
import su.j2e.af.ui.MessageHelperImp;
import su.j2e.af.widgets.DChoose;
import su.j2e.af.widgets.Fab;
import su.j2e.af.widgets.FabImp;

/**
 * An app's activity joining the library; Robolectric runs it as the Android host.
 */
public class ExampleActivity extends AppCompatActivity
        implements DChoose.Host, IntentHelper.IntentHost, IntentHelper.IntentListener, Fab.Callback
{
    final static int FAB_ID = 1;
    final static String URL = "https://example.com";

    private Observable<DChoose.Event> mDChooseObservable = new Observable<>();
    private List<IntentHelper.IntentResultListener> mIntentResultListeners = new ArrayList<>();
    MessageHelper mMessageHelper;
    CommonIntentHelper mIntentHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme must be set before super.onCreate so that AppCompat views are created with an
        // AppCompat theme.
        setTheme(R.style.Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
        Button fab = new Button(this);
        fab.setId(FAB_ID);
        setContentView(fab);
        View content = findViewById(android.R.id.content);
        // Snackbars are attached to the root content view that holds the button.
        mMessageHelper = new MessageHelperImp(content);
        // The activity serves as intent host, context and activity at once.
        mIntentHelper = new CommonIntentHelperImp(this, this, this);
        mIntentHelper.addIntentListener(this);
        new FabImp(content, FAB_ID, this);
        mDChooseObservable.addObserver(event -> mMessageHelper.showShort(event.item));
    }

    @Override
    public void onFabClick()
    {
        // The tag "example" comes back as eventTag, letting observers tell this chooser apart from
        // others.
        DChoose.newInstance(new String[]{"One", "Two", "Three"}, "example").show(getSupportFragmentManager(), "choose");
    }

    @Override
    public void onFabLongClick()
    {
        mMessageHelper.showAction("Visit the site", "Open", new Action(URL)
        {
            @Override
            public void onClick(View view)
            {
                // data[0] holds the URL given to the Action constructor.
                mIntentHelper.openUrl((String) data[0], CommonIntentHelper.REQUEST_CODE_OPEN);
            }
        });
    }

    @Override
    public void onCantResolveActivity(int requestCode)
    {
        mMessageHelper.showNoAppsFound();
    }

    @Override
    public void onIntentResultOk(int requestCode, Intent data)
    {
        if (requestCode == CommonIntentHelper.REQUEST_CODE_RECOGNIZE) {
            // Only the first recognition candidate is shown.
            mMessageHelper.showShort(mIntentHelper.getRecognitionResults(data).get(0));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Listeners run after super, in the order they were added.
        super.onActivityResult(requestCode, resultCode, data);
        for (IntentHelper.IntentResultListener listener : mIntentResultListeners) {
            listener.onIntentResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void addIntentResultListener(IntentHelper.IntentResultListener intentResultListener)
    {
        mIntentResultListeners.add(intentResultListener);
    }

    @Override
    public Observable<DChoose.Event> getDChooseObservable()
    {
        return mDChooseObservable;
    }
}

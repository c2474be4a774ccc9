/*
 * Dialog fragment that lists strings and reports the tapped one to the hosting activity.
 * newInstance puts the items and an event tag in the arguments bundle, so they survive re-creation
 * of the fragment. onAttach reads the items back before onCreateDialog builds the list. A tap
 * publishes an Event with the tag, the item text and its position through the host's observable.
 */
package su.j2e.af.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import java.util.List;

import su.j2e.af.base.AbsBaseFragment;
import su.j2e.af.base.Observable;

public class DChoose extends DialogFragment implements DialogInterface.OnClickListener
{
    private final static String KEY_ARGS_ITEMS = "KEY_ARGS_ITEMS"; //string[]
    private final static String KEY_ARGS_EVENT_TAG = "KEY_ARGS_EVENT_TAG"; //string

    private String[] mItems;

    public static DChoose newInstance(String[] items, String eventTag)
    {
        Bundle args = new Bundle();
        args.putStringArray(KEY_ARGS_ITEMS, items);
        args.putString(KEY_ARGS_EVENT_TAG, eventTag);
        return AbsBaseFragment.addArgs(new DChoose(), args);
    }

    public static DChoose newInstance(List<String> items, String eventTag)
    {
        // Converts to an array so both factories store the same argument type.
        return newInstance(items.toArray(new String[items.size()]), eventTag);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Loaded here so that onCreateDialog and onClick, which both use mItems, see the items;
        // this expects the arguments set by newInstance.
        mItems = getArguments().getStringArray(KEY_ARGS_ITEMS);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return new AlertDialog.Builder(getActivity()).setItems(mItems, this).create();
    }

    /**
     * The activity must implement Host or the cast throws; which is the tapped row, so it indexes
     * mItems directly.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        ((Host) getActivity()).getDChooseObservable().notifyEvent(new Event(
                getArguments().getString(KEY_ARGS_EVENT_TAG), mItems[which], which));
    }

    /**
     * pos is the zero-based row index and item is the text in that row, so tapping the second row
     * gives pos 1 and item items[1].
     */
    public static class Event extends su.j2e.af.base.Event
    {
        public final String item;
        public final int pos;

        public Event(String eventTag, String item, int pos)
        {
            super(eventTag);
            this.item = item;
            this.pos = pos;
        }
    }

    public interface Host
    {
        Observable<Event> getDChooseObservable();
    }
}

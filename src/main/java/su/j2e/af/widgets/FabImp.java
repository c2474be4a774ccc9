/*
 * Routes click and long-click events from the view with the given id, looked up inside the given
 * view, to a Fab.Callback.
 */
package su.j2e.af.widgets;

import android.support.annotation.IdRes;
import android.view.View;

public class FabImp implements Fab, View.OnClickListener, View.OnLongClickListener
{
    private Callback mCallback;

    public FabImp(View parasiteView, @IdRes int id, Callback callback)
    {
        mCallback = callback;
        // findViewById returns null when no descendant has this id, so the id must exist under
        // parasiteView.
        parasiteView.findViewById(id).setOnClickListener(this);
        parasiteView.findViewById(id).setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        mCallback.onFabClick();
    }

    @Override
    public boolean onLongClick(View view)
    {
        mCallback.onFabLongClick();
        // Returning true consumes the long press, so a normal click does not also fire.
        return true;
    }
}

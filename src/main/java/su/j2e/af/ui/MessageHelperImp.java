/*
 * Shows messages as Snackbars anchored to the given view. Plain messages last LENGTH_SHORT, and
 * messages with an action button last LENGTH_LONG so there is time to tap it. Overloads that take
 * resource ids resolve the text through the view's context and then delegate to the text
 * overloads.
 */
package su.j2e.af.ui;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import su.j2e.af.R;

public class MessageHelperImp implements MessageHelper
{
    private View mParent;
    private Context mContext;

    public MessageHelperImp(View parent)
    {
        mParent = parent;
        // The context is taken once from the view, so every string lookup uses that view's
        // resources.
        mContext = mParent.getContext();
    }

    @Override public void showShort(int stringRes)
    {
        showShort(mParent.getContext().getString(stringRes));
    }

    @Override public void showShort(String messageTxt)
    {
        Snackbar.make(mParent, messageTxt, Snackbar.LENGTH_SHORT).show();
    }

    @Override public void showNoAppsFound()
    {
        showShort(R.string.c_no_apps_found);
    }

    @Override public void showAction(int messageRes, int actionTitleRes, View.OnClickListener actionCallback)
    {
        showAction(mContext.getString(messageRes), mContext.getString(actionTitleRes), actionCallback);
    }

    @Override public void showAction(String messageTxt, String actionTitleTxt, View.OnClickListener actionCallback)
    {
        // actionCallback runs when the action button is tapped.
        Snackbar.make(mParent, messageTxt, Snackbar.LENGTH_LONG).setAction(actionTitleTxt, actionCallback).show();
    }

    @Override public String getString(int stringRes)
    {
        return mContext.getString(stringRes);
    }
}

/*
 * Shows brief messages and messages with an action button, from either string resources or literal
 * text, and resolves string resources for callers.
 */
package su.j2e.af.ui;

import android.view.View;

public interface MessageHelper
{
    void showShort(int stringRes);

    void showShort(String messageTxt);

    void showNoAppsFound();

    void showAction(int messageRes, int actionTitleRes, View.OnClickListener actionCallback);

    void showAction(String messageTxt, String actionTitleTxt, View.OnClickListener actionCallback);

    String getString(int stringRes);
}

/*
 * Click listener that carries any values for subclasses to read in onClick.
 */
package su.j2e.af.ui;

import android.view.View;

public abstract class Action implements View.OnClickListener
{
    public final Object[] data;

    public Action(Object... data)
    {
        this.data = data;
    }
}

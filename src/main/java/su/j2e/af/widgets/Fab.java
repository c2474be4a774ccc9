/*
 * Defines only the callback for short and long clicks on a floating action button.
 */
package su.j2e.af.widgets;

public interface Fab
{
    interface Callback
    {
        void onFabClick();

        void onFabLongClick();
    }
}

/*
 * Gives fragments a static helper that attaches an arguments bundle and hands back the same
 * fragment instance.
 */
package su.j2e.af.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class AbsBaseFragment extends Fragment
{
    /**
     * Sets the arguments and returns the same fragment, for use in newInstance methods.
     */
    public static <F extends Fragment> F addArgs(F fragment, Bundle args)
    {
        fragment.setArguments(args);
        return fragment;
    }
}

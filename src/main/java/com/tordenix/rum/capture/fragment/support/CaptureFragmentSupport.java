/*
 * Fragment lifecycle callbacks that feed view tracking for each fragment. Every callback that does
 * work rebuilds a key from the class name, "_fragment_" and the identity hash, which lets separate
 * callbacks for one fragment instance refer to the same view. Pre-attach and view creation feed a
 * FragmentLoadTracker, and resume enters and pause leaves the view in ViewTracker. Destroy
 * notifies the tracker with the context only; all other callbacks do nothing.
 */
package com.tordenix.rum.capture.fragment.support;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tordenix.rum.android.sdk.view.FragmentLoadTracker;
import com.tordenix.rum.android.sdk.view.ViewTracker;

import unnamed.MiscHelpers;

public class CaptureFragmentSupport extends FragmentManager.FragmentLifecycleCallbacks {

    public static final String TAG = "CaptureFragmentSupport";
    /**
     * A single tracker instance serves all fragments handled by these callbacks.
     */
    public final FragmentLoadTracker tracker = new FragmentLoadTracker();

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // Do nothing
    }

    @Override
    public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // Do nothing
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        String uniqueKey = generateUniqueKey(getFragmentName(f), f);
        // The key matches the one built at pre-attach, so the tracker sees both calls for the same
        // instance.
        tracker.onViewCreated(f.getContext(), uniqueKey);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        String uniqueKey = generateUniqueKey(getFragmentName(f), f);
        // Rebuilt from the same instance, so this key equals the one passed to enterView on
        // resume.
        ViewTracker.getInstance().leaveView(uniqueKey);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        String fragmentName = getFragmentName(f);
        String uniqueKey = generateUniqueKey(fragmentName, f);
        // The view type is the fixed label "fragment"; two instances of one class share the name
        // but normally differ in the key.
        ViewTracker.getInstance().enterView(fragmentName, "fragment", uniqueKey);
    }

    @Override
    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        String uniqueKey = generateUniqueKey(getFragmentName(f), f);
        tracker.onPreAttached(f.getContext(), uniqueKey);
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context c) {
        // Do nothing
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // Do nothing
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        // Do nothing
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        // Do nothing
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        // Do nothing
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        // Do nothing
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        tracker.onDestroyed(f.getContext());
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        // Do nothing
    }

    private String generateUniqueKey(String baseName, Fragment f) {
        // Example: a ProfileFragment whose identity hash is 98765 yields
        // "ProfileFragment_fragment_98765".
        return MiscHelpers.newStringBuilderPair(baseName, "_fragment_")
                .append(System.identityHashCode(f))
                .toString();
    }

    private String getFragmentName(Fragment fragment) {
        String className = fragment.getClass().getSimpleName();
        // Anonymous classes have an empty simple name and fall back to getName.
        return className.isEmpty() ? fragment.getClass().getName() : className;
    }
}

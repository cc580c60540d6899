/*
 * Fragment lifecycle callbacks that report fragment views to view tracking. Every callback that
 * does work builds the same key from the fragment's class name, "_fragment_" and its identity
 * hash, so calls for one instance can be paired. Pre-attach and view creation go to a
 * FragmentLoadTracker, and resume and pause enter and leave the view in ViewTracker. Destroy tells
 * the tracker using the context alone; the remaining callbacks are empty.
 */
package com.tordenix.rum.capture.fragment.androidx;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tordenix.rum.android.sdk.view.FragmentLoadTracker;
import com.tordenix.rum.android.sdk.view.ViewTracker;

import unnamed.MiscHelpers;

public class CaptureFragmentAndroidX extends FragmentManager.FragmentLifecycleCallbacks {

    public static final String TAG = "CaptureFragmentAndroidX";
    /**
     * One tracker is shared by every fragment these callbacks observe.
     */
    public final FragmentLoadTracker tracker = new FragmentLoadTracker();

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
    }
    @Override
    public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
    }
    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        String token = generateUniqueKey(getFragmentName(f), f);
        tracker.onViewCreated(f.getContext(), token);
    }
    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        String token = generateUniqueKey(getFragmentName(f), f);
        // Leaves with the same key that resume used to enter, so the two calls match up for one
        // instance.
        ViewTracker.getInstance().leaveView(token);
    }
    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        String viewName = getFragmentName(f);
        String token = generateUniqueKey(viewName, f);
        // The plain class name is the shown view name, while the key tells instances apart.
        ViewTracker.getInstance().enterView(viewName, "fragment", token);
    }

    @Override
    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        String token = generateUniqueKey(getFragmentName(f), f);
        tracker.onPreAttached(f.getContext(), token);
    }
    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context c) {
    }
    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
    }
    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
    }
    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
    }
    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
    }
    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
    }
    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        // No key is passed here, only the context.
        tracker.onDestroyed(f.getContext());
    }
    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
    }


    private String generateUniqueKey(String baseName, Fragment f) {
        // For a class named HomeFragment with identity hash 123456 this yields
        // "HomeFragment_fragment_123456".
        return MiscHelpers.newStringBuilderPair(baseName, "_fragment_")
                .append(System.identityHashCode(f))
                .toString();
    }


    private String getFragmentName(Fragment fragment) {
        String className = fragment.getClass().getSimpleName();
        // getSimpleName is empty for anonymous classes, so those fall back to the full binary
        // name, which ends in something like Outer$1.
        if (!className.isEmpty()) {
            return className;
        }
        return fragment.getClass().getName();
    }
}

/*
 * Handles the result of an activity launched for the shooting fragment. Only when the result is OK
 * does it take the File from the first slot of the stored pair. It then starts a coroutine on the
 * IO dispatcher, handing it that file, the fragment and the uri. All three fields are set once in
 * the constructor and are read only when the result arrives.
 */
package com.galbedex;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ShootResultCallback implements ActivityResultCallback {

  public final Pair pathPair;
  public final Uri uri;
  public final ShootFragmentMedia fragment;

  public ShootResultCallback(ShootFragmentMedia fragment, Pair pathPair, Uri uri) {
    this.fragment = fragment;
    this.pathPair = pathPair;
    this.uri = uri;
  }

  @Override
  public final void onActivityResult(Object result) {
    ActivityResult activityResult = (ActivityResult) result;
    // A cancelled or any other result does nothing.
    if (activityResult.getResultCode() == Activity.RESULT_OK) {
      // The pair's first element must be a File, or this cast throws ClassCastException.
      File file = (File) pathPair.getFirst();
      activityResult.getData();
      // A new scope is built on each call, so the job is not tied to the fragment's lifecycle and
      // keeps running after the fragment goes away.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShootFragmentMedia$activityResult$1(file, this.fragment, this.uri, null));
    }
  }
}

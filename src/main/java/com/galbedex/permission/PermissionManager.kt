/*
 * Requests Android runtime permissions through a headless fragment. The companion start adds a
 * PermsFragment to the activity. The fragment's onAttach builds a PermissionManager, which
 * registers a multiple-permission launcher on that fragment. Its onCreate then calls
 * requestPermissions with the stored request code, title, message and list. When nothing needs
 * asking, the manager's callback removes the fragment and forwards the request code to the
 * caller's action.
 */
package com.galbedex.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.ListenerAdapter

/**
 * Must be built while the fragment can still register for activity results, which is why
 * PermsFragment creates it in onAttach rather than later.
 */
class PermissionManager(
    val context: Context,
    fragment: PermsFragment,
    val callback: PermissionAction,
) {
    /**
     * Held as Short, so requestPermissions narrows the Int it receives; 1000 from start fits
     * unchanged.
     */
    var requestCode: Short = 0
    var title: String? = null
    var message: String? = null
    val launcher: ActivityResultLauncher<Array<String>>
    /**
     * Grows with each requestPermissions call and is what gets passed to the launcher; duplicates
     * are dropped within one list but repeats across calls are kept.
     */
    val pendingPermissions = ArrayList<String>()
    /**
     * Read on ON_START to replay the last request with the stored code, title, message and pending
     * list.
     */
    var shouldRequest = false

    init {
        launcher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ListenerAdapter(this, fragment, 11)
        )
        // Replays the stored request on ON_START when shouldRequest is set; any other event
        // detaches this observer.
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    if (shouldRequest) {
                        requestPermissions(
                            requestCode.toInt(),
                            title,
                            message,
                            pendingPermissions
                        )
                    }
                } else
                    fragment.lifecycle.removeObserver(this)
            }
        })
    }

    fun requestPermissions(
        requestCode: Int,
        title: String?,
        message: String?,
        list: ArrayList<String>
    ) {
        // An empty list returns without changing state or calling the callback, so the caller's
        // action is not invoked.
        if (list.isEmpty()) return
        this.requestCode = requestCode.toShort()
        this.title = title
        this.message = message
        // distinct() only removes repeats inside this list, e.g. [CAMERA, CAMERA] adds one entry.
        pendingPermissions.addAll(list.distinct())

        // Collects the permissions not yet granted; it only decides whether a prompt is needed.
        val arr = ArrayList<String>()
        for (permission in list) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                arr.add(permission)
            }
        }
        // Everything already granted: report the code at once, e.g. 1000 from start, without a
        // system dialog.
        if (arr.isEmpty()) {
            callback.onResult(requestCode)
            return
        }

        // Launches the whole accumulated pending list, granted entries included; the result goes
        // to the ListenerAdapter given at registration.
        launcher.launch(pendingPermissions.toTypedArray(), null)
    }


    fun interface PermissionAction {
        fun onResult(resultCode: Int)
    }

    /**
     * Holds the request parameters until its manager exists; start fills these fields before
     * adding the fragment.
     */
    class PermsFragment() : Fragment() {
        var action: PermissionAction? = null
        var requestCode: Short = 0
        var title: String? = null
        var message: String? = null
        val permissions = ArrayList<String>()
        lateinit var permissionManager: PermissionManager

        override fun onAttach(context: Context) {
            super.onAttach(context)
            this.permissionManager = PermissionManager(
                context,
                this,
                object : PermissionAction {
                    override fun onResult(resultCode: Int) {
                        // Casts the attach context; start only adds this fragment to an
                        // AppCompatActivity, and any other host would throw ClassCastException
                        // here.
                        context as AppCompatActivity
                        val transaction = context.supportFragmentManager.beginTransaction()
                        // Removes this fragment before forwarding the code; a null action just
                        // drops it.
                        transaction.remove(this@PermsFragment)
                        transaction.commit()
                        action?.onResult(resultCode);
                    }
                })
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Runs after onAttach, so permissionManager is already initialised when the request
            // starts.
            permissionManager.requestPermissions(requestCode.toInt(), title, message, permissions)
        }
    }

    companion object {
        fun start(
            context: Context?,
            action: PermissionAction?,
            title: String?,
            message: String?,
            list: List<String>
        ) {
            // Only AppCompatActivity hosts are handled; a null or other context does nothing.
            if (context is AppCompatActivity) {
                val transaction = context.supportFragmentManager.beginTransaction()
                val fragment = PermsFragment()
                fragment.action = action
                fragment.requestCode = 1000
                fragment.title = title
                fragment.message = message
                fragment.permissions.addAll(list)
                // Container id 0 adds the fragment without a view, under the tag PermsFragment.
                transaction.add(0, fragment, "PermsFragment")
                transaction.commit()
            }
        }
    }

}

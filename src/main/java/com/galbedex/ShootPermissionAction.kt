/*
 * Responds to a permission result for the scan page. On request code 1000 with an
 * AppCompatActivity host, it adds a ShootFragmentMedia to the activity's fragment manager,
 * together with a StartFunction bound to the scan fragment.
 */
package com.galbedex

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.galbedex.permission.PermissionManager

class ShootPermissionAction(val activity: FragmentActivity, val fragment: ScanFragmentMedia) :
    PermissionManager.PermissionAction {
    override fun onResult(requestCode: Int) {

        // Any other request code, or a host that is not an AppCompatActivity, leaves the screen
        // unchanged.
        if (requestCode == 1000) {
            val function = StartFunction(fragment)
            val args = Bundle()
            if (activity is AppCompatActivity) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                // The container id 0 adds the fragment without putting it into a container view.
                transaction.add(
                    0,
                    (ShootFragmentMedia()).apply { arguments = args;startFunction = function },
                    "ShootFragment"
                )
                transaction.commit()
            }
        }


    }
}

/** The camera permission result handler of the scan page, under the name the click handler uses. */
typealias ScanFragmentMediaShoot11 = ShootPermissionAction

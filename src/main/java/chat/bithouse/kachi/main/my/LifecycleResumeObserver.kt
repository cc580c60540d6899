/*
 * Each resume posts two jobs to the fragment's view queue: a guild center visibility refresh and a
 * navbar registration. Nothing runs when the view is null. Pause and destroy do nothing.
 */
package chat.bithouse.kachi.main.my

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleResumeObserver(private val fragment: MyFragment) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        fragment.view?.post {
            GuildCenterVisibilityUpdate(fragment).update()
            fragment.registerNavbar()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}

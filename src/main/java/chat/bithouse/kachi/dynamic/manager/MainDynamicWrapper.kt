/*
 * Connects MainActivity's popup event stream to video publishing. On construction it registers
 * itself on the activity lifecycle and subscribes a forever observer to MainVM.popupEventView.
 * That observer passes every VideoPublishEvent's fields to PublishDyVM.uploadVideo. Because
 * observeForever ignores lifecycle, onDestroy is the only place the observer is removed. Both
 * ViewModels come from the activity's ViewModelProvider, so they are the instances other users of
 * that activity share.
 */
package chat.bithouse.kachi.dynamic.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.dynamic.event.VideoPublishEvent
import chat.bithouse.kachi.dynamic.vm.PublishDyVM
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.vm.MainVM

class MainDynamicWrapper(activity: MainActivity) : DefaultLifecycleObserver {
    val mainVM: MainVM = ViewModelProvider(activity).get(MainVM::class.java)
    val publishDyVM: PublishDyVM = ViewModelProvider(activity).get(PublishDyVM::class.java)

    val publishVideoObserver: Observer<Any?> =
        object : Observer<Any?> {
            override fun onChanged(event: Any?) {
                // The main page's popup events carry other kinds too; only a publish is taken.
                if (event !is VideoPublishEvent) return
                Zlog.write("Dynamic", "receive publishEvent event = $event")
                publishDyVM.uploadVideo(
                    event.videoCover,
                    event.videoPath,
                    event.videoDuration,
                    event.description,
                    event.videoWith,
                    event.videoHeight,
                    event.source
                )
            }
        }

    init {
        activity.lifecycle.addObserver(this)
        mainVM.popupEventView
            .apply {
                // Removing before adding keeps this observer registered at most once on the
                // LiveData.
                removeObserver(publishVideoObserver)
                observeForever(publishVideoObserver)
            }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        // Without this removal, the forever observer would keep receiving popup events and
        // starting uploads after the activity is destroyed.
        owner.lifecycle.removeObserver(this)
        mainVM.popupEventView.removeObserver(publishVideoObserver)
    }
}

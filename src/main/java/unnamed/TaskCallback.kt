/*
 * Bundles three unrelated callback roles in one class: an activity-result callback, a
 * synchronization-guard critical section and an interface whose method is call_2. Each instance
 * stores an int and two objects of open type, and each override casts them to the types its role
 * needs, so only the method that matches the constructed values runs without a ClassCastException.
 * All three forward the stored values to another method and keep no state of their own.
 */
package unnamed

import android.content.Intent
import android.util.Pair
import android.webkit.WebView
import androidx.activity.result.ActivityResultCallback
import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import kotlin.jvm.internal.Ref

class TaskCallback : ActivityResultCallback<Any>,SynchronizationGuard.CriticalSection<Any?>,
    com.tordenix.rum.capture.webview.instrumentation.b.a {

    val source:Any
    val index:Int
    val payload:Any

    /**
     * Activity-result form: keeps the callback manager, an int and an object reference for
     * onActivityResult.
     */
    constructor(source:CallbackManager , delta:Int , initial:Ref.ObjectRef<*>) : super() {
        this.source = source
        this.index = delta
        this.payload = initial
    }

    constructor(index:Int , source:Any , payload:Any) : super() {
        this.source = source
        this.payload = payload
        this.index = index
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result:Any) {
        // The result must be an android.util.Pair of an Int and an Intent, as imported here, not a
        // Kotlin Pair.
        val pair = result as Pair<Int , Intent>
        DialogPresenter.a(source as CallbackManager,index ,
            payload as Ref.ObjectRef<Any> , pair)
    }

    override fun call_2() {
        com.tordenix.rum.capture.webview.instrumentation.a.s(
            source as com.tordenix.rum.capture.webview.instrumentation.a , payload as WebView , index
        )
    }

    override fun execute():Any? {
        val uploader = source as Uploader
        val context = payload as TransportContext
        val scheduler: WorkScheduler = uploader.d
        (scheduler as JobInfoScheduler).schedule(context , index + 1 , false)
        return null
    }

}

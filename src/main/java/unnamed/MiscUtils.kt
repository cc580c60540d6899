/*
 * Gathers small stateless helpers, callable from Java as static methods through @JvmStatic, that
 * build strings, do arithmetic, write log lines, fill maps or JSON, pad a window, load images,
 * show toasts and fail a coroutine. Several of them change the StringBuilder, map or JSON object
 * passed in rather than copying it.
 */
package unnamed

import android.content.Context
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import chat.bithouse.kachi.biz.base.announcement.AnnouncementMessage
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView
import chat.bithouse.kachi.biz.baseui.utils.AnnouncementUtils
import chat.bithouse.kachi.lib.log.Zlog

import coil.ImageLoader
import coil.request.ImageRequest

import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

import kotlinx.coroutines.CancellableContinuation

import org.json.JSONObject

/**
 * Helpers that own code calls as MiscUtils.name, from Kotlin and Java.
 */
object MiscUtils {
    @JvmStatic
    fun appendAndLog(sb: StringBuilder, param: String, tag: String) {
        // The builder is changed in place, and the log line holds everything it has gathered so
        // far, not just param.
        sb.append(param)
        Zlog.write(tag, sb.toString())
    }

    @JvmStatic
    fun appendAll(sb: StringBuilder, s1: String, s2: String, s3: String, s4: String) {
        // Appends in argument order to the caller's builder and returns nothing.
        sb.append(s1).append(s2).append(s3).append(s4)
    }

    @JvmStatic
    fun <T> postFailure(failure: T, event: SingleLiveEvent<T>) {
        event.setValue(failure)
    }

    @JvmStatic
    fun scaleAndOffset(item: Float, sum: Float, scale: Float, padding: Float): Float {
        // Example: item 10, sum 4, scale 2, padding 1 gives (10 - 4) * 2 + 1 = 13.
        return (item - sum) * scale + padding
    }

    @JvmStatic
    fun divideAndOffset(offsetY: Int, childCount: Int, width: Int, padding: Int): Int {
       // Integer division truncates toward zero, so offsetY 17, childCount 2, width 4, padding 1
       // gives 15 / 4 = 3, then 4. A width of 0 throws ArithmeticException.
       return (offsetY - childCount) / width + padding
    }

    @JvmStatic
    fun times(dx: Int, dy: Int, hair: Boolean): Int {
        // Boolean.hashCode is 1231 for true and 1237 for false, so false, dx 3, dy 2 gives (1237 +
        // 3) * 2 = 2480. Large products wrap around in Int.
        return (hair.hashCode() + dx) * dy
    }

    @JvmStatic
    fun setPaddingAndGetParams(
        window: Window,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ): WindowManager.LayoutParams {
        // The padding goes on the decor view before the window's layout attributes are read and
        // returned.
        window.decorView.setPadding(left, top, right, bottom)
        val wlp = window.attributes
        return wlp
    }

    @JvmStatic
    fun withProperty(index: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        // Attaches a Protobuf annotation whose tag (field number) is index, then builds the
        // descriptor.
        return builder.withProperty(AtProtobuf.builder().tag(index).build()).build()
    }

    @JvmStatic
    fun throwWithCast(receiver: Any): ClassCastException {
        // Creates and returns a new exception without throwing it.
        return ClassCastException()
    }

    @JvmStatic
    fun iteratorCastFailure(iterator: Iterator<*>): ClassCastException {
        // Advances the iterator by one element first. On an exhausted iterator, next() throws
        // NoSuchElementException instead.
        iterator.next()
        return ClassCastException()
    }

    @JvmStatic
    fun putIntoMap(inc: Int, map: HashMap<Int?, Int?>, key: Int?, index: Int): Int? {
        // Replaces any earlier value for key, and a null key is allowed in a HashMap. The return
        // value is index unchanged.
        map[key] = inc
        return index
    }

    @JvmStatic
    fun getItem(num: Int, arrayList: java.util.ArrayList<Any?>): Any? {
        // Counts from the end, so num 1 gives the last element. A num of 0 or greater than size
        // throws IndexOutOfBoundsException.
        return arrayList[arrayList.size - num]
    }

    @JvmStatic
    fun concat(str2: Int, str1: String, str3: String): String {
        // The Int is appended as decimal text, e.g. 5, "a", "b" gives "a5b".
        return StringBuilder(str1).append(str2).append(str3).toString()
    }

    @JvmStatic
    fun concat(str1: String, str2: Int, str3: String, str4: Int, str5: String): String {
        return StringBuilder(str1).append(str2).append(str3).append(str4).append(str5).toString()
    }

    @JvmStatic
    fun concat(str1: String, str2: String): String {
        return StringBuilder(str1).append(str2).toString()
    }

    @JvmStatic
    fun putJsonString(key: String, value: String?, json: JSONObject): String {
        // With Android's JSONObject, a null value removes key instead of storing it. The result is
        // the whole object serialized.
        json.put(key, value)
        return json.toString()
    }

    @JvmStatic
    fun appendCharAndToString(stringBuilder: StringBuilder, str: Float, char: Char): String {
        // The Float is written through its toString, e.g. 1.5f and '%' append "1.5%", and the
        // caller's builder keeps the change.
        stringBuilder.append(str).append(char)
        return stringBuilder.toString()
    }

    @JvmStatic
    fun appendCharAndToString(str1: StringBuilder, str: Int, char: Char): String {
        str1.append(str).append(char)
        return str1.toString()
    }

    @JvmStatic
    fun concat(stringBuilder: StringBuilder, str1: String): String {
        // str1 comes first and the builder's contents follow, e.g. builder "bc" and "a" give
        // "abc". The builder itself is left unchanged.
        return StringBuilder(str1).append(stringBuilder).toString()
    }

    @JvmStatic
    fun appendAndToString(stringBuilder: StringBuilder, str: String, s: String, str3: String): String {
        stringBuilder.append(str).append(s).append(str3)
        return stringBuilder.toString()
    }

    @JvmStatic
    fun builderOf(str1: String, str2: Int, str3: String, str4: Int, str5: String): StringBuilder {
       // Returns the builder rather than a String so the caller can keep appending.
       return StringBuilder(str1).append(str2).append(str3).append(str4).append(str5)
    }

    @JvmStatic
    fun buildStringBuilder(str1: String, str2: String, str3: String): StringBuilder {
       return StringBuilder(str1).append(str2).append(str3)
    }

    @JvmStatic
    fun showFormattedToast(resId: Int, vararg result: Any?) {
       // The vararg array is spread back into getString as format arguments.
       val string = StringUtils.getString(resId, *result)
       showToastMessage(string)
    }

    @JvmStatic
    fun setColoredText(context: Context, colorResId: Int, text: String, valueTv: AppCompatTextView) {
        // The resource id is first resolved to a color int through the context, then used to build
        // the spans.
        val textValue = AnnouncementUtils.applyColorSpans(context.getColor(colorResId), text)
        valueTv.text = textValue
    }

    @JvmStatic
    fun loadAnnouncementIcon(ivLeft: RoundRectImageView, data: AnnouncementMessage, ivRight: RoundRectImageView) {
        ivRight.loadWithDefaults(data.icon)
    }

    @JvmStatic
    fun enqueueImageRequest(builder: ImageRequest.Builder, ivRight: ImageView, imageLoader: ImageLoader) {
        // The target must be set before build() so the built request carries the view. enqueue
        // then loads it asynchronously.
        builder.target(ivRight)
        imageLoader.enqueue(builder.build())
    }

    @JvmStatic
    fun appendExceptionAndLog(e: Exception, sb: StringBuilder, tag: String) {
        // A null exception message is appended as the text "null".
        sb.append(e.message)
        Zlog.write(tag, sb.toString())
    }

    @JvmStatic
    fun resumeWithFailure(ise: IllegalStateException, continuation: CancellableContinuation<*>) {
        // Resumes the suspended coroutine so that ise is thrown at its suspension point.
        continuation.resumeWith(Result.failure(ise))
    }
}

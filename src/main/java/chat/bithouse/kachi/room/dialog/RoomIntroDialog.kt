/*
 * A full-screen dialog that slides in from the top to show a room intro title and body. Tapping
 * the blank area dismisses it. `resetContent` runs on setup and again on every resume. It sets the
 * title to null, which hides the title view, and it clears the body text.
 */
package chat.bithouse.kachi.room.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.dialog.BaseDialogFragment
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomIntroDialog : BaseDialogFragment(),View.OnClickListener {
    
    /**
     * Both views are found in `initViews`; `resetContent` uses safe calls, so it does nothing
     * before they are bound.
     */
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    
    override fun getDimAmount(): Float = 0.3f
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutId(): Int = R.layout.dialog_room_intro
    override fun getAnimationStyle(): Int = R.style.DialogTopInOut
    
    override fun initViews() {
        titleView = findView(R.id.tv_intro_title)
        contentView = findView(R.id.tv_intro_content)
        findView<View>(R.id.v_blank)?.setOnClickListener(this)
        resetContent()
    }
    
    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        when(v?.id){
            R.id.v_blank ->{
                this.dismissAllowingStateLoss()
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the base dialog theme and only removes the window title.
        this.setStyle(STYLE_NO_TITLE,0)
    }
    
    override fun onResume() {
        super.onResume()
        resetContent()
    }
    
    private fun resetContent(){
        // The title is always null, so the check below always hides the title view.
        val title:String? = null
        titleView?.text = title
        titleView?.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        
        // The body is cleared on every resume, so any text set elsewhere does not outlive a pause.
        contentView?.text = null
    }
}

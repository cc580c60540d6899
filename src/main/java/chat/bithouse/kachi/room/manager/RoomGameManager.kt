/*
 * Runs the game banner strip in the room. initView inflates the layout, wires the banner pager to
 * the shared gameBanners list and sets up the game center logo. getGameList sends the banner
 * request, and GameListRequestListener refills that same list and refreshes bannerView. The room
 * id for both comes from listener, which must be set before initView or nothing is built.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.utils.requireLifecycleOwner
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.manager.GameManager
import chat.bithouse.kachi.room.create.request.RoomGameListRequest
import chat.bithouse.kachi.room.data.GameBannerInfo
import chat.bithouse.kachi.room.view.RoomGameListenerImpl
import coil.Coil
import coil.request.ImageRequest
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import unnamed.ListenerAdapter

class RoomGameManager(context: Context) : RoomBaseManager(context) {

    interface RoomGameListener {

    }

    var listener: RoomGameListener? = null
    var bannerView: BannerViewPager<GameBannerInfo>? = null
    private var indicatorView: IndicatorView? = null
    private var logoView: ImageView? = null

    /**
     * The same list object is given to the pager in create() and is cleared and refilled by the
     * request listener, so it is never reassigned.
     */
    val gameBanners = ArrayList<GameBannerInfo>()
    /**
     * Lazy so one adapter instance is reused if initView runs again.
     */
    private val adapterLazy = lazy { RoomGameBannerAdapter() }
    /**
     * Clears listener after release, so later initView calls return early.
     */
    override fun onRoomDestroy() {
        release()
        listener = null;
    }

    fun initView() {
        listener ?: return
        setContentView(R.layout.room_game_view)

        val container: ViewGroup = findViewById(R.id.container)
        // Any previous loading manager is released before a new one replaces it.
        loadingManager?.release()
        loadingManager = LoadingManager(container, this)

        bannerView = findViewById(R.id.banner)
        indicatorView = findViewById(R.id.mIndicatorView)
        logoView = findViewById(R.id.gameLogoIV)

        bannerView?.run {
            setAdapter(adapterLazy.value)
            setLifecycleRegistry(this@RoomGameManager.context.requireLifecycleOwner().lifecycle)
            setIndicatorStyle(3)
            // At density 3 this is 6px, so both slider widths below get 12px.
            val roundRatio = SizeUtils.dp2px(2f)
            setIndicatorSliderWidth(roundRatio * 2, roundRatio * 2)
            setIndicatorSliderGap(SizeUtils.dp2px(4f))
            // Auto-scroll interval in milliseconds.
            setInterval(5000)

            this@RoomGameManager.indicatorView?.let { setIndicatorView(it) }
            val normalSliderColor = context.getColor(R.color.color_f0f5f5_alpha70)
            val checkedSliderColor = context.getColor(R.color.color_f0f5f5)
            setIndicatorSliderColor(normalSliderColor, checkedSliderColor)

            setIndicatorHeight(SizeUtils.dp2px(4f))
            // Page clicks go to ListenerAdapter with this manager and the pager.
            setOnPageClickListener(ListenerAdapter(this@RoomGameManager, this))
            create(gameBanners)
        }

        /** LOGO **/
        logoView?.run {
            // Icon comes from app config; the bundled drawable shows while loading and on error or
            // no config.
            val pic = AppConfig.getConfig()?.gameCenter?.gameCenterIcon
            val loader = Coil.imageLoader(context)
            val builder = ImageRequest.Builder(context)
            builder.data(pic)
            builder.target(this)
            builder.allowHardware(false)
            builder.placeholder(R.drawable.icon_game_room_logo)
            builder.error(R.drawable.icon_game_room_logo)
            loader.enqueue(builder.build())
            setSingleClickListener {
                // Without a fragment manager the click does nothing.
                val fragmentManager: FragmentManager = this@RoomGameManager.fragmentManager ?: return@setSingleClickListener
                GameManager.openGameCenter(
                    this@RoomGameManager.context,
                    fragmentManager,
                    roomId = (listener as RoomGameListenerImpl?)?.getRoomId()
                )
            }
        }

    }

    /** Loads the banners; GameListRequestListener refills gameBanners. */
    fun getGameList() {
        RoomGameListRequest().also {
            // Room id comes from the listener, null when none is set.
            it.liveId = (listener as RoomGameListenerImpl?)?.getRoomId()
            it.listener = GameListRequestListener(this)
        }.run { execute() }
    }
}

/*
 * Collects user actions. Static hooks receive view, dialog, radio, list, menu and touch callbacks
 * and forward them to the current instance. The instance checks isEnabled and its own filters,
 * describes the element through AopUtils and records a click through the pipeline. The instance is
 * set by the constructor and by onInstall and is cleared by onUninstall, so hooks called while it
 * is null do nothing. initialize registers lifecycle callbacks when the options context is an
 * Application. Created and resumed activities are then handed to ActivityTracker in a task posted
 * to their decor view, and destroyed ones are stopped. trackedActivityHashes keeps any activity
 * from being tracked twice at the same time.
 */
package com.tordenix.rum.capture.action;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import com.tordenix.rum.android.sdk.agent.AgentContext;
import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.event.EventRecorder;
import com.tordenix.rum.android.sdk.gesture.ActivityTracker;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.session.SessionManager;
import com.tordenix.rum.android.sdk.settings.AppConfig2;
import com.tordenix.rum.android.sdk.clock.ClockUtil;
import com.tordenix.rum.android.sdk.util.AopUtils;
import com.tordenix.rum.core.capture.ICapturePipeline;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 用户行为采集服务
 * <p>
 * 负责采集用户手势事件，记录用户操作
 */
public class CaptureActionService extends CaptureService implements Application.ActivityLifecycleCallbacks {

    public static final String tag = "CaptureActionService";

    /**
     * 动作采集管道
     */
    public final CaptureActionPipeline pipeline;

    // ========== 手势追踪相关字段 ==========

    /**
     * 应用上下文
     */
    public Application application;

    /**
     * Activity 追踪器
     */
    public ActivityTracker activityTracker;

    /**
     * 已追踪手势的 Activity Hash 列表
     * <p>
     * 用于避免重复追踪
     */
    public final List<Integer> trackedActivityHashes = new LinkedList<>();

    /**
     * Every static hook reads this field and does nothing while it is null. The most recently
     * constructed or installed service replaces any earlier one.
     */
    public static CaptureActionService instance;

    /**
     * 创建用户行为采集服务实例
     *
     * @param options  SDK 配置选项
     * @param recorder 事件记录器
     * @return CaptureActionService 实例
     */
    public static CaptureActionService createService(SdkOptions options, EventRecorder recorder) {
        // The pipeline is built here and passed in, so on this path the constructor's cast always
        // succeeds.
        return new CaptureActionService(options, recorder, new CaptureActionPipeline(options, recorder));
    }


    @Override
    public String captureName() {
        return "action";
    }

    @Override
    public String captureType() {
        return "action";
    }

    /**
     * 构造函数
     *
     * @param options  SDK 配置选项
     * @param recorder 事件记录器
     */
    public CaptureActionService(
        SdkOptions options, EventRecorder recorder, ICapturePipeline<?> pipeline) {
        super(options, recorder, pipeline);

        // The cast throws ClassCastException for any other pipeline type. The instance is
        // published here already, before onInstall runs, so static hooks work as soon as the
        // service is constructed.
        this.pipeline = (CaptureActionPipeline)pipeline;
        instance = this;
    }

    /**
     * 获取 CaptureActionPipeline 实例
     *
     * @return CaptureActionPipeline 实例
     */
    public CaptureActionPipeline getPipeline() {
        return pipeline;
    }

    @Override
    public void onInstall(AgentContext agentContext) {
        instance = this;
    }

    @Override
    public void onUninstall(AgentContext agentContext) {
        // cleanup runs first, to unregister the lifecycle callbacks and drop the tracker and
        // hashes. The instance is cleared afterwards, which makes every static hook a no-op.
        cleanup();
        instance = null;
    }

    // ========== 静态方法 ==========

    /**
     * 记录自定义动作事件（静态方法）
     *
     * @param actionName 动作名称
     * @param actionType 动作类型
     */
    public static void recordAction(String actionName, String actionType) {
        // Each hook reads getInstance once into a local, so the field being cleared between the
        // null check and the call cannot lead to a null dereference.
        CaptureActionService instance = getInstance();
        if (instance == null) {
            return;
        }
        // This goes through startActionSpan rather than the pipeline, so the event includes
        // session.id and always has isCustom false.
        instance.startActionSpan(actionName, actionType, false, null);
    }

    /**
     * 记录点击事件（静态方法）
     *
     * @param elementDescription 元素描述
     */
    public static void recordClickStatic(String elementDescription) {
        CaptureActionService instance = getInstance();
        if (instance == null) {
            return;
        }
        instance.recordClick(elementDescription);
    }

    /**
     * 监听对话框按钮点击
     *
     * @param dialog 对话框
     * @param which  按钮索引
     */
    public static void onDialogClick(DialogInterface dialog, int which) {
        CaptureActionService instance = getInstance();
        if (instance == null) {
            return;
        }
        instance.recordDialogClick(dialog, which);
    }

    /**
     * 监听视图点击
     *
     * @param view 被点击的视图
     */
    public static void onViewClick(View view) {
        CaptureActionService instance = getInstance();
        if (instance == null) {
            return;
        }
        instance.recordViewClick(view);
    }

    /**
     * 监听单选按钮组选中变化
     *
     * @param group 单选按钮组
     * @param id    选中的按钮 ID
     */
    public static void onRadioClick(RadioGroup group, int id) {
        CaptureActionService instance = getInstance();
        if (instance == null) {
            return;
        }
        instance.recordRadioClick(group, id);
    }

    /**
     * 监听适配器视图点击
     *
     * @param parent   适配器视图
     * @param view     被点击的项视图
     * @param position 项位置
     */
    public static void onAdapterItemClick(AdapterView<?> parent, View view, int position) {
        CaptureActionService instance = getInstance();
        if (instance == null) {
            return;
        }
        instance.recordAdapterItemClick(parent, view, position);
    }

    /**
     * 监听可扩展列表子项点击
     *
     * @param parent        可扩展列表视图
     * @param view          被点击的子项视图
     * @param groupPosition 组位置
     * @param childPosition 子项位置
     */
    public static void onExpandableChildClick(
        ExpandableListView parent, View view, int groupPosition, int childPosition) {
        CaptureActionService instance = getInstance();
        if (instance == null) {
            return;
        }
        instance.recordExpandableChildClick(parent, view, groupPosition, childPosition);
    }

    /**
     * 监听菜单项点击
     *
     * @param item 菜单项
     */
    public static void onMenuItemClick(MenuItem item) {
        CaptureActionService instance = getInstance();
        if (instance == null) {
            return;
        }
        instance.recordMenuItemClick(item);
    }

    /**
     * 监听视图触摸事件
     *
     * @param view  被触摸的视图
     * @param event 触摸事件
     */
    public static void onViewTouch(View view, MotionEvent event) {
        CaptureActionService instance = getInstance();
        if (instance == null) {
            return;
        }
        // recordViewTouchAction keeps only ACTION_UP, so a single tap yields at most one click
        // from this hook.
        instance.recordViewTouchAction(view, event);
    }

    /**
     * 获取 CaptureActionService 实例
     *
     * @return CaptureActionService 实例，如果未初始化则返回 null
     */
    public static CaptureActionService getInstance() {
        return instance;
    }

    // ==================== 实例方法实现 ====================

    /**
     * 开始动作 Span
     *
     * @param actionName 动作名称
     * @param actionType 动作类型
     * @param isCustom   是否自定义动作
     */
    public final void startActionSpan(
        String actionName, String actionType, boolean isCustom, HashMap<String, Object> extra) {
        // Only this instance's enabled state is checked; whether it is the current static instance
        // is not.
        if (!isEnabled()) {
            return;
        }

        Logger2.debug(
            tag,
            "Start action span, view id: %s, view name: %s, session id: %s",
            AppConfig2.getAppId(),
            AppConfig2.getAppName(),
            SessionManager.sessionId);

        // The map is a plain HashMap, so key order is unspecified, unlike the LinkedHashMap maps
        // built by the pipeline.
        Map<String, Object> attributes = new HashMap<String, Object>() {{
            put("timestamp", ClockUtil.now());
            put("session.id", SessionManager.sessionId);
            put("view.id", AppConfig2.getAppId());
            put("view.name", AppConfig2.getAppName());
            put("action.type", actionType);
            put("action.name", actionName);
            put("action.is_custom", isCustom);
            put("event_type", "action");
        }};

        EventRecorder.record(actionName, attributes);
    }

    /**
     * 记录点击事件
     *
     * @param elementDescription 元素描述
     */
    public final void recordClick(String elementDescription) {
        if (!isEnabled()) {
            return;
        }
        // The pipeline's recordAction skips its own enablement check, so this isEnabled check is
        // the only gate on this path.
        pipeline.recordAction(elementDescription, "click");
    }

    // ========== 手势追踪相关方法 ==========

    /**
     * 初始化手势追踪
     * <p>
     * 注册 Activity 生命周期回调，监听 Activity 的创建和销毁
     */
    public final void initialize() {
        Context context = options.getContext();
        // Lifecycle callbacks can only be registered on an Application. Any other Context leaves
        // activityTracker null, so scheduleActivityTracking returns early for every activity.
        if (!(context instanceof Application)) {
            Logger2.warn(tag, "Context is not Application, gesture tracking disabled");
            return;
        }

        this.application = (Application)context;
        this.activityTracker = new ActivityTracker(pipeline);

        // 注册 Activity 生命周期回调
        application.registerActivityLifecycleCallbacks(this);
        Logger2.info(tag, "Gesture tracking initialized, registered activity lifecycle callbacks");
    }

    /**
     * 清理手势追踪资源
     */
    public final void cleanup() {
        // application is null if initialize never ran or its context was not an Application, and
        // in that case there is nothing to unregister.
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            Logger2.info(tag, "Gesture tracking cleanup, unregistered activity lifecycle callbacks");
        }
        this.activityTracker = null;
        // Clearing the hashes lets activities be tracked again if initialize runs later.
        this.trackedActivityHashes.clear();
        this.application = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    /**
     * onActivityCreated and onActivityResumed both schedule tracking, so an activity created
     * before initialize is still picked up the next time it resumes. The hash checks stop a second
     * start when both callbacks fire.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 在下一次 GUI 刷新时开始追踪
        scheduleActivityTracking(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Activity 恢复时也尝试追踪
        scheduleActivityTracking(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // 停止追踪
        if (activityTracker != null) {
            // stopTracking is called whether or not tracking ever started for this activity, for
            // example when the activity was destroyed before its posted task ran.
            activityTracker.stopTracking(activity);
        }
        // An identity hash is used because it cannot be changed by an Activity subclass overriding
        // hashCode.
        int hash = System.identityHashCode(activity);
        // Passing Integer.valueOf calls remove(Object) and removes the matching value. A bare int
        // would call remove(int index) and remove whatever element sits at that position.
        trackedActivityHashes.remove(Integer.valueOf(hash));

        Logger2.debug(tag, "Gesture tracking stopped for Activity: %s (hash: %d)", activity.getClass().getSimpleName(), hash);
    }

    /**
     * 安排 Activity 追踪任务
     * <p>
     * 在下一次 GUI 刷新时开始追踪，确保窗口已初始化
     *
     * @param activity Activity 实例
     */
    public final void scheduleActivityTracking(Activity activity) {
        // A null tracker, which happens after cleanup or when initialize did not complete, or a
        // disabled service, stops any new tracking from being scheduled.
        if (activity == null || activityTracker == null || !isEnabled()) {
            return;
        }

        int hash = System.identityHashCode(activity);

        // 避免重复追踪
        if (trackedActivityHashes.contains(hash)) {
            // This early check only avoids posting a task. Two calls in a row can still both post,
            // and the second check in startActivityTracking is what prevents a double start.
            return;
        }

        // 在下一次 GUI 刷新时开始追踪
        activity.getWindow().getDecorView().post(() -> startActivityTracking(activity, hash));
    }


    /**
     * 开始追踪指定 Activity
     *
     * @param activity Activity 实例
     * @param hash     Activity hash
     */
    private void startActivityTracking(Activity activity, int hash) {
        // Checked again because cleanup or an earlier posted task may have run between post and this task.
        if (activityTracker != null && !trackedActivityHashes.contains(hash)) {
            activityTracker.startTracking(activity);
            // The hash is added only after startTracking returns, so if startTracking throws, the
            // activity remains eligible to be tracked on its next resume.
            trackedActivityHashes.add(hash);
            Logger2.debug(tag, "Gesture tracking started for Activity: %s (hash: %d)", activity.getClass().getSimpleName(), hash);
        }
    }

    // ========== 手势事件记录方法 ==========

    /**
     * 记录对话框按钮点击
     *
     * @param dialog 对话框
     * @param which  按钮索引
     */
    public final void recordDialogClick(DialogInterface dialog, int which) {
        // Only android.app.Dialog instances can be described; any other DialogInterface
        // implementation records nothing.
        if (!isEnabled() || !(dialog instanceof Dialog)) {
            return;
        }

        Dialog d = (Dialog)dialog;
        String description = AopUtils.getDialogButtonDescription(d, which);
        pipeline.recordAction(description, "click");
    }

    /**
     * 记录视图点击
     *
     * @param view 被点击的视图
     */
    public final void recordViewClick(View view) {
        if (!isEnabled()) {
            return;
        }
        // Only a view that is in the pressed state counts, so a click delivered while the view is
        // not pressed records nothing.
        if (view == null || !view.isPressed()) {
            return;
        }

        String description = AopUtils.describeView(view);
        pipeline.recordAction(description, "click");
    }

    /**
     * 记录单选按钮组选中变化
     *
     * @param group     单选按钮组
     * @param checkedId 选中的按钮 ID
     */
    public final void recordRadioClick(RadioGroup group, int checkedId) {
        if (!isEnabled() || group == null) {
            return;
        }
        // The RadioGroup is what gets described here, not the button that was checked.
        String description = AopUtils.describeView(group);
        pipeline.recordAction(description, "click");
    }

    /**
     * 记录适配器视图点击
     *
     * @param parent   适配器视图
     * @param view     被点击的项视图
     * @param position 项位置
     */
    public final void recordAdapterItemClick(AdapterView<?> parent, View view, int position) {
        if (!isEnabled() || view == null) {
            return;
        }

        // The description comes from the item view alone; parent and position are not passed to
        // AopUtils.
        String description = AopUtils.describeView(view);
        pipeline.recordAction(description, "click");
    }

    /**
     * 记录可扩展列表子项点击
     *
     * @param parent        可扩展列表视图
     * @param view          被点击的子项视图
     * @param groupPosition 组位置
     * @param childPosition 子项位置
     */
    public final void recordExpandableChildClick(
        ExpandableListView parent, View view, int groupPosition, int childPosition) {
        if (!isEnabled() || view == null) {
            return;
        }

        String description = AopUtils.describeView(view);
        pipeline.recordAction(description, "click");
    }

    /**
     * 记录菜单项点击
     *
     * @param item 菜单项
     */
    public final void recordMenuItemClick(MenuItem item) {
        if (!isEnabled() || item == null) {
            return;
        }

        // Menu items are not views, so they go through their own AopUtils description method.
        String description = AopUtils.getMenuItemDescription(item);
        pipeline.recordAction(description, "click");
    }

    /**
     * 记录视图触摸事件
     *
     * @param view  被触摸的视图
     * @param event 触摸事件
     */
    public final void recordViewTouchAction(View view, MotionEvent event) {
        if (!isEnabled() || view == null) {
            return;
        }

        // 只处理 ACTION_UP 事件
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }

        // The view must still be pressed when ACTION_UP arrives, so a touch whose pressed state
        // was already cleared records nothing.
        if (!view.isPressed()) {
            return;
        }

        // 记录普通点击事件
        String description = AopUtils.describeView(view);
        pipeline.recordAction(description, "click");
    }
}

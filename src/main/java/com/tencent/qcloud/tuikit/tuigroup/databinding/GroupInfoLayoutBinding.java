/*
 * Gives typed, non-null access to the 26 child views of the group_info_layout layout and to its
 * LinearLayout root. The two inflate overloads turn the layout resource into a view tree and pass
 * its root to bind. bind can also be called directly on a tree that was inflated elsewhere. bind
 * looks up every required ID in a fixed order, stops at the first one that is absent, and builds
 * an instance only once all 26 are found. The resulting object holds final references and never
 * looks views up again, so callers read its fields instead of searching the tree themselves.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ThrowHelperAdapter;

public final class GroupInfoLayoutBinding implements ViewBinding {
    /**
     * The layout's top view is kept private and exposed only through getRoot. bind casts the
     * passed view to LinearLayout, so a layout whose root is another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is assigned once in the constructor from a lookup in bind and never
     * changes afterwards. The fields therefore stay tied to the tree bind was given, and holding a
     * binding keeps that whole tree reachable.
     */
    @NonNull
    public final LineControllerView chatBackground;

    @NonNull
    public final LineControllerView chatToTopSwitch;

    /**
     * foldBottomLine and foldTopLine are declared as plain View and looked up without a cast, so
     * any view type carrying those IDs satisfies bind.
     */
    @NonNull
    public final View foldBottomLine;

    @NonNull
    public final LineControllerView foldGroupChat;

    @NonNull
    public final View foldTopLine;

    @NonNull
    public final TextView groupAccount;

    @NonNull
    public final TextView groupAccountTag;

    @NonNull
    public final TextView groupChangeOwnerButton;

    @NonNull
    public final TextView groupClearMsgButton;

    @NonNull
    public final RelativeLayout groupDetailArea;

    @NonNull
    public final ImageView groupDetailArrow;

    @NonNull
    public final TextView groupDissolveButton;

    /**
     * bind casts the view found under group_icon to ShadeImageView, so the layout must declare
     * that class or a subclass there, or bind throws ClassCastException.
     */
    @NonNull
    public final ShadeImageView groupIcon;

    /**
     * groupInfoTitleBar, like the LineControllerView fields, is a tuicore component type. Its cast
     * in bind fixes which class the layout may use under group_info_title_bar.
     */
    @NonNull
    public final TitleBarLayout groupInfoTitleBar;

    @NonNull
    public final LineControllerView groupManage;

    @NonNull
    public final LineControllerView groupMemberBar;

    @NonNull
    public final GridView groupMembers;

    @NonNull
    public final TextView groupName;

    /**
     * groupNotice is a LinearLayout container, while groupNoticeText is looked up on its own as a
     * TextView. Both are required, so removing either from the layout makes bind fail.
     */
    @NonNull
    public final LinearLayout groupNotice;

    @NonNull
    public final TextView groupNoticeText;

    @NonNull
    public final LineControllerView groupTypeBar;

    @NonNull
    public final LineControllerView joinTypeBar;

    /**
     * layoutFold, foldGroupChat and the two fold divider Views are separate required lookups, and
     * bind needs all four to be present.
     */
    @NonNull
    public final RelativeLayout layoutFold;

    @NonNull
    public final LineControllerView msgRevOption;

    @NonNull
    public final LineControllerView selfNicknameBar;

    @NonNull
    public final LinearLayout viewMoreGroupMembers;

    /**
     * The constructor is private, so instances come only from bind after every lookup has
     * succeeded. Its parameters follow the same alphabetical order as the fields and the lookups.
     */
    private GroupInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull LineControllerView chatBackground,
            @NonNull LineControllerView chatToTopSwitch, @NonNull View foldBottomLine,
            @NonNull LineControllerView foldGroupChat, @NonNull View foldTopLine, @NonNull TextView groupAccount,
            @NonNull TextView groupAccountTag, @NonNull TextView groupChangeOwnerButton,
            @NonNull TextView groupClearMsgButton, @NonNull RelativeLayout groupDetailArea,
            @NonNull ImageView groupDetailArrow, @NonNull TextView groupDissolveButton,
            @NonNull ShadeImageView groupIcon, @NonNull TitleBarLayout groupInfoTitleBar,
            @NonNull LineControllerView groupManage, @NonNull LineControllerView groupMemberBar,
            @NonNull GridView groupMembers, @NonNull TextView groupName, @NonNull LinearLayout groupNotice,
            @NonNull TextView groupNoticeText, @NonNull LineControllerView groupTypeBar,
            @NonNull LineControllerView joinTypeBar, @NonNull RelativeLayout layoutFold,
            @NonNull LineControllerView msgRevOption, @NonNull LineControllerView selfNicknameBar,
            @NonNull LinearLayout viewMoreGroupMembers) {
        this.rootView = rootView;
        this.chatBackground = chatBackground;
        this.chatToTopSwitch = chatToTopSwitch;
        this.foldBottomLine = foldBottomLine;
        this.foldGroupChat = foldGroupChat;
        this.foldTopLine = foldTopLine;
        this.groupAccount = groupAccount;
        this.groupAccountTag = groupAccountTag;
        this.groupChangeOwnerButton = groupChangeOwnerButton;
        this.groupClearMsgButton = groupClearMsgButton;
        this.groupDetailArea = groupDetailArea;
        this.groupDetailArrow = groupDetailArrow;
        this.groupDissolveButton = groupDissolveButton;
        this.groupIcon = groupIcon;
        this.groupInfoTitleBar = groupInfoTitleBar;
        this.groupManage = groupManage;
        this.groupMemberBar = groupMemberBar;
        this.groupMembers = groupMembers;
        this.groupName = groupName;
        this.groupNotice = groupNotice;
        this.groupNoticeText = groupNoticeText;
        this.groupTypeBar = groupTypeBar;
        this.joinTypeBar = joinTypeBar;
        this.layoutFold = layoutFold;
        this.msgRevOption = msgRevOption;
        this.selfNicknameBar = selfNicknameBar;
        this.viewMoreGroupMembers = viewMoreGroupMembers;
    }

    /**
     * Returns the same LinearLayout that bind received. After inflate(inflater) it has no parent,
     * so the caller must add it to a hierarchy, for example through setContentView, before it
     * shows.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). With no parent, the inflater ignores the root's
     * layout_* attributes until the view is placed in a container.
     */
    @NonNull
    public static GroupInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     * If attachToParent is false, parent may be null and is only consulted while inflating.
     */
    @NonNull
    public static GroupInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing true here would make inflate return parent instead of the new root, which bind
        // cannot use. Passing false with a non-null parent still lets the inflater build matching
        // LayoutParams, and the root is then attached by hand below.
        View root = inflater.inflate(R.layout.group_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind validates an existing tree rather than creating one, so it accepts any root whose
     * descendants carry the 26 expected IDs with compatible view types.
     */
    @NonNull
    public static GroupInfoLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block and set before each lookup. When a lookup
        // breaks out, id still holds the ID that failed, and the error message can name it.
        int id;
        // The labeled block works as a single exit for all failures: each missing view jumps past
        // the construction with break, and only falling through to the end builds the binding.
        // Checks run in alphabetical field order and the first miss wins. For example, if both
        // group_icon and group_name are absent, the message names group_icon because it is checked
        // first.
        missingId: {
            id = R.id.chat_background;
            // ViewBindings.findChildViewById searches below rootView and returns null when no view
            // has the ID. A found view of the wrong class makes this cast throw ClassCastException
            // before the null test runs.
            LineControllerView chatBackground = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (chatBackground == null) {
                break missingId;
            }

            id = R.id.chat_to_top_switch;
            LineControllerView chatToTopSwitch = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (chatToTopSwitch == null) {
                break missingId;
            }

            id = R.id.fold_bottom_line;
            // No cast is needed because the field is declared as View.
            View foldBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (foldBottomLine == null) {
                break missingId;
            }

            id = R.id.fold_group_chat;
            LineControllerView foldGroupChat = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (foldGroupChat == null) {
                break missingId;
            }

            id = R.id.fold_top_line;
            View foldTopLine = ViewBindings.findChildViewById(rootView, id);
            if (foldTopLine == null) {
                break missingId;
            }

            id = R.id.group_account;
            TextView groupAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupAccount == null) {
                break missingId;
            }

            id = R.id.group_account_tag;
            TextView groupAccountTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupAccountTag == null) {
                break missingId;
            }

            id = R.id.group_change_owner_button;
            TextView groupChangeOwnerButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupChangeOwnerButton == null) {
                break missingId;
            }

            id = R.id.group_clear_msg_button;
            TextView groupClearMsgButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupClearMsgButton == null) {
                break missingId;
            }

            id = R.id.group_detail_area;
            RelativeLayout groupDetailArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (groupDetailArea == null) {
                break missingId;
            }

            id = R.id.group_detail_arrow;
            ImageView groupDetailArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (groupDetailArrow == null) {
                break missingId;
            }

            id = R.id.group_dissolve_button;
            TextView groupDissolveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupDissolveButton == null) {
                break missingId;
            }

            id = R.id.group_icon;
            ShadeImageView groupIcon = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
            if (groupIcon == null) {
                break missingId;
            }

            id = R.id.group_info_title_bar;
            TitleBarLayout groupInfoTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (groupInfoTitleBar == null) {
                break missingId;
            }

            id = R.id.group_manage;
            LineControllerView groupManage = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (groupManage == null) {
                break missingId;
            }

            id = R.id.group_member_bar;
            LineControllerView groupMemberBar = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (groupMemberBar == null) {
                break missingId;
            }

            id = R.id.group_members;
            // groupMembers is cast to GridView, so a list or recycler view under group_members
            // would fail this cast.
            GridView groupMembers = (GridView) ViewBindings.findChildViewById(rootView, id);
            if (groupMembers == null) {
                break missingId;
            }

            id = R.id.group_name;
            TextView groupName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.group_notice;
            LinearLayout groupNotice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (groupNotice == null) {
                break missingId;
            }

            id = R.id.group_notice_text;
            TextView groupNoticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupNoticeText == null) {
                break missingId;
            }

            id = R.id.group_type_bar;
            LineControllerView groupTypeBar = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (groupTypeBar == null) {
                break missingId;
            }

            id = R.id.join_type_bar;
            LineControllerView joinTypeBar = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (joinTypeBar == null) {
                break missingId;
            }

            id = R.id.layout_fold;
            RelativeLayout layoutFold = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFold == null) {
                break missingId;
            }

            id = R.id.msg_rev_option;
            LineControllerView msgRevOption = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (msgRevOption == null) {
                break missingId;
            }

            id = R.id.self_nickname_bar;
            LineControllerView selfNicknameBar = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
            if (selfNicknameBar == null) {
                break missingId;
            }

            id = R.id.view_more_group_members;
            LinearLayout viewMoreGroupMembers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewMoreGroupMembers == null) {
                break missingId;
            }

            // Reached only when all 26 lookups returned non-null. rootView is cast to LinearLayout
            // here rather than earlier, so a wrong root type surfaces only after every child was
            // found.
            return new GroupInfoLayoutBinding((LinearLayout) rootView, chatBackground, chatToTopSwitch,
                    foldBottomLine, foldGroupChat, foldTopLine, groupAccount, groupAccountTag, groupChangeOwnerButton,
                    groupClearMsgButton, groupDetailArea, groupDetailArrow, groupDissolveButton, groupIcon,
                    groupInfoTitleBar, groupManage, groupMemberBar, groupMembers, groupName, groupNotice,
                    groupNoticeText, groupTypeBar, joinTypeBar, layoutFold, msgRevOption, selfNicknameBar,
                    viewMoreGroupMembers);
        }
        // Builds the message from the resource name of the missing ID, which getResourceName gives
        // in package:type/entry form, rather than the raw integer. The message is then handed to
        // ThrowHelperAdapter.throwNullPointer.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}

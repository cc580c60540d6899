/*
 * Holds typed references to the views of the dialog_room_level_info layout, so each one is reached
 * through a final field. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up 45 child views by id in a fixed order and stops at the first one that is absent.
 * When all are present, bind hands the root and the found views to the private constructor, which
 * stores them, and getRoot then returns that root. Each instance keeps only its own fields, and
 * none of them changes after construction.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.main.MainRoomTagView;

import unnamed.ThrowHelperAdapter;

/**
 * Instances come only from bind, because the constructor is private, and inflate reaches the
 * constructor through bind. Each instance refers to exactly one inflated tree, so a new tree needs
 * a new binding.
 */
public final class DialogRoomLevelInfoBinding implements ViewBinding {
    /**
     * The seven ConstraintLayout fields that start here are containers looked up among the root's
     * descendants. They are separate from rootView, which is the view passed to bind itself.
     */
    public final ConstraintLayout clAnnouncementContent;
    public final ConstraintLayout clLevelContent;
    public final ConstraintLayout clLevelExperienceProgress;
    public final ConstraintLayout clLevelInfoContent;
    public final ConstraintLayout clLevelLock;
    public final ConstraintLayout clLevelTodayExperienceProgress;
    public final ConstraintLayout clRoomInfo;
    /**
     * bind casts the found view to AppCompatEditText. The element under et_input_announcement must
     * be that class or a subclass, or bind throws ClassCastException instead of the missing-view
     * error.
     */
    public final AppCompatEditText etInputAnnouncement;
    public final AppCompatImageView ivAddFollow;
    /**
     * RoundRectImageView is an app class from the baseui package, not an AppCompat type. The cast
     * in bind ties this field to that class or its subclasses.
     */
    public final RoundRectImageView ivCover;
    public final AppCompatImageView ivEditAnnouncement;
    public final AppCompatImageView ivLevel;
    public final AppCompatImageView ivLevelFaq;
    public final AppCompatImageView ivLevelIcon;
    public final AppCompatImageView ivLevelLockIcon;
    public final AppCompatImageView ivNextLevelArrow;
    public final AppCompatImageView ivTopBg;
    public final AppCompatImageView ivTopLight;
    /**
     * Only the RecyclerView itself is stored here. bind sets no adapter or layout manager on it,
     * so the caller must supply both before it can show any items.
     */
    public final RecyclerView rvRoomTask;
    public final NestedScrollView scrollContent;
    /**
     * bind requires this Space like every other field. Deleting it from the layout makes bind
     * throw, unless its lookup, argument, parameter and field are all removed along with it.
     */
    public final Space spaceEnd;
    /**
     * MainRoomTagView is an app class. bind casts to it, so the layout must place that class or a
     * subclass under tag_view.
     */
    public final MainRoomTagView tagView;
    public final AppCompatTextView tvAnnouncementTitle;
    public final AppCompatTextView tvId;
    public final AppCompatTextView tvInputLimit;
    public final AppCompatTextView tvLevelExperience;
    public final AppCompatTextView tvLevelLockMsg;
    public final AppCompatTextView tvLevelTodayExperienceMsg;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvNextLevel;
    public final AppCompatTextView tvRoomLevelTitle;
    public final AppCompatTextView tvRoomTaskTitle;
    public final AppCompatTextView tvSaveInput;
    public final AppCompatTextView tvSaveInputTopRight;
    public final AppCompatTextView tvShowAnnouncement;
    /**
     * The View-typed fields from here down are stored without any cast in bind, so any view class
     * in the layout satisfies them. vLevelExperienceLight and vLevelTodayExperienceLight share the
     * v prefix but are narrowed to AppCompatImageView, and their lookups cast to that type.
     */
    public final View vLevelBg;
    public final View vLevelClick;
    public final View vLevelExperienceBg;
    public final AppCompatImageView vLevelExperienceLight;
    public final View vLevelExperienceProgress;
    public final View vLevelTodayExperienceBg;
    public final AppCompatImageView vLevelTodayExperienceLight;
    public final View vLevelTodayExperienceProgress;
    public final View vLine;
    public final View vMask;
    /**
     * rootView is private and is reached only through getRoot. It is the view given to bind, cast
     * to ConstraintLayout, and not one of the looked-up children.
     */
    private final ConstraintLayout rootView;

    /**
     * getRoot narrows the ViewBinding return type to ConstraintLayout through a covariant
     * override. Callers therefore get the layout type without casting, and the same instance comes
     * back on every call.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * A null parent with false means the root is not attached. It also gets no LayoutParams built
     * from its XML layout_ attributes, so the container that later adds it supplies default params
     * unless the caller sets them.
     */
    public static DialogRoomLevelInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always told not to attach (third argument false), even when attachToParent is true;
     * attaching is done afterwards with addView. A non-null viewGroup is still used to build the
     * root's LayoutParams from the XML. If attachToParent is true, viewGroup must be non-null or addView throws
     * NullPointerException. If attachToParent is false and viewGroup is given, the root is not added to it and
     * the caller must do so.
     */
    public static DialogRoomLevelInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater.inflate returns the inflated root itself, which
        // is why the result can go straight to bind. A malformed layout throws InflateException
        // here, before any binding exists.
        View inflate = layoutInflater.inflate(R.layout.dialog_room_level_info, viewGroup, false);
        if (attachToParent) {
            // addView runs before bind. If bind then throws because a view is missing, the root
            // has already been added to viewGroup and stays there.
            viewGroup.addView(inflate);
        }
        // bind receives the inflated root, not viewGroup. Its lookups therefore search only the
        // new tree, even when that tree is attached to a larger one.
        return bind(inflate);
    }

    /**
     * bind also accepts a view inflated elsewhere, as long as it is the root of this layout.
     * Passing a child, or the root of another layout, makes it fail at the first id not found
     * beneath that view.
     */
    public static DialogRoomLevelInfoBinding bind(View view) {
        // id always holds the id of the lookup now running, because it is set before each lookup.
        // When a check fails and control drops to the end, id names the first missing view in this
        // order. Later views that are also missing are never reported.
        int id = R.id.cl_announcement_content;
        // The checks run in order of id name, and each is nested inside the previous one, so one
        // null result skips every later lookup. Adding a view takes five changes kept in matching
        // positions: an id assignment, a lookup with its null check, a constructor argument, a
        // constructor parameter and a field.
        ConstraintLayout clAnnouncementContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_announcement_content);
        // Each lookup adds one level of nesting, so the closing braces after the return match the
        // lookups one for one. Every null branch ends at the same shared throw.
        if (clAnnouncementContent != null) {
            id = R.id.cl_level_content;
            ConstraintLayout clLevelContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_level_content);
            if (clLevelContent != null) {
                id = R.id.cl_level_experience_progress;
                // Each id assignment comes before its lookup, so when this lookup is the one that
                // returns null, id already holds the id to report. If an assignment moved below
                // its lookup, the message would name the previous view instead.
                ConstraintLayout clLevelExperienceProgress = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_level_experience_progress);
                if (clLevelExperienceProgress != null) {
                    id = R.id.cl_level_info_content;
                    ConstraintLayout clLevelInfoContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_level_info_content);
                    if (clLevelInfoContent != null) {
                        id = R.id.cl_level_lock;
                        ConstraintLayout clLevelLock = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_level_lock);
                        if (clLevelLock != null) {
                            id = R.id.cl_level_today_experience_progress;
                            ConstraintLayout clLevelTodayExperienceProgress = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_level_today_experience_progress);
                            if (clLevelTodayExperienceProgress != null) {
                                id = R.id.cl_room_info;
                                ConstraintLayout clRoomInfo = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_room_info);
                                if (clRoomInfo != null) {
                                    id = R.id.et_input_announcement;
                                    // A view that exists under this id but has another class fails
                                    // this cast with ClassCastException. The missing-view path is
                                    // not taken then, and the value already in id goes unused.
                                    AppCompatEditText etInputAnnouncement = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_input_announcement);
                                    if (etInputAnnouncement != null) {
                                        id = R.id.iv_add_follow;
                                        AppCompatImageView ivAddFollow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_add_follow);
                                        if (ivAddFollow != null) {
                                            id = R.id.iv_cover;
                                            // Only a RoundRectImageView or a subclass passes this
                                            // cast. An image view of any other class under
                                            // iv_cover throws ClassCastException before the null
                                            // check runs.
                                            RoundRectImageView ivCover = (RoundRectImageView) ViewBindings.findChildViewById(view, R.id.iv_cover);
                                            if (ivCover != null) {
                                                id = R.id.iv_edit_announcement;
                                                AppCompatImageView ivEditAnnouncement = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_edit_announcement);
                                                if (ivEditAnnouncement != null) {
                                                    id = R.id.iv_level;
                                                    AppCompatImageView ivLevel = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_level);
                                                    if (ivLevel != null) {
                                                        // Worked case: the layout lacks iv_level_faq. id
                                                        // becomes R.id.iv_level_faq here, the lookup below
                                                        // returns null, and control falls past every closing
                                                        // brace to the throw, whose message names
                                                        // iv_level_faq. iv_level_icon and every lookup after
                                                        // it never run.
                                                        id = R.id.iv_level_faq;
                                                        AppCompatImageView ivLevelFaq = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_level_faq);
                                                        if (ivLevelFaq != null) {
                                                            id = R.id.iv_level_icon;
                                                            AppCompatImageView ivLevelIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_level_icon);
                                                            if (ivLevelIcon != null) {
                                                                id = R.id.iv_level_lock_icon;
                                                                AppCompatImageView ivLevelLockIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_level_lock_icon);
                                                                if (ivLevelLockIcon != null) {
                                                                    id = R.id.iv_next_level_arrow;
                                                                    AppCompatImageView ivNextLevelArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_next_level_arrow);
                                                                    if (ivNextLevelArrow != null) {
                                                                        id = R.id.iv_top_bg;
                                                                        AppCompatImageView ivTopBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_top_bg);
                                                                        if (ivTopBg != null) {
                                                                            id = R.id.iv_top_light;
                                                                            AppCompatImageView ivTopLight = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_top_light);
                                                                            if (ivTopLight != null) {
                                                                                id = R.id.rv_room_task;
                                                                                // The search covers all descendants, not only direct
                                                                                // children, so this RecyclerView is found however
                                                                                // deeply it sits in the tree. The same holds for
                                                                                // every other lookup in bind.
                                                                                RecyclerView rvRoomTask = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_room_task);
                                                                                if (rvRoomTask != null) {
                                                                                    id = R.id.scroll_content;
                                                                                    NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_content);
                                                                                    if (scrollContent != null) {
                                                                                        id = R.id.space_end;
                                                                                        Space spaceEnd = (Space) ViewBindings.findChildViewById(view, R.id.space_end);
                                                                                        if (spaceEnd != null) {
                                                                                            id = R.id.tag_view;
                                                                                            MainRoomTagView tagView = (MainRoomTagView) ViewBindings.findChildViewById(view, R.id.tag_view);
                                                                                            if (tagView != null) {
                                                                                                id = R.id.tv_announcement_title;
                                                                                                AppCompatTextView tvAnnouncementTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_announcement_title);
                                                                                                if (tvAnnouncementTitle != null) {
                                                                                                    id = R.id.tv_id;
                                                                                                    // tv_id is an ordinary view id here. The field tvId
                                                                                                    // has nothing to do with the local int id, which
                                                                                                    // only tracks which lookup is running.
                                                                                                    AppCompatTextView tvId = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_id);
                                                                                                    if (tvId != null) {
                                                                                                        id = R.id.tv_input_limit;
                                                                                                        AppCompatTextView tvInputLimit = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_input_limit);
                                                                                                        if (tvInputLimit != null) {
                                                                                                            id = R.id.tv_level_experience;
                                                                                                            AppCompatTextView tvLevelExperience = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_level_experience);
                                                                                                            if (tvLevelExperience != null) {
                                                                                                                id = R.id.tv_level_lock_msg;
                                                                                                                AppCompatTextView tvLevelLockMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_level_lock_msg);
                                                                                                                if (tvLevelLockMsg != null) {
                                                                                                                    id = R.id.tv_level_today_experience_msg;
                                                                                                                    AppCompatTextView tvLevelTodayExperienceMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_level_today_experience_msg);
                                                                                                                    if (tvLevelTodayExperienceMsg != null) {
                                                                                                                        id = R.id.tv_name;
                                                                                                                        AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                                                                                                        if (tvName != null) {
                                                                                                                            id = R.id.tv_next_level;
                                                                                                                            AppCompatTextView tvNextLevel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_next_level);
                                                                                                                            if (tvNextLevel != null) {
                                                                                                                                id = R.id.tv_room_level_title;
                                                                                                                                AppCompatTextView tvRoomLevelTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_level_title);
                                                                                                                                if (tvRoomLevelTitle != null) {
                                                                                                                                    id = R.id.tv_room_task_title;
                                                                                                                                    AppCompatTextView tvRoomTaskTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_task_title);
                                                                                                                                    if (tvRoomTaskTitle != null) {
                                                                                                                                        id = R.id.tv_save_input;
                                                                                                                                        AppCompatTextView tvSaveInput = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_save_input);
                                                                                                                                        if (tvSaveInput != null) {
                                                                                                                                            id = R.id.tv_save_input_top_right;
                                                                                                                                            // tv_save_input and tv_save_input_top_right are
                                                                                                                                            // separate ids, each with its own check. If both are
                                                                                                                                            // absent, only tv_save_input is reported, because
                                                                                                                                            // the second lookup never runs.
                                                                                                                                            AppCompatTextView tvSaveInputTopRight = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_save_input_top_right);
                                                                                                                                            if (tvSaveInputTopRight != null) {
                                                                                                                                                id = R.id.tv_show_announcement;
                                                                                                                                                AppCompatTextView tvShowAnnouncement = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_show_announcement);
                                                                                                                                                if (tvShowAnnouncement != null) {
                                                                                                                                                    id = R.id.v_level_bg;
                                                                                                                                                    // From v_level_bg on, plain View results need no
                                                                                                                                                    // cast. They are held in locals whose names drop the
                                                                                                                                                    // v prefix, and they pass to the constructor as
                                                                                                                                                    // vLevelBg and the rest purely by position.
                                                                                                                                                    View levelBgView = ViewBindings.findChildViewById(view, R.id.v_level_bg);
                                                                                                                                                    if (levelBgView != null) {
                                                                                                                                                        id = R.id.v_level_click;
                                                                                                                                                        View levelClickView = ViewBindings.findChildViewById(view, R.id.v_level_click);
                                                                                                                                                        if (levelClickView != null) {
                                                                                                                                                            id = R.id.v_level_experience_bg;
                                                                                                                                                            View levelExperienceBgView = ViewBindings.findChildViewById(view, R.id.v_level_experience_bg);
                                                                                                                                                            if (levelExperienceBgView != null) {
                                                                                                                                                                id = R.id.v_level_experience_light;
                                                                                                                                                                // Unlike its View-typed neighbours, this v_ id is
                                                                                                                                                                // cast to AppCompatImageView. The element under
                                                                                                                                                                // v_level_experience_light must therefore be that
                                                                                                                                                                // class or a subclass.
                                                                                                                                                                AppCompatImageView vLevelExperienceLight = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.v_level_experience_light);
                                                                                                                                                                if (vLevelExperienceLight != null) {
                                                                                                                                                                    id = R.id.v_level_experience_progress;
                                                                                                                                                                    View levelExperienceProgressView = ViewBindings.findChildViewById(view, R.id.v_level_experience_progress);
                                                                                                                                                                    if (levelExperienceProgressView != null) {
                                                                                                                                                                        id = R.id.v_level_today_experience_bg;
                                                                                                                                                                        View levelTodayExperienceBgView = ViewBindings.findChildViewById(view, R.id.v_level_today_experience_bg);
                                                                                                                                                                        if (levelTodayExperienceBgView != null) {
                                                                                                                                                                            id = R.id.v_level_today_experience_light;
                                                                                                                                                                            AppCompatImageView vLevelTodayExperienceLight = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.v_level_today_experience_light);
                                                                                                                                                                            if (vLevelTodayExperienceLight != null) {
                                                                                                                                                                                id = R.id.v_level_today_experience_progress;
                                                                                                                                                                                View levelTodayExperienceProgressView = ViewBindings.findChildViewById(view, R.id.v_level_today_experience_progress);
                                                                                                                                                                                if (levelTodayExperienceProgressView != null) {
                                                                                                                                                                                    id = R.id.v_line;
                                                                                                                                                                                    View lineView = ViewBindings.findChildViewById(view, R.id.v_line);
                                                                                                                                                                                    if (lineView != null) {
                                                                                                                                                                                        id = R.id.v_mask;
                                                                                                                                                                                        // v_mask is the 45th and last lookup. Only when it
                                                                                                                                                                                        // is non-null does bind construct the binding.
                                                                                                                                                                                        View maskView = ViewBindings.findChildViewById(view, R.id.v_mask);
                                                                                                                                                                                        if (maskView != null) {
                                                                                                                                                                                            // The arguments follow field declaration order, with
                                                                                                                                                                                            // the cast root first. The root is cast only after
                                                                                                                                                                                            // all 45 lookups succeed, so a root that is not a
                                                                                                                                                                                            // ConstraintLayout throws ClassCastException here
                                                                                                                                                                                            // rather than the missing-view error. Two same-typed
                                                                                                                                                                                            // arguments swapped would still compile and would
                                                                                                                                                                                            // bind the wrong views.
                                                                                                                                                                                            return new DialogRoomLevelInfoBinding((ConstraintLayout) view, clAnnouncementContent, clLevelContent, clLevelExperienceProgress, clLevelInfoContent, clLevelLock, clLevelTodayExperienceProgress, clRoomInfo, etInputAnnouncement, ivAddFollow, ivCover, ivEditAnnouncement, ivLevel, ivLevelFaq, ivLevelIcon, ivLevelLockIcon, ivNextLevelArrow, ivTopBg, ivTopLight, rvRoomTask, scrollContent, spaceEnd, tagView, tvAnnouncementTitle, tvId, tvInputLimit, tvLevelExperience, tvLevelLockMsg, tvLevelTodayExperienceMsg, tvName, tvNextLevel, tvRoomLevelTitle, tvRoomTaskTitle, tvSaveInput, tvSaveInputTopRight, tvShowAnnouncement, levelBgView, levelClickView, levelExperienceBgView, vLevelExperienceLight, levelExperienceProgressView, levelTodayExperienceBgView, vLevelTodayExperienceLight, levelTodayExperienceProgressView, lineView, maskView);
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. The message is built from the
        // resource name of id. For example, if tv_name is the first absent view, it reads "Missing
        // required view with ID: " followed by the full name of tv_name.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // bind yields a value either from the construction inside the innermost check or from this
        // line. This line follows the missing-view call, so it lies only on the failure path.
        return null;
    }

    /**
     * The constructor is private, so bind is the only route to an instance, and every field comes
     * from a lookup that passed its null check. The constructor itself checks nothing and stores
     * each argument as given.
     */
    private DialogRoomLevelInfoBinding(ConstraintLayout rootView, ConstraintLayout clAnnouncementContent, ConstraintLayout clLevelContent, ConstraintLayout clLevelExperienceProgress, ConstraintLayout clLevelInfoContent, ConstraintLayout clLevelLock, ConstraintLayout clLevelTodayExperienceProgress, ConstraintLayout clRoomInfo, AppCompatEditText etInputAnnouncement, AppCompatImageView ivAddFollow, RoundRectImageView ivCover, AppCompatImageView ivEditAnnouncement, AppCompatImageView ivLevel, AppCompatImageView ivLevelFaq, AppCompatImageView ivLevelIcon, AppCompatImageView ivLevelLockIcon, AppCompatImageView ivNextLevelArrow, AppCompatImageView ivTopBg, AppCompatImageView ivTopLight, RecyclerView rvRoomTask, NestedScrollView scrollContent, Space spaceEnd, MainRoomTagView tagView, AppCompatTextView tvAnnouncementTitle, AppCompatTextView tvId, AppCompatTextView tvInputLimit, AppCompatTextView tvLevelExperience, AppCompatTextView tvLevelLockMsg, AppCompatTextView tvLevelTodayExperienceMsg, AppCompatTextView tvName, AppCompatTextView tvNextLevel, AppCompatTextView tvRoomLevelTitle, AppCompatTextView tvRoomTaskTitle, AppCompatTextView tvSaveInput, AppCompatTextView tvSaveInputTopRight, AppCompatTextView tvShowAnnouncement, View vLevelBg, View vLevelClick, View vLevelExperienceBg, AppCompatImageView vLevelExperienceLight, View vLevelExperienceProgress, View vLevelTodayExperienceBg, AppCompatImageView vLevelTodayExperienceLight, View vLevelTodayExperienceProgress, View vLine, View vMask) {
        // rootView is set first, but the order of these assignments carries no meaning, because
        // none of them reads another field. Every field is final and must be assigned exactly once
        // here.
        this.rootView = rootView;
        this.clAnnouncementContent = clAnnouncementContent;
        this.clLevelContent = clLevelContent;
        this.clLevelExperienceProgress = clLevelExperienceProgress;
        this.clLevelInfoContent = clLevelInfoContent;
        this.clLevelLock = clLevelLock;
        this.clLevelTodayExperienceProgress = clLevelTodayExperienceProgress;
        this.clRoomInfo = clRoomInfo;
        this.etInputAnnouncement = etInputAnnouncement;
        this.ivAddFollow = ivAddFollow;
        this.ivCover = ivCover;
        this.ivEditAnnouncement = ivEditAnnouncement;
        this.ivLevel = ivLevel;
        this.ivLevelFaq = ivLevelFaq;
        this.ivLevelIcon = ivLevelIcon;
        this.ivLevelLockIcon = ivLevelLockIcon;
        this.ivNextLevelArrow = ivNextLevelArrow;
        this.ivTopBg = ivTopBg;
        this.ivTopLight = ivTopLight;
        this.rvRoomTask = rvRoomTask;
        this.scrollContent = scrollContent;
        this.spaceEnd = spaceEnd;
        this.tagView = tagView;
        this.tvAnnouncementTitle = tvAnnouncementTitle;
        this.tvId = tvId;
        this.tvInputLimit = tvInputLimit;
        this.tvLevelExperience = tvLevelExperience;
        this.tvLevelLockMsg = tvLevelLockMsg;
        this.tvLevelTodayExperienceMsg = tvLevelTodayExperienceMsg;
        this.tvName = tvName;
        this.tvNextLevel = tvNextLevel;
        this.tvRoomLevelTitle = tvRoomLevelTitle;
        this.tvRoomTaskTitle = tvRoomTaskTitle;
        this.tvSaveInput = tvSaveInput;
        this.tvSaveInputTopRight = tvSaveInputTopRight;
        this.tvShowAnnouncement = tvShowAnnouncement;
        // vLevelBg through vMask map to the View fields by position, with the two AppCompatImageView
        // parameters placed between them. This order must stay in step with the argument list in
        // bind.
        this.vLevelBg = vLevelBg;
        this.vLevelClick = vLevelClick;
        this.vLevelExperienceBg = vLevelExperienceBg;
        // vLevelExperienceLight and vLevelTodayExperienceLight take AppCompatImageView parameters.
        // A View-typed argument in either slot would not compile, which catches a misordered call
        // at those two positions.
        this.vLevelExperienceLight = vLevelExperienceLight;
        this.vLevelExperienceProgress = vLevelExperienceProgress;
        this.vLevelTodayExperienceBg = vLevelTodayExperienceBg;
        this.vLevelTodayExperienceLight = vLevelTodayExperienceLight;
        this.vLevelTodayExperienceProgress = vLevelTodayExperienceProgress;
        this.vLine = vLine;
        this.vMask = vMask;
    }
}

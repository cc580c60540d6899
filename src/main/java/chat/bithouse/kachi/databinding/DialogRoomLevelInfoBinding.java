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
 * Holds direct references to the views of R.layout.dialog_room_level_info, so callers need no
 * lookups by id. Every public field is final and set once by the private constructor, which only
 * bind calls. Each bind null-checks every child before constructing, so no field is left null. The
 * root stays private and is reached through getRoot.
 */
public final class DialogRoomLevelInfoBinding implements ViewBinding {
    public final ConstraintLayout clAnnouncementContent;
    public final ConstraintLayout clLevelContent;
    public final ConstraintLayout clLevelExperienceProgress;
    public final ConstraintLayout clLevelInfoContent;
    public final ConstraintLayout clLevelLock;
    public final ConstraintLayout clLevelTodayExperienceProgress;
    public final ConstraintLayout clRoomInfo;
    public final AppCompatEditText etInputAnnouncement;
    public final AppCompatImageView ivAddFollow;
    public final RoundRectImageView ivCover;
    public final AppCompatImageView ivEditAnnouncement;
    public final AppCompatImageView ivLevel;
    public final AppCompatImageView ivLevelFaq;
    public final AppCompatImageView ivLevelIcon;
    public final AppCompatImageView ivLevelLockIcon;
    public final AppCompatImageView ivNextLevelArrow;
    public final AppCompatImageView ivTopBg;
    public final AppCompatImageView ivTopLight;
    public final RecyclerView rvRoomTask;
    public final NestedScrollView scrollContent;
    public final Space spaceEnd;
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
     * The root is the view handed to bind, not a child found by id. It is never searched for or
     * null-checked; it is cast to ConstraintLayout when the binding is built.
     */
    private final ConstraintLayout rootView;

    /**
     * getRoot narrows the ViewBinding return type to ConstraintLayout, so callers can use
     * layout-specific methods without a cast. It returns the same object on every call.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * This overload inflates with no parent and never attaches. With a null parent, the root's
     * layout_ attributes in the XML have nothing to build LayoutParams from and are dropped.
     * Whatever later holds the root decides its size.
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
        View inflate = layoutInflater.inflate(R.layout.dialog_room_level_info, viewGroup, false);
        // Attaching happens before bind. If a required child is missing, the root may already sit
        // inside viewGroup when bind fails.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs on the freshly inflated root, so its checks cover exactly the views of this
        // layout file.
        return bind(inflate);
    }

    /**
     * Builds the binding by resolving every required child under view. view itself must be a
     * ConstraintLayout, or the root cast at construction throws ClassCastException. Each lookup
     * result is cast to the declared field type. A child whose id matches but whose class differs
     * also throws ClassCastException instead of giving the missing-view message.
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
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_announcement_content);
        if (constraintLayout != null) {
            id = R.id.cl_level_content;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_level_content);
            if (constraintLayout2 != null) {
                id = R.id.cl_level_experience_progress;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_level_experience_progress);
                if (constraintLayout3 != null) {
                    id = R.id.cl_level_info_content;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_level_info_content);
                    if (constraintLayout4 != null) {
                        id = R.id.cl_level_lock;
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_level_lock);
                        if (constraintLayout5 != null) {
                            id = R.id.cl_level_today_experience_progress;
                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_level_today_experience_progress);
                            if (constraintLayout6 != null) {
                                id = R.id.cl_room_info;
                                ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_room_info);
                                if (constraintLayout7 != null) {
                                    id = R.id.et_input_announcement;
                                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_input_announcement);
                                    if (appCompatEditText != null) {
                                        id = R.id.iv_add_follow;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_add_follow);
                                        if (appCompatImageView != null) {
                                            id = R.id.iv_cover;
                                            RoundRectImageView roundRectImageView = (RoundRectImageView) ViewBindings.findChildViewById(view, R.id.iv_cover);
                                            if (roundRectImageView != null) {
                                                id = R.id.iv_edit_announcement;
                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_edit_announcement);
                                                if (appCompatImageView2 != null) {
                                                    id = R.id.iv_level;
                                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_level);
                                                    if (appCompatImageView3 != null) {
                                                        id = R.id.iv_level_faq;
                                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_level_faq);
                                                        if (appCompatImageView4 != null) {
                                                            id = R.id.iv_level_icon;
                                                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_level_icon);
                                                            if (appCompatImageView5 != null) {
                                                                id = R.id.iv_level_lock_icon;
                                                                AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_level_lock_icon);
                                                                if (appCompatImageView6 != null) {
                                                                    id = R.id.iv_next_level_arrow;
                                                                    AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_next_level_arrow);
                                                                    if (appCompatImageView7 != null) {
                                                                        id = R.id.iv_top_bg;
                                                                        AppCompatImageView appCompatImageView8 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_top_bg);
                                                                        if (appCompatImageView8 != null) {
                                                                            id = R.id.iv_top_light;
                                                                            AppCompatImageView appCompatImageView9 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_top_light);
                                                                            if (appCompatImageView9 != null) {
                                                                                id = R.id.rv_room_task;
                                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_room_task);
                                                                                if (recyclerView != null) {
                                                                                    id = R.id.scroll_content;
                                                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_content);
                                                                                    if (nestedScrollView != null) {
                                                                                        id = R.id.space_end;
                                                                                        Space space = (Space) ViewBindings.findChildViewById(view, R.id.space_end);
                                                                                        if (space != null) {
                                                                                            id = R.id.tag_view;
                                                                                            MainRoomTagView mainRoomTagView = (MainRoomTagView) ViewBindings.findChildViewById(view, R.id.tag_view);
                                                                                            if (mainRoomTagView != null) {
                                                                                                id = R.id.tv_announcement_title;
                                                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_announcement_title);
                                                                                                if (appCompatTextView != null) {
                                                                                                    id = R.id.tv_id;
                                                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_id);
                                                                                                    if (appCompatTextView2 != null) {
                                                                                                        id = R.id.tv_input_limit;
                                                                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_input_limit);
                                                                                                        if (appCompatTextView3 != null) {
                                                                                                            id = R.id.tv_level_experience;
                                                                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_level_experience);
                                                                                                            if (appCompatTextView4 != null) {
                                                                                                                id = R.id.tv_level_lock_msg;
                                                                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_level_lock_msg);
                                                                                                                if (appCompatTextView5 != null) {
                                                                                                                    id = R.id.tv_level_today_experience_msg;
                                                                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_level_today_experience_msg);
                                                                                                                    if (appCompatTextView6 != null) {
                                                                                                                        id = R.id.tv_name;
                                                                                                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                                                                                                        if (appCompatTextView7 != null) {
                                                                                                                            id = R.id.tv_next_level;
                                                                                                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_next_level);
                                                                                                                            if (appCompatTextView8 != null) {
                                                                                                                                id = R.id.tv_room_level_title;
                                                                                                                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_level_title);
                                                                                                                                if (appCompatTextView9 != null) {
                                                                                                                                    id = R.id.tv_room_task_title;
                                                                                                                                    AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_task_title);
                                                                                                                                    if (appCompatTextView10 != null) {
                                                                                                                                        id = R.id.tv_save_input;
                                                                                                                                        AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_save_input);
                                                                                                                                        if (appCompatTextView11 != null) {
                                                                                                                                            id = R.id.tv_save_input_top_right;
                                                                                                                                            AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_save_input_top_right);
                                                                                                                                            if (appCompatTextView12 != null) {
                                                                                                                                                id = R.id.tv_show_announcement;
                                                                                                                                                AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_show_announcement);
                                                                                                                                                if (appCompatTextView13 != null) {
                                                                                                                                                    id = R.id.v_level_bg;
                                                                                                                                                    // From here the v_ ids are kept as plain View with
                                                                                                                                                    // no cast. The exceptions are the two _light ids,
                                                                                                                                                    // which are cast to AppCompatImageView. The fields
                                                                                                                                                    // follow the same split, so the v prefix does not
                                                                                                                                                    // tell the type.
                                                                                                                                                    View levelBgView = ViewBindings.findChildViewById(view, R.id.v_level_bg);
                                                                                                                                                    if (levelBgView != null) {
                                                                                                                                                        id = R.id.v_level_click;
                                                                                                                                                        View levelClickView = ViewBindings.findChildViewById(view, R.id.v_level_click);
                                                                                                                                                        if (levelClickView != null) {
                                                                                                                                                            id = R.id.v_level_experience_bg;
                                                                                                                                                            View levelExperienceBgView = ViewBindings.findChildViewById(view, R.id.v_level_experience_bg);
                                                                                                                                                            if (levelExperienceBgView != null) {
                                                                                                                                                                id = R.id.v_level_experience_light;
                                                                                                                                                                // Unlike its v_ neighbours, this id must be an
                                                                                                                                                                // AppCompatImageView. If the layout turns it into a
                                                                                                                                                                // plain View, this cast throws ClassCastException
                                                                                                                                                                // rather than reporting a missing view.
                                                                                                                                                                AppCompatImageView appCompatImageView10 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.v_level_experience_light);
                                                                                                                                                                if (appCompatImageView10 != null) {
                                                                                                                                                                    id = R.id.v_level_experience_progress;
                                                                                                                                                                    View levelExperienceProgressView = ViewBindings.findChildViewById(view, R.id.v_level_experience_progress);
                                                                                                                                                                    if (levelExperienceProgressView != null) {
                                                                                                                                                                        id = R.id.v_level_today_experience_bg;
                                                                                                                                                                        View levelTodayExperienceBgView = ViewBindings.findChildViewById(view, R.id.v_level_today_experience_bg);
                                                                                                                                                                        if (levelTodayExperienceBgView != null) {
                                                                                                                                                                            id = R.id.v_level_today_experience_light;
                                                                                                                                                                            AppCompatImageView appCompatImageView11 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.v_level_today_experience_light);
                                                                                                                                                                            if (appCompatImageView11 != null) {
                                                                                                                                                                                id = R.id.v_level_today_experience_progress;
                                                                                                                                                                                View levelTodayExperienceProgressView = ViewBindings.findChildViewById(view, R.id.v_level_today_experience_progress);
                                                                                                                                                                                if (levelTodayExperienceProgressView != null) {
                                                                                                                                                                                    id = R.id.v_line;
                                                                                                                                                                                    View lineView = ViewBindings.findChildViewById(view, R.id.v_line);
                                                                                                                                                                                    if (lineView != null) {
                                                                                                                                                                                        id = R.id.v_mask;
                                                                                                                                                                                        View maskView = ViewBindings.findChildViewById(view, R.id.v_mask);
                                                                                                                                                                                        if (maskView != null) {
                                                                                                                                                                                            // This is reached only when all 46 lookups returned
                                                                                                                                                                                            // non-null. The arguments are positional and must
                                                                                                                                                                                            // line up with the constructor's parameter order.
                                                                                                                                                                                            // Many neighbours share a type, for example thirteen
                                                                                                                                                                                            // AppCompatTextViews in a row. Swapping two of them
                                                                                                                                                                                            // would still compile and bind the wrong view to a
                                                                                                                                                                                            // field.
                                                                                                                                                                                            return new DialogRoomLevelInfoBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, appCompatEditText, appCompatImageView, roundRectImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, appCompatImageView8, appCompatImageView9, recyclerView, nestedScrollView, space, mainRoomTagView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13, levelBgView, levelClickView, levelExperienceBgView, appCompatImageView10, levelExperienceProgressView, levelTodayExperienceBgView, appCompatImageView11, levelTodayExperienceProgressView, lineView, maskView);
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
        // If fail returns normally, bind returns null, and both inflate overloads hand that null
        // on to their callers.
        return null;
    }

    /**
     * The constructor is private, so bind's checks are the only way to get an instance. The first
     * parameter is the root. The rest follow the field order, which is the order in which bind
     * checks the ids. Every field is assigned exactly once here.
     */
    private DialogRoomLevelInfoBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, RoundRectImageView roundRectImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9, RecyclerView recyclerView, NestedScrollView nestedScrollView, Space space, MainRoomTagView mainRoomTagView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, View view, View view2, View view3, AppCompatImageView appCompatImageView10, View view4, View view5, AppCompatImageView appCompatImageView11, View view6, View view7, View view8) {
        // The first argument is the view bind received, cast to ConstraintLayout.
        this.rootView = constraintLayout;
        this.clAnnouncementContent = constraintLayout2;
        this.clLevelContent = constraintLayout3;
        this.clLevelExperienceProgress = constraintLayout4;
        this.clLevelInfoContent = constraintLayout5;
        this.clLevelLock = constraintLayout6;
        this.clLevelTodayExperienceProgress = constraintLayout7;
        this.clRoomInfo = constraintLayout8;
        this.etInputAnnouncement = appCompatEditText;
        this.ivAddFollow = appCompatImageView;
        this.ivCover = roundRectImageView;
        this.ivEditAnnouncement = appCompatImageView2;
        this.ivLevel = appCompatImageView3;
        this.ivLevelFaq = appCompatImageView4;
        this.ivLevelIcon = appCompatImageView5;
        this.ivLevelLockIcon = appCompatImageView6;
        this.ivNextLevelArrow = appCompatImageView7;
        this.ivTopBg = appCompatImageView8;
        this.ivTopLight = appCompatImageView9;
        this.rvRoomTask = recyclerView;
        this.scrollContent = nestedScrollView;
        this.spaceEnd = space;
        this.tagView = mainRoomTagView;
        this.tvAnnouncementTitle = appCompatTextView;
        this.tvId = appCompatTextView2;
        this.tvInputLimit = appCompatTextView3;
        this.tvLevelExperience = appCompatTextView4;
        this.tvLevelLockMsg = appCompatTextView5;
        this.tvLevelTodayExperienceMsg = appCompatTextView6;
        this.tvName = appCompatTextView7;
        this.tvNextLevel = appCompatTextView8;
        this.tvRoomLevelTitle = appCompatTextView9;
        this.tvRoomTaskTitle = appCompatTextView10;
        this.tvSaveInput = appCompatTextView11;
        this.tvSaveInputTopRight = appCompatTextView12;
        this.tvShowAnnouncement = appCompatTextView13;
        // view through view8 map to the View fields by position, with the two AppCompatImageView
        // parameters placed between them. This order must stay in step with the argument list in
        // bind.
        this.vLevelBg = view;
        this.vLevelClick = view2;
        this.vLevelExperienceBg = view3;
        this.vLevelExperienceLight = appCompatImageView10;
        this.vLevelExperienceProgress = view4;
        this.vLevelTodayExperienceBg = view5;
        this.vLevelTodayExperienceLight = appCompatImageView11;
        this.vLevelTodayExperienceProgress = view6;
        this.vLine = view7;
        this.vMask = view8;
    }
}

/*
 * One click handler serves several buttons of the portrait people screen, and `type` picks the
 * action. Types 0, 1 and 2 select the category at that index in the activity's loaded list, switch
 * to the tab with the same index, and refresh the views. Any other type sends a request that
 * applies the currently chosen person, with an `ApplyPortraitPeopleListener` bound to the activity
 * to receive the result. The activity state is only read and updated through its own methods, so
 * this class keeps nothing between clicks.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.virtual.PortraitPeopleSelectActivity;
import chat.bithouse.kachi.virtual.ApplyPortraitPeopleListener;
import chat.bithouse.kachi.virtual.bean.PortraitPeople;
import chat.bithouse.kachi.virtual.bean.PortraitPeopleCategory;
import chat.bithouse.kachi.virtual.bean.PortraitPeopleListInfo;
import chat.bithouse.kachi.virtual.request.PortraitApplyRequest;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class PortraitPeopleClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 are tab and category indexes; every other value means "apply the current person".
     */
    public final byte type;
    public final PortraitPeopleSelectActivity activity;

    public PortraitPeopleClickListener(PortraitPeopleSelectActivity portraitPeopleSelectActivity, byte type) {
        this.type = type;
        this.activity = portraitPeopleSelectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null whenever the view object or its list is missing, and that null is then passed
        // to `setCategory`.
        PortraitPeopleCategory portraitPeopleCategory = null;
        PortraitPeopleSelectActivity portraitPeopleSelectActivity = this.activity;
        switch (this.type) {
            case 0:
                int i2 = PortraitPeopleSelectActivity.NE;
                // Nothing happens unless the activity reports people for this index; the category
                // is taken from the same index of the loaded list.
                if (portraitPeopleSelectActivity.hasPeople(0)) {
                    PortraitPeopleListInfo portraitPeopleListInfo = portraitPeopleSelectActivity.getVo();
                    if (portraitPeopleListInfo != null) {
                        List list = portraitPeopleListInfo.getList();
                        if (list != null) {
                            portraitPeopleCategory = (PortraitPeopleCategory) list.get(0);
                        }
                    }
                    // The selection is replaced even with null, but the tab animation and the view
                    // refresh only run for a real category, animation first.
                    portraitPeopleSelectActivity.setCategory(portraitPeopleCategory);
                    if (portraitPeopleCategory != null) {
                        portraitPeopleSelectActivity.animateToTab(0);
                        portraitPeopleSelectActivity.refreshViews();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i3 = PortraitPeopleSelectActivity.NE;
                // Same steps as index 0, using index 1 for the check, the list lookup and the tab.
                if (portraitPeopleSelectActivity.hasPeople(1)) {
                    PortraitPeopleListInfo portraitPeopleListInfo2 = portraitPeopleSelectActivity.getVo();
                    if (portraitPeopleListInfo2 != null) {
                        List list2 = portraitPeopleListInfo2.getList();
                        if (list2 != null) {
                            portraitPeopleCategory = (PortraitPeopleCategory) list2.get(1);
                        }
                    }
                    portraitPeopleSelectActivity.setCategory(portraitPeopleCategory);
                    if (portraitPeopleCategory != null) {
                        portraitPeopleSelectActivity.animateToTab(1);
                        portraitPeopleSelectActivity.refreshViews();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int i4 = PortraitPeopleSelectActivity.NE;
                // Same steps again, using index 2.
                if (portraitPeopleSelectActivity.hasPeople(2)) {
                    PortraitPeopleListInfo portraitPeopleListInfo3 = portraitPeopleSelectActivity.getVo();
                    if (portraitPeopleListInfo3 != null) {
                        List list3 = portraitPeopleListInfo3.getList();
                        if (list3 != null) {
                            portraitPeopleCategory = (PortraitPeopleCategory) list3.get(2);
                        }
                    }
                    portraitPeopleSelectActivity.setCategory(portraitPeopleCategory);
                    if (portraitPeopleCategory != null) {
                        portraitPeopleSelectActivity.animateToTab(2);
                        portraitPeopleSelectActivity.refreshViews();
                        return;
                    }
                    return;
                }
                return;
            default:
                int i5 = PortraitPeopleSelectActivity.NE;
                Objects.toString(portraitPeopleSelectActivity.getCurr());
                PortraitPeople portraitPeople = portraitPeopleSelectActivity.getCurr();
                // With no current person the click does nothing and no request is sent.
                if (portraitPeople != null) {
                    String peopleId = portraitPeople.getId();
                    JSONObject jSONObject = new JSONObject();
                    try {
                        // Builds the body `{"people": id}`. A `JSONException` is rethrown as is
                        // through `sneakyThrow` rather than wrapped.
                        jSONObject.put("people", peopleId);
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                    PortraitApplyRequest portraitApplyRequest = new PortraitApplyRequest();
                    // `portraitId` is left empty. `resources` starts empty and is then overwritten
                    // with the JSON text, so an id of "42" sends `{"people":"42"}`.
                    portraitApplyRequest.portraitId = "";
                    portraitApplyRequest.resources = "";
                    String resources = jSONObject.toString();
                    resources.getClass();
                    portraitApplyRequest.resources = resources;
                    // The listener gets the activity so it can react to the server's answer.
                    portraitApplyRequest.listener = new ApplyPortraitPeopleListener(portraitPeopleSelectActivity);
                    portraitApplyRequest.executeAlt();
                    return;
                }
                return;
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is unchecked and erased, so the checked exception leaves without being
        // declared. The `RuntimeException` return type only lets callers write `throw
        // sneakyThrow(e)`.
        throw (T) thrown;
    }
}

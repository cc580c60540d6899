/*
 * Handles a click on a media grid item in one of two modes set by the constructor. Mode 0 opens a
 * preview fragment over the scan screen and hands it the adapter's item and selection lists
 * through the preview companion's static setters. Mode 1 toggles the item's selection: deselection
 * always succeeds, but a new selection is refused with a tracked event and a toast when the file
 * is too large or the selection is full. Both modes reach the scan screen through the adapter's
 * controller, cast to ScanFragmentMedia.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.service.EventTrackingBuriedService;

import com.galbedex.MediaScanerController;
import com.galbedex.PreviewArgs;
import com.galbedex.PreviewFragmentMedia;
import com.galbedex.ScanArgs;
import com.galbedex.ScanFragmentMedia;
import com.galbedex.bean.MediaBean;
import com.galbedex.list.MediaAdapter;
import com.galbedex.list.MediaHolder;
import com.galbedex.util.CommonExtKtKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MediaItemClickListener implements View.OnClickListener {
    public final MediaHolder holder;
    public final MediaBean bean;
    public final MediaAdapter adapter;
    /**
     * 0 opens the preview and 1 toggles selection; only the constructors set it.
     */
    public final byte kind;

    /**
     * The two constructors differ only in the order of holder and bean, and that order alone picks
     * the mode. Holder before bean gives mode 0, and bean before holder gives mode 1.
     */
    public MediaItemClickListener(MediaAdapter adapter, MediaHolder holder, MediaBean bean) {
        super();
        this.kind = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    public MediaItemClickListener(MediaAdapter adapter, MediaBean bean, MediaHolder holder) {
        super();
        this.kind = 1;
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    /**
     * When set, the controller must be a ScanFragmentMedia, and in mode 1 the selected list must
     * be an ArrayList; otherwise the casts throw ClassCastException.
     */
    @Override
    public final void onClick(View v) {
        EventTrackingBuriedService service = null;
        byte kind = this.kind;
        MediaHolder holder = this.holder;
        MediaBean bean = this.bean;
        MediaAdapter adapter = this.adapter;

        Context context;
        switch (kind) {
            case 0: {
                MediaScanerController scanController = adapter.scanController;
                if (scanController != null) {
                    int pos = holder.getAbsoluteAdapterPosition();
                    bean.getExternalUri();
                    adapter.scanArgs.getFirstShoot();
                    ArrayList items = adapter.items;
                    List selectedList = adapter.selectedList;
                    ScanFragmentMedia media = (ScanFragmentMedia) scanController;
                    FragmentActivity activity = media.getActivity();
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            ArrayList previousItems = PreviewFragmentMedia.Companion.getMediaList();
                            Bundle arguments = media.getArguments();
                            // Uses the scan fragment's own ScanArgs argument as the base for the
                            // preview, or defaults when it has none.
                            ScanArgs previewScanArgs = arguments != null ? (ScanArgs) arguments.getParcelable("ScanArgs") : null;
                            if (previewScanArgs == null) {
                                previewScanArgs = new ScanArgs();
                            }
                            ScanArgs currentArgs = media.getScanArgs();
                            boolean showSnapshot = currentArgs != null ? currentArgs.getShowSnapshot() : false;
                            View selectButton = media.getSnapshotLayout();
                            // Carries over whether the snapshot button is currently selected, and
                            // uses false when there is no snapshot layout.
                            boolean selected = selectButton != null ? selectButton.isSelected() : false;
                            PreviewArgs previewArgs = new PreviewArgs(previewScanArgs, pos, true, showSnapshot, selected);
                            // The lists go through the companion's static setters rather than the
                            // bundle, which carries only PreviewArgs.
                            PreviewFragmentMedia.Companion.setMediaList(items);
                            PreviewFragmentMedia.Companion.setSelectedList(selectedList);
                            Fragment fragment = new PreviewFragmentMedia();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("PreviewArgs", previewArgs);
                            fragment.setArguments(bundle);
                            // Using add rather than replace keeps the scan fragment under the
                            // preview in flContainer, and the tag lets the preview be looked up by
                            // name.
                            transaction.add(R.id.flContainer, fragment, "PreviewFragment");
                            // add to the back stack, then commit
                            transaction.addToBackStack("Preview");
                            transaction.commit();
                        }
                    }
                }

                return;
            }
            default: {
                // The checks run in a fixed order: deselect if the item is already chosen, then
                // the size limit, then the count limit. So an oversized file is reported as too
                // large even when the selection is also full.
                ScanArgs args = adapter.scanArgs;
                if (adapter.selectedList.contains(bean)) {
                    List items;
                    // Without ordering, removal changes no other row's display, so only the
                    // clicked row is refreshed below.
                    if (!args.getOrder()) {
                        items = adapter.selectedList;
                        items.remove(bean);
                    } else {
                        // With ordering, each selected item shows its position, so every item
                        // after the removed one moves up by one and must be rebound.
                        int indexOfTarget = adapter.selectedList.indexOf(bean);
                        adapter.selectedList.remove(bean);
                        // Example: removing A from [A, B, C] leaves [B, C]. The loop starts at A's
                        // old index 0 and rebinds B, now first, and C, now second.
                        int indexOfNeedUpdate = indexOfTarget;

                        // refresh the order badges of the items selected after the removed one
                        for (int size = adapter.selectedList.size(); indexOfNeedUpdate < size; ++indexOfNeedUpdate) {
                            Object obj = adapter.selectedList.get(indexOfNeedUpdate);
                            int indexOfData = adapter.items.indexOf(obj);
                            // A selected item missing from the current adapter items has no row to
                            // refresh and is skipped.
                            if (indexOfData >= 0) {
                                adapter.notifyItemChanged(indexOfData, "Notify_Item_Selected_Status");
                            }
                        }
                    }

                    // The clicked row is always refreshed, and the controller then receives the
                    // whole updated list together with the bean that changed.
                    adapter.notifyItemChanged(holder.getAbsoluteAdapterPosition(), "Notify_Item_Selected_Status");
                    MediaScanerController callback = adapter.scanController;
                    if (callback != null) {
                        List list = adapter.selectedList;
                        ScanFragmentMedia scanFragmentMedia = (ScanFragmentMedia) callback;
                        scanFragmentMedia.updateSelectedList((ArrayList) list, bean);
                    }
                } else if (bean.getSize() > args.getMaxSize()) {
                    // The tracking service is looked up by route path. When it is missing or of
                    // another type, no event is sent, but the toast is still shown.
                    Object trackerService = CommonUtils.navigateByPath("/res/service/event/tracking");
                    if (trackerService instanceof EventTrackingBuriedService) {
                        service = (EventTrackingBuriedService) trackerService;
                    }

                    if (service != null) {
                        service.trackEvent(MapsKt.mapOf(new Pair<>("expo_type", "media_size_limit_tips")));
                    }

                    context = v.getContext();
                    String size = v.getContext().getString(R.string.media_size_limit_tips);
                    // Integer division truncates: a 52428800-byte limit shows as 50, and a
                    // 10485761-byte limit shows as 10.
                    Object[] formatArgs = new Object[]{Integer.valueOf((int) (args.getMaxSize() / 1024L / 1024L))};
                    String sizeTips = String.format(size, Arrays.copyOf(formatArgs, 1));
                    CommonExtKtKt.showToast(context, sizeTips);
                } else if (adapter.selectedList.size() < args.getMaxSelectedCount()) {
                    adapter.selectedList.add(bean);
                    adapter.notifyItemChanged(holder.getAbsoluteAdapterPosition(), "Notify_Item_Selected_Status");
                    MediaScanerController controller = adapter.scanController;
                    if (controller != null) {
                        List list = adapter.selectedList;
                        ScanFragmentMedia scanFragmentMedia = (ScanFragmentMedia) controller;
                        scanFragmentMedia.updateSelectedList((ArrayList) list, bean);
                    }
                } else {
                    Object trackerService = CommonUtils.navigateByPath("/res/service/event/tracking");
                    EventTrackingBuriedService serv;
                    if (trackerService instanceof EventTrackingBuriedService) {
                        serv = (EventTrackingBuriedService) trackerService;
                    } else {
                        serv = null;
                    }

                    if (serv != null) {
                        // Media type 1 gets the general count tip and every other type gets the
                        // video count tip, both for tracking and for the toast text.
                        String tipType = args.getMediaType() == 1 ? "media_count_limit_tips" : "media_video_count_limit_tips";
                        serv.trackEvent(MapsKt.mapOf(new Pair<>("expo_type", tipType)));
                    }

                    context = v.getContext();
                    Context stringContext = v.getContext();
                    Integer limitTipsRes = null;
                    if (args.getMediaType() == 1) {
                        limitTipsRes = R.string.media_count_limit_tips;
                    }

                    String string = stringContext.getString(limitTipsRes != null ? limitTipsRes.intValue() : R.string.media_video_count_limit_tips);
                    Object[] formatArgs = new Object[]{Integer.valueOf(args.getMaxSelectedCount())};
                    String tipsTxt = String.format(string, Arrays.copyOf(formatArgs, 1));
                    CommonExtKtKt.showToast(context, tipsTxt);
                }
                return;
            }
        }
    }
}

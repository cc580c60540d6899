// Stands in for BannerViewPager's BaseBannerAdapter (io.github.zhpanvip:bannerviewpager, not
// served): binds the banner's pages; when looping it repeats the data, so every position maps to
// an item.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    static final int LOOP_REPEAT = 500;

    final List<T> data = new ArrayList<>();
    boolean canLoop;
    BannerViewPager.OnPageClickListener pageClickListener;

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position);

    public abstract int getLayoutId();

    int realPosition(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    @Override
    public int getItemCount() {
        return canLoop && data.size() > 1 ? data.size() * LOOP_REPEAT : data.size();
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        int real = realPosition(position);
        bindData(holder, data.get(real), real);
        holder.itemView.setOnClickListener(v -> {
            if (pageClickListener != null) pageClickListener.onPageClick(real);
        });
    }
}

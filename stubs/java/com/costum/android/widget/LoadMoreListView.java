/*
 * Stand-in for com.costum.android.widget.LoadMoreListView (the "load more" ListView library), which
 * cannot be had here. A plain ListView that calls its OnLoadMoreListener once the list is scrolled to
 * its last row (firstVisible + visibleCount >= totalCount, totalCount > 0), and not again until
 * onLoadMoreComplete() is called. No footer/progress view is added.
 */
package com.costum.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListView extends ListView {

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	private OnLoadMoreListener onLoadMoreListener;
	private boolean cargando = false;

	private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (onLoadMoreListener != null && !cargando && totalItemCount > 0
					&& firstVisibleItem + visibleItemCount >= totalItemCount) {
				cargando = true;
				onLoadMoreListener.onLoadMore();
			}
		}
	};

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(scrollListener);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		onLoadMoreListener = listener;
	}

	/** Ends the current load, so reaching the last row may call onLoadMore again. */
	public void onLoadMoreComplete() {
		cargando = false;
	}
}

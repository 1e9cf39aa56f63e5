/*
 * Shows a paged list of recommended courses and auto-plays one inline video at a time as the list
 * scrolls. Pages are requested through the view model and arrive in the observer set up in
 * initLiveData, which fills the adapter and updates the load-more footer. Scroll callbacks drive
 * the video logic: onScroll pauses a player once it leaves full view, and the idle state picks one
 * item through the play*VisibilityVideo methods, which all end in playVideo.
 * currentPlayingPosition links these steps, and refresh runs only after initData has set isInit
 * and a caller has set needRefresh.
 */
package com.solmezo.motion.mvvm.ui.fragment.home;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.MyApplication;
import com.solmezo.motion.R;
import com.solmezo.motion.databinding.FragmentHomeRecommendCourseBinding;
import com.solmezo.motion.entity.home.HomeRecommendCourseBean;
import com.solmezo.motion.mvvm.base.BaseMVVMFragment;
import com.solmezo.motion.mvvm.model.data.ResourceCallBack;
import com.solmezo.motion.mvvm.ui.adapter.home.HomeRecommendBannerViewHolder;
import com.solmezo.motion.mvvm.ui.adapter.home.HomeRecommendCourseAdapter;
import com.solmezo.motion.mvvm.ui.adapter.home.HomeRecommendVideoViewHolder;
import com.solmezo.motion.mvvm.viewmodel.home.HomeRecommendCourseViewModel;

import com.blankj.utilcode.util.LogUtils;
import app.util.DeviceUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 推荐课程列表
 */
public final class HomeRecommendCourseFragment extends BaseMVVMFragment<HomeRecommendCourseViewModel, FragmentHomeRecommendCourseBinding> {
    /**
     * Set from outside through setNeedRefresh; refresh does nothing until it is true and clears it
     * once the first page is requested.
     */
    private boolean needRefresh;
    /**
     * Becomes true in initData, so any refresh call that comes earlier, such as one from
     * onUserVisible, is ignored.
     */
    private boolean isInit;
    /**
     * Sent as the "tag" parameter only when it is non-empty. loadData and initLiveData both pass
     * it to getCourseLiveData.
     */
    private String id = "";
    /**
     * pageIndex is the last page that loaded; requestPageIndex is the page in flight, copied into
     * pageIndex only when it succeeds.
     */
    private int pageIndex = 1;
    private int requestPageIndex = 1;
    private final HomeRecommendCourseAdapter mAdapter = new HomeRecommendCourseAdapter();
    private int scrollType = -1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Adapter position chosen by playVideo, or -1 when nothing is chosen; resumeVideo and onScroll
     * read it.
     */
    private int currentPlayingPosition = -1;
    //auto load more start
    private boolean hasMore = true;
    //auto load more end

    public HomeRecommendCourseFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recommend_course;
    }

    @Override
    public HomeRecommendCourseViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeRecommendCourseViewModel.class);
    }

    @Override
    public void initView() {
        linearLayoutManager = new LinearLayoutManager(requireContext());
        getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        getBinding().recyclerView.setAdapter(mAdapter);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
                // A banner gets a 7dp top gap unless it is the first item or the item above it has
                // view type 1.
                if (position != 0 && viewHolder instanceof HomeRecommendBannerViewHolder && mAdapter.getItemViewType(position - 1) != 1) {
                    outRect.top = dp7;
                }
                // Banners get a 32dp gap below them and every other item gets 25dp.
                if (viewHolder instanceof HomeRecommendBannerViewHolder) {
                    outRect.bottom = dp32;
                } else {
                    outRect.bottom = dp25;
                }

            }
        });
        // Pull-to-refresh is turned off, so new pages come only from load-more; page 1 is loaded
        // through refresh.
        getBinding().refreshLayout.setEnableRefresh(false);
        getBinding().refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

    }

    private final void loadMore() {
        // onSuccess clears the list only while pageIndex is 1. The next page is requested here and
        // pageIndex advances only in onSuccess, so the first load-more asks for page 2.
        requestPageIndex = pageIndex + 1;
        HashMap<String, Object> params = new HashMap<>();
        if (id.length() > 0) {
            params.put("tag", id);
        }
        params.put("pageIndex", requestPageIndex);
        params.put("pageSize", 20);
        loadData(params);
    }

    private final void loadData(HashMap<String, Object> params) {
        // The result is not returned here but published to the LiveData that initLiveData
        // observes.
        getViewModel().getRecommendCourse(params, getViewModel().getCourseLiveData(id));
    }

    @Override
    public void initData() {
        isInit = true;
        // The player manager needs the application context and is muted before the first page, and
        // any auto-play, can start.
        GSYVideoManager.instance().initContext(MyApplication.Companion.get());
        GSYVideoManager.instance().setNeedMute(true);
        refresh();
        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A video is picked only once the list stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playCenterVisibilityVideo();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollType = dy > 0 ? 1 : 2;
                onScroll();
            }
        });
    }

    public final void onScroll() {
        // Asking for full visibility means the playing video is paused as soon as any part of it
        // leaves the list's bounds, even while it is still half on screen.
        if (currentPlayingPosition != -1) {
            RecyclerView.ViewHolder viewHolder = getBinding().recyclerView.findViewHolderForAdapterPosition(currentPlayingPosition);
            if (viewHolder != null && viewHolder instanceof HomeRecommendVideoViewHolder) {
                if (!linearLayoutManager.isViewPartiallyVisible(viewHolder.itemView, true, true)) {
                    ((HomeRecommendVideoViewHolder)viewHolder).getBinding().videoPlayer.onVideoPause();
                }
            }
        }
    }

    public final void refresh() {
        if (isInit && needRefresh) {
            // Clears the "no more data" state left by an earlier exhausted list so load-more works
            // again. Both page indexes return to 1 so onSuccess replaces the list.
            getBinding().refreshLayout.setNoMoreData(false);
            pageIndex = 1;
            requestPageIndex = 1;
            needRefresh = false;
            hasMore = true;
            HashMap<String, Object> params = new HashMap<>();
            if (id.length() > 0) {
                params.put("tag", id);
            }
            params.put("pageIndex", pageIndex);
            params.put("pageSize", 20);
            loadData(params);
        }
    }

    public final void resumeVideo() {
        // Posting waits until the RecyclerView has laid out the new data from
        // notifyDataSetChanged, so view holders exist for findViewHolderForAdapterPosition.
        getBinding().recyclerView.post(() -> {
            if (currentPlayingPosition != -1) {
                playVideo(currentPlayingPosition);
            } else {
                playFirstVisibilityVideo();
            }
        });
    }

    @Override
    public void initLiveData() {
        // The callback's base class calls these hooks; dismissLoading ends the load-more spinner
        // whether or not the request succeeded.
        getViewModel().getCourseLiveData(id).observe(this, new ResourceCallBack<ArrayList<HomeRecommendCourseBean>>() {

            @Override
            public void dismissLoading() {
                super.dismissLoading();
                //auto load more start
                getBinding().refreshLayout.finishLoadMore();
                // hasMore is set in onSuccess or onEmpty, so the footer shows whichever value the
                // latest response left.
                getBinding().refreshLayout.setNoMoreData(!hasMore);
                //auto load more end
            }

            @Override
            public void onSuccess(ArrayList<HomeRecommendCourseBean> bean) {
                // Page 1 replaces the list and later pages append to it. hasMore becomes false on
                // an empty page, which stops further load-more.
                pageIndex = requestPageIndex;
                if(pageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.getList().addAll(bean);
                mAdapter.notifyDataSetChanged();
                // Auto-play runs again only for a fresh first page; appended pages leave the
                // current video as it is.
                if(pageIndex == 1) {
                    resumeVideo();
                }
                //auto load more start
                hasMore = !bean.isEmpty();
                //auto load more end
            }

            @Override
            public void onEmpty() {
                // Marks the list as exhausted so dismissLoading shows "no more data".
                super.onEmpty();
                //auto load more start
                hasMore = false;
                //auto load more end
            }
        });
    }

    private final void playCenterVisibilityVideo() {
        if (linearLayoutManager == null) {
            return;
        }
        // Both positions are -1 when no item is fully visible, and then every branch below is
        // skipped and playback is left as it is.
        int firstCompletePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        LogUtils.d(firstCompletePosition + "   " + lastCompletePosition);
        int playPosition = -1;
        // At the top of the list it counts videos fully inside the visible band. With two or more
        // it plays position 1, with exactly one it plays position 0, and with none it passes -1,
        // which releases every player.
        if (firstCompletePosition == 0) {
            if (linearLayoutManager != null) {
                int visibilityCount = 0;
                for (int i = firstCompletePosition; i <= lastCompletePosition; i++) {
                    RecyclerView.ViewHolder viewHolder = getBinding().recyclerView.findViewHolderForAdapterPosition(i);
                    if (viewHolder != null && viewHolder instanceof HomeRecommendVideoViewHolder) {
                        if (isViewVisibility(((HomeRecommendVideoViewHolder) viewHolder).getBinding().rlVideoParent)) {
                            visibilityCount++;
                        }
                    }
                }
                if (visibilityCount > 1) {
                    //第二个可见项
                    playPosition = firstCompletePosition + 1;
                } else if (visibilityCount == 1) {
                    //第一个可见项
                    playPosition = firstCompletePosition;
                }
                playVideo(playPosition);
            }
        } else if (firstCompletePosition == lastCompletePosition && firstCompletePosition > 0) {
            //一页就只有一项的时候
            playFirstVisibilityVideo();
        } else if (lastCompletePosition - firstCompletePosition == 1 && firstCompletePosition > 0) {
            //两项的时候播放底部的
            playLastVisibilityVideo();
        } else if (lastCompletePosition - firstCompletePosition > 1 && firstCompletePosition > 0) {
            if (linearLayoutManager != null) {
                // With three or more fully visible items, for example 3 to 6, it scans 3 to 6 but
                // skips 3, and plays the first video in 4, 5 or 6 that sits inside the band.
                for (int i = firstCompletePosition; i <= lastCompletePosition; i++) {
                    RecyclerView.ViewHolder viewHolder = getBinding().recyclerView.findViewHolderForAdapterPosition(i);
                    if (viewHolder != null && viewHolder instanceof HomeRecommendVideoViewHolder) {
                        if (isViewVisibility(((HomeRecommendVideoViewHolder) viewHolder).getBinding().rlVideoParent) && i > firstCompletePosition) {
                            playPosition = i;
                            break;
                        }
                    }
                }
                // If no such video is found, playPosition stays -1 and all players are released.
                playVideo(playPosition);
            }
        }
    }


    private final void playLastVisibilityVideo() {
        if (linearLayoutManager != null) {
            // Uses partly visible positions, unlike playCenterVisibilityVideo, and scans from the
            // bottom so the lowest video that qualifies wins.
            int firstCompletePosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastCompletePosition = linearLayoutManager.findLastVisibleItemPosition();
            int playPosition = -1;
            for (int i = lastCompletePosition; i >= firstCompletePosition; i--) {
                RecyclerView.ViewHolder viewHolder = getBinding().recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder != null && viewHolder instanceof HomeRecommendVideoViewHolder) {
                    if (isViewVisibility(((HomeRecommendVideoViewHolder) viewHolder).getBinding().rlVideoParent)) {
                        playPosition = i;
                        break;
                    }
                }
            }
            playVideo(playPosition);
        }
    }

    public final void playFirstVisibilityVideo() {
        if (linearLayoutManager != null) {
            // Same scan as playLastVisibilityVideo but from the top, so the highest video that
            // qualifies is played.
            int firstCompletePosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastCompletePosition = linearLayoutManager.findLastVisibleItemPosition();
            int playPosition = -1;
            for (int i = firstCompletePosition; i <= lastCompletePosition; i++) {
                RecyclerView.ViewHolder viewHolder = getBinding().recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder != null && viewHolder instanceof HomeRecommendVideoViewHolder) {
                    if (isViewVisibility(((HomeRecommendVideoViewHolder) viewHolder).getBinding().rlVideoParent)) {
                        playPosition = i;
                        break;
                    }
                }
            }
            playVideo(playPosition);
        }
    }


    private final void playVideo(final int playPosition) {
        // The position is stored even when its holder is missing or is not a video holder, so
        // resumeVideo will retry that same position later.
        currentPlayingPosition = playPosition;
        if (playPosition == -1) {
            // -1 means no candidate, and every video is stopped.
            GSYVideoManager.releaseAllVideos();
        } else {
            RecyclerView.ViewHolder viewHolder = getBinding().recyclerView.findViewHolderForAdapterPosition(playPosition);
            if (viewHolder != null && viewHolder instanceof HomeRecommendVideoViewHolder) {
                currentPlayingPosition = playPosition;
                // A player already in one of these four states is left alone. Any other state restarts
                // playback from position 0.
                if (((HomeRecommendVideoViewHolder)viewHolder).getBinding().videoPlayer.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_AUTO_COMPLETE
                        || ((HomeRecommendVideoViewHolder)viewHolder).getBinding().videoPlayer.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING
                        || ((HomeRecommendVideoViewHolder)viewHolder).getBinding().videoPlayer.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PREPAREING
                        || ((HomeRecommendVideoViewHolder)viewHolder).getBinding().videoPlayer.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING_BUFFERING_START) {
                    return;
                }
                ((HomeRecommendVideoViewHolder)viewHolder).getBinding().videoPlayer.setSeekOnStart(0);
                ((HomeRecommendVideoViewHolder)viewHolder).getBinding().videoPlayer.startPlayLogic();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player manager so no video keeps playing while the fragment is paused.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases players when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }


    public final String getTagId() {
        return id;
    }

    public final void setId(String id) {
        // Changing the id affects the tag sent by later requests and the key that loadData passes
        // to getCourseLiveData.
        this.id = id;
    }

    public final boolean getNeedRefresh() {
        return needRefresh;
    }

    public final void setNeedRefresh(boolean needRefresh) {
        // Setting this to true makes the next refresh, from initData or onUserVisible, reload page
        // 1.
        this.needRefresh = needRefresh;
    }

    /**
     * 判断控件是否完整处于屏幕可见区域内（除去顶部80dp与底部68dp）
     */
    private final boolean isViewVisibility(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = location[1];
        int x = location[0];
        int right = view.getMeasuredWidth() + x;
        int bottom = view.getMeasuredHeight() + y;
        // The view must sit fully inside the screen width and between 80dp below the top and 68dp
        // above the bottom. For example, on a 2000px-tall screen where 80dp is 240px and 68dp is
        // 204px, a view from y 300 to 1700 passes, while one ending at 1800 fails. The checks are
        // strict, so a view starting at x 0 also fails.
        return bottom < (DeviceUtils.INSTANCE.getScreenHeight() - DeviceUtils.INSTANCE.dp2px(68f)) && right < DeviceUtils.INSTANCE.getScreenWidth() && x > 0 && y > DeviceUtils.INSTANCE.dp2px(80f);
    }

    /**
     * Field initializers run when the fragment is constructed, so these values are ready before
     * initView adds the item decoration that reads them.
     */
    private final int dp25 = DeviceUtils.INSTANCE.dp2px(25f);
    private final int dp20 = DeviceUtils.INSTANCE.dp2px(20f);
    private final int dp32 = DeviceUtils.INSTANCE.dp2px(32f);
    private final int dp7 = DeviceUtils.INSTANCE.dp2px(7f);

    @Override
    public void onUserVisible() {
        // Each time the fragment becomes visible it tries to refresh, which loads again only if
        // needRefresh was set.
        refresh();
    }
}

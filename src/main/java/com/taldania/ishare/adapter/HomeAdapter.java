/*
 * Feeds the home screen RecyclerView: position 0 is a single header row holding a search bar, two
 * banners and an icon grid, and each later position is a recommended document drawn in one of two
 * layouts picked by mode. Banner and grid taps route by item type to document details, a special
 * topic or a link, while document row taps go to the registered OnDocumentClickListener. The
 * documents list starts empty and changes only through appendDocuments and clear. Every document
 * index is the adapter position minus one because of the header.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.activity.DocumentDetailsActivity;
import com.taldania.ishare.activity.document.SearchActivity;
import com.taldania.ishare.activity.document.SpecialTopicActivity;
import com.taldania.ishare.retrofit.bean.model.NavigationConfigInfo;
import com.taldania.ishare.retrofit.bean.model.RecommendDocument;
import com.taldania.ishare.utils.DensityUtils;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.LinkUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.CustomGridView;
import com.taldania.ishare.widget.RoundImageView;
import com.utils.image.ImageHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnDocumentClickListener listener;
    private Context context;
    /**
     * The three navigation lists are replaced by the constructor arguments, so these initial empty
     * lists are overwritten at construction.
     */
    private List<NavigationConfigInfo> topBanners = new ArrayList<>();
    private List<NavigationConfigInfo> mainBanners = new ArrayList<>();
    private List<NavigationConfigInfo> gridItems = new ArrayList<>();
    /**
     * Documents is the only list this class changes after construction; its size plus one is the
     * item count.
     */
    private List<RecommendDocument> documents = new ArrayList<>();
    private NavigationGridAdapter gridAdapter;
    /**
     * Mode 0 selects the office document layout and office search hint; any other value selects
     * the stack layout. The value is also passed as the "flag" extra to the search and special
     * topic screens.
     */
    private int mode = 4;

    /**
     * The given lists are stored by reference, not copied, so later changes by the caller show up
     * on the next header bind or click.
     */
    public HomeAdapter(Context context, List<NavigationConfigInfo> topBanners,
                       List<NavigationConfigInfo> mainBanners, List<NavigationConfigInfo> gridItems, int mode) {
        this.context = context;
        this.topBanners = topBanners;
        this.mainBanners = mainBanners;
        this.gridItems = gridItems;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty documents list still shows the header row.
        return documents.size() + 1;
    }

    /**
     * Constant ordinals serve as the integer view types; getItemViewType and onCreateViewHolder
     * both compare ordinals, so they stay consistent if the constants are reordered.
     */
    public enum ItemType {
        HEAD_BAR,
        MAIN_STACK_LIST_BAR,
        ISHARE_OFFICE_LIST_BAR
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HomeAdapter.ItemType.HEAD_BAR.ordinal();
        }
        // Mode is set only in the constructor, so all document rows of one adapter share the same
        // layout.
        if (mode == 0) {
            return HomeAdapter.ItemType.ISHARE_OFFICE_LIST_BAR.ordinal();
        } else {
            return HomeAdapter.ItemType.MAIN_STACK_LIST_BAR.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which matches the view type chosen in onCreateViewHolder.
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            bindHeader(headerHolder);
            bindTopBanner(headerHolder.mainBanner);
            bindMainBanner(headerHolder.vipBanner);
            // Each header bind builds new banner adapters and a new grid adapter from the current
            // lists.
            bindGrid(headerHolder.gridView);
        } else if (holder instanceof MainDocumentHolder) {
            // position 0 is the header
            RecommendDocument document = documents.get(position - 1);
            bindMainDocument((MainDocumentHolder) holder, document);
        } else if (holder instanceof OfficeDocumentHolder) {
            RecommendDocument document = documents.get(position - 1);
            // The adapter position is passed along so the office layout can alternate its left
            // margin.
            bindOfficeDocument((OfficeDocumentHolder) holder, document, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null only for a view type outside ItemType, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ItemType.HEAD_BAR.ordinal()) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.layout_home_head_view, parent, false);
            holder = new HeaderHolder(convertView);
        } else if (viewType == ItemType.MAIN_STACK_LIST_BAR.ordinal()) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_main_stack_document, parent, false);
            holder = new MainDocumentHolder(convertView);
        } else if (viewType == ItemType.ISHARE_OFFICE_LIST_BAR.ordinal()) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_ishare_office_document, parent, false);
            holder = new OfficeDocumentHolder(convertView);
        }
        return holder;
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        LinearLayout searchLayout;
        TextView searchTipView;
        Banner mainBanner;
        Banner vipBanner;
        CustomGridView gridView;

        HeaderHolder(View view) {
            super(view);
            searchLayout = view.findViewById(R.id.ll_search);
            searchTipView = view.findViewById(R.id.tv_search_tip);
            mainBanner = view.findViewById(R.id.banner_main);
            vipBanner = view.findViewById(R.id.banner_vip);
            gridView = view.findViewById(R.id.gv_icon);
        }
    }

    /**
     * Fills the header's vipBanner view with mainBanners (see the call in onBindViewHolder).
     * Height is a fifth of screen width less 60 px: a 1080 px wide screen gives (1080-60)/5 = 204
     * px. An empty list leaves the banner's size and visibility untouched.
     */
    private void bindMainBanner(Banner banner) {
        if (mainBanners.size() > 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // The cast requires the banner's parent in layout_home_head_view to be a LinearLayout;
            // any other parent throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = (dm.widthPixels - 60) / 5;
            banner.setLayoutParams(params);
            setupBanner(banner, mainBanners);
        }
    }

    /**
     * Only documents are cleared; the header item remains, so the count drops to one.
     */
    public void clear() {
        documents.clear();
        notifyDataSetChanged();
    }

    public void appendDocuments(List<RecommendDocument> models) {
        // The start index skips the header: with 3 documents held, the header is at 0 and
        // documents at 1 to 3, so new items start at 4.
        int startPosition = documents.size() + 1;
        documents.addAll(models);
        // The range is reported after addAll so the RecyclerView sees the larger count when it
        // queries.
        notifyItemRangeInserted(startPosition, models.size());
    }

    private void bindHeader(HeaderHolder holder) {
        // Both branches set four grid columns; only the search hint text differs by mode.
        if (mode == 0) {
            holder.searchTipView.setText("搜索精品办公资料");
            holder.gridView.setNumColumns(4);
        } else {
            holder.searchTipView.setText("搜索海量优质资料");
            holder.gridView.setNumColumns(4);
        }
        holder.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current mode goes to SearchActivity as the "flag" extra.
                context.startActivity(
                        new Intent(context, SearchActivity.class)
                                .putExtra("flag", mode));
            }
        });
    }

    /**
     * Fills the header's mainBanner view with topBanners and makes it visible only when the list
     * is non-empty; otherwise its visibility stays as the layout sets it. Height is half of screen
     * width less 60 px, so 1080 px wide gives 510 px.
     */
    private void bindTopBanner(Banner banner) {
        if (topBanners.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = (dm.widthPixels - 60) / 2;
            banner.setLayoutParams(params);
            setupBanner(banner, topBanners);
        }
    }

    /**
     * Shared setup for both header banners: 10 px rounding, a circle indicator and a
     * NavigationBannerAdapter over the given list. On a tap, the position indexes that same list,
     * and type 1 opens DocumentDetailsActivity with tprId as "fid", type 3 opens
     * SpecialTopicActivity with tprId as "topicId" plus the mode, type 2 opens the link URL, and
     * any other type does nothing.
     */
    private void setupBanner(final Banner banner, final List<NavigationConfigInfo> banners) {
        banner.setBannerRound(10.0F);
        banner.setIndicator(new CircleIndicator(context));
        banner.setIndicatorGravity(1);
        banner.setAdapter(new NavigationBannerAdapter(banners));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                NavigationConfigInfo welfaresInfo = banners.get(position);
                if (welfaresInfo.getType() == 1) {
                    context.startActivity(new Intent(context, DocumentDetailsActivity.class)
                            .putExtra("fid", welfaresInfo.getTprId()));
                } else {
                    if (welfaresInfo.getType() == 3) {
                        context.startActivity(new Intent(context, SpecialTopicActivity.class)
                                .putExtra("topicId", welfaresInfo.getTprId())
                                .putExtra("flag", mode));
                    } else {
                        if (welfaresInfo.getType() == 2) {
                            LinkUtils.openLink(context, welfaresInfo.getLinkUrl());
                        }
                    }
                }
            }
        });
    }

    /**
     * A new grid adapter is created on every header bind; taps follow the same type routing as
     * banner taps.
     */
    private void bindGrid(CustomGridView gridView) {
        gridView.setAdapter(gridAdapter = new NavigationGridAdapter(context, gridItems));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // gridItems is read when the tap happens, so the entry matches the list the grid
                // adapter was built from as long as the list is unchanged.
                NavigationConfigInfo welfaresInfo = gridItems.get(position);
                if (welfaresInfo.getType() == 1) {
                    context.startActivity(new Intent(context, DocumentDetailsActivity.class)
                            .putExtra("fid", welfaresInfo.getTprId()));
                } else {
                    if (welfaresInfo.getType() == 3) {
                        context.startActivity(new Intent(context, SpecialTopicActivity.class)
                                .putExtra("topicId", welfaresInfo.getTprId())
                                .putExtra("flag", mode));
                    } else {
                        if (welfaresInfo.getType() == 2) {
                            LinkUtils.openLink(context, welfaresInfo.getLinkUrl());
                        }
                    }
                }
            }
        });
    }

    /**
     * Holds the stack document row views and sends taps on the whole row to the listener.
     */
    class MainDocumentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout infoLayout;
        TextView titleView;
        ImageView iconView;
        TextView infoView;
        TextView goodView;
        RoundImageView thumbnailView;

        MainDocumentHolder(View view) {
            super(view);
            infoLayout = view.findViewById(R.id.ll_docment_info);
            titleView = view.findViewById(R.id.tv_name);
            iconView = view.findViewById(R.id.iv_icon);
            infoView = view.findViewById(R.id.tv_info);
            goodView = view.findViewById(R.id.tv_good);
            thumbnailView = view.findViewById(R.id.image_thumbnail);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener is set or the row has no adapter position, such as
            // while it is being removed; subtracting one skips the header.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onDocumentClick(documents.get(getAdapterPosition() - 1));
            }
        }
    }

    class OfficeDocumentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout container;
        TextView titleView;
        ImageView thumbnailView;

        OfficeDocumentHolder(View view) {
            super(view);
            container = view.findViewById(R.id.rl_document);
            titleView = view.findViewById(R.id.tv_name);
            thumbnailView = view.findViewById(R.id.image_thumbnail);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onDocumentClick(documents.get(getAdapterPosition() - 1));
            }
        }
    }

    /**
     * Shows the title without its extension, a type icon from extra1 and the read count. The
     * thumbnail is chosen by that icon: the spreadsheet icon shows a fixed picture, the
     * presentation icon loads the cover URL or hides the view when the URL is empty, and other
     * types hide it. Every branch sets visibility because recycled holders keep the previous row's
     * state.
     */
    private void bindMainDocument(MainDocumentHolder holder, RecommendDocument document) {
        holder.titleView.setText(FileUtils.stripExtension(document.getTitle()));
        holder.iconView.setImageResource(FileUtils.getFileIcon(document.getExtra1()));
        holder.infoView.setText(document.getItem_read_cnt() + "阅读");
        if (FileUtils.getFileIcon(document.getExtra1()) == R.drawable.home_xls) {
            holder.thumbnailView.setVisibility(View.VISIBLE);
            holder.thumbnailView.setImageResource(R.drawable.icon_xls_pic);
        } else if (FileUtils.getFileIcon(document.getExtra1()) == R.drawable.home_ppt) {
            if (StringUtils.isEmpty(document.getCover_url())) {
                holder.thumbnailView.setVisibility(View.GONE);
            } else {
                holder.thumbnailView.setVisibility(View.VISIBLE);
                ImageHelper.loadImagePlaceholder(context, document.getCover_url(),
                        holder.thumbnailView, R.drawable.defalut_feature_document,
                        R.drawable.defalut_feature_document);
            }
        } else {
            holder.thumbnailView.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes each office tile to half the screen width less 40 dp, times 1.41. Example: 1080 px
     * wide at density 3 gives (1080-120)/2 = 480, and 480*1.41 = 676.8, truncated to 676 px. The
     * integer division by 2 runs before the multiply.
     */
    private void bindOfficeDocument(OfficeDocumentHolder holder, RecommendDocument document, int position) {
        holder.titleView.setText(FileUtils.stripExtension(document.getTitle()));
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.container.getLayoutParams();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        params.height = (int) ((dm.widthPixels - DensityUtils.dp2px(context, 40.0F)) / 2 * 1.41);
        holder.container.setLayoutParams(params);
        // The header takes position 0, so documents at even positions (2, 4, …) get a 10 dp left
        // margin and those at odd positions get none. The margin is written into the same params
        // object set just above.
        if (position % 2 == 0) {
            params.leftMargin = DensityUtils.dp2px(context, 10.0F);
        } else {
            params.leftMargin = 0;
        }
        ImageHelper.loadImagePlaceholder(context, document.getCover_url(),
                holder.thumbnailView, R.drawable.defalut_feature_document,
                R.drawable.defalut_feature_document);
    }

    /**
     * Passing null stops document taps from being reported, since both holders check for a
     * listener.
     */
    public void setOnDocumentClickListener(OnDocumentClickListener listener) {
        this.listener = listener;
    }

    public interface OnDocumentClickListener {
        void onDocumentClick(RecommendDocument document);
    }

}
